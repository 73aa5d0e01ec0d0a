package CZ.taldatec.Application.Billing.GUI;

import CZ.taldatec.Application.Billing.BillingFrame;
import CZ.taldatec.Application.Billing.BillingMain;
import CZ.taldatec.Application.Billing.Data.Customer;
import CZ.taldatec.Application.Billing.Data.Invoice;
import CZ.taldatec.Application.Billing.Data.Item;
import CZ.taldatec.Application.Billing.Data.ItemList;
import CZ.taldatec.Application.Billing.Tools.BillingMouseListener;
import CZ.taldatec.Application.Billing.Tools.BillingTableModel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.util.PropertyResourceBundle;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Controller of the invoice dialog
 * 
 */
public class InvoiceCtrl extends DialogsCtrl implements ActionListener {

	InvoiceDlg 			_dlg 		= null;		// General dialog
	Invoice    			_invoice	= null;		// Invoice
	JFrame				_frame      = null; 	// Application frame
	BillingTableModel 	_tabModel   = null;		// Table's data model
	int					_maxCount   = 13;		// Max. counter for positions
	boolean				_allowEdit  = true;		// Allow edit options
	
	//--------------------------------------------------------------------------
	/**
	 * Creates an instance
	 */
	public InvoiceCtrl(JFrame frame, Invoice invoice, boolean bNew) {

		// Basic inits
		_frame       = frame;
		_invoice     = invoice;
		// The dialog is modal, so showDlg() below does not return until the user closes it, and
		// wasCanceled() is read after construction.
		_dlg 		 = new InvoiceDlg(frame, "Fakturace 2015", true);
		_dlgGeneral  = _dlg;
		_allowEdit   = true;
		
		// Inits
		initListener();
		// Values and the table must be filled before showDlg(), since that call packs the dialog
		// to its content and blocks.
		setDlgValues(bNew);
		 
		// Shows the dialog
		showDlg();

		return;

	}

	//--------------------------------------------------------------------------
	/**
	 * Creates an instance with allow edit valuation 
	 */
	public InvoiceCtrl(JFrame frame, Invoice invoice, boolean bNew, boolean allowEdit) {

		// Basic inits
		_frame       = frame;
		_invoice     = invoice;
		_dlg 		 = new InvoiceDlg(frame, "Fakturace 2015", true);
		_dlgGeneral  = _dlg;
		_allowEdit   = allowEdit;
		
		// Inits
		initListener();
		setDlgValues(bNew);
		 
		// Shows the dialog
		showDlg();

		return;

	}

	//--------------------------------------------------------------------------
	/**
	 * Button listeners for this dialog
	 * @param e		Action performed
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		PropertyResourceBundle rb = BillingMain.getGlobals().getBundle();
		
		// OK without edit rights only closes the dialog and leaves the invoice unchanged.
		if (e.getSource().equals (_dlg.butOK)) {
		   if (_allowEdit)
		      saveValues();
		   exitDlg();
		}

		 else if (e.getSource ().equals (_dlg.butCancel)) {
			  _cancel = true;
			  exitDlg();
		 }
		 
		 else if (e.getSource ().equals (_dlg.butNext)) {
			    nextPosition();
			    setButtons();
		 }

		 else if (e.getSource ().equals (_dlg.butDelete)) {
			    // The message and repaint happen only when a row was selected and removed; the
			    // buttons are refreshed in any case.
			    if (deletePosition()) {
				      String[] button = {"OK"};
				      JOptionPane.showOptionDialog( _frame,
				    		  rb.getString("BIL0108"),     
				              "Fakturace 2015",
				               JOptionPane.DEFAULT_OPTION,
				    	       JOptionPane.INFORMATION_MESSAGE ,
				    	       null, 
				    	       button,
				    	       button[0]);
				      _dlg.repaint();   	
				}
			    setButtons();
		 } 
		 

		 
		     //  A C T I O N S  //
		 
		 else if (e.getSource ().equals (_dlg.butOdberatel)) {
			 showDlgCustomer();
		 }
		 
		 else if (e.getSource ().equals (_dlg.butEdit)) {
			 showDlgPosition();
		 }

		 else if (e.getSource ().equals (_dlg.chTransmitVAT)) {
			 // The VAT flag is stored at once, since the table amounts depend on it; the rows are
			 // rebuilt with it.
			 _invoice.setTransmitVAT(_dlg.chTransmitVAT.isSelected());
			 setTableValue(false);
			 setButtons();
		 }

		 
	}

	//--------------------------------------------------------------------------
	/**
	 * Initializes all listeners
	 * 
	 */
	private void initListener() {
		
		_dlg.butOK.addActionListener(this);
		_dlg.butCancel.addActionListener(this);
		_dlg.butNext.addActionListener(this);
		_dlg.butDelete.addActionListener(this);
		// The payment combo also reports here, but no branch of actionPerformed matches it, so its
		// events are ignored.
		_dlg.cbPlatba.addActionListener(this);
		
		_dlg.butOdberatel.addActionListener(this);
		_dlg.butEdit.addActionListener(this);
		_dlg.chTransmitVAT.addActionListener(this);
		_dlg.addWindowListener(this);

		// The mouse listener gets the invoice's item list object, so it sees later additions and
		// removals made on that list.
		_dlg.tabPositions.addMouseListener(new BillingMouseListener((BillingFrame)_frame,
				                                   				     _dlg.tabPositions,
			                                                         _invoice.getItems(),
			                                                         this));
		return;
	}
	
