/*
 * Holds named numeric settings in two parallel arrays, SettingsItems and SettingsValues, and
 * stores them in a file named by inifilename inside bCAD.getAppletDir(). SaveSettings writes the
 * pairs into the shared buffer sets and then to the file. LoadSettings reads the file into sets,
 * strips whitespace, splits it on ';' and '=', and gives each value to the first item whose name
 * matches through Compare. The public fields such as objdim and steplen get defaults in the
 * constructor but are not loaded or saved here.
 */
import java.io.RandomAccessFile;
import java.util.StringTokenizer;

class  Settings
{
  public Settings(String initfile, String[] SettingsInitItems, double[] SettingsInitValues)
  {
    // SettingsInitValues must be at least as long as SettingsInitItems, whose length fixes the
    // number of settings.
    inifilename = new String(initfile);
    int dim = SettingsInitItems.length;

    this.SettingsItems = new String[dim];
    this.SettingsValues = new double[dim];

    for(int i=0; i<dim; i++)
    {
      this.SettingsItems[i] = new String(SettingsInitItems[i]);
      this.SettingsValues[i] = SettingsInitValues[i];
    }

    // dtype, angle and cnt_tol are not set here and keep Java's default 0.
    objdim    = 10.00;
    slddim    = 10.00;
    tolerance = 1.00;
    steplen   = 10;
    mkgrp     = false;
    bypatches = false;
    stype     = true;
    omf = 0;
    smf = 0;
  }
/*************************************************************************************************/
  public double slddim;
  public double objdim;
  public double tolerance;
  public int dtype;
  public int omf;
  public int smf;
  public int steplen;
  public boolean mkgrp;
  public boolean bypatches;
  public boolean stype;
  public String  inifilename;
  public double angle;
  public double cnt_tol;

  double[] SettingsValues;
  String[] SettingsItems;
  /**
   * Shared by SaveSettings, LoadSettings and GetFileSettings as the text to write or the text
   * read.
   */
  StringBuffer sets = new StringBuffer();

//-------------------------------------------------------------------------
  public boolean ReInit(double par, int id)
  {
    // Returns false for an index at or past the number of settings; the value changes only in
    // memory until SaveSettings.
    if(id >= SettingsValues.length)
      return false;

    SettingsValues[id] = par;
    return true;
  }

//-------------------------------------------------------------------------
  public void SaveSettings()
  {
    // Each entry is the name, the value's String.valueOf form and ";\n", so "steplen" with 10
    // gives "steplen10.0;".
    sets.setLength(0);
    for(int i = 0; i < SettingsItems.length; i++)
    {
      sets.append(SettingsItems[i]);
      sets.append(SettingsValues[i]);
      sets.append(";\n");
    }

    GetFileSettings(false);
  }

//-------------------------------------------------------------------------
  private boolean Compare(String source, String second)
  {
    // Returns true once every character of second has matched consecutive characters of source
    // starting at position i; a mismatch after m matches moves i forward by m+1. For source
    // "steplen" and second "step", four matches give true.
    int maxt = 0;   // matched characters
    int i=0;        // start position in source
    int skip = 0;   // skipped empty characters
    char empty = (char)0;
    char test[];
    char test1[];

    test = source.toCharArray();
    test1= second.toCharArray();
    int len1 = test.length;
    int len2 = test1.length;

    while(i<len1)
    {
      if(maxt+skip >= len2)
       return true;

      if(test1[maxt] == empty)
      {
        skip++;
        continue;
      }

      if(i+maxt < len1 && test[i+maxt] == test1[maxt+skip])
       maxt++;
      else
      {
        maxt++;
        i += maxt;
        maxt=0;
        skip=0;
      }
    }
    return false;
  }
//-------------------------------------------------------------------------
  public void LoadSettings()
  {
    long len = 0;
    double val = 0.0;
    long i = 0;
    StringBuffer temp = new StringBuffer();
    String tmp = new String();
    String item = new String();
    String value = new String();

    // Nothing changes when the file is empty or cannot be opened.
    if(!GetFileSettings(true))
      return;

    len = sets.length();
    // Removes line breaks, spaces, tabs and NULs so names and values tokenize cleanly.
    for(; i<len; i++)
    {
      char n = sets.charAt((int)i);

      if(n == '\n' || n == (char)0 || n == ' ' || n == '\t' || n == '\r')
        continue;

      temp.append(n);
    }

    tmp = temp.toString();
    StringTokenizer str = new StringTokenizer(tmp, ";=");

    // Tokens are read as name/value pairs; a final name without a value ends the loop, and a
    // non-numeric value throws NumberFormatException.
    while(str.hasMoreTokens())
    {
      item = str.nextToken();
      if(str.hasMoreTokens())
      {
        value = str.nextToken();
        val = new Double(value).doubleValue();
      }
      else
        break;
      // Only the first item that Compare accepts receives the value; names that match none are
      // ignored.
      for(int j = 0; j < SettingsItems.length; j++)
        if(Compare(SettingsItems[j], item))
        {
          SettingsValues[j] = val;
          break;
        }
    }
  }

//-------------------------------------------------------------------------
  public boolean GetBoolState(int id)
  {
   // Any value above zero counts as true.
   if(this.SettingsValues[id] > 0)
    return true;

   return false;
  }

//-------------------------------------------------------------------------
  public int GetIntState(int id)
  {
    // The cast truncates toward zero: 2.9 gives 2 and -1.5 gives -1.
    int res = (int)this.SettingsValues[id];

    return res;
  }
/**************************************************private functions***************************/
  private boolean GetFileSettings(boolean input)
  {
    long step = 0;
    long len = 0;
    String path = new String();

    // The directory and file name are joined without adding a separator.
    path = bCAD.getAppletDir();
    path = path.concat(inifilename);
    
    try
    {
      // Mode "rw" creates the file if it is missing; writeBytes starts at the file's beginning and
      // keeps only the low byte of each character, and the file is cut where the text ends.
      RandomAccessFile settings = new RandomAccessFile(path, "rw");

      len = settings.length();
      // Each line read is appended to sets without its terminator; an empty file reports false.
      if(input)
      {
        if(len != 0L)
          while(step < len)
          {
            sets.append(settings.readLine());
            step = settings.getFilePointer();
          }
        else
        {
          settings.close();
          return false;
        }
      }
      else
      {
        settings.writeBytes(sets.toString());
        settings.setLength(settings.getFilePointer());
      }

      settings.close();
    }
    catch(Exception e){return false;}

    return true;
  }
}
