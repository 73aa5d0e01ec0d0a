/*
 * Runs the wine-cellar search dialog: the constructor fills the three combo boxes from list files,
 * attaches listeners and then shows the dialog. The search button scans every bottle in every box
 * of every storage, filters each one against the dialog fields in patriDoVyberu, and puts the hits
 * into a fresh table model. The table's mouse listener is built with this controller;
 * showSelectedBottle and getTabSeznam are the public methods it can use. The other buttons clear
 * the criteria or open picker dialogs whose choice is copied into a text field.
 */
package cz.taldatec.Application.WineCellar.GUI;

import cz.taldatec.Application.WineCellar.Data.Bottle;
import cz.taldatec.Application.WineCellar.Data.Storage;
import cz.taldatec.Application.WineCellar.Data.StorageBox;
import cz.taldatec.Application.WineCellar.Tools.WineCellarDataLoader;
import cz.taldatec.Application.WineCellar.Tools.WineCellarMouseListener;
import cz.taldatec.Application.WineCellar.WineCellarMain;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JTable;

public class CtrlSearch extends CtrlDialogBase implements ActionListener {

	DlgSearch							_dlg				= null;
	JFrame								_frame				= null;
	WineCellarMouseListener				_mouseListener;

/**
 * Konstruktor.
 */
	public CtrlSearch(JFrame oOwner) {
		super();
		_dlg = new DlgSearch(oOwner, "Vinot\u00e9ka 2009", true);
		// The base class works through _dlgGeneral, so it must point at this dialog before showDlg
		// and exitDlg are called.
		_dlgGeneral = _dlg;
		_frame = oOwner;
		_mouseListener = new WineCellarMouseListener(this);
		// The combos and listeners are set up before showDlg, so the dialog is complete when it
		// appears.
		setDlgValues();
		initListener();
		showDlg();
	}

/**
 * Přidá vybrané listenery.
 */
	private void initListener() {
		_dlg.butOK.addActionListener(this);
		_dlg.butCancel.addActionListener(this);
		_dlg.butHledej.addActionListener(this);
		_dlg.butSmaz.addActionListener(this);
		_dlg.butOdruda.addActionListener(this);
		_dlg.butPrivlastek.addActionListener(this);
		_dlg.butProducer.addActionListener(this);
		_dlg.tabSeznam.addMouseListener(_mouseListener);
		_dlg.addWindowListener(this);
	}

/**
 * Vrací seznam.
 * @return JTable
 */
	public JTable getTabSeznam() {
		return _dlg.tabSeznam;
	}

/**
 * Zobrazí vybranou lahev.
 */
	public void showSelectedBottle() {
		Storage oSklad =null;
		StorageBox oBox =null;
		Bottle oLahev = null;
		String sPom = "";
		int iX=0, iY=0;
		WineCellarTableModel oModel = (WineCellarTableModel)_dlg.tabSeznam.getModel();
		// Column 0 holds the storage name and column 1 the box name, as written by fillSeznam; if
		// either lookup returns null, nothing is opened.
		sPom = (String)oModel.getValueAt(_dlg.tabSeznam.getSelectedRow(),0);
		oSklad = WineCellarMain.getGlobal().getStorages().getStorage(sPom);
		if (oSklad != null) {
			sPom = (String)oModel.getValueAt(_dlg.tabSeznam.getSelectedRow(),1);
			oBox = oSklad.getStorageBox(sPom);
			if (oBox != null) {
				try {
					// Columns 6 and 7 hold the bottle's row and column as strings; a parse or
					// lookup failure leaves oLahev null, so no bottle dialog opens.
					sPom = (String)oModel.getValueAt(_dlg.tabSeznam.getSelectedRow(),6);
					iX = Integer.parseInt(sPom);
					sPom = (String)oModel.getValueAt(_dlg.tabSeznam.getSelectedRow(),7);
					iY = Integer.parseInt(sPom);
					oLahev = oBox.getBottle(iX, iY);
				} catch (Exception e) {
					oLahev = null;
				}
				if (oLahev != null) {
					new CtrlBottle(_frame,oLahev,oBox,oSklad,CtrlBottle.BOTTLE_VIEW);
				}
			}
		}
	}

/**
 * Obsluha událostí.
 * @param e ActionEvent
 */
	public void actionPerformed(ActionEvent e) {
		// Handlers are chosen by event source. OK exits with _cancel untouched, while Cancel sets
		// _cancel first so callers can tell the two apart.
		if (e.getSource().equals(_dlg.butOK)) {
			exitDlg();
		} else if (e.getSource().equals(_dlg.butCancel)) {
			_cancel = true;
			exitDlg();
		} else if (e.getSource().equals(_dlg.butHledej)) {
			fillSeznam();
		} else if (e.getSource().equals(_dlg.butSmaz)) {
			smazKriteria();
		} else if (e.getSource().equals(_dlg.butOdruda)) {
			showDlgOdruda();
		} else if (e.getSource().equals(_dlg.butPrivlastek)) {
			showDlgPrivlastek();
		} else if (e.getSource().equals(_dlg.butProducer)) {
			showDlgProducer();
		}
	}

