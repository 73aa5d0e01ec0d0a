/*
 * Runs the dialog that creates, edits, copies or shows one wine bottle stored in a storage box.
 * The constructor stores the bottle, box, cellar, main window and calling mode, fills the dialog,
 * registers this object as listener and shows the dialog. actionPerformed dispatches on the event
 * source. OK first runs checkDlgValue, and only if every check passes does saveDlgValues write the
 * fields back into the passed Bottle object, after which the dialog closes. Most other buttons
 * open a picker whose result is copied into one text field, or copy a preset wine into the fields.
 * Whether the user is registered decides which pickers, presets, photo buttons and piece counts
 * are available.
 */
package cz.taldatec.Application.WineCellar.GUI;

import cz.taldatec.Application.WineCellar.Data.Bottle;
import cz.taldatec.Application.WineCellar.Data.Photo;
import cz.taldatec.Application.WineCellar.Data.Storage;
import cz.taldatec.Application.WineCellar.Data.StorageBox;
import cz.taldatec.Application.WineCellar.Tools.WineCellarDataLoader;
import cz.taldatec.Application.WineCellar.Tools.WineCellarFileFilter;
import cz.taldatec.Application.WineCellar.WineCellarMain;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * All work starts in the constructor. _count starts at 1 and changes only in saveDlgValues, so
 * getCount gives a different value only after OK has passed validation.
 */
public class CtrlBottle extends CtrlDialogBase implements ActionListener {
    /**
     * Dialog
     */
    DlgBottle _dlg = null;

    /**
     * Lahev vina
     */
    Bottle _bottle = null;

    /**
     * Box
     */
    StorageBox _storageBox = null;
    
    /**
     * Sklep
     */
    Storage _storage = null;

    /**
     * Hlavni okno
     */
    JFrame _frame = null;

    /**
     * Oznaceny radek tabulky
     */
    int _selected = 0;

    /**
     * Pro ktere volani je dialog pouzit
     */
    int _calling = -1;

    /**
     * Kusy
     */
    int _count = 1;

    /**
     * Pridavani nove lahve vina
     */
    public final static int BOTTLE_NEW = 0;

    /**
     * Editace lahve vina
     */
    public final static int BOTTLE_EDIT = 1;

    /**
     * Kopirovani lahve vina
     */
    public final static int BOTTLE_PASTE = 2;

    /**
     * Zobrazeni lahve
     */
    public final static int BOTTLE_VIEW = 3;

    /**
     * Konstruktor - zobrazeni dialogu
     *
     * @param frame
     *            hlavni okno
     * @param bottle
     *            lahev vina
     * @param storageBox
     *            box
     * @param sklep
     *            sklep
     * @param calling
     *            k cemu je volani dialogu
     */
    public CtrlBottle(JFrame frame, Bottle bottle, StorageBox storageBox,
            Storage sklep, int calling) {
        // The dialog is created before any field is touched, because setDlgValues and initListener
        // both work on _dlg.
        _dlg = new DlgBottle(frame, "Vinotéka 2009", true);

        // showDlg and exitDlg are called on this class but not declared here, so they come from
        // CtrlDialogBase, which is given the same dialog through _dlgGeneral.
        super._dlgGeneral = _dlg;

        // These references must be stored before setDlgValues runs, because it reads the bottle,
        // the box and _calling to decide what to show.
        _bottle = bottle;
        _storageBox = storageBox;
        _storage = sklep;
        _frame = frame;
        _calling = calling;

        // The fields are filled before any listener is registered, so filling the combos cannot
        // fire actionPerformed.
        this.setDlgValues();

        this.initListener();
        // Listeners are in place before the dialog is shown, so every button reacts as soon as the
        // user can see it.
        this.showDlg();
    }

    /**
     * Pridani posluchacu
     */
    private void initListener() {
        // addWindowListener takes this object although only ActionListener is implemented here, so
        // the window-listener methods must come from CtrlDialogBase.
        _dlg.addWindowListener(this);
        // Every button below reports to the single actionPerformed, which tells them apart by
        // comparing the event source.
        _dlg.butOK.addActionListener(this);
        _dlg.butCancel.addActionListener(this);
        _dlg.butPrebrat.addActionListener(this);
        _dlg.butBarva.addActionListener(this);
        _dlg.butChut.addActionListener(this);
        _dlg.butObjem.addActionListener(this);
        _dlg.butPodoblast.addActionListener(this);
        _dlg.butOdruda.addActionListener(this);
        _dlg.butPrivlastek.addActionListener(this);
        _dlg.butProducent.addActionListener(this);
        _dlg.butVune.addActionListener(this);
        _dlg.butZeme.addActionListener(this);
        _dlg.butObsazenost.addActionListener(this);
        _dlg.butAddPhoto.addActionListener(this);
        _dlg.butErasePhoto.addActionListener(this);
        // The year combo also fires an action event when its selection changes, and
        // actionPerformed then rebuilds the preset tables for that year.
        _dlg.cbEncYear.addActionListener(this);
    }

    /**
     * Test, kterou udalost stisk tlacitka?
     *
     * @param e
     *            zachycena udalost
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        // saveDlgValues parses the same texts without catching errors, so it may only run after
        // checkDlgValue returned true. On false the dialog stays open and the user corrects the
        // fields reported in the message boxes.
        if (e.getSource().equals(_dlg.butOK)) {
            // test, co bylo zadano?
            if (checkDlgValue()) {
                // ulozeni zadanych hodnot
                saveDlgValues();
                // ukonceni dialogu
                exitDlg();
            }
        }
        // dialog zrusen
        else if (e.getSource().equals(_dlg.butCancel)) {
            // priznak rusit
            _cancel = true;
            // Cancel writes nothing back. The bottle keeps its old values and getCount keeps
            // returning 1.
            exitDlg();
        }
        // zobrazeni dialogu barva
        else if (e.getSource().equals(_dlg.butBarva)) {
            // The colour picker is offered a colour list that depends on the selected category,
            // see showDlgBarva.
            showDlgBarva();
        }
        // zobrazeni dialogu chut
        else if (e.getSource().equals(_dlg.butChut)) {
            showDlgChut();
        }
        // zobrazeni dialogu podoblast
        else if (e.getSource().equals(_dlg.butPodoblast)) {
            showDlgPodoblast();
        }
        // zobrazeni dialogu o objemu
        else if (e.getSource().equals(_dlg.butObjem)) {
            showDlgObjem();
        }
        // zobrazeni dialogu odruda
        else if (e.getSource().equals(_dlg.butOdruda)) {
            // Which sort list the picker offers depends on the first letter of the selected wine
            // type, see showDlgOdruda.
            showDlgOdruda();
        }
        // zobrazeni dialogu o privlastku
        else if (e.getSource().equals(_dlg.butPrivlastek)) {
            showDlgPrivlastek();
        }
        // zobrazeni dialogu o producentovi a oblasti
        else if (e.getSource().equals(_dlg.butProducent)) {
            showDlgProducent();
        }
        // zobrazeni dialogu o vuni
        else if (e.getSource().equals(_dlg.butVune)) {
            showDlgVune();
        }
        // zobrazeni dialogu o zemi
        else if (e.getSource().equals(_dlg.butZeme)) {
            showDlgZeme();
        }
        // preber
        else if (e.getSource().equals(_dlg.butPrebrat)) {
            // Copies the preset wine selected in the visible preset tab into the dialog fields,
            // without touching purchase data.
            preberLahev();
        }
        // obsazenost
        else if (e.getSource().equals(_dlg.butObsazenost)) {
            // Opens the place picker, whose chosen row and column become the selected items of the
            // box combos.
            umisteniVBoxu();
        }
        // pridani fotky
        else if (e.getSource().equals(_dlg.butAddPhoto)) {
            // Lets the user choose a picture file. Only the dialog's photo changes here, and the
            // bottle gets it when OK is saved.
            editPhoto();
        }
        // uklizeni fotky
        else if (e.getSource().equals(_dlg.butErasePhoto)) {
            erasePhoto();
        }
        // zadan novy rocnik
        else if (e.getSource().equals(_dlg.cbEncYear)) {
            // The year combo has no button of its own, but it is registered through the same
            // listener.
            reloadPresetWines();
        }
    }

    /**
     * Zisk kusu lahvi
     *
     * @return pocet kusu lahvi
     */
    public int getCount() {
        // After a successful OK this is the whole number read from tfPocetLahvi, which validation
        // requires to be at least 1.
        return _count;
    }

