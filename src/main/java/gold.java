/*
 * Starts the placing plug-in: the user picks the objects and then the path, sets the mode in
 * PlacingFrame, and on OK Placer places copies of the objects along the path. An argument of "c"
 * closes an open path first.
 */
class gold extends bCAD
{
  public void bcadmain(long id)
  {
    boolean recreate = bCAD.getArguments().trim().equals("c");

    Messenger.Message(Messages.IDS_SELECT_OBJECT);
    int[] objects = selectObjects(id);
    Messenger.Message(Messages.IDS_SELECT_PATH);
    int[] path = selectObjects(id);
    if(Tools.CheckLenth(objects) == 0 || Tools.CheckLenth(path) == 0)
    {
      Messenger.Message(Messages.IDS_NOTENOUGH_ARG);
      return;
    }

    PlacingFrame frame = new PlacingFrame();
    frame.showDialog();
    if(frame.result)
      new Placer(id, objects, path[0], frame.s_val, !frame.stype, frame.rotate,
                 getObjectShape(id, objects[0]), recreate).Place();
    frame.dispose();
  }
}
