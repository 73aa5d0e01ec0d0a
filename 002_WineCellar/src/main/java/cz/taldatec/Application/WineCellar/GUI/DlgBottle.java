/*
 * Builds the bottle form: text fields, combo boxes and picker buttons grouped in titled panels, a
 * photo area, box placement fields and four preset tables on tabs. All of it sits inside one
 * scroll pane, with OK and Zpět below. The constructor calls jbInit once and then pack, so every
 * size and constraint has to be set inside jbInit; an exception there is only printed. Apart from
 * the controls, the only state kept is the shown photo, which setPhoto sets and getPhoto returns.
 */
package cz.taldatec.Application.WineCellar.GUI;

import cz.taldatec.Application.WineCellar.Data.Photo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.GregorianCalendar;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Dialog láhve vína: popis vína, vlastnosti, archivace, nákup, hodnocení, umístění v boxu, foto a
 * předvolby. Jen skládá ovládací prvky; naplnění, kontroly a posluchače dodává CtrlBottle.
 */
public class DlgBottle extends JDialog {

    /**
     * Holds every section panel in one GridBagLayout grid. It becomes the scroll pane's view, not
     * the content pane itself.
     */
    JPanel pnlMain = new JPanel();
    /**
     * Holds OK and Zpět side by side in the bottom row of the main grid.
     */
    JPanel pnlTlacitka = new JPanel();
    JButton butOK = new JButton();
    JButton butCancel = new JButton();
    // Celý obsah je v posuvném panelu, aby šel dialog oříznutý na výšku obrazovky posouvat.
    JScrollPane spMain = new JScrollPane();
    /**
     * A single white line border shared by every section title and by the photo label. It has to
     * exist before those titled borders are built.
     */
    Border lineBorderWhite;
    /**
     * Created in jbInit. Each of these except borderMain wraps lineBorderWhite.
     */
    TitledBorder borderMain, borderVino, borderVlastnosti, borderArchivace, borderFoto,
            borderNakup, borderHodnoceni, borderUmisteni, borderPredvolby;
    /**
     * Sdílené rozměry se přiřazují odkazem; jejich změna po jbInit se už neprojeví.
     */
    Dimension dimLabel = new Dimension(105, 21);
    /**
     * Sizes used: dimLabel for most labels, dimLabel2 for the three centred "do" labels, dimTF for
     * full-width fields, dimTF2 for range fields and rating numbers, dimTF3 for box positions and
     * dimBut for picker buttons. All are 21 pixels high, so the rows line up.
     */
    Dimension dimLabel2 = new Dimension(25, 21);
    Dimension dimTF = new Dimension(165, 21);
    Dimension dimTF2 = new Dimension(60, 21);
    Dimension dimTF3 = new Dimension(50, 21);
    Dimension dimBut = new Dimension(30, 21);
    Dimension dimButPhoto = new Dimension(90, 21);
    /**
     * The photo label keeps this 180 by 180 size whether or not a photo is shown.
     */
    Dimension dimPhoto = new Dimension(180, 180);
    /**
     * Minimum and preferred size of each of the four preset scroll panes.
     */
    Dimension dimSpPreset = new Dimension(780, 100);

    // Víno
    JPanel pnlVino = new JPanel();
    JLabel lKategorie = new JLabel();
    /**
     * Like every combo except cbEncYear, this one is created empty; jbInit adds no items to it.
     */
    JComboBox<String> cbKategorie = new JComboBox<String>();
    JLabel lNazev = new JLabel();
    JTextField tfNazev = new JTextField();
    JLabel lTyp = new JLabel();
    JComboBox<String> cbTyp = new JComboBox<String>();
    JLabel lOdruda = new JLabel();
    JTextField tfOdruda = new JTextField();
    JButton butOdruda = new JButton();
    JLabel lPrivlastek = new JLabel();
    JTextField tfPrivlastek = new JTextField();
    JButton butPrivlastek = new JButton();
    JLabel lRocnik = new JLabel();
    JTextField tfRocnik = new JTextField();
    JLabel lProducent = new JLabel();
    JTextField tfProducent = new JTextField();
    JButton butProducent = new JButton();
    JLabel lOblast = new JLabel();
    JTextField tfOblast = new JTextField();
    JLabel lPodoblast = new JLabel();
    JTextField tfPodoblast = new JTextField();
    JButton butPodoblast = new JButton();
    JLabel lObec = new JLabel();
    JTextField tfObec = new JTextField();
    JLabel lTrat = new JLabel();
    JTextField tfTrat = new JTextField();
    JLabel lZeme = new JLabel();
    JTextField tfZeme = new JTextField();
    JButton butZeme = new JButton();

