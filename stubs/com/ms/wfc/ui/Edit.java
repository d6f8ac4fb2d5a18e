/* Stand-in for the host's Windows UI library (com.ms.wfc): a text box. */
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class Edit extends Control
{
  public Edit()
  {
    super(new JTextField());
  }

  public String[] getLines()
  {
    return ((JTextField)peer).getText().split("\n");
  }

  /**
   * Replacing non-empty text fires the handler twice here; a Windows edit reports one change.
   */
  public void addOnTextChanged(EventHandler handler)
  {
    ((JTextField)peer).getDocument().addDocumentListener(new DocumentListener()
    {
      public void insertUpdate(DocumentEvent e) { changedUpdate(e); }
      public void removeUpdate(DocumentEvent e) { changedUpdate(e); }
      public void changedUpdate(DocumentEvent e) { handler.invoke(Edit.this, new Event()); }
    });
  }
}
