package CZ.taldatec.Application.Billing.GUI;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JDialog;

/**
 * Basic dialog class with general functions.
 * 
 */
public class DialogsCtrl implements WindowListener {

	protected 	JDialog 			_dlgGeneral = null;		// General dialog
	protected 	boolean 			_cancel = false;

	//--------------------------------------------------------------------------
	/**
	 * Creates an instance
	 */
	protected DialogsCtrl() {
		super();
	}

	//--------------------------------------------------------------------------
	/**
	 * Shows the custom main dialog
	 */
	protected void showDlg() {
	   Dimension oDLGSize;
	   Dimension oScrnSize;
	   Point	 oDLGLoc;
	   int 		 iInset = 40;
	   
            // Packing first gives the preferred size, which is then capped and centred below.
            _dlgGeneral.pack();
	   // Get screen size and dialog size
	   oScrnSize = 	Toolkit.getDefaultToolkit ().getScreenSize ();
	   oDLGSize  =  _dlgGeneral.getSize();
	   // The dialog is capped at the screen size minus a 40 pixel margin on each side, e.g. a 1000
	   // pixel wide dialog on a 1024 pixel screen is cut to 944.
	   if (oDLGSize.width > oScrnSize.width - (2*iInset)){
		  oDLGSize.width  = oScrnSize.width - (2*iInset);
		  }
	   if (oDLGSize.height > oScrnSize.height- (2*iInset)){
		  oDLGSize.height  = oScrnSize.height - (2*iInset);
		  // When the height is cut, 15 pixels are added to the width, which can take it past the
		  // cap set above.
		  oDLGSize.width   = oDLGSize.width + 15;
		  }
	   _dlgGeneral.setSize(oDLGSize);
	   
	   // Center the application on the screen
	   oDLGLoc = new Point();
	   // Centring uses the capped size, so the dialog keeps at least the 40 pixel margin, e.g.
	   // (1024 - 944) / 2 = 40.
	   oDLGLoc.x = (oScrnSize.width  - oDLGSize.width ) / 2;
	   oDLGLoc.y = (oScrnSize.height - oDLGSize.height) / 2;
	   _dlgGeneral.setLocation(oDLGLoc);
	   
	   // For a modal dialog this call blocks until the dialog is disposed, so callers read the
	   // results only after it returns.
	   _dlgGeneral.setVisible(true);
	   return;
	}

	//--------------------------------------------------------------------------
	/**
	 * Returns cancelation of the dialog
	 * @returns <code>true</code> if dialog was canceled
	 */
	public boolean wasCanceled() {
		return _cancel;
	}

	//--------------------------------------------------------------------------
	/**
	 * Exits the general dialog
	 */
	protected void exitDlg() {
		_dlgGeneral.dispose();
	}

	//--------------------------------------------------------------------------
	/**
	 * Main dialog window opened event
	 * @param e		Parameter (n/a)
	 */
	public void windowOpened(WindowEvent e) {}
	
	//--------------------------------------------------------------------------
	/**
	 * Main window closing
	 * @param e		Parameter (n/a)
	 */
	public void windowClosing(WindowEvent e) {
	   // Closing the window counts as a cancel, like the cancel button in subclasses.
	   _cancel = true;
	   exitDlg();
	}


	@Override
	public void windowClosed(WindowEvent e) {}

	@Override
	public void windowIconified(WindowEvent e) {}

	@Override
	public void windowDeiconified(WindowEvent e) {}

	@Override
	public void windowActivated(WindowEvent e) {}

	@Override
	public void windowDeactivated(WindowEvent e) {}

	//--------------------------------------------------------------------------
	/**
	 * Stores all values from the dialog to the item
	 */
	public void saveValues() {}


	/**
	 * Sets all values into the dialog
	 */
	public void setDlgValues(boolean bNew){}

}
