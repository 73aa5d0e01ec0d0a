/*
 * Runs the modal settings dialog. It shows the export file names, the preset file names and the
 * list file names held in the shared Settings object, and lets the user edit them or pick files
 * with a chooser. The constructor builds the dialog, registers this object as listener, fills the
 * fields from Settings, enables controls by registration status and only then shows the dialog.
 * actionPerformed dispatches on the event source: OK saves and exits, Cancel flags and exits, and
 * the remaining fifteen buttons open a CSV or TXT file chooser. A chooser only writes the chosen
 * path into its matching text field; Settings change only when OK runs saveDlgValues.
 */
package cz.taldatec.Application.WineCellar.GUI;

import cz.taldatec.Application.WineCellar.Data.Settings;
import cz.taldatec.Application.WineCellar.Tools.WineCellarFileFilter;
import cz.taldatec.Application.WineCellar.WineCellarMain;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JFrame;

/************************************************************************
 * <br>
 * Ovládání ne všdy vlastních takřík akcá a listenerů pro DLG<br>
 * obsáhnuto vše souvisiíci s dialogem včetně jeho ovládání
 * <br>
 */
public class CtrlSettings extends CtrlDialogBase implements ActionListener
{
	/* Control */
	DlgSettings _dlg=null;			// odkaz na samotný dialog
	/**
	 * Parent window for the settings dialog and for every file chooser opened from it, so the
	 * choosers appear over the application frame.
	 */
	JFrame _frame=null;				// rodičovský frame
	/**
	 * The global Settings instance, which saveDlgValues modifies in place rather than copying;
	 * setDlgValues reads from the same object.
	 */
	Settings _settings=null;		// reference na nastavení

	/** ----------------------------------------------------------------
	 * c'tor<br>
	 * @param frame rodičovský frame okna
	 */
	public CtrlSettings(JFrame frame) {
		// nastavení základních hodnot
		_frame=frame;
		// The dialog is created modal (last argument true) with the application title.
		_dlg=new DlgSettings(_frame, "Vinot\u00e9ka 2009", true);
		// Hands the same dialog to the inherited field, so the inherited showDlg and exitDlg calls
		// below act on this dialog.
		_dlgGeneral=_dlg;
		// Read once here; both setDlgValues and saveDlgValues work on this reference.
		_settings=WineCellarMain.getGlobal().getSettings();
		// inicializace
		initListener();
		// Filling the fields must precede showDlg so the dialog never appears empty;
		// chbEmptyListDrunken is unchecked on every open whatever Settings hold, while
		// chbCreateListDrunken mirrors its setting.
		setDlgValues();
		// Every field, checkbox and browse button gets the same registered() result; only OK and
		// Cancel are left alone, so an unregistered user can view values but not change them.
		setEnabled();
		// Called last, after listeners and values are in place.
		showDlg();
	}

	/* Interface */

	/** ----------------------------------------------------------------
	 * Metoda pro zpracování akcí generovaných stisky tlačítek
	 */
	public void actionPerformed(ActionEvent e) {
		// Sources are matched by identity against the dialog's own buttons; an event from any
		// other source falls through every branch and does nothing.
		if (e.getSource().equals(_dlg.butOK)) {
			// Saving before exitDlg ensures the Settings object already holds the edited names
			// when the dialog closes.
			saveDlgValues();
			exitDlg();
		}
		else if (e.getSource().equals(_dlg.butCancel)) {
			// Marks the dialog as cancelled; saveDlgValues is skipped, so Settings keep their
			// previous values and edits in the fields are discarded.
			_cancel=true;
			exitDlg();
		}
		else if (e.getSource().equals(_dlg.butFileNameAll) ||
				e.getSource().equals(_dlg.butFileNameOld) ||
				e.getSource().equals(_dlg.butFileNameDrunken) ||
				e.getSource().equals(_dlg.butFileNamePresetWhite) ||
				e.getSource().equals(_dlg.butFileNamePresetRose) ||
				e.getSource().equals(_dlg.butFileNamePresetRed) ||
				e.getSource().equals(_dlg.butFileNamePresetSparkling))
		{
			// These seven buttons belong to the export and preset fields, which take CSV files.
			showCSVFileDlg(e);
		}
		else if (e.getSource().equals(_dlg.butFileNameCathegories) ||
				e.getSource().equals(_dlg.butFileNameCountries) ||
				e.getSource().equals(_dlg.butFileNameDishes) ||
				e.getSource().equals(_dlg.butFileNamePredicats) ||
				e.getSource().equals(_dlg.butFileNameProducers) ||
				e.getSource().equals(_dlg.butFileNameSorts) ||
				e.getSource().equals(_dlg.butFileNameSubareas) ||
				e.getSource().equals(_dlg.butFileNameTypes))
		{
			// These eight buttons belong to the list fields, which take TXT files.
			showTXTFileDlg(e);
		}
	}

