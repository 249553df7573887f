package com.geensys.ecl.pluglet.scripting.iscript;

/**
 * Stand-in for the scripting framework's rule script: its @Rule and @FixRule methods are run by
 * CachingDiagnostician, which finds the scripts declared under META-INF/services.
 */
public interface IScript
{
}
