package cz.taldatec.Application.WineCellar.GUI;

import cz.taldatec.Application.WineCellar.Tools.WineCellarDataLoader;
import cz.taldatec.Application.WineCellar.WineCellarMain;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/************************************************************************
 * <br>
 * Ovládání ne všdy vlastních takřík akcá a listenerů pro DLG<br>
 * obsáhnuto vše souvisiíci s dialogem včetně jeho ovládání
 */
public class CtrlSort extends CtrlDialogBase implements ActionListener, ListSelectionListener
{
	/* Controls and data */
	DlgSort _dlg=null;				// odkaz na samotný dialog
	JFrame _frame=null;				// rodičovský frame
	Vector _list=null;				// význam dle volby
	String _selectedSort="";		// vybraný typ vina

	/** ----------------------------------------------------------------
	 * c'tor<br>
	 * @param frame rodičovský frame okna
	 * @param multi je mňžno vybírat mnoho položek
	 */
	public CtrlSort(JFrame frame, boolean multi) {
		// nastavení základních hodnot
		_frame=frame;
		// The multi flag lets the list accept several selections; the modal dialog blocks in
		// showDlg until it is closed.
		_dlg=new DlgSort(_frame, "Vinot\u00e9ka 2009", multi, true);
		_dlgGeneral=_dlg;
		_list=new Vector();
		// inicializace
		initListener();
		setDlgValues();
		showDlg();
	}

	/* Interface */

	/** ----------------------------------------------------------------
	 * Metoda pro zpracování akcí generovaných stisky tlačítek
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource().equals(_dlg.butOK)) {
			saveDlgValues();
			exitDlg();
		}
		else if (e.getSource().equals(_dlg.butCancel)) {
			_cancel=true;
			exitDlg();
		}
	}

	/** ----------------------------------------------------------------
	 * Metoda sám o sobě reaguje na stisk položky v seznamu
	 * @param e kontext díje
	 */
	public void valueChanged(ListSelectionEvent e) {
		if (e.getSource().equals(_dlg.listItem))
			listItem_valueChanged(e);
	}

	/* Private */

	/** ----------------------------------------------------------------
	 * Inicializace hlavičkových elementů dialogu
	 */
	private void initListener() {
		// okno dialogu
		_dlg.butOK.addActionListener(this);
		_dlg.butCancel.addActionListener(this);
		_dlg.addWindowListener(this);
		_dlg.listItem.addListSelectionListener(this);
	}

	/** ----------------------------------------------------------------
	 * Do nastavení ukládí hodnoty z dialogu
	 */
	private void saveDlgValues() {
		_selectedSort="";
		// Joins the selected sorts as "A, B"; the last two characters (the trailing ", ") are cut
		// off.
		for (int i=0; i<_dlg.listItem.getSelectedIndices().length; i++) {
			_selectedSort+=(String)_dlg.listItem.getSelectedValues()[i]+", ";
		}
		// With nothing selected the result stays empty; OK is disabled in that case anyway.
		if (_selectedSort.length()>2)
			_selectedSort=_selectedSort.substring(0, _selectedSort.length()-2);
	}

	/** ----------------------------------------------------------------
	 * Do dialogu nastavuje hodnoty z nastavení
	 */
	private void setDlgValues() {
		WineCellarDataLoader l=new WineCellarDataLoader(WineCellarMain.getGlobal().getSettings().getFileNameListSorts());
		Vector v=new Vector();
		// If the sorts file cannot be loaded, the list falls back to one placeholder entry, so it
		// is never empty.
		if (l.isSuccessfullyLoaded()) {
			for (int i=0; i<l.getLoadedList().size(); i++)
				v.add(l.getLoadedList().get(i));
		}
		else
			v.add("Nezn\u00e1m\u00e1 odr\u016fda");
		// data
		_dlg.listItem.setListData(v);
		// Preferred height is 18 pixels per row. Example: 10 sorts give 300 x 180.
		_dlg.listItem.setPreferredSize(new Dimension(300, v.size()*18));
		// jiné
		_dlg.butOK.setEnabled(false);
	}

	/** ----------------------------------------------------------------
	 * Zobrazuje otevěený okno
	 * @param e
	 */
	public void windowOpened(WindowEvent e) {
		_dlg.butOK.requestFocus();
	}

	/** ----------------------------------------------------------------
	 * Metoda sám o sobě reaguje na stisk položky v seznamu
	 * @param e kontext díje
	 */
    private void listItem_valueChanged(ListSelectionEvent e) {
    	// OK is active while an item is selected and switched off again when the selection
    	// becomes empty or holds "---" (checked below).
    	_dlg.butOK.setEnabled(_dlg.listItem.getSelectedIndices().length>0);
    	// a detekuji, zda to není "---"
    	for (int i=0; i<_dlg.listItem.getSelectedValues().length; i++) {
    		// "---" entries are separators and cannot be chosen; if one is selected, OK is
    		// disabled.
    		if (_dlg.listItem.getSelectedValues()[i].equals("---")) {
    			_dlg.butOK.setEnabled(false);
    			break;
    		}
    	}
    }

	/** ----------------------------------------------------------------
	 * Vracm vybraný typ vina
	 * @return typ vína
	 */
	public String getSelectedOdruda() {
		return _selectedSort;
	}
}
