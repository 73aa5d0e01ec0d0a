package cz.taldatec.Application.WineCellar.GUI;

import java.awt.Color;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Dialog pro vyber vune vina. Kazda vune je zaskrtavaci pole; text pole je presne to,
 * co CtrlSmell ulozi jako vuni lahve.
 */
public class DlgSmell extends JDialog {
  JPanel pnlMain = new JPanel();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JPanel pnlButtons = new JPanel();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  JButton butCancel = new JButton();
  JButton butOK = new JButton();
  TitledBorder titledBorder1;
  Border border1;
  // Zaskrtavaci pole vsech vuni v poradi skupin
  Vector m_vButtons = new Vector();
  // Nazvy skupin vuni
  String[] m_sSkupiny = { " Ovoce ", " Květy a byliny ", " Ostatní " };
  // Vune jednotlivych skupin; text nesmi obsahovat oddelovac ", "
  String[][] m_sVune = {
    { "citrusy", "jablko", "hruška", "broskev", "meruňka", "angrešt", "černý rybíz",
      "třešně", "višně", "jahody", "maliny", "ostružiny", "švestky", "sušené ovoce" },
    { "lipový květ", "akátový květ", "bezový květ", "růže", "fialky", "tráva", "seno",
      "kopřivy", "máta" },
    { "med", "vanilka", "skořice", "hřebíček", "pepř", "muškát", "máslo", "chlebová kůrka",
      "oříšky", "karamel", "čokoláda", "káva", "tabák", "kůže", "dubové dřevo", "kouř",
      "minerály" } };
  // Pocet sloupcu zaskrtavacich poli ve skupine
  int m_iSloupcu = 3;

  /**
   * Konstruktor.
   *
   * @param parent Rodicovske okno
   * @param title Titulek okna
   * @param modal Priznak modalniho okna
   */
  public DlgSmell(Frame parent, String title, boolean modal) {
    super(parent, title, modal);

    // pack() runs only after jbInit has added every component, so the window is sized to the
    // finished layout. If jbInit throws, the trace is printed, pack() is skipped and the dialog
    // may be only partly built.
    try {
      jbInit();
      pack();
    } catch(Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Builds one group panel per name in m_sSkupiny, then the OK/Storno row. m_sVune needs at least
   * as many rows as m_sSkupiny has names, or m_sVune[i] throws.
   */
  void jbInit() throws Exception {
    titledBorder1 = new TitledBorder(BorderFactory.createLineBorder(Color.black, 1), " Vůně ");
    border1 = BorderFactory.createLineBorder(Color.white, 1);
    this.setResizable(false);
    pnlMain.setLayout(gridBagLayout1);
    pnlMain.setBorder(titledBorder1);
    pnlButtons.setLayout(gridBagLayout2);
    butCancel.setToolTipText("Ukončení bez uložení");
    butCancel.setText("Storno");
    butOK.setToolTipText("Ukončení s uložením");
    butOK.setText("OK");

    // One titled panel per group, the check boxes filled row by row into m_iSloupcu columns.
    for (int i = 0; i < m_sSkupiny.length; i++) {
      JPanel pnlSkupina = new JPanel();
      pnlSkupina.setLayout(new GridBagLayout());
      pnlSkupina.setBorder(new TitledBorder(border1, m_sSkupiny[i]));
      for (int j = 0; j < m_sVune[i].length; j++) {
        JCheckBox chbVune = new JCheckBox();
        chbVune.setText(m_sVune[i][j]);
        // Adding in loop order keeps m_vButtons in group order, then array order within a group.
        // getAllButtons promises that order.
        m_vButtons.add(chbVune);
        // Column j % m_iSloupcu, row j / m_iSloupcu. With 3 columns, "sušené ovoce" (j = 13) lands
        // in column 1, row 4. m_iSloupcu must be above zero or the division throws.
        pnlSkupina.add(chbVune, new GridBagConstraints(j % m_iSloupcu, j / m_iSloupcu, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
      }
      // Fill HORIZONTAL stretches every group panel to the width of the widest group.
      pnlMain.add(pnlSkupina, new GridBagConstraints(0, i, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0, 0));
    }

    pnlButtons.add(butCancel, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
    // OK sits in column 0, left of Storno. The position comes from gridx, not from the order of
    // the add calls.
    pnlButtons.add(butOK, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    // Row m_sSkupiny.length is the first row after the groups, so the buttons stay below the last
    // group when groups are added.
    pnlMain.add(pnlButtons, new GridBagConstraints(0, m_sSkupiny.length, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 0, 10, 0), 0, 0));
    getContentPane().add(pnlMain);
  }

  /**
   * Vrati vsechna zaskrtavaci pole vuni v poradi, v jakem jsou v dialogu.
   *
   * @return Vektor tlacitek (JCheckBox)
   */
  public Vector getAllButtons() {
    // The field itself is returned, not a copy, so changes made by the caller change this dialog's
    // list.
    return m_vButtons;
  }

}
