/*
 * Builds a fixed-size dialog for choosing a wine shade from fifteen radio buttons laid out in
 * three titled columns: six white, six red and three rosé shades. All fifteen share one
 * ButtonGroup, so at most one shade is selected across the three columns, and every button starts
 * disabled. getAllButtons gives the buttons in column order; jbInit uses it to disable and group
 * them, and other code can use it to walk them. The OK and Storno buttons get no listeners here.
 * The constructor runs jbInit and then pack.
 */
package cz.taldatec.Application.WineCellar.GUI;

import java.awt.Color;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Dialog pro vyber barvy vina. Odstiny jsou rozdeleny na bila, cervena a ruzova vina;
 * vsechna tlacitka jsou zakazana a CtrlColour povoli jen odstiny pro dany druh vina.
 * Text tlacitka je presne to, co se ulozi jako barva lahve.
 */
public class DlgColour extends JDialog {
  JPanel pnlMain = new JPanel();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JPanel pnlButtons = new JPanel();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  JPanel pnlBila = new JPanel();
  GridBagLayout gridBagLayout3 = new GridBagLayout();
  JPanel pnlCervena = new JPanel();
  GridBagLayout gridBagLayout4 = new GridBagLayout();
  JPanel pnlRuzova = new JPanel();
  GridBagLayout gridBagLayout5 = new GridBagLayout();
  JButton butCancel = new JButton();
  JButton butOK = new JButton();
  /**
   * Only titledBorder1 uses a black line; the three column borders below share border1.
   */
  TitledBorder titledBorder1;
  TitledBorder titledBorder2;
  TitledBorder titledBorder3;
  TitledBorder titledBorder4;
  Border border1;
  /**
   * A single group spans all three panels, so choosing a red shade clears a previously chosen
   * white or rosé one.
   */
  ButtonGroup bgBarva = new ButtonGroup();
  // bílá vína
  JRadioButton rbSedoZluta = new JRadioButton();
  JRadioButton rbZlutoZelena = new JRadioButton();
  JRadioButton rbZlatoZlutaBleda = new JRadioButton();
  JRadioButton rbZlatoZluta = new JRadioButton();
  JRadioButton rbZlutoHneda = new JRadioButton();
  JRadioButton rbHneda = new JRadioButton();
  // červená vína
  JRadioButton rbCihlova = new JRadioButton();
  JRadioButton rbGranatova = new JRadioButton();
  JRadioButton rbRubinova = new JRadioButton();
  JRadioButton rbPurpurova = new JRadioButton();
  JRadioButton rbVisnova = new JRadioButton();
  JRadioButton rbInkoustova = new JRadioButton();
  // růžová vína
  JRadioButton rbSedoRuz = new JRadioButton();
  JRadioButton rbLososova = new JRadioButton();
  JRadioButton rbMalinova = new JRadioButton();

