/*
 * Opens the bottle dialog through Nová láhev and works its pickers from inside it. pick first
 * arranges the answer to the picker window, then fires the button's action listeners directly,
 * which also runs disabled buttons. Picked values land in the dialog's fields and, after OK, in
 * the bottle at 1/1 of box R1S1, which newBottle reads back. The pickers take their items from the
 * files in seznamy/ in the working folder, and got records flags and values in the order they are
 * seen.
 */
package cz.taldatec.Application.WineCellar;

import static cz.taldatec.Application.WineCellar.GuiTestSupport.*;
import static javax.swing.SwingUtilities.invokeAndWait;
import static org.junit.Assert.*;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.*;
import java.util.function.Consumer;
import javax.imageio.ImageIO;
import javax.swing.*;
import org.junit.*;

import cz.taldatec.Application.WineCellar.Data.*;
import cz.taldatec.Application.WineCellar.GUI.*;

/**
 * The pickers of the bottle dialog fill their fields from the lists in seznamy/ and the bottle
 * keeps them, photos are added and erased, and what registered() gates stays gated in the trial.
 * The registered-only parts are run behind their gate, through the dialog's own listener.
 */
public class BottlePickersTest
{
	private WineCellarFrame frame;
	private final List<Object> got = new ArrayList<Object>();

	@Before
	public void setUp() throws Exception
	{
		frame = start();
		// One box of 2 x 2 places, reading the arguments as GuiTestSupport.bottle describes them.
		WineCellarMain.getGlobal().getStorages().setStorage( "Sklep", new Storage( 1, 1, 2, 2, "Sklep" ) );
		invokeAndWait( () -> {
			frame.cbRegaly.addItem( "Sklep" );
			frame.cbRegaly.setSelectedItem( "Sklep" );
			clickRow( frame._tabBoxes, 0, 1 );
		} );
	}

	@After
	public void tearDown() throws Exception { invokeAndWait( frame::dispose ); }

	/** Runs the bottle dialog's listener for the button and lets the action answer the picker. */
	private static <T extends Window> void pick( DlgBottle d, String button, Class<T> type, Consumer<T> answer )
	{
		// A null type registers no answer, for actions that open no window or whose window is
		// answered by whenShownWith.
		if( type != null )
			whenShown( type, answer );
		AbstractButton b = get( d, button );
		for( ActionListener l : b.getActionListeners() )
			l.actionPerformed( new ActionEvent( b, ActionEvent.ACTION_PERFORMED, "" ) );
	}

	private static void choose( Window picker, Object value )
	{
		// The value must equal one of listItem's items; false selects it without scrolling.
		GuiTestSupport.<JList<?>>get( picker, "listItem" ).setSelectedValue( value, false );
		click( picker, "OK" );
	}

	/** "Nová láhev": the action fills the dialog, OK puts the bottle at row 1, column 1. */
	private Bottle newBottle( Consumer<DlgBottle> action ) throws Exception
	{
		whenShown( DlgBottle.class, d -> {
			action.accept( d );
			click( d, "OK" );
		} );
		invokeAndWait( frame._butBottleNew::doClick );
		return WineCellarMain.getGlobal().getStorages().getStorage( "Sklep" ).getStorageBox( 1, 1 ).getBottle( 1, 1 );
	}

	@Test( timeout = 60000 )
	public void trialPickersFillTheBottleWhileRegisteredOnlyPartsStayGated() throws Exception
	{
		// The white presets are pointed at a fresh temp folder, so the dialog sees only files the
		// test makes there; the name "W" becomes the prefix of W_<year>.csv.
		final File dir = Files.createTempDirectory( "presets" ).toFile();
		WineCellarMain.getGlobal().getSettings().setFileNamePresetWhite( dir + "/W" );
		Bottle b = newBottle( d -> {
			// Notes, in order, whether each picker button is enabled and whether the pieces field
			// is editable: four true, then ten false.
			for( String f : new String[] { "butZeme", "butOdruda", "butPrivlastek", "butObjem", "butBarva", "butChut", "butVune",
					"butPodoblast", "butProducent", "butObsazenost", "butAddPhoto", "butErasePhoto", "butPrebrat", "tfPocetLahvi" } )
				got.add( f.startsWith( "tf" ) ? GuiTestSupport.<JTextField>get( d, f ).isEditable() : GuiTestSupport.<AbstractButton>get( d, f ).isEnabled() );
			// the presets of another vintage stay out of the tables too
			JComboBox<?> year = get( d, "cbEncYear" );
			File preset = new File( dir, "W_" + year.getItemAt( 1 ) + ".csv" );
			try { Files.copy( new File( "seznamy/Preset_White_2026.csv" ).toPath(), preset.toPath() ); }
			catch( Exception e ) { throw new AssertionError( e ); }
			year.setSelectedIndex( 1 );
			got.add( GuiTestSupport.<JTable>get( d, "tableWhite" ).getRowCount() );
			// Deleted right after the row count, because dir.delete() at the end removes only an
			// empty folder.
			preset.delete();
			pick( d, "butZeme", DlgItems.class, p -> choose( p, "Rakousko" ) );
			// With the type set to Cuvée the variety list takes two selections, and they are
			// joined with ", " in the bottle.
			GuiTestSupport.<JComboBox<?>>get( d, "cbTyp" ).setSelectedItem( "Cuvée" );
			pick( d, "butOdruda", DlgSort.class, p -> {
				JList<?> list = get( p, "listItem" );
				// Item 14 is the separator "---", and with it selected OK is disabled.
				list.setSelectedIndices( new int[] { 2, 14 } );
				got.add( list.getSelectedValuesList().get( 1 ) + " " + GuiTestSupport.<AbstractButton>get( p, "butOK" ).isEnabled() );
				list.setSelectedIndices( new int[] { 2, 4 } );
				click( p, "OK" );
			} );
			pick( d, "butPrivlastek", DlgItems.class, p -> choose( p, "Pozdní sběr" ) );
			pick( d, "butObjem", DlgItems.class, p -> choose( p, "0.5" ) );
		} );
		dir.delete();
		assertEquals( "[true, true, true, true, false, false, false, false, false, false, false, false, false, false, 0, --- false]",
				got.toString() );
		assertEquals( "Rakousko|Ryzlink rýnský, Sauvignon|Pozdní sběr|0.5",
				b.getCountry() + "|" + b.getSort() + "|" + b.getPredicate() + "|" + b.getVolume() );
	}

