package CZ.taldatec.Application.Billing.GUI;

import CZ.taldatec.Application.Billing.BillingMain;
import CZ.taldatec.Application.Billing.Data.Position;
import CZ.taldatec.Application.Billing.Data.PositionList;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

/**
 * Formální dialog pro výběr položky
 *
 */
public class ActualPositionCtrl extends DialogsCtrl implements ActionListener {

	
    /**
     * This field and the dialog are created together in the constructor.
     */
    ActualPositionDlg		_dlg				= null;
    PositionList 			_positions			= null;
    JFrame 					_frame				= null;
    Position				_selectedPosition	= null;
    

    /**
     * Konstruktor dialogu
     */
    public ActualPositionCtrl (JFrame frame, PositionList positions) {
        
        
    	// Vytvoření dialogu
    	_dlg = new ActualPositionDlg(frame, "Fakturace 2009", true);				// Vytoří dialog
    	// The base class methods showDlg and exitDlg act through _dlgGeneral, so it must be
    	// assigned first.
    	_dlgGeneral = _dlg;
        _positions = positions;
        _frame = frame;
        
        
        // Inicializace
        setDlgValues();															// Nastaví hodnoty do dialogu
        initListener();															// Inicializuje posluchače
        // The dialog is modal, so this blocks; getSelectedPosition is only meaningful once the
        // constructor has returned.
        showDlg();
        
    }
    
    
    /**
     * Inicializace posluchačů
     */
    private void initListener() {

        _dlg.butOK.addActionListener(this);
        _dlg.butCancel.addActionListener(this);
        _dlg.butNew.addActionListener(this);
        _dlg.addWindowListener(this);
        
    }
    

    /**
     * Provede akci
     */
	public void actionPerformed(ActionEvent e) {
		
		if (e.getSource().equals(_dlg.butOK)) {					   	// OK SELECTED
			// Index 0 holds an empty String: OK on it chooses nothing, the same as Cancel.
			if (_dlg.cbNames.getSelectedItem() instanceof Position)
				_selectedPosition = (Position) _dlg.cbNames.getSelectedItem();
			else
				_cancel = true;
			exitDlg();
        }
		else if (e.getSource().equals(_dlg.butCancel)) {			// CANCEL SELECTED
			// Cancel, like OK on the empty entry, sets _cancel and leaves _selectedPosition null.
			_cancel = true;
			exitDlg();
        }
		else if (e.getSource().equals(_dlg.butNew)) {				// NEW SELECTED
			newPosition();
        }
    }
	

	/**
	 * Vrací právě vybranou položku v combu
	 */
	public Position getSelectedPosition() {
		return _selectedPosition;
	}
	

	/**
	 * Nastavuje hodnoty v dialogu
	 */
	private void setDlgValues () {
		
		_dlg.cbNames.setEditable(false);										// Není editovatelné
		_dlg.cbNames.addItem("");												// První prázdný
		
		for (int i = 1; i <= _positions.getLastNumber(); i++) {					// Projde položky a plní combo
			// Combo index i shows list entry i-1, because index 0 is taken by the empty item.
			_dlg.cbNames.insertItemAt(_positions.getPosition(i-1), i);			// Přidá položky
		}
		// An offset of +1 skips the placeholder; for example, actual number 2 selects combo index
		// 3. An empty list leaves the placeholder selected, and Nová adds a position.
		if (_positions.size() > 0)
			_dlg.cbNames.setSelectedIndex(_positions.getActualNumber() + 1);	// Nastavuje aktuální položku
	}

	
	/**
	 * Vytváří novou položku pro službu
	 */
	private void newPosition() {

		Position oPosition = BillingMain.getGlobals().getPositions().newPosition();			// Vytoří novou položku
		// PositionCtrl is modal, so wasCanceled below already reflects the user's decision.
		PositionCtrl oCtrlPol = new PositionCtrl(_frame, oPosition, true, false);	// Spustí dialog s položkou
		
		if (oCtrlPol.wasCanceled()) {											// Jestliže to stornoval, maže novou položku	
			// Removing the last position is only correct if nothing else was appended after the
			// call to newPosition.
			BillingMain.getGlobals().getPositions().removeLastPosition();
		}
		else {
			// It is appended at the end without being selected, so the user still has to pick it
			// before pressing OK.
			_dlg.cbNames.addItem(oPosition);									// Přidá položku
		}
	}
	
}
