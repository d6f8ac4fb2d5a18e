/*
 * Tests that PolyLineBuilder reads a point file into one polyline added to the shared drawing, and
 * that a missing, empty or non-numeric file returns false and adds nothing. The bcad.ucs property
 * gives the stub's user system a shift of 5 on each axis and is cleared in finally, so later tests
 * see an unshifted one.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PolyLineBuilderTest
{
  @TempDir
  Path dir;

  @Test
  void buildsThePolylineInWorldAndUserCoordinates() throws Exception
  {
    Path file = dir.resolve("points.xyz");
    // The file mixes a trailing // note, a comma read as decimal point (10,5 becomes 10.5), CRLF
    // and tab separators, and a last line with only two numbers, which is expected to be dropped,
    // leaving three points.
    Files.writeString(file, "0 0 0 // start\n10,5 0 0\r\n20\t0\t0\n30 1\n");
    bCAD.drawing.clear();
    System.setProperty("bcad.ucs", "5 5 5");
    try
    {
      // With true the points are expected exactly as in the file, unshifted by the user system.
      assertEquals(true, new PolyLineBuilder().BuildPolyLine(file.toString(), 1, true));
      // With false the points are taken as user coordinates, so the stub adds the 5 5 5 shift:
      // 10.5 becomes 15.5.
      assertEquals(true, new PolyLineBuilder().BuildPolyLine(file.toString(), 1, false));
    }
    finally
    {
      System.clearProperty("bcad.ucs");
    }
    assertArrayEquals(new double[] {0, 0, 0, 10.5, 0, 0, 20, 0, 0}, bCAD.drawing.get(0));
    assertArrayEquals(new double[] {5, 5, 5, 15.5, 5, 5, 25, 5, 5}, bCAD.drawing.get(1));
  }

  @Test
  void missingEmptyOrWordyFileAddsNothing() throws Exception
  {
    Path empty = Files.createFile(dir.resolve("empty.xyz"));
    bCAD.drawing.clear();
    assertFalse(new PolyLineBuilder().BuildPolyLine(dir.resolve("none.xyz").toString(), 1, true));
    assertFalse(new PolyLineBuilder().BuildPolyLine(empty.toString(), 1, true));
    Path word = Files.writeString(dir.resolve("word.xyz"), "1 two 0\n");
    // A single word among the numbers is enough for the whole file to be rejected.
    assertFalse(new PolyLineBuilder().BuildPolyLine(word.toString(), 1, true));
    assertEquals(0, bCAD.drawing.size());
  }
}
