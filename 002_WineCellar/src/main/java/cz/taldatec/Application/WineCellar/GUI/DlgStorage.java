/*
 * Builds a fixed-size form for one storage rack: seven label and text-field pairs in a two-column
 * grid, with an OK and Storno button row below, all inside a panel titled " Regál ". The
 * constructor runs jbInit and then pack, so the window takes its size from the preferred sizes set
 * on the labels and fields. If jbInit throws, the exception is printed and pack is skipped. The
 * class adds no listeners and no accessors, so code in the same package fills and reads the
 * package-private fields directly.
 */
package cz.taldatec.Application.WineCellar.GUI;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Dialog pro zadani a upravu regalu: jmeno, pocet rad a sloupcu boxu v regalu,
 * pocet rad a sloupcu mist v boxu, kapacita boxu a pocet lahvi v regalu.
 */
public class DlgStorage extends JDialog {
  /**
   * Outer panel with pnlValues in grid row 0 and pnlButtons in row 1; it carries the black titled
   * border made in jbInit.
   */
  JPanel pnlMain = new JPanel();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JPanel pnlButtons = new JPanel();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  JPanel pnlValues = new JPanel();
  GridBagLayout gridBagLayout3 = new GridBagLayout();
  JButton butCancel = new JButton();
  JButton butOK = new JButton();
  /**
   * Both borders are built in jbInit rather than at declaration, so they stay null until the
   * constructor has run it.
   */
  TitledBorder titledBorder1;
  Border border1;
  /**
   * One Dimension shared by all seven labels as both minimum and preferred size, which fixes the
   * first column at 170 pixels; editing it resizes every label at once.
   */
  Dimension dimLabel = new Dimension(170, 15);
  /**
   * Shared preferred size for the short numeric fields; tfName gets its own 200x21 so a rack name
   * has more room.
   */
  Dimension dimTF = new Dimension(60, 21);
  /**
   * Every value, numbers included, lives here as plain text; nothing in this class parses or
   * checks it.
   */
  JLabel labName = new JLabel();
  JTextField tfName = new JTextField();
  JLabel labRows = new JLabel();
  JTextField tfRows = new JTextField();
  JLabel labCollumns = new JLabel();
  JTextField tfCollumns = new JTextField();
  JLabel labBoxRows = new JLabel();
  JTextField tfBoxRows = new JTextField();
  JLabel labBoxCollumns = new JLabel();
  JTextField tfBoxCollumns = new JTextField();
  JLabel labMaxPerBox = new JLabel();
  JTextField tfMaxPerBox = new JTextField();
  JLabel labCount = new JLabel();
  JTextField tfCount = new JTextField();

