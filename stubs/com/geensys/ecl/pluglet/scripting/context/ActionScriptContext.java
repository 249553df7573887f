package com.geensys.ecl.pluglet.scripting.context;

/** Stand-in for the scripting framework's context of an action: the selection, label and category. */
public class ActionScriptContext
{
  private final Object selection;
  private String category;
  private String label;

  public ActionScriptContext(Object selection)
  {
    this.selection=selection;
  }

  public Object getSelection()
  {
    return selection;
  }

  public String getCategory()
  {
    return category;
  }

  public void setCategory(String category)
  {
    this.category=category;
  }

  public String getLabel()
  {
    return label;
  }

  public void setLabel(String label)
  {
    this.label=label;
  }
}
