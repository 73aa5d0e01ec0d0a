/*
 * Drives a started WineCellarFrame on the event thread, while helper threads from GuiTestSupport
 * answer the modal dialogs that the frame opens. Each test arranges its answers (whenShown,
 * whenShownWith) before the click that opens the dialog, because invokeAndWait blocks until that
 * dialog closes. setUp selects the storage and its first box, so the bottle table shows box R1S1.
 * put fills places through the data layer and then clicks the box again. Results are checked
 * against the storage objects and the frame's fields, with dialog messages and flags collected in
 * got.
 */
package cz.taldatec.Application.WineCellar;

import static cz.taldatec.Application.WineCellar.GuiTestSupport.*;
import static javax.swing.SwingUtilities.invokeAndWait;
import static org.junit.Assert.*;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.*;
import java.util.function.Consumer;
import javax.swing.*;
import org.junit.*;

import cz.taldatec.Application.WineCellar.Data.*;
import cz.taldatec.Application.WineCellar.GUI.*;

/**
 * Bottles from the frame's menus, buttons and tables, in the trial: new, edit, copy and paste,
 * delete, placement, the bottle table and detail panel, the checks of the bottle dialog and the
 * trial gate of the actions.
 */
public class BottleJobsTest
{
	private WineCellarFrame frame;
	private StorageBox box;
	/**
	 * Collects, in the order they happen, what the answering callbacks see (messages, flags,
	 * chosen places), so one toString comparison checks both the values and their order.
	 */
	private final List<Object> got = new ArrayList<Object>();
	/**
	 * Notes the message of a JOptionPane and closes it with OK; it is passed to whenShownWith once
	 * for each message expected.
	 */
	private final Consumer<JOptionPane> ok = p -> { got.add( p.getMessage() ); click( p, "OK" ); };

	/** A storage "Sklep" of two boxes of 2 x 2 places, chosen in the combo, and its box R1S1. */
	@Before
	public void setUp() throws Exception
	{
		frame = start();
		WineCellarMain.getGlobal().getStorages().setStorage( "Sklep", new Storage( 1, 2, 2, 2, "Sklep" ) );
		box = WineCellarMain.getGlobal().getStorages().getStorage( "Sklep" ).getStorageBox( 1, 1 );
		invokeAndWait( () -> {
			// The combo was filled at start, before this storage existed, so the item is added by
			// hand here; selecting it fills the box table.
			frame.cbRegaly.addItem( "Sklep" );
			frame.cbRegaly.setSelectedItem( "Sklep" );
			// A single click on the selected row goes through the frame's mouse listener to
			// tableBoxesChanged, which makes R1S1 the box the bottle actions work on.
			clickRow( frame._tabBoxes, 0, 1 );
		} );
	}

	@After
	public void tearDown() throws Exception { invokeAndWait( frame::dispose ); }

	/** Puts bottles named after their places ("12" at row 1, column 2) into box R1S1 and shows them. */
	private void put( String... places ) throws Exception
	{
		// Each place string is two digits, row then column, turned into ints by subtracting '0':
		// "21" gives a bottle named "21" at row 2, column 1.
		for( String p : places )
			bottle( "Sklep", p.charAt( 0 ) - '0', p.charAt( 1 ) - '0', p, 2020, 3 ).setTaste( "" );
		// Clicking the box row again reloads the bottle table, which does not see bottles put
		// straight into the data.
		invokeAndWait( () -> clickRow( frame._tabBoxes, 0, 1 ) );
	}

	/** Answers the bottle dialog: the name (null keeps it), the place in the box, the pieces if given, OK. */
	private static void answerBottle( String name, int row, int col, String... pieces )
	{
		// The answer waits on its own thread, so it must be registered before the caller's
		// blocking click opens the dialog.
		whenShown( DlgBottle.class, d -> {
			for( String p : pieces ) // "Kusy", registered only, so set behind the gate
				GuiTestSupport.<JTextField>get( d, "tfPocetLahvi" ).setText( p );
			if( name != null )
				GuiTestSupport.<JTextField>get( d, "tfNazev" ).setText( name );
			// row and col are boxed to Integer and must equal the combo items as such to select
			// them.
			GuiTestSupport.<JComboBox<?>>get( d, "cbRadaBox" ).setSelectedItem( row );
			GuiTestSupport.<JComboBox<?>>get( d, "cbSloupecBox" ).setSelectedItem( col );
			click( d, "OK" );
		} );
	}

