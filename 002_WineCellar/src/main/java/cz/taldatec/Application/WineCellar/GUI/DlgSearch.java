/*
 * Builds a fixed-size search dialog. It has a criteria panel with rows of labels, fields and combo
 * boxes plus list and action buttons. Below that sit a results panel with a count field and a
 * table inside a scroll pane, and a row with OK and back buttons. The constructor runs jbInit and
 * then pack. jbInit first sets borders, texts and sizes on the components, then places each one in
 * a GridBagLayout cell, and last sets the title, turns off resizing and adds the main panel to the
 * content pane. The combo boxes and the table are left empty and no listeners are attached, so
 * nothing here fills them or reacts to clicks.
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
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class DlgSearch extends JDialog {

    /**
     * jbInit replaces this panel with a new one before adding the buttons, so setup done on this
     * first instance would not reach the dialog; pnlMain below is replaced the same way.
     */
    JPanel pnlTlacitka = new JPanel();
    JPanel pnlMain = new JPanel();
    JPanel pnlSeznam = new JPanel();
    JButton butCancel = new JButton();
    JButton butOK = new JButton();
    TitledBorder borderMain, borderSeznam;
    /**
     * Of these sizes, the criteria labels use dimLabel4 (75x21), the text fields and the food
     * combo use dimTF (200x21), and the three list buttons use dimBut (30x17).
     */
    Dimension dimLabel = new Dimension(80, 15);
    Dimension dimLabel2 = new Dimension(20, 15);
    Dimension dimLabel3 = new Dimension(60, 15);
    Dimension dimLabel4 = new Dimension(75, 21);
    Dimension dimTF = new Dimension(200, 21);
    Dimension dimTF2 = new Dimension(95, 21);
    Dimension dimTF3 = new Dimension(200, 21);
    Dimension dimPNL = new Dimension(310, 400);
    Dimension dimPNL2 = new Dimension(310, 200);
    /**
     * In the 800x560 main panel, the criteria panel takes 150 and the results panel 300 in height,
     * both 770 wide, leaving the rest for the button row, the border and the spacing.
     */
    Dimension dimMain = new Dimension(800, 560);
    Dimension dimBut = new Dimension(30, 17);
    Dimension dimPnlSearch = new Dimension(770, 150);
    /**
     * The 730x230 scroll pane sits inside the 770x300 results panel, with 5-pixel insets on each
     * side.
     */
    Dimension dimPnlSeznam = new Dimension(770, 300);
    Dimension dimSpSeznam = new Dimension(730, 230);
    // Scrollpanel pro tabulku
    JScrollPane spSeznam = new JScrollPane();
    // Panel pro kriteria hledani
    JPanel  pnlSearch = new JPanel();
    GridBagLayout layoutSearch = new GridBagLayout();
    /**
     * Both are set in jbInit: a white one-pixel line, and the titled border built on it for the
     * criteria panel.
     */
    Border lineBorderWhite; TitledBorder borderSearch;
    JComboBox cbKategorie = new JComboBox();
    JLabel lKategorie = new JLabel();
    JComboBox cbTyp = new JComboBox();
    JLabel lTyp = new JLabel();
    JTextField tfNazev = new JTextField();
    JLabel lNazev = new JLabel();
    JLabel lOdruda = new JLabel();
    JTextField tfOdruda = new JTextField();
    JLabel lPrivlastek = new JLabel();
    JTextField tfPrivlastek = new JTextField();
    JLabel lVhodne = new JLabel();
    JComboBox cbVhodne = new JComboBox();

    JButton butHledej = new JButton();
    JButton butOdruda = new JButton();
    JButton butPrivlastek = new JButton();
    JButton butSmaz = new JButton();

    JLabel lCelkem = new JLabel();
    JTextField tfCelkem = new JTextField();
    JLabel lProducer = new JLabel();
    JLabel lYear = new JLabel();
    JTextField tfProducer = new JTextField();
    JTextField tfYear = new JTextField();
    JButton butProducer = new JButton();
    /**
     * Starts with no data; jbInit places it in the scroll pane's viewport.
     */
    JTable tabSeznam = new JTable();
    // konstruktor dialogu
    public DlgSearch(Frame frame, String title, boolean modal) {
        super(frame, title, modal);
        try {
           jbInit();
           pack();
        } catch (Exception ex) {
              ex.printStackTrace();
        }
    }

       /**
        * Must run before pack, because pack reads the preferred sizes set here and the content
        * pane is only filled at the very end.
        */
       void jbInit() throws Exception {
       borderMain = new TitledBorder(BorderFactory.createLineBorder(Color.black,1),
                                  " Hledání ");
       borderSeznam = new TitledBorder(BorderFactory.createLineBorder(Color.white,1),
                                  " Výsledky hledání ");
       lineBorderWhite = BorderFactory.createLineBorder(Color.white,1);
       borderSearch = new TitledBorder(lineBorderWhite, " Kritéria ");
       butOK.setText("OK");
       butOK.setToolTipText("Opuštění dialogu");
       butCancel.setText("Zpět");
       butCancel.setToolTipText("Opuštění dialogu");
       // The back button starts disabled, so OK is the only active dialog button when the dialog
       // opens.
       butCancel.setEnabled(false);

       // The three list buttons get the same 30x17 size and the same text and are told apart only
       // by their tooltips.
       butOdruda.setText(" . . . ");
       butOdruda.setToolTipText("Možné odrůdy");
       butOdruda.setMinimumSize(dimBut);
       butOdruda.setPreferredSize(dimBut);
       butPrivlastek.setText(" . . . ");
       butPrivlastek.setToolTipText("Možné přívlastky");
       butPrivlastek.setMinimumSize(dimBut);
       butPrivlastek.setPreferredSize(dimBut);
       butProducer.setText(" . . . ");
       butProducer.setToolTipText("Možní producenti");
       butProducer.setMinimumSize(dimBut);
       butProducer.setPreferredSize(dimBut);

       pnlTlacitka = new JPanel();
       pnlTlacitka.setLayout(new GridBagLayout());

       pnlSeznam.setLayout(new GridBagLayout());
       pnlSeznam.setBorder(borderSeznam);
       pnlSeznam.setMinimumSize(dimPnlSeznam);
       pnlSeznam.setPreferredSize(dimPnlSeznam);
       pnlSeznam.setToolTipText("");

       pnlMain = new JPanel();
       pnlMain.setLayout(new GridBagLayout());
       pnlMain.setFont(new Font("Dialog", Font.BOLD, 11));
       pnlMain.setBorder(borderMain);
       pnlMain.setMinimumSize(dimMain);
       pnlMain.setPreferredSize(dimMain);
       pnlMain.setSize(dimMain);

       spSeznam.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
       // The vertical bar is always shown; the horizontal one appears only when the table is wider
       // than the 730-pixel viewport.
       spSeznam.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
       spSeznam.setMinimumSize(dimSpSeznam);
       spSeznam.setPreferredSize(dimSpSeznam);

       pnlSearch.setLayout(layoutSearch);
       pnlSearch.setBorder(borderSearch);
       pnlSearch.setMinimumSize(dimPnlSearch);
       pnlSearch.setPreferredSize(dimPnlSearch);

       // Both combo boxes get the same 200x21 as dimTF, as new Dimension objects.
       cbKategorie.setPreferredSize(new Dimension(200, 21));
       cbKategorie.setToolTipText("Kategorie vína");
       lKategorie.setOpaque(false);
       lKategorie.setPreferredSize(dimLabel4);
       lKategorie.setText("Kategorie");
       lTyp.setPreferredSize(dimLabel4);
       lTyp.setText("Typ");
       cbTyp.setPreferredSize(new Dimension(200, 21));
       cbTyp.setToolTipText("Typ vína");

       tfNazev.setPreferredSize(dimTF);
       tfNazev.setToolTipText("Název vína");
       tfNazev.setText("");
       lNazev.setPreferredSize(dimLabel4);
       lNazev.setText("Název");
       lOdruda.setPreferredSize(dimLabel4);
       lOdruda.setText("Odrůda");
       lProducer.setPreferredSize(dimLabel4);
       lProducer.setText("Producent");
       lYear.setPreferredSize(dimLabel4);
       lYear.setText("Ročník");

       tfOdruda.setPreferredSize(dimTF);
       tfOdruda.setToolTipText("Odrůda zastoupená ve víně");
       tfOdruda.setText("");
       lPrivlastek.setPreferredSize(dimLabel4);
       lPrivlastek.setText("Přívlastek");
       // Unlike the other labels, this one gets no preferred size, so its width follows its text.
       lVhodne.setText("K pokrmům");
       tfPrivlastek.setPreferredSize(dimTF);
       tfPrivlastek.setToolTipText("Přívlastek");
       tfPrivlastek.setText("");

       tfProducer.setPreferredSize(dimTF);
       tfProducer.setToolTipText("Producent");
       tfProducer.setText("");
       tfYear.setPreferredSize(dimTF);
       tfYear.setToolTipText("Ročník");
       tfYear.setText("");

       // The food combo uses dimTF, the same size as the text fields in its column.
       cbVhodne.setPreferredSize(dimTF);
       cbVhodne.setToolTipText("Kombinace s pokrmy");

       // The minimum width of 63 lets the button shrink from its preferred width
       // of 83 when the row is tight.
       butHledej.setFont(new Font("Dialog", Font.BOLD, 12));
       butHledej.setMinimumSize(new Dimension(63, 17));
       butHledej.setPreferredSize(new Dimension(83, 17));
       butHledej.setToolTipText("Hledání podle zadaných kritérií");
       butHledej.setText("Hledej");

       butSmaz.setFont(new Font("Dialog", Font.BOLD, 12));
       butSmaz.setMinimumSize(new Dimension(63, 17));
       butSmaz.setPreferredSize(new Dimension(83, 17));
       butSmaz.setToolTipText("Vymazání kritérií");
       butSmaz.setText("Smaž");

       lCelkem.setText("Celkem nalezeno láhví: ");
       tfCelkem.setMinimumSize(new Dimension(50, 21));
       tfCelkem.setPreferredSize(new Dimension(50, 21));
       tfCelkem.setEditable(false);
       // Read-only, starting at 0 before any search fills it.
       tfCelkem.setText("0");

       // Adding to the viewport makes the table the scrolled view; the null constraint is the same
       // as a plain add.
       spSeznam.getViewport().add(tabSeznam, null);

       // Vyskládení panelu
       // Seznam výsledků a jeho komponenty
       pnlSeznam.add(spSeznam,
                   new GridBagConstraints(0, 2, 2, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                          new Insets(5, 5, 5, 5), 0, 0));

       pnlSeznam.add(lCelkem,
                   new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                          new Insets(0, 5, 0, 0), 0, 0));
       // The count sits to the left, next to its label.
       pnlSeznam.add(tfCelkem,
                   new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                                          new Insets(0, 5, 0, 0), 0, 0));

       // Dolní tlačítka
       pnlTlacitka.add(butOK,
                     new GridBagConstraints(0, 0, 1, 1, 0.5, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                                            new Insets(5, 5, 5, 5), 0, 0));
       pnlTlacitka.add(butCancel,
                     new GridBagConstraints(1, 0, 1, 1, 0.5, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                                            new Insets(5, 5, 5, 5), 0, 0));
       // Kritéria hledání
       pnlSearch.add(lKategorie,
                     new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                                            new Insets(0, 10, 0, 0), 0, 0));
       pnlSearch.add(cbKategorie,
                     new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                                            new Insets(0, 5, 0, 5), 0, 0));
       pnlSearch.add(lTyp, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                                  GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                  new Insets(0, 10, 0, 0), 0,
                                                  0));
       pnlSearch.add(cbTyp,
                     new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                                            new Insets(0, 5, 0, 5), 0, 0));
       pnlSearch.add(lNazev,
                     new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                                            new Insets(0, 10, 0, 0), 0, 0));
       pnlSearch.add(tfNazev,
                     new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                                            new Insets(0, 5, 0, 5), 0, 0));
       pnlSearch.add(lYear,
                     new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                                            new Insets(0, 10, 0, 0), 0, 0));
       pnlSearch.add(tfYear,
                     new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                                            new Insets(0, 5, 0, 5), 0, 0));
       pnlSearch.add(lOdruda,
                     new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                                            new Insets(0, 5, 0, 5), 0, 0));
       pnlSearch.add(tfOdruda,
                     new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                                            new Insets(0, 5, 0, 5), 0, 0));
       pnlSearch.add(lPrivlastek,
                     new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                                            new Insets(0, 5, 0, 5), 0, 0));
       // Column 3 is 210 wide because tfOdruda is 200 plus 5-pixel insets on both sides; centring
       // this 200-wide field with no insets leaves 5 pixels each side, so it lines up with
       // tfOdruda, and the same holds for cbVhodne and tfProducer.
       pnlSearch.add(tfPrivlastek,
                     new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                            new Insets(0, 0, 0, 0), 0, 0));
       pnlSearch.add(lVhodne,
                     new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                                            new Insets(0, 5, 0, 5), 0, 0));
       pnlSearch.add(cbVhodne,
                     new GridBagConstraints(3, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                            new Insets(0, 0, 0, 0), 0, 0));
       pnlSearch.add(lProducer,
                     new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                                            new Insets(0, 5, 0, 5), 0, 0));
       pnlSearch.add(tfProducer,
                     new GridBagConstraints(3, 3, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                            new Insets(0, 0, 0, 0), 0, 0));

       // Tlačítka v kritériích
       pnlSearch.add(butOdruda,
                     new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.VERTICAL,
                                            new Insets(5, 0, 0, 0), 0, 0));
       pnlSearch.add(butPrivlastek,
                     new GridBagConstraints(4, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.VERTICAL,
                                            new Insets(5, 0, 0, 0), 0, 0));
       pnlSearch.add(butProducer,
                     new GridBagConstraints(4, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.VERTICAL,
                                            new Insets(5, 0, 0, 0), 0, 0));
       // A gridheight of 2 puts Search across rows 0 and 1. The VERTICAL fill makes it as tall as
       // those two rows.
       pnlSearch.add(butHledej,
                     new GridBagConstraints(5, 0, 1, 2, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.VERTICAL,
                                            new Insets(5, 5, 0, 0), 0, 0));
       // Row 2 sits next to the food combo; with NONE fill the clear button keeps its preferred
       // 83x17.
       pnlSearch.add(butSmaz,
                     new GridBagConstraints(5, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                                            new Insets(0, 5, 0, 5), 0, 0));

    // zobrazení hlavního panelu
       pnlMain.add(pnlSearch,
                   new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                          new Insets(0, 0, 0, 0), 0, 0));
       // Both this panel and the criteria panel are 770 wide, so the EAST anchor has no effect
       // unless one of those widths changes.
       pnlMain.add(pnlSeznam,
                   new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
                                          new Insets(0, 0, 0, 0), 0, 0));
       // The button panel has no size set, so it takes the preferred size of its two buttons plus
       // their 5-pixel insets.
       pnlMain.add(pnlTlacitka,
                   new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.SOUTH, GridBagConstraints.NONE,
                                          new Insets(0, 0, 0, 0), 0, 0));

    // nastavení hlavního panelu a nastavení titulkového pruhu
       this.setTitle("Vinotéka 2009");
       // With resizing off, the size that pack sets in the constructor is the size the user keeps.
       this.setResizable(false);
       // Added last; pack runs after jbInit returns, so it sizes the dialog from pnlMain's 800x560
       // preferred size plus the dialog's own decorations.
       this.getContentPane().add(pnlMain);
    }


}
