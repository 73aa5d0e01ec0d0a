/*
 * Opens the settings dialog from the Tools menu through openSettings, which queues the dialog
 * handler before firing the menu action. The handler edits the fields and leaves with OK or
 * "Zpět". The test then reads the values back from the shared Settings object and runs an export
 * to the file that was kept. tearDown deletes the temporary export file.
 */
package cz.taldatec.Application.WineCellar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.function.Consumer;

import javax.swing.JCheckBox;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import cz.taldatec.Application.WineCellar.Data.Settings;
import cz.taldatec.Application.WineCellar.GUI.DlgSettings;

/**
 * Settings from the Tools menu: OK keeps the changed values (an emptied field keeps the old one),
 * the export then writes to the kept file name, and "Zpět" keeps nothing.
 */
public class SettingsJobsTest
{
	private WineCellarFrame frame;
	/**
	 * A temporary file to export to, deleted in tearDown.
	 */
	private File file;

	@After
	public void tearDown() throws Exception
	{
		file.delete();
		SwingUtilities.invokeAndWait( () -> frame.dispose() );
	}

	@Test( timeout = 60000 )
	public void okKeepsTheSettingsAndTheExportUsesThem() throws Exception
	{
		frame = GuiTestSupport.start();
		file = File.createTempFile( "WineCellar_All", ".csv" );
		Settings settings = WineCellarMain.getGlobal().getSettings();
		String old = settings.getFileNameExportOld();
		openSettings( d -> {
			GuiTestSupport.<JTextField>get( d, "tfFileNameAll" ).setText( file.getPath() );
			// An emptied field must leave the old file name in place, not an empty one.
			GuiTestSupport.<JTextField>get( d, "tfFileNameOld" ).setText( "" );
			GuiTestSupport.<JCheckBox>get( d, "chbCreateListDrunken" ).setSelected( true );
			GuiTestSupport.click( d, "OK" );
		} );
		assertEquals( file.getPath(), settings.getFileNameExportAll() );
		assertEquals( old, settings.getFileNameExportOld() );
		assertTrue( settings.createListDrunken() );

		GuiTestSupport.bottle( "Sklep", 1, 1, "Ryzlink", 2015, 5 );
		// Export type 0 writes to the "all" file name set above; for one bottle the file is
		// expected to have 2 lines.
		assertTrue( WineCellarMain.getGlobal().getStorages().exportData( 0 ) );
		assertEquals( 2, Files.readAllLines( file.toPath(), Charset.defaultCharset() ).size() );

		// The changes made before "Zpět" must not reach Settings: the file name and the checkbox
		// stay as OK left them.
		openSettings( d -> {
			GuiTestSupport.<JTextField>get( d, "tfFileNameAll" ).setText( "jiny.csv" );
			GuiTestSupport.<JCheckBox>get( d, "chbCreateListDrunken" ).setSelected( false );
			GuiTestSupport.click( d, "Zpět" );
		} );
		assertEquals( file.getPath(), settings.getFileNameExportAll() );
		assertTrue( settings.createListDrunken() );
	}

	private void openSettings( Consumer<DlgSettings> answer ) throws Exception
	{
		// Must be queued before the action, because the modal dialog blocks until the handler
		// closes it.
		GuiTestSupport.whenShown( DlgSettings.class, answer );
		SwingUtilities.invokeAndWait( () -> frame.actionPerformed( new ActionEvent( frame._menuToolSettings, ActionEvent.ACTION_PERFORMED, "" ) ) );
	}
}
