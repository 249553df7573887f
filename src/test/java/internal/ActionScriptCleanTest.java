/*
 * Tests the clean action on projects the highlight action has already marked. Answering its dialog
 * with Tab then Enter makes run return true and leaves no record on CanGeneral and no marker on
 * the edited values. Enter alone makes run return false and keeps both. runAnswering plays the
 * person by posting key events from an SWT timer that it sets before calling run.
 */
package internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.geensys.ecl.pluglet.scripting.context.ActionScriptContext;

import example.Model;

import java.math.BigInteger;

import org.artop.aal.common.metamodel.AutosarReleaseDescriptor;
import org.eclipse.core.resources.IProject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

public class ActionScriptCleanTest
{
  /**
   * Runs the action over an active workbench shell and answers its dialog as a person would, by
   * typing the keys once the dialog has taken the focus from the shell (after 10 s at the latest).
   */
  private static boolean runAnswering(IProject project, final int... keys)
  {
    final Display display=Display.getDefault();
    Shell shell=new Shell(display);
    shell.open();
    // The first check comes after 250 ms. While some shell is active, the timer sets itself again
    // every 250 ms. Because of the short-circuit, waited only counts those retries. On the run
    // where waited is 40 the check fails, so the keys are posted at 41 × 250 ms = 10.25 s at the
    // latest.
    display.timerExec(250,new Runnable()
    {
      int waited;

      @Override
      public void run()
      {
        if(display.getActiveShell() != null && waited++ < 40)
        {
          display.timerExec(250,this);
          return;
        }
        // Each key is posted as a KeyDown followed by a KeyUp. The character is the key code cast
        // to char, so SWT.CR gives a carriage return and SWT.TAB gives a tab.
        for(int key : keys)
        {
          for(int type : new int[]{SWT.KeyDown,SWT.KeyUp})
          {
            Event e=new Event();
            e.type=type;
            e.keyCode=key;
            e.character=(char)key;
            display.post(e);
          }
        }
      }
    });
    try
    {
      return new ActionScriptClean().run(new ActionScriptContext(project));
    }
    finally
    {
      // The shell is disposed even when run throws, so the next test does not start with it open.
      shell.dispose();
    }
  }

  @Test
  public void okDropsEveryRecordAndMarker()
  {
    for(AutosarReleaseDescriptor release : AutosarReleaseDescriptor.values())
    {
      Model m=new Model("Clean" + release,release);
      m.edit(m.baud,"value",BigInteger.valueOf(250));
      m.edit(m.ref,"value",m.controller1);
      ActionScriptHighlightTest.offerAndRun(new ActionScriptHighlight(),m.project);
      // The tests treat Tab then Enter as the OK answer, and Enter alone in cancelChangesNothing
      // as cancel.
      assertTrue(runAnswering(m.project,SWT.TAB,SWT.CR));
      assertNull(m.record("0CanBaud"));
      assertNull(m.record("0CanRef"));
      assertNull(ActionScriptHighlightTest.markers().get(m.baud));
      assertNull(ActionScriptHighlightTest.markers().get(m.ref));
    }
  }

  @Test
  public void cancelChangesNothing()
  {
    Model m=new Model("Cancel",AutosarReleaseDescriptor.AUTOSAR_3X);
    m.edit(m.baud,"value",BigInteger.valueOf(250));
    ActionScriptHighlightTest.offerAndRun(new ActionScriptHighlight(),m.project);
    assertFalse(runAnswering(m.project,SWT.CR));
    // The record still holds the value from before the edit, as a string, and the marker made by
    // the highlight action stays.
    assertEquals("500",m.record("0CanBaud"));
    assertNotNull(ActionScriptHighlightTest.markers().get(m.baud));
  }
}
