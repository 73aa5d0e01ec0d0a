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
 * Dialog pro vyber odrudy vina ze seznamu. Podle priznaku lze vybrat jednu nebo vice odrud.
 */
public class DlgSort extends JDialog {
  JPanel pnlMain = new JPanel();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JPanel pnlButtons = new JPanel();
  GridBagLayout gridBagLayout3 = new GridBagLayout();
  JButton butCancel = new JButton();
  JButton butOK = new JButton();
  TitledBorder titledBorder1;
  Border border2;
  JList listItem = new JList();
  JPanel pnlList = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JScrollPane spItems = new JScrollPane();
  /**
   * Only jbInit reads this. Changing it after construction does not change the selection mode.
   */
  boolean m_bMulti = false;

  /**
   * Konstruktor.
   *
   * @param parent Rodicovske okno
   * @param title Titulek okna
   * @param multi Priznak, zda lze vybrat vice odrud
   * @param modal Priznak modality okna
   */
  public DlgSort(Frame parent, String title, boolean multi, boolean modal) {
    // The flag must be stored before jbInit, which sets the selection mode from it.
    super(parent, title, modal);
    m_bMulti = multi;

    try {
      jbInit();
      pack();
    } catch(Exception ex) {
      ex.printStackTrace();
    }
  }

  void jbInit() throws Exception {
    titledBorder1 = new TitledBorder(BorderFactory.createLineBorder(Color.black, 1), " Odrůdy ");
    border2 = BorderFactory.createEmptyBorder();
    pnlMain.setLayout(gridBagLayout1);
    this.setResizable(false);
    pnlButtons.setLayout(gridBagLayout3);
    pnlMain.setBorder(titledBorder1);
    // The sizes fit together. Width: 340 for the list panel plus 5 + 5 insets is 350 of 370.
    // Height: 250 + 5 + 5 for the list, plus 25 + 5 + 10 for the buttons, is 300 of 320. The rest
    // is left for the titled border.
    pnlMain.setMinimumSize(new Dimension(370, 320));
    pnlMain.setPreferredSize(new Dimension(370, 320));
    butCancel.setToolTipText("Ukončení bez uložení");
    butCancel.setText("Storno");
    butOK.setToolTipText("Ukončení s uložením");
    butOK.setText("OK");
    pnlButtons.setMinimumSize(new Dimension(300, 25));
    pnlButtons.setPreferredSize(new Dimension(300, 25));
    listItem.setBorder(border2);
    if (m_bMulti) {
      listItem.setToolTipText("Více odrůd lze vybrat s klávesou Ctrl nebo Shift");
      // MULTIPLE_INTERVAL_SELECTION allows gaps between selected ranges, which is what Ctrl gives
      // per the tooltip.
      listItem.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    } else {
      listItem.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }
    // CtrlSort sets the preferred size of the list from the number of sorts, so the scroll pane
    // scrolls through a long list.
    pnlList.setLayout(borderLayout1);
    pnlList.setMinimumSize(new Dimension(340, 250));
    pnlList.setPreferredSize(new Dimension(340, 250));
    // Always showing the bar keeps the list width the same whether or not all sorts fit in the
    // view.
    spItems.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    spItems.setPreferredSize(new Dimension(340, 250));
    getContentPane().add(pnlMain);
    // The button row is added first but gridy 1 still places it below the list in row 0.
    pnlMain.add(pnlButtons, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 10, 0), 0, 0));
    pnlButtons.add(butCancel, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
    pnlButtons.add(butOK, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    // Fill BOTH lets the list panel take all the space left in row 0.
    pnlMain.add(pnlList, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
    pnlList.add(spItems, BorderLayout.CENTER);
    // The list must go into the viewport, not the scroll pane itself, to scroll.
    spItems.getViewport().add(listItem, null);
  }

}
