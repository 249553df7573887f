package com.geensys.ecl.pluglet.scripting.iscript;

import com.geensys.ecl.pluglet.scripting.context.ActionScriptContext;

/**
 * Stand-in for the scripting framework's action script: initialize names it, isActivable tells
 * whether it is offered on the context's selection, run carries it out.
 */
public interface IActionScript
{
  void initialize(ActionScriptContext sc);

  boolean isActivable(ActionScriptContext sc);

  void release(ActionScriptContext sc);

  boolean run(ActionScriptContext sc);
}
