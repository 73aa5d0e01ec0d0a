package cz.taldatec.Application.WineCellar.Tools;

import cz.taldatec.Application.WineCellar.GUI.CtrlList;
import cz.taldatec.Application.WineCellar.GUI.CtrlSearch;
import cz.taldatec.Application.WineCellar.WineCellarFrame;
import cz.taldatec.Application.WineCellar.WineCellarMain;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Posluchac mysi pro tabulky WineCellar: v hlavnim okne klik vybere box nebo lahev a dvojklik
 * je otevre k editaci; v seznamu a hledani dvojklik zobrazi vybranou lahev.
 */
public class WineCellarMouseListener extends MouseAdapter {

	// Nastaven je jen vlastnik z pouziteho konstruktoru, ostatni zustavaji null.
	WineCellarFrame _frame = null;
	/**
	 * Only one owner is ever non-null. mouseClicked tests them in the order frame, list, search.
	 */
	CtrlList _list = null;
	CtrlSearch _search = null;

	public WineCellarMouseListener( WineCellarFrame frame ) {
		_frame = frame;
	}

	public WineCellarMouseListener( CtrlList list ) {
		_list = list;
	}

	public WineCellarMouseListener( CtrlSearch search ) {
		_search = search;
	}

	/**
	 * Only click counts 1 and 2 are handled, so a triple click does nothing.
	 */
	public void mouseClicked(MouseEvent e) {
		// Reaguje se jen na klik s vybranym radkem (Ctrl+klik muze vyber zrusit).
		if ( _frame != null ) {
			// Editace dvojklikem jen tehdy, kdy ji povoluje i zkusebni doba (jako tlacitko Editovat).
			boolean edit = e.getClickCount() == 2 && ( WineCellarMain.getGlobal().registered() || WineCellarMain.getGlobal().getRestOfDays() > 0 );
			// The source is matched against the two frame tables. A click from any other component
			// of the frame is ignored.
			if ( e.getSource().equals( _frame.getTableBottles() ) && _frame.getTableBottles().getSelectedRow() > -1 ) {
				// A single click only refreshes the detail panel. It is not gated by the trial, so
				// viewing still works after the trial ends.
				if ( e.getClickCount() == 1 ) _frame.tableBottlesChanged();
				else if ( edit ) _frame.bottleEdit( null );
			}
			else if ( e.getSource().equals( _frame.getTableBoxes() ) && _frame.getTableBoxes().getSelectedRow() > -1 ) {
				if ( e.getClickCount() == 1 ) _frame.tableBoxesChanged();
				else if ( edit ) _frame.boxEdit( null );
			}
		}
		else if ( _list != null ) {
			// The list and search tables react only to a double click with a row selected.
			if ( e.getClickCount() == 2 && _list.getTabSeznam().getSelectedRow() > -1 ) _list.showSelectedBottle();
		}
		else if ( _search != null ) {
			if ( e.getClickCount() == 2 && _search.getTabSeznam().getSelectedRow() > -1 ) _search.showSelectedBottle();
		}
	}

}
