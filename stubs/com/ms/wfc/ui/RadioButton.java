/* Stand-in for the host's Windows UI library (com.ms.wfc): a radio button; a form's are one group. */
package com.ms.wfc.ui;

import javax.swing.JRadioButton;

public class RadioButton extends CheckBox
{
  public RadioButton()
  {
    super(new JRadioButton());
  }
}
