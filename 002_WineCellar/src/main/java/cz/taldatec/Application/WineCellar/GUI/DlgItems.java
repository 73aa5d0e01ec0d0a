/*
 * Shows a single-selection list in a scroll pane, with OK and Storno buttons below it, inside a
 * dialog that cannot be resized. The caller gives the text for the titled border around the list.
 * The list starts empty, and code in the same package can reach it through the listItem field. The
 * constructor stores the border title first because jbInit reads it. jbInit then builds the
 * layout, and pack sizes the dialog from the preferred sizes.
 */
package cz.taldatec.Application.WineCellar.GUI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Pomocny dialog. Zobrazuje obsah predaneho seznamu.
 */
public class DlgItems extends JDialog {
  JPanel pnlMain = new JPanel();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JPanel pnlButtons = new JPanel();
  GridBagLayout gridBagLayout3 = new GridBagLayout();
  JButton butCancel = new JButton();
  JButton butOK = new JButton();
  TitledBorder titledBorder1;
  Border border1;
  Dimension dimLabel = new Dimension(75, 15);
  Border border2;
  Border border3;
  JList listItem = new JList();
  JPanel pnlList = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  String m_sBorderTitle = null;
  JScrollPane spItems = new JScrollPane();
  /**
   * Konstruktor.
   * 
   * @param parent Rodicovske okno
   * @param title Titulek okna
   * @param sBorderTitle Titulek ohraniceni seznamu
   * @param modal Priznak modality okna
   */
  public DlgItems(Frame parent, String title, String sBorderTitle, boolean modal) {
    super(parent, title, modal);
    // Must be set before jbInit, which builds titledBorder1 from this value.
    m_sBorderTitle = sBorderTitle;

    // A layout failure only prints its stack trace; the dialog is still returned.
    try {
      jbInit();
      pack();
    } catch(Exception ex) {
      ex.printStackTrace();
    }
  }

  void jbInit() throws Exception {
    titledBorder1 = new TitledBorder(BorderFactory.createLineBorder(Color.black, 1), m_sBorderTitle);
    border1 = BorderFactory.createLineBorder(Color.white, 2);
    border2 = BorderFactory.createEmptyBorder();
    border3 = BorderFactory.createEmptyBorder();
    pnlMain.setLayout(gridBagLayout1);
    this.setResizable(false);
    pnlButtons.setLayout(gridBagLayout3);
    pnlMain.setBorder(titledBorder1);
    pnlMain.setMinimumSize(new Dimension(350, 220));
    pnlMain.setPreferredSize(new Dimension(350, 220));
    butCancel.setToolTipText("Ukončení bez uložení");
    butCancel.setText("Storno");
    butOK.setToolTipText("Ukončení s uložením");
    butOK.setText("OK");
    pnlButtons.setMinimumSize(new Dimension(300, 25));
    pnlButtons.setPreferredSize(new Dimension(300, 25));
    listItem.setBorder(border2);
    // The list's preferred size is fixed at 300x140, so the scroll pane sizes itself to that box
    // rather than to the number of items.
    listItem.setMaximumSize(new Dimension(300, 1000));
    listItem.setMinimumSize(new Dimension(300, 140));
    listItem.setPreferredSize(new Dimension(300, 140));
    listItem.setToolTipText("");
    // At most one item can be picked.
    listItem.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    // Five rows is how many items show at once before scrolling.
    listItem.setVisibleRowCount(5);
    pnlList.setLayout(borderLayout1);
    pnlList.setMinimumSize(new Dimension(320, 150));
    pnlList.setPreferredSize(new Dimension(320, 150));
    spItems.setMaximumSize(new Dimension(32767, 32767));
    spItems.setPreferredSize(new Dimension(300, 150));
    getContentPane().add(pnlMain);
    // The buttons go in grid row 1, below the list panel in row 0; OK takes column 0 and Storno
    // column 1, with a 10 px gap before it.
    pnlMain.add(pnlButtons, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 10, 0), 0, 0));
    pnlButtons.add(butCancel, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
    pnlButtons.add(butOK, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    // Only the list panel uses fill BOTH, so it fills its whole cell; the button panel keeps its
    // preferred size.
    pnlMain.add(pnlList, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
    pnlList.add(spItems, java.awt.BorderLayout.CENTER);
    // The list sits in the scroll pane's viewport, so it scrolls instead of being clipped.
    spItems.getViewport().add(listItem, null);
  }

}