    /**
     * Zobrazeni hodnot do dialogu
     */
    private void setDlgValues() {
        // k is the index for every filling loop in this method.
        int k = 0;

        // hodnoceni
        _dlg.cbHodnoceni.addItem("1 - výborné");
        // The rating is kept as the full item text, such as "3 - dobré". fillValues selects an
        // item by that text and saveDlgValues stores the selected text back.
        _dlg.cbHodnoceni.addItem("2 - velmi dobré");
        _dlg.cbHodnoceni.addItem("3 - dobré");
        _dlg.cbHodnoceni.addItem("4 - pitelné");
        _dlg.cbHodnoceni.addItem("5 - nepitelné");

        // nacteni ciselniku kategorii
        WineCellarDataLoader loader = new WineCellarDataLoader(WineCellarMain
                .getGlobal().getSettings().getFileNameListCathegories());

        // test, zda je ciselnik nacten
        if (loader.isSuccessfullyLoaded()) {
            // Every loaded category becomes an item. showDlgBarva later cuts characters 5 to 8 out
            // of the selected item; a shorter item gets the colours for "other".
            for (k = 0; k < loader.getLoadedList().size(); k++) {
                _dlg.cbKategorie.addItem(loader.getLoadedList().get(k));
            }
        } else {
            // If loading fails, a single blank item is used so the combo never has a null
            // selection. This blank text is shorter than 9 characters, so the colour dialog offers
            // the colours for "other".
            _dlg.cbKategorie.addItem("   ");
        }

        // nacteni ciselniku typu vina
        loader = new WineCellarDataLoader(WineCellarMain.getGlobal()
                .getSettings().getFileNameListTypes());
        // test, zda je ciselnik nacten
        if (loader.isSuccessfullyLoaded()) {
            // Same pattern as the categories: each loaded type becomes an item in list order.
            for (k = 0; k < loader.getLoadedList().size(); k++) {
                _dlg.cbTyp.addItem(loader.getLoadedList().get(k));
            }
        } else {
            // With this blank fallback the first letter of the type is a space, so showDlgOdruda
            // asks CtrlSort for the list used for types that do not start with "O".
            _dlg.cbTyp.addItem("   ");
        }

        // test, jestli je uzivatel zaregistrovan
        _dlg.butBarva.setEnabled(WineCellarMain.getGlobal().registered());
        _dlg.butVune.setEnabled(WineCellarMain.getGlobal().registered());
        _dlg.butProducent.setEnabled(WineCellarMain.getGlobal().registered());
        _dlg.butPodoblast.setEnabled(WineCellarMain.getGlobal().registered());
        _dlg.butChut.setEnabled(WineCellarMain.getGlobal().registered());
        _dlg.butObsazenost.setEnabled(WineCellarMain.getGlobal().registered());
        _dlg.butAddPhoto.setEnabled(WineCellarMain.getGlobal().registered());
        _dlg.butErasePhoto.setEnabled(WineCellarMain.getGlobal().registered());

        // verze trial
        if (!WineCellarMain.getGlobal().registered()) {
            // Trial users see why a control is switched off. The piece-count field gets a tooltip
            // here, and for a new bottle it is made read-only further down.
            _dlg.butBarva.setToolTipText("pouze v registrované verzi");
            _dlg.butVune.setToolTipText("pouze v registrované verzi");
            _dlg.butProducent.setToolTipText("pouze v registrované verzi");
            _dlg.butPodoblast.setToolTipText("pouze v registrované verzi");
            _dlg.butChut.setToolTipText("pouze v registrované verzi");

            _dlg.butObsazenost.setToolTipText("pouze v registrované verzi");
            _dlg.tfPocetLahvi.setToolTipText("pouze v registrované verzi");

            _dlg.butAddPhoto.setToolTipText("pouze v registrované verzi");
            _dlg.butErasePhoto.setToolTipText("pouze v registrované verzi");
        }

        // These read-only fields show the row and column that the box itself reports.
        _dlg.tfRada.setText("" + _storageBox.getRow());
        _dlg.tfSloupec.setText("" + _storageBox.getCollumn());

        // vyplneni sloupcu do kombiska
        Vector vSl = _storageBox.getEmptyCollumns();
        // Every column and row of the box is offered, from 0 (no place) up, and the selected
        // items are later cast to Integer. The box therefore has to supply Integer values.
        for (k = 0; k < vSl.size(); k++) {
            _dlg.cbSloupecBox.addItem(vSl.get(k));
        }

        // vyplneni radku do kombiska
        Vector vRa = _storageBox.getEmptyRows();
        // Rows are offered in the same way as the columns above, one combo item per value returned
        // by the box.
        for (k = 0; k < vRa.size(); k++) {
            _dlg.cbRadaBox.addItem(vRa.get(k));
        }

        // The bottle's stored row and column are used directly as combo indexes, so item k must
        // hold the Integer k. For example, row 3 selects the fourth item, which must be 3 for
        // saveDlgValues to store 3 again.
        _dlg.cbRadaBox.setSelectedIndex(_bottle.getBoxRow());
        _dlg.cbSloupecBox.setSelectedIndex(_bottle.getBoxCollumn());

        // The year combo is read as a String, so its items must be Strings. Its contents are not
        // set in this class.
        String encYear = (String) _dlg.cbEncYear.getSelectedItem();

        // Taking over a preset needs both a registered user and a preset list that is loaded for
        // the selected year. The same test decides below whether the preset tables are filled.
        _dlg.butPrebrat.setEnabled(WineCellarMain.getGlobal().registered()
                && WineCellarMain.getGlobal().getListPreset(encYear).isLoaded());
        // The dish combo is filled before fillValues runs, so a stored suitable-for value can be
        // found and selected among the loaded items.
        this.fillVhodne();

        if (WineCellarMain.getGlobal().registered()
                && WineCellarMain.getGlobal().getListPreset(encYear).isLoaded()) {
            fillTables();
        }

        // Only a new bottle gets default texts. Edit, paste and view modes show the values of the
        // passed bottle.
        if (_calling == BOTTLE_NEW) {
            // soucasne datum
            Date today = new Date();
            // todayStr is built as day.month.year with a two-digit day and month. For example, day
            // 7 with MONTH 8 gives "07.09." followed by the four-digit year.
            String todayStr = "";

            GregorianCalendar calender = new GregorianCalendar();
            calender.setTime(today);

            // A day below 10 gets a leading zero, so 7 becomes "07" and 15 stays "15".
            todayStr = calender.get(GregorianCalendar.DAY_OF_MONTH) < 10 ? "0"
                    + calender.get(GregorianCalendar.DAY_OF_MONTH) : ""
                    + calender.get(GregorianCalendar.DAY_OF_MONTH);

            // GregorianCalendar counts months from 0, hence the +1. The result is padded to two
            // digits behind the dot, so MONTH 0 becomes ".01".
            todayStr += calender.get(GregorianCalendar.MONTH) + 1 < 10 ? ".0"
                    + (calender.get(GregorianCalendar.MONTH) + 1) : "."
                    + (calender.get(GregorianCalendar.MONTH) + 1);

            todayStr += "." + calender.get(GregorianCalendar.YEAR);

            // Every numeric field starts with a parsable default, so a user who leaves them
            // untouched passes checkDlgValue. The volume defaults to 0.75.
            _dlg.tfAlkohol.setText("0.0");
            _dlg.tfKyseliny.setText("0.0");
            _dlg.tfCukr.setText("0.0");
            _dlg.tfCena.setText("0.0");
            _dlg.tfDobaDo.setText("0");
            _dlg.tfDobaOd.setText("0");
            _dlg.tfObjem.setText("0.75");
            _dlg.tfTeplotaDo.setText("0");
            _dlg.tfTeplotaOd.setText("0");
            _dlg.tfVlhkostDo.setText("0");
            _dlg.tfVlhkostOd.setText("0");

            // The vintage defaults to the year before the current one, so a current year Y shows Y
            // - 1.
            _dlg.tfRocnik.setText(""
                    + (calender.get(GregorianCalendar.YEAR) - 1));
            _dlg.tfKdy.setText(todayStr);
            // Only registered users may enter more than one piece. For everyone else the count
            // stays "1".
            _dlg.tfPocetLahvi.setEditable(WineCellarMain.getGlobal()
                    .registered());
            _dlg.tfPocetLahvi.setText("1");
            // Points and crowns get valid number texts, because the fields are made read-only
            // below and the user cannot correct them.
            _dlg.tfPoints.setText("0.0");
            _dlg.tfCrowns.setText("0");
            _dlg.tfMedals.setText("");

        } else {
            // Paste and view modes take this branch too, so a pasted bottle starts with every
            // value of the passed bottle, purchase data included.
            this.fillValues(_bottle, true);
            // Outside new mode the count is fixed at the "1" that fillValues wrote.
            _dlg.tfPocetLahvi.setEditable(false);
        }

        // Points and crowns can only be changed by code, through fillValues from a bottle or a
        // preset, in every mode.
        _dlg.tfPoints.setEditable(false);
        _dlg.tfCrowns.setEditable(false);

        // The photo is shown in every mode. editPhoto and erasePhoto change only the dialog's copy
        // until saveDlgValues stores it in the bottle.
        _dlg.setPhoto(_bottle.getPhoto());
        // This runs after all enabling above, so view mode overrides it. butCancel and cbEncYear
        // are not disabled, and with butOK off the dialog can only be left without saving.
        if ( _calling == BOTTLE_VIEW )
            disableDialog();
    }

