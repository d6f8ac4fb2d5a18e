/*
 * Stand-in for the host's Windows UI library (com.ms.wfc): a control drawn by a Swing component,
 * placed where its location and size say; each control has a handle of its own.
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;

import java.awt.Dimension;
import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.text.JTextComponent;

public class Control
{
  static int handles;

  final JComponent peer;
  int tabIndex;
  private final int handle = ++handles;

  Control(JComponent peer)
  {
    this.peer = peer;
  }

  public int getHandle()
  {
    return handle;
  }

  public void setLocation(Point p)
  {
    peer.setLocation(p.x, p.y);
  }

  public void setSize(Point p)
  {
    peer.setSize(p.x, p.y);
  }

  public void setClientSize(Point p)
  {
    peer.setPreferredSize(new Dimension(p.x, p.y));
  }

  public void setTabIndex(int index)
  {
    tabIndex = index;
  }

  public void setTabStop(boolean stop)
  {
    peer.setFocusable(stop);
  }

  public void setEnabled(boolean enabled)
  {
    peer.setEnabled(enabled);
  }

  public void setText(String text)
  {
    if(peer instanceof JLabel)
      ((JLabel)peer).setText(text);
    else if(peer instanceof AbstractButton)
      ((AbstractButton)peer).setText(text);
    else if(peer instanceof JTextComponent)
      ((JTextComponent)peer).setText(text);
  }

  public void addOnClick(EventHandler handler)
  {
    ((AbstractButton)peer).addActionListener(e -> handler.invoke(this, new Event()));
  }
}
