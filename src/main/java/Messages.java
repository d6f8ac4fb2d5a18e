/**
 * Holds integer ids that Messenger passes to bCAD.stringTable.getString to fetch display text, so
 * each value must match an entry in that table. Ids 0 to 14 are messages, prompts and errors, and
 * ids 20 to 63 are captions for dialog labels, buttons and options; 15 to 19 are not assigned. The
 * constants are static and final, so their values are fixed at compile time and inlined into
 * callers.
 */
class Messages {

/**
* Messages id
*/

    protected final static int IDS_WELCOME             = 0;
    protected final static int IDS_SELECT_OBJECT       = 1;
    protected final static int IDS_SELECT_SLIDER       = 2;
    protected final static int IDS_SELECT_ARC          = 3;
    protected final static int IDS_SELECT_CONTOUR      = 4;
    protected final static int IDS_SELECT_PATH         = 5;
    protected final static int IDS_MATH_ERROR          = 6;
    protected final static int IDS_INTERSECTION_ERROR  = 7;
    protected final static int IDS_SPLINE_SURFACE_ERROR= 8;
    protected final static int IDS_INITIALIZATION_ERROR= 9;
    protected final static int IDS_NOTENOUGH_ARG       = 10;

    /**
     * Fetched by Messenger.Help, which takes no id of its own.
     */
    protected final static int IDS_I_ERR_HELP          = 11;

    protected final static int IDS_OBJECT_TO_ALIGN     = 12;
    protected final static int IDS_TARGET_OBJECT       = 13;
    protected final static int IDS_CLOSEDCONTOUR_SEL   = 14;

/**
* Captions id
*/
    protected final static int IDS_CAP_ITTOL         = 20;
    /**
     * Caption ids continue consecutively from 20; a new caption needs an unused number so two
     * entries do not share one string.
     */
    protected final static int IDS_CAP_TOL           = 21;
    /**
     * PlacingFrame uses this as its path-dimension label; IDS_CAP_SDIM below labels its
     * step-length field.
     */
    protected final static int IDS_CAP_ODIM          = 22;
    protected final static int IDS_CAP_SDIM          = 23;
    protected final static int IDS_CAP_CAM           = 24;
    protected final static int IDS_CAP_DTYPE         = 25;
    protected final static int IDS_CAP_OSURFACE      = 26;
    protected final static int IDS_CAP_PARLINES      = 27;
    protected final static int IDS_CAP_PERLINES      = 28;
    protected final static int IDS_CAP_OCONTOUR      = 29;
    protected final static int IDS_CAP_OPATCH        = 30;
    protected final static int IDS_CAP_STEPL         = 31;
    protected final static int IDS_CAP_DIALOG        = 32;
    protected final static int IDS_CAP_DIMSETS       = 33;
    protected final static int IDS_CAP_DRAWSETS      = 34;
    /**
     * PlacingFrame also uses the OK and Cancel captions for its two buttons.
     */
    protected final static int IDS_CAP_OK_BUT        = 35;
    protected final static int IDS_CAP_CANCEL_BUT    = 36;
    protected final static int IDS_CAP_MKGROUP       = 37;
    protected final static int IDS_CAP_DRAWWHOLLY    = 38;
    /**
     * PlacingFrame shows this text on its rotate check box.
     */
    protected final static int IDS_CAP_ROTATION      = 39;
    protected final static int IDS_CAP_TOLSETS       = 40;
    /**
     * Captions of PlacingFrame's two placement radio buttons, by points and by objects.
     */
    protected final static int IDS_CAP_POINTS        = 41;
    protected final static int IDS_CAP_OBJECTS       = 42;
    protected final static int IDS_CAP_SCALETYPE     = 43;

    /**
     * Three consecutive ids, one per axis.
     */
    protected final static int IDS_XPOS              = 44;
    protected final static int IDS_YPOS              = 45;
    protected final static int IDS_ZPOS              = 46;

    protected final static int IDS_INDIVIDUAL_ALIGN  = 47;
    protected final static int IDS_OFFSET            = 48;
    protected final static int IDS_MIN               = 49;
    protected final static int IDS_CEN               = 50;
    protected final static int IDS_MAX               = 51;
    protected final static int IDS_USERCOORD         = 52;
    protected final static int IDS_WORLDCOORD        = 53;
    protected final static int IDS_COORDINATES       = 54;
    protected final static int IDS_SELECTED          = 55;
    protected final static int IDS_TARGET            = 56;
    protected final static int IDS_SCALE             = 57;
    protected final static int IDS_OPTIONS           = 58;
    protected final static int IDS_ALIGNPOS          = 59;
    protected final static int IDS_CAP_OMFACTOR      = 60;
    protected final static int IDS_CAP_SMFACTOR      = 61;

    /**
     * These are the highest ids assigned; a new id taking 64 or above avoids a clash.
     */
    protected final static int IDS_CAP_SHIFTDIST     = 62;
    protected final static int IDS_CAP_SHIFTSETS     = 63;
    }