    /**
     * Vypnutí pro náhled informací o daném vínu.
     */
    private void disableDialog() {
        _dlg.cbKategorie.setEnabled(false);
        _dlg.tfNazev.setEnabled(false);
        _dlg.cbTyp.setEnabled(false);
        _dlg.tfOdruda.setEnabled(false);
        _dlg.tfPrivlastek.setEnabled(false);
        _dlg.tfRocnik.setEnabled(false);
        _dlg.tfProducent.setEnabled(false);
        _dlg.tfOblast.setEnabled(false);
        _dlg.tfPodoblast.setEnabled(false);
        _dlg.tfObec.setEnabled(false);
        _dlg.tfTrat.setEnabled(false);
        _dlg.tfZeme.setEnabled(false);
        _dlg.tfObjem.setEnabled(false);
        _dlg.tfAlkohol.setEnabled(false);
        _dlg.tfKyseliny.setEnabled(false);
        _dlg.tfCukr.setEnabled(false);
        _dlg.tfDobaOd.setEnabled(false);
        _dlg.tfDobaDo.setEnabled(false);
        _dlg.tfTeplotaOd.setEnabled(false);
        _dlg.tfTeplotaDo.setEnabled(false);
        _dlg.tfVlhkostOd.setEnabled(false);
        _dlg.tfVlhkostDo.setEnabled(false);
        _dlg.tfPoints.setEnabled(false);
        _dlg.tfCrowns.setEnabled(false);
        _dlg.tfMedals.setEnabled(false);
        _dlg.cbVhodne.setEnabled(false);
        _dlg.tfPocetLahvi.setEnabled(false);
        _dlg.tfBarva.setEnabled(false);
        _dlg.tfCena.setEnabled(false);
        _dlg.cbHodnoceni.setEnabled(false);
        _dlg.tfChut.setEnabled(false);
        _dlg.tfKde.setEnabled(false);
        _dlg.tfKdy.setEnabled(false);
        _dlg.tfVune.setEnabled(false);
        _dlg.tfSarze.setEnabled(false);
        _dlg.cbRadaBox.setEnabled(false);
        _dlg.cbSloupecBox.setEnabled(false);
        _dlg.tfRada.setEnabled(false);
        _dlg.tfSloupec.setEnabled(false);
        _dlg.butAddPhoto.setEnabled(false);
        _dlg.butBarva.setEnabled(false);
        _dlg.butOK.setEnabled(false);
        _dlg.butChut.setEnabled(false);
        _dlg.butErasePhoto.setEnabled(false);
        _dlg.butObjem.setEnabled(false);
        _dlg.butObsazenost.setEnabled(false);
        _dlg.butOdruda.setEnabled(false);
        _dlg.butPodoblast.setEnabled(false);
        _dlg.butPrebrat.setEnabled(false);
        _dlg.butPrivlastek.setEnabled(false);
        _dlg.butProducent.setEnabled(false);
        _dlg.butVune.setEnabled(false);
        _dlg.butZeme.setEnabled(false);
    }

