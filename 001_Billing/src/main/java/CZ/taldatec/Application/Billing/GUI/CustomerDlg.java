/*
 * Lays out a fixed-size form for one customer: a header label, a grid of labels and inputs in two
 * halves, and an OK and Cancel pair. The left half holds identity, address and contact fields in
 * columns 0 and 1. The right half holds payment terms and bank data in columns 2 to 4. Both halves
 * count rows from 0, so they sit side by side. No input has a listener here; filling, reading and
 * checking the fields happen outside this class through the package-private members. jbInit runs
 * once from the constructor, and pack then sizes the dialog from the sizes set on each input.
 */
package CZ.taldatec.Application.Billing.GUI;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Dialog for editing one customer; CustomerCtrl fills the combos and reads and writes the
 * package-private fields directly.
 */
public class CustomerDlg extends JDialog {

    /**
     * Root panel that stacks header, form and buttons in rows 0 to 2 of gridBagLayout1.
     */
    JPanel pnlMain = new JPanel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    GridLayout gridLayout2 = new GridLayout();
    /**
     * Holds only labHeader; with a single component the GridLayout gives the label the whole panel
     * width, which is what lets its CENTER alignment centre the text.
     */
    JPanel pnlHeader = new JPanel();
    JLabel labHeader = new JLabel();
    JPanel pnlButtons = new JPanel();
    JButton butCancel = new JButton();
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    JButton butOK = new JButton();
    /**
     * Form grid. Its row counter is reset for the right half, so a row index there names a line
     * shared by both halves.
     */
    JPanel pnlEdit = new JPanel();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    JLabel labNr = new JLabel();
    JLabel labICO = new JLabel();
    JLabel labDIC = new JLabel();
    JLabel labName = new JLabel();
    JLabel labAdr1 = new JLabel();
    JLabel labAdr2 = new JLabel();
    JLabel labPSC = new JLabel();
    JLabel labCountry = new JLabel();
    JLabel labPhone = new JLabel();
    JLabel labCellPhone = new JLabel();
    JLabel labFax = new JLabel();
    JLabel labEmail = new JLabel();
    JLabel labWebAdd = new JLabel();
    JLabel labPaymentType = new JLabel();
    JLabel labPaymentDays = new JLabel();
    JLabel labInterestPlus = new JLabel();
    JLabel labInterest = new JLabel();
    /**
     * Percent sign placed in column 4 beside tfInterest. It carries the only horizontal weight in
     * the form.
     */
    JLabel labProc = new JLabel();
    JLabel labBanka = new JLabel();
    JLabel labCisloKonta = new JLabel();
    JLabel labBLZ = new JLabel();
    JTextField tfNr = new JTextField();
    JTextField tfICO = new JTextField();
    JTextField tfDIC = new JTextField();
    JTextField tfName = new JTextField();
    JTextField tfAdr1 = new JTextField();
    JTextField tfAdr2 = new JTextField();
    JTextField tfPSC = new JTextField();
    /**
     * cbCountry, cbPaymentType, cbPaymentDays and cbInterestPlus start empty, and jbInit adds no
     * entries. Until items are added, getSelectedItem on them returns null.
     */
    JComboBox<String> cbCountry = new JComboBox<String>();
    JTextField tfPhone = new JTextField();
    JTextField tfCellPhone = new JTextField();
    JTextField tfFax = new JTextField();
    JTextField tfEmail = new JTextField();
    JTextField tfWebAdd = new JTextField();
    JComboBox<String> cbPaymentType = new JComboBox<String>();
    JComboBox<String> cbPaymentDays = new JComboBox<String>();
    JComboBox<String> cbInterestPlus = new JComboBox<String>();
    /**
     * Plain text field; nothing here limits it to numbers.
     */
    JTextField tfInterest = new JTextField();
    JTextField tfBanka = new JTextField();
    JTextField tfCisloKonta = new JTextField();
    JTextField tfBLZ = new JTextField();

    /**
     * Address and contact fields are wide, payment and bank fields middle, numbers and codes short.
     */
    Dimension dimTFText = new Dimension(250,21);
    /**
     * All three sizes share a height of 21, so every input row has the same height whatever its
     * width.
     */
    Dimension dimTFMiddle = new Dimension(150,21);
    Dimension dimTFShort = new Dimension(80,21);

