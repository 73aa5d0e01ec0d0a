/*
 * Builds a fixed-size dialog for choosing a bottle's place in a box. A header row shows the regal
 * and box names in read-only fields, a scrollable white panel pnlUmisteni with an empty
 * GridBagLayout sits below it, and OK and Storno buttons come last. Nothing in this class fills
 * the header fields or adds to pnlUmisteni; those are package-visible fields. Because pack runs in
 * the constructor, it measures an empty grid, so components added later only count once the dialog
 * is packed again.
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
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Dialog pro vyber mista lahve v boxu. Mrizku tlacitek PlaceButton (rada 1 dole)
 * vklada do panelu pnlUmisteni CtrlPlace podle rozmeru boxu.
 */
public class DlgPlace extends JDialog {
  JPanel pnlMain = new JPanel();
  JPanel pnlButtons = new JPanel();
  JPanel pnlHead = new JPanel();
  JPanel pnlUmisteni = new JPanel();
  JScrollPane spUmisteni = new JScrollPane();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  GridBagLayout gridBagLayout3 = new GridBagLayout();
  GridBagLayout gridBagLayout4 = new GridBagLayout();
  JButton butCancel = new JButton();
  JButton butOK = new JButton();
  JLabel lBox = new JLabel();
  JLabel lRegal = new JLabel();
  JTextField tfBox = new JTextField();
  JTextField tfRegal = new JTextField();
  TitledBorder titledBorder1;
  Border border1;
  /**
   * One Dimension instance serves as both the minimum and preferred size of both labels, giving
   * them the same 50-pixel width.
   */
  Dimension dimLabel = new Dimension(50, 15);

  /**
   * Konstruktor.
   *
   * @param parent Rodicovske okno
   * @param title Titulek okna
   * @param modal Priznak modalniho okna
   */
  public DlgPlace(Frame parent, String title, boolean modal) {
    super(parent, title, modal);

    try {
      jbInit();
      pack();
    } catch(Exception ex) {
      ex.printStackTrace();
    }
  }

  void jbInit() throws Exception {
    titledBorder1 = new TitledBorder(BorderFactory.createLineBorder(Color.black, 1), " Umístění v boxu ");
    border1 = BorderFactory.createLineBorder(Color.black, 1);
    // Not resizable, so the size from pack is the one the user gets.
    this.setResizable(false);
    pnlMain.setLayout(gridBagLayout1);
    pnlHead.setLayout(gridBagLayout2);
    pnlButtons.setLayout(gridBagLayout3);
    // CtrlPlace adds the place buttons with GridBagConstraints and sets the preferred size.
    pnlUmisteni.setLayout(gridBagLayout4);
    pnlMain.setBorder(titledBorder1);
    pnlHead.setBorder(border1);
    butCancel.setToolTipText("Ukončení bez uložení");
    butCancel.setText("Storno");
    butOK.setToolTipText("Ukončení s uložením");
    butOK.setText("OK");
    lRegal.setMinimumSize(dimLabel);
    lRegal.setPreferredSize(dimLabel);
    lRegal.setText("Regál: ");
    tfRegal.setMinimumSize(new Dimension(150, 21));
    tfRegal.setPreferredSize(new Dimension(150, 21));
    // The regal name is for display only; tfBox is read-only in the same way.
    tfRegal.setEditable(false);
    tfRegal.setText("");
    lBox.setMinimumSize(dimLabel);
    lBox.setPreferredSize(dimLabel);
    lBox.setText("Box:  ");
    tfBox.setMinimumSize(new Dimension(80, 21));
    tfBox.setPreferredSize(new Dimension(80, 21));
    tfBox.setToolTipText("Jméno boxu");
    tfBox.setEditable(false);
    pnlUmisteni.setBackground(Color.white);
    pnlUmisteni.setToolTipText("Vyberte volné místo v boxu, řada 1 je dole");
    spUmisteni.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    spUmisteni.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
    // The viewport is painted white as well, so any area around a smaller pnlUmisteni matches the
    // panel.
    spUmisteni.getViewport().setBackground(Color.white);
    // pnlUmisteni becomes the viewport's view, so its preferred size decides when the scroll bars
    // appear.
    spUmisteni.getViewport().add(pnlUmisteni);

    pnlButtons.add(butCancel, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
    pnlButtons.add(butOK, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

    // The header is a single row of label and field pairs in columns 0–3. The 20-pixel left inset
    // on lBox separates the box pair from the regal pair.
    pnlHead.add(lRegal, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 0, 0));
    pnlHead.add(tfRegal, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 0, 0));
    pnlHead.add(lBox, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 20, 5, 0), 0, 0));
    pnlHead.add(tfBox, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    pnlMain.add(pnlHead, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    // The grid takes any spare room; a box larger than the screen scrolls.
    pnlMain.add(spUmisteni, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
    // Row 2, with a 10-pixel bottom inset that leaves room below the buttons.
    pnlMain.add(pnlButtons, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 10, 5), 0, 0));
    getContentPane().add(pnlMain);
  }

}
