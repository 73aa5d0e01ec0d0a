package cz.taldatec.Application.WineCellar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The program starts as its main starts it: with no saved data the trial runs, and the frame shows
 * its menus, the storage combo and the tables.
 */
public class WineCellarMainTest
{
	@Test( timeout = 60000 )
	public void startShowsFrameInTrial() throws Exception
	{
		final WineCellarFrame frame = GuiTestSupport.start();
		assertFalse( WineCellarMain.getGlobal().registered() );
		// The checks run on the event thread, and the frame is disposed there too, as the class
		// has no tearDown.
		SwingUtilities.invokeAndWait( () -> {
			// Five menus in the bar.
			assertEquals( 5, frame.getJMenuBar().getMenuCount() );
			assertTrue( frame.getTitle().contains( "demoverze, zbývá: " ) );
			assertEquals( 1, GuiTestSupport.find( frame.getContentPane(), JComboBox.class ).size() );
			assertEquals( 2, GuiTestSupport.find( frame.getContentPane(), JTable.class ).size() );
			frame.dispose();
		} );
	}
}