  /**
   * Konstruktor.
   *
   * @param parent Rodicovske okno
   * @param title Titulek okna
   * @param modal Priznak modalniho okna
   */
  public DlgStorage(Frame parent, String title, boolean modal) {
    // The modal flag goes straight to JDialog; when it is true, showing the dialog blocks the
    // caller until the dialog is hidden.
    super(parent, title, modal);

    try {
      jbInit();
      pack();
    } catch(Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Sets up layouts and borders first, then the properties of each component, then places
   * everything; the panels must have their GridBagLayout before constraints-based adds.
   */
  void jbInit() throws Exception {
    titledBorder1 = new TitledBorder(BorderFactory.createLineBorder(Color.black, 1), " Regál ");
    border1 = BorderFactory.createLineBorder(Color.white, 1);
    // Together with the fixed label sizes this keeps the packed size final, so the grid never has
    // to stretch.
    this.setResizable(false);
    pnlMain.setLayout(gridBagLayout1);
    pnlMain.setBorder(titledBorder1);
    pnlButtons.setLayout(gridBagLayout2);
    pnlValues.setLayout(gridBagLayout3);
    pnlValues.setBorder(border1);
    butCancel.setToolTipText("Ukončení bez uložení");
    butCancel.setText("Storno");
    butOK.setToolTipText("Ukončení s uložením");
    butOK.setText("OK");

    // Each label is given the same minimum and preferred size, so GridBagLayout will not shrink it
    // below 170x15 even if text is shorter.
    labName.setMinimumSize(dimLabel);
    labName.setPreferredSize(dimLabel);
    labName.setText("Jméno");
    tfName.setPreferredSize(new Dimension(200, 21));
    tfName.setToolTipText("Jméno regálu");
    labRows.setMinimumSize(dimLabel);
    labRows.setPreferredSize(dimLabel);
    labRows.setText("Počet řad");
    tfRows.setPreferredSize(dimTF);
    tfRows.setToolTipText("Počet řad boxů v regálu");
    labCollumns.setMinimumSize(dimLabel);
    labCollumns.setPreferredSize(dimLabel);
    labCollumns.setText("Počet sloupců");
    tfCollumns.setPreferredSize(dimTF);
    tfCollumns.setToolTipText("Počet sloupců boxů v regálu");
    labBoxRows.setMinimumSize(dimLabel);
    labBoxRows.setPreferredSize(dimLabel);
    labBoxRows.setText("Počet řad v boxu");
    tfBoxRows.setPreferredSize(dimTF);
    tfBoxRows.setToolTipText("Počet řad míst pro láhve v jednom boxu");
    labBoxCollumns.setMinimumSize(dimLabel);
    labBoxCollumns.setPreferredSize(dimLabel);
    labBoxCollumns.setText("Počet sloupců v boxu");
    tfBoxCollumns.setPreferredSize(dimTF);
    tfBoxCollumns.setToolTipText("Počet sloupců míst pro láhve v jednom boxu");
    labMaxPerBox.setMinimumSize(dimLabel);
    labMaxPerBox.setPreferredSize(dimLabel);
    labMaxPerBox.setText("Maximum lahví v boxu");
    // The maximum follows from the box rows and columns, so it is shown only.
    tfMaxPerBox.setPreferredSize(dimTF);
    tfMaxPerBox.setToolTipText("Počet řad v boxu krát počet sloupců v boxu");
    tfMaxPerBox.setEditable(false);
    labCount.setMinimumSize(dimLabel);
    labCount.setPreferredSize(dimLabel);
    labCount.setText("Počet lahví");
    tfCount.setPreferredSize(dimTF);
    tfCount.setToolTipText("Počet lahví v regálu");
    // The bottle count is shown only; the user cannot type into it, so it reflects a value set
    // from outside.
    tfCount.setEditable(false);

    // Row y holds the label at gridx 0 and its field at gridx 1; all weights are 0 and the anchor
    // is WEST, so rows stay left-aligned and nothing grows. The top inset of 5 spaces the rows
    // apart.
    pnlValues.add(labName, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 0), 0, 0));
    pnlValues.add(tfName, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
    pnlValues.add(labRows, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 0), 0, 0));
    pnlValues.add(tfRows, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
    pnlValues.add(labCollumns, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 0), 0, 0));
    pnlValues.add(tfCollumns, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
    pnlValues.add(labBoxRows, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 0), 0, 0));
    pnlValues.add(tfBoxRows, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
    pnlValues.add(labBoxCollumns, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 0), 0, 0));
    pnlValues.add(tfBoxCollumns, new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
    pnlValues.add(labMaxPerBox, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 0), 0, 0));
    pnlValues.add(tfMaxPerBox, new GridBagConstraints(1, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
    // Only the last row adds a bottom inset of 5, keeping the final field off the white border of
    // pnlValues.
    pnlValues.add(labCount, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 0), 0, 0));
    pnlValues.add(tfCount, new GridBagConstraints(1, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));

    // Storno sits at gridx 1 and OK at gridx 0, so OK appears on the left even though it is added
    // second; the 10-pixel left inset separates the buttons.
    pnlButtons.add(butCancel, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
    pnlButtons.add(butOK, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

    // With fill NONE and zero weights both inner panels keep their preferred size and are centred
    // in pnlMain.
    pnlMain.add(pnlValues, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    pnlMain.add(pnlButtons, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 10, 0), 0, 0));
    // Adding pnlMain to the content pane last means pack measures the completed component tree.
    getContentPane().add(pnlMain);
  }

}
