/*
 * Stand-in for the host's Windows UI library (com.ms.wfc): two arrow buttons that step a whole
 * number kept in its range; the value shows in the buddy control's text and is read back from it.
 */
package com.ms.wfc.ui;

import java.awt.GridLayout;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicArrowButton;

public class UpDown extends Control
{
  private Edit buddy;
  private int minimum = 0;
  private int maximum = 100;
  private int value;

  public UpDown()
  {
    super(new JPanel(new GridLayout(2, 1)));
    BasicArrowButton up = new BasicArrowButton(SwingConstants.NORTH);
    BasicArrowButton down = new BasicArrowButton(SwingConstants.SOUTH);
    up.addActionListener(e -> setValue(getValue() + 1));
    down.addActionListener(e -> setValue(getValue() - 1));
    peer.add(up);
    peer.add(down);
  }

  public void setBuddyControl(Edit buddy)
  {
    this.buddy = buddy;
  }

  public void setMinimum(int minimum)
  {
    this.minimum = minimum;
  }

  public void setMaximum(int maximum)
  {
    this.maximum = maximum;
  }

  public void setValue(int value)
  {
    this.value = Math.max(minimum, Math.min(maximum, value));
    if(buddy != null)
      buddy.setText(String.valueOf(this.value));
  }

  public int getValue()
  {
    try
    {
      value = Math.max(minimum, Math.min(maximum, Integer.parseInt(buddy.getLines()[0].trim())));
    }
    catch(RuntimeException e)
    {
      // text that is not a whole number keeps the last value
    }
    return value;
  }
}
