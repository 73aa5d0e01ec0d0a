package cz.taldatec.Application.WineCellar.GUI;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JDialog;

/**
 * Společný předek ovládání dialogů.
 * 
 */
public class CtrlDialogBase implements WindowListener
{
	/**
	 * Instance vzorového dialogu.
	 */
  	protected JDialog _dlgGeneral = null;
  
  	/**
  	 * Jestli bylo stisknuto tlačítko Zrušit.
   	 */
  	protected boolean _cancel = false;
  	
  	/**
  	 * Konstruktor.
  	 */
  	protected CtrlDialogBase() {}


  	/**
  	 * Metoda nastaví velikost a umístění otevřeného dialogu.
  	 */
	protected void showDlg()
	{
		// Keeps a 40-pixel margin on every side: a dialog taller than the screen is cut to screen
		// height minus 80.
		int iInset = 40;
      	// Pack the dialog
  		_dlgGeneral.pack();
  		
	   	// Set the location of the dialog 
	 	Dimension ScreenSize = Toolkit.getDefaultToolkit().getScreenSize();
	 	Dimension DlgSize = _dlgGeneral.getSize();
	   	if ( DlgSize.width > ScreenSize.width-2*iInset ) DlgSize.width = ScreenSize.width-2*iInset;
	  	if ( DlgSize.height > ScreenSize.height-2*iInset )
	  	{
			DlgSize.height = ScreenSize.height-2*iInset;
			// Adds 15 pixels of width when the height is cut, leaving room for a vertical
			// scrollbar.
			DlgSize.width += (15);
	  	}
	  	
		_dlgGeneral.setSize(DlgSize);
      	// Calculate the new location of the dialog
      	Point NewDlgLoc = new Point();
      	NewDlgLoc.x = (ScreenSize.width - DlgSize.width) / 2;
      	NewDlgLoc.y = (ScreenSize.height - DlgSize.height) / 2;
      	_dlgGeneral.setLocation(NewDlgLoc);
        
		// For the modal dialogs created here this call blocks until exitDlg disposes the dialog.
		_dlgGeneral.show();
	}

  	
    /**
     * Metoda zda-li bylo při otevřeném dialogu zvoleno tlačítko Zrušit či zavřít okno-dialog.
     * 
     * @return	True je-li tlačítko stisknuto, jinak False.
     */
  	public boolean wasCanceled() { return _cancel; }

  	
  	/**
  	 * Metoda uvolní paměť obsazenou otevřeným dialogem.
  	 */
	protected void exitDlg()
  	{
  	  	_dlgGeneral.dispose();
  	}


  	/*
  	 * Metoda WindowOpened (modální okno dialogu).
  	 */
  	public void windowOpened(WindowEvent e) {  }

  	/**
  	 * Metoda WindowClosing (zavření okna dialogu).
  	 */
  	public void windowClosing(WindowEvent e)
    {
    	// Closing the window counts as cancel, so callers see wasCanceled() return true.
    	_cancel = true;
    	exitDlg();
    }
    
  	/*
  	 * Metoda WindowClosed (uzavřené okno dialogu).
  	 */
  	public void windowClosed(WindowEvent e) {  }
  	
  	/*
  	 * Metoda WindowIconified (minimalizace okna dialogu).
  	 */
  	public void windowIconified(WindowEvent e) {  }
  	
  	/*
  	 * Metoda WindowDeiconified (deminimalizace okna dialogu).
  	 */
  	public void windowDeiconified(WindowEvent e) {  }
  	
  	/*
  	 * Metoda WindowActivated (aktivace okna dialogu).
  	 */
  	public void windowActivated(WindowEvent e) {  }

  	/*
  	 * Metoda WindowDeactivated (deaktivace okna dialogu).
  	 */
  	public void windowDeactivated(WindowEvent e) {  }

}

// EOF
