package CZ.taldatec.Application.Billing.GUI;

import CZ.taldatec.Application.Billing.BillingFrame;
import CZ.taldatec.Application.Billing.BillingGlobals;
import CZ.taldatec.Application.Billing.BillingMain;
import CZ.taldatec.Application.Billing.Data.Item;
import CZ.taldatec.Application.Billing.Data.ItemList;
import CZ.taldatec.Application.Billing.Tools.BillingMouseListener;
import CZ.taldatec.Application.Billing.Tools.BillingTableModel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.PropertyResourceBundle;

import javax.swing.JFrame;

/**
 * Controller for the overview of the price list; shows all items of the globals in the table of
 * InvoiceListDlg and closes on OK.
 */
public class ItemListCtrl extends DialogsCtrl implements ActionListener{

    InvoiceListDlg _dlg = null;
    BillingTableModel _tabModel = null;
    JFrame _frame = null;

    public ItemListCtrl(JFrame frame) {
        _dlg = new InvoiceListDlg(frame, BillingGlobals.TITLE, true);
        _dlgGeneral = _dlg;
        _frame = frame;

        // Listeners and data come first, because showDlg on this modal dialog returns only after
        // it closes.
        initListener();
        setDlgValues(false);
        showDlg();
    }

    private void initListener() {
        _dlg.butOK.addActionListener(this);
        _dlg.addWindowListener(this);
        // A double click opens the item through BillingMouseListener, which calls setDlgValues
        // afterwards; the owner must be a BillingFrame for the cast.
        _dlg.tabInvoiceList.addMouseListener(new BillingMouseListener((BillingFrame) _frame, _dlg.tabInvoiceList, BillingMain.getGlobals().getItems(), this));
    }

    /**
     * Handle events of the OK button.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource().equals(_dlg.butOK)) {
            exitDlg();
        }
    }

    @Override
    public void setDlgValues(boolean bNew) {
        PropertyResourceBundle rb = BillingMain.getGlobals().getBundle();
        String[] columnNames = {rb.getString("BIL0176"),
                                rb.getString("BIL0196"),
                                rb.getString("BIL0197"),
                                rb.getString("BIL0061"),
                                rb.getString("BIL0111")};
        Item pos = null;
        ItemList positions = BillingMain.getGlobals().getItems();
        // Row n is list index n, since the mouse listener reads the item by the row index.
        Object[][] data = new Object[positions.size()][5];
        for (int i = 0; i < positions.size(); i++) {
            // The cast requires that the list holds only Item objects.
            pos = (Item) positions.get(i);

            data[i][0] = pos.getText();
            data[i][1] = pos.getMeasurements();
            data[i][2] = pos.getPricePerPiece();
            data[i][3] = pos.getVatPercent();
            data[i][4] = pos.getPricePerPieceVat(false);
        }

        _tabModel = new BillingTableModel(data, columnNames);
        _dlg.tabInvoiceList.setModel(_tabModel);
    }
}
