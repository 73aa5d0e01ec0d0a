package cz.taldatec.Application.WineCellar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import cz.taldatec.Application.WineCellar.Data.Bottle;

/**
 * What the exit saves (WineCellarMain.save, then System.exit, which a test must not reach) the
 * next start reads back: storages with their bottles, drunk bottles and settings.
 */
public class SaveTest
{
	private WineCellarFrame frame;

	@After
	public void tearDown() throws Exception
	{
		// File.delete also removes the folder the second test leaves, as that folder is empty.
		new File( "WineCellar.sez" ).delete();
		SwingUtilities.invokeAndWait( () -> frame.dispose() );
	}

	@Test( timeout = 60000 )
	public void nextStartReadsTheSavedData() throws Exception
	{
		frame = GuiTestSupport.start();
		GuiTestSupport.bottle( "Sklep", 1, 2, "Ryzlink", 2015, 5 );
		Bottle drunk = new Bottle();
		drunk.setName( "Vypité" );
		WineCellarMain.getGlobal().getDrunkenBottles().addBottle( drunk );
		WineCellarMain.getGlobal().getSettings().setCreateListDrunken( true );
		WineCellarMain.save();
		SwingUtilities.invokeAndWait( () -> frame.dispose() );

		frame = GuiTestSupport.start();
		WineCellarGlobals g = WineCellarMain.getGlobal();
		// The helper's bottle at 1, 2 sits in box 1, 1.
		assertEquals( "Ryzlink", g.getStorages().getStorage( "Sklep" ).getStorageBox( 1, 1 ).getBottle( 1, 2 ).getName() );
		assertEquals( "Vypité", g.getDrunkenBottles().getList().get( 0 ).getName() );
		assertEquals( true, g.getSettings().createListDrunken() );
		JComboBox<?> combo = GuiTestSupport.find( frame.getContentPane(), JComboBox.class ).get( 0 );
		// Item 0 of the combo is not a storage; the first storage is item 1.
		assertEquals( "Sklep", combo.getItemAt( 1 ) );
	}

	/** A saved file that cannot be read is told at start and not saved over; a failed save is told. */
	@Test( timeout = 60000 )
	public void unreadableFileIsKeptAndFailedSaveIsTold() throws Exception
	{
		final List<Object> got = new ArrayList<Object>();
		File sez = new File( "WineCellar.sez" );
		Files.write( sez.toPath(), "data jiné verze".getBytes( "UTF-8" ) );
		// This is set before the start, since the read error is told while main runs.
		GuiTestSupport.whenShownWith( JOptionPane.class, p -> { got.add( p.getMessage() ); GuiTestSupport.click( p, "OK" ); } );
		// invokeLater leaves the test thread free to wait for the frame.
		SwingUtilities.invokeLater( () -> WineCellarMain.main( new String[0] ) );
		frame = GuiTestSupport.waitFor( WineCellarFrame.class );
		GuiTestSupport.bottle( "Sklep", 1, 2, "Ryzlink", 2015, 5 );
		SwingUtilities.invokeAndWait( WineCellarMain::save );
		// The save after a change leaves the unreadable file as it was, byte for byte.
		assertTrue( Arrays.equals( "data jiné verze".getBytes( "UTF-8" ), Files.readAllBytes( sez.toPath() ) ) );
		SwingUtilities.invokeAndWait( () -> frame.dispose() );

		// a folder where the file should be: the save cannot write it
		sez.delete();
		// The start comes before the folder is made, so it finds no saved data at all.
		frame = GuiTestSupport.start();
		sez.mkdir();
		GuiTestSupport.whenShownWith( JOptionPane.class, p -> { got.add( p.getMessage() ); GuiTestSupport.click( p, "OK" ); } );
		SwingUtilities.invokeAndWait( WineCellarMain::save );
		// Both messages appear in order: the read error at the first start, then the failed save.
		assertEquals( "[Chyba při čtení ze souboru WineCellar.sez, soubor nebude při ukončení přepsán., Chyba při vytvoření 'sez' souboru]", got.toString() );
	}
}
