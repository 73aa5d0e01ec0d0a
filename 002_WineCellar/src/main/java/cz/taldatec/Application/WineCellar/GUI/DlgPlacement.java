package cz.taldatec.Application.WineCellar.GUI;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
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
 * Dialog zobrazujici umisteni lahve: nakresli cely regal s boxy, zvyrazni box s lahvi
 * a v nem cervenou teckou misto lahve. Rady regalu i boxu se cisluji zdola.
 */
public class DlgPlacement extends JDialog {
  JPanel pnlMain = new JPanel();
  JPanel pnlButtons = new JPanel();
  JPanel pnlHead = new JPanel();
  // The drawing is done in paintComponent, so every repaint of the panel (also while
  // scrolling) draws the regal again.
  JPanel pnlUmisteni = new JPanel() {
    protected void paintComponent(Graphics g) {
      super.paintComponent(g);
      kresliRegal(g);
    }
  };
  JScrollPane spUmisteni = new JScrollPane();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  GridBagLayout gridBagLayout3 = new GridBagLayout();
  JButton butCancel = new JButton();
  JButton butOK = new JButton();
  JLabel lRegal = new JLabel();
  JLabel lBox = new JLabel();
  JLabel lRadaBox = new JLabel();
  JLabel lSloupecBox = new JLabel();
  JLabel lLahev = new JLabel();
  JTextField tfRegal = new JTextField();
  JTextField tfBox = new JTextField();
  JTextField tfRadaBox = new JTextField();
  JTextField tfSloupecBox = new JTextField();
  JTextField tfLahev = new JTextField();
  TitledBorder titledBorder1;
  Border border1;
  Dimension dimLabel = new Dimension(50, 15);
  Dimension dimLabel2 = new Dimension(120, 15);
  /**
   * Defaults of 1 apply only until the constructor sets the values.
   */
  private int m_iPocetRad = 1;
  private int m_iPocetSloupcu = 1;
  private int m_iBoxRady = 1;
  private int m_iBoxSloupce = 1;
  private int m_iRada = 1;
  private int m_iSloupec = 1;
  private int m_iRadaBox = 1;
  private int m_iSloupecBox = 1;

  /**
   * Konstruktor.
   *
   * @param parent Rodicovske okno
   * @param title Titulek okna
   * @param iPocetRad Pocet rad boxu v regalu
   * @param iPocetSloupcu Pocet sloupcu boxu v regalu
   * @param iBoxRady Pocet rad mist v boxu
   * @param iBoxSloupce Pocet sloupcu mist v boxu
   * @param iRada Rada boxu s lahvi
   * @param iSloupec Sloupec boxu s lahvi
   * @param iRadaBox Rada lahve v boxu
   * @param iSloupecBox Sloupec lahve v boxu
   * @param modal Priznak modalniho okna
   */
  public DlgPlacement(Frame parent, String title, int iPocetRad, int iPocetSloupcu,
                      int iBoxRady, int iBoxSloupce, int iRada, int iSloupec,
                      int iRadaBox, int iSloupecBox, boolean modal) {
    super(parent, title, modal);
    // The counts divide the drawing area, so they are kept at least 1.
    m_iPocetRad = Math.max(1, iPocetRad);
    m_iPocetSloupcu = Math.max(1, iPocetSloupcu);
    m_iBoxRady = Math.max(1, iBoxRady);
    m_iBoxSloupce = Math.max(1, iBoxSloupce);
    // The position is not clamped. A box row or column outside the regal matches no box, so no box
    // gets the yellow ground.
    m_iRada = iRada;
    m_iSloupec = iSloupec;
    m_iRadaBox = iRadaBox;
    m_iSloupecBox = iSloupecBox;

    try {
      jbInit();
      pack();
    } catch(Exception ex) {
      ex.printStackTrace();
    }
  }