    // Vlastnosti
    JPanel pnlVlastnosti = new JPanel();
    JLabel lObjem = new JLabel();
    JTextField tfObjem = new JTextField();
    JButton butObjem = new JButton();
    JLabel lAlkohol = new JLabel();
    JTextField tfAlkohol = new JTextField();
    JLabel lKyseliny = new JLabel();
    JTextField tfKyseliny = new JTextField();
    JLabel lCukr = new JLabel();
    JTextField tfCukr = new JTextField();
    JLabel lSarze = new JLabel();
    JTextField tfSarze = new JTextField();
    JLabel lBarva = new JLabel();
    JTextField tfBarva = new JTextField();
    JButton butBarva = new JButton();
    JLabel lChut = new JLabel();
    JTextField tfChut = new JTextField();
    JButton butChut = new JButton();
    JLabel lVune = new JLabel();
    JTextField tfVune = new JTextField();
    JButton butVune = new JButton();
    JLabel lVhodne = new JLabel();
    JComboBox<String> cbVhodne = new JComboBox<String>();

    // Archivace
    JPanel pnlArchivace = new JPanel();
    JLabel lDobaOd = new JLabel();
    JTextField tfDobaOd = new JTextField();
    JLabel lDobaDo = new JLabel();
    JTextField tfDobaDo = new JTextField();
    JLabel lTeplotaOd = new JLabel();
    JTextField tfTeplotaOd = new JTextField();
    JLabel lTeplotaDo = new JLabel();
    JTextField tfTeplotaDo = new JTextField();
    JLabel lVlhkostOd = new JLabel();
    JTextField tfVlhkostOd = new JTextField();
    JLabel lVlhkostDo = new JLabel();
    JTextField tfVlhkostDo = new JTextField();

    // Foto
    JPanel pnlFoto = new JPanel();
    /**
     * Shows the photo as an icon, centred inside the white border.
     */
    JLabel lPhoto = new JLabel();
    JButton butAddPhoto = new JButton();
    JButton butErasePhoto = new JButton();
    /** Zobrazená fotka, null = láhev nemá fotku. */
    Photo _photo = null;

    // Nákup
    JPanel pnlNakup = new JPanel();
    JLabel lKdy = new JLabel();
    JTextField tfKdy = new JTextField();
    JLabel lKde = new JLabel();
    JTextField tfKde = new JTextField();
    JLabel lCena = new JLabel();
    JTextField tfCena = new JTextField();
    JLabel lPocetLahvi = new JLabel();
    JTextField tfPocetLahvi = new JTextField();

    // Hodnocení
    JPanel pnlHodnoceni = new JPanel();
    JLabel lHodnoceni = new JLabel();
    JComboBox<String> cbHodnoceni = new JComboBox<String>();
    JLabel lPoints = new JLabel();
    // Body a korunky Král vín v jednom řádku
    JPanel pnlKralVin = new JPanel();
    JTextField tfPoints = new JTextField();
    JLabel lCrowns = new JLabel();
    JTextField tfCrowns = new JTextField();
    JLabel lMedals = new JLabel();
    JTextField tfMedals = new JTextField();

    // Umístění v boxu
    JPanel pnlUmisteni = new JPanel();
    JLabel lRada = new JLabel();
    JTextField tfRada = new JTextField();
    JLabel lSloupec = new JLabel();
    JTextField tfSloupec = new JTextField();
    JLabel lRadaBox = new JLabel();
    // Položky jsou Integer z StorageBox.getEmptyRows/getEmptyCollumns (surový Vector).
    JComboBox<Object> cbRadaBox = new JComboBox<Object>();
    JLabel lSloupecBox = new JLabel();
    JComboBox<Object> cbSloupecBox = new JComboBox<Object>();
    /**
     * Spans all four columns of the placement panel, below the box combos.
     */
    JButton butObsazenost = new JButton();

