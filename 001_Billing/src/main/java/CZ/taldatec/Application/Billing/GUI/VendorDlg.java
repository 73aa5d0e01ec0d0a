/*
 * Builds a fixed-size Swing dialog of labelled input fields for vendor data, laid out on one grid.
 * Identification, address, contact and bank details fill the left half, VAT and invoice settings
 * fill the right half, and three wide text fields run under both. The constructor runs jbInit and
 * then pack, so the window size comes from the sizes set on the fields. Every component is a
 * package-private field, and no listeners are attached here. OK and Cancel only get their
 * captions, and all label texts are Czech literals.
 */
package CZ.taldatec.Application.Billing.GUI;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Dialog for editing the vendor data printed on invoices and bills; VendorCtrl reads and writes
 * the package-private fields directly.
 */
public class VendorDlg extends JDialog {

    /**
     * Outer panel. It holds pnlEdit above pnlButtons and is the only component added to the
     * content pane.
     */
    JPanel pnlMain = new JPanel();
    /**
     * There is one GridBagLayout per panel: gridBagLayout1 for pnlMain, gridBagLayout2 for pnlEdit
     * and gridBagLayout3 for pnlButtons. Each panel is given its own instance by setLayout in
     * jbInit.
     */
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    /**
     * Holds OK in grid column 0 and Cancel in column 1.
     */
    JPanel pnlButtons = new JPanel();
    JButton butCancel = new JButton();
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    JButton butOK = new JButton();
    /**
     * Grid of all labels and input fields. It has five columns: the left label and field in
     * columns 0 and 1, and the right label, field and percent sign in columns 2 to 4.
     */
    JPanel pnlEdit = new JPanel();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    /**
     * Each label sits in the grid column just left of the field it names, on the same row.
     */
    JLabel labICO = new JLabel();
    JLabel labDIC = new JLabel();
    JLabel labName = new JLabel();
    JLabel labAdr1 = new JLabel();
    JLabel labAdr2 = new JLabel();
    JLabel labPSC = new JLabel();
    JLabel labTel = new JLabel();
    JLabel labFax = new JLabel();
    JLabel labEmail = new JLabel();
    JLabel labWebAdr = new JLabel();
    JLabel labBanka = new JLabel();
    JLabel labCisloKonta = new JLabel();
    JLabel labIBAN = new JLabel();
    JLabel labSWIFT = new JLabel();
    JLabel labKS = new JLabel();
    JLabel labVATRateBasic = new JLabel();
    JLabel labVATRateLow = new JLabel();
    JLabel labVATRateExtraLow = new JLabel();
    /**
     * Percent signs placed in column 4 after the three VAT rate fields.
     */
    JLabel labProc = new JLabel();
    JLabel labProc2 = new JLabel();
    JLabel labProc3 = new JLabel();
    JLabel labInvoiceNumberType = new JLabel();
    JLabel labInvoiceNumberCode = new JLabel();
    JLabel labInvoiceNumberOffset = new JLabel();
    JLabel labKopie = new JLabel();
    JLabel labRegText = new JLabel();
    JLabel labPenale = new JLabel();
    JLabel labText = new JLabel();
    /**
     * The fields hold plain strings. Converting the VAT rates, numbering offset or copy count to
     * numbers is left to whatever code reads them.
     */
    JTextField tfICO = new JTextField();
    JTextField tfDIC = new JTextField();
    JTextField tfName = new JTextField();
    JTextField tfAdr1 = new JTextField();
    JTextField tfAdr2 = new JTextField();
    JTextField tfPSC = new JTextField();
    JTextField tfTel = new JTextField();
    JTextField tfFax = new JTextField();
    JTextField tfEmail = new JTextField();
    JTextField tfWebAdr = new JTextField();
    JTextField tfBanka = new JTextField();
    JTextField tfCisloKonta = new JTextField();
    JTextField tfIBAN = new JTextField();
    JTextField tfSWIFT = new JTextField();
    JTextField tfKS = new JTextField();
    /**
     * Sits alone on the top row of the right half, above the three rate fields.
     */
    JCheckBox chbUsingVAT = new JCheckBox();
    JTextField tfVATRateBasic = new JTextField();
    JTextField tfVATRateLow = new JTextField();
    JTextField tfVATRateExtraLow = new JTextField();
    /**
     * Index 0 is invoice format 0, index 1 format 1; VendorCtrl uses the index as the format.
     */
    JComboBox<String> cbInvoiceNumberType = new JComboBox<String>();
    JTextField tfInvoiceNumberCode = new JTextField();
    JTextField tfInvoiceNumberOffset = new JTextField();
    JTextField tfKopie = new JTextField();
    /**
     * Sits alone on the last row of the right half.
     */
    JCheckBox chPrintBorder = new JCheckBox();
    JTextField tfRegText = new JTextField();
    JTextField tfPenale = new JTextField();
    JTextField tfText = new JTextField();

