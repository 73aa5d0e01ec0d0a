/*
 * Builds the fixed-size form for one invoice item. Every label, field, combo and button is a
 * package-private field, so ItemCtrl can fill, read, enable and listen to them directly, while
 * this class only sets texts from the resource bundle, sizes and layout. The constructor runs
 * jbInit and then pack, so the window takes the preferred sizes set there. The main panel stacks a
 * header, an edit grid and a button row; the edit grid puts captions in column 0, inputs in column
 * 1 and currency or percent signs in column 2, each on the row of the input it belongs to. Both
 * combo boxes are left empty here and receive their entries from ItemCtrl.
 */
package CZ.taldatec.Application.Billing.GUI;

import CZ.taldatec.Application.Billing.BillingMain;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.util.PropertyResourceBundle;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Dialog for editing one item (position) of Invoice
 */
public  class  ItemDlg extends JDialog{

    /**
     * Components are created at field initialisation, before jbInit configures and places them,
     * and ItemCtrl reaches them through these names.
     */
    JPanel pnlMain = new JPanel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    GridLayout gridLayout2 = new GridLayout();
    JPanel pnlHeader = new JPanel();
    JLabel labHeader = new JLabel();
    JPanel pnlButtons = new JPanel();
    JButton butCancel = new JButton();
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    JButton butOK = new JButton();
    JPanel pnlEdit = new JPanel();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    JLabel labText = new JLabel();
    JLabel labCenaKusBDPH = new JLabel();
    JLabel labCenaDPH = new JLabel();
    JLabel labDPHProc = new JLabel();
    JLabel labJednotky = new JLabel();
    /**
     * ItemCtrl swaps this caption between two bundle texts depending on the cbInterestPlusMinus
     * selection.
     */
    JLabel labInterest = new JLabel();
    JTextField tfText = new JTextField();
    JTextField tfCenaKusBDPH = new JTextField();
    /**
     * Holds the price including VAT; ItemCtrl disables it and only displays the Item's value
     * there.
     */
    JTextField tfCenaDPH = new JTextField();
    JTextField tfJednotky = new JTextField();
    JTextField tfInterest = new JTextField();
    /**
     * labKC and labKC2 show the currency text beside the two price fields; labProc and labProc2
     * show percent signs beside the VAT combo and the interest field.
     */
    JLabel labKC = new JLabel();
    JLabel labKC2 = new JLabel();
    JLabel labProc = new JLabel();
    JLabel labProc2 = new JLabel();
    JLabel labPocet = new JLabel();
    JTextField tfPocet = new JTextField();
    /**
     * The selected index of this combo, not its text, decides which VAT rate ItemCtrl saves.
     */
    JComboBox cbDPH = new JComboBox();
    JLabel labSerial = new JLabel();
    JLabel labGuarantee = new JLabel();
    JLabel labSaleCode = new JLabel();
    JTextField tfSerial = new JTextField();
    JTextField tfGuarantee = new JTextField();
    JTextField tfSaleCode = new JTextField();
    JLabel labInterestPlusMinus = new JLabel();
    JComboBox cbInterestPlusMinus = new JComboBox();
    JLabel labVATTransmit = new JLabel();
    JCheckBox chbVATTransmit = new JCheckBox();

    /**
     * Two shared sizes: 300 by 21 pixels for free-text fields and 80 by 21 for numbers and short
     * codes, applied as minimum, preferred and mostly maximum size.
     */
    Dimension dimTFText = new Dimension(300,21);
    Dimension dimTFShort = new Dimension(80,21);