	//--------------------------------------------------------------------------
	/**
	 * Stores all values from the dialog to the invoice
	 */
	public void saveValues() {
		PropertyResourceBundle rb = BillingMain.getGlobals().getBundle();

		// The payment type is stored as the shown text of the selected entry, not its index.
		_invoice.setPayment(_dlg.cbPlatba.getSelectedItem().toString());
		
		// Index 0 and 1 match the order the two condition texts are added in setDlgValues.
		if (_dlg.cbPlPod.getSelectedIndex() == 0)
			_invoice.setPaymentCondition(rb.getString("BIL0156"));
		else
			_invoice.setPaymentCondition(rb.getString("BIL0157"));
		
		try {
			// A copy count that is empty or not a number falls back to one copy.
			_invoice.setCopies(Integer.parseInt(_dlg.tfKopie.getText()));
			}
		catch (Exception ex) {_invoice.setCopies(1);}
		
		_invoice.setMemo(_dlg.tfMemo.getText());
		
		_invoice.setPrintReciept(_dlg.chPrijmDoklad.isSelected());
		_invoice.setPrintDelivery(_dlg.chDelivery.isSelected());
		
		_invoice.setDateFinal(_dlg.tfDatSpl.getText());
		_invoice.setDateIssue(_dlg.tfDatVyd.getText());
		_invoice.setDateVAT(_dlg.tfDatDPH.getText());
		_invoice.setTransmitVAT(_dlg.chTransmitVAT.isSelected());
		return;
	}
	