	@Test( timeout = 60000 )
	public void newBottleGoesToItsPlaceAndShowsInTableAndPanel() throws Exception
	{
		answerBottle( "Ryzlink", 2, 1 );
		invokeAndWait( frame._butBottleNew::doClick );
		// A count of 1 shows the bottle was stored once, at the chosen 2/1.
		assertEquals( "Ryzlink 1", box.getBottle( 2, 1 ).getName() + " " + box.getCount() );
		invokeAndWait( () -> clickRow( frame._tabBottles, 0, 1 ) );
		// Selecting the bottle fills the detail panel and enables editing: name in table and
		// panel, row 2, column 1, and the edit menu on.
		assertEquals( "Ryzlink Ryzlink 2 1 true", frame._tabBottles.getValueAt( 0, 0 ) + " " + frame.tfNazev.getText() + " "
				+ frame.tfBoxRada.getText() + " " + frame.tfBoxSloupec.getText() + " " + frame._menuBottleEdit.isEnabled() );
	}

	@Test( timeout = 60000 )
	public void furtherPiecesFromTheLastPlaceGoOnFromTheFirstRow() throws Exception
	{
		// With 11 and 12 taken, two pieces starting at 2/2 put the first at 2/2; the second runs
		// past the last place and restarts at row 1, where 2/1 is the first free place, giving a
		// count of 4.
		put( "11", "12" );
		answerBottle( "Ryzlink", 2, 2, "2" );
		invokeAndWait( frame._butBottleNew::doClick );
		assertEquals( "Ryzlink Ryzlink 4", box.getBottle( 2, 2 ).getName() + " " + box.getBottle( 2, 1 ).getName() + " " + box.getCount() );
	}

	@Test( timeout = 60000 )
	public void furtherPiecesCopyTheNewBottleNotOneCopiedEarlier() throws Exception
	{
		put( "11" );
		invokeAndWait( () -> {
			clickRow( frame._tabBottles, 0, 1 );
			// Bottle "11" goes to the clipboard first, and the new pieces must not take it up.
			frame._butBottleCopy.doClick();
		} );
		answerBottle( "Ryzlink", 1, 2, "2" );
		invokeAndWait( frame._butBottleNew::doClick );
		// The two pieces fill 1/2 and then 2/1, both named Ryzlink, for a count of 3.
		assertEquals( "Ryzlink Ryzlink 3", box.getBottle( 1, 2 ).getName() + " " + box.getBottle( 2, 1 ).getName() + " " + box.getCount() );
	}

	@Test( timeout = 60000 )
	public void editInFullBoxKeepsThePlace() throws Exception
	{
		// All four places are full, yet editing the bottle at 2/1 while keeping its place is
		// accepted, and table row 2 shows the new name.
		put( "11", "12", "21", "22" );
		answerBottle( "Nový", 2, 1 );
		invokeAndWait( () -> {
			clickRow( frame._tabBottles, 2, 1 );
			frame._butBottleEdit.doClick();
		} );
		assertEquals( "Nový 4 Nový", box.getBottle( 2, 1 ).getName() + " " + box.getCount() + " " + frame._tabBottles.getValueAt( 2, 0 ) );
	}