  /**
   * Konstruktor.
   *
   * @param parent Rodicovske okno
   * @param title Titulek okna
   * @param modal Priznak modalniho okna
   */
  public DlgColour(Frame parent, String title, boolean modal) {
    // jbInit runs after super, so the content pane exists when it is filled.
    super(parent, title, modal);

    // pack sizes the dialog from the preferred sizes set up in jbInit. If jbInit throws, pack is
    // skipped, the stack trace is printed and the dialog is still returned, possibly half built
    // and unsized.
    try {
      jbInit();
      pack();
    } catch(Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * The steps run in this order: borders and panel layouts, button texts, disabling and grouping,
   * placement in the columns, and finally assembly into pnlMain.
   */
  void jbInit() throws Exception {
    titledBorder1 = new TitledBorder(BorderFactory.createLineBorder(Color.black, 1), " Barva vína ");
    // border1 is one shared instance with a white line, so a change to it alters all three column
    // frames at once.
    border1 = BorderFactory.createLineBorder(Color.white, 1);
    titledBorder2 = new TitledBorder(border1, " Bílá vína ");
    titledBorder3 = new TitledBorder(border1, " Červená vína ");
    titledBorder4 = new TitledBorder(border1, " Růžová vína ");
    // The dialog cannot be resized, so the size computed by pack is final.
    this.setResizable(false);
    pnlMain.setLayout(gridBagLayout1);
    pnlMain.setBorder(titledBorder1);
    pnlButtons.setLayout(gridBagLayout2);
    pnlBila.setLayout(gridBagLayout3);
    pnlBila.setBorder(titledBorder2);
    pnlCervena.setLayout(gridBagLayout4);
    pnlCervena.setBorder(titledBorder3);
    pnlRuzova.setLayout(gridBagLayout5);
    pnlRuzova.setBorder(titledBorder4);
    butCancel.setToolTipText("Ukončení bez uložení");
    butCancel.setText("Storno");
    butOK.setToolTipText("Ukončení s uložením");
    butOK.setText("OK");

    // The texts are stored as the colour of the bottle and matched back exactly.
    rbSedoZluta.setText("šedožlutá");
    rbZlutoZelena.setText("žlutozelená");
    rbZlatoZlutaBleda.setText("zlatožlutá bledá");
    rbZlatoZluta.setText("zlatožlutá");
    rbZlutoHneda.setText("žlutohnědá");
    rbHneda.setText("hnědá");
    rbCihlova.setText("cihlová");
    rbGranatova.setText("granátová");
    rbRubinova.setText("rubínová");
    rbPurpurova.setText("purpurová");
    rbVisnova.setText("višňová");
    rbInkoustova.setText("inkoustová");
    rbSedoRuz.setText("šedorůžová");
    rbLososova.setText("lososová");
    rbMalinova.setText("malinová");

    // All shades start disabled; CtrlColour enables those for the kind of wine.
    Vector vBut = getAllButtons();
    // Each element is cast to JRadioButton, which holds because getAllButtons adds only radio
    // buttons. A new shade must be added there as well, or it stays enabled and outside the group.
    for (int i = 0; i < vBut.size(); i++) {
      ((JRadioButton) vBut.get(i)).setEnabled(false);
      bgBarva.add((JRadioButton) vBut.get(i));
    }

    // Each column is a one-wide grid: gridx 0 and gridy counting down from 0, anchored WEST with
    // no fill, so the labels line up on the left with 5 pixels on either side.
    pnlBila.add(rbSedoZluta, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
    pnlBila.add(rbZlutoZelena, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
    pnlBila.add(rbZlatoZlutaBleda, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
    pnlBila.add(rbZlatoZluta, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
    pnlBila.add(rbZlutoHneda, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
    pnlBila.add(rbHneda, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));

    // The red column repeats the white layout, rows 0 to 5.
    pnlCervena.add(rbCihlova, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
    pnlCervena.add(rbGranatova, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
    pnlCervena.add(rbRubinova, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
    pnlCervena.add(rbPurpurova, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
    pnlCervena.add(rbVisnova, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
    pnlCervena.add(rbInkoustova, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));

    // The rosé column has only rows 0 to 2. Its panel is stretched vertically by pnlMain, so these
    // three buttons sit at the top of a column as tall as the others.
    pnlRuzova.add(rbSedoRuz, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
    pnlRuzova.add(rbLososova, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
    pnlRuzova.add(rbMalinova, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));

    // OK on the left, Storno on the right, as in the other dialogs.
    pnlButtons.add(butCancel, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
    // gridx 0 places OK left of Storno (gridx 1) even though it is added second, and Storno's left
    // inset of 10 separates the two.
    pnlButtons.add(butOK, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

    // The three panels stand side by side with their buttons at the top.
    pnlMain.add(pnlBila, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints.VERTICAL, new Insets(5, 5, 5, 5), 0, 0));
    pnlMain.add(pnlCervena, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints.VERTICAL, new Insets(5, 5, 5, 5), 0, 0));
    pnlMain.add(pnlRuzova, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints.VERTICAL, new Insets(5, 5, 5, 5), 0, 0));
    // The button row spans all three columns (gridwidth 3) in row 1 and is centred beneath them.
    pnlMain.add(pnlButtons, new GridBagConstraints(0, 1, 3, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 10, 0), 0, 0));
    // Everything sits in pnlMain, whose titled border frames the whole dialog content.
    getContentPane().add(pnlMain);
  }

  /**
   * Vrati vsechna tlacitka barev: nejprve bila, pak cervena a nakonec ruzova vina.
   *
   * @return Vektor tlacitek (JRadioButton)
   */
  public Vector getAllButtons() {
    Vector vBut = new Vector();
    vBut.add(rbSedoZluta);
    vBut.add(rbZlutoZelena);
    vBut.add(rbZlatoZlutaBleda);
    vBut.add(rbZlatoZluta);
    vBut.add(rbZlutoHneda);
    vBut.add(rbHneda);
    vBut.add(rbCihlova);
    vBut.add(rbGranatova);
    vBut.add(rbRubinova);
    vBut.add(rbPurpurova);
    vBut.add(rbVisnova);
    vBut.add(rbInkoustova);
    vBut.add(rbSedoRuz);
    vBut.add(rbLososova);
    vBut.add(rbMalinova);
    // The result always has fifteen elements; reordering the adds changes the indexes callers rely
    // on.
    return vBut;
  }

}
