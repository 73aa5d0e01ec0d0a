package cz.taldatec.Application.WineCellar.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JFrame;

/************************************************************************
 * <br>
 * Ovládání ne všdy vlastních takřík akcá a listenerů pro DLG<br>
 * obsáhnuto vše souvisiíci s dialogem včetně jeho ovládání<br>
 */
public class CtrlSmell extends CtrlDialogBase implements ActionListener
{
	/* Controls and data */
	DlgSmell _dlg;					// odkaz na samotný dialog
	JFrame _frame;					// rodičovský frame
	/**
	 * Selection format is "a, b, c"; saveDlgValues leaves a trailing ", " after the last item.
	 */
	String _selection;				// vybrané vůně oddělené ", "

	/** ----------------------------------------------------------------
	 * c'tor<br>
	 * @param frame rodičovský frame okna
	 */
	public CtrlSmell(JFrame frame, String selection) {
		// nastavení základních hodnot
		_dlg=null;
		_frame=null;
		_selection="";
		// pokračuji
		_frame=frame;
		// The dialog is modal, so showDlg blocks and getSelectedVune can be read once the
		// constructor returns.
		_dlg=new DlgSmell(_frame, "Vinot\u00e9ka 2009", true);
		_dlgGeneral=_dlg;
		_selection=selection;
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
			// On cancel _selection keeps the text passed in by the caller.
			_cancel=true;
			exitDlg();
		}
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
	}

	/** ----------------------------------------------------------------
	 * Do nastavení ukládí hodnoty z dialogu
	 */
	private void saveDlgValues() {
		// The result is rebuilt from scratch, so items unchecked in the dialog drop out of it.
		Vector buts=_dlg.getAllButtons();
		AbstractButton but=null;
		// vyluúím
		_selection="";
		// Output example: with "A" and "B" checked this gives "A, B, " including the trailing
		// separator.
		for (int i=0; i<buts.size(); i++) {
			but=(AbstractButton)buts.get(i);
			if (but.isSelected())
				_selection+=but.getText()+", ";
		}
	}

	/** ----------------------------------------------------------------
	 * Do dialogu nastavuje hodnoty z nastavení
	 */
	private void setDlgValues() {
		Vector buts=_dlg.getAllButtons();
		AbstractButton but=null;
		// vyluúím
		String comma=", ";
		int pos=0, posNew=0;
		String find="";
		// Splits the text on ", ". The search starts at pos+1 so it moves past the separator found
		// last time. Example: "A, B" gives "A" and then "B". With a trailing ", " the last piece
		// is empty and matches no button.
		for (pos=0; pos>-1; pos=posNew) {
			// najdu další stavy
			posNew=_selection.indexOf(comma, pos+1);
			if (posNew>-1){
				// The first piece has no leading separator, so it is cut directly from index 0.
				if (pos==0)
					find=_selection.substring(0, posNew);
				else{
					find=_selection.substring(pos, posNew);
					// Removes the leading ", " left over from the previous separator.
					find=find.substring(comma.length());
				}
			}
			else
				// The last piece also drops its leading separator, so "A, B" checks B too.
				find=_selection.substring(pos==0 ? 0 : pos+comma.length());
			// jeden konkrétní stav
			for (int j=0; j<buts.size(); j++) {
				but=(AbstractButton)buts.get(j);
				// Matching is exact and case sensitive against the button text; unknown names are
				// ignored.
				if (but.getText().equals(find)) {
					but.setSelected(true);
					break;
				}
			}
		}
	}

	/** ----------------------------------------------------------------
	 * Zobrazuje otevěený okno
	 * @param e
	 */
	public void windowOpened(WindowEvent e) {
		_dlg.butOK.requestFocus();
	}

	/** ----------------------------------------------------------------
	 * Vracm vybranou vůni
	 * @return typ vůně
	 */
	public String getSelectedVune() {
		return _selection;
	}
}