    /**
     * Naplneni hodnot do dialogu
     *
     * @param bottle
     *            aktualni lahev vina
     * @param bAll
     *            true vse, false jen cast
     */
    private void fillValues(Bottle bottle, boolean bAll) {
        // Combos are matched by equal item text. The category, type and suitable-for combos must
        // already be filled when this runs.
        _dlg.cbKategorie.setSelectedItem(bottle.getCathegory());
        _dlg.tfNazev.setText(bottle.getName());
        _dlg.cbTyp.setSelectedItem(bottle.getType());
        _dlg.tfOdruda.setText(bottle.getSort());
        _dlg.tfPrivlastek.setText(bottle.getPredicate());
        // Numbers become text by concatenation with "", so a double is shown in Java's default
        // form, for example 0.75 or 12.5.
        _dlg.tfRocnik.setText("" + bottle.getYear());

        _dlg.tfProducent.setText(bottle.getProducer());
        _dlg.tfOblast.setText(bottle.getArea());
        _dlg.tfPodoblast.setText(bottle.getSubArea());
        _dlg.tfObec.setText(bottle.getVillage());
        _dlg.tfTrat.setText(bottle.getLine());
        _dlg.tfZeme.setText(bottle.getCountry());

        _dlg.tfObjem.setText("" + bottle.getVolume());
        _dlg.tfAlkohol.setText("" + bottle.getSpirit());
        _dlg.tfKyseliny.setText("" + bottle.getAcids());
        _dlg.tfCukr.setText("" + bottle.getSugar());

        _dlg.tfDobaOd.setText("" + bottle.getArchiveFrom());
        _dlg.tfDobaDo.setText("" + bottle.getArchiveTo());
        _dlg.tfTeplotaOd.setText("" + bottle.getTemperatureFrom());
        _dlg.tfTeplotaDo.setText("" + bottle.getTemperatureTo());
        _dlg.tfVlhkostOd.setText("" + bottle.getHumidityFrom());
        _dlg.tfVlhkostDo.setText("" + bottle.getHumidityTo());

        _dlg.tfPoints.setText("" + bottle.getPoints());
        _dlg.tfCrowns.setText("" + bottle.getCrowns());
        // Medals are plain text and are copied without conversion.
        _dlg.tfMedals.setText(bottle.getMedals());

        _dlg.cbVhodne.setSelectedItem(bottle.getSuitableFor());
        // The piece count is reset to "1" whenever values are loaded, also when a preset is taken
        // over.
        _dlg.tfPocetLahvi.setText("1");

        // bAll is false only when a preset is copied. Colour, price, rating, taste, purchase place
        // and date, smell and batch then keep what the user has entered so far.
        if (bAll) {
            _dlg.tfBarva.setText(bottle.getColour());
            _dlg.tfCena.setText("" + bottle.getPrice());
            _dlg.cbHodnoceni.setSelectedItem(bottle.getDenomination());
            _dlg.tfChut.setText(bottle.getTaste());
            _dlg.tfKde.setText(bottle.getPurchase());
            _dlg.tfKdy.setText(bottle.getDateAsString());
            _dlg.tfVune.setText(bottle.getFragnance());
            _dlg.tfSarze.setText(bottle.getCharge());
        }

    }

    /**
     * Ulozeni naplnenych hodnot do trid lahve vina
     */
    private void saveDlgValues() {
        // Each field is written into the passed bottle in order, and no exception is caught. Every
        // number must therefore already have been parsed successfully by checkDlgValue.
        int iVal = 0;
        double dVal = 0.0;
        String sVal = "";

        // The category and type are stored as the text of the selected combo item.
        _bottle.setCathegory((String) _dlg.cbKategorie.getSelectedItem());
        _bottle.setType((String) _dlg.cbTyp.getSelectedItem());
        _bottle.setName(_dlg.tfNazev.getText());
        _bottle.setColour(_dlg.tfBarva.getText());
        _bottle.setFragnance(_dlg.tfVune.getText());
        _bottle.setTaste(_dlg.tfChut.getText());
        _bottle.setSort(_dlg.tfOdruda.getText());
        // The vintage is parsed as a whole number, as it was in checkDlgValue.
        iVal = Integer.parseInt(_dlg.tfRocnik.getText());
        _bottle.setYear(iVal);

        _bottle.setPredicate(_dlg.tfPrivlastek.getText());
        _bottle.setProducer(_dlg.tfProducent.getText());
        _bottle.setArea(_dlg.tfOblast.getText());
        _bottle.setSubArea(_dlg.tfPodoblast.getText());
        _bottle.setVillage(_dlg.tfObec.getText());
        _bottle.setLine(_dlg.tfTrat.getText());

        sVal = _dlg.tfObjem.getText();
        // A decimal comma is turned into a point before parsing, so "0,75" becomes "0.75" and then
        // 0.75. checkDlgValue converts the same way, so any text that passed there also parses
        // here.
        if (sVal.indexOf(",") > 0) {
            sVal = sVal.replace(',', '.');
        }
        dVal = Double.parseDouble(sVal);
        _bottle.setVolume(dVal);

        sVal = _dlg.tfAlkohol.getText();
        if (sVal.indexOf(",") > 0) {
            sVal = sVal.replace(',', '.');
        }
        dVal = Double.parseDouble(sVal);
        _bottle.setSpirit(dVal);

        sVal = _dlg.tfKyseliny.getText();
        if (sVal.indexOf(",") > 0) {
            sVal = sVal.replace(',', '.');
        }
        dVal = Double.parseDouble(sVal);
        _bottle.setAcids(dVal);

        sVal = _dlg.tfCukr.getText();
        if (sVal.indexOf(",") > 0) {
            sVal = sVal.replace(',', '.');
        }
        dVal = Double.parseDouble(sVal);
        _bottle.setSugar(dVal);

        _bottle.setCharge(_dlg.tfSarze.getText());
        _bottle.setCountry(_dlg.tfZeme.getText());
        // The stored rating is the selected item text, for example "3 - dobré".
        _bottle.setDenomination((String) _dlg.cbHodnoceni.getSelectedItem());

        // These fields are parsed with Integer.parseInt. checkDlgValue parsed their raw text, so
        // only whole numbers without a comma get this far.
        sVal = _dlg.tfDobaOd.getText();
        if (sVal.indexOf(",") > 0) {
            sVal = sVal.replace(',', '.');
        }
        iVal = Integer.parseInt(sVal);
        _bottle.setArchiveFrom(iVal);

        sVal = _dlg.tfDobaDo.getText();
        if (sVal.indexOf(",") > 0) {
            sVal = sVal.replace(',', '.');
        }
        iVal = Integer.parseInt(sVal);
        _bottle.setArchiveTo(iVal);

        sVal = _dlg.tfVlhkostOd.getText();
        if (sVal.indexOf(",") > 0) {
            sVal = sVal.replace(',', '.');
        }
        iVal = Integer.parseInt(sVal);
        _bottle.setHumidityFrom(iVal);

        sVal = _dlg.tfVlhkostDo.getText();
        if (sVal.indexOf(",") > 0) {
            sVal = sVal.replace(',', '.');
        }
        iVal = Integer.parseInt(sVal);
        _bottle.setHumidityTo(iVal);

        sVal = _dlg.tfTeplotaOd.getText();
        if (sVal.indexOf(",") > 0) {
            sVal = sVal.replace(',', '.');
        }
        iVal = Integer.parseInt(sVal);
        _bottle.setTemperatureFrom(iVal);

        sVal = _dlg.tfTeplotaDo.getText();
        if (sVal.indexOf(",") > 0) {
            sVal = sVal.replace(',', '.');
        }
        iVal = Integer.parseInt(sVal);
        _bottle.setTemperatureTo(iVal);

        sVal = _dlg.tfCena.getText();
        if (sVal.indexOf(",") > 0) {
            sVal = sVal.replace(',', '.');
        }
        dVal = Double.parseDouble(sVal);
        _bottle.setPrice(dVal);

        _bottle.setPurchase(_dlg.tfKde.getText());
        // The date text was accepted by the bottle's own checkDate during validation.
        _bottle.setDateAsString(_dlg.tfKdy.getText());
        _bottle.setSuitableFor((String) _dlg.cbVhodne.getSelectedItem());

        // The combo items are Integers and are unboxed here. Row or column 0 means the bottle has
        // no place in the box.
        iVal = (Integer) _dlg.cbRadaBox.getSelectedItem();
        _bottle.setBoxRow(iVal);
        iVal = (Integer) _dlg.cbSloupecBox.getSelectedItem();
        _bottle.setBoxCollumn(iVal);

        // This is the only place _count changes. It becomes the value that getCount returns to the
        // caller.
        _count = Integer.parseInt(_dlg.tfPocetLahvi.getText());

        // If the points text could not be parsed, checkDlgValue has already replaced it with
        // "0.0", so this parse gets valid input.
        sVal = _dlg.tfPoints.getText();
        if (sVal.indexOf(",") > 0) {
            sVal = sVal.replace(',', '.');
        }
        dVal = Double.parseDouble(sVal);
        _bottle.setPoints(dVal);

        // Crowns are reset to "0" in the same way by checkDlgValue when their text is invalid.
        sVal = _dlg.tfCrowns.getText();
        _bottle.setCrowns(Integer.parseInt(sVal));

        _bottle.setMedals(_dlg.tfMedals.getText());

        // After erasePhoto the dialog's photo is null, and that null is stored in the bottle.
        _bottle.setPhoto(_dlg.getPhoto());
    }

