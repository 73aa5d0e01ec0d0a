/*
 * Builds the Swing form for one invoice position. It has a bold centred header, a grid of labelled
 * fields and a row with OK and Storno. It holds no logic of its own. Its components are
 * package-private, so PositionCtrl reads and writes them directly and fills the VAT combo box. The
 * constructor lays everything out through jbInit, then calls pack so the dialog takes its
 * preferred size. The form can't be resized afterwards.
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
 * Create 'Faktura' Position
 */
public class PositionDlg extends JDialog  {
  /**
   * Outer container with three rows: header, edit panel and buttons. It is the only component
   * added to the content pane.
   */
  JPanel pnlMain = new JPanel();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  GridLayout gridLayout2 = new GridLayout();
  JPanel pnlHeader = new JPanel();
  JLabel labHeader = new JLabel();
  /**
   * Holds OK and Storno; PositionCtrl attaches its listener to both buttons.
   */
  JPanel pnlButtons = new JPanel();
  JButton butCancel = new JButton();
  GridBagLayout gridBagLayout3 = new GridBagLayout();
  JButton butOK = new JButton();
  /**
   * The form grid. Column 0 holds the labels, column 1 the inputs and column 2 the currency and
   * percent units.
   */
  JPanel pnlEdit = new JPanel();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  JLabel labText = new JLabel();
  JLabel labCenaKusBDPH = new JLabel();
  JLabel labCenaDPH = new JLabel();
  JLabel labDPHProc = new JLabel();
  JLabel labJednotky = new JLabel();
  JLabel labInterest = new JLabel();
  JTextField tfText = new JTextField();
  JTextField tfCenaKusBDPH = new JTextField();
  /**
   * Gross price per piece. The controller disables it and fills it only when editing an existing
   * position.
   */
  JTextField tfCenaDPH = new JTextField();
  JTextField tfJednotky = new JTextField();
  JTextField tfInterest = new JTextField();
  JLabel labKC = new JLabel();
  JLabel labKC2 = new JLabel();
  JLabel labProc = new JLabel();
  JLabel labProc2 = new JLabel();
  JLabel labPocet = new JLabel();
  /**
   * Quantity field, also the target of initial focus when it is enabled.
   */
  JTextField tfPocet = new JTextField();
  /**
   * Left empty here; the controller adds the zero, low and basic VAT rate items in that order.
   */
  JComboBox cbDPH = new JComboBox();
  JLabel labSerial = new JLabel();
  JLabel labGuarantee = new JLabel();
  JLabel labSaleCode = new JLabel();
  JTextField tfSerial = new JTextField();
  JTextField tfGuarantee = new JTextField();
  /**
   * Sale code. The controller cuts anything longer than ten characters when saving.
   */
  JTextField tfSaleCode = new JTextField();


  /**
   * The same Dimension is set as minimum, preferred and maximum for the long fields, so they stay
   * 300 by 21 pixels.
   */
  Dimension dimTFText = new Dimension(300,21);
  /**
   * Fixed size shared by the short numeric and unit fields. The combo box gets it only as minimum
   * and preferred size.
   */
  Dimension dimTFShort = new Dimension(80,21);

