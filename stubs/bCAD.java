/*
 * Stand-in for the CAD host: the base class of the plug-ins and the drawing they work on. main
 * starts a plug-in on a drawing file (one object a line, its vertices as "x y z" numbers; an
 * object's id is its line number from 1), saves the drawing back and prints every object.
 */
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

public class bCAD
{
  static final List<double[]> drawing = new ArrayList<>();
  static final Set<Integer> rootWindows = new HashSet<>();
  static String arguments = "";
  public static final StringTable stringTable = new StringTable();

  /** The user coordinate system: the world moved by bcad.ucs ("x y z"). */
  private double[] ucs = parse(System.getProperty("bcad.ucs", "0 0 0"));

  /** args: the plug-in class, the drawing file, then the argument string. */
  public static void main(String[] args) throws Exception
  {
    File file = new File(args[1]);
    arguments = String.join(" ", Arrays.copyOfRange(args, 2, args.length));
    drawing.clear();
    if(file.exists())
      for(String line : Files.readAllLines(file.toPath()))
        drawing.add(parse(line));

    bCAD plugin = (bCAD)Class.forName(args[0]).getDeclaredConstructor().newInstance();
    plugin.bcadmain(1);

    StringBuilder text = new StringBuilder();
    for(int id = 1; id <= drawing.size(); id++)
    {
      StringBuilder line = new StringBuilder();
      for(double v : drawing.get(id - 1))
        line.append(line.length() == 0 ? "" : " ").append(v);
      text.append(line).append('\n');
      System.out.println(id + ": " + line);
    }
    Files.writeString(file.toPath(), text);
    System.exit(0);
  }

  static double[] parse(String numbers)
  {
    String trimmed = numbers.trim();
    return trimmed.isEmpty() ? new double[0]
        : Arrays.stream(trimmed.split("\\s+")).mapToDouble(Double::parseDouble).toArray();
  }

  public long getVersion()
  {
    return 0;
  }

  public void bcadmain(long ctxt)
  {
  }

  public static String getArguments()
  {
    return arguments;
  }

  /** The folder for the plug-ins' files: bcad.dir, else the working folder, with a separator. */
  public static String getAppletDir()
  {
    String dir = System.getProperty("bcad.dir", System.getProperty("user.dir"));
    return dir.endsWith(File.separator) ? dir : dir + File.separator;
  }

  public static void traceMessage(String text)
  {
    System.out.println(text);
  }

  public static void registerRootWindow(int handle)
  {
    rootWindows.add(handle);
  }

  public static void unregisterRootWindow(int handle)
  {
    rootWindows.remove(handle);
  }

  /** The user picks objects: one line of ids from standard input; none at its end. */
  public static int[] selectObjects(long ctxt)
  {
    StringBuilder line = new StringBuilder();
    try
    {
      for(int c = System.in.read(); c >= 0 && c != '\n'; c = System.in.read())
        line.append((char)c);
    }
    catch(IOException e)
    {
      return new int[0];
    }
    return Arrays.stream(parse(line.toString())).mapToInt(v -> (int)v).toArray();
  }

  public static double[] getObjectShape(long ctxt, int id)
  {
    return drawing.get(id - 1).clone();
  }

  /** Moves each src object by t, or with copy adds the moved copies and writes their ids into dst. */
  public static void transform(long ctxt, int[] src, int[] dst, boolean copy, Tform t)
  {
    for(int i = 0; i < src.length; i++)
    {
      double[] moved = t.apply(drawing.get(src[i] - 1));
      if(copy)
      {
        drawing.add(moved);
        dst[i] = drawing.size();
      }
      else
        drawing.set(src[i] - 1, moved);
    }
  }

  /** Adds a polyline whose points are in the user coordinate system. */
  public void createPLine(long ctxt, double[] xyz)
  {
    double[] world = xyz.clone();
    for(int i = 0; i < world.length; i++)
      world[i] += ucs[i % 3];
    drawing.add(world);
  }

  public void setTformIdentity(long ctxt)
  {
    ucs = new double[3];
  }

  /** The plug-ins' string table, src/main/resources/strings.properties. */
  public static class StringTable
  {
    private final Properties strings = new Properties();

    StringTable()
    {
      try(InputStream in = bCAD.class.getResourceAsStream("/strings.properties"))
      {
        strings.load(in);
      }
      catch(IOException | NullPointerException e)
      {
        // no table: every id gives ""
      }
    }

    public String getString(int id)
    {
      return strings.getProperty(String.valueOf(id), "");
    }
  }
}
