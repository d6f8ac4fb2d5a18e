/*
 * Dialog that lets the user place objects along a path either by a count of points or by a step
 * length, and choose whether to rotate them. The constructor lays out the controls, replaces their
 * captions with text from the string table, loads saved values from ObjectPlacing.ini through
 * Settings and pushes them into the controls. OK writes the controls back to the settings file,
 * then fills stype, rotate and s_val from it and sets result to true; Cancel only closes. The
 * window handle is registered with bCAD on first activation and unregistered on closing.
 */
import com.ms.wfc.core.CancelEvent;
import com.ms.wfc.core.Container;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.ui.Button;
import com.ms.wfc.ui.CheckBox;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.Edit;
import com.ms.wfc.ui.Form;
import com.ms.wfc.ui.Label;
import com.ms.wfc.ui.Point;
import com.ms.wfc.ui.RadioButton;
import com.ms.wfc.ui.UpDown;

public class PlacingFrame extends Form {

    private double tscale = 0.1;
    private double itscale = 0.01;

    public PlacingFrame() {
        super();
        initForm();
    // ------------Resetting names and tags to products of messenger-----------------------
        UpdateNames();
    // ---------------------Creating and reinitializing settings prodject------------------
        sets = new Settings("ObjectPlacing.ini", names,values);
        // The range is set before ResetControls(true) assigns the saved count, so it is already in
        // place when that value arrives.
        SCntUD.setMinimum(0);
        SCntUD.setMaximum(10000);
        ResetControls(true);
    }

    /**
    * Lays out the form's controls and sets handlers
    */
    private void initForm() {
        LPathDim.setLocation(new Point(8, 8));
        LPathDim.setSize(new Point(172, 16));
        LPathDim.setTabIndex(7);
        LPathDim.setTabStop(false);
        LPathDim.setText("Path's dimention");
        IDOK.setLocation(new Point(32, 112));
        IDOK.setSize(new Point(100, 24));
        IDOK.setTabIndex(1);
        IDOK.setText("OK");
        IDOK.addOnClick(new EventHandler(this, "OnOk"));
        IDCANCEL.setLocation(new Point(232, 112));
        IDCANCEL.setSize(new Point(100, 24));
        IDCANCEL.setTabIndex(3);
        IDCANCEL.setText("Cancel");
        IDCANCEL.addOnClick(new EventHandler(this, "OnCancel"));
        this.setText("Surface Settings ");
        this.setAutoScaleBaseSize(new Point(5, 13));
        this.setBorderStyle(3);
        this.setCancelButton(IDCANCEL);
        this.setClientSize(new Point(386, 142));
        this.setMaximizeBox(false);
        this.setMinimizeBox(false);
        this.setStartPosition(1);
        Lmm1.setLocation(new Point(72, 76));
        Lmm1.setSize(new Point(24, 15));
        Lmm1.setTabIndex(9);
        Lmm1.setTabStop(false);
        Lmm1.setText("mm");
        SCntEdit.setLocation(new Point(8, 28));
        SCntEdit.setSize(new Point(60, 20));
        SCntEdit.setTabIndex(5);
        SCntEdit.setText("0");
        StepCnt.setLocation(new Point(184, 8));
        StepCnt.setSize(new Point(188, 16));
        StepCnt.setTabIndex(0);
        StepCnt.setTabStop(true);
        StepCnt.setText("Place by points");
        StepCnt.setChecked(true);
        StepCnt.addOnCheckedChanged(new EventHandler(this, "OnCheckChange"));
        StepLen.setLocation(new Point(184, 42));
        StepLen.setSize(new Point(188, 16));
        StepLen.setTabIndex(2);
        StepLen.setText("Place by steps");
        SLenEdit.setLocation(new Point(8, 72));
        SLenEdit.setSize(new Point(60, 20));
        SLenEdit.setTabIndex(4);
        SLenEdit.setText("0.1");
        SLenEdit.addOnTextChanged(new EventHandler(this, "OnTextChange"));
        LSLen.setLocation(new Point(8, 52));
        LSLen.setSize(new Point(172, 16));
        LSLen.setTabIndex(6);
        LSLen.setTabStop(false);
        LSLen.setText("Step length ");
        SCntUD.setBuddyControl(SCntEdit);
        SCntUD.setLocation(new Point(68, 28));
        SCntUD.setSize(new Point(16, 20));
        SCntUD.setTabIndex(8);
        SCntUD.setTabStop(false);
        CBRotate.setLocation(new Point(184, 76));
        CBRotate.setSize(new Point(188, 16));
        CBRotate.setTabIndex(10);
        CBRotate.setText("Center");
        this.setNewControls(new Control[] {
            CBRotate,
            StepCnt,
            StepLen,
            Lmm1,
            LPathDim,
            SCntEdit,
            SCntUD,
            LSLen,
            SLenEdit,
            IDCANCEL,
            IDOK
        });
    }
    protected void onClosing(CancelEvent e){
        bCAD.unregisterRootWindow(this.getHandle());
    }
    /**
     * Enables only the edit that belongs to the selected mode; it ignores its arguments, which
     * lets ResetControls call it with nulls to sync the controls after loading.
     */
    private void OnCheckChange(Object sender, Event e) {
        SCntEdit.setEnabled(StepCnt.getChecked());
        SLenEdit.setEnabled(!StepCnt.getChecked());
    }

