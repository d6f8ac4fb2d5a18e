/**
 * This is class for messaging.
 * <br>All methods are static.
 */
class Messenger {
/**
 * Translates message id into text message.
 * <br>Dispays the result in message window.
 * @param msgID Message id
 */
    public static void Message(int msgID){
        // Looks the id up in bCAD.stringTable and passes the text to bCAD.traceMessage; GetString
        // does the same lookup without displaying it.
        bCAD.traceMessage(bCAD.stringTable.getString(msgID));
    }
/**
 * Translates help message id into text message.
 * <br>Dispays the result in message window.
 */
    public static void Help(){
        // Shows the fixed text stored under IDS_I_ERR_HELP.
        bCAD.traceMessage(bCAD.stringTable.getString(Messages.IDS_I_ERR_HELP));
    }
/**
 * Returns string for specified message id.<br>
 * @param msgID Message id
 * @return String
 */
    public static String GetString(int msgID){
        return bCAD.stringTable.getString(msgID);
    }
}
