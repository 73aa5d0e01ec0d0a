/*
 * Builds the Swing layout of an invoice entry dialog: a bold title, a scrolling table of invoice
 * lines with buttons beneath it, payment and date fields, print option checkboxes, a note, a
 * read-only total, and a row of dialog buttons. The constructor calls jbInit, which creates and
 * places every component, and then calls pack to size the window from the preferred sizes jbInit
 * sets. jbInit only configures and arranges components. It registers no listeners and loads no
 * data. Every component is a package-private field, so other code in the package can reach it
 * after construction.
 */
package CZ.taldatec.Application.Billing.GUI;

import CZ.taldatec.Application.Billing.BillingMain;
import CZ.taldatec.Application.Billing.Tools.BillingTableModel;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class InvoiceDlg extends JDialog {
  /**
   * Three nested panels are stacked inside pnlMain: pnlHeader for the title, pnlInvoice for the
   * form and pnlButtons for the dialog buttons.
   */
  JPanel pnlMain = new JPanel();
  /**
   * jbInit assigns gridBagLayout1 to pnlMain, gridBagLayout2 to pnlInvoice and gridBagLayout3 to
   * pnlButtons.
   */
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  /**
   * The default GridLayout makes one row with one column per component, so the single header label
   * fills pnlHeader.
   */
  GridLayout gridLayout2 = new GridLayout();
  JPanel pnlHeader = new JPanel();
  JLabel labHeader = new JLabel();
  JPanel pnlButtons = new JPanel();
  GridBagLayout gridBagLayout3 = new GridBagLayout();
  JPanel pnlInvoice = new JPanel();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  JButton butNext = new JButton();
  JTable tabPositions = new JTable();
  BillingTableModel tabModelPositions = new BillingTableModel();
  JButton butDelete = new JButton();
  JComboBox cbPlatba = new JComboBox();
  JLabel labPlatba = new JLabel();
  JLabel labDatSpl = new JLabel();
  JTextField tfDatSpl = new JTextField();
  JLabel labDatVyd = new JLabel();
  JTextField tfDatVyd = new JTextField();
  JLabel labDatDPH = new JLabel();
  JTextField tfDatDPH = new JTextField();
  JLabel labPlPod = new JLabel();
  JComboBox cbPlPod = new JComboBox();
  JLabel labKopie = new JLabel();
  JTextField tfKopie = new JTextField();
  JButton butEdit = new JButton();
  JButton butOdberatel = new JButton();
  JButton butCancel = new JButton();
  JButton butOK = new JButton();
  JCheckBox chPrijmDoklad = new JCheckBox();
  JCheckBox chDelivery = new JCheckBox();
  JCheckBox chTransmitVAT = new JCheckBox();
  JLabel labMemo = new JLabel();
  JTextField tfMemo = new JTextField();
  JScrollPane spTab = new JScrollPane();
  /**
   * This is the only caption taken from the application's bundle rather than from a literal.
   */
  JLabel lTotalPrice = new JLabel();
  JTextField tfTotalPrice = new JTextField();

  public InvoiceDlg(Frame frame, String title, boolean modal) {
    super(frame, title, modal);
    // pack runs only if jbInit finishes. If any step in jbInit throws, including the bundle lookup
    // for the total label, the trace is printed and the dialog is still returned, partly built and
    // not packed.
    try {
      jbInit();
      // pack must follow jbInit because it sizes the window from the preferred sizes jbInit sets,
      // 800 by 500 for pnlMain plus the dialog's borders.
      pack();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

//default constructor
  public InvoiceDlg() {
    // The dialog has no owner frame, an empty title and is non-modal, so showing it does not block
    // the caller.
    this(null, "",false);
  }
//component initialization
  void jbInit() throws Exception {
    labHeader.setFont(new java.awt.Font("Dialog", Font.BOLD, 20));
    labHeader.setHorizontalAlignment(SwingConstants.CENTER);
    labHeader.setText("Faktura");
    lTotalPrice.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
    lTotalPrice.setMinimumSize(new Dimension(125, 21));
    // The lookup runs at construction time through BillingMain's globals, so those must be ready
    // before any InvoiceDlg is created. A failure here ends jbInit early.
    lTotalPrice.setText(BillingMain.getGlobals().getBundle().getString("BIL0068"));
    tfTotalPrice.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
    tfTotalPrice.setMinimumSize(new Dimension(125, 21));
    // The field is display-only, so the total can be set only from code.
    tfTotalPrice.setEditable(false);
    butNext.setText("Další položka");
    spTab.setMinimumSize(new Dimension(780, 200));
    tabPositions.setMinimumSize(new Dimension(780, 200));
    butDelete.setText("Smazat položku");
    labPlatba.setToolTipText("");
    labPlatba.setText("Způsob platby :");
    labDatSpl.setText("Datum splatnosti :");
    // Equal minimum, preferred and maximum sizes pin each date field at 125 by 21 pixels whatever
    // its content or the dialog width.
    tfDatSpl.setMaximumSize(new Dimension(125, 21));
    tfDatSpl.setMinimumSize(new Dimension(125, 21));
    tfDatSpl.setPreferredSize(new Dimension(125, 21));
    tfDatSpl.setToolTipText("Datum splatnosti - je-li jiné než datum vydání");
    labDatVyd.setText("Datum vydání :");
    tfDatVyd.setMaximumSize(new Dimension(125, 21));
    tfDatVyd.setMinimumSize(new Dimension(125, 21));
    tfDatVyd.setPreferredSize(new Dimension(125, 21));
    tfDatVyd.setToolTipText("Datum vystavení faktury");
    labDatDPH.setText("Dat. zdan. pln. :");
    tfDatDPH.setMaximumSize(new Dimension(125, 21));
    tfDatDPH.setMinimumSize(new Dimension(125, 21));
    tfDatDPH.setPreferredSize(new Dimension(125, 21));
    tfDatDPH.setToolTipText("Datum ydaniteln\u00e9ho pln\u011bn\u00ed - je-li jin\u00e9 ne\u017e datum vzstaven\u00ed");
    cbPlatba.setMinimumSize(new Dimension(125, 21));
    cbPlatba.setToolTipText("Způsob platby");
    // The payment popup shows at most two rows, and any further entries need scrolling.
    cbPlatba.setMaximumRowCount(2);
    labPlPod.setText("Splatnost :");
    cbPlPod.setMinimumSize(new Dimension(125, 21));
    cbPlPod.setToolTipText("Splatnost faktury ve dnech");
    labKopie.setText("Počet kopií :");
    // The copies field is pinned in the same way but only 40 pixels wide.
    tfKopie.setMaximumSize(new Dimension(40, 21));
    tfKopie.setMinimumSize(new Dimension(40, 21));
    tfKopie.setPreferredSize(new Dimension(40, 21));
    tfKopie.setToolTipText("Počet vytištěných kopií");
    butEdit.setToolTipText("Oprava vybrane položky");
    butEdit.setText("Oprava položky");
    butOdberatel.setToolTipText("Parametry odběratele");
    butOdberatel.setText("Odběratel");
    butCancel.setText("Storno");
    butOK.setText("OK");
    chPrijmDoklad.setToolTipText("Pro tisk příjmového dokladu zatrhnout");
    chPrijmDoklad.setText("Tisknout příjmový doklad");
    chPrijmDoklad.setHorizontalTextPosition(SwingConstants.RIGHT);
    chDelivery.setToolTipText("Pro tisk dodacího listu zatrhnout");
    chDelivery.setText("Tisknout dodací list");
    chDelivery.setHorizontalTextPosition(SwingConstants.RIGHT);
    chTransmitVAT.setToolTipText("Pro přenesenou daňovou povinnost zatrhnout");
    chTransmitVAT.setText("Přenesená daňová povinnost");
    chTransmitVAT.setHorizontalTextPosition(SwingConstants.RIGHT);
    labMemo.setText("Poznámka:");
    tfMemo.setMinimumSize(new Dimension(125, 21));
    tfMemo.setPreferredSize(new Dimension(125, 21));
    tfMemo.setText("");
    pnlHeader.add(labHeader, null);
    // Setting the layout after the add works because the panel keeps its child and the GridLayout
    // places it at the next layout pass.
    pnlHeader.setLayout(gridLayout2);
    // The table becomes the scroll pane's view, so extra rows scroll inside spTab instead of
    // growing the dialog.
    spTab.getViewport().add(tabPositions, null);
    pnlInvoice.setLayout(gridBagLayout2);
    // Grid of pnlInvoice: row 1 holds the table across all four columns. Row 2 holds Next and
    // Delete, each spanning two columns. Rows 3 to 5 hold label and field pairs in columns 0-1 and
    // 2-3. Rows 6 to 8 hold the checkboxes in column 1, beside the memo and total in columns 2-3.
    // Grid row 0 is left empty.
    pnlInvoice.setMinimumSize(new Dimension(780, 400));
    pnlInvoice.setPreferredSize(new Dimension(780, 400));
    // Next and Delete each fill their half of row 2. The 5 pixel inset on the outer side of each
    // lines them up with the table's margin.
    pnlInvoice.add(butNext, new GridBagConstraints(0, 2, 2, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 5, 0, 0), 0, 0));
    pnlInvoice.add(spTab, new GridBagConstraints(0, 1, 4, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    pnlInvoice.add(butDelete, new GridBagConstraints(2, 2, 2, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 5), 0, 0));
    // The 0.5 horizontal weights in rows 3 to 5 give all four columns the same weight, so any
    // spare width is shared equally among them.
    pnlInvoice.add(cbPlatba, new GridBagConstraints(1, 3, 1, 1, 0.5, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 0), 0, 0));
    pnlInvoice.add(labPlatba, new GridBagConstraints(0, 3, 1, 1, 0.5, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
    pnlInvoice.add(labDatVyd, new GridBagConstraints(2, 3, 1, 1, 0.5, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
    pnlInvoice.add(tfDatVyd, new GridBagConstraints(3, 3, 1, 1, 0.5, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
    pnlInvoice.add(labPlPod, new GridBagConstraints(0, 4, 1, 1, 0.5, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
    pnlInvoice.add(cbPlPod, new GridBagConstraints(1, 4, 1, 1, 0.5, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
    pnlInvoice.add(labDatSpl, new GridBagConstraints(2, 4, 1, 1, 0.5, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
    pnlInvoice.add(tfDatSpl, new GridBagConstraints(3, 4, 1, 1, 0.5, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
    pnlInvoice.add(labKopie, new GridBagConstraints(0, 5, 1, 1, 0.5, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
    pnlInvoice.add(tfKopie, new GridBagConstraints(1, 5, 1, 1, 0.5, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
    pnlInvoice.add(labDatDPH, new GridBagConstraints(2, 5, 1, 1, 0.5, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
    pnlInvoice.add(tfDatDPH, new GridBagConstraints(3, 5, 1, 1, 0.5, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
    // The checkboxes have no left inset and sit in the field column, not under the labels.
    pnlInvoice.add(chPrijmDoklad, new GridBagConstraints(1, 6, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));
    pnlInvoice.add(chDelivery, new GridBagConstraints(1, 7, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));
    pnlInvoice.add(chTransmitVAT, new GridBagConstraints(1, 8, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));
    pnlInvoice.add(labMemo, new GridBagConstraints(2, 6, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
    pnlInvoice.add(tfMemo, new GridBagConstraints(3, 6, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
    pnlInvoice.add(lTotalPrice, new GridBagConstraints(2, 7, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
    pnlInvoice.add(tfTotalPrice, new GridBagConstraints(3, 7, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
    pnlButtons.setLayout(gridBagLayout3);
    // By gridx the buttons appear left to right as OK, Cancel, Odberatel, Edit, not in the order
    // they are added. The 10 pixel left inset on every button but OK spaces them apart.
    pnlButtons.add(butEdit, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
    pnlButtons.add(butOdberatel, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
    pnlButtons.add(butCancel, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
    pnlButtons.add(butOK, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    pnlMain.setLayout(gridBagLayout1);
    // All three child panels have zero weight and no fill, so each keeps its own preferred size.
    // By gridy they stack as header, invoice, buttons, centered in the fixed 800 by 500 area.
    pnlMain.setMinimumSize(new Dimension(800, 500));
    pnlMain.setPreferredSize(new Dimension(800, 500));
    pnlMain.setToolTipText("");
    pnlMain.add(pnlHeader, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 5, 0, 5), 0, 0));
    pnlMain.add(pnlInvoice, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 5, 10, 5), 0, 0));
    pnlMain.add(pnlButtons, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 10, 5), 0, 0));
    // The user cannot resize the dialog, so the size chosen by pack stays.
    this.setResizable(false);
    // pnlMain is added only after it is fully populated, as the single child of the content pane.
    this.getContentPane().add(pnlMain, null);
  }
}