    /**
     * Results read after the dialog closes; only OnOk fills them, and result stays false on
     * Cancel.
     */
    boolean stype;
    boolean rotate;
    double slen;
    double s_val;
    boolean result = false;

    private void OnTextChange(Object sender, Event e) {
        if(sender.equals(SLenEdit)) {
            // Parses the first line of the step-length edit on every change; text that fails to
            // parse, including an empty box, leaves slen at its last good value, e.g. typing 2.5
            // and then x keeps 2.5.
            try{
                slen = (new Double(SLenEdit.getLines()[0])).doubleValue();
            }
            catch(Exception ex){
            }
        }
    }

    Settings sets;
    /**
     * Key names and defaults of the Settings entries, matched by index: 0 count of points, 1 step
     * length, 2 placement mode (1 for by points), 3 the rotate check box state stored under
     * Shift=.
     */
    String names[] = {"PathDim=","SLen=","PlaceType=","Shift="};
    double values[] = {5.0,5.0,1.0,1.0};
    boolean registered = false;

    /**
     * Saves the controls first, then reads mode, rotation and count back from sets, so s_val is
     * the up-down count when by points is chosen (e.g. 12 gives 12.0) and otherwise the parsed
     * step length.
     */
    private void OnOk(Object sender, Event e) {
        ResetControls(false);
        result = true;
        stype = sets.GetBoolState(2);
        rotate = sets.GetBoolState(3);
        if(stype) s_val = sets.GetIntState(0);
        else s_val = slen;
        this.close();
    }
    protected void onActivate(Event e){
        super.onActivate(e);
        // The flag keeps the handle from being registered again each time the form is reactivated.
        if(!registered){
            bCAD.registerRootWindow(this.getHandle());
            registered = true;
        }
    }

    private void OnCancel(Object sender, Event e) {
        this.close();
    }

    /**
     * With read false, the controls are written into sets by index, with booleans as 1 or 0, and
     * saved to the file; with read true, the file is loaded and each value is pushed into its
     * control, the step length taken raw from SettingsValues[1] and the others through GetIntState
     * and GetBoolState.
     */
    void ResetControls(boolean read){
        if(!read) {
            sets.ReInit(SCntUD.getValue(),0);
            sets.ReInit(slen,1);
            sets.ReInit(StepCnt.getChecked()?1:0,2);
            sets.ReInit(CBRotate.getChecked()?1:0,3);
            sets.SaveSettings();
        }
        else {
            sets.LoadSettings();
            SCntUD.setValue(sets.GetIntState(0));
            slen = sets.SettingsValues[1];
            StepCnt.setChecked(sets.GetBoolState(2));
            // Both radio buttons are set explicitly, so exactly one reflects the stored mode.
            StepLen.setChecked(!sets.GetBoolState(2));
            CBRotate.setChecked(sets.GetBoolState(3));
            SLenEdit.setText((new Double(slen)).toString());
            OnCheckChange(null,null);
        }
    }

    private void UpdateNames(){
        // Captions come from the string table by Messages id and override the defaults set in
        // initForm.
        LPathDim.setText(Messenger.GetString(Messages.IDS_CAP_ODIM));
        LSLen.setText(Messenger.GetString(Messages.IDS_CAP_SDIM));
        StepCnt.setText(Messenger.GetString(Messages.IDS_CAP_POINTS));
        StepLen.setText(Messenger.GetString(Messages.IDS_CAP_OBJECTS));
        CBRotate.setText(Messenger.GetString(Messages.IDS_CAP_ROTATION));
        IDOK.setText(Messenger.GetString(Messages.IDS_CAP_OK_BUT));
        IDCANCEL.setText(Messenger.GetString(Messages.IDS_CAP_CANCEL_BUT));
        this.setText(Messenger.GetString(Messages.IDS_CAP_DIALOG));
    }

    Container components = new Container();
    Label LPathDim = new Label();
    Button IDOK = new Button();
    Button IDCANCEL = new Button();
    Label Lmm1 = new Label();
    Edit SCntEdit = new Edit();
    RadioButton StepCnt = new RadioButton();
    RadioButton StepLen = new RadioButton();
    Edit SLenEdit = new Edit();
    Label LSLen = new Label();
    UpDown SCntUD = new UpDown();
    CheckBox CBRotate = new CheckBox();

    /**
     * Also disposes the components container after the form itself.
     */
    public void dispose(){
        super.dispose();
        components.dispose();
    }
}
