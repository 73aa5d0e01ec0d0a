/*
 * Each test starts the program, stores bottles through GuiTestSupport.bottle, exports every
 * storage with exportData(0) to the file named by the settings, erases the storage, and brings it
 * back by import. The first test goes through the Tools menu, with the file chooser and the
 * closing message answered from helper threads; the second calls importData directly. tearDown
 * deletes file, so each test assigns it.
 */
package cz.taldatec.Application.WineCellar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import cz.taldatec.Application.WineCellar.Data.Bottle;
import cz.taldatec.Application.WineCellar.Data.StorageBox;
import cz.taldatec.Application.WineCellar.Data.StorageList;

/**
 * Import from the Tools menu of a file in the export's format: the exported storage and its
 * bottles come back; a file with a broken line is refused.
 */
public class ImportExportTest
{
	private WineCellarFrame frame;
	private File file;

	@After
	public void tearDown() throws Exception
	{
		file.delete();
		SwingUtilities.invokeAndWait( () -> frame.dispose() );
	}

	@Test( timeout = 60000 )
	public void exportedBottlesComeBackByImport() throws Exception
	{
		frame = GuiTestSupport.start();
		file = new File( WineCellarMain.getGlobal().getSettings().getFileNameExportAll() ).getAbsoluteFile();
		Bottle b = GuiTestSupport.bottle( "Sklep", 2, 3, "Ryzlink", 2015, 5 );
		b.setProducer( "Sobes" );
		b.setVolume( 0.75 );
		b.setPrice( 249.5 );
		// Given as 4.7.2020, the date comes back zero-padded as 04.07.2020.
		b.setDateAsString( "4.7.2020" );
		StorageList list = WineCellarMain.getGlobal().getStorages();
		// The export writes the file that file already names, since the import below reads it from
		// there.
		assertTrue( list.exportData( 0 ) );
		list.eraseStorage( "Sklep" );

		GuiTestSupport.whenShownWith( JFileChooser.class, c -> {
			c.setSelectedFile( file );
			c.approveSelection();
		} );
		GuiTestSupport.whenShownWith( JOptionPane.class, p -> GuiTestSupport.click( p, "OK" ) );
		// Called directly on the event thread with the import item as source; it returns only
		// after the modal chooser and the message close.
		SwingUtilities.invokeAndWait( () -> frame.actionPerformed( new ActionEvent( frame._menuToolImport, ActionEvent.ACTION_PERFORMED, "" ) ) );

		// The first combo of the content pane lists the storages; Sklep appearing as the second
		// item shows the import also refreshed the frame.
		JComboBox<?> combo = GuiTestSupport.find( frame.getContentPane(), JComboBox.class ).get( 0 );
		assertEquals( 2, combo.getItemCount() );
		assertEquals( "Sklep", combo.getItemAt( 1 ) );
		// The bottle is read by its index in the box; its place 2/3 comes from the file.
		Bottle back = list.getStorage( "Sklep" ).getStorageBox( 1, 1 ).getBottle( 0 );
		assertEquals( Arrays.asList( "Ryzlink", 2015, 5, "Sobes", 0.75, 249.5, "04.07.2020", 2, 3 ),
				Arrays.asList( back.getName(), back.getYear(), back.getArchiveTo(), back.getProducer(), back.getVolume(),
						back.getPrice(), back.getDateAsString(), back.getBoxRow(), back.getBoxCollumn() ) );
	}

	@Test( timeout = 60000 )
	public void importedBottleTakesItsOwnPlaceWhenItIsFree() throws Exception
	{
		frame = GuiTestSupport.start();
		file = new File( WineCellarMain.getGlobal().getSettings().getFileNameExportAll() ).getAbsoluteFile();
		GuiTestSupport.bottle( "Sklep", 2, 3, "Ryzlink", 2015, 5 );
		StorageList list = WineCellarMain.getGlobal().getStorages();
		assertTrue( list.exportData( 0 ) );
		list.eraseStorage( "Sklep" );
		assertTrue( list.importData( file.getPath() ) );
		StorageBox box = list.getStorage( "Sklep" ).getStorageBox( 1, 1 );
		Bottle placed = box.getBottle( 2, 3 );
		assertEquals( "Ryzlink", placed.getName() );
		// imported again, the place is taken: the second one takes the first free place, there it
		// is found by its place, and the first stays
		assertTrue( list.importData( file.getPath() ) );
		Bottle second = box.getBottle( 1, 1 );
		// The first import's bottle is still the same object at 2/3, and a different one sits at
		// 1/1, for a count of 2.
		assertTrue( box.getBottle( 2, 3 ) == placed && box.getCount() == 2 && second != null && second != placed );
		assertEquals( "Ryzlink 1 1", second.getName() + " " + second.getBoxRow() + " " + second.getBoxCollumn() );
	}

	@Test( timeout = 60000 )
	public void brokenLineIsRefused() throws Exception
	{
		frame = GuiTestSupport.start();
		file = File.createTempFile( "import", ".csv" );
		// The storage field of the second line has x where an export writes numbers
		// (Sklep|1|1|9|9), so the whole file is refused and no Sklep storage appears.
		Files.write( file.toPath(), Arrays.asList( "hlavička;", "Sklep|x|1|9|9;R1S1;1;1;;Ryzlink;" ) );
		assertFalse( WineCellarMain.getGlobal().getStorages().importData( file.getPath() ) );
		assertNull( WineCellarMain.getGlobal().getStorages().getStorage( "Sklep" ) );
	}
}
