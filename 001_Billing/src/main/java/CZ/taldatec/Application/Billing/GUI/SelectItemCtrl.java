/*
 * Runs a dialog that lists every item of the global item list in a table sorted by its first
 * column and lets the user pick one or add a new one. The constructor fills the table, attaches
 * the listeners and only then shows the dialog, and the caller reads the choice afterwards through
 * getSelectedPosition. OK maps the selected view row back to a model row and takes that item from
 * the global list. Cancel sets the inherited cancel flag, and New opens an item editor and
 * rebuilds the table when the edit is kept.
 */
package CZ.taldatec.Application.Billing.GUI;

import CZ.taldatec.Application.Billing.BillingMain;
import CZ.taldatec.Application.Billing.Data.Item;
import CZ.taldatec.Application.Billing.Data.ItemList;
import CZ.taldatec.Application.Billing.Tools.BillingTableModel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.PropertyResourceBundle;

import javax.swing.JFrame;

/**
 * Třída řídí všechny operace spojené s výběrem položky
 */
public class SelectItemCtrl extends DialogsCtrl implements ActionListener
{
	SelectItemDlg _dlg = null;
	ItemList _positions = null;
	JFrame _frame = null;
	/**
	 * Stays null unless OK is pressed with a row selected, so callers must check for null.
	 */
	Item _selectedPosition = null;
	BillingTableModel _tabModel = null;
		
	/**
	 * Konstruktor
	 */
	public SelectItemCtrl(JFrame oFrame, ItemList positions)
	{
		super();
		_dlg = new SelectItemDlg(oFrame, "Fakturace 2015", true);
		_dlgGeneral = _dlg;
		_positions = positions;
		_frame = oFrame;
		
		this.setDlgValues();			
		this.initListener();
		this.showDlg();
	}
	
    /**
     * Inicializace listeners
     */
    private void initListener()
    {
        _dlg.butOK.addActionListener(this);
        _dlg.butCancel.addActionListener(this);
        _dlg.butNew.addActionListener(this);
        _dlg.addWindowListener(this); 
    }

	/**
	 * Obsluha hlavního okna dialogu
	 */
    public void actionPerformed(ActionEvent e) 
    {
    	if (e.getSource().equals(_dlg.butOK)) 
    	{
    		// With no row selected getSelectedRow gives -1: OK then chooses nothing, the same as
    		// Cancel.
    		if (_dlg.tabPositions.getSelectedRow() < 0)
    			_cancel = true;
    		else
    		{
    			// The view row is mapped through the sorter because the table is sorted by column 0,
    			// so view and model indexes differ.
    			int sel = _dlg.tabPositions.getRowSorter().convertRowIndexToModel(_dlg.tabPositions.getSelectedRow());
    			// The model row equals the index in the global list because setDlgValues builds
    			// row i from item i of that same list.
    			_selectedPosition = BillingMain.getGlobals().getItems().getPosition(sel);
    		}
    		exitDlg();
    	}
    	else if (e.getSource().equals(_dlg.butCancel)) 
    	{
    		_cancel = true;
    		exitDlg();
    	}
    	else if (e.getSource().equals(_dlg.butNew))
    	{
    		newPosition();
    	}
	}

	/**
	 * Vrací vybranou položku
	 */
	public Item getSelectedPosition()
	{
		return _selectedPosition;
	}

    /**
     * Naplnění tabulky jednotlivými položkami
     * 
     */
    private void setDlgValues()
    {
    	PropertyResourceBundle rb = BillingMain.getGlobals().getBundle();
    	String[] col = {rb.getString("BIL0176"),
    			        rb.getString("BIL0196"),
    			        rb.getString("BIL0197"),
    			        rb.getString("BIL0061"),
    			        rb.getString("BIL0111")
    	};

        Item pos = null;
        int j = 0;

		ItemList positions = BillingMain.getGlobals().getItems();

       	// Rows are rebuilt from scratch on each call, and an empty list gives a table with no
       	// rows; row i holds item i's text, measurements, unit price, VAT percent and unit price
       	// with VAT, and j always equals i.
       	Object[][] data = new Object[positions.size()][5];
        for (int i = 0; i < positions.size(); i++)
        {
  			pos = (Item) positions.get(i);	
            data[j][0] = pos.getText();
            data[j][1] = pos.getMeasurements();
            data[j][2] = pos.getPricePerPiece();
            data[j][3] = pos.getVatPercent();
            data[j][4] = pos.getPricePerPieceVat(false);
            j++;
        }
      
        _tabModel = new BillingTableModel(data, col);
        _dlg.tabPositions.setModel(_tabModel);
        // Sorting by the text column makes view order differ from list order, hence the index
        // conversion in actionPerformed.
        _dlg.tabPositions.getRowSorter().toggleSortOrder(0); // Setřídit
        
        _dlg.butCancel.setText(rb.getString("BIL0102"));
        _dlg.butNew.setText(rb.getString("BIL0198"));
    }

    /**
     * Okno s položkou
     */
    private void newPosition()
    {   
        // The new item is put into the global list before it is edited, which is why a cancelled
        // edit is undone with removeLastPosition.
        Item position = BillingMain.getGlobals().getItems().newPosition();
        ItemCtrl oCtrlPol = new ItemCtrl(_frame, position, true, false);
        if (oCtrlPol.wasCanceled())
            BillingMain.getGlobals().getItems().removeLastPosition();
        else
    	    setDlgValues();
    }
}