    /**
     * Kontrola naplneni hodnot v dialogu
     *
     * @return true - vse ok, false - pozadavek na opravu
     */
    private boolean checkDlgValue() {
        // Every check runs even after an earlier one failed. Each failure shows its own message
        // box, so several boxes can appear one after another, and bRet stays false once any check
        // fails.
        boolean bRet = true;

        int iVal = 0;
        double dVal = 0.0;
        String sVal = "";
        // One button labelled OK serves as both the option list and the default option of every
        // message box.
        String button[] = { "OK" };
        // rocnik

        try {
            // Only whether the parse succeeds matters here. The parsed value itself is thrown
            // away.
            iVal = Integer.parseInt(_dlg.tfRocnik.getText());
        } catch (Exception ex) {
            JOptionPane.showOptionDialog(_dlg, "Chyba zadání - Ročník",
                    "Vinotéka 2009", JOptionPane.DEFAULT_OPTION,
                    JOptionPane.INFORMATION_MESSAGE, null, button, button[0]);
            // The dialog is repainted after each message box has closed.
            _dlg.repaint();
            bRet = false;
        }

        // doba od
        try {
            // Archive time, temperature and humidity must be whole numbers with no comma
            // conversion. A text such as "1,5" is reported as an error.
            iVal = Integer.parseInt(_dlg.tfDobaOd.getText());
        } catch (Exception ex) {
            JOptionPane.showOptionDialog(_dlg, "Chyba zadání - Doba od",
                    "Vinotéka 2009", JOptionPane.DEFAULT_OPTION,
                    JOptionPane.INFORMATION_MESSAGE, null, button, button[0]);
            _dlg.repaint();
            bRet = false;
        }
        // doba do
        try {
            iVal = Integer.parseInt(_dlg.tfDobaDo.getText());
        } catch (Exception ex) {
            JOptionPane.showOptionDialog(_dlg, "Chyba zadání - Doba do",
                    "Vinotéka 2009", JOptionPane.DEFAULT_OPTION,
                    JOptionPane.INFORMATION_MESSAGE, null, button, button[0]);
            _dlg.repaint();
            bRet = false;
        }
        // teplota od
        try {
            iVal = Integer.parseInt(_dlg.tfTeplotaOd.getText());
        } catch (Exception ex) {
            JOptionPane.showOptionDialog(_dlg, "Chyba zadání - Teplota od",
                    "Vinotéka 2009", JOptionPane.DEFAULT_OPTION,
                    JOptionPane.INFORMATION_MESSAGE, null, button, button[0]);
            _dlg.repaint();
            bRet = false;
        }
        // teplota do
        try {
            iVal = Integer.parseInt(_dlg.tfTeplotaDo.getText());
        } catch (Exception ex) {
            JOptionPane.showOptionDialog(_dlg, "Chyba zadání - Teplota do",
                    "Vinotéka 2009", JOptionPane.DEFAULT_OPTION,
                    JOptionPane.INFORMATION_MESSAGE, null, button, button[0]);
            _dlg.repaint();
            bRet = false;
        }
        // vlhkost od
        try {
            iVal = Integer.parseInt(_dlg.tfVlhkostOd.getText());
        } catch (Exception ex) {
            JOptionPane.showOptionDialog(_dlg, "Chyba zadání - Vlhkost od",
                    "Vinotéka 2009", JOptionPane.DEFAULT_OPTION,
                    JOptionPane.INFORMATION_MESSAGE, null, button, button[0]);
            _dlg.repaint();
            bRet = false;
        }
        // vlhkost do
        try {
            iVal = Integer.parseInt(_dlg.tfVlhkostDo.getText());
        } catch (Exception ex) {
            JOptionPane.showOptionDialog(_dlg, "Chyba zadání - Vlhkost do",
                    "Vinotéka 2009", JOptionPane.DEFAULT_OPTION,
                    JOptionPane.INFORMATION_MESSAGE, null, button, button[0]);
            _dlg.repaint();
            bRet = false;
        }
        // objem
        try {
            // A decimal comma is accepted, as in saveDlgValues, so "0,75" passes as 0.75.
            sVal = _dlg.tfObjem.getText();
            if (sVal.indexOf(",") > 0) {
                sVal = sVal.replace(',', '.');
            }
            dVal = Double.parseDouble(sVal);
        } catch (Exception ex) {
            JOptionPane.showOptionDialog(_dlg, "Chyba zadání - Objem",
                    "Vinotéka 2009", JOptionPane.DEFAULT_OPTION,
                    JOptionPane.INFORMATION_MESSAGE, null, button, button[0]);
            _dlg.repaint();
            bRet = false;
        }
        // alkohol
        try {
            sVal = _dlg.tfAlkohol.getText();
            if (sVal.indexOf(",") > 0) {
                sVal = sVal.replace(',', '.');
            }
            dVal = Double.parseDouble(sVal);
        } catch (Exception ex) {
            JOptionPane.showOptionDialog(_dlg, "Chyba zadání - Alkohol %",
                    "Vinotéka 2009", JOptionPane.DEFAULT_OPTION,
                    JOptionPane.INFORMATION_MESSAGE, null, button, button[0]);
            _dlg.repaint();
            bRet = false;
        }
        // kyseliny
        try {
            sVal = _dlg.tfKyseliny.getText();
            if (sVal.indexOf(",") > 0) {
                sVal = sVal.replace(',', '.');
            }
            dVal = Double.parseDouble(sVal);
        } catch (Exception ex) {
            JOptionPane.showOptionDialog(_dlg, "Chyba zadání - Kyseliny",
                    "Vinotéka 2009", JOptionPane.DEFAULT_OPTION,
                    JOptionPane.INFORMATION_MESSAGE, null, button, button[0]);
            _dlg.repaint();
            bRet = false;
        }
        // cukr
        try {
            sVal = _dlg.tfCukr.getText();
            if (sVal.indexOf(",") > 0) {
                sVal = sVal.replace(',', '.');
            }
            dVal = Double.parseDouble(sVal);
        } catch (Exception ex) {
            JOptionPane.showOptionDialog(_dlg, "Chyba zadání - Cukr",
                    "Vinotéka 2009", JOptionPane.DEFAULT_OPTION,
                    JOptionPane.INFORMATION_MESSAGE, null, button, button[0]);
            _dlg.repaint();
            bRet = false;
        }
        // cena
        try {
            sVal = _dlg.tfCena.getText();
            if (sVal.indexOf(",") > 0) {
                sVal = sVal.replace(',', '.');
            }
            dVal = Double.parseDouble(sVal);
        } catch (Exception ex) {
            JOptionPane.showOptionDialog(_dlg, "Chyba zadání - Cena",
                    "Vinotéka 2009", JOptionPane.DEFAULT_OPTION,
                    JOptionPane.INFORMATION_MESSAGE, null, button, button[0]);
            _dlg.repaint();
            bRet = false;
        }
        // datum
        if (!_bottle.checkDate(_dlg.tfKdy.getText())) {

            JOptionPane.showOptionDialog(_dlg, "Chyba zadání - Datum",
                    "Vinotéka 2009", JOptionPane.DEFAULT_OPTION,
                    JOptionPane.INFORMATION_MESSAGE, null, button, button[0]);
            _dlg.repaint();
            bRet = false;
        }
        // misto v boxu
        int iRa = (Integer) _dlg.cbRadaBox.getSelectedItem();
        int iSl = (Integer) _dlg.cbSloupecBox.getSelectedItem();

        // In edit mode the place is checked only when it differs from the bottle's stored place.
        // For example, a bottle kept at row 2 and column 3 is not checked again. In every other
        // mode the place is always checked.
        if (_calling == BOTTLE_EDIT) {
            if ((_bottle.getBoxRow() != iRa) || (_bottle.getBoxCollumn() != iSl)) {
                if (!_storageBox.checkRowCollumn(iRa, iSl)) {
                    JOptionPane.showOptionDialog(_dlg,
                            "Chyba zadání - Umístění", "Vinotéka 2009",
                            JOptionPane.DEFAULT_OPTION,
                            JOptionPane.INFORMATION_MESSAGE, null, button,
                            button[0]);
                    _dlg.repaint();
                    bRet = false;
                }
            }
        } 
        else if (!_storageBox.checkRowCollumn(iRa, iSl)) {
            JOptionPane.showOptionDialog(_dlg, "Chyba zadání - Umístění",
                    "Vinotéka 2009", JOptionPane.DEFAULT_OPTION,
                    JOptionPane.INFORMATION_MESSAGE, null, button, button[0]);
            _dlg.repaint();
            bRet = false;
        }
        // kusy

        try {
            // The count is validated in all modes, even where the field is read-only and therefore
            // always holds "1".
            iVal = Integer.parseInt(_dlg.tfPocetLahvi.getText());
            // A count below one is as wrong as no number at all.
            if (iVal < 1) {
                throw new NumberFormatException();
            }
            // The requested number of pieces cannot exceed the number of free places in the box.
            // Example: 3 free places and a count of 4 fails. An edited bottle already has its
            // place, so the check is not made for it.
            if (_calling != BOTTLE_EDIT && iVal > _storageBox.emptyPlaces()) {
                JOptionPane.showOptionDialog(_dlg,
                        "V boxu není dostatek volného místa pro uložení "
                                + iVal + " láhví vína", "Vinotéka 2009",
                        JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE,
                        null, button, button[0]);
                _dlg.repaint();
                bRet = false;
            }
        } catch (Exception ex) {
            JOptionPane.showOptionDialog(_dlg, "Chyba zadání - Kusy",
                    "Vinotéka 2009", JOptionPane.DEFAULT_OPTION,
                    JOptionPane.INFORMATION_MESSAGE, null, button, button[0]);
            _dlg.repaint();
            bRet = false;
        }

        // body
        try {
            // Invalid points are not reported. The text is reset to "0.0" so saveDlgValues can
            // parse it, and bRet is not affected.
            sVal = _dlg.tfPoints.getText();
            if (sVal.indexOf(",") > 0) {
                sVal = sVal.replace(',', '.');
            }
            dVal = Double.parseDouble(sVal);
        } catch (Exception ex) {
            _dlg.tfPoints.setText("0.0");
        }

        // korunky
        try {
            // Invalid crowns are reset to "0" in the same way, without a message.
            iVal = Integer.parseInt(_dlg.tfCrowns.getText());
        } catch (Exception ex) {
            _dlg.tfCrowns.setText("0");
        }

        // The result is true only if no check above set bRet to false.
        return bRet;
    }