	/* Private */

	/** ----------------------------------------------------------------
	 * Inicializace hlavičkových elementů dialogu
	 */
	private void initListener() {
		// okno dialogu
		_dlg.butOK.addActionListener(this);
		// A button reaches actionPerformed only if registered here, so a new browse button needs a
		// line here, a branch in actionPerformed and branches in the matching chooser method.
		_dlg.butCancel.addActionListener(this);
		_dlg.butFileNameAll.addActionListener(this);
		_dlg.butFileNameOld.addActionListener(this);
		_dlg.butFileNameDrunken.addActionListener(this);
		_dlg.butFileNamePresetWhite.addActionListener(this);
		_dlg.butFileNamePresetRose.addActionListener(this);
		_dlg.butFileNamePresetRed.addActionListener(this);
		_dlg.butFileNamePresetSparkling.addActionListener(this);
		_dlg.butFileNameCathegories.addActionListener(this);
		_dlg.butFileNameCountries.addActionListener(this);
		_dlg.butFileNameDishes.addActionListener(this);
		_dlg.butFileNamePredicats.addActionListener(this);
		_dlg.butFileNameProducers.addActionListener(this);
		_dlg.butFileNameSorts.addActionListener(this);
		_dlg.butFileNameSubareas.addActionListener(this);
		_dlg.butFileNameTypes.addActionListener(this);
		// The window listener is what makes windowOpened run and move focus to OK.
		_dlg.addWindowListener(this);
	}

	/** ----------------------------------------------------------------
	 * Do nastavení ukládí hodnoty z dialogu
	 */
	private void saveDlgValues() {
		// typ započteni
		_settings.setCreateListDrunken(_dlg.chbCreateListDrunken.isSelected());
		// vymazání seznamu při exportu
		_settings.setEmptyListDrunken(_dlg.chbEmptyListDrunken.isSelected());
		// ÚDAJE PRO EXPORT
		// celý seznam
		if (!_dlg.tfFileNameAll.getText().equals(""))
			_settings.setFileNameExportAll(_dlg.tfFileNameAll.getText());
		// starý seznam
		if (!_dlg.tfFileNameOld.getText().equals(""))
			_settings.setFileNameExportOld(_dlg.tfFileNameOld.getText());
		// darované
		if (!_dlg.tfFileNameDrunken.getText().equals(""))
			_settings.setFileNameExportDrunken(_dlg.tfFileNameDrunken.getText());
		// vlastní filtry
		// white
		if (!_dlg.tfFileNamePresetWhite.getText().equals(""))
			_settings.setFileNamePresetWhite(_dlg.tfFileNamePresetWhite.getText());
		// rose
		if (!_dlg.tfFileNamePresetRose.getText().equals(""))
			_settings.setFileNamePresetRose(_dlg.tfFileNamePresetRose.getText());
		// red
		if (!_dlg.tfFileNamePresetRed.getText().equals(""))
			_settings.setFileNamePresetRed(_dlg.tfFileNamePresetRed.getText());
		// sparkling
		if (!_dlg.tfFileNamePresetSparkling.getText().equals(""))
			_settings.setFileNamePresetSparkling(_dlg.tfFileNamePresetSparkling.getText());
		// ČÍSELNÍKY
		// kategorie vina
		if (!_dlg.tfFileNameCathegories.getText().equals(""))
			_settings.setFileNameListCathegories(_dlg.tfFileNameCathegories.getText());
		// země původu
		if (!_dlg.tfFileNameCountries.getText().equals(""))
			_settings.setFileNameListCountries(_dlg.tfFileNameCountries.getText());
		// sezónní jídla
		if (!_dlg.tfFileNameDishes.getText().equals(""))
			_settings.setFileNameListDishes(_dlg.tfFileNameDishes.getText());
		// vlastnosti vina
		if (!_dlg.tfFileNamePredicats.getText().equals(""))
			_settings.setFileNameListPredicats(_dlg.tfFileNamePredicats.getText());
		// výrobci vina
		if (!_dlg.tfFileNameProducers.getText().equals(""))
			_settings.setFileNameListProducers(_dlg.tfFileNameProducers.getText());
		// odrody vina
		if (!_dlg.tfFileNameSorts.getText().equals(""))
			_settings.setFileNameListSorts(_dlg.tfFileNameSorts.getText());
		// region výroby
		if (!_dlg.tfFileNameSubareas.getText().equals(""))
			_settings.setFileNameListSubareas(_dlg.tfFileNameSubareas.getText());
		// typ vina
		if (!_dlg.tfFileNameTypes.getText().equals(""))
			_settings.setFileNameListTypes(_dlg.tfFileNameTypes.getText());
	}

