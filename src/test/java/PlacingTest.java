/*
 * Tests Placer, PlacingFrame, Settings and gold against the stubbed host. Before each test
 * bcad.dir points at a fresh temporary folder and the shared drawing is emptied, so settings files
 * and object ids start over. place puts the shape at id 1 and the path at id 2, so copies are
 * expected from list index 2, which is id 3. The dialog test drives the form through its controls
 * and never shows it, and the settings test checks which saved entries load back.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PlacingTest
{
  @TempDir
  Path dir;

  @BeforeEach
  void useTempDir()
  {
    // Settings files are written under getAppletDir, so this keeps ObjectPlacing.ini in the
    // temporary folder and separate for each test.
    System.setProperty("bcad.dir", dir.toString());
    // The drawing is a static list shared by every test; without clearing, objects from earlier
    // tests would shift the ids and indexes the checks expect.
    bCAD.drawing.clear();
  }

  @AfterEach
  void clearDir()
  {
    System.clearProperty("bcad.dir");
  }

  /** Object 1 is shape, object 2 the path; places as gold does and checks the copies from id 3. */
  private void place(double[] shape, double[] path, double value, boolean bySteps, boolean rotate,
                     boolean recreate, double[]... copies)
  {
    bCAD.drawing.add(shape);
    bCAD.drawing.add(path);
    // Arguments follow gold's call, with bySteps where gold passes !frame.stype: true makes value
    // a step length, false a number of points.
    new Placer(1, new int[] {1}, 2, value, bySteps, rotate, bCAD.getObjectShape(1, 1), recreate).Place();
    assertEquals(2 + copies.length, bCAD.drawing.size());
    for(int i = 0; i < copies.length; i++)
      assertArrayEquals(copies[i], bCAD.drawing.get(2 + i), 1e-9);
  }

  @Test
  void placesByPointsAlongALine()
  {
    // Five points on the 100-long line fall at 0, 25, 50, 75 and 100; no copy is expected at the
    // start, so four copies are checked, each moved by a multiple of 25.
    place(new double[] {0, 0, 0, 0, 1, 0}, new double[] {0, 0, 0, 100, 0, 0}, 5, false, false, false,
          new double[] {25, 0, 0, 25, 1, 0}, new double[] {50, 0, 0, 50, 1, 0},
          new double[] {75, 0, 0, 75, 1, 0}, new double[] {100, 0, 0, 100, 1, 0});
  }

  @Test
  void placesBySteps()
  {
    // Steps of 30 along 100 reach 30, 60 and 90; the next, 120, lies past the end, so three copies
    // are expected.
    place(new double[] {0, 0, 0, 0, 1, 0}, new double[] {0, 0, 0, 100, 0, 0}, 30, true, false, false,
          new double[] {30, 0, 0, 30, 1, 0}, new double[] {60, 0, 0, 60, 1, 0},
          new double[] {90, 0, 0, 90, 1, 0});
  }

  @Test
  void rotatesAsTheBentPathTurns()
  {
    // Three points split the 20-long bent path at its start, the corner (10,0) and the end
    // (10,10); both copies of the unit segment along x are expected turned a quarter turn to lie
    // along y, the one at the corner included.
    place(new double[] {0, 0, 0, 1, 0, 0}, new double[] {0, 0, 0, 10, 0, 0, 10, 10, 0}, 3, false, true, false,
          new double[] {10, 0, 0, 10, 1, 0}, new double[] {10, 10, 0, 10, 11, 0});
  }

  @Test
  void closesAnOpenPathWhenAsked()
  {
    // With recreate true the open square is closed first; the three copies of the single point are
    // expected at the other corners (10,0), (10,10) and (0,10).
    place(new double[] {0, 0, 0}, new double[] {0, 0, 0, 10, 0, 0, 10, 10, 0, 0, 10, 0}, 4, false, false, true,
          new double[] {10, 0, 0}, new double[] {10, 10, 0}, new double[] {0, 10, 0});
  }

  @Test
  void nothingPickedShowsTheMessageAndPlacesNothing()
  {
    bCAD.drawing.add(new double[] {0, 0, 0});
    InputStream in = System.in;
    PrintStream out = System.out;
    ByteArrayOutputStream shown = new ByteArrayOutputStream();
    // The stub's selectObjects reads one line of ids per call: the first line picks object 1, the
    // empty second line picks no path, so gold stops at its not-enough check.
    System.setIn(new ByteArrayInputStream("1\n\n".getBytes()));
    System.setOut(new PrintStream(shown, true));
    try
    {
      new gold().bcadmain(1);
    }
    finally
    {
      System.setIn(in);
      System.setOut(out);
    }
    // Only the end of the output is checked, because gold prints its two selection prompts before
    // this message.
    assertTrue(shown.toString().endsWith(Messenger.GetString(Messages.IDS_NOTENOUGH_ARG) + System.lineSeparator()));
    assertEquals(1, bCAD.drawing.size());
  }

  @Test
  void dialogSavesItsSettingsOnOkOnly() throws Exception
  {
    PlacingFrame frame = new PlacingFrame();
    // onActivate is called by hand since showDialog, which would raise it, needs a display; the
    // frame is expected to register its handle there.
    frame.onActivate(null);
    assertTrue(bCAD.rootWindows.contains(frame.getHandle()));
    frame.StepLen.setChecked(true);
    frame.SLenEdit.setText("2.5");
    // Text that does not parse is expected to leave s_val at the last number read, 2.5.
    frame.SLenEdit.setText("2.5x");
    frame.CBRotate.setChecked(true);
    frame.IDOK.performClick();
    assertFalse(bCAD.rootWindows.contains(frame.getHandle()));
    // stype comes out false with the step-length button checked, which is why gold negates it for
    // Placer's step flag.
    assertTrue(frame.result && frame.rotate && !frame.stype);
    assertEquals(2.5, frame.s_val);
    // OK writes the settings file, storing each setting as name=value followed by a semicolon.
    assertTrue(Files.readString(dir.resolve("ObjectPlacing.ini")).contains("SLen=2.5;"));

    // A new frame loads the saved file, so its controls are expected to start as the first frame
    // left them.
    PlacingFrame again = new PlacingFrame();
    assertTrue(again.StepLen.getChecked() && !again.StepCnt.getChecked() && again.CBRotate.getChecked());
    assertEquals("2.5", again.SLenEdit.getLines()[0]);
    again.StepCnt.setChecked(true);
    // Cancel is expected to leave result false even after the type choice was changed.
    again.IDCANCEL.performClick();
    assertFalse(again.result);

    PlacingFrame byPoints = new PlacingFrame();
    byPoints.StepCnt.setChecked(true);
    byPoints.SCntEdit.setText("12");
    // With the point-count button checked, stype becomes true and s_val takes the count typed in
    // SCntEdit.
    byPoints.IDOK.performClick();
    assertTrue(byPoints.result && byPoints.stype);
    assertEquals(12.0, byPoints.s_val);
  }

  @Test
  void settingsLoadBackOnlyWhatMatches() throws Exception
  {
    String[] names = {"PathDim=", "SLen=", "PlaceType=", "Shift="};
    Settings sets = new Settings("ObjectPlacing.ini", names, new double[] {10000, 1234.5, 1, 0});
    sets.SaveSettings();
    // ReInit(value, index) replaces one value: index 0 becomes 5, index 1 becomes 1.0 and index 3
    // becomes 1, while PlaceType stays 1, so the reload expects {5, 1.0, 1, 1}.
    sets.ReInit(5, 0);
    sets.ReInit(1.0, 1);
    sets.ReInit(1, 3);
    sets.SaveSettings();
    // Zero defaults make sure every value in the check came from the file.
    Settings back = new Settings("ObjectPlacing.ini", names, new double[4]);
    back.LoadSettings();
    assertArrayEquals(new double[] {5, 1.0, 1, 1}, back.SettingsValues);

    // A file name longer than the setting's name and starting with it matches nothing.
    Files.writeString(dir.resolve("short.ini"), "steplen=3;step=4;");
    Settings shorter = new Settings("short.ini", new String[] {"step"}, new double[] {1});
    shorter.LoadSettings();
    // The 4 comes from step=4, although steplen=3 appears earlier in the file.
    assertEquals(4, shorter.SettingsValues[0]);
  }
}
