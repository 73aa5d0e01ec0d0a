/*
 * Drives the billing frame's Tools and Help menus on the Swing event thread to check saving and
 * restoring the data file, reading data at start-up, and the About dialog. Each test starts a
 * frame, creates an empty temporary .sez file, fills the test data and issues one bill through
 * BillJobsTest.bill, so the bills table starts with one row. Dialog answers are registered before
 * the menu item is clicked, because the click runs inside invokeAndWait. tearDown deletes the
 * temporary file and then disposes the frame on the event thread.
 */
package CZ.taldatec.Application.Billing;

import static CZ.taldatec.Application.Billing.GuiTestSupport.*;
import static org.junit.Assert.*;

import CZ.taldatec.Application.Billing.GUI.AboutDlg;

import java.io.File;

import javax.swing.DefaultListModel;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Backup and restore of a .sez file from the Tools menu, the class filter of read, exit and start, About. */
public class SaveLoadTest
{
	private BillingFrame frame;
	private File file;

	@Before
	public void setUp() throws Exception
	{
		frame = start( "CZ [CZK]" );
		// The file is only a target for the chooser; the save in each test writes its contents.
		file = File.createTempFile( "billing", ".sez" );
		BillingTestData.fill();
		BillJobsTest.bill( frame );
	}

	@After
	public void tearDown() throws Exception
	{
		file.delete();
		SwingUtilities.invokeAndWait( () -> frame.dispose() );
	}

	/**
	 * Answers the next file chooser with the temporary file. It records in sezOnly[0] whether the
	 * chooser's filter accepts a .sez name and also rejects a .txt name. The one-element array
	 * lets the lambda report back to the test method.
	 */
	private void chooseFile( final boolean[] sezOnly )
	{
		whenShownWith( JFileChooser.class, c -> {
			sezOnly[0] = c.getFileFilter().accept( new File( "a.sez" ) ) && !c.getFileFilter().accept( new File( "a.txt" ) );
			c.setSelectedFile( file );
			c.approveSelection();
		} );
	}

	@Test( timeout = 60000 )
	public void backupAndRestoreFromToolsMenuRefusingForeignClasses() throws Exception
	{
		BillingMain.getGlobals().setVATRate_Basic( 23 );
		boolean[] sezOnly = { false };
		chooseFile( sezOnly );
		// The option pane that comes up during the save is closed with OK so the click can finish.
		whenShownWith( JOptionPane.class, p -> p.setValue( "OK" ) );
		SwingUtilities.invokeAndWait( () -> frame.menuItemToolsSaveData.doClick() );
		assertTrue( sezOnly[0] );

		// Emptying the bills and refreshing the lists means the single row seen after restoring
		// must come from the file.
		BillingMain.getGlobals().getBills().removeAll();
		SwingUtilities.invokeAndWait( () -> frame.updateLists() );
		chooseFile( sezOnly );
		// Restoring asks a question first, answered YES, and then shows a message, closed with OK;
		// the two answers are given in that order.
		whenShownWith( JOptionPane.class, p -> p.setValue( JOptionPane.YES_OPTION ), p -> p.setValue( "OK" ) );
		SwingUtilities.invokeAndWait( () -> frame.menuItemToolsLoadData.doClick() );
		BillingGlobals loaded = BillingMain.getGlobals();
		// The basic VAT rate was set to 23 before saving, so reading 23 here shows the globals
		// were replaced from the file.
		assertEquals( 23, loaded.getVATRate_Basic() );
		assertEquals( 121.0, loaded.getBills().getBill( 0 ).getPriceTotal(), 0.001 );
		assertEquals( 1, frame.getTabBills().getRowCount() );
		assertTrue( frame.getLabelHeader().getText().startsWith( "Dodavatel s.r.o." ) );

		// a class neither of the program nor of java.* stops the read, and the data stay
		loaded.getBills().add( new DefaultListModel<String>() );
		// assertSame, not assertEquals, checks that the failed read leaves the very same globals
		// object in use.
		BillingMain.save( file.getPath(), false );
		assertFalse( BillingMain.read( file.getPath() ) );
		assertSame( loaded, BillingMain.getGlobals() );
	}

	@Test( timeout = 60000 )
	public void restoringAFileWithoutDataKeepsTheDataInUse() throws Exception
	{
		// Plain text bytes instead of saved data, so the restore cannot read the file.
		java.nio.file.Files.write( file.toPath(), "no data".getBytes() );
		BillingGlobals before = BillingMain.getGlobals();
		chooseFile( new boolean[1] );
		// only the overwrite question: "Data byla načtena." would stay open and time the test out
		whenShownWith( JOptionPane.class, p -> p.setValue( JOptionPane.YES_OPTION ) );
		SwingUtilities.invokeAndWait( () -> frame.menuItemToolsLoadData.doClick() );
		// The failed restore keeps the same globals instance and the one bill in the table.
		assertSame( before, BillingMain.getGlobals() );
		assertEquals( 1, frame.getTabBills().getRowCount() );
	}

	@Test( timeout = 60000 )
	public void dataSavedAtExitAreReadAtNextStart() throws Exception
	{
		try
		{
			BillingMain.save(); // what fileExit does before System.exit
			SwingUtilities.invokeAndWait( () -> frame.dispose() );
			// A new frame started after the save shows the bill again. The finally block deletes
			// billing.sez from the working directory even when the assertion fails.
			frame = start( "CZ [CZK]" );
			assertEquals( 1, frame.getTabBills().getRowCount() );
		}
		finally
		{
			new File( "billing.sez" ).delete();
		}
	}

	@Test( timeout = 60000 )
	public void aboutOpensFromHelpMenu() throws Exception
	{
		// The handler stores the title in a one-element array and closes the dialog with OK, which
		// lets invokeAndWait return.
		final String[] title = new String[1];
		whenShown( AboutDlg.class, d -> {
			title[0] = d.getTitle();
			click( d, "OK" );
		} );
		SwingUtilities.invokeAndWait( () -> frame.menuItemHelpAbout.doClick() );
		assertEquals( "Fakturace 2015", title[0] );
	}
}
