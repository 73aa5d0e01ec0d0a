package CZ.taldatec.Application.Billing.Tools;

import CZ.taldatec.Application.Billing.BillingFrame;
import CZ.taldatec.Application.Billing.BillingMain;
import CZ.taldatec.Application.Billing.Data.Bill;
import CZ.taldatec.Application.Billing.Data.Customer;
import CZ.taldatec.Application.Billing.Data.Invoice;
import CZ.taldatec.Application.Billing.Data.Item;
import CZ.taldatec.Application.Billing.GUI.BillCtrl;
import CZ.taldatec.Application.Billing.GUI.CustomerCtrl;
import CZ.taldatec.Application.Billing.GUI.DialogsCtrl;
import CZ.taldatec.Application.Billing.GUI.InvoiceCtrl;
import CZ.taldatec.Application.Billing.GUI.ItemCtrl;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.PropertyResourceBundle;

import javax.swing.JOptionPane;
import javax.swing.JTable;

/**
 * Mouse Listener
 */
public class BillingMouseListener implements MouseListener {
	/**
	 * Which of these fields are set depends on the constructor used. mouseClicked compares the
	 * event source against them, so unset tables never match.
	 */
	BillingFrame _frame=null;
	JTable _tabPositions=null;
	JTable _tabInvoices=null;
	ArrayList _list=null;
	DialogsCtrl _ctrl;
	
	
	/**
	 * Constructor
	 * @param frame The billing Frame
	 */
	public BillingMouseListener(BillingFrame frame) {
		_frame = frame;
	}

	
	/**
	 * Constructor
	 * @param frame   The billing Frame
	 * @param tab     JTable of invoices
	 */
	public BillingMouseListener(BillingFrame frame, JTable tab) {
		_frame = frame;
		_tabInvoices=tab;
	}

	
	/**
	 * Constructor for a mouse listener for table of positions
	 * @param frame   The billing Frame
	 * @param tab    JTable of invoice positions
	 * @param list   List of positions
	 * @param ctrl   Controller (BillCtrl or InvoiceCtrl)
	 */
	public BillingMouseListener(BillingFrame frame, JTable tab, ArrayList list, DialogsCtrl ctrl) {
		_frame = frame;
		_tabPositions=tab;
		_list=list;
		_ctrl=ctrl;
	}
	
	
	/**
	 * Mouse Clicked
	 */
	@Override
	public void mouseClicked(MouseEvent e) {
		//Billing Main Frame	
		if (e.getSource().equals(_frame.getTabCustomers())) {
			// A single click only refreshes the invoice list for the selected customer. A double
			// click opens the customer dialog.
			if (e.getClickCount()==1)
				_frame.updateListInvoices();
			else if (e.getClickCount()==2)
				customerEdit(e);
		}
		else if (e.getSource().equals(_frame.getTabBills())) {
			if (e.getClickCount()==2)
				billEdit(e);
		}
		else if (e.getSource().equals(_frame.getTabInvoices())) {
			if (e.getClickCount()==2)
				invoiceEdit(e);
		}
		
		//Bill or Invoice dialog
		else if (e.getSource().equals(_tabPositions)) {
			if (e.getClickCount()==2)
				positionEdit(e);
		}
		
		//Sale Header
		else if (e.getSource().equals(_frame.getLabelHeader())) {
			if (e.getClickCount()==2)
				editSale(e);
		}
		
		//View invoice
		else if (e.getSource().equals(_tabInvoices)) {
			if (e.getClickCount()==2)
				viewInvoice();
		}
	}

	
	/**
	 * Mouse is pressed
	 */
	@Override
	public void mousePressed(MouseEvent e) {
	}

	
	/**
	 * Mouse is released
	 */
	@Override
	public void mouseReleased(MouseEvent e) {
	}

	
	/**
	 * Mouse has entered
	 */
	@Override
	public void mouseEntered(MouseEvent e) {
	}

	
	/**
	 * Mouse has exited
	 */
	@Override
	public void mouseExited(MouseEvent e) {
	}
	
	
	/**
	 * Open Dialog to edit/enter a new customer
	 * @param e    Mouse Event/
	 */
	private void customerEdit(MouseEvent e) {
		//Get selected customer
		Customer customer=BillingMain.getGlobals().getCustomers().getCustomer(_frame.getTabCustomers().getSelectedRow());
		// The customer dialog is given the stored customer itself, not a copy, and the lists are
		// refreshed even if the dialog was canceled.
		if (customer!=null) {
			new CustomerCtrl(_frame,customer,false);
			_frame.updateLists();
		}
	}