    /**
     * Passes owner, title and modality to JDialog, then builds and packs. On an exception from
     * jbInit the trace is printed and pack is skipped.
     */
    public CustomerDlg(Frame frame, String title, boolean modal) {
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
     * No owner, empty title, modeless; jbInit and pack run the same way as in the main
     * constructor.
     */
    public CustomerDlg() {
        this(null, "", false);
    }

    /**
     * Sets texts first, then input sizes, then places every component, and adds pnlMain to the
     * content pane last. The pack call in the constructor depends on the preferred sizes set here.
     */
    void jbInit() throws Exception {

        // The y index of the current form line. It runs from 0 to 12 on the left, is set back to 0
        // for the right half and ends there at 6, so rows 7 to 12 have nothing in columns 2 to 4.
        int row = 0;

        // The controller replaces the header for an existing customer.
        labHeader.setFont(new java.awt.Font("Dialog", Font.BOLD, 16));
        labHeader.setHorizontalAlignment(SwingConstants.CENTER);
        labHeader.setText("Nový odběratel");
        butCancel.setText("Storno");
        butOK.setText("OK");

        labNr.setText("Číslo :");
        labICO.setText("IČ :");
        labDIC.setText("DIČ :");
        labName.setText("Jméno :");
        labAdr1.setText("Ulice :");
        labAdr2.setText("Město :");
        labPSC.setText("PSČ :");
        labCountry.setText("Země :");
        labPhone.setText("Telefon :");
        labCellPhone.setText("Mobil :");
        labFax.setText("Fax :");
        labEmail.setText("E-mail :");
        labWebAdd.setText("Web :");
        labPaymentType.setText("Způsob platby :");
        labPaymentDays.setText("Splatnost (dny) :");
        labInterestPlus.setText("Sleva / přirážka :");
        // The controller switches this text with the choice in cbInterestPlus.
        labInterest.setText("Sleva :");
        labProc.setText("%");
        labBanka.setText("Banka :");
        labCisloKonta.setText("Číslo účtu :");
        labBLZ.setText("BLZ :");

        // The number is shown only; the controller never reads it back.
        tfNr.setEditable(false);
        // Each input gets equal minimum and preferred sizes. With fill NONE, GridBagLayout shows
        // it at that width and does not shrink it below that width when space is short.
        tfNr.setMinimumSize(dimTFShort);
        tfNr.setPreferredSize(dimTFShort);
        tfICO.setMinimumSize(dimTFMiddle);
        tfICO.setPreferredSize(dimTFMiddle);
        tfDIC.setMinimumSize(dimTFMiddle);
        tfDIC.setPreferredSize(dimTFMiddle);
        tfName.setMinimumSize(dimTFText);
        tfName.setPreferredSize(dimTFText);
        tfAdr1.setMinimumSize(dimTFText);
        tfAdr1.setPreferredSize(dimTFText);
        tfAdr2.setMinimumSize(dimTFText);
        tfAdr2.setPreferredSize(dimTFText);
        tfPSC.setMinimumSize(dimTFShort);
        tfPSC.setPreferredSize(dimTFShort);
        cbCountry.setMinimumSize(dimTFShort);
        cbCountry.setPreferredSize(dimTFShort);
        tfPhone.setMinimumSize(dimTFMiddle);
        tfPhone.setPreferredSize(dimTFMiddle);
        tfCellPhone.setMinimumSize(dimTFMiddle);
        tfCellPhone.setPreferredSize(dimTFMiddle);
        tfFax.setMinimumSize(dimTFMiddle);
        tfFax.setPreferredSize(dimTFMiddle);
        tfEmail.setMinimumSize(dimTFText);
        tfEmail.setPreferredSize(dimTFText);
        tfWebAdd.setMinimumSize(dimTFText);
        tfWebAdd.setPreferredSize(dimTFText);
        cbPaymentType.setMinimumSize(dimTFMiddle);
        cbPaymentType.setPreferredSize(dimTFMiddle);
        cbPaymentDays.setMinimumSize(dimTFShort);
        cbPaymentDays.setPreferredSize(dimTFShort);
        cbInterestPlus.setMinimumSize(dimTFMiddle);
        cbInterestPlus.setPreferredSize(dimTFMiddle);
        tfInterest.setMinimumSize(dimTFShort);
        tfInterest.setPreferredSize(dimTFShort);
        tfBanka.setMinimumSize(dimTFMiddle);
        tfBanka.setPreferredSize(dimTFMiddle);
        tfCisloKonta.setMinimumSize(dimTFMiddle);
        tfCisloKonta.setPreferredSize(dimTFMiddle);
        tfBLZ.setMinimumSize(dimTFMiddle);
        tfBLZ.setPreferredSize(dimTFMiddle);

        // Header panel: one label in a GridLayout.
        pnlHeader.setLayout(gridLayout2);
        pnlHeader.add(labHeader, null);

        pnlEdit.setLayout(gridBagLayout2);
        // Left half, columns 0 and 1: number, address and contacts.
        pnlEdit.add(labNr, new GridBagConstraints(0, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 5, 0, 0), 0, 0));
        // Row 0 uses a top inset of 10 instead of 5 to separate the form from the header; the
        // right half does the same on its row 0.
        pnlEdit.add(tfNr, new GridBagConstraints(1, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 5, 0, 0), 0, 0));
        row++;
        // Every later row has a top inset of 5 and a left inset of 5 from the label column.
        pnlEdit.add(labICO, new GridBagConstraints(0, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        pnlEdit.add(tfICO, new GridBagConstraints(1, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        row++;
        pnlEdit.add(labDIC, new GridBagConstraints(0, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        pnlEdit.add(tfDIC, new GridBagConstraints(1, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        row++;
        pnlEdit.add(labName, new GridBagConstraints(0, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        pnlEdit.add(tfName, new GridBagConstraints(1, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        row++;
        pnlEdit.add(labAdr1, new GridBagConstraints(0, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        pnlEdit.add(tfAdr1, new GridBagConstraints(1, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        row++;
        pnlEdit.add(labAdr2, new GridBagConstraints(0, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        pnlEdit.add(tfAdr2, new GridBagConstraints(1, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        row++;
        pnlEdit.add(labPSC, new GridBagConstraints(0, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        pnlEdit.add(tfPSC, new GridBagConstraints(1, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        row++;
        pnlEdit.add(labCountry, new GridBagConstraints(0, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        pnlEdit.add(cbCountry, new GridBagConstraints(1, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        row++;
        pnlEdit.add(labPhone, new GridBagConstraints(0, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        pnlEdit.add(tfPhone, new GridBagConstraints(1, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        row++;
        pnlEdit.add(labCellPhone, new GridBagConstraints(0, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        pnlEdit.add(tfCellPhone, new GridBagConstraints(1, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        row++;
        pnlEdit.add(labFax, new GridBagConstraints(0, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        pnlEdit.add(tfFax, new GridBagConstraints(1, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        row++;
        pnlEdit.add(labEmail, new GridBagConstraints(0, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        pnlEdit.add(tfEmail, new GridBagConstraints(1, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        row++;
        pnlEdit.add(labWebAdd, new GridBagConstraints(0, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        pnlEdit.add(tfWebAdd, new GridBagConstraints(1, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));

        // Right half, columns 2 to 4: payment, then bank. BLZ is the last row, so hiding it
        // leaves no gap.
        row = 0;
        // Right-half labels use a left inset of 20, which keeps them apart from the wide inputs of
        // column 1.
        pnlEdit.add(labPaymentType, new GridBagConstraints(2, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 20, 0, 0), 0, 0));
        // Right-half inputs span columns 3 and 4 (grid width 2). The exception is tfInterest,
        // which takes column 3 alone so labProc fits beside it in column 4.
        pnlEdit.add(cbPaymentType, new GridBagConstraints(3, row, 2, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 5, 0, 5), 0, 0));
        row++;
        pnlEdit.add(labPaymentDays, new GridBagConstraints(2, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 20, 0, 0), 0, 0));
        pnlEdit.add(cbPaymentDays, new GridBagConstraints(3, row, 2, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
        row++;
        pnlEdit.add(labInterestPlus, new GridBagConstraints(2, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 20, 0, 0), 0, 0));
        pnlEdit.add(cbInterestPlus, new GridBagConstraints(3, row, 2, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
        row++;
        pnlEdit.add(labInterest, new GridBagConstraints(2, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 20, 0, 0), 0, 0));
        // Grid width 1 here, unlike the other right-half inputs, leaves column 4 free for the
        // percent sign.
        pnlEdit.add(tfInterest, new GridBagConstraints(3, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        // Weight x 1.0 is the only horizontal weight in pnlEdit, so any width the panel gets
        // beyond its needs goes to column 4, after the percent sign.
        pnlEdit.add(labProc, new GridBagConstraints(4, row, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
        row++;
        // Bank data fills rows 4 to 6 of the right half, below the payment terms.
        pnlEdit.add(labBanka, new GridBagConstraints(2, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 20, 0, 0), 0, 0));
        pnlEdit.add(tfBanka, new GridBagConstraints(3, row, 2, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
        row++;
        pnlEdit.add(labCisloKonta, new GridBagConstraints(2, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 20, 0, 0), 0, 0));
        pnlEdit.add(tfCisloKonta, new GridBagConstraints(3, row, 2, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
        row++;
        pnlEdit.add(labBLZ, new GridBagConstraints(2, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 20, 0, 0), 0, 0));
        pnlEdit.add(tfBLZ, new GridBagConstraints(3, row, 2, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));

        // OK goes in column 0 and Cancel in column 1, with a 50 pixel inset between them.
        pnlButtons.setLayout(gridBagLayout3);
        pnlButtons.add(butOK, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        pnlButtons.add(butCancel, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 50, 0, 0), 0, 0));

        // Header and form have weight 0; only the button row has weight x 1.0, and with fill NONE
        // each panel keeps its preferred size.
        pnlMain.setLayout(gridBagLayout1);
        pnlMain.add(pnlHeader, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(10, 5, 0, 5), 0, 0));
        pnlMain.add(pnlEdit, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        pnlMain.add(pnlButtons, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
                ,GridBagConstraints.SOUTH, GridBagConstraints.NONE, new Insets(10, 5, 10, 5), 0, 0));
        // Not resizable, so the packed size built from the fixed input widths stays final.
        setResizable(false);
        getContentPane().add(pnlMain);
    }
}
