/*
 * Shows every invoice from the global invoice list as a table in a modal dialog whose only button,
 * OK, closes it. The constructor builds the dialog, registers itself for the OK button and window
 * events, attaches a mouse listener to the table, and fills the table model. Only after that does
 * it call showDlg, so the rows are in place before the dialog appears.
 */
package CZ.taldatec.Application.Billing.GUI;

import CZ.taldatec.Application.Billing.BillingFrame;
import CZ.taldatec.Application.Billing.BillingMain;
import CZ.taldatec.Application.Billing.Data.Invoice;
import CZ.taldatec.Application.Billing.Data.InvoiceList;
import CZ.taldatec.Application.Billing.Tools.BillingMouseListener;
import CZ.taldatec.Application.Billing.Tools.BillingTableModel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

public class InvoiceListCtrl extends DialogsCtrl implements ActionListener{

    InvoiceListDlg _dlg = null;
    BillingTableModel _tabModel = null;
    JFrame _frame = null;

    public InvoiceListCtrl(JFrame frame) {
        _dlg = new InvoiceListDlg(frame, "Fakturace 2010 Mini", true);
        _dlgGeneral = _dlg;
        _frame = frame;

        initListener();
        setDlgValues(false);
        showDlg();
    }

    private void initListener() {
        _dlg.butOK.addActionListener(this);
        _dlg.addWindowListener(this);
        // The frame is cast to BillingFrame here, so the constructor must be given a BillingFrame
        // or it throws ClassCastException.
        _dlg.tabInvoiceList.addMouseListener(new BillingMouseListener((BillingFrame) _frame, _dlg.tabInvoiceList));
    }

    /**
     * Handle events of the OK button.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource().equals(_dlg.butOK)) {
            exitDlg();
        }
    }

    /**
     * Ignores bNew and rebuilds the model from scratch. Each invoice becomes one five-column row,
     * in list order: the formatted number, the customer name, the due date as text, the total
     * price and the raw invoice number. An empty list gives a table with headers and no rows.
     */
    @Override
    public void setDlgValues(boolean bNew) {
        String[]  columnNames = {"Faktura číslo","Odběratel","Splatnost","Celková částka","Int. číslo"};
        int j = 0;
        Invoice inv = null;
        InvoiceList invoices = BillingMain.getGlobals().getInvoices();
        // The row count comes from the list size and j advances once per invoice, so every row is
        // filled and none is left null.
        Object[][] data = new Object[invoices.size()][5];
        for (int idx = 0; idx < invoices.size(); idx++) {
            inv = (Invoice) invoices.get(idx);

            data[j][0] = inv.invoiceNumberFormatted();
            data[j][1] = inv.getCustomer().getName();
            data[j][2] = inv.dateFinalToString(false);
            data[j][3] = inv.getPriceTotal();
            data[j][4] = inv.getInvoiceNumber();
            j++;
        }

        _tabModel = new BillingTableModel(data, columnNames);
        _dlg.tabInvoiceList.setModel(_tabModel);
    }
}