    /**
     * If jbInit throws, the stack trace is printed and pack is skipped, so the dialog is still
     * returned but may be only partly built and unsized.
     */
    public ItemDlg(Frame frame, String title, boolean modal) {
        super(frame, title, modal);
        try  {
            jbInit();
            pack();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Creates an ownerless, untitled, non-modal instance; jbInit still reads its texts from the
     * bundle in BillingMain's globals.
     */
    public ItemDlg() {
        this(null, "", false);
    }

    /**
     * Inicialization
     *
     * @throws Exception
     */
    void jbInit() throws Exception {

        // row counts grid rows in pnlEdit; it is reset for each column pass so that a caption, its
        // input and its sign share the same row number.
        int row = 0;

        // Every visible text except "OK", "%" and the title comes from this bundle; a missing key
        // makes getString throw MissingResourceException, which the constructor's catch absorbs
        // after the earlier texts are already set.
        PropertyResourceBundle rb = BillingMain.getGlobals().getBundle();

        // The header is bold 16-point and centred; the centring shows because the label fills its
        // panel.
        labHeader.setFont(new java.awt.Font("Dialog", Font.BOLD, 16));
        labHeader.setHorizontalAlignment(SwingConstants.CENTER);
        labHeader.setText(rb.getString("BIL0176"));
        butCancel.setText(rb.getString("BIL0102"));
        butOK.setText("OK");
        labText.setText(rb.getString("BIL0177"));
        labCenaKusBDPH.setText(rb.getString("BIL0178"));
        labCenaDPH.setText(rb.getString("BIL0179"));
        labDPHProc.setToolTipText("");
        labDPHProc.setText(rb.getString("BIL0180"));
        labJednotky.setToolTipText("");
        labJednotky.setText(rb.getString("BIL0181"));

        // GridBagLayout sizes each component from its preferred size, falling back to the minimum
        // when space is short, and ignores the maximum, so with fill NONE this field shows at 300
        // by 21.
        tfText.setMaximumSize(dimTFText);
        tfText.setMinimumSize(dimTFText);
        tfText.setPreferredSize(dimTFText);
        tfText.setToolTipText(rb.getString("BIL0182"));

        tfCenaKusBDPH.setMaximumSize(dimTFShort);
        tfCenaKusBDPH.setMinimumSize(dimTFShort);
        tfCenaKusBDPH.setPreferredSize(dimTFShort);
        tfCenaKusBDPH.setToolTipText(rb.getString("BIL0183"));

        tfCenaDPH.setMaximumSize(dimTFShort);
        tfCenaDPH.setMinimumSize(dimTFShort);
        tfCenaDPH.setPreferredSize(dimTFShort);
        tfCenaDPH.setToolTipText(rb.getString("BIL0184"));

        tfJednotky.setMaximumSize(dimTFShort);
        tfJednotky.setMinimumSize(dimTFShort);
        tfJednotky.setPreferredSize(dimTFShort);
        tfJednotky.setToolTipText(rb.getString("BIL0185"));

        labInterestPlusMinus.setText(rb.getString("BIL0268"));
        // This combo gets minimum and maximum but no preferred size, so its preferred width comes
        // from its entries.
        cbInterestPlusMinus.setMaximumSize(dimTFShort);
        cbInterestPlusMinus.setMinimumSize(dimTFShort);
        cbInterestPlusMinus.setToolTipText(rb.getString("BIL0269"));

        labInterest.setText(rb.getString("BIL0186"));
        tfInterest.setMaximumSize(dimTFShort);
        tfInterest.setMinimumSize(dimTFShort);
        tfInterest.setPreferredSize(dimTFShort);
        tfInterest.setToolTipText(rb.getString("BIL0187"));

        labKC.setToolTipText("");
        labKC.setText(rb.getString("BIL_Currency"));

        labKC2.setText(rb.getString("BIL_Currency"));

        labProc.setToolTipText("");
        labProc.setText("%");
        labProc2.setText("%");

        labPocet.setText(rb.getString("BIL0188"));
        tfPocet.setMaximumSize(dimTFShort);
        tfPocet.setMinimumSize(dimTFShort);
        tfPocet.setPreferredSize(dimTFShort);
        tfPocet.setToolTipText(rb.getString("BIL0189"));

        // Fixing the preferred size keeps the VAT combo at the short width whatever rate texts
        // ItemCtrl adds.
        cbDPH.setMinimumSize(dimTFShort);
        cbDPH.setPreferredSize(dimTFShort);

        labSerial.setText(rb.getString("BIL0190"));
        tfSerial.setMaximumSize(dimTFText);
        tfSerial.setMinimumSize(dimTFText);
        tfSerial.setPreferredSize(dimTFText);
        tfSerial.setToolTipText(rb.getString("BIL0191"));

        labGuarantee.setText(rb.getString("BIL0192"));
        tfGuarantee.setMaximumSize(dimTFText);
        tfGuarantee.setMinimumSize(dimTFText);
        tfGuarantee.setPreferredSize(dimTFText);
        tfGuarantee.setToolTipText(rb.getString("BIL0193"));

        labSaleCode.setText(rb.getString("BIL0194"));
        tfSaleCode.setMaximumSize(dimTFShort);
        tfSaleCode.setMinimumSize(dimTFShort);
        tfSaleCode.setPreferredSize(dimTFShort);
        tfSaleCode.setToolTipText(rb.getString("BIL0195"));

        labVATTransmit.setText(rb.getString("BIL0280"));
        // The checkbox is given the short-field size so it lines up with the other short inputs in
        // column 1.
        chbVATTransmit.setMinimumSize(dimTFShort);
        chbVATTransmit.setPreferredSize(dimTFShort);
        chbVATTransmit.setToolTipText(rb.getString("BIL0281"));

        // A GridLayout holding a single component lets the header label fill the whole header
        // panel.
        pnlHeader.setLayout(gridLayout2);
        pnlHeader.add(labHeader, null);

        pnlEdit.setLayout(gridBagLayout2);
        // Caption pass in column 0, anchored west: rows 0 to 11 hold text, unit price, price with
        // VAT, VAT rate, quantity, units, plus/minus, interest, serial, guarantee, sale code and
        // VAT transmit; only row 0 has a top inset of 10.
        pnlEdit.add(labText, new GridBagConstraints(0, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 5, 0, 0), 0, 0));
        row++;
        pnlEdit.add(labCenaKusBDPH, new GridBagConstraints(0, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        row++;
        pnlEdit.add(labCenaDPH, new GridBagConstraints(0, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        row++;
        pnlEdit.add(labDPHProc, new GridBagConstraints(0, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        row++;
        pnlEdit.add(labPocet, new GridBagConstraints(0, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        row++;
        pnlEdit.add(labJednotky, new GridBagConstraints(0, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        row++;
        pnlEdit.add(labInterestPlusMinus, new GridBagConstraints(0, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        row++;
        pnlEdit.add(labInterest, new GridBagConstraints(0, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        row++;
        pnlEdit.add(labSerial, new GridBagConstraints(0, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        row++;
        pnlEdit.add(labGuarantee, new GridBagConstraints(0, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        row++;
        pnlEdit.add(labSaleCode, new GridBagConstraints(0, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        row++;
        pnlEdit.add(labVATTransmit, new GridBagConstraints(0, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));

        // Input pass: row restarts at 0 so each input lands beside its caption; a new line must be
        // added at the same position in both passes, or captions and inputs drift apart.
        row = 0;
        // The text field spans three columns, reaching past the sign column, and carries the
        // horizontal weight of this grid.
        pnlEdit.add(tfText, new GridBagConstraints(1, row, 3, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 5, 0, 5), 0, 0));
        row++;
        pnlEdit.add(tfCenaKusBDPH, new GridBagConstraints(1, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        row++;
        pnlEdit.add(tfCenaDPH, new GridBagConstraints(1, row, 3, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        row++;
        pnlEdit.add(cbDPH, new GridBagConstraints(1, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        row++;
        pnlEdit.add(tfPocet, new GridBagConstraints(1, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        row++;
        pnlEdit.add(tfJednotky, new GridBagConstraints(1, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        row++;
        pnlEdit.add(cbInterestPlusMinus, new GridBagConstraints(1, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        row++;
        pnlEdit.add(tfInterest, new GridBagConstraints(1, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        row++;
        pnlEdit.add(tfSerial, new GridBagConstraints(1, row, 3, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        row++;
        pnlEdit.add(tfGuarantee, new GridBagConstraints(1, row, 3, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        row++;
        pnlEdit.add(tfSaleCode, new GridBagConstraints(1, row, 3, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        row++;
        pnlEdit.add(chbVATTransmit, new GridBagConstraints(1, row, 3, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));

        // Sign pass starting at row 1: labKC sits beside the unit price, labKC2 on row 2 beside
        // the VAT-inclusive price, and labProc on row 3 beside cbDPH.
        row = 1;
        pnlEdit.add(labKC, new GridBagConstraints(2, row, 3, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        row++;
        pnlEdit.add(labKC2, new GridBagConstraints(2, row, 2, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        row++;
        pnlEdit.add(labProc, new GridBagConstraints(2, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        // Four increments move from row 3 to row 7, the interest row, so labProc2 sits beside
        // tfInterest; rows 4 to 6 get no sign.
        row++;
        row++;
        row++;
        row++;
        pnlEdit.add(labProc2, new GridBagConstraints(2, row, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));

        // Button row: OK in column 0 and Cancel in column 1, with a 50-pixel left inset as the gap
        // between them.
        pnlButtons.setLayout(gridBagLayout3);
        pnlButtons.add(butOK, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        pnlButtons.add(butCancel, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 50, 0, 0), 0, 0));

        // Main grid: header on row 0 and buttons on row 2 each span two columns, the edit grid
        // sits alone on row 1, and the buttons get 10 pixels above and below.
        pnlMain.setLayout(gridBagLayout1);
        pnlMain.add(pnlHeader, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
                ,GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        pnlMain.add(pnlEdit, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        pnlMain.add(pnlButtons, new GridBagConstraints(0, 2, 2, 1, 1.0, 0.0
                ,GridBagConstraints.SOUTH, GridBagConstraints.NONE, new Insets(10, 5, 10, 5), 0, 0));
        // The user cannot resize the window, so its size is the one pack computes in the
        // constructor.
        setResizable(false);
        getContentPane().add(pnlMain);
    }
}