    /**
     * Zobrazeni dialogu zeme
     */
    private void showDlgZeme() {
        // The picker's result is read right after construction. If the picker was cancelled, the
        // country field keeps its text.
        CtrlCountry oCtrl = new CtrlCountry(_frame);

        if (!oCtrl.wasCanceled()) {
            _dlg.tfZeme.setText(oCtrl.getSelectedZeme());
        }
        oCtrl = null;
    }

    /**
     * Zobrazeni dialogu odruda
     */
    private void showDlgOdruda() {
        // Only the first character of the selected type matters. A type starting with "O" gives
        // CtrlSort false, and any other type, including the blank fallback "   ", gives true.
        String firstLetter = ((String) _dlg.cbTyp.getSelectedItem()).substring(
                0, 1);
        CtrlSort oCtrl = null;

        if (firstLetter.equals("O")) {
            oCtrl = new CtrlSort(_frame, false);
        } else {
            oCtrl = new CtrlSort(_frame, true);
        }

        if (!oCtrl.wasCanceled()) {
            _dlg.tfOdruda.setText(oCtrl.getSelectedOdruda());
        }
        oCtrl = null;
    }

    /**
     * Zobrazeni dialogu barva
     */
    private void showDlgBarva() {
        CtrlColour oCtrl = null;
        // Characters 5 to 8 of the category text decide which colour list is shown. The codes are
        // 0 for white, 1 for red, 2 for rosé and 3 for anything else, also for a category shorter
        // than 9 characters.
        String sKat = (String) _dlg.cbKategorie.getSelectedItem();
        sKat = sKat.length() < 9 ? "" : sKat.substring(5, 9);
        // The current colour text is passed to the picker together with the colour group.
        String sBarva = _dlg.tfBarva.getText();

        // druh barvy: 0 bila, 1 cervena, 2 ruzova, 3 ostatni
        if (sKat.equals("bílá")) {
            oCtrl = new CtrlColour(_frame, CtrlColour.BILA, sBarva);
        } else if (sKat.equals("rosé")) {
            oCtrl = new CtrlColour(_frame, CtrlColour.ROSE, sBarva);
        } else if (sKat.equals("červ")) {
            oCtrl = new CtrlColour(_frame, CtrlColour.CERVENA, sBarva);
        } else {
            oCtrl = new CtrlColour(_frame, CtrlColour.JINA, sBarva);
        }

        // The colour field changes only when the picker was not cancelled.
        if (!oCtrl.wasCanceled()) {
            _dlg.tfBarva.setText(oCtrl.getSelectedBarva());
        }
        oCtrl = null;
    }

