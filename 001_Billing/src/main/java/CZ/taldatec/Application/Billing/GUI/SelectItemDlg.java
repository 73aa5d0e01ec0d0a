/*
 * Builds a dialog with a sortable single-selection table in a fixed 600 by 300 scroll area and
 * three buttons: OK, New and Cancel. Because the table creates its own row sorter, view row
 * indexes can differ from model indexes once the user sorts. Code that reads the selected row must
 * therefore convert it through the table. No listeners are attached here; all behaviour comes
 * through the package-private fields.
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
 * Modal view for choosing an item of the price list from a table; SelectItemCtrl fills the table
 * and reads its package-private fields directly.
 */
public class SelectItemDlg extends JDialog {

    JPanel pnlMain = new JPanel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    /**
     * The fixed size is on the scroll pane, so the dialog keeps its packed size however many rows
     * the model has.
     */
    JScrollPane spTab = new JScrollPane();
    /**
     * The row sorter is created anew with every model, since SelectItemCtrl sorts through
     * getRowSorter after setModel.
     */
    JTable tabPositions = new JTable();
    JPanel pnlButtons = new JPanel();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    JButton butOK = new JButton();
    JButton butNew = new JButton();
    JButton butCancel = new JButton();

    public SelectItemDlg(Frame frame, String title, boolean modal) {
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
    public SelectItemDlg() {
        this(null, "", false);
    }

    void jbInit() throws Exception {

        butOK.setText("OK");
        butNew.setText("Nová");
        butCancel.setText("Storno");
        // With this flag on, every setModel replaces the sorter, so sort keys set on the old
        // sorter are lost and must be applied again after each new model.
        tabPositions.setAutoCreateRowSorter(true);
        tabPositions.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        spTab.setMinimumSize(new Dimension(600, 300));
        spTab.setPreferredSize(new Dimension(600, 300));
        spTab.setViewportView(tabPositions);

        pnlButtons.setLayout(gridBagLayout2);
        // The order is OK, New, Cancel, as in the other selection dialogs.
        pnlButtons.add(butOK, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 0));
        // A left inset of 10 separates New and Cancel from their neighbours, and an ipadx of 10
        // widens each button.
        pnlButtons.add(butNew, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 10, 0));
        pnlButtons.add(butCancel, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 10, 0));

        pnlMain.setLayout(gridBagLayout1);
        pnlMain.add(spTab, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 5, 0, 5), 0, 0));
        // Only the button row has weight x 1.0; the table area keeps its fixed size with weight 0.
        pnlMain.add(pnlButtons, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
                ,GridBagConstraints.SOUTH, GridBagConstraints.NONE, new Insets(10, 5, 10, 5), 0, 0));

        setResizable(false);
        getContentPane().add(pnlMain);
    }
}