    // Předvolby
    JPanel pnlPredvolby = new JPanel();
    JLabel lEncYear = new JLabel();
    JComboBox<String> cbEncYear = new JComboBox<String>();
    JButton butPrebrat = new JButton();
    // Pořadí záložek (0 bílá, 1 růžová, 2 červená, 3 šumivá) čte CtrlBottle.preberLahev.
    JTabbedPane tpPreset = new JTabbedPane();
    JScrollPane spWhite = new JScrollPane();
    JScrollPane spRose = new JScrollPane();
    JScrollPane spRed = new JScrollPane();
    JScrollPane spSparkling = new JScrollPane();
    /**
     * Each table goes into the scroll pane of the same colour and is limited to single selection.
     */
    JTable tableWhite = new JTable();
    JTable tableRose = new JTable();
    JTable tableRed = new JTable();
    JTable tableSparkling = new JTable();

    // konstruktor dialogu
    public DlgBottle(Frame frame, String title, boolean modal) {
        // jbInit runs before pack so that pack measures the finished layout. If jbInit throws, the
        // trace is printed and the dialog is left as far as it got.
        super(frame, title, modal);
        try {
            jbInit();
            pack();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Nastaví zobrazenou fotku; null fotku odebere.
     *
     * @param photo fotka nebo null
     */
    public void setPhoto(Photo photo) {
        // The field and the label's icon change together; null clears both.
        _photo = photo;
        lPhoto.setIcon(photo != null ? photo.getImage() : null);
    }

    /**
     * Vrací zobrazenou fotku.
     *
     * @return fotka nebo null
     */
    public Photo getPhoto() {
        // Returns the last value passed to setPhoto, or null before the first call.
        return _photo;
    }

    /**
     * Sestaví celý vzhled jednou před pack(). Sloupce: víno | vlastnosti a archivace | foto, pod
     * nimi nákup, hodnocení a umístění, pak předvolby přes celou šířku a tlačítka.
     */
    void jbInit() throws Exception {
        // The white border is built first, because the titled borders below wrap it.
        lineBorderWhite = BorderFactory.createLineBorder(Color.white, 1);
        borderMain = new TitledBorder(BorderFactory.createLineBorder(Color.black, 1), " Láhev ");
        borderVino = new TitledBorder(lineBorderWhite, " Víno ");
        borderVlastnosti = new TitledBorder(lineBorderWhite, " Vlastnosti ");
        borderArchivace = new TitledBorder(lineBorderWhite, " Archivace ");
        borderFoto = new TitledBorder(lineBorderWhite, " Foto ");
        borderNakup = new TitledBorder(lineBorderWhite, " Nákup ");
        borderHodnoceni = new TitledBorder(lineBorderWhite, " Hodnocení ");
        borderUmisteni = new TitledBorder(lineBorderWhite, " Umístění v boxu ");
        borderPredvolby = new TitledBorder(lineBorderWhite, " Předvolby ");

        butOK.setText("OK");
        butOK.setToolTipText("Ukončení s uložením");
        butCancel.setText("Zpět");
        butCancel.setToolTipText("Ukončení bez uložení");

        // Tlačítka výběru ze seznamů
        butOdruda.setText(" . . . ");
        butOdruda.setToolTipText("Možné odrůdy");
        butPrivlastek.setText(" . . . ");
        butPrivlastek.setToolTipText("Možné přívlastky");
        butProducent.setText(" . . . ");
        butProducent.setToolTipText("Možní producenti");
        butPodoblast.setText(" . . . ");
        butPodoblast.setToolTipText("Možné podoblasti");
        butZeme.setText(" . . . ");
        butZeme.setToolTipText("Možné země původu");
        butObjem.setText(" . . . ");
        butObjem.setToolTipText("Možné objemy láhve");
        butBarva.setText(" . . . ");
        butBarva.setToolTipText("Možné barvy");
        butChut.setText(" . . . ");
        butChut.setToolTipText("Možné chutě");
        butVune.setText(" . . . ");
        butVune.setToolTipText("Možné vůně");
        // All nine picker buttons get 30 by 21, narrow beside the 165-wide fields they follow.
        JButton[] pickers = { butOdruda, butPrivlastek, butProducent, butPodoblast, butZeme,
                butObjem, butBarva, butChut, butVune };
        for (JButton but : pickers) {
            but.setMinimumSize(dimBut);
            but.setPreferredSize(dimBut);
        }

        // Popisky a pole
        lKategorie.setText("Kategorie");
        cbKategorie.setToolTipText("Kategorie vína");
        lNazev.setText("Název");
        tfNazev.setToolTipText("Název vína");
        lTyp.setText("Typ");
        cbTyp.setToolTipText("Typ vína");
        lOdruda.setText("Odrůda");
        tfOdruda.setToolTipText("Odrůda zastoupená ve víně");
        lPrivlastek.setText("Přívlastek");
        tfPrivlastek.setToolTipText("Přívlastek");
        lRocnik.setText("Ročník");
        tfRocnik.setToolTipText("Ročník");
        lProducent.setText("Producent");
        tfProducent.setToolTipText("Producent");
        lOblast.setText("Oblast");
        tfOblast.setToolTipText("Vinařská oblast");
        lPodoblast.setText("Podoblast");
        tfPodoblast.setToolTipText("Vinařská podoblast");
        lObec.setText("Obec");
        tfObec.setToolTipText("Obec");
        lTrat.setText("Trať");
        tfTrat.setToolTipText("Trať");
        lZeme.setText("Země původu");
        tfZeme.setToolTipText("Země původu");

        lObjem.setText("Objem lahve");
        tfObjem.setToolTipText("Objem láhve");
        lAlkohol.setText("Alkohol % obj.");
        tfAlkohol.setToolTipText("Alkohol % obj.");
        lKyseliny.setText("Kyseliny g/l");
        tfKyseliny.setToolTipText("Kyseliny g/l");
        lCukr.setText("Cukr g/l");
        tfCukr.setToolTipText("Cukr g/l");
        lSarze.setText("Šarže");
        tfSarze.setToolTipText("Šarže");
        lBarva.setText("Barva");
        tfBarva.setToolTipText("Barva");
        lChut.setText("Chuť");
        tfChut.setToolTipText("Chuť");
        lVune.setText("Vůně");
        tfVune.setToolTipText("Vůně");
        lVhodne.setText("K pokrmům");
        cbVhodne.setToolTipText("Kombinace s pokrmy");

        lDobaOd.setText("Doba od");
        tfDobaOd.setToolTipText("Doba archivace od");
        lDobaDo.setText("do");
        tfDobaDo.setToolTipText("Doba archivace do");
        lTeplotaOd.setText("Teplota od");
        tfTeplotaOd.setToolTipText("Teplota od");
        lTeplotaDo.setText("do");
        tfTeplotaDo.setToolTipText("Teplota do");
        lVlhkostOd.setText("Vlhkost od");
        tfVlhkostOd.setToolTipText("Vlhkost od");
        lVlhkostDo.setText("do");
        tfVlhkostDo.setToolTipText("Vlhkost do");

        lKdy.setText("Nákup dne");
        tfKdy.setToolTipText("Datum nákupu (dd.mm.rrrr)");
        lKde.setText("Místo");
        tfKde.setToolTipText("Místo nákupu");
        lCena.setText("Cena");
        tfCena.setToolTipText("Cena");
        lPocetLahvi.setText("Kusy");
        tfPocetLahvi.setToolTipText("Počet láhví");

        lHodnoceni.setText("Celkově");
        cbHodnoceni.setToolTipText("Celkové hodnocení");
        lPoints.setText("Král vín");
        tfPoints.setToolTipText("Král vín - body");
        lCrowns.setText("korunky");
        tfCrowns.setToolTipText("Král vín - korunky");
        lMedals.setText("Ocenění");
        tfMedals.setToolTipText("Ocenění");

        // Řada a sloupec boxu v regálu jen zobrazuje, proto nejsou editovatelné.
        lRada.setText("Řada boxu");
        tfRada.setToolTipText("Řada boxu v regálu");
        tfRada.setEditable(false);
        lSloupec.setText("Sloupec boxu");
        tfSloupec.setToolTipText("Sloupec boxu v regálu");
        tfSloupec.setEditable(false);
        lRadaBox.setText("Řada");
        cbRadaBox.setToolTipText("Řada v boxu");
        lSloupecBox.setText("Sloupec");
        cbSloupecBox.setToolTipText("Sloupec v boxu");
        butObsazenost.setText("Obsazenost");
        butObsazenost.setToolTipText("Výběr volného místa v boxu");

        lEncYear.setText("Ročník");
        cbEncYear.setToolTipText("Ročník předvoleb");
        butPrebrat.setText("Převzít");
        butPrebrat.setToolTipText("Převzetí údajů vína vybraného v předvolbách");

        butAddPhoto.setText("Přidat");
        butAddPhoto.setToolTipText("Přidání fotky");
        butErasePhoto.setText("Smazat");
        butErasePhoto.setToolTipText("Smazání fotky");
        // Each photo button gets a fixed 90 by 21.
        butAddPhoto.setMinimumSize(dimButPhoto);
        butAddPhoto.setPreferredSize(dimButPhoto);
        butErasePhoto.setMinimumSize(dimButPhoto);
        butErasePhoto.setPreferredSize(dimButPhoto);
        // The fixed label size keeps the photo column's width the same with or without an image.
        lPhoto.setHorizontalAlignment(SwingConstants.CENTER);
        lPhoto.setBorder(lineBorderWhite);
        lPhoto.setMinimumSize(dimPhoto);
        lPhoto.setPreferredSize(dimPhoto);

        // Rozměry popisků a polí
        JLabel[] labels = { lKategorie, lNazev, lTyp, lOdruda, lPrivlastek, lRocnik, lProducent,
                lOblast, lPodoblast, lObec, lTrat, lZeme, lObjem, lAlkohol, lKyseliny, lCukr,
                lSarze, lBarva, lChut, lVune, lVhodne, lDobaOd, lTeplotaOd, lVlhkostOd, lKdy,
                lKde, lCena, lPocetLahvi, lHodnoceni, lPoints, lMedals };
        // Every column-0 label of the four row panels and the archive panel gets 105 by 21, so the
        // fields to their right start at the same x position. lCrowns is left out and keeps its
        // natural width inside the points row.
        for (JLabel l : labels) {
            l.setMinimumSize(dimLabel);
            l.setPreferredSize(dimLabel);
        }
        // The "do" labels between the from and to fields get the narrow 25-pixel size and centred
        // text.
        JLabel[] labels2 = { lDobaDo, lTeplotaDo, lVlhkostDo };
        for (JLabel l : labels2) {
            l.setMinimumSize(dimLabel2);
            l.setPreferredSize(dimLabel2);
            l.setHorizontalAlignment(SwingConstants.CENTER);
        }
        // Popisky umístění mají přirozenou šířku, aby se panel vešel pod foto.
        lEncYear.setMinimumSize(dimLabel);
        // The preset year label takes the same 105 width as the form labels.
        lEncYear.setPreferredSize(dimLabel);
        // Fields and combos beside those labels take 165 by 21. pnlKralVin is not in the list, so
        // its width is the sum of its three parts.
        JComponent[] fields = { cbKategorie, tfNazev, cbTyp, tfOdruda, tfPrivlastek, tfRocnik,
                tfProducent, tfOblast, tfPodoblast, tfObec, tfTrat, tfZeme, tfObjem, tfAlkohol,
                tfKyseliny, tfCukr, tfSarze, tfBarva, tfChut, tfVune, cbVhodne, tfKdy, tfKde,
                tfCena, tfPocetLahvi, cbHodnoceni, tfMedals };
        for (JComponent c : fields) {
            c.setMinimumSize(dimTF);
            c.setPreferredSize(dimTF);
        }
        // Range fields and the two rating numbers take 60 by 21, so two of them fit in one row.
        JComponent[] fields2 = { tfDobaOd, tfDobaDo, tfTeplotaOd, tfTeplotaDo, tfVlhkostOd,
                tfVlhkostDo, tfPoints, tfCrowns };
        for (JComponent c : fields2) {
            c.setMinimumSize(dimTF2);
            c.setPreferredSize(dimTF2);
        }
        // Box position fields and combos take the narrowest size, 50 by 21.
        JComponent[] fields3 = { tfRada, tfSloupec, cbRadaBox, cbSloupecBox };
        for (JComponent c : fields3) {
            c.setMinimumSize(dimTF3);
            c.setPreferredSize(dimTF3);
        }
        // The minimum width comes from dimTF2, but the preferred size is a separate 70 by 21
        // object, so the combo shows wider than its minimum.
        cbEncYear.setMinimumSize(dimTF2);
        cbEncYear.setPreferredSize(new Dimension(70, 21));

        // Ročníky předvoleb: letošní a deset předchozích, vybrán je letošní. Plní se před
        // připojením posluchače, takže plnění nespustí načtení předvoleb.
        int iYear = new GregorianCalendar().get(GregorianCalendar.YEAR);
        // Example: in year Y the entries run Y, Y-1 and so on down to Y-10, eleven in all. The
        // first item added to an empty combo becomes the selected one.
        for (int i = 0; i <= 10; i++) {
            cbEncYear.addItem("" + (iYear - i));
        }

        // Tabulky předvoleb: CtrlBottle bere jeden vybraný řádek.
        JTable[] tables = { tableWhite, tableRose, tableRed, tableSparkling };
        // tables and scrolls are parallel arrays: index i pairs each table with its scroll pane,
        // from white at 0 to sparkling at 3.
        JScrollPane[] scrolls = { spWhite, spRose, spRed, spSparkling };
        // getViewport().add makes each table the view of its scroll pane.
        for (int i = 0; i < tables.length; i++) {
            tables[i].setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            scrolls[i].setMinimumSize(dimSpPreset);
            scrolls[i].setPreferredSize(dimSpPreset);
            scrolls[i].getViewport().add(tables[i], null);
        }
        tpPreset.addTab("Bílá", spWhite);
        tpPreset.addTab("Růžová", spRose);
        tpPreset.addTab("Červená", spRed);
        tpPreset.addTab("Šumivá", spSparkling);

        // Panely
        pnlMain.setLayout(new GridBagLayout());
        pnlMain.setBorder(borderMain);
        // Each container gets its own GridBagLayout, because a layout instance stores the
        // constraints of the components it lays out.
        pnlTlacitka.setLayout(new GridBagLayout());
        pnlVino.setLayout(new GridBagLayout());
        pnlVino.setBorder(borderVino);
        pnlVlastnosti.setLayout(new GridBagLayout());
        pnlVlastnosti.setBorder(borderVlastnosti);
        pnlArchivace.setLayout(new GridBagLayout());
        pnlArchivace.setBorder(borderArchivace);
        pnlFoto.setLayout(new GridBagLayout());
        pnlFoto.setBorder(borderFoto);
        pnlNakup.setLayout(new GridBagLayout());
        pnlNakup.setBorder(borderNakup);
        pnlHodnoceni.setLayout(new GridBagLayout());
        pnlHodnoceni.setBorder(borderHodnoceni);
        pnlUmisteni.setLayout(new GridBagLayout());
        pnlUmisteni.setBorder(borderUmisteni);
        pnlPredvolby.setLayout(new GridBagLayout());
        pnlPredvolby.setBorder(borderPredvolby);

        // Vyskládání panelu víno: popisek | pole | tlačítko výběru
        JComponent[][] rowsVino = { { lKategorie, cbKategorie, null }, { lNazev, tfNazev, null },
                { lTyp, cbTyp, null }, { lOdruda, tfOdruda, butOdruda },
                { lPrivlastek, tfPrivlastek, butPrivlastek }, { lRocnik, tfRocnik, null },
                { lProducent, tfProducent, butProducent }, { lOblast, tfOblast, null },
                { lPodoblast, tfPodoblast, butPodoblast }, { lObec, tfObec, null },
                { lTrat, tfTrat, null }, { lZeme, tfZeme, butZeme } };
        JComponent[][] rowsVlastnosti = { { lObjem, tfObjem, butObjem },
                { lAlkohol, tfAlkohol, null }, { lKyseliny, tfKyseliny, null },
                { lCukr, tfCukr, null }, { lSarze, tfSarze, null }, { lBarva, tfBarva, butBarva },
                { lChut, tfChut, butChut }, { lVune, tfVune, butVune },
                { lVhodne, cbVhodne, null } };
        JComponent[][] rowsNakup = { { lKdy, tfKdy, null }, { lKde, tfKde, null },
                { lCena, tfCena, null }, { lPocetLahvi, tfPocetLahvi, null } };
        // The points row places pnlKralVin in the field column, so points and crowns share one
        // form row.
        JComponent[][] rowsHodnoceni = { { lHodnoceni, cbHodnoceni, null },
                { lPoints, pnlKralVin, null }, { lMedals, tfMedals, null } };
        // Obsah panelů drží vlevo nahoře: poslední řádek bere zbylou výšku a zbylou šířku bere
        // sloupec tlačítek výběru, v panelech nákup a hodnocení (bez tlačítek) sloupec polí.
        JPanel[] panels = { pnlVino, pnlVlastnosti, pnlNakup, pnlHodnoceni };
        // panels and panelRows are parallel, and panel p is filled from panelRows[p]. Each row is
        // label, field, picker button; null marks a row without a picker, and that cell is
        // skipped.
        JComponent[][][] panelRows = { rowsVino, rowsVlastnosti, rowsNakup, rowsHodnoceni };
        for (int p = 0; p < panels.length; p++) {
            // Example: pnlVino has pickers, so wField is 0.0 there and each picker's weightx 1.0
            // takes the spare width. pnlNakup has no pickers, so its field column gets 1.0.
            double wField = (panels[p] == pnlNakup || panels[p] == pnlHodnoceni) ? 1.0 : 0.0;
            for (int r = 0; r < panelRows[p].length; r++) {
                // Example: pnlVino has 12 rows, so only r = 11, the country row, gets weighty 1.0,
                // and all spare height goes below it.
                double wRow = (r == panelRows[p].length - 1) ? 1.0 : 0.0;
                // Labels go in column 0 with a 10-pixel left margin, and fields in column 1 with 5
                // pixels on each side.
                panels[p].add(panelRows[p][r][0], new GridBagConstraints(0, r, 1, 1, 0.0, wRow,
                        GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                        new Insets(1, 10, 1, 0), 0, 0));
                panels[p].add(panelRows[p][r][1], new GridBagConstraints(1, r, 1, 1, wField,
                        wRow, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                        new Insets(1, 5, 1, 5), 0, 0));
                // Tlačítko výběru má výšku pole vedle něj (dimBut).
                if (panelRows[p][r][2] != null) {
                    // The picker goes in column 2 with no left inset, so it sits directly against
                    // its field.
                    panels[p].add(panelRows[p][r][2], new GridBagConstraints(2, r, 1, 1, 1.0,
                            wRow, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                            new Insets(1, 0, 1, 5), 0, 0));
                }
            }
        }
        // Points field, crowns label and crowns field share one row, with 5-pixel gaps between
        // them.
        pnlKralVin.setLayout(new GridBagLayout());
        pnlKralVin.add(tfPoints, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 5), 0, 0));
        pnlKralVin.add(lCrowns, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 5), 0, 0));
        pnlKralVin.add(tfCrowns, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

        // Archivace: popisek | od | do | do-pole
        JComponent[][] rowsArchivace = { { lDobaOd, tfDobaOd, lDobaDo, tfDobaDo },
                { lTeplotaOd, tfTeplotaOd, lTeplotaDo, tfTeplotaDo },
                { lVlhkostOd, tfVlhkostOd, lVlhkostDo, tfVlhkostDo } };
        for (int r = 0; r < rowsArchivace.length; r++) {
            for (int c = 0; c < 4; c++) {
                // Example: r = 0, c = 2 places lDobaDo with left inset 5 and right inset 0. c = 3
                // gives the to-field weightx 1.0 and right inset 5. r = 2, the humidity row, takes
                // the spare height.
                pnlArchivace.add(rowsArchivace[r][c], new GridBagConstraints(c, r, 1, 1,
                        c == 3 ? 1.0 : 0.0, r == 2 ? 1.0 : 0.0, GridBagConstraints.NORTHWEST,
                        GridBagConstraints.NONE,
                        new Insets(1, c == 0 ? 10 : 5, 1, c == 3 ? 5 : 0), 0, 0));
            }
        }

        // Umístění: řada a sloupec boxu v regálu, řada a sloupec láhve v boxu
        pnlUmisteni.add(lRada, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 10, 1, 0), 0, 0));
        // Row 0 shows the box's row and column in the rack, read-only. Row 1 holds the combos for
        // the place inside the box.
        pnlUmisteni.add(tfRada, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 5, 1, 0), 0, 0));
        pnlUmisteni.add(lSloupec, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 10, 1, 0), 0, 0));
        // weightx 1.0 on tfSloupec gives column 3 the spare width, so the placement fields stay at
        // the left.
        pnlUmisteni.add(tfSloupec, new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 5, 1, 5), 0, 0));
        pnlUmisteni.add(lRadaBox, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 10, 1, 0), 0, 0));
        pnlUmisteni.add(cbRadaBox, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 5, 1, 0), 0, 0));
        pnlUmisteni.add(lSloupecBox, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 10, 1, 0), 0, 0));
        pnlUmisteni.add(cbSloupecBox, new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 5, 1, 5), 0, 0));
        // Spans columns 0 to 3 and, with weighty 1.0, takes the spare height while anchored at the
        // top.
        pnlUmisteni.add(butObsazenost, new GridBagConstraints(0, 2, 4, 1, 0.0, 1.0,
                GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(5, 5, 1, 5), 0, 0));

        // Foto s tlačítky pod ním
        pnlFoto.add(lPhoto, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        // The photo label above spans both button columns, so Přidat and Smazat sit side by side
        // under it.
        pnlFoto.add(butAddPhoto, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 5, 5), 0, 0));
        pnlFoto.add(butErasePhoto, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 5, 5), 0, 0));

        // Předvolby: ročník a převzetí nad záložkami s tabulkami
        pnlPredvolby.add(lEncYear, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 10, 1, 0), 0, 0));
        pnlPredvolby.add(cbEncYear, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 5, 1, 5), 0, 0));
        // weightx 1.0 with the EAST anchor pushes Převzít to the right edge, away from the year
        // combo.
        pnlPredvolby.add(butPrebrat, new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(1, 5, 1, 5), 0, 0));
        // The tabbed pane spans three columns and fills both ways. It is the only preset component
        // that grows.
        pnlPredvolby.add(tpPreset, new GridBagConstraints(0, 1, 3, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 5, 5, 5), 0, 0));

        // Dolní tlačítka
        pnlTlacitka.add(butOK, new GridBagConstraints(0, 0, 1, 1, 0.5, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
        // Weights of 0.5 each with fill BOTH split the button panel into two equal halves.
        pnlTlacitka.add(butCancel, new GridBagConstraints(1, 0, 1, 1, 0.5, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));

        // Zobrazení hlavního panelu: panely se roztáhnou na šířku a výšku svého sloupce a řádku.
        pnlMain.add(pnlVino, new GridBagConstraints(0, 0, 1, 2, 0.0, 0.0,
                GridBagConstraints.NORTH, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        // Grid of the main panel: column 0 holds the wine panel over rows 0 and 1, column 1
        // properties above archiving, column 2 the photo over rows 0 and 1. Row 2 holds purchase,
        // rating and placement, row 3 the presets across three columns, row 4 the buttons. All
        // weights are 0.0, so each cell keeps its preferred size.
        pnlMain.add(pnlVlastnosti, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.NORTH, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        pnlMain.add(pnlArchivace, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.NORTH, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        pnlMain.add(pnlFoto, new GridBagConstraints(2, 0, 1, 2, 0.0, 0.0,
                GridBagConstraints.NORTH, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        pnlMain.add(pnlNakup, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                GridBagConstraints.NORTH, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        pnlMain.add(pnlHodnoceni, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0,
                GridBagConstraints.NORTH, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        pnlMain.add(pnlUmisteni, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0,
                GridBagConstraints.NORTH, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        pnlMain.add(pnlPredvolby, new GridBagConstraints(0, 3, 3, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        // No fill and the SOUTH anchor keep the button panel at its preferred size, centred below
        // the grid.
        pnlMain.add(pnlTlacitka, new GridBagConstraints(0, 4, 3, 1, 0.0, 0.0,
                GridBagConstraints.SOUTH, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

        // The empty border hides the scroll pane's own frame, so only borderMain is visible.
        spMain.setBorder(BorderFactory.createEmptyBorder());
        // The main panel becomes the scroll pane's view, so pack sizes the dialog from the main
        // panel's preferred size.
        spMain.getViewport().add(pnlMain, null);
        // The dialog cannot be resized, so the size set by pack stays.
        this.setResizable(false);
        this.getContentPane().add(spMain);
    }
}