    /**
     * The three invoice texts (up to 120 characters) get the long fields.
     */
    Dimension dimTFLong = new Dimension(500,21);
    /**
     * 250 pixels wide, used for the name, street, city, e-mail, web, bank and IBAN fields. All
     * four size constants are 21 pixels high.
     */
    Dimension dimTFText = new Dimension(250,21);
    /**
     * 150 pixels wide, used for the two identification numbers, phone, fax, account number, SWIFT
     * and the numbering combo box.
     */
    Dimension dimTFMiddle = new Dimension(150,21);
    /**
     * 80 pixels wide, used for the postcode, constant symbol, the three VAT rates, invoice code,
     * numbering offset and copy count.
     */
    Dimension dimTFShort = new Dimension(80,21);

    /**
     * Builds the dialog over the given owner frame, which may be null, with the given title and
     * modality. An exception from jbInit is caught and printed, so pack is skipped and the
     * constructor still returns the partly built dialog.
     */
    public VendorDlg(Frame frame, String title, boolean modal) {
        super(frame, title, modal);
        try {
            // jbInit must come before pack. pack measures the component tree, and jbInit adds that
            // tree to the content pane only as its last step.
            jbInit();
            pack();
        }
        catch(Exception ex) {
            // The exception is printed to standard error and not thrown on to the caller.
            ex.printStackTrace();
        }
    }

    /**
     * Dialog with no owner, an empty title and no modality.
     */
    public VendorDlg() {
        this(null, "", false);
    }