    /**
     * Zobrazeni dialogu privlastek
     */
    private void showDlgPrivlastek() {
        // Same pattern as the country picker: the chosen predicate replaces the field text unless
        // the picker was cancelled.
        CtrlPredicat oCtrl = new CtrlPredicat(_frame);

        if (!oCtrl.wasCanceled()) {
            _dlg.tfPrivlastek.setText(oCtrl.getSelectedPrivlastek());
        }
        oCtrl = null;
    }

    /**
     * Zobrazeni dialogu objem
     */
    private void showDlgObjem() {
        // The chosen volume is copied as text and is parsed later by checkDlgValue, with a comma
        // accepted there.
        CtrlVolume oCtrl = new CtrlVolume(_frame);

        if (!oCtrl.wasCanceled()) {
            _dlg.tfObjem.setText(oCtrl.getSelectedObjem());
        }
        oCtrl = null;
    }

    /**
     * Zobrazeni dialogu chut
     */
    private void showDlgChut() {
        String sChut = _dlg.tfChut.getText();
        // The current taste text is handed to the picker, and its result replaces the whole field.
        CtrlTaste oCtrl = new CtrlTaste(_frame, sChut);

        if (!oCtrl.wasCanceled()) {
            _dlg.tfChut.setText(oCtrl.getSelectedChut());
        }
        oCtrl = null;
    }

    /**
     * Zobrazeni dialogu vune
     */
    private void showDlgVune() {
        String sVune = _dlg.tfVune.getText();
        // The current smell text is handed to the picker in the same way as the taste.
        CtrlSmell oCtrl = new CtrlSmell(_frame, sVune);

        if (!oCtrl.wasCanceled()) {
            _dlg.tfVune.setText(oCtrl.getSelectedVune());
        }
        oCtrl = null;
    }

    /**
     * Zobrazeni dialogu pro vyber podoblasti
     */
    private void showDlgPodoblast() {
        // The chosen subarea replaces the text in the subarea field.
        CtrlSubArea ctrl = new CtrlSubArea(_frame);
        if (!ctrl.wasCanceled()) {
            _dlg.tfPodoblast.setText(ctrl.getSelectedSubarea());
        }
        ctrl = null;
    }

    /**
     * Zobrazeni dialogu pro vyber producenta
     */
    private void showDlgProducent() {
        // Only the producer field is set from the picker. The area field is left as it is.
        CtrlProducer ctrl = new CtrlProducer(_frame);
        if (!ctrl.wasCanceled()) {
            _dlg.tfProducent.setText(ctrl.getSelectedProducent());
        }
        ctrl = null;

    }

    /**
     * Vyplneni kombiska vhodne
     */
    private void fillVhodne() {
        // nacteni ciselniku jidel
        WineCellarDataLoader loader = new WineCellarDataLoader(WineCellarMain
                .getGlobal().getSettings().getFileNameListDishes());
        // If the dish list fails to load, the combo stays empty. getSelectedItem then returns
        // null, and saveDlgValues stores null as the suitable-for value.
        if (loader.isSuccessfullyLoaded()) {
            for (int i = 0; i < loader.getLoadedList().size(); i++) {
                _dlg.cbVhodne.addItem(loader.getLoadedList().get(i));
            }
        }
    }

