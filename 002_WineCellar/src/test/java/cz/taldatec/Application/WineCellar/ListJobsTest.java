/*
 * Runs the three lists of the Tools menu over two stored bottles and one drunk bottle. openList
 * opens a list by calling the frame's actionPerformed; from a helper thread it reads the names in
 * column 2, exports or double-clicks, and closes the list with Zpět. The export files named by the
 * settings are checked line by line, and tearDown deletes all three.
 */
package cz.taldatec.Application.WineCellar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import cz.taldatec.Application.WineCellar.Data.Bottle;
import cz.taldatec.Application.WineCellar.Data.Settings;
import cz.taldatec.Application.WineCellar.GUI.DlgBottle;
import cz.taldatec.Application.WineCellar.GUI.DlgList;

/**
 * The three lists of the Tools menu (all bottles, bottles ready to leave the archive, drunk
 * bottles): which bottles each takes, their CSV export, and a double-click opening the bottle.
 */
public class ListJobsTest
{
	private WineCellarFrame frame;

	@Before
	public void setUp() throws Exception
	{
		// Vintages are taken from the current year, so "five years old, archive 5" stays due
		// whatever the year, while the four-year-old one does not.
		int year = new GregorianCalendar().get( GregorianCalendar.YEAR );
		frame = GuiTestSupport.start();
		GuiTestSupport.bottle( "Sklep", 1, 1, "Zralé", year - 5, 5 );
		GuiTestSupport.bottle( "Sklep", 1, 2, "Mladé", year - 4, 5 );
		Bottle drunk = new Bottle();
		drunk.setName( "Vypité" );
		// The drunk bottle goes only to the drunken list and needs no storage place.
		WineCellarMain.getGlobal().getDrunkenBottles().addBottle( drunk );
	}

	@After
	public void tearDown() throws Exception
	{
		Settings s = WineCellarMain.getGlobal().getSettings();
		for( String f : new String[] { s.getFileNameExportAll(), s.getFileNameExportOld(), s.getFileNameExportDrunken() } )
			new File( f ).delete();
		SwingUtilities.invokeAndWait( () -> frame.dispose() );
	}

	@Test( timeout = 60000 )
	public void eachListTakesItsBottlesAndExportsThem() throws Exception
	{
		Settings s = WineCellarMain.getGlobal().getSettings();
		// Print lists every stored bottle, List only the one that is due, ListDrunken the drunk
		// one.
		assertEquals( "[Zralé, Mladé]", openList( frame._menuToolPrint, true, -1 ).toString() );
		assertEquals( "[Zralé]", openList( frame._menuToolList, true, -1 ).toString() );
		assertEquals( "[Vypité]", openList( frame._menuToolListDrunken, true, -1 ).toString() );
		// Each export has one header line plus one line per bottle: 3 lines for all, 2 for the due
		// list.
		assertEquals( 3, lines( s.getFileNameExportAll() ).size() );
		List<String> old = lines( s.getFileNameExportOld() );
		assertEquals( 2, old.size() );
		// A line starts with the storage and box fields, row 1, column 1, an empty field and the
		// name, separated by ';'.
		assertTrue( old.get( 1 ).startsWith( "Sklep|1|1|9|9;R1S1;1;1;;Zralé;" ) );
		// The drunk bottle has no place, so its line opens with an empty field before the name.
		assertTrue( lines( s.getFileNameExportDrunken() ).get( 1 ).startsWith( ";Vypité;" ) );
	}

	@Test( timeout = 60000 )
	public void doubleClickOpensTheBottle() throws Exception
	{
		final List<String> opened = new ArrayList<String>();
		GuiTestSupport.whenShown( DlgBottle.class, d -> {
			opened.add( GuiTestSupport.<JTextField>get( d, "tfNazev" ).getText() );
			GuiTestSupport.click( d, "Zpět" );
		} );
		// Only the double-click runs here; row 1 is Mladé, and the answer to DlgBottle records the
		// name shown.
		openList( frame._menuToolPrint, false, 1 );
		assertEquals( "[Mladé]", opened.toString() );
	}

	/**
	 * Runs the menu item as the frame does; in the list it shows, notes the names listed, exports
	 * or double-clicks the given row, then closes it.
	 */
	private List<Object> openList( final JMenuItem item, final boolean export, final int row ) throws Exception
	{
		final List<Object> seen = new ArrayList<Object>();
		GuiTestSupport.whenShown( DlgList.class, d -> {
			JTable table = GuiTestSupport.find( d, JTable.class ).get( 0 );
			// Stops at the first row without a name in column 2, so empty rows at the end are not
			// counted.
			for( int r = 0; r < table.getRowCount() && table.getValueAt( r, 2 ) != null; r++ )
				seen.add( table.getValueAt( r, 2 ) );
			if( export )
			{
				// Arranged before the Export click, because the export's message is modal.
				GuiTestSupport.whenShownWith( JOptionPane.class, p -> GuiTestSupport.click( p, "OK" ) );
				GuiTestSupport.click( d, "Export" );
			}
			if( row >= 0 )
			{
				table.setRowSelectionInterval( row, row );
				// A MOUSE_CLICKED with a click count of 2 on the selected row reaches the list's
				// listener as a double-click.
				table.dispatchEvent( new MouseEvent( table, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 2, false ) );
			}
			GuiTestSupport.click( d, "Zpět" );
		} );
		// Returns only after the modal list is closed with Zpět, so seen is complete by then.
		SwingUtilities.invokeAndWait( () -> frame.actionPerformed( new ActionEvent( item, ActionEvent.ACTION_PERFORMED, "" ) ) );
		return seen;
	}

	private static List<String> lines( String file ) throws Exception
	{
		// Reads with the default charset, so the Czech names match only if the export wrote them
		// in the same charset.
		return Files.readAllLines( new File( file ).toPath(), Charset.defaultCharset() );
	}
}
