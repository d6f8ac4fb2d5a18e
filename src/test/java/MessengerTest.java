/*
 * Checks that Messenger prints a message and the help text as two lines of standard output, and
 * that GetString reads a caption from the string table; System.out is swapped for a buffer and
 * restored in finally.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.Test;

class MessengerTest
{
  @Test
  void messagesAndHelpComeFromTheStringTable()
  {
    PrintStream out = System.out;
    ByteArrayOutputStream shown = new ByteArrayOutputStream();
    System.setOut(new PrintStream(shown, true));
    try
    {
      Messenger.Message(Messages.IDS_NOTENOUGH_ARG);
      Messenger.Help();
    }
    finally
    {
      System.setOut(out);
    }
    assertEquals("OK", Messenger.GetString(Messages.IDS_CAP_OK_BUT));
    // \R matches any line break, so the split works whether lines end in \n or \r\n.
    String[] lines = shown.toString().split("\\R");
    assertEquals("Not enough objects selected", lines[0]);
    assertEquals(bCAD.stringTable.getString(Messages.IDS_I_ERR_HELP), lines[1]);
  }
}
