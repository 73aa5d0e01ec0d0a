/*
 * Builds a form for one box of a rack in which only the caption field can be edited; the name, row
 * and column counts, bottle count and maximum are read-only. Six label and field pairs sit in a
 * two-column grid above an OK and Storno row, inside a panel titled " Box ". The constructor runs
 * jbInit and then pack, so the dialog takes its size from the preferred sizes set on each
 * component. The class has no listeners or accessors; code in the same package sets and reads the
 * package-private fields.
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
 * Dialog pro upravu boxu v regalu. Menit lze jen popis boxu; nazev, rozmery a pocty lahvi
 * se pouze zobrazuji.
 */
public class DlgStorageBox extends JDialog {
  /**
   * Outer panel holding pnlValues in row 0 and pnlButtons in row 1 under the titled border.
   */
  JPanel pnlMain = new JPanel();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JPanel pnlButtons = new JPanel();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  JPanel pnlValues = new JPanel();
  GridBagLayout gridBagLayout3 = new GridBagLayout();
  JButton butCancel = new JButton();
  JButton butOK = new JButton();
  TitledBorder titledBorder1;
  Border border1;
  /**
   * Shared minimum and preferred size for all six labels; at 120 pixels it sets the width of the
   * label column.
   */
  Dimension dimLabel = new Dimension(120, 15);
  Dimension dimTF = new Dimension(60, 21);
  /**
   * Each field holds its value as text only; nothing here converts or checks it.
   */
  JLabel labName = new JLabel();
  JTextField tfName = new JTextField();
  JLabel labCaption = new JLabel();
  JTextField tfCaption = new JTextField();
  JLabel labRows = new JLabel();
  JTextField tfRows = new JTextField();
  JLabel labCollumns = new JLabel();
  JTextField tfCollumns = new JTextField();
  JLabel labCount = new JLabel();
  JTextField tfCount = new JTextField();
  JLabel labMaxCount = new JLabel();
  JTextField tfMaxCount = new JTextField();

  /**
   * Konstruktor.
   *
   * @param parent Rodicovske okno
   * @param title Titulek okna
   * @param modal Priznak modalniho okna
   */
  public DlgStorageBox(Frame parent, String title, boolean modal) {
    // The modal flag is handed to JDialog; when true, showing the dialog blocks the caller until
    // it is hidden.
    super(parent, title, modal);

    try {
      jbInit();
      pack();
    } catch(Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Layouts and borders are set before any component is placed, then each pair is configured and
   * added row by row.
   */
  void jbInit() throws Exception {
    titledBorder1 = new TitledBorder(BorderFactory.createLineBorder(Color.black, 1), " Box ");
    border1 = BorderFactory.createLineBorder(Color.white, 1);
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

    labName.setMinimumSize(dimLabel);
    labName.setPreferredSize(dimLabel);
    labName.setText("Název");
    // The name field uses the narrow 60-pixel size, so a longer name scrolls inside the field
    // instead of widening the column.
    tfName.setPreferredSize(dimTF);
    tfName.setToolTipText("Název boxu podle jeho řady a sloupce v regálu");
    // Not editable because the tooltip ties the name to the box's row and column in the rack.
    tfName.setEditable(false);
    labCaption.setMinimumSize(dimLabel);
    labCaption.setPreferredSize(dimLabel);
    labCaption.setText("Popis");
    // The caption is the only editable field and gets its own 200x21 size to fit free text.
    tfCaption.setPreferredSize(new Dimension(200, 21));
    tfCaption.setToolTipText("Popis boxu");
    labRows.setMinimumSize(dimLabel);
    labRows.setPreferredSize(dimLabel);
    labRows.setText("Počet řad");
    tfRows.setPreferredSize(dimTF);
    tfRows.setToolTipText("Počet řad míst pro láhve v boxu");
    // Row and column counts are shown only; the box layout is not changed from this dialog.
    tfRows.setEditable(false);
    labCollumns.setMinimumSize(dimLabel);
    labCollumns.setPreferredSize(dimLabel);
    labCollumns.setText("Počet sloupců");
    tfCollumns.setPreferredSize(dimTF);
    tfCollumns.setToolTipText("Počet sloupců míst pro láhve v boxu");
    tfCollumns.setEditable(false);
    labCount.setMinimumSize(dimLabel);
    labCount.setPreferredSize(dimLabel);
    labCount.setText("Počet lahví");
    tfCount.setPreferredSize(dimTF);
    tfCount.setToolTipText("Počet lahví v boxu");
    // Both the current and the maximum bottle count are read-only, so the user only sees them.
    tfCount.setEditable(false);
    labMaxCount.setMinimumSize(dimLabel);
    labMaxCount.setPreferredSize(dimLabel);
    labMaxCount.setText("Maximum lahví");
    tfMaxCount.setPreferredSize(dimTF);
    tfMaxCount.setToolTipText("Maximální počet lahví v boxu");
    tfMaxCount.setEditable(false);

    // Each row y puts the label at gridx 0 and the field at gridx 1, anchored WEST with zero
    // weights; a top inset of 5 spaces rows 0 to 5.
    pnlValues.add(labName, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 0), 0, 0));
    pnlValues.add(tfName, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
    pnlValues.add(labCaption, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 0), 0, 0));
    pnlValues.add(tfCaption, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
    pnlValues.add(labRows, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 0), 0, 0));
    pnlValues.add(tfRows, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
    pnlValues.add(labCollumns, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 0), 0, 0));
    pnlValues.add(tfCollumns, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
    pnlValues.add(labCount, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 0), 0, 0));
    pnlValues.add(tfCount, new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
    // The last row alone gets a bottom inset of 5 so it does not touch the white border.
    pnlValues.add(labMaxCount, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 0), 0, 0));
    pnlValues.add(tfMaxCount, new GridBagConstraints(1, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));

    // OK at gridx 0 and Storno at gridx 1 put OK on the left; the 10-pixel inset keeps them apart.
    pnlButtons.add(butCancel, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
    pnlButtons.add(butOK, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

    pnlMain.add(pnlValues, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    pnlMain.add(pnlButtons, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 10, 0), 0, 0));
    // pnlMain is added last so pack measures the whole finished tree.
    getContentPane().add(pnlMain);
  }

}
