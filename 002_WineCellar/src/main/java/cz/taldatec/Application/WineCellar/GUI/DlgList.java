/*
 * Builds a fixed-size dialog for a list of bottles: a table in a scroll pane, with Tisk (print),
 * Export (to CSV) and Zpět (back) buttons below it. The buttons have no actions here, and the
 * table starts with no rows or columns. The layout is set up once by jbInit, called from the
 * constructor before pack. jbInit also replaces the title given to the constructor with a fixed
 * title, so that argument is only shown until jbInit runs.
 */
package cz.taldatec.Application.WineCellar.GUI;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.TitledBorder;

/**
 * Dialog pro tisk seznamu lahvi.
 */
public class DlgList extends JDialog {
  JPanel pnlTlacitka = new JPanel();
  JPanel pnlMain = new JPanel();
  JPanel pnlSeznam = new JPanel();
  JButton butCancel = new JButton();
  JButton butOK = new JButton();
  TitledBorder titledBorder1;
  TitledBorder titledBorder2;
  Dimension dimLabel = new Dimension(80, 15);
  Dimension dimLabel2 = new Dimension(20, 15);
  Dimension dimLabel3 = new Dimension(60, 15);
  Dimension dimTF = new Dimension(140, 21);
  Dimension dimTF2 = new Dimension(95, 21);
  Dimension dimTF3 = new Dimension(200, 21);
  Dimension dimPNL = new Dimension(310, 400);
  Dimension dimPNL2 = new Dimension(310, 200);
  Dimension dimMain = new Dimension(650, 470);
  Dimension dimBut = new Dimension(40, 21);
  JScrollPane spSeznam = new JScrollPane();
  JTable tabSeznam = new JTable();
  JButton butExport = new JButton();
  /**
   * Konstruktor.
   */
  public DlgList() {
    // A dialog with no owner, an empty title and no modality.
    this(null, "", false);
  }

  /**
   * Konstruktor.
   * 
   * @param parent Rodicovske okno
   * @param title Titulek dialogu
   * @param modal Priznak modalniho okna
   */
  public DlgList(Frame parent, String title, boolean modal) {
    super(parent, title, modal);

    try {
      jbInit();
      pack();
    } catch(Exception ex) {
      ex.printStackTrace();
    }
  }

  void jbInit() throws Exception {
    titledBorder1 = new TitledBorder(BorderFactory.createLineBorder(Color.black, 1), "");
    titledBorder2 = new TitledBorder(BorderFactory.createLineBorder(Color.white, 1), "");
    butOK.setText("Tisk");
    butOK.setToolTipText("Tisk seznamu");
    butCancel.setText("Zpět");
    butCancel.setToolTipText("Opuštění dialogu");
    butExport.setText("Export");
    butExport.setToolTipText("Export dat do souboru CSV");

    // This replaces the panel made by the field initializer, so it must run before anything is
    // added to pnlTlacitka.
    pnlTlacitka = new JPanel();
    pnlTlacitka.setLayout(new GridBagLayout());

    pnlSeznam.setLayout(new GridBagLayout());
    pnlSeznam.setBorder(titledBorder2);
    pnlSeznam.setMinimumSize(new Dimension(740, 400));
    pnlSeznam.setPreferredSize(new Dimension(740, 400));
    pnlSeznam.setToolTipText("");

    // pnlMain is replaced in the same way, before it gets its layout, border and children.
    pnlMain = new JPanel();
    pnlMain.setLayout(new GridBagLayout());
    pnlMain.setFont(new Font("Dialog", Font.BOLD, 11));
    pnlMain.setBorder(titledBorder1);
    pnlMain.setMinimumSize(new Dimension(770, 470));
    pnlMain.setPreferredSize(new Dimension(770, 470));
    // pack in the constructor sizes the dialog from preferred sizes (770x470), not from this
    // 650x470 size.
    pnlMain.setSize(dimMain);

    spSeznam.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    // The vertical bar is always shown, so the table width does not change when rows start to
    // overflow.
    spSeznam.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    spSeznam.setMinimumSize(new Dimension(700, 360));
    spSeznam.setPreferredSize(new Dimension(700, 360));

    // Grid columns set the order Tisk, Export, Zpět, whatever order the buttons are added in.
    pnlTlacitka.add(butOK, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
    pnlTlacitka.add(butCancel, new GridBagConstraints(2, 0, 1, 1, 0.5, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
    pnlTlacitka.add(butExport, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));

    // The list panel goes in grid row 0 and the buttons in row 1; neither is stretched, since fill
    // is NONE.
    pnlMain.add(pnlSeznam, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    pnlMain.add(pnlTlacitka, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.SOUTH, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

    // This overrides the title passed to the constructor.
    this.setTitle("Vinotéka 2009");
    this.setResizable(false);
    this.getContentPane().add(pnlMain);

    pnlSeznam.add(spSeznam, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    // Placing the table in a scroll pane's viewport lets JTable put its column header into that
    // scroll pane once shown.
    spSeznam.getViewport().add(tabSeznam, null);
  }

}