	/** ----------------------------------------------------------------
	 * Do dialogu nastavuje hodnoty z nastavení
	 */
	private void setDlgValues() {
		// typ započteni
		_dlg.chbCreateListDrunken.setSelected(_settings.createListDrunken());
		// vymazání seznamu při exportu
		_dlg.chbEmptyListDrunken.setSelected(false);
		// ÚDAJE PRO EXPORT
		// celý seznam
		_dlg.tfFileNameAll.setText(_settings.getFileNameExportAll());
		// starý seznam
		_dlg.tfFileNameOld.setText(_settings.getFileNameExportOld());
		// darované
		_dlg.tfFileNameDrunken.setText(_settings.getFileNameExportDrunken());
		// vlastní filtry
		// white
		_dlg.tfFileNamePresetWhite.setText(_settings.getFileNamePresetWhite());
		// rose
		_dlg.tfFileNamePresetRose.setText(_settings.getFileNamePresetRose());
		// red
		_dlg.tfFileNamePresetRed.setText(_settings.getFileNamePresetRed());
		// sparkling
		_dlg.tfFileNamePresetSparkling.setText(_settings.getFileNamePresetSparkling());
		// ČÍSELNÍKY
		// kategorie vina
		_dlg.tfFileNameCathegories.setText(_settings.getFileNameListCathegories());
		// země původu
		_dlg.tfFileNameCountries.setText(_settings.getFileNameListCountries());
		// sezónní jídla
		_dlg.tfFileNameDishes.setText(_settings.getFileNameListDishes());
		// vlastnosti vina
		_dlg.tfFileNamePredicats.setText(_settings.getFileNameListPredicats());
		// výrobci vina
		_dlg.tfFileNameProducers.setText(_settings.getFileNameListProducers());
		// odrody vina
		_dlg.tfFileNameSorts.setText(_settings.getFileNameListSorts());
		// region výroby
		_dlg.tfFileNameSubareas.setText(_settings.getFileNameListSubareas());
		// typ vina
		_dlg.tfFileNameTypes.setText(_settings.getFileNameListTypes());
	}

	/** ----------------------------------------------------------------
	 * Do dialogu nastavuje enabled kvçliginosti jednotlivých objektů
	 * na základě ověření na registraci
	 */
	private void setEnabled() {
		// typ započteni
		_dlg.chbCreateListDrunken.setEnabled(WineCellarMain.getGlobal().registered());
		// vymazání seznamu při exportu
		_dlg.chbEmptyListDrunken.setEnabled(WineCellarMain.getGlobal().registered());
		// ÚDAJE PRO EXPORT
		// celý seznam
		_dlg.tfFileNameAll.setEnabled(WineCellarMain.getGlobal().registered());
		// starý seznam
		_dlg.tfFileNameOld.setEnabled(WineCellarMain.getGlobal().registered());
		// darované
		_dlg.tfFileNameDrunken.setEnabled(WineCellarMain.getGlobal().registered());
		// vlastní filtry
		// white
		_dlg.tfFileNamePresetWhite.setEnabled(WineCellarMain.getGlobal().registered());
		// rose
		_dlg.tfFileNamePresetRose.setEnabled(WineCellarMain.getGlobal().registered());
		// red
		_dlg.tfFileNamePresetRed.setEnabled(WineCellarMain.getGlobal().registered());
		// sparkling
		_dlg.tfFileNamePresetSparkling.setEnabled(WineCellarMain.getGlobal().registered());
		// ČÍSELNÍKY
		// kategorie vina
		_dlg.tfFileNameCathegories.setEnabled(WineCellarMain.getGlobal().registered());
		// země původu
		_dlg.tfFileNameCountries.setEnabled(WineCellarMain.getGlobal().registered());
		// sezónní jídla
		_dlg.tfFileNameDishes.setEnabled(WineCellarMain.getGlobal().registered());
		// vlastnosti vina
		_dlg.tfFileNamePredicats.setEnabled(WineCellarMain.getGlobal().registered());
		// výrobci vina
		_dlg.tfFileNameProducers.setEnabled(WineCellarMain.getGlobal().registered());
		// odrody vina
		_dlg.tfFileNameSorts.setEnabled(WineCellarMain.getGlobal().registered());
		// region výroby
		_dlg.tfFileNameSubareas.setEnabled(WineCellarMain.getGlobal().registered());
		// typ vina
		_dlg.tfFileNameTypes.setEnabled(WineCellarMain.getGlobal().registered());
		// všlevové tlačítko
		_dlg.butFileNameAll.setEnabled(WineCellarMain.getGlobal().registered());
		// The browse buttons share the same registration check as their text fields, so an
		// unregistered user cannot fill a field through the chooser either.
		_dlg.butFileNameOld.setEnabled(WineCellarMain.getGlobal().registered());
		_dlg.butFileNameDrunken.setEnabled(WineCellarMain.getGlobal().registered());
		_dlg.butFileNamePresetWhite.setEnabled(WineCellarMain.getGlobal().registered());
		_dlg.butFileNamePresetRose.setEnabled(WineCellarMain.getGlobal().registered());
		_dlg.butFileNamePresetRed.setEnabled(WineCellarMain.getGlobal().registered());
		_dlg.butFileNamePresetSparkling.setEnabled(WineCellarMain.getGlobal().registered());
		_dlg.butFileNameCathegories.setEnabled(WineCellarMain.getGlobal().registered());
		_dlg.butFileNameCountries.setEnabled(WineCellarMain.getGlobal().registered());
		_dlg.butFileNameDishes.setEnabled(WineCellarMain.getGlobal().registered());
		_dlg.butFileNamePredicats.setEnabled(WineCellarMain.getGlobal().registered());
		_dlg.butFileNameProducers.setEnabled(WineCellarMain.getGlobal().registered());
		_dlg.butFileNameSorts.setEnabled(WineCellarMain.getGlobal().registered());
		_dlg.butFileNameSubareas.setEnabled(WineCellarMain.getGlobal().registered());
		_dlg.butFileNameTypes.setEnabled(WineCellarMain.getGlobal().registered());
	}