	@Test( timeout = 60000 )
	public void registeredPickersAndPhotoFillTheBottleBehindTheGate() throws Exception
	{
		final File image = File.createTempFile( "lahev", ".gif" );
		ImageIO.write( new BufferedImage( 8, 8, BufferedImage.TYPE_INT_RGB ), "gif", image );
		Bottle b = newBottle( d -> {
			pick( d, "butBarva", DlgColour.class, p -> {
				// rbRubinova is noted as disabled, while zlatožlutá is clicked by its text.
				got.add( GuiTestSupport.<AbstractButton>get( p, "rbRubinova" ).isEnabled() );
				click( p, "zlatožlutá" );
				click( p, "OK" );
			} );
			// The taste picker appends "plná, " to the text already there instead of replacing it,
			// as the last assertion shows.
			GuiTestSupport.<JTextField>get( d, "tfChut" ).setText( "suchá, " );
			pick( d, "butChut", DlgTaste.class, p -> {
				click( p, "plná" );
				click( p, "OK" );
			} );
			pick( d, "butVune", DlgSmell.class, p -> {
				click( p, "med" );
				click( p, "OK" );
			} );
			pick( d, "butPodoblast", DlgItems.class, p -> {
				JList<?> list = get( p, "listItem" );
				list.setSelectedValue( "-----------------", false );
				// OK is disabled while the separator is selected; the expected list holds no
				// exception, so clearSelection must not throw.
				got.add( GuiTestSupport.<AbstractButton>get( p, "butOK" ).isEnabled() );
				try { list.clearSelection(); }
				catch( RuntimeException e ) { got.add( e ); }
				choose( p, "Mikulovská" );
			} );
			pick( d, "butProducent", DlgItems.class, p -> choose( p, "Vino Mikulov" ) );
			// Add, erase and add again leave the label with an icon, then none, then one; each add
			// is answered in its file chooser by the temp image.
			for( String photo : new String[] { "butAddPhoto", "butErasePhoto", "butAddPhoto" } )
			{
				if( photo.equals( "butAddPhoto" ) )
					whenShownWith( JFileChooser.class, c -> {
						c.setSelectedFile( image );
						c.approveSelection();
					} );
				pick( d, photo, null, null );
				got.add( GuiTestSupport.<JLabel>get( d, "lPhoto" ).getIcon() != null );
			}
		} );
		image.delete();
		assertEquals( "[false, false, true, false, true]", got.toString() );
		// Each picked text ends in ", ", and the photo keeps the absolute path of the chosen file.
		assertEquals( "zlatožlutá, |suchá, plná, |med, |Mikulovská|Vino Mikulov|" + image.getAbsolutePath(), b.getColour() + "|"
				+ b.getTaste() + "|" + b.getFragnance() + "|" + b.getSubArea() + "|" + b.getProducer() + "|" + b.getPhoto().getFileName() );
	}

	/** The smell and taste pickers check the last piece of a text that has no trailing ", " too. */
	@Test( timeout = 60000 )
	public void smellAndTastePickersCheckTheLastPieceOfTheText() throws Exception
	{
		newBottle( d -> {
			// Both texts lack a trailing ", ", and the pickers are closed with Storno so that the
			// texts stay as set.
			GuiTestSupport.<JTextField>get( d, "tfVune" ).setText( "med, vanilka" );
			GuiTestSupport.<JTextField>get( d, "tfChut" ).setText( "suchá, plná" );
			Consumer<Window> checked = p -> {
				for( JCheckBox c : find( p, JCheckBox.class ) )
					if( c.isSelected() )
						got.add( c.getText() );
				click( p, "Storno" );
			};
			pick( d, "butVune", DlgSmell.class, checked::accept );
			pick( d, "butChut", DlgTaste.class, checked::accept );
		} );
		assertEquals( "[med, vanilka, suchá, plná]", got.toString() );
	}
}
