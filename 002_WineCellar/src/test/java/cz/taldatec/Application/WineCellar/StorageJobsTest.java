/*
 * Works storages through the frame's menus, buttons, combo box and box table. setUp starts a fresh
 * frame for each test. Dialog answers are queued with whenShown or whenShownWith before the click
 * that opens the dialog. got gathers the messages and states those answers see, and is checked as
 * one string. Two last tests build Storage objects directly to check how boxes are laid out.
 */
package cz.taldatec.Application.WineCellar;

import static cz.taldatec.Application.WineCellar.GuiTestSupport.*;
import static javax.swing.SwingUtilities.invokeAndWait;
import static org.junit.Assert.*;

import java.util.*;
import java.util.function.Consumer;
import javax.swing.*;
import org.junit.*;

import cz.taldatec.Application.WineCellar.Data.Bottle;
import cz.taldatec.Application.WineCellar.Data.Storage;
import cz.taldatec.Application.WineCellar.Data.StorageBox;
import cz.taldatec.Application.WineCellar.Data.StorageList;
import cz.taldatec.Application.WineCellar.GUI.DlgStorage;
import cz.taldatec.Application.WineCellar.GUI.DlgStorageBox;

/**
 * Storages (regály) from the frame's menus and buttons: new, edit, delete, the combo box that
 * switches the active storage and fills the box table, and a box edited from that table.
 */
public class StorageJobsTest
{
	private WineCellarFrame frame;
	private final List<Object> got = new ArrayList<Object>();
	/**
	 * Records a message pane's text and closes it with OK; it can be queued several times for
	 * several panes in turn.
	 */
	private final Consumer<JOptionPane> ok = p -> { got.add( p.getMessage() ); click( p, "OK" ); };

	@Before
	public void setUp() throws Exception { frame = start(); }

	@After
	public void tearDown() throws Exception { invokeAndWait( frame::dispose ); }

	private static StorageList storages() { return WineCellarMain.getGlobal().getStorages(); }

	private static void set( Object dlg, String field, String text ) { GuiTestSupport.<JTextField>get( dlg, field ).setText( text ); }

	/**
	 * getIndexOf gives -1 for a name the combo does not hold. Index 0 is not a storage: selecting
	 * it empties the table.
	 */
	private int comboIndexOf( String name ) { return ( ( DefaultComboBoxModel<?> )frame.cbRegaly.getModel() ).getIndexOf( name ); }

	/** "Nový regál" with the name and the sizes: rows, columns, rows and columns in a box. */
	private void newStorage( String name, String... sizes ) throws Exception
	{
		whenShown( DlgStorage.class, d -> {
			String[] fields = { "tfName", "tfRows", "tfCollumns", "tfBoxRows", "tfBoxCollumns" };
			// Field 0 takes the name, and field i takes size i - 1. Fields after the given sizes
			// keep what the dialog put there.
			for( int i = 0; i <= sizes.length; i++ )
				set( d, fields[i], i == 0 ? name : sizes[i - 1] );
			click( d, "OK" );
		} );
		invokeAndWait( frame._menuRegalNew::doClick );
	}

	@Test( timeout = 60000 )
	public void newStoragesAreSwitchedInComboAndFillBoxTable() throws Exception
	{
		// 2 rows by 3 columns give 6 boxes, and each box of 2 rows by 4 columns holds 8 bottles;
		// the last table row, index 5, is R2S3.
		newStorage( "Sklep", "2", "3", "2", "4" );
		newStorage( "Garáž", "1", "1", "1", "6" );
		assertEquals( 8, storages().getStorage( "Sklep" ).getStorageBox( 2, 3 ).getMaxBottles() );
		invokeAndWait( () -> {
			frame.cbRegaly.setSelectedItem( "Sklep" );
			assertEquals( "6 R2S3 true", frame._tabBoxes.getRowCount() + " " + frame._tabBoxes.getValueAt( 5, 0 ) + " " + frame._butRegalDelete.isEnabled() );
			frame.cbRegaly.setSelectedItem( "Garáž" );
			assertSame( storages().getStorage( "Garáž" ), storages().getActiveStorage() );
			assertEquals( 1, frame._tabBoxes.getRowCount() );
			// With the non-storage entry at index 0 chosen, the table is empty and editing is off.
			frame.cbRegaly.setSelectedIndex( 0 );
			assertEquals( "0 false", frame._tabBoxes.getRowCount() + " " + frame._menuRegalEdit.isEnabled() );
		} );
	}

	@Test( timeout = 60000 )
	public void editRenamesStorageWithSizesLocked() throws Exception
	{
		newStorage( "Sklep", "1", "2", "1", "3" );
		// The edit dialog must show the sizes as not editable, while the name can still change.
		whenShown( DlgStorage.class, d -> {
			got.add( GuiTestSupport.<JTextField>get( d, "tfRows" ).isEditable() );
			set( d, "tfName", "Sklep 2" );
			click( d, "OK" );
		} );
		invokeAndWait( () -> {
			frame.cbRegaly.setSelectedItem( "Sklep" );
			frame._butRegalEdit.doClick();
		} );
		assertEquals( "[false]", got.toString() );
		assertNull( storages().getStorage( "Sklep" ) );
		assertEquals( 2, storages().getStorage( "Sklep 2" ).getCollumns() );
		// Renaming replaces the combo entry; the old name is gone and the new one sits above index
		// 0.
		assertTrue( comboIndexOf( "Sklep" ) < 0 && comboIndexOf( "Sklep 2" ) > 0 );
	}

