package CZ.taldatec.Application.Billing.GUI;

import CZ.taldatec.Application.Billing.BillingMain;
import CZ.taldatec.Application.Billing.Data.Customer;
import CZ.taldatec.Application.Billing.Data.CustomerList;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

/**
 * Formální dialog pro výběr odběratele
 */
public class CustomerSelectCtrl extends DialogsCtrl implements ActionListener {


    /**
     * Set once in the constructor; listeners and setDlgValues rely on it being non-null.
     */
    ActualCustomerDlg		_dlg				= null;
	CustomerList 			_customers			= null;
	/**
	 * Stays null unless OK is pressed while a Customer entry is selected.
	 */
	Customer 				_selectedCustomer	= null;
	JFrame					_frame				= null;
    

    /**
     * Konstruktor dialogu
     */
	public CustomerSelectCtrl(JFrame frame, CustomerList customers) {
        
    
    	// Vytvoření dialogu
		_dlg = new ActualCustomerDlg(frame, "Fakturace 2009", true);						// Vytvoři dialog
		// The base class works through _dlgGeneral, so it must be set before showDlg is called.
		_dlgGeneral = _dlg;
        _customers = customers;
		_frame = frame;
		
		
		// Inicializace
		setDlgValues();															// Nastaví hodnoty do dialogu
		initListener();															// Inicializuje posluchače
		// The dialog is modal, so this call blocks until exitDlg runs; the constructor returns
		// only after a choice.
		showDlg();
		         
		
    }


   
    /**
     * Inicializace posluchačů
     */
    private void initListener() {

        _dlg.butOK.addActionListener(this);
        _dlg.butNew.addActionListener(this);
        _dlg.butCancel.addActionListener(this);
        _dlg.addWindowListener(this);
        
    }


	/**
	 * Provede akci
	 */
	public void actionPerformed(ActionEvent e) {
		
		// Each branch that closes the dialog calls exitDlg once. New never closes it.
		if (e.getSource().equals(_dlg.butOK)) {					   	// OK SELECTED
			// Index 0 holds an empty String: OK on it chooses nothing, the same as Cancel.
			if (_dlg.cbNames.getSelectedItem() instanceof Customer)
				_selectedCustomer = (Customer) _dlg.cbNames.getSelectedItem();
			else
				_cancel = true;
			exitDlg();
        }
		else if (e.getSource().equals(_dlg.butCancel)) {			// CANCEL SELECTED
			// Cancel, like OK on the empty entry, sets _cancel and leaves _selectedCustomer null.
			_cancel = true;	
			exitDlg();
        }
		else if (e.getSource().equals(_dlg.butNew)) {				// NEW SELECTED
		
			// The new customer goes into the global list, not necessarily into _customers, which
			// setDlgValues reads.
			Customer oOdb = BillingMain.getGlobals().getCustomers().newCustomer();
			CustomerCtrl oCtrl = new CustomerCtrl(_frame, oOdb, true);
			
			if (oCtrl.wasCanceled()) {
				// Undo is only correct while the record added above is still the last one in the
				// list.
				BillingMain.getGlobals().getCustomers().removeLastCustomer();
			}
			else {
				// The combo is cleared first, because setDlgValues adds another empty item at
				// index 0 on every call.
				_dlg.cbNames.removeAllItems();
				// Afterwards the selection returns to getActualNumber() + 1, which is not
				// necessarily the customer just added.
				setDlgValues();
			}
        }
    }
	

	/**
	 * Vrací příslušného odběratele
	 */
	public Customer getSelected() {
		// Meaningful only after the constructor returns. It is null after Storno or after OK on
		// the empty entry.
		return _selectedCustomer;
	}
	

	/**
	 * Nastavuje hodnoty v dialogu
	 */
	private void setDlgValues () {
		// The combo is not editable, so the selected item is always the empty String or a
		// Customer.
		_dlg.cbNames.setEditable(false);										// Není editovatelné
		_dlg.cbNames.addItem("");												// První prázdný
		
		// Combo index i shows list entry i-1; index 0 is reserved for the empty item.
		for (int i = 1; i <= _customers.getLastNumber(); i++) {					// Projde odběratele a plní combo
			// Inserting at i is the same as appending, since items 0 to i-1 already exist. With
			// getLastNumber() of 3, the combo holds "", entry 0, entry 1 and entry 2.
			_dlg.cbNames.insertItemAt(_customers.getCustomer(i-1), i);			// Přidá odběratele
		}
		
		// The +1 offset skips the empty item, so an actual number of -1 selects the blank entry
		// and 0 selects the first customer.
		_dlg.cbNames.setSelectedIndex(_customers.getActualNumber() + 1);		// Nastavuje aktuálního
	}
	
	
}