	@Test( timeout = 60000 )
	public void copiedBottleIsPastedAsNewBottleIntoAnotherBox() throws Exception
	{
		put( "12" );
		answerBottle( null, 1, 1 );
		invokeAndWait( () -> {
			clickRow( frame._tabBottles, 0, 1 );
			frame._butBottleCopy.doClick();
			// Row 1 of the box table is the second box, R1S2, which is where the paste goes; the
			// dialog keeps the copied name and puts it at 1/1.
			clickRow( frame._tabBoxes, 1, 1 );
			frame._menuBottlePaste.doClick();
		} );
		Bottle copy = WineCellarMain.getGlobal().getStorages().getStorage( "Sklep" ).getStorageBox( 1, 2 ).getBottle( 1, 1 );
		assertEquals( "12 2020 3 12", copy.getName() + " " + copy.getYear() + " " + copy.getArchiveTo() + " " + frame._tabBottles.getValueAt( 0, 0 ) );
		// The pasted bottle is a separate object from the one in R1S1.
		assertNotSame( box.getBottle( 1, 2 ), copy );
	}

	@Test( timeout = 60000 )
	public void deleteRemovesTheSelectedBottlesOnly() throws Exception
	{
		put( "12", "21", "22" );
		// The first confirmation is answered Ne, so nothing is deleted and the count stays 3.
		whenShownWith( JOptionPane.class, p -> click( p, "Ne" ) );
		invokeAndWait( () -> {
			clickRow( frame._tabBottles, 0, 1 );
			frame._butBottleDelete.doClick();
		} );
		assertEquals( 3, box.getCount() );
		whenShownWith( JOptionPane.class, p -> click( p, "Ano" ) );
		invokeAndWait( () -> {
			// Rows 0 and 1 are bottles 12 and 21, so only 22 remains and the table keeps one row.
			frame._tabBottles.setRowSelectionInterval( 0, 1 );
			frame._menuBottleDelete.doClick();
		} );
		assertTrue( box.getBottle( 1, 2 ) == null && box.getBottle( 2, 1 ) == null );
		assertEquals( "1 22 1", box.getCount() + " " + box.getBottle( 2, 2 ).getName() + " " + frame._tabBottles.getRowCount() );
	}

	@Test( timeout = 60000 )
	public void emptyYearAndTakenPlaceAreRefusedAndFullBoxTakesNoBottle() throws Exception
	{
		put( "11" );
		whenShown( DlgBottle.class, d -> {
			// One OK with an empty year reports two errors in turn, the year and then the place,
			// and the dialog stays open (true) until Zpět.
			whenShownWith( JOptionPane.class, ok, ok );
			GuiTestSupport.<JTextField>get( d, "tfRocnik" ).setText( "" );
			click( d, "OK" );
			got.add( d.isShowing() );
			click( d, "Zpět" );
		} );
		invokeAndWait( frame._butBottleNew::doClick );
		// Once all four places are full, Nová láhev shows only the full-box message and opens no
		// bottle dialog; the count stays 4.
		put( "12", "21", "22" );
		whenShownWith( JOptionPane.class, ok );
		invokeAndWait( frame._butBottleNew::doClick );
		assertEquals( "[Chyba zadání - Ročník, Chyba zadání - Umístění, true, Box R1S1 je již plný, vyberte jiný box]", got.toString() );
		assertEquals( 4, box.getCount() );
	}

	@Test( timeout = 60000 )
	public void expiredTrialLeavesTheChangingActionsOff() throws Exception
	{
		put( "11" );
		invokeAndWait( frame::dispose );
		WineCellarMain.getGlobal().setRestOfDays( 0 );
		invokeAndWait( () -> {
			// A new frame is built after setRestOfDays(0), so it starts with the trial already
			// over.
			frame = new WineCellarFrame();
			frame.cbRegaly.setSelectedItem( "Sklep" );
			// Without days left the storage, new-bottle and bottle-changing actions stay disabled,
			// while selecting a bottle still shows its detail.
			assertFalse( frame._menuRegalNew.isEnabled() || frame._menuRegalEdit.isEnabled() || frame._butRegalDelete.isEnabled() );
			clickRow( frame._tabBoxes, 0, 1 );
			assertFalse( frame._menuBottleNew.isEnabled() || frame._butBottleNew.isEnabled() );
			clickRow( frame._tabBottles, 0, 1 );
			assertEquals( "11", frame.tfNazev.getText() );
			assertFalse( frame._butBottleEdit.isEnabled() || frame._menuBottleDelete.isEnabled() || frame._butBottleCopy.isEnabled() );
		} );
		// nor does a double-click open the bottle or the box for editing
		SwingUtilities.invokeLater( () -> clickRow( frame._tabBottles, 0, 2 ) );
		// invokeLater is used rather than invokeAndWait, because a modal dialog opened by the
		// double-click would block the latter; the check queued behind them notes and closes any
		// such dialog.
		SwingUtilities.invokeLater( () -> clickRow( frame._tabBoxes, 0, 2 ) );
		invokeAndWait( () -> {
			for( Window w : Window.getWindows() )
				if( ( w instanceof DlgBottle || w instanceof DlgStorageBox ) && w.isShowing() )
				{
					got.add( "opened" );
					w.dispose();
				}
		} );
		// An empty list means neither the bottle dialog nor the box dialog opened.
		assertEquals( "[]", got.toString() );
	}