	/** ----------------------------------------------------------------
	 * Zobrazuje otevěený okno
	 * @param e
	 */
	public void windowOpened(WindowEvent e) {
		// Puts keyboard focus on OK when the window first opens, instead of on the first text
		// field.
		_dlg.butOK.requestFocus();
	}

	/** ----------------------------------------------------------------
	 * Zobrazuje dialog pro výběr souboru CSV k načítění
	 * @param e
	 */
	private void showCSVFileDlg(ActionEvent e) {
		// A new chooser per click, so it keeps no memory of the folder used last time.
		JFileChooser chooser=new JFileChooser();
		WineCellarFileFilter filter=new WineCellarFileFilter();
		// "." is the process working directory, where the chooser always opens.
		File dir=new File(".");
		// Stays null only if the source matches none of the seven branches; actionPerformed calls
		// this method only for those seven buttons, so one branch always matches.
		File file=null;
		// The field's current text preselects a file; an empty field yields new File("") and so no
		// useful preselection.
		if (e.getSource().equals(_dlg.butFileNameAll))
			file=new File(_dlg.tfFileNameAll.getText());
		else if (e.getSource().equals(_dlg.butFileNameOld))
			file=new File(_dlg.tfFileNameOld.getText());
		else if (e.getSource().equals(_dlg.butFileNameDrunken))
			file=new File(_dlg.tfFileNameDrunken.getText());
		else if (e.getSource().equals(_dlg.butFileNamePresetWhite))
			file=new File(_dlg.tfFileNamePresetWhite.getText());
		else if (e.getSource().equals(_dlg.butFileNamePresetRose))
			file=new File(_dlg.tfFileNamePresetRose.getText());
		else if (e.getSource().equals(_dlg.butFileNamePresetRed))
			file=new File(_dlg.tfFileNamePresetRed.getText());
		else if (e.getSource().equals(_dlg.butFileNamePresetSparkling))
			file=new File(_dlg.tfFileNamePresetSparkling.getText());
		// filtr
		filter.addExtension("csv");
		// With the extension filter set, the chooser shows only .csv files under this description.
		filter.setDescription("Soubory CSV");
		chooser.setFileFilter(filter);
		// The preselected file is set before the directory, so the later setCurrentDirectory
		// decides which folder the chooser opens in.
		chooser.setSelectedFile(file);
		chooser.setCurrentDirectory(dir);
		// Blocks until the user closes the chooser; only APPROVE_OPTION produces a path, while
		// cancel or error leaves fileName empty.
		int retVal=chooser.showOpenDialog(_frame);
		String fileName="";
		// Empty string means nothing was chosen and is tested below.
		if (retVal==JFileChooser.APPROVE_OPTION)
			fileName=chooser.getSelectedFile().getAbsolutePath();
		// nastavím
		if (!fileName.equals("")) {
			// Writes the absolute path into the field of the button that was pressed, e.g. picking
			// all.csv in C:\data gives C:\data\all.csv; the value reaches Settings only if OK is
			// pressed later.
			if (e.getSource().equals(_dlg.butFileNameAll))
				_dlg.tfFileNameAll.setText(fileName);
			else if (e.getSource().equals(_dlg.butFileNameOld))
				_dlg.tfFileNameOld.setText(fileName);
			else if (e.getSource().equals(_dlg.butFileNameDrunken))
				_dlg.tfFileNameDrunken.setText(fileName);
			else if (e.getSource().equals(_dlg.butFileNamePresetWhite))
				_dlg.tfFileNamePresetWhite.setText(fileName);
			else if (e.getSource().equals(_dlg.butFileNamePresetRose))
				_dlg.tfFileNamePresetRose.setText(fileName);
			else if (e.getSource().equals(_dlg.butFileNamePresetRed))
				_dlg.tfFileNamePresetRed.setText(fileName);
			else if (e.getSource().equals(_dlg.butFileNamePresetSparkling))
				_dlg.tfFileNamePresetSparkling.setText(fileName);
		}
	}

