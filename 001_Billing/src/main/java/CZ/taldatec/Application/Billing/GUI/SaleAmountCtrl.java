/*
 * Opens a modal InvoiceListDlg and fills its table with thirteen rows: one for each month of the
 * current year and a year total. Each row holds the invoice sum, the bill sum and their combined
 * total, formatted as currency. The constructor wires OK and the window listener, fills the data
 * with setDlgValues and only then calls showDlg, so the table is complete before the modal dialog
 * blocks. OK leads to exitDlg.
 */
package CZ.taldatec.Application.Billing.GUI;

import CZ.taldatec.Application.Billing.BillingGlobals;
import CZ.taldatec.Application.Billing.BillingMain;
import CZ.taldatec.Application.Billing.Data.BillList;
import CZ.taldatec.Application.Billing.Data.InvoiceList;
import CZ.taldatec.Application.Billing.Tools.BillingFormatter;
import CZ.taldatec.Application.Billing.Tools.BillingTableModel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

/**
 * Controller for the sales overview: invoice and bill totals of the current year per month of
 * issue, shown in the table of InvoiceListDlg; closes on OK.
 */
public class SaleAmountCtrl extends DialogsCtrl implements ActionListener{

    InvoiceListDlg _dlg = null;
    BillingTableModel _tabModel = null;

    public SaleAmountCtrl(JFrame frame) {
        _dlg = new InvoiceListDlg(frame, BillingGlobals.TITLE, true);
        // The inherited field gets the same dialog before showDlg and exitDlg are called.
        _dlgGeneral = _dlg;

        initListener();
        setDlgValues(false);
        showDlg();
    }

    private void initListener() {
        _dlg.butOK.addActionListener(this);
        _dlg.addWindowListener(this);
    }

    /**
     * Handle events of the OK button.
     */
    public void actionPerformed(ActionEvent e) {
        // Only OK is wired here, so every other source is ignored.
        if (e.getSource().equals(_dlg.butOK)) {
            exitDlg();
        }
    }

    @Override
    public void setDlgValues(boolean bNew) {
        String[] columnNames = {"Měsíc","Faktury","Stvrzenky","Celkem"};
        String year = BillingMain.getYearString();
        InvoiceList invoices = BillingMain.getGlobals().getInvoices();
        BillList bills = BillingMain.getGlobals().getBills();
        // Running sums for the total row. They add the raw doubles, not the formatted text, so
        // each cell is rounded once; for example, months of 100.5 and 200.25 give 300.75,
        // formatted once.
        double invoiceSum = 0, billSum = 0;
        // Twelve month rows and the year total; the lists take the month as unpadded text, "1"
        // to "12".
        Object[][] data = new Object[13][4];
        // Subtracting 1 from the month maps months 1 to 12 onto rows 0 to 11, leaving row 12 for
        // the total.
        for (int month = 1; month <= 12; month++) {
            double invoiceTotal = invoices.getTotalPerMonth("" + month, year);
            double billTotal = bills.getTotalPerMonth("" + month, year);

            data[month - 1][0] = month + " / " + year;
            data[month - 1][1] = BillingFormatter.formatCurrencyAmount(invoiceTotal);
            data[month - 1][2] = BillingFormatter.formatCurrencyAmount(billTotal);
            // The combined column adds the two raw monthly values before formatting.
            data[month - 1][3] = BillingFormatter.formatCurrencyAmount(invoiceTotal + billTotal);
            invoiceSum += invoiceTotal;
            billSum += billTotal;
        }
        // The total row uses the same year string as every month row.
        data[12][0] = "Celkem " + year;
        data[12][1] = BillingFormatter.formatCurrencyAmount(invoiceSum);
        data[12][2] = BillingFormatter.formatCurrencyAmount(billSum);
        data[12][3] = BillingFormatter.formatCurrencyAmount(invoiceSum + billSum);

        _tabModel = new BillingTableModel(data, columnNames);
        _dlg.tabInvoiceList.setModel(_tabModel);
    }
}