	/**
	 * The place picker of the bottle dialog (registered only, so run behind its disabled button)
	 * moves the edited bottle, and "Uložení láhve" shows where it lies now.
	 */
	@Test( timeout = 60000 )
	public void placePickerMovesTheEditedBottleAndPlacementShowsIt() throws Exception
	{
		put( "11", "22" );
		Bottle edited = box.getBottle( 1, 1 );
		whenShown( DlgBottle.class, d -> {
			AbstractButton picker = get( d, "butObsazenost" );
			JComboBox<?> row = get( d, "cbRadaBox" ), col = get( d, "cbSloupecBox" );
			// Registers the place dialog's answer, fires the picker's listeners directly, then
			// notes the row and column the combos show afterwards.
			Consumer<Consumer<DlgPlace>> pick = answer -> {
				whenShown( DlgPlace.class, p -> {
					answer.accept( p );
					click( p, "OK" );
				} );
				for( ActionListener l : picker.getActionListeners() )
					l.actionPerformed( new ActionEvent( picker, ActionEvent.ACTION_PERFORMED, "" ) );
				got.add( row.getSelectedItem() + "/" + col.getSelectedItem() );
			};
			// The first pick only notes each place button's row, column and icon file name, using
			// the disabled-selected icon for disabled buttons; replaceAll keeps the part after the
			// last slash.
			pick.accept( p -> {
				for( PlaceButton b : find( p, PlaceButton.class ) )
					got.add( b.getRada() + "" + b.getSloupec() + " " + ( ( ImageIcon )( b.isEnabled() ? b.getIcon()
							: b.getDisabledSelectedIcon() ) ).getDescription().replaceAll( ".*/", "" ) );
			} );
			// The third place button in layout order is 2/1, so the combos move to 2/1.
			pick.accept( p -> find( p, PlaceButton.class ).get( 2 ).doClick() );
			click( d, "OK" );
		} );
		invokeAndWait( () -> {
			clickRow( frame._tabBottles, 0, 1 );
			frame._butBottleEdit.doClick();
		} );
		// After OK the same bottle object lies at 2/1, 1/1 is empty and the count is unchanged.
		assertTrue( box.getBottle( 2, 1 ) == edited && box.getBottle( 1, 1 ) == null && box.getCount() == 2 );
		whenShown( DlgPlacement.class, d -> {
			// Keeps the first word of each placement field: the box, the row, the column and the
			// bottle's name.
			for( String f : new String[] { "tfBox", "tfRadaBox", "tfSloupecBox", "tfLahev" } )
				got.add( GuiTestSupport.<JTextField>get( d, f ).getText().split( " " )[0] );
			click( d, "OK" );
		} );
		invokeAndWait( () -> {
			clickRow( frame._tabBottles, 0, 1 );
			frame._menuBottlePlacement.doClick();
		} );
		assertEquals( "[11 kriz_zel.gif, 12 bila.gif, 21 bila.gif, 22 kriz.gif, 1/1, 2/1, R1S1, 2, 1, 11]", got.toString() );
	}
}
