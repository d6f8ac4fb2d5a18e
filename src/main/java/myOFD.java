/*
 * Open-file dialog holding a gold reference that registers its owner window with bCAD around each
 * run.
 */
import com.ms.wfc.ui.OpenFileDialog;

class myOFD extends OpenFileDialog
{
	private gold MF;

	myOFD (gold mf)
	{
		this.MF = mf;
	}

	// the owner window is registered as root while the dialog is shown
	protected boolean runDialog (int hwndOwner, int hInstance)
	{
		bCAD.registerRootWindow(hwndOwner);

		boolean res = super.runDialog (hwndOwner, hInstance);

		bCAD.unregisterRootWindow(hwndOwner);

		return res;
	}

}
