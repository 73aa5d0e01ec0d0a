/*
 * Shows where bottles sit in one storage box: a fixed-size dialog with read-only shelf and box
 * fields, a white drawing panel inside a scroll pane, and OK and Storno buttons. The constructor
 * copies the box's row and column counts from the StorageBox and keeps the box itself. It then
 * calls jbInit, which sizes the drawing panel from those counts, and finally packs the dialog.
 * After each normal repaint of the dialog, malujRegal draws over the panel: a grid of box
 * positions, their row and column labels, and a red dot for each bottle the box holds.
 */
package cz.taldatec.Application.WineCellar.GUI;

import cz.taldatec.Application.WineCellar.Data.StorageBox;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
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
 * Dialog pro naleznuti volneho mista v boxu
 * v aktualnim regalu
 */
public class DlgEmptySpace extends JDialog {
  JPanel pnlMain = new JPanel();
  JPanel pnlButtons = new JPanel();
  JPanel pnlHead = new JPanel();
  JPanel pnlUmisteni = new JPanel();
  JScrollPane spUmisteni = new JScrollPane();
  GridBagLayout gridBagLayout = new GridBagLayout();
  JButton butCancel = new JButton();
  JButton butOK = new JButton();
  JLabel lBox = new JLabel();
  JLabel lRegal = new JLabel();
  JTextField tfBox = new JTextField();
  JTextField tfRegal = new JTextField();
  TitledBorder titledBorder1;
  Border border1;
  Border border2;
  Border border3;
  Dimension dimLabel = new Dimension(50, 15);
  /**
   * Numbers of outer cells across and down in the drawing; the constructor leaves both at 1, so
   * the grid is one cell divided into box positions.
   */
  private int m_iPocetRad = 1;
  private int m_iPocetSloupcu = 1;
  /**
   * Rows and columns of the box, from the StorageBox; malujRegal divides by them, so both must be
   * at least 1 or an ArithmeticException is thrown.
   */
  private int m_iBoxRady = 1;
  private int m_iBoxSloupce = 1;
  private int m_iRada = 1;
  private int m_iSloupec = 1;
  private int m_iRadaBox = 1;
  private int m_iSloupecBox = 1;
  private StorageBox m_oBunka = null;
  /**
   * Konstruktor.
   * 
   * @param parent Rodicovske okno
   * @param title Titulek okna
   * @param oBunka Bunka regalu ve ktere se ma hledat misto
   * @param modal Priznak modalniho okna
   */
  public DlgEmptySpace(Frame parent, String title, StorageBox oBunka, boolean modal) {
    // oBunka is read right after the dialog is made, so a null cell throws NullPointerException instead
    // of opening an empty dialog.
    super(parent, title, modal);
    m_iPocetRad = 1;
    m_iPocetSloupcu = 1;
    m_iBoxRady = oBunka.getBoxRows();
    m_iBoxSloupce = oBunka.getBoxCollumns();
    m_iRada = 1;
    m_iSloupec = 1;
    m_oBunka = oBunka;

    // If building the layout fails, the stack trace is printed and the dialog stays only partly
    // built instead of the constructor failing.
    try {
      jbInit();
      pack();
    } catch(Exception ex) {
      ex.printStackTrace();
    }
  }

