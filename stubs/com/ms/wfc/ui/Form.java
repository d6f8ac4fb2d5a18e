/*
 * Stand-in for the host's Windows UI library (com.ms.wfc): a form whose controls stand where they
 * were placed; showDialog shows it as a modal Swing dialog, so a display is needed only then.
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.CancelEvent;
import com.ms.wfc.core.Event;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

public class Form extends Control
{
  private String title = "";
  private Button cancelButton;
  private JDialog dialog;
  /**
   * These five settings are only stored in this stub and never change the Swing dialog, whereas
   * the library applies them to the real window's scaling, frame, title-bar boxes and first
   * position.
   */
  Point autoScaleBaseSize;
  int borderStyle;
  boolean maximizeBox;
  boolean minimizeBox;
  int startPosition;

  public Form()
  {
    super(new JPanel(null));
  }

  public void setText(String text)
  {
    title = text;
  }

  public void setAutoScaleBaseSize(Point size)
  {
    autoScaleBaseSize = size;
  }

  public void setBorderStyle(int style)
  {
    borderStyle = style;
  }

  public void setMaximizeBox(boolean box)
  {
    maximizeBox = box;
  }

  public void setMinimizeBox(boolean box)
  {
    minimizeBox = box;
  }

  public void setStartPosition(int position)
  {
    startPosition = position;
  }

  public void setCancelButton(Button button)
  {
    cancelButton = button;
  }

  public void setNewControls(Control[] controls)
  {
    ButtonGroup group = new ButtonGroup();
    for(Control c : controls)
    {
      peer.add(c.peer);
      if(c instanceof RadioButton)
        group.add((AbstractButton)c.peer);
    }
  }

  public void showDialog()
  {
    dialog = new JDialog((java.awt.Frame)null, title, true);
    dialog.setContentPane(peer);
    dialog.setResizable(false);
    dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
    dialog.addWindowListener(new WindowAdapter()
    {
      public void windowActivated(WindowEvent e) { onActivate(new Event()); }
      public void windowClosing(WindowEvent e) { close(); }
    });
    if(cancelButton != null)
    {
      peer.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("ESCAPE"), "cancel");
      peer.getActionMap().put("cancel", new javax.swing.AbstractAction()
      {
        public void actionPerformed(java.awt.event.ActionEvent e) { cancelButton.performClick(); }
      });
    }
    dialog.pack();
    dialog.setLocationRelativeTo(null);
    dialog.setVisible(true);
  }

  protected void onActivate(Event e)
  {
  }

  protected void onClosing(CancelEvent e)
  {
  }

  public void close()
  {
    onClosing(new CancelEvent());
    dispose();
  }

  public void dispose()
  {
    if(dialog != null)
      dialog.dispose();
  }
}
