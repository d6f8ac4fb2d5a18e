/* Stand-in for the host's Windows UI library (com.ms.wfc): a push button. */
package com.ms.wfc.ui;

import javax.swing.JButton;

public class Button extends Control
{
  public Button()
  {
    super(new JButton());
  }

  public void performClick()
  {
    ((JButton)peer).doClick(0);
  }
}
