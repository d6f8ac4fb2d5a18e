/*
 * Loads coordinates from a text file chosen in a file dialog and creates a polyline from them
 * through the bCAD host. bcadmain reads the script argument, shows OFD and passes the first
 * selected name to BuildPolyLine. BuildPolyLine loads the file, normalizes it with Filter, parses
 * whole x,y,z triples and calls createPLine, calling setTformIdentity first when asked. OFD
 * registers the dialog's owner window with bCAD while the dialog runs.
 */
import com.ms.wfc.ui.OpenFileDialog;

import java.io.RandomAccessFile;
import java.util.StringTokenizer;

class PolyLineBuilder  extends bCAD
{
  public long getVersion()
  {
    return 429396249L;
  }

  public PolyLineBuilder(){}
/************************************** User functions****************************************/

  public static String Filter(String data)
  {
    // Turns line breaks and tabs into spaces, collapses runs of spaces, drops NUL characters and
    // text from '/' up to the next line break, and turns ',' into '.'; "1,5\t\t2" becomes "1.5 2".
    int len = data.length();
    char tmp;
    boolean isComment=false;
    StringBuffer res = new StringBuffer();

    for(int i=0, lastsp=0; i<len;)
    {
      tmp = data.charAt(i++);

      // lastsp is 1 right after an emitted space; a break following one is dropped, otherwise it
      // becomes a space.
      if(tmp == '\n' || tmp == '\t' ||  tmp == '\r')
      {
        isComment=false;
        if(lastsp == 1)
          continue;
        tmp    = ' ';
      }

      if(tmp == '/')
        isComment=true;

      if(tmp == (char) 0)
        continue;
      if(tmp == ' ')
      {
        if(lastsp == 1)
          continue;
        else if(lastsp >= 1)
          lastsp=0;
        else
          lastsp=1;
      }
      else
        lastsp=0;

      if(isComment == true)
        continue;

      if(tmp == ',')
        tmp = '.';

      res.append(tmp);
    }

    return res.toString();
  }

  public boolean BuildPolyLine(String name, long id, boolean world)
  {
    long len=0, step=0;
    RandomAccessFile rec;
    StringBuffer data = new StringBuffer();
    StringTokenizer pars;
    double[] result;
    int valueCount = -1;

    // A failure to open or read the file, an empty file or a word that is not a number returns
    // false before anything is created.
    try
    {
      rec = new RandomAccessFile(name, "r");
      len = rec.length();
      if(len != 0)
        while(step < len)
        {
          data.append(rec.readLine()).append('\n');
          step = rec.getFilePointer();
        }
      else
      {
        rec.close();
        return false;
      }
      rec.close();
    }
    catch(Exception e)
    {
      return false;
    }

    pars = new StringTokenizer(Filter(data.toString()),  " ", false); //create tokenizer with space symbol
    // Only complete triples are parsed: 8 tokens give 6 values and the last two are ignored.
    valueCount = pars.countTokens()/3;
    valueCount *= 3;                            //get only full word (2*3 or 3*3 or...)
    result = new double[valueCount];            //create double vector for add points
    try
    {
      for(int i=0; i < valueCount; i++)
        result[i] = new Double(pars.nextToken()).doubleValue();
    }
    catch(NumberFormatException e)
    {
      return false;
    }

    if(world)
      setTformIdentity(id);

    createPLine(id, result);

    return true;
  }

  public void bcadmain(long id)
  {
    boolean identity = false;
    String args = bCAD.getArguments();

    // An argument of exactly "w", ignoring surrounding whitespace, makes BuildPolyLine call
    // setTformIdentity before creating the polyline.
    if(args.trim().equals("w"))
      identity = true;
     OFD fld = new OFD(this);

     fld.setDefaultExt("xyz");
     fld.setFilter("Coordinate files (*.xyz)|*.xyz|Text files (*.txt)|*.txt|All files (*.*)|*.*");
     fld.setFilterIndex(2);
     if(fld.showDialog() == 1)
     {
      String[] pars = fld.getFileNames();
      BuildPolyLine(pars[0], id, identity);
     }
  }

  static class OFD extends OpenFileDialog
  {
    final PolyLineBuilder owner;

    OFD(PolyLineBuilder owner)
    {
      super();
      this.owner = owner;
    }

    /**
     * The owner window handle is registered with bCAD before the dialog runs and unregistered
     * after it returns.
     */
    protected boolean runDialog(int hwndOwner, int hInstance)
    {
      bCAD.registerRootWindow(hwndOwner);
      boolean ret = super.runDialog(hwndOwner, hInstance);
      bCAD.unregisterRootWindow(hwndOwner);
      return ret;
    }
  }
}
