/* Stand-in for the host's Windows UI library (com.ms.wfc): a text label. */
package com.ms.wfc.ui;

import javax.swing.JLabel;

public class Label extends Control
{
  public Label()
  {
    super(new JLabel());
  }
}