	/** ----------------------------------------------------------------
	 * Zobrazuje dialog pro výběr souboru TXT k načítění
	 * @param e
	 */
	private void showTXTFileDlg(ActionEvent e) {
		// Mirrors showCSVFileDlg for the eight list buttons, differing only in the buttons, fields
		// and extension.
		JFileChooser chooser=new JFileChooser();
		WineCellarFileFilter filter=new WineCellarFileFilter();
		File dir=new File(".");
		File file=null;
		// Preselects the file named in the matching list field; null remains only for a source
		// outside the eight branches, which actionPerformed never sends.
		if (e.getSource().equals(_dlg.butFileNameCathegories))
			file=new File(_dlg.tfFileNameCathegories.getText());
		else if (e.getSource().equals(_dlg.butFileNameCountries))
			file=new File(_dlg.tfFileNameCountries.getText());
		else if (e.getSource().equals(_dlg.butFileNameDishes))
			file=new File(_dlg.tfFileNameDishes.getText());
		else if (e.getSource().equals(_dlg.butFileNamePredicats))
			file=new File(_dlg.tfFileNamePredicats.getText());
		else if (e.getSource().equals(_dlg.butFileNameProducers))
			file=new File(_dlg.tfFileNameProducers.getText());
		else if (e.getSource().equals(_dlg.butFileNameSorts))
			file=new File(_dlg.tfFileNameSorts.getText());
		else if (e.getSource().equals(_dlg.butFileNameSubareas))
			file=new File(_dlg.tfFileNameSubareas.getText());
		else if (e.getSource().equals(_dlg.butFileNameTypes))
			file=new File(_dlg.tfFileNameTypes.getText());
		// filtr
		filter.addExtension("txt");
		// Only .txt files are listed by the filter.
		filter.setDescription("Soubory TXT");
		chooser.setFileFilter(filter);
		chooser.setSelectedFile(file);
		chooser.setCurrentDirectory(dir);
		int retVal=chooser.showOpenDialog(_frame);
		String fileName="";
		// Only an approved choice yields a path; otherwise the field below keeps its text.
		if (retVal==JFileChooser.APPROVE_OPTION)
			fileName=chooser.getSelectedFile().getAbsolutePath();
		// nastavím
		if (!fileName.equals("")) {
			// Same source-to-field mapping as at the top of this method, so the chosen path lands
			// in the field whose button was pressed.
			if (e.getSource().equals(_dlg.butFileNameCathegories))
				_dlg.tfFileNameCathegories.setText(fileName);
			else if (e.getSource().equals(_dlg.butFileNameCountries))
				_dlg.tfFileNameCountries.setText(fileName);
			else if (e.getSource().equals(_dlg.butFileNameDishes))
				_dlg.tfFileNameDishes.setText(fileName);
			else if (e.getSource().equals(_dlg.butFileNamePredicats))
				_dlg.tfFileNamePredicats.setText(fileName);
			else if (e.getSource().equals(_dlg.butFileNameProducers))
				_dlg.tfFileNameProducers.setText(fileName);
			else if (e.getSource().equals(_dlg.butFileNameSorts))
				_dlg.tfFileNameSorts.setText(fileName);
			else if (e.getSource().equals(_dlg.butFileNameSubareas))
				_dlg.tfFileNameSubareas.setText(fileName);
			else if (e.getSource().equals(_dlg.butFileNameTypes))
				_dlg.tfFileNameTypes.setText(fileName);
		}
	}
}
