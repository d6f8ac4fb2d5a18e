/*
 * Stand-in for the host's Windows UI library (com.ms.wfc): the open-file dialog, shown as a Swing
 * file chooser with the filters of a "description|pattern|..." string.
 */
package com.ms.wfc.ui;

import java.io.File;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

public class OpenFileDialog
{
  private String defaultExt;
  private String[] filter = {};
  private int filterIndex = 1;
  private String[] fileNames = {};

  public void setDefaultExt(String ext)
  {
    defaultExt = ext;
  }

  public void setFilter(String filter)
  {
    this.filter = filter.split("\\|");
  }

  public void setFilterIndex(int index)
  {
    filterIndex = index;
  }

  public String[] getFileNames()
  {
    return fileNames;
  }

  /** Gives 1 when a file was chosen, 2 on Cancel. */
  public int showDialog()
  {
    return runDialog(++Control.handles, 0) ? 1 : 2;
  }

  protected boolean runDialog(int hwndOwner, int hInstance)
  {
    JFileChooser chooser = new JFileChooser(new File("."));
    for(int i = 0; i + 1 < filter.length; i += 2)
    {
      String description = filter[i];
      // This stub matches one pattern by name ending, so an entry like "*.a;*.b", which a Windows
      // open dialog accepts, matches no files here.
      String ending = filter[i + 1].substring(1);
      FileFilter f = new FileFilter()
      {
        public boolean accept(File file)
        {
          return file.isDirectory() || ending.equals(".*") || file.getName().endsWith(ending);
        }

        public String getDescription() { return description; }
      };
      chooser.addChoosableFileFilter(f);
      if(i / 2 + 1 == filterIndex)
        chooser.setFileFilter(f);
    }
    if(chooser.showOpenDialog(null) != JFileChooser.APPROVE_OPTION)
      return false;
    String name = chooser.getSelectedFile().getPath();
    if(defaultExt != null && !chooser.getSelectedFile().getName().contains("."))
      name = name + "." + defaultExt;
    fileNames = new String[] {name};
    return true;
  }
}
