/*
 * Builds a dialog with one table in a fixed 600 by 300 scroll area and a centred OK button below
 * it. The table starts with an empty model and has no listeners of its own; other code sets the
 * model and handles OK through the package-private fields. Single selection allows only one row to
 * be picked at a time.
 */
package CZ.taldatec.Application.Billing.GUI;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

/**
 * Read-only overview with one table and an OK button; InvoiceListCtrl, ItemListCtrl and
 * SaleAmountCtrl fill the table and wire the button through the package-private fields.
 */
public class InvoiceListDlg extends JDialog {

    JPanel pnlMain = new JPanel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    /**
     * The scroll pane, not the table, carries the fixed size, so longer data scrolls instead of
     * enlarging the dialog.
     */
    JScrollPane spTab = new JScrollPane();
    /**
     * No row sorter: BillingMouseListener reads the model with the view row index.
     */
    JTable tabInvoiceList = new JTable();
    JPanel pnlButtons = new JPanel();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    JButton butOK = new JButton();

    public InvoiceListDlg(Frame frame, String title, boolean modal) {
        super(frame, title, modal);
        try {
            jbInit();
            pack();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * No owner, empty title, modeless.
     */
    public InvoiceListDlg() {
        this(null, "", false);
    }

    void jbInit() throws Exception {

        butOK.setText("OK");
        tabInvoiceList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        spTab.setMinimumSize(new Dimension(600, 300));
        spTab.setPreferredSize(new Dimension(600, 300));
        spTab.setViewportView(tabInvoiceList);

        pnlButtons.setLayout(gridBagLayout2);
        // An ipadx of 10 makes OK 10 pixels wider than its minimum width.
        pnlButtons.add(butOK, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 0));

        pnlMain.setLayout(gridBagLayout1);
        // Weight 0 and fill NONE keep the table area at its 600 by 300 preferred size.
        pnlMain.add(spTab, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 5, 0, 5), 0, 0));
        pnlMain.add(pnlButtons, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
                ,GridBagConstraints.SOUTH, GridBagConstraints.NONE, new Insets(10, 5, 10, 5), 0, 0));

        setResizable(false);
        getContentPane().add(pnlMain);
    }
}