	//--------------------------------------------------------------------------
	/**
	 * Sets all values into the dialog
	 */
	public void setDlgValues(boolean bNew) {
		   PropertyResourceBundle rb = BillingMain.getGlobals().getBundle();
		   
		   // Sets items of the combobox (cleared first, as this may be called again)
		   _dlg.cbPlatba.removeAllItems();
		   _dlg.cbPlatba.addItem(rb.getString("BIL0119"));
		   _dlg.cbPlatba.addItem(rb.getString("BIL0120"));
		   _dlg.cbPlatba.addItem(rb.getString("BIL0121"));
		   _dlg.cbPlatba.addItem(rb.getString("BIL0122"));
		   _dlg.cbPlatba.addItem(rb.getString("BIL0123"));
		   _dlg.cbPlatba.addItem(rb.getString("BIL0124"));
		   _dlg.cbPlatba.setSelectedIndex(0);
		   _dlg.cbPlatba.setMaximumRowCount(6);
		   _dlg.cbPlatba.setEnabled(_allowEdit);
		   
		   _dlg.cbPlPod.removeAllItems();
		   _dlg.cbPlPod.addItem(rb.getString("BIL0156"));
		   _dlg.cbPlPod.addItem(rb.getString("BIL0157"));
		   
		   // If vendor uses VAT, set automatically on pay. with VAT
		   if (BillingMain.getGlobals().getVendor().getUsingVAT()) {
			   _dlg.cbPlPod.setSelectedIndex(0);
			   _dlg.cbPlPod.setEnabled(_allowEdit);
		   }
		   else {
			   _dlg.cbPlPod.setSelectedIndex(1);
			   _dlg.cbPlPod.setEnabled(false);
		   }
		   
		   // Date of issue field
		   _dlg.tfDatVyd.setText(_invoice.dateIssueToString());
		   _dlg.tfDatVyd.setEnabled(_allowEdit);
		   
		   // Date of VAT field
		   _dlg.tfDatDPH.setText(_invoice.dateVATToString());
		   // Each date field is enabled here, and the crossed setText/setEnabled pairs cover all
		   // three dates together.
		   _dlg.tfDatSpl.setEnabled(_allowEdit);
		   
		   // Date of final payment field
		   _dlg.tfDatSpl.setText(_invoice.dateFinalToString(bNew));
		   _dlg.tfDatDPH.setEnabled(_allowEdit);
		   
		   // Number of copies
		   _dlg.tfKopie.setText("" + _invoice.getCopies());
		   _dlg.tfKopie.setEnabled(_allowEdit);
		   
		   // Print reciept
		   _dlg.chPrijmDoklad.setSelected(_invoice.printReceipt());
		   _dlg.chPrijmDoklad.setEnabled(_allowEdit);
		   
		   // Print delivery
		   _dlg.chDelivery.setSelected(_invoice.printDelivery());
		   _dlg.chDelivery.setEnabled(_allowEdit);
		    
		   // Transmit to local VAT
		   _dlg.chTransmitVAT.setSelected(_invoice.transmitVAT());
		   _dlg.chTransmitVAT.setEnabled(_allowEdit);
		    
		   // Set memo field
		   _dlg.tfMemo.setText(_invoice.getMemo());
		   _dlg.tfMemo.setEnabled(_allowEdit);
		   
		   // If payment type is filled in customer data, implement it
		   if (!_invoice.getCustomer().getPaymentType().equals("") && bNew) {
			   _dlg.cbPlatba.setSelectedItem(_invoice.getCustomer().getPaymentType());
		   }
		   
		   // Set header
		   _dlg.labHeader.setText(rb.getString("BIL0158") + " " + _invoice.invoiceNumberFormatted());
		   
		   // Table values
		   setTableValue(bNew);
		   
		   // Buttons valuation
		   setButtons();
 		   return;
	}

	//--------------------------------------------------------------------------
	/**
	 * Sets all values of the work positions list into the table
	 */
	public void setTableValue(boolean bNew) {
	   Item 			pos 	  = null;
	   PropertyResourceBundle rb = BillingMain.getGlobals().getBundle();
	   String[] 	  columnNames = 
			   {
			   rb.getString("BIL0076"),
			   rb.getString("BIL0057"),
			   rb.getString("BIL0110"),
			   rb.getString("BIL0059"),
			   rb.getString("BIL0061"),
			   rb.getString("BIL0065"),
			   rb.getString("BIL0111"),
			   rb.getString("BIL0112"),
			   rb.getString("BIL0066")
			   };
	   int            j = 0;
	   // Rows are sized to the item count even for a new invoice, where they stay empty.
	   Object[][]     data = new Object[_invoice.getItems().size()][9];
	   
	   // Fill up with the old data
	   if (!bNew) {
		   	for (int idx=0; idx < _invoice.getItems().size(); idx++) {
		        pos = _invoice.getItems().get(idx);
		        data[j][0] = pos.getSaleCode();
		        data[j][1] = pos.getText();
		        data[j][2] = pos.getPricePerPiece();
		        // The interest shows with its sign, e.g. "+5" or "-5".
		        data[j][3] = (pos.isInterestPlus()) ? "+"+pos.getInterest() : "-"+pos.getInterest();
		        data[j][4] = pos.getVatPercent();
		        data[j][5] = pos.getTotalVatAmount(_invoice.transmitVAT());
		        data[j][6] = pos.getPricePerPieceVat(_invoice.transmitVAT());
		        data[j][7] = pos.getAmount();
		        data[j][8] = pos.getPriceTotal(_invoice.transmitVAT());
		        j++;
		   }
	   }
		
		_tabModel = new BillingTableModel(data, columnNames);
     	_dlg.tabPositions.setModel(_tabModel);
     	_dlg.tabPositions.setEnabled(_allowEdit);
  	    // The total shows the invoice's own total, not a sum of the table cells.
  	    _dlg.tfTotalPrice.setText(""+_invoice.getPriceTotal());
	}

