/*
 * Builds a small dialog of fixed size with a bold title label, a version label and an OK button
 * inside a panel framed by a titled black line border. The constructor runs jbInit and then pack.
 * An exception while building is only printed, so the dialog object is still returned. The three
 * rows sit in one GridBagLayout column, each centred at its natural size.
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
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 * Dialog O programu. Zobrazuje nazev programu a jeho verzi.
 */
public class DlgAbout extends JDialog {
  JPanel pnlMain = new JPanel();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JPanel pnlButtons = new JPanel();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  JButton butOK = new JButton();
  JLabel lNazev = new JLabel();
  JLabel lVersion = new JLabel();
  TitledBorder titledBorder1;

  /**
   * Konstruktor.
   *
   * @param parent Rodicovske okno
   * @param title Titulek okna
   * @param modal Priznak modalniho okna
   */
  public DlgAbout(Frame parent, String title, boolean modal) {
    // super has to come first, so parent, title and modality are set before the contents are
    // built.
    super(parent, title, modal);

    try {
      jbInit();
      // pack sizes the dialog around the main panel's preferred 300 by 150.
      pack();
    } catch(Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Called once from the constructor; every component must be configured here, before pack
   * measures them.
   */
  void jbInit() throws Exception {
    titledBorder1 = new TitledBorder(BorderFactory.createLineBorder(Color.black, 1), " O programu ");
    // The dialog cannot be resized, so the size from pack stays.
    this.setResizable(false);
    pnlMain.setLayout(gridBagLayout1);
    pnlMain.setBorder(titledBorder1);
    // Minimum and preferred size are both 300 by 150, so the bordered panel keeps this size
    // however short the texts are.
    pnlMain.setMinimumSize(new Dimension(300, 150));
    pnlMain.setPreferredSize(new Dimension(300, 150));
    pnlButtons.setLayout(gridBagLayout2);
    butOK.setToolTipText("Opuštění dialogu");
    butOK.setText("OK");
    lNazev.setFont(new Font("Dialog", Font.BOLD, 18));
    lNazev.setText("Vinotéka 2009");
    // CtrlAbout appends the version number to this text, so it ends with its own separator.
    lVersion.setText("Verze: ");

    pnlButtons.add(butOK, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    pnlMain.add(lNazev, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    // The larger bottom inset of 10 leaves space between the version text and the button row.
    pnlMain.add(lVersion, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 10, 5), 0, 0));
    pnlMain.add(pnlButtons, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 5, 0), 0, 0));
    getContentPane().add(pnlMain);
  }

}