  /**
   * An exception thrown in jbInit is printed and swallowed, so the dialog is still created,
   * possibly half built.
   */
  public PositionDlg(Frame frame, String title, boolean modal) {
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
   * Creates a dialog with no owner, an empty title and no modality.
   */
  public PositionDlg() {
    this(null, "", false);
  }

  /**
   * Sets texts, tooltips and sizes first, then places every component with absolute
   * GridBagConstraints. Each constraint gives column, row, width, height, x and y weight, anchor,
   * fill, insets and padding. Fill is NONE throughout, so components keep their fixed sizes.
   */
  void jbInit() throws Exception {
    labHeader.setFont(new Font("Dialog", Font.BOLD, 16));
    labHeader.setHorizontalAlignment(SwingConstants.CENTER);
    labHeader.setText("Položka");
    butCancel.setText("Storno");
    butOK.setText("OK");
    labText.setText("Text :");
    labCenaKusBDPH.setText("Cena bez DPH :");
    labCenaDPH.setText("Cena s DPH :");
    labDPHProc.setToolTipText("");
    labDPHProc.setText("DPH  :");
    labJednotky.setToolTipText("");
    labJednotky.setText("Jednotky :");
    tfText.setMaximumSize(dimTFText);
    tfText.setMinimumSize(dimTFText);
    tfText.setPreferredSize(dimTFText);
    tfText.setToolTipText("Název položky");
    tfCenaKusBDPH.setMaximumSize(dimTFShort);
    tfCenaKusBDPH.setMinimumSize(dimTFShort);
    tfCenaKusBDPH.setPreferredSize(dimTFShort);
    tfCenaKusBDPH.setToolTipText("Cena za jednotku bez DPH. Stačí vyplnit cenu bez DPH, cena s DPH se automaticky dopočítá.");
    tfCenaDPH.setMaximumSize(dimTFShort);
    tfCenaDPH.setMinimumSize(dimTFShort);
    tfCenaDPH.setPreferredSize(dimTFShort);
    tfCenaDPH.setToolTipText("Cena za jednotku včetně DPH");
    tfJednotky.setMaximumSize(dimTFShort);
    tfJednotky.setMinimumSize(dimTFShort);
    tfJednotky.setPreferredSize(dimTFShort);
    tfJednotky.setToolTipText("Jednotky - hod / ks / l / m ...");
    labInterest.setText("Sleva :");
    tfInterest.setMaximumSize(dimTFShort);
    tfInterest.setMinimumSize(dimTFShort);
    tfInterest.setPreferredSize(dimTFShort);
    tfInterest.setToolTipText("Sleva na zboží v procentech");
    labKC.setToolTipText("");
    labKC.setText("Kč");
    labKC2.setText("Kč");
    labProc.setToolTipText("");
    labProc.setText("%");
    labProc2.setText("%");
    labPocet.setText("Množství :");
    tfPocet.setMaximumSize(dimTFShort);
    tfPocet.setMinimumSize(dimTFShort);
    tfPocet.setPreferredSize(dimTFShort);
    tfPocet.setToolTipText("Odebrané množství");
    cbDPH.setMinimumSize(dimTFShort);
    cbDPH.setPreferredSize(dimTFShort);
    labSerial.setText("S / N :");
    tfSerial.setMaximumSize(dimTFText);
    tfSerial.setMinimumSize(dimTFText);
    tfSerial.setPreferredSize(dimTFText);
    tfSerial.setToolTipText("Serial number - výrobní číslo");
    labGuarantee.setText("Záruka :");
    tfGuarantee.setMaximumSize(dimTFText);
    tfGuarantee.setMinimumSize(dimTFText);
    tfGuarantee.setPreferredSize(dimTFText);
    tfGuarantee.setToolTipText("Záruční podmínky - např. \"24 měsíců\"");
    labSaleCode.setText("Prod. kód :");
    tfSaleCode.setMaximumSize(dimTFShort);
    tfSaleCode.setMinimumSize(dimTFShort);
    tfSaleCode.setPreferredSize(dimTFShort);
    tfSaleCode.setToolTipText("Prodejní kód - např. číslo zboží ve Vaší evidenci (max. 10 znaků");
    // GridLayout's no-argument constructor makes a single row, so the header label fills the whole
    // panel.
    pnlHeader.setLayout(gridLayout2);
    pnlHeader.add(labHeader, null);
    pnlEdit.setLayout(gridBagLayout2);
    // The first row gets a top inset of 10 and later rows get 5, which leaves extra space below
    // the header.
    pnlEdit.add(labText,
                new GridBagConstraints(0,0,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(10,5,0,0),0,0));
    pnlEdit.add(labCenaKusBDPH,
                new GridBagConstraints(0,1,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(5,5,0,0),0,0));
    pnlEdit.add(labCenaDPH,
                new GridBagConstraints(0,2,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(5,5,0,0),0,0));
    pnlEdit.add(labDPHProc,
                new GridBagConstraints(0,3,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(5,5,0,0),0,0));
    pnlEdit.add(labPocet,
                new GridBagConstraints(0,4,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(5,5,0,0),0,0));
    pnlEdit.add(labJednotky,
                new GridBagConstraints(0,5,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(5,5,0,0),0,0));
    pnlEdit.add(labInterest,
                new GridBagConstraints(0,6,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(5,5,0,0),0,0));
    pnlEdit.add(labSerial,
                new GridBagConstraints(0,7,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(5,5,0,0),0,0));
    pnlEdit.add(labGuarantee,
                new GridBagConstraints(0,8,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(5,5,0,0),0,0));
    pnlEdit.add(labSaleCode,
                new GridBagConstraints(0,9,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(5,5,0,0),0,0));
    // Text spans three columns with x weight 1.0, so the extra width of the grid goes to this
    // column range.
    pnlEdit.add(tfText,
                new GridBagConstraints(1,0,3,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(10,5,0,5),0,0));
    pnlEdit.add(tfCenaKusBDPH,
                new GridBagConstraints(1,1,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(5,5,0,0),0,0));
    // The gross price and the serial, guarantee and sale code fields span three columns. Only the
    // net price, VAT and quantity cells stay one column wide so their unit labels fit beside them.
    pnlEdit.add(tfCenaDPH,
                new GridBagConstraints(1,2,3,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(5,5,0,0),0,0));
    pnlEdit.add(cbDPH,
                new GridBagConstraints(1,3,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(5,5,0,0),0,0));
    pnlEdit.add(tfPocet,
                new GridBagConstraints(1,4,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(5,5,0,0),0,0));
    pnlEdit.add(tfJednotky,
                new GridBagConstraints(1,5,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(5,5,0,0),0,0));
    pnlEdit.add(tfInterest,
                new GridBagConstraints(1,6,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(5,5,0,0),0,0));
    pnlEdit.add(tfSerial,
                new GridBagConstraints(1,7,3,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(5,5,0,0),0,0));
    pnlEdit.add(tfGuarantee,
                new GridBagConstraints(1,8,3,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(5,5,0,0),0,0));
    pnlEdit.add(tfSaleCode,
                new GridBagConstraints(1,9,3,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(5,5,0,0),0,0));
    // The currency labels sit beside the net price and gross price rows, and the percent labels
    // beside the VAT and discount rows.
    pnlEdit.add(labKC,
                new GridBagConstraints(2,1,3,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(5,5,0,0),0,0));
    pnlEdit.add(labKC2,
                new GridBagConstraints(2,2,2,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(5,5,0,0),0,0));
    pnlEdit.add(labProc,
                new GridBagConstraints(2,3,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(5,5,0,0),0,0));
    pnlEdit.add(labProc2,
                new GridBagConstraints(2,6,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(5,5,0,0),0,0));
    pnlButtons.setLayout(gridBagLayout3);
    pnlButtons.add(butOK,
                   new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0 ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    // A left inset of 50 pixels separates Storno from OK.
    pnlButtons.add(butCancel,
                   new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0 ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 50, 0, 0), 0, 0));
    pnlMain.setLayout(gridBagLayout1);
    // The header spans two columns of the outer grid and is anchored to the top.
    pnlMain.add(pnlHeader,
                new GridBagConstraints(0,0,2,1,0.0,0.0,GridBagConstraints.NORTH,GridBagConstraints.NONE,new Insets(0,0,0,0),0,0));
    pnlMain.add(pnlEdit,
                new GridBagConstraints(0,1,1,1,0.0,0.0,GridBagConstraints.CENTER,GridBagConstraints.NONE,new Insets(0,0,0,0),0,0));
    // The buttons row takes the outer grid's x weight and has 10-pixel margins above and below.
    pnlMain.add(pnlButtons,
                new GridBagConstraints(0,2,2,1,1.0,0.0,GridBagConstraints.SOUTH,GridBagConstraints.NONE,new Insets(10,5,10,5),0,0));
    // Resizing is turned off before the content is added; the size still comes from the pack call
    // in the constructor.
    this.setResizable(false);
    this.getContentPane().add(pnlMain);
  }

}