    /**
     * Builds the dialog in order: texts and combo items first, then field sizes, then grid
     * placement in pnlEdit, pnlButtons and pnlMain, and finally the content pane.
     */
    void jbInit() throws Exception {

        // Current grid row. It counts 0 to 14 down the left half, is reset to 0 for the right
        // half, and is set to 15 for the wide rows under both halves.
        int row = 0;

        // Only the captions are set here. Any action on these buttons has to be attached by other
        // code.
        butCancel.setText("Storno");
        butOK.setText("OK");

        // Every label text ends in " :". The VAT check box, the print-borders check box and the
        // percent labels do not follow this pattern.
        labICO.setText("IČ :");
        labDIC.setText("DIČ :");
        labName.setText("Jméno :");
        labAdr1.setText("Ulice :");
        labAdr2.setText("Město :");
        labPSC.setText("PSČ :");
        labTel.setText("Telefon :");
        labFax.setText("Fax :");
        labEmail.setText("E-mail :");
        labWebAdr.setText("Web :");
        labBanka.setText("Banka :");
        labCisloKonta.setText("Číslo účtu :");
        labIBAN.setText("IBAN :");
        labSWIFT.setText("SWIFT :");
        labKS.setText("Konstantní symbol :");
        chbUsingVAT.setText("Plátce DPH");
        labVATRateBasic.setText("Základní sazba DPH :");
        labVATRateLow.setText("Snížená sazba DPH :");
        labVATRateExtraLow.setText("Druhá snížená sazba DPH :");
        labProc.setText("%");
        labProc2.setText("%");
        labProc3.setText("%");
        labInvoiceNumberType.setText("Číslo faktury :");
        labInvoiceNumberCode.setText("Kód faktury :");
        labInvoiceNumberOffset.setText("Posun číslování faktur :");
        labKopie.setText("Počet kopií :");
        chPrintBorder.setText("Tisknout rámečky");
        labRegText.setText("Zápis v OR :");
        labPenale.setText("Penále :");
        labText.setText("Text na faktuře :");

        // JComboBox selects the first item added, so index 0 is selected when the dialog is built.
        // These two items are the only indexes the combo can report.
        cbInvoiceNumberType.addItem("rok / číslo");
        cbInvoiceNumberType.addItem("rok + kód / číslo");
        // The code is used only with the second format; VendorCtrl enables the field when that
        // format is chosen.
        tfInvoiceNumberCode.setEnabled(false);

        // Every field gets the same minimum and preferred size. GridBagLayout falls back to
        // minimum sizes when it has less than the preferred space, so the fields keep their width
        // even then. With fill NONE they never grow beyond it either.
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
        tfTel.setMinimumSize(dimTFMiddle);
        tfTel.setPreferredSize(dimTFMiddle);
        tfFax.setMinimumSize(dimTFMiddle);
        tfFax.setPreferredSize(dimTFMiddle);
        tfEmail.setMinimumSize(dimTFText);
        tfEmail.setPreferredSize(dimTFText);
        tfWebAdr.setMinimumSize(dimTFText);
        tfWebAdr.setPreferredSize(dimTFText);
        tfBanka.setMinimumSize(dimTFText);
        tfBanka.setPreferredSize(dimTFText);
        tfCisloKonta.setMinimumSize(dimTFMiddle);
        tfCisloKonta.setPreferredSize(dimTFMiddle);
        tfIBAN.setMinimumSize(dimTFText);
        tfIBAN.setPreferredSize(dimTFText);
        tfSWIFT.setMinimumSize(dimTFMiddle);
        tfSWIFT.setPreferredSize(dimTFMiddle);
        tfKS.setMinimumSize(dimTFShort);
        tfKS.setPreferredSize(dimTFShort);
        tfVATRateBasic.setMinimumSize(dimTFShort);
        tfVATRateBasic.setPreferredSize(dimTFShort);
        tfVATRateLow.setMinimumSize(dimTFShort);
        tfVATRateLow.setPreferredSize(dimTFShort);
        tfVATRateExtraLow.setMinimumSize(dimTFShort);
        tfVATRateExtraLow.setPreferredSize(dimTFShort);
        // The combo box takes the middle width, the same as the identification number fields.
        cbInvoiceNumberType.setMinimumSize(dimTFMiddle);
        cbInvoiceNumberType.setPreferredSize(dimTFMiddle);
        tfInvoiceNumberCode.setMinimumSize(dimTFShort);
        tfInvoiceNumberCode.setPreferredSize(dimTFShort);
        tfInvoiceNumberOffset.setMinimumSize(dimTFShort);
        tfInvoiceNumberOffset.setPreferredSize(dimTFShort);
        tfKopie.setMinimumSize(dimTFShort);
        tfKopie.setPreferredSize(dimTFShort);
        // The three wide fields are twice the width of a text field. Each spans four grid columns
        // under both halves.
        tfRegText.setMinimumSize(dimTFLong);
        tfRegText.setPreferredSize(dimTFLong);
        tfPenale.setMinimumSize(dimTFLong);
        tfPenale.setPreferredSize(dimTFLong);
        tfText.setMinimumSize(dimTFLong);
        tfText.setPreferredSize(dimTFLong);

        // Each add gives gridx, gridy, gridwidth, gridheight, weightx, weighty, anchor, fill,
        // insets, ipadx and ipady, in that order. Every cell anchors WEST with fill NONE, so
        // components keep their set sizes and line up on the left.
        pnlEdit.setLayout(gridBagLayout2);
        // Left half, columns 0 and 1: identification, address, contacts and bank.
        pnlEdit.add(labICO, new GridBagConstraints(0, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 5, 0, 0), 0, 0));
        // The first row of each half has a top inset of 10 instead of 5, which leaves a gap under
        // the dialog's top edge.
        pnlEdit.add(tfICO, new GridBagConstraints(1, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 5, 0, 0), 0, 0));
        // Each row++ moves the next label and field pair one grid row down. With 15 pairs the left
        // half takes rows 0 to 14.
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
        pnlEdit.add(labTel, new GridBagConstraints(0, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        pnlEdit.add(tfTel, new GridBagConstraints(1, row, 1, 1, 0.0, 0.0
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
        pnlEdit.add(labWebAdr, new GridBagConstraints(0, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        pnlEdit.add(tfWebAdr, new GridBagConstraints(1, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        row++;
        pnlEdit.add(labBanka, new GridBagConstraints(0, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        pnlEdit.add(tfBanka, new GridBagConstraints(1, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        row++;
        pnlEdit.add(labCisloKonta, new GridBagConstraints(0, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        pnlEdit.add(tfCisloKonta, new GridBagConstraints(1, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        row++;
        pnlEdit.add(labIBAN, new GridBagConstraints(0, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        pnlEdit.add(tfIBAN, new GridBagConstraints(1, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        row++;
        pnlEdit.add(labSWIFT, new GridBagConstraints(0, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        pnlEdit.add(tfSWIFT, new GridBagConstraints(1, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        row++;
        pnlEdit.add(labKS, new GridBagConstraints(0, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        // Constant symbol is the last left-half pair, on row 14.
        pnlEdit.add(tfKS, new GridBagConstraints(1, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));

        // Right half, columns 2 to 4: VAT and invoice settings.
        row = 0;
        // Gridwidth 3 stretches the check box across columns 2 to 4. The left inset of 20, used by
        // every right-half label, keeps this half apart from the left fields.
        pnlEdit.add(chbUsingVAT, new GridBagConstraints(2, row, 3, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 20, 0, 0), 0, 0));
        row++;
        // Right-half rows share grid rows with the left half, so each right-half row shares its
        // height with the matching left-half row: VAT basic rate with DIČ, and so on.
        pnlEdit.add(labVATRateBasic, new GridBagConstraints(2, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 20, 0, 0), 0, 0));
        pnlEdit.add(tfVATRateBasic, new GridBagConstraints(3, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        // Weightx 1.0 in column 4 gives that column any extra width pnlEdit receives. The right
        // inset of 5 closes the right edge of the grid.
        pnlEdit.add(labProc, new GridBagConstraints(4, row, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
        row++;
        pnlEdit.add(labVATRateLow, new GridBagConstraints(2, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 20, 0, 0), 0, 0));
        pnlEdit.add(tfVATRateLow, new GridBagConstraints(3, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        pnlEdit.add(labProc2, new GridBagConstraints(4, row, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
        row++;
        pnlEdit.add(labVATRateExtraLow, new GridBagConstraints(2, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 20, 0, 0), 0, 0));
        pnlEdit.add(tfVATRateExtraLow, new GridBagConstraints(3, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        pnlEdit.add(labProc3, new GridBagConstraints(4, row, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
        row++;
        pnlEdit.add(labInvoiceNumberType, new GridBagConstraints(2, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 20, 0, 0), 0, 0));
        // No percent sign follows the combo box, so it spans columns 3 and 4. The code, offset and
        // copies fields below do the same.
        pnlEdit.add(cbInvoiceNumberType, new GridBagConstraints(3, row, 2, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
        row++;
        // Row 5 of the right half. Its field starts disabled (see the comment above setEnabled).
        pnlEdit.add(labInvoiceNumberCode, new GridBagConstraints(2, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 20, 0, 0), 0, 0));
        pnlEdit.add(tfInvoiceNumberCode, new GridBagConstraints(3, row, 2, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
        row++;
        pnlEdit.add(labInvoiceNumberOffset, new GridBagConstraints(2, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 20, 0, 0), 0, 0));
        pnlEdit.add(tfInvoiceNumberOffset, new GridBagConstraints(3, row, 2, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
        row++;
        pnlEdit.add(labKopie, new GridBagConstraints(2, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 20, 0, 0), 0, 0));
        pnlEdit.add(tfKopie, new GridBagConstraints(3, row, 2, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
        row++;
        // Row 7 is the last right-half row, so that half ends at row 7, well above the left half's
        // row 14.
        pnlEdit.add(chPrintBorder, new GridBagConstraints(2, row, 3, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 20, 0, 0), 0, 0));

        // Rows below both halves (the left one ends at row 14): the long invoice texts.
        row = 15;
        // Top inset 15 sets the three wide rows apart from both halves above.
        pnlEdit.add(labRegText, new GridBagConstraints(0, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(15, 5, 0, 0), 0, 0));
        // Gridwidth 4 makes the field start in the left field column and reach under the right
        // half. Its 500-pixel width fixes how far it extends.
        pnlEdit.add(tfRegText, new GridBagConstraints(1, row, 4, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(15, 5, 0, 5), 0, 0));
        row++;
        pnlEdit.add(labPenale, new GridBagConstraints(0, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        // Same layout as the row above, with the normal top inset of 5.
        pnlEdit.add(tfPenale, new GridBagConstraints(1, row, 4, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
        row++;
        pnlEdit.add(labText, new GridBagConstraints(0, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        // Last row of pnlEdit, at row 17.
        pnlEdit.add(tfText, new GridBagConstraints(1, row, 4, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));

        // Cancel is 50 pixels to the right of OK. Neither button grows, since both use fill NONE.
        pnlButtons.setLayout(gridBagLayout3);
        pnlButtons.add(butOK, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        // Anchor EAST puts Cancel on the right side of its cell. The left inset of 50 makes the
        // gap between the two buttons.
        pnlButtons.add(butCancel, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 50, 0, 0), 0, 0));

        // Two rows: the edit grid on row 0 and the buttons on row 1.
        pnlMain.setLayout(gridBagLayout1);
        // Weight 0 and fill NONE keep the grid at its preferred size, centred in pnlMain.
        pnlMain.add(pnlEdit, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        // The buttons sit centred under the grid. Insets of 10 above and below separate them from
        // the fields and the window edge.
        pnlMain.add(pnlButtons, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
                ,GridBagConstraints.SOUTH, GridBagConstraints.NONE, new Insets(10, 5, 10, 5), 0, 0));
        // The window is not resizable, so it stays at the size pack computes from the fixed field
        // sizes.
        setResizable(false);
        // Adding pnlMain is the last step of jbInit, so pack in the constructor sees the finished
        // tree.
        getContentPane().add(pnlMain);
    }
}