  void jbInit() throws Exception {
    titledBorder1 = new TitledBorder(BorderFactory.createLineBorder(Color.black, 1), " Umístění láhve ");
    border1 = BorderFactory.createLineBorder(Color.black, 1);
    this.setResizable(false);
    pnlMain.setLayout(gridBagLayout1);
    pnlHead.setLayout(gridBagLayout2);
    pnlButtons.setLayout(gridBagLayout3);
    pnlMain.setBorder(titledBorder1);
    pnlHead.setBorder(border1);
    // 660 wide, the same as the scroll pane below, so the header and the drawing line up.
    pnlHead.setMinimumSize(new Dimension(660, 65));
    pnlHead.setPreferredSize(new Dimension(660, 65));
    butCancel.setToolTipText("Opuštění dialogu");
    butCancel.setText("Storno");
    butOK.setToolTipText("Opuštění dialogu");
    butOK.setText("OK");
    lRegal.setMinimumSize(dimLabel);
    lRegal.setPreferredSize(dimLabel);
    lRegal.setText("Regál: ");
    tfRegal.setPreferredSize(new Dimension(110, 21));
    tfRegal.setEditable(false);
    lBox.setMinimumSize(dimLabel);
    lBox.setPreferredSize(dimLabel);
    lBox.setText("Box:  ");
    tfBox.setPreferredSize(new Dimension(55, 21));
    tfBox.setToolTipText("Jméno boxu");
    tfBox.setEditable(false);
    lRadaBox.setMinimumSize(dimLabel2);
    lRadaBox.setPreferredSize(dimLabel2);
    lRadaBox.setText("Řada v boxu: ");
    tfRadaBox.setPreferredSize(new Dimension(30, 21));
    tfRadaBox.setEditable(false);
    lSloupecBox.setMinimumSize(dimLabel2);
    lSloupecBox.setPreferredSize(dimLabel2);
    lSloupecBox.setText("Sloupec v boxu: ");
    tfSloupecBox.setPreferredSize(new Dimension(30, 21));
    tfSloupecBox.setEditable(false);
    lLahev.setMinimumSize(new Dimension(55, 15));
    lLahev.setPreferredSize(new Dimension(55, 15));
    lLahev.setText("Láhev: ");
    // The description is built of fixed-width columns, so a monospaced font keeps them aligned.
    tfLahev.setFont(new Font("Monospaced", Font.PLAIN, 12));
    tfLahev.setPreferredSize(new Dimension(580, 21));
    tfLahev.setEditable(false);

    pnlUmisteni.setBackground(Color.white);
    pnlUmisteni.setBorder(BorderFactory.createEmptyBorder());
    // Each place in a box needs at least 12 pixels, plus 2 for the double frame line and 16 for
    // the box name, and a box at least 50 pixels for its name. The area never shrinks below 640
    // by 400 (the boxes are stretched to fill it) and scrolls when the regal needs more.
    int sirka = Math.max(50, 12 * m_iBoxSloupce + 2);
    // Worked example: a box of 4 columns by 3 rows gives sirka = max(50, 50) = 50 and vyska = 36 +
    // 2 + 16 = 54. A regal of 5 columns by 8 rows needs 270 by 452, so the panel becomes 640 by
    // 452.
    int vyska = 12 * m_iBoxRady + 2 + 16;
    int iWidth = 640;
    int iHeight = 400;
    // The 20 is the 10-pixel margin on each side that kresliRegal leaves with xa and ya.
    if((sirka * m_iPocetSloupcu + 20) > iWidth) {
      iWidth = sirka * m_iPocetSloupcu + 20;
    }
    if((vyska * m_iPocetRad + 20) > iHeight) {
      iHeight = vyska * m_iPocetRad + 20;
    }
    pnlUmisteni.setPreferredSize(new Dimension(iWidth, iHeight));
    // 20 pixels more than the smallest panel of 640 by 400. The pane is fixed to this size, and
    // scroll bars appear only when the panel is larger.
    spUmisteni.setMinimumSize(new Dimension(660, 420));
    spUmisteni.setPreferredSize(new Dimension(660, 420));
    spUmisteni.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    spUmisteni.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
    spUmisteni.getViewport().add(pnlUmisteni);

    pnlButtons.add(butCancel, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
    pnlButtons.add(butOK, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

    pnlHead.add(lRegal, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
    pnlHead.add(tfRegal, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
    pnlHead.add(lBox, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 0), 0, 0));
    pnlHead.add(tfBox, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));
    pnlHead.add(lRadaBox, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 0), 0, 0));
    pnlHead.add(tfRadaBox, new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));
    pnlHead.add(lSloupecBox, new GridBagConstraints(6, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 0), 0, 0));
    pnlHead.add(tfSloupecBox, new GridBagConstraints(7, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 0, 0, 5), 0, 0));
    pnlHead.add(lLahev, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 0, 0));
    pnlHead.add(tfLahev, new GridBagConstraints(1, 1, 7, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    pnlMain.add(pnlHead, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    // NONE fill keeps the scroll pane at its fixed 660 by 420.
    pnlMain.add(spUmisteni, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    pnlMain.add(pnlButtons, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 10, 5), 0, 0));
    getContentPane().add(pnlMain);
  }

  /**
   * Prekresli regal; vola CtrlPlacement pri posunu posuvniku.
   */
  public void malujRegal() {
    pnlUmisteni.repaint();
  }

  /**
   * Draws every box of the regal with its name and place grid, the box holding the bottle on a
   * yellow ground, and a red dot on the bottle's place. Regal row i is drawn (rows - i) boxes
   * down from the top and box row r (box rows - r) places down, so row 1 is at the bottom.
   */
  private void kresliRegal(Graphics oGraph) {
    int iHlava = 16;
    // Integer division leaves any remainder unused at the right and bottom. A panel 640 wide with
    // 5 columns gives (640 - 20) / 5 = 124 per box.
    int sirka = (pnlUmisteni.getWidth() - 20) / m_iPocetSloupcu;
    int vyska = (pnlUmisteni.getHeight() - 20) / m_iPocetRad;
    // Continuing the example: sb = (124 - 2) / 4 = 30; with height 452 and 8 rows, vyska = 54 and
    // vb = (54 - 2 - 16) / 3 = 12.
    int sb = (sirka - 2) / m_iBoxSloupce;
    int vb = (vyska - 2 - iHlava) / m_iBoxRady;
    int xa = 10;
    int ya = 10;
    int x, y, i, j, k;

    for(i = 1; i <= m_iPocetRad; i++) {
      for(j = 1; j <= m_iPocetSloupcu; j++) {
        x = xa + (j - 1) * sirka;
        y = ya + (m_iPocetRad - i) * vyska;
        if(i == m_iRada && j == m_iSloupec) {
          oGraph.setColor(new Color(255, 255, 180));
          // The fill starts 2 pixels in, past the double frame line drawn afterwards.
          oGraph.fillRect(x + 2, y + 2, sirka - 2, vyska - 2);
        }
        // place grid of the box
        oGraph.setColor(Color.lightGray);
        // k starts at 1 so only the inner column lines are drawn; the outer ones are the frame.
        for(k = 1; k < m_iBoxSloupce; k++) {
          oGraph.drawLine(x + 1 + k * sb, y + 1 + iHlava, x + 1 + k * sb, y + vyska - 1);
        }
        // k starts at 0: the first line closes the 16-pixel name strip, and each further line is
        // the top of a place row. The bottom is the frame.
        for(k = 0; k < m_iBoxRady; k++) {
          oGraph.drawLine(x + 1, y + 1 + iHlava + k * vb, x + sirka - 1, y + 1 + iHlava + k * vb);
        }
        oGraph.setColor(Color.blue);
        // The baseline 14 pixels down keeps the name inside the 16-pixel strip.
        oGraph.drawString("R" + i + "S" + j, x + 5, y + 14);
      }
    }

    // Each frame line is drawn twice, one pixel apart.
    oGraph.setColor(Color.black);
    for(i = 0; i <= m_iPocetSloupcu; i++) {
      oGraph.drawLine(xa + (i * sirka), ya, xa + (i * sirka), ya + m_iPocetRad * vyska);
      oGraph.drawLine(xa + (i * sirka) + 1, ya, xa + (i * sirka) + 1, ya + m_iPocetRad * vyska);
    }
    for(i = 0; i <= m_iPocetRad; i++) {
      oGraph.drawLine(xa, ya + (i * vyska), xa + m_iPocetSloupcu * sirka, ya + (i * vyska));
      oGraph.drawLine(xa, ya + (i * vyska) + 1, xa + m_iPocetSloupcu * sirka, ya + (i * vyska) + 1);
    }

    // A bottle without a place in the box (row or column 0) gets no dot.
    if(m_iRadaBox > 0 && m_iSloupecBox > 0) {
      // The dot is 4 less than the smaller place side, kept between 4 and 10. With sb = 30 and vb
      // = 12 it is 8, centred by (sb - d) / 2 and (vb - d) / 2.
      int d = Math.max(4, Math.min(10, Math.min(sb, vb) - 4));
      x = xa + (m_iSloupec - 1) * sirka + 1 + (m_iSloupecBox - 1) * sb + (sb - d) / 2;
      // Same bottom-up count as the boxes: box row m_iRadaBox is (m_iBoxRady - m_iRadaBox) places
      // below the name strip.
      y = ya + (m_iPocetRad - m_iRada) * vyska + 1 + iHlava + (m_iBoxRady - m_iRadaBox) * vb + (vb - d) / 2;
      oGraph.setColor(Color.red);
      oGraph.fillOval(x, y, d, d);
    }
  }

}
