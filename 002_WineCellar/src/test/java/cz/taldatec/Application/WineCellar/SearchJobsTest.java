/*
 * Runs the search dialog over three bottles in two storages. The bottle and picker handlers are
 * queued before the search dialog's handler, because that dialog opens them itself. seen gathers
 * the found total after each search, together with the name of the bottle that a double-click
 * opened. The whole list is then checked in order against one string.
 */
package cz.taldatec.Application.WineCellar;

import static org.junit.Assert.assertEquals;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import cz.taldatec.Application.WineCellar.GUI.DlgBottle;
import cz.taldatec.Application.WineCellar.GUI.DlgItems;
import cz.taldatec.Application.WineCellar.GUI.DlgSearch;

/**
 * Search from the Tools menu: the criteria (typed or from a picker) narrow the bottles of all
 * storages together, clearing them finds all again, and a double-click opens a found bottle.
 */
public class SearchJobsTest
{
	private WineCellarFrame frame;

	@After
	public void tearDown() throws Exception
	{
		SwingUtilities.invokeAndWait( () -> frame.dispose() );
	}

	@Test( timeout = 60000 )
	public void criteriaNarrowTheFoundBottlesAndOneOpens() throws Exception
	{
		frame = GuiTestSupport.start();
		// Only this bottle gets the predicate "Pozdní sběr", so the predicate search must find
		// one.
		GuiTestSupport.bottle( "Sklep", 1, 1, "Ryzlink rýnský", 2015, 5 ).setPredicate( "Pozdní sběr" );
		GuiTestSupport.bottle( "Sklep", 1, 2, "Frankovka", 2018, 5 );
		GuiTestSupport.bottle( "Chodba", 1, 1, "Ryzlink vlašský", 2018, 5 );
		final List<String> seen = new ArrayList<String>();
		// Records the name of the opened bottle and leaves with "Zpět", so the search dialog gets
		// control back.
		GuiTestSupport.whenShown( DlgBottle.class, d -> {
			seen.add( GuiTestSupport.<JTextField>get( d, "tfNazev" ).getText() );
			GuiTestSupport.click( d, "Zpět" );
		} );
		// Answers the predicate picker by choosing "Pozdní sběr".
		GuiTestSupport.whenShown( DlgItems.class, d -> {
			GuiTestSupport.<JList<?>>get( d, "listItem" ).setSelectedValue( "Pozdní sběr", false );
			GuiTestSupport.click( d, "OK" );
		} );
		GuiTestSupport.whenShown( DlgSearch.class, d -> {
			JTextField total = GuiTestSupport.get( d, "tfCelkem" );
			// the name matches in any case, and "%" ends the searched text
			GuiTestSupport.<JTextField>get( d, "tfNazev" ).setText( "RYZ%xyz" );
			GuiTestSupport.click( d, "Hledej" );
			seen.add( total.getText() );
			// Adding year 2018 leaves only "Ryzlink vlašský", so the total is 1.
			GuiTestSupport.<JTextField>get( d, "tfYear" ).setText( "2018" );
			GuiTestSupport.click( d, "Hledej" );
			seen.add( total.getText() );
			JTable table = GuiTestSupport.get( d, "tabSeznam" );
			table.setRowSelectionInterval( 0, 0 );
			// A click count of 2 on the selected first row opens that found bottle in DlgBottle.
			table.dispatchEvent( new MouseEvent( table, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 2, false ) );
			// "Smaž" clears the criteria, so the next search finds all 3.
			GuiTestSupport.click( d, "Smaž" );
			GuiTestSupport.click( d, "Hledej" );
			seen.add( total.getText() );
			// the predicate comes from its picker
			GuiTestSupport.<JButton>get( d, "butPrivlastek" ).doClick();
			GuiTestSupport.click( d, "Hledej" );
			seen.add( total.getText() );
			GuiTestSupport.click( d, "OK" );
		} );
		SwingUtilities.invokeAndWait( () -> frame.actionPerformed( new ActionEvent( frame._menuToolSearch, ActionEvent.ACTION_PERFORMED, "" ) ) );
		// Totals 2 and 1, the opened name, then 3 after clearing and 1 by the predicate.
		assertEquals( "[2, 1, Ryzlink vlašský, 3, 1]", seen.toString() );
	}

	/** "Zpět" (behind its disabled button, through the dialog's own listener) closes the search. */
	@Test( timeout = 60000 )
	public void cancelClosesTheSearch() throws Exception
	{
		frame = GuiTestSupport.start();
		final List<Boolean> seen = new ArrayList<Boolean>();
		GuiTestSupport.whenShown( DlgSearch.class, d -> {
			// The button's listeners are called directly, since the button is disabled and a click
			// on it would not reach them.
			JButton cancel = GuiTestSupport.get( d, "butCancel" );
			for( java.awt.event.ActionListener l : cancel.getActionListeners() )
				l.actionPerformed( new ActionEvent( cancel, ActionEvent.ACTION_PERFORMED, "" ) );
			seen.add( d.isShowing() );
			// If the dialog is still open, OK closes it, so invokeAndWait returns and the assert
			// fails instead of the test hanging until its timeout.
			if( d.isShowing() )
				GuiTestSupport.click( d, "OK" );
		} );
		SwingUtilities.invokeAndWait( () -> frame.actionPerformed( new ActionEvent( frame._menuToolSearch, ActionEvent.ACTION_PERFORMED, "" ) ) );
		assertEquals( "[false]", seen.toString() );
	}
}