    /**
     * Index 0 is the single-space entry added by setDlgValues, which patriDoVyberu treats as no
     * filter.
     */
    private void smazKriteria() {
    	_dlg.cbKategorie.setSelectedIndex(0);
    	_dlg.cbTyp.setSelectedIndex(0);
    	_dlg.cbVhodne.setSelectedIndex(0);
    	_dlg.tfNazev.setText("");
    	_dlg.tfOdruda.setText("");
    	_dlg.tfPrivlastek.setText("");
    	_dlg.tfYear.setText("");
    	_dlg.tfProducer.setText("");
    }

    private void fillSeznam() {
    	Vector vJmena = null;
    	Storage oSklad = null;
    	StorageBox oBox = null;
    	Bottle oLahev = null;
    	int x,y,j;
    	int pocet = 0;
    	// The table starts with room for 200 rows and grows by 200 whenever it is full; at the end
    	// it is cut to the pocet hits, so it lists every hit and no empty rows.
    	Object[][] data = new Object[200][8];
    	Object[] columnNames = {"Reg\u00e1l", "Box", "N\u00e1zev","P\u0159\u00edvlastek","Producent", "Ro\u010dn\u00edk","\u0158ada","Sloupec"};

    	vJmena = WineCellarMain.getGlobal().getStorages().getNames();
    	for (int i=0; i<vJmena.size(); i++) {
    		oSklad = WineCellarMain.getGlobal().getStorages().getStorage((String)vJmena.get(i));
    		// Box coordinates run from 1 up to and including getRows() and getCollumns(); for
    		// example, 3 rows by 4 columns visits 12 boxes.
    		for (x = 1; x < (oSklad.getRows()+1); x++) {
    			for (y = 1; y < (oSklad.getCollumns()+1); y++) {
    				oBox = oSklad.getStorageBox(x,y);
    				// Slots are read by index from 0 to getCount()-1, and empty slots (null) are
    				// skipped.
    				for (j = 0; j < oBox.getCount(); j++) {
    					oLahev = oBox.getBottle(j);
    					if ((oLahev!=null)&&(patriDoVyberu(oLahev)==true)) {
    						if (pocet==data.length) {
    							Object[][] more = new Object[pocet+200][8];
    							System.arraycopy(data, 0, more, 0, pocet);
    							data = more;
    						}
    						data[pocet][0]=oSklad.getName();
    						data[pocet][1]=oBox.getName();
    						data[pocet][2]=oLahev.getName();
    						data[pocet][3]=oLahev.getPredicate();
    						data[pocet][4]=oLahev.getProducer();
    						// Year, row and column are stored as strings; showSelectedBottle
    						// parses columns 6 and 7 back into the box position.
    						data[pocet][5]=""+oLahev.getYear();
    						data[pocet][6]=""+oLahev.getBoxRow();
    						data[pocet][7]=""+oLahev.getBoxCollumn();
    						pocet++;
    					}
    				}
    			}
    		}
    	}
    	_dlg.tfCelkem.setText(""+pocet);
    	data = java.util.Arrays.copyOf(data, pocet);
    	WineCellarTableModel oModel = new WineCellarTableModel(data,columnNames);
    	// A new model replaces the old one on each search, so the previous rows and selection are
    	// discarded.
    	_dlg.tabSeznam.setModel(oModel);
    }