  void jbInit() throws Exception {
    titledBorder1 = new TitledBorder(BorderFactory.createLineBorder(Color.black, 1), " Obsazenost boxu ");
    border1 = BorderFactory.createLineBorder(Color.white, 1);
    border2 = BorderFactory.createLineBorder(Color.black, 1);
    border3 = BorderFactory.createLineBorder(Color.black, 1);
    this.setResizable(false);
    pnlMain.setLayout(gridBagLayout);
    // One GridBagLayout instance serves all three panels, which works because it keeps constraints
    // per component.
    pnlHead.setLayout(gridBagLayout);
    pnlButtons.setLayout(gridBagLayout);
    pnlMain.setBorder(titledBorder1);
    pnlMain.setMinimumSize(new Dimension(640, 800));
    pnlMain.setPreferredSize(new Dimension(640, 800));
    pnlHead.setBorder(border3);
    pnlHead.setMinimumSize(new Dimension(620, 80));
    pnlHead.setPreferredSize(new Dimension(620, 80));
    butCancel.setToolTipText("Ukončení bez uložení");
    butCancel.setText("Storno");
    butOK.setToolTipText("Ukončení s uložením");
    butOK.setText("OK");
    lRegal.setMinimumSize(dimLabel);
    lRegal.setPreferredSize(dimLabel);
    lRegal.setText("Regál: ");
    tfRegal.setPreferredSize(new Dimension(220, 21));
    tfRegal.setEditable(false);
    tfRegal.setText("");
    lBox.setMinimumSize(dimLabel);
    lBox.setPreferredSize(dimLabel);
    lBox.setText("Box:  ");
    tfBox.setPreferredSize(new Dimension(220, 21));
    tfBox.setToolTipText("Jméno boxu");
    tfBox.setEditable(false);
    pnlButtons.setMinimumSize(new Dimension(620, 25));
    pnlButtons.setPreferredSize(new Dimension(620, 25));
    pnlUmisteni.setBackground(Color.white);
    pnlUmisteni.setBorder(BorderFactory.createEmptyBorder());
    // Each box position gets 47 px, plus 2 px for the doubled frame line; for example 13 columns
    // gives 47*13+2 = 613.
    int sirka = 47 * m_iBoxSloupce + 2;
    int vyska = 47 * m_iBoxRady + 2;
    int iWidth = 600;
    int iHeight = 600;
    // The panel grows past 600 px only when the grid plus its 20 px margin needs it: 613 + 20 =
    // 633 widens it to 633 and the scroll pane scrolls, while 5 columns (237 + 20) keeps 600.
    if((sirka * m_iPocetSloupcu + 20) > 600) {
      iWidth = sirka * m_iPocetSloupcu + 20;
    }
    if((vyska * m_iPocetRad + 20) > 600) {
      iHeight = vyska * m_iPocetRad + 20;
    }
    pnlUmisteni.setMinimumSize(new Dimension(600, 600));
    pnlUmisteni.setPreferredSize(new Dimension(iWidth, iHeight));
    spUmisteni.setMinimumSize(new Dimension(620, 620));
    spUmisteni.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    spUmisteni.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
    spUmisteni.setAutoscrolls(true);
    spUmisteni.setMaximumSize(new Dimension(620, 620));
    spUmisteni.getViewport().add(pnlUmisteni);

    pnlButtons.add(butCancel, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
    pnlButtons.add(butOK, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

    pnlHead.add(lRegal, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
    pnlHead.add(tfRegal, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
    pnlHead.add(lBox, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 20, 0, 0), 0, 0));
    pnlHead.add(tfBox, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
    pnlMain.add(pnlHead, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    pnlMain.add(spUmisteni, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    pnlMain.add(pnlButtons, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    pnlMain.setLayout(gridBagLayout);
    getContentPane().add(pnlMain);
  }

  /**
   * Drawing after super.paint puts the grid on top of the painted panel and redraws it on each
   * repaint.
   */
  public void paint(Graphics g) {
    super.paint(g);
    malujRegal();
  }

  public void malujRegal() {
    Graphics oGraph = pnlUmisteni.getGraphics();
    // Cell size comes from the panel's real size minus a 10 px margin on each side; a 600 px wide
    // panel gives sirka 580, and with 5 box columns sb = (580-2)/5 = 115.
    int sirka = (pnlUmisteni.getWidth() - 20) / m_iPocetSloupcu;
    int vyska = (pnlUmisteni.getHeight() - 20) / m_iPocetRad;
    int sb = (sirka - 2) / m_iBoxSloupce;
    int vb = (vyska - 2) / m_iBoxRady;
    int xa = 10;
    int ya = 10;
    int xb = pnlUmisteni.getWidth() - 10;
    int yb = pnlUmisteni.getHeight() - 10;
    oGraph.setColor(Color.black);
    int i;
    // The bounds use <=, so the closing edge is drawn as well; each line is paired with a
    // neighbour 1 px away, giving a 2 px frame.
    for(i = 0; i <= m_iPocetSloupcu; i++) {
      oGraph.drawLine(xa + (i * sirka), ya, xa + (i * sirka), yb);
      oGraph.drawLine(xa + (i * sirka) + 1, ya, xa + (i * sirka) + 1, yb);
    }
    for(i = 0; i <= m_iPocetRad; i++) {
      oGraph.drawLine(xa, ya + (i * vyska), xb, ya + (i * vyska));
      oGraph.drawLine(xa, ya + (i * vyska) + 1, xb, ya + (i * vyska) + 1);
    }
    oGraph.setColor(Color.blue);
    // The box area starts 1 px inside the doubled frame.
    int xba = xa + 1, yba = ya + 1, xbb = xa + sirka - 1, ybb = ya + vyska - 1, xla, yla;
    oGraph.drawString("R1S1", xba + 5, yba + 15);
    for(i = 1; i < m_iBoxSloupce; i++) {
      oGraph.drawLine(xba + (i * sb), yba, xba + (i * sb), ybb);
      oGraph.drawString("s" + (i + 1), xba + (i * sb) + 10, yba + 15);
    }
    // Row labels count down, so the band at the bottom gets r1; with 4 rows the labels under the
    // row lines read r3, r2, r1 from top to bottom.
    for(i = 1; i < m_iBoxRady; i++) {
      oGraph.drawLine(xba, yba + (i * vb), xbb, yba + (i * vb));
      oGraph.drawString("r" + (m_iBoxRady - i), xba + 10, yba + (i * vb) + 15);
    }
    oGraph.setColor(Color.red);
    for(int j = 0; j < m_oBunka.getCount(); j++) {
      // Slots that hold null are skipped, so getCount may include empty positions.
      if(m_oBunka.getBottle(j) != null) {
        // A bottle is placed at the middle of its column: column 3 with sb 115 gives x = 10 +
        // 2*115 + 57 = 297.
        xla = xa + (m_oBunka.getBottle(j).getBoxCollumn() - 1) * sb + sb / 2;
        // Rows are flipped so row 1 is at the bottom: with 4 rows and vb 144, row 1 gives y = 10 +
        // 3*144 + 72 = 514, and the 10x10 dot hangs down-right from that point.
        yla = ya + (m_iBoxRady - m_oBunka.getBottle(j).getBoxRow()) * vb + vb / 2;
        oGraph.fillOval(xla, yla, 10, 10);
      }
    }
    // The Graphics comes from getGraphics, so this method owns it and releases it here.
    oGraph.dispose();
  }

}