	//--------------------------------------------------------------------------
	/**
	 * Enters new position into the presented invoice
	 */
	private void nextPosition() {
		Item 		   position = null;
		ItemCtrl 	   positionCtrl = null;
		ItemList       positions = BillingMain.getGlobals().getItems();
		
		
		// First we check if there is any existing position in the globals.
		// Is none, we create one and then open it up to fill it
		if (BillingMain.getGlobals().getItems().getLastNumber() == 0) {
			position = BillingMain.getGlobals().getItems().newPosition(); 
			position.setInterestPlusMinus(_invoice.getCustomer().isInterestPlus());
			position.setInterest(_invoice.getCustomer().getInterest());
			positionCtrl = new ItemCtrl(_frame, position, true, false);
			if (positionCtrl.wasCanceled())
			    BillingMain.getGlobals().getItems().removeLastPosition();
		}
		
		// Now there is a at least one existing position. In such case we 
		// open a select item controller for chosing it.  
		if (BillingMain.getGlobals().getItems().getLastNumber() > 0) {
			  SelectItemCtrl   oCtrl = new SelectItemCtrl(_frame, positions);
			  if(!oCtrl.wasCanceled()){
				  // The selected position is copied, so later edits on the invoice do not change
				  // the stored position.
				  position = oCtrl.getSelectedPosition().copy();
				  
				  // Now we add the selected and copied position into the
				  // actual invoice
				  position.setInterestPlusMinus(_invoice.getCustomer().isInterestPlus());
				  position.setInterest(_invoice.getCustomer().getInterest());
				  positionCtrl = new ItemCtrl(_frame, position, false, true);
				  if (!positionCtrl.wasCanceled()) {
					  // The item is added only if its edit dialog was confirmed.
					  _invoice.setNextItem(position);
					  setTableValue(false);
				  }
			  }
		}
		return;
	}

	//--------------------------------------------------------------------------
	/**
	 * Deletes the presented position from the actual invoice
	 * @return true, if was deleted
	 */

	private boolean deletePosition() {
	   boolean	bRet		= false;

	   // The selected row index is used as the item index, which relies on the table rows
	   // following the item list order.
	   int			iNr			= _dlg.tabPositions.getSelectedRow();
	   
	   if (iNr >= 0) {
		   _invoice.getItems().remove(iNr);
		   setTableValue(false);
		   bRet = true; 
	   }

	   return bRet;
	}

	//--------------------------------------------------------------------------
	/**
	 * Sets the OK, next, delete and edit buttons in dependency of actual invoice
	 */
	private void setButtons() {
		// OK needs at least one item unless the invoice is only viewed (then OK just closes), and
		// Next stops at _maxCount items, e.g. 13 items disables Next.
		_dlg.butDelete.setEnabled(_invoice.getItems().size() > 0 && _allowEdit);
		_dlg.butEdit.setEnabled(_invoice.getItems().size() > 0 && _allowEdit);
		_dlg.butOK.setEnabled(_invoice.getItems().size() > 0 || !_allowEdit);
		_dlg.butNext.setEnabled(_invoice.getItems().size() < _maxCount && _allowEdit);
	}
	
	//--------------------------------------------------------------------------
	/**
	 * Opens the dialog for the presented customer
	 */
	private void showDlgCustomer() {
	   CustomerCtrl   oCtrl;
	   Customer       customer = _invoice.getCustomer();
	   
		if (customer != null){
			oCtrl = new CustomerCtrl (_frame, customer, false);
		}
	}

	//--------------------------------------------------------------------------
	/**
	 * Opens the dialog for the presented position
	 */
	private void showDlgPosition() {
	   ItemCtrl     oCtrl;
	   Item 		 position = null;
	   
	   if (_dlg.tabPositions.getSelectedRow() > -1) {
	           // Editing changes the item in place; only the table is then refilled to show new
	           // amounts, so unsaved edits of the other fields stay.
	           position = _invoice.getItems().get(_dlg.tabPositions.getSelectedRow());
	           if (position != null) {
		      	      oCtrl = new ItemCtrl (_frame, position, false, true);
		      	      if (!oCtrl.wasCanceled()) setTableValue(false);	   
	         }
		   }
	}
	
	//--------------------------------------------------------------------------
	/**
	 * Main window opened event
	 * @param e		Parameter (n/a)
	 */
	public void windowOpened(WindowEvent e) {
		// On open the focus goes to OK, so Enter confirms.
		_dlg.butOK.requestFocus();
	}
	
	//--------------------------------------------------------------------------
	/**
	 * Returns object of the invoice
	 */
	public Invoice getInvoice() {
		return _invoice;
	}


}