    /**
     * Each criterion starts as true, meaning no filter, and a bottle matches only when all eight
     * hold.
     */
    private boolean patriDoVyberu(Bottle oLahev) {
    	boolean bRc = false;
    	String sKat = (String)_dlg.cbKategorie.getSelectedItem();
    	String sTyp = (String)_dlg.cbTyp.getSelectedItem();
    	String sNaz = _dlg.tfNazev.getText();
    	String sOdr = _dlg.tfOdruda.getText();
    	String sPri = _dlg.tfPrivlastek.getText();
    	String sVho = (String)_dlg.cbVhodne.getSelectedItem();
    	String sYear = _dlg.tfYear.getText();
    	String sProd = _dlg.tfProducer.getText();

    	boolean bKat = true;
    	// A length above 1 skips the single-space placeholder; any real category must equal the
    	// bottle's value exactly.
    	if (sKat.length()>1) {
    		bKat = sKat.equals(oLahev.getCathegory());
    	}
    	boolean bTyp = true;
    	if (sTyp.length()>1) {
    		bTyp = sTyp.equals(oLahev.getType());
    	}
    	boolean bNaz = true;
    	if (sNaz.length()>0) {
    		// Only the text before the first % is used, as a case-insensitive substring; "ries%x"
    		// matches a name containing "Riesling", and a leading % leaves an empty prefix that
    		// matches every name.
    		if (sNaz.indexOf("%") > -1) {
    			sNaz = sNaz.substring(0,sNaz.indexOf("%"));
    		}
    		bNaz = (oLahev.getName().toUpperCase().indexOf(sNaz.toUpperCase())>-1);
    	}
    	boolean bOdr = true;
    	if (sOdr.length()>0) {
    		if (sOdr.indexOf("%") > -1) {
    			sOdr = sOdr.substring(0,sOdr.indexOf("%"));
    		}
    		bOdr = (oLahev.getSort().toUpperCase().indexOf(sOdr.toUpperCase())>-1);
    	}
    	boolean bPri = true;
    	if (sPri.length()>0) {
    		if (sPri.indexOf("%") > -1) {
    			sPri = sPri.substring(0,sPri.indexOf("%"));
    		}
    		bPri = (oLahev.getPredicate().toUpperCase().indexOf(sPri.toUpperCase())>-1);
    	}
    	boolean bVho = true;
    	if (sVho.length()>1) {
    		bVho = (sVho.equals(oLahev.getSuitableFor()));
    	}
    	boolean bYear = true;
    	// Here a one-character entry is ignored, so year "9" filters nothing; otherwise the text
    	// must equal the year exactly, e.g. "2007".
    	if (sYear.length()>1) {
    		bYear = sYear.equals(""+oLahev.getYear());
    	}
    	boolean bProd = true;
    	// As with the year, a one-character producer entry is ignored, while the name, sort and
    	// predicate fields react to a single character.
    	if (sProd.length()>1) {
    		if (sProd.indexOf("%") > -1) {
    			sProd = sProd.substring(0,sProd.indexOf("%"));
    		}
    		bProd = (oLahev.getProducer().toUpperCase().indexOf(sProd.toUpperCase())>-1);
    	}
    	bRc = bKat && bTyp && bNaz && bOdr && bPri && bVho && bYear && bProd;
    	return bRc;
    }

    private void setDlgValues() {
    	WineCellarDataLoader loader;

    	loader = new WineCellarDataLoader(WineCellarMain.getGlobal().getSettings().getFileNameListCathegories());
    	// Each combo gets a single-space first entry that stands for any value; if the list file
    	// fails to load, it is the only entry.
    	_dlg.cbKategorie.addItem(" ");
    	if (loader.isSuccessfullyLoaded()){
    		for (int i=0; i<loader.getLoadedList().size(); i++){
    			_dlg.cbKategorie.addItem(loader.getLoadedList().get(i));
    		}
    	}

    	loader = new WineCellarDataLoader(WineCellarMain.getGlobal().getSettings().getFileNameListTypes());
    	_dlg.cbTyp.addItem(" ");
    	if (loader.isSuccessfullyLoaded()){
    		for (int i=0; i<loader.getLoadedList().size(); i++){
    			_dlg.cbTyp.addItem(loader.getLoadedList().get(i));
    		}
    	}

    	loader = new WineCellarDataLoader(WineCellarMain.getGlobal().getSettings().getFileNameListDishes());
    	_dlg.cbVhodne.addItem(" ");
    	if (loader.isSuccessfullyLoaded()){
    		for (int i=0; i<loader.getLoadedList().size(); i++){
    			_dlg.cbVhodne.addItem(loader.getLoadedList().get(i));
    		}
    	}
    }

    private void showDlgPrivlastek() {
    	CtrlPredicat oCtrl = new CtrlPredicat(_frame);
    	// The picker's value is copied only when it was not cancelled; otherwise the field keeps
    	// its current text.
    	if (!oCtrl.wasCanceled()) {
    		_dlg.tfPrivlastek.setText(oCtrl.getSelectedPrivlastek());
    	}
    	oCtrl = null;
    }

    private void showDlgOdruda() {
    	CtrlSort oCtrl = new CtrlSort(_frame, false);
    	if (!oCtrl.wasCanceled()) {
    		// The chosen sort fills the same field that patriDoVyberu matches by substring.
    		_dlg.tfOdruda.setText(oCtrl.getSelectedOdruda());
    	}
    	oCtrl = null;
    }

    private void showDlgProducer() {
    	CtrlProducer oCtrl = new CtrlProducer(_frame);
    	if (!oCtrl.wasCanceled()) {
    		// The chosen producer is matched later as a case-insensitive substring, up to any % in
    		// the field.
    		_dlg.tfProducer.setText(oCtrl.getSelectedProducent());
    	}
    	oCtrl = null;
    }

}
