/* Stand-in for the host's Windows UI library (com.ms.wfc): a check box. */
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;

public class CheckBox extends Control
{
  public CheckBox()
  {
    this(new JCheckBox());
  }

  CheckBox(AbstractButton peer)
  {
    super(peer);
  }

  public boolean getChecked()
  {
    return ((AbstractButton)peer).isSelected();
  }

  public void setChecked(boolean checked)
  {
    ((AbstractButton)peer).setSelected(checked);
  }

  public void addOnCheckedChanged(EventHandler handler)
  {
    ((AbstractButton)peer).addItemListener(e -> handler.invoke(this, new Event()));
  }
}