    /**
     * Vyplneni tabulek predvoleb
     */
    private void fillTables() {
        // One table model is built for each preset list of the selected year: white, rosé, red and
        // sparkling. Row i of each table is element i of its list, and preberLahev relies on that
        // when it maps a selected row back to a bottle.
        WineCellarTableModel tabModelWhite;
        WineCellarTableModel tabModelRose;
        WineCellarTableModel tabModelRed;
        WineCellarTableModel tabModelSparkling;

        Vector<Bottle> bottles = null;

        // All four tables share these four columns.
        String[] columnNames = { "Název / Odrůda", "Přívlastek", "Producent",
                "Ročník" };
        Object[][] data = null;
        int i = 0;

        // pro vybrany rocnik
        String encYear = (String) _dlg.cbEncYear.getSelectedItem();

        // bila

        // vybere predvolbu
        bottles = WineCellarMain.getGlobal().getListPreset(encYear)
                .getListWhite();
        // The data array has one row per preset bottle of this list. An empty list gives an empty
        // table.
        data = new Object[bottles.size()][4];
        for (i = 0; i < bottles.size(); i++) {
            data[i][0] = bottles.get(i).getName();
            data[i][1] = bottles.get(i).getPredicate();
            data[i][2] = bottles.get(i).getProducer();
            // The year is stored as text, like the other three columns.
            data[i][3] = "" + bottles.get(i).getYear();
        }

        tabModelWhite = new WineCellarTableModel(data, columnNames);

        // ruzova

        // vybere predvolbu
        bottles = WineCellarMain.getGlobal().getListPreset(encYear).getListRose();
        // The rosé table is built exactly like the white one, from the rosé list.
        data = new Object[bottles.size()][4];
        for (i = 0; i < bottles.size(); i++) {
            data[i][0] = bottles.get(i).getName();
            data[i][1] = bottles.get(i).getPredicate();
            data[i][2] = bottles.get(i).getProducer();
            data[i][3] = "" + bottles.get(i).getYear();
        }

        tabModelRose = new WineCellarTableModel(data, columnNames);

        // cervena

        // vybere predvolbu
        bottles = WineCellarMain.getGlobal().getListPreset(encYear).getListRed();
        // The red table is built from the red list in the same way.
        data = new Object[bottles.size()][4];

        for (i = 0; i < bottles.size(); i++) {
            data[i][0] = bottles.get(i).getName();
            data[i][1] = bottles.get(i).getPredicate();
            data[i][2] = bottles.get(i).getProducer();
            data[i][3] = "" + bottles.get(i).getYear();
        }

        tabModelRed = new WineCellarTableModel(data, columnNames);

        // sumive
        // vybere predvolbu
        bottles = WineCellarMain.getGlobal().getListPreset(encYear)
                .getListSparkling();
        // The sparkling table is built from the sparkling list in the same way.
        data = new Object[bottles.size()][4];

        for (i = 0; i < bottles.size(); i++) {
            data[i][0] = bottles.get(i).getName();
            data[i][1] = bottles.get(i).getPredicate();
            data[i][2] = bottles.get(i).getProducer();
            data[i][3] = "" + bottles.get(i).getYear();
        }

        tabModelSparkling = new WineCellarTableModel(data, columnNames);

        // vyplneni tabulek

        _dlg.tableWhite.setModel(tabModelWhite);
        // Each table gets a new model, so rows from an earlier year are gone after a reload.
        _dlg.tableRose.setModel(tabModelRose);
        _dlg.tableRed.setModel(tabModelRed);
        _dlg.tableSparkling.setModel(tabModelSparkling);

    }

    /**
     * Zpracovani predvolby
     */
    private void preberLahev() {
        // presetBottle stays null if no row is selected or the tab index is not handled, and then
        // nothing is filled.
        Bottle presetBottle = null;
        int iIndex = 0;

        // The bottle is fetched from the preset list of the year selected right now, which must be
        // the same year the tables were built from.
        String encYear = (String) _dlg.cbEncYear.getSelectedItem();

        // co je vybrano

        switch (_dlg.tpPreset.getSelectedIndex()) {
        // Tab indexes 0 to 3 stand for white, rosé, red and sparkling, so the tab order of
        // tpPreset must match these cases.
        case 0:
            // bile vino
            iIndex = _dlg.tableWhite.getSelectedRow();
            // getSelectedRow returns -1 when no row is selected, so nothing is taken over in that
            // case.
            if (iIndex >= 0)
                presetBottle = WineCellarMain.getGlobal().getListPreset(encYear)
                        .getListWhite().get(iIndex);
            break;
        case 1:
            // ruzove vino
            iIndex = _dlg.tableRose.getSelectedRow();
            if (iIndex >= 0)
                presetBottle = WineCellarMain.getGlobal().getListPreset(encYear)
                        .getListRose().get(iIndex);
            break;
        case 2:
            // cervene vino
            iIndex = _dlg.tableRed.getSelectedRow();
            if (iIndex >= 0)
                presetBottle = WineCellarMain.getGlobal().getListPreset(encYear)
                        .getListRed().get(iIndex);
            break;
        case 3:
            // sumive vino
            iIndex = _dlg.tableSparkling.getSelectedRow();
            if (iIndex >= 0)
                presetBottle = WineCellarMain.getGlobal().getListPreset(encYear)
                        .getListSparkling().get(iIndex);
            break;
        // Any other tab index leaves presetBottle null.
        default:
        }

        if (presetBottle != null) {
            // false keeps the purchase-related fields the user has already entered and copies only
            // the wine's description.
            this.fillValues(presetBottle, false);
        }
    }

    /**
     * Vyber mista v boxu
     */
    private void umisteniVBoxu() {
        // The picker is given the cellar, the box and the bottle being edited. Its chosen row and
        // column are used as combo indexes, which relies on item k holding the value k.
        CtrlPlace ctrl = new CtrlPlace(_frame, _storage, _storageBox, _bottle);

        // Row 0 means no new place was picked, so the combos keep the current one.
        if (!ctrl.wasCanceled() && ctrl.getRada() > 0) {
            _dlg.cbRadaBox.setSelectedIndex(ctrl.getRada());
            _dlg.cbSloupecBox.setSelectedIndex(ctrl.getSloupec());
        }

        ctrl = null;
    }

    /**
     * Pridani obrazku
     */
    private void editPhoto() {
        // The chooser starts at the bottle's current photo file and directory and offers jpg and
        // gif files.
        final JFileChooser fc = new JFileChooser();
        WineCellarFileFilter filter = new WineCellarFileFilter();

        // aktualni soubor a adresar
        File dir = new File(_bottle.getPhotoFileDirectory());
        File file = new File(_bottle.getPhotoFileName());

        filter.addExtension("jpg");
        filter.addExtension("gif");
        filter.setDescription("Obrázky");

        fc.setFileFilter(filter);
        fc.setSelectedFile(file);
        fc.setCurrentDirectory(dir);

        // The main window is the chooser's parent.
        int retVal = fc.showOpenDialog(this._frame);
        String fileName = "";
        String directory = "";

        // Only an approved choice sets fileName. Any other answer leaves it empty, and the photo
        // is then left as it was.
        if (retVal == JFileChooser.APPROVE_OPTION) {
            fileName = fc.getSelectedFile().getAbsolutePath();
            // The Photo is given both the absolute file path and the absolute directory the
            // chooser was showing.
            directory = fc.getCurrentDirectory().getAbsolutePath();
        }

        // byl vybran obrazek
        if (!fileName.equals("")) {
            // nastavi novy soubor
            _dlg.setPhoto(new Photo(fileName, directory));
            _dlg.repaint();
        }
    }

    /**
     * Uklizeni obrazku
     */
    private void erasePhoto() {
        // Only the dialog's photo is cleared. The bottle loses its photo only when OK saves the
        // values.
        _dlg.setPhoto(null);
        _dlg.repaint();
    }

    /**
     * Cinnost pri zmene ročníku z kombiska.
     */
    private void reloadPresetWines() {
        // resetListPreset runs before fillTables, so the tables are rebuilt from whatever
        // getListPreset returns for the newly selected year.
        WineCellarMain.getGlobal().resetListPreset();
        // Presets are for registered users only, as when the dialog opens.
        if (WineCellarMain.getGlobal().registered())
            fillTables();
    }
}
