/*
 * Drives the Info menu and the trial through the real frame, started with GuiTestSupport.start as
 * the program starts it. Each dialog handler is queued with whenShown before the menu action is
 * fired, because the action opens a modal dialog that only the handler can close; run fires that
 * action on the event thread. The restart helper saves the data and starts a new frame, so a start
 * reads the install date back from WineCellar.sez. tearDown deletes that file so the next test
 * starts without saved data.
 */
package cz.taldatec.Application.WineCellar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.ActionEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import cz.taldatec.Application.WineCellar.GUI.DlgAbout;
import cz.taldatec.Application.WineCellar.GUI.DlgRegistration;

/**
 * The Info menu and the trial: a wrong key is refused and nothing is unlocked, the days left come
 * from the saved install date and the title names them in Czech, About shows the version.
 */
public class RegistrationTest
{
	/**
	 * Held as long so that multiples stay exact: 40 * DAY is 3,456,000,000 ms, past the int range.
	 */
	private static final long DAY = 24L * 60 * 60 * 1000;
	private WineCellarFrame frame;

	@After
	public void tearDown() throws Exception
	{
		// The tests save the data, so the file is removed here, before the frame is disposed.
		new File( "WineCellar.sez" ).delete();
		SwingUtilities.invokeAndWait( () -> frame.dispose() );
	}

	@Test( timeout = 60000 )
	public void wrongKeyIsRefused() throws Exception
	{
		frame = GuiTestSupport.start();
		final String title = frame.getTitle();
		final List<Object> seen = new ArrayList<Object>();
		// Inside the registration dialog, the JOptionPane handler is queued before OK is clicked,
		// so the refusal message is caught and closed. seen then gets the message, followed by
		// whether the dialog is still open after the refusal.
		GuiTestSupport.whenShown( DlgRegistration.class, d -> {
			GuiTestSupport.<JTextField>get( d, "tfRegister" ).setText( "ABCDEF-123456" );
			GuiTestSupport.whenShownWith( JOptionPane.class, p -> {
				seen.add( p.getMessage() );
				GuiTestSupport.click( p, "OK" );
			} );
			GuiTestSupport.click( d, "OK" );
			seen.add( d.isShowing() );
			// Storno closes the dialog, which lets the invokeAndWait in run return.
			GuiTestSupport.click( d, "Storno" );
		} );
		run( frame._menuHelpRegister );
		assertEquals( "[Zadaný klíč není platný, true]", seen.toString() );
		assertFalse( WineCellarMain.getGlobal().registered() );
		// A refused key leaves the title and the disabled print item as they were.
		assertEquals( title, frame.getTitle() );
		assertFalse( frame._menuToolPrint.isEnabled() );
	}

	@Test( timeout = 60000 )
	public void trialDaysComeFromTheInstallDate() throws Exception
	{
		frame = GuiTestSupport.start();
		WineCellarMain.save();
		// One hour past ten whole days; the test expects this to give 19 days left, not 20.
		restartInstalledBefore( 10 * DAY + DAY / 24 );
		assertEquals( 19, WineCellarMain.getGlobal().getRestOfDays() );
		assertTrue( frame.getTitle().endsWith( "zbývá: 19 dnů" ) );
		assertTrue( frame._menuRegalNew.isEnabled() );
		// Czech plural forms follow the count: "den" for 1, "dny" for 3 and 22, "dnů" for 5 and
		// 12.
		for( String days : new String[] { "1 den", "3 dny", "5 dnů", "12 dnů", "22 dny" } )
		{
			// The number in front of each expected ending is set as the days left, and
			// setRegistrationTitle builds the title again from it.
			WineCellarMain.getGlobal().setRestOfDays( Long.parseLong( days.split( " " )[ 0 ] ) );
			frame.setRegistrationTitle();
			assertTrue( frame.getTitle(), frame.getTitle().endsWith( "zbývá: " + days ) );
		}

		// Forty days back must give 0 days left, the expired title and a disabled "new storage"
		// item.
		restartInstalledBefore( 40 * DAY );
		assertEquals( 0, WineCellarMain.getGlobal().getRestOfDays() );
		assertTrue( frame.getTitle().endsWith( "již uplynula doba pro registraci" ) );
		assertFalse( frame._menuRegalNew.isEnabled() );
	}

	@Test( timeout = 60000 )
	public void aboutShowsTheVersion() throws Exception
	{
		frame = GuiTestSupport.start();
		final List<String> seen = new ArrayList<String>();
		GuiTestSupport.whenShown( DlgAbout.class, d -> {
			for( JLabel l : GuiTestSupport.find( d, JLabel.class ) )
				seen.add( l.getText() );
			GuiTestSupport.click( d, "OK" );
		} );
		run( frame._menuHelpAbout );
		assertTrue( seen.toString(), seen.contains( "Verze: 2.4.0" ) );
	}

	/** Saves the data with the install date moved back, and starts the program again. */
	private void restartInstalledBefore( long millis ) throws Exception
	{
		// The date is only read back on a start, so it is saved before the frame is replaced.
		WineCellarMain.getGlobal().setInstDate( new Date( System.currentTimeMillis() - millis ) );
		WineCellarMain.save();
		SwingUtilities.invokeAndWait( () -> frame.dispose() );
		frame = GuiTestSupport.start();
	}

	private void run( Object menuItem ) throws Exception
	{
		// The menu item is the event's source, and actionPerformed picks the action by that
		// source; invokeAndWait returns once any modal dialog it opened is closed.
		SwingUtilities.invokeAndWait( () -> frame.actionPerformed( new ActionEvent( menuItem, ActionEvent.ACTION_PERFORMED, "" ) ) );
	}
}