	@Test( timeout = 60000 )
	public void deleteAsksAndLeavesTheOtherStorageWorking() throws Exception
	{
		newStorage( "A", "1", "2", "1", "1" );
		newStorage( "B", "1", "1", "1", "1" );
		// "Ne" must keep storage B.
		whenShownWith( JOptionPane.class, p -> click( p, "Ne" ) );
		invokeAndWait( () -> {
			frame.cbRegaly.setSelectedItem( "B" );
			frame._menuRegalDelete.doClick();
		} );
		assertNotNull( storages().getStorage( "B" ) );
		// "Ano" confirms, and ok records the confirmation that B was removed.
		whenShownWith( JOptionPane.class, p -> click( p, "Ano" ), ok );
		invokeAndWait( frame._menuRegalDelete::doClick );
		assertEquals( "[Regál (B) zrušen]", got.toString() );
		assertTrue( storages().getStorage( "B" ) == null && comboIndexOf( "B" ) < 0 );
		// the storage chosen in its place shows its boxes, and they open
		assertEquals( "A", frame.cbRegaly.getSelectedItem() );
		// A has 1 row and 2 columns, so table row 1 is its second box, R1S2.
		invokeAndWait( () -> clickRow( frame._tabBoxes, 1, 1 ) );
		assertEquals( "R1S2", frame.tfBunky.getText() );
		whenShownWith( JOptionPane.class, p -> click( p, "Ano" ), p -> click( p, "OK" ) );
		invokeAndWait( frame._butRegalDelete::doClick );
		// Deleting the last storage leaves no storages and an empty box table.
		assertEquals( "0 0", storages().getCount() + " " + frame._tabBoxes.getRowCount() );
	}

	@Test( timeout = 60000 )
	public void emptyOrTakenNameAndBadSizesAreRefused() throws Exception
	{
		newStorage( "Sklep", "1", "1", "1", "1" );
		whenShown( DlgStorage.class, d -> {
			// One ok for each of three refusals, in order: empty name, taken name, bad box-row
			// count.
			whenShownWith( JOptionPane.class, ok, ok, ok );
			click( d, "OK" );
			set( d, "tfName", "Sklep" );
			click( d, "OK" );
			set( d, "tfName", "Nový" );
			set( d, "tfBoxRows", "x" );
			click( d, "OK" );
			// After a refusal the dialog stays open, so Storno is needed to close it.
			got.add( d.isShowing() );
			click( d, "Storno" );
		} );
		invokeAndWait( frame._menuRegalNew::doClick );
		assertEquals( "[Jméno musí být vyplněno, Zadané jméno už existuje., Počet řad v boxu není správně zadán., true]", got.toString() );
		assertEquals( 1, storages().getCount() );
	}

	@Test( timeout = 60000 )
	public void doubleClickOnBoxEditsItsCaption() throws Exception
	{
		newStorage( "Sklep", "1", "2", "2", "3" );
		whenShown( DlgStorageBox.class, d -> {
			// A box of 2 rows by 3 columns reports a maximum of 6.
			got.add( GuiTestSupport.<JTextField>get( d, "tfMaxCount" ).getText() );
			set( d, "tfCaption", "Bílá vína" );
			click( d, "OK" );
		} );
		invokeAndWait( () -> {
			frame.cbRegaly.setSelectedItem( "Sklep" );
			// The first call selects row 1, and the second opens DlgStorageBox for the box on it.
			clickRow( frame._tabBoxes, 1, 1 );
			clickRow( frame._tabBoxes, 1, 2 );
		} );
		assertEquals( "[6]", got.toString() );
		assertEquals( "Bílá vína", storages().getStorage( "Sklep" ).getStorageBox( 1, 2 ).getCaption() );
		assertEquals( "Bílá vína", frame._tabBoxes.getValueAt( 1, 1 ) );
	}

	/**
	 * A storage made by its maximum of bottles alone, or regenerated with no box sizes set, lays
	 * each box out as one row of that maximum.
	 */
	@Test( timeout = 60000 )
	public void storageWithoutBoxSizesHasBoxesOfItsMaximum() throws Exception
	{
		// Built from a maximum of 6 alone, a box is one row of 6; a bottle at place 6 leaves 5
		// empty. A storage made from a name only and regenerated gets boxes of 10.
		Storage byMax = new Storage( 1, 2, 6, "Sklep" );
		byMax.getStorageBox( 1, 2 ).setBottle( new Bottle(), 1, 6, true );
		Storage named = new Storage( "Garáž" );
		named.regenerateHash();
		assertEquals( "6 5 10", byMax.getStorageBox( 1, 2 ).getMaxBottles() + " " + byMax.getStorageBox( 1, 2 ).emptyPlaces() + " "
				+ named.getStorageBox( 1, 1 ).getMaxBottles() );
	}

	/** A box asked for by a key that the storage does not hold yet takes bottles and gives them back. */
	@Test( timeout = 60000 )
	public void boxMadeForNewKeyHoldsBottles() throws Exception
	{
		// The 1 by 1 storage holds R1S1 only, so asking for R1S2 gives a new box, which must still
		// store and return a bottle.
		StorageBox box = new Storage( 1, 1, 2, 2, "Sklep" ).getStorageBox( "R1S2" );
		Bottle b = new Bottle();
		box.addBottle( b );
		assertTrue( box.getBottle( 0 ) == b && box.getCount() == 1 );
	}
}