	/**
	 * Open Dialog to edit/enter a new bill
	 * @param e    Mouse Event alias maus-click
	 */
	private void billEdit(MouseEvent e) {
		PropertyResourceBundle rb=BillingMain.getGlobals().getBundle(); 
		
		//Get selected bill
		int row=_frame.getTabBills().getSelectedRow();
		Bill bill=row<0?null:BillingMain.getGlobals().getBills().getBill(row);
		bill=bill==null?null:bill.copy();
		
        if (bill!=null) {
        	// The dialog works on the copy taken above, so the bill held in the globals changes
        	// only through updateBill.
        	BillCtrl billCtrl=new BillCtrl(_frame,bill,false);
        	
        	if (!billCtrl.wasCanceled()) {
        		//Save bill
        		BillingMain.getGlobals().getBills().updateBill(bill);
        		
        		//Print Bill?
        		int result=JOptionPane.showConfirmDialog(_frame,rb.getString("BIL0037"),"Fakturace 2015",JOptionPane.YES_NO_OPTION );
        		if (result==JOptionPane.YES_OPTION) {
        			_frame.printBill(bill);
        		}
        		
        		//Update tables
	        	_frame.updateLists();
			}
		}		
	}
	
	
	/**
	 * Open Dialog to edit/enter a new invoice
	 * @param e    Mouse Event alias maus-click
	 */
	private void invoiceEdit(MouseEvent e) {
		PropertyResourceBundle rb=BillingMain.getGlobals().getBundle(); 
		
		//Get selected invoice
		int invNumber;
        try {
        	// Column 3 of the model must hold the invoice number. A missing selection, a null cell
        	// or non-numeric text all end in the catch and become -1.
        	invNumber=Integer.parseInt(_frame.getTabInvoices().getModel().getValueAt(_frame.getTabInvoices().getSelectedRow(),3).toString());
        } catch(Exception ex){
        	// -1 is then looked up like any other number, and the method does nothing further
        	// unless the invoices return an invoice for it.
        	invNumber=-1;
        }
        
		Invoice invoice=BillingMain.getGlobals().getInvoices().getInvoiceFromNumber(invNumber);
		// The dialog edits a copy. The stored invoice is replaced through updateInvoice only when
		// the dialog was not canceled, so a canceled edit leaves the list unchanged.
		invoice=invoice==null?null:invoice.copy();
		
        if (invoice!=null) {
        	InvoiceCtrl invoiceCtrl=new InvoiceCtrl(_frame,invoice,false);
			
        	if (!invoiceCtrl.wasCanceled()) {
				//Save invoice
        		BillingMain.getGlobals().getInvoices().updateInvoice(invoice);
        		
        		//Print Invoice?
        		int result=JOptionPane.showConfirmDialog(_frame,rb.getString("BIL0034"),"Fakturace 2015",JOptionPane.YES_NO_OPTION );
        		if (result==JOptionPane.YES_OPTION) {
        			_frame.printInvoice(invoice);
        		}
        		
        		//Update tables
	        	_frame.updateLists();
			}
		}		
	}
	
	
	/**
	 * Open Dialog to view an invoice
	 */
	private void viewInvoice() {
		
		//Get selected invoice
		int invNumber;
        try {
        	// This table carries the invoice number in column 4, not column 3 as in the main
        	// frame's invoice table. Any failure falls back to -1.
        	invNumber=Integer.parseInt(_tabInvoices.getModel().getValueAt(_tabInvoices.getSelectedRow(),4).toString());
        } catch(Exception ex){
        	invNumber=-1;
        }
        
		Invoice invoice=BillingMain.getGlobals().getInvoices().getInvoiceFromNumber(invNumber);
		
        // The extra false argument to InvoiceCtrl is the only difference from invoiceEdit. No copy
        // is made and nothing is saved afterwards.
        if (invoice!=null) 
        	new InvoiceCtrl(_frame,invoice,false,false);
	}


	/**
	 * Open Dialog to edit/enter a position
	 * @param e    Mouse Event alias maus-click
	 */
	private void positionEdit(MouseEvent e) {
		//Get selected item
		int idx=_tabPositions.getSelectedRow();
		// This stays false only for the global item list. In that case the item dialog is opened
		// with editing turned off.
		boolean allowEdit=false;
		
		//Modell-Index
		if (_tabPositions.getRowSorter()!=null) 
			idx=_tabPositions.getRowSorter().convertRowIndexToModel(idx);
		
		//Choose between customers positions and all existing items
		Item position;
		if (_ctrl instanceof InvoiceCtrl) {
			InvoiceCtrl iCtrl=(InvoiceCtrl) _ctrl;
			position=iCtrl.getInvoice().getItems().get(idx);
			allowEdit=true;
		}
		
		else if (_ctrl instanceof BillCtrl) {
			BillCtrl bCtrl=(BillCtrl) _ctrl;
			position=bCtrl.getBill().getItems().get(idx);
			allowEdit=true;
		}
		else
			position=BillingMain.getGlobals().getItems().getPosition(idx);
			
        if (position!=null) { 
        	ItemCtrl oCtrl=new ItemCtrl(_frame,position,false,allowEdit);
			
        	// _ctrl is only set by the four-argument constructor. The dialog is refreshed here
        	// after any non-canceled edit, including the read-only global-item case; the invoice
        	// dialog refills only its table, so unsaved edits of its other fields stay.
        	if (!oCtrl.wasCanceled()) {
        		if (_ctrl instanceof InvoiceCtrl)
        			((InvoiceCtrl) _ctrl).setTableValue(false);
        		else
        			_ctrl.setDlgValues(false);
        	}
		}	
	}


	/**
	 * Open Dialog to edit sales/VAT
	 * @param e    Mouse Event alias maus-click
	 */
	private void editSale(MouseEvent e) {
		_frame.saleEdit();
	}

}
