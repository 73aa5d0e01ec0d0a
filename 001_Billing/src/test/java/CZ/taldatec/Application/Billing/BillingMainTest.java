package CZ.taldatec.Application.Billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import CZ.taldatec.Application.Billing.GUI.LanguageDlg;

import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The program starts as its main starts it: the language is chosen, the data are read or made
 * new, and the frame shows its menus in the chosen language.
 */
public class BillingMainTest
{
	@Test( timeout = 60000 )
	public void startShowsFrameWithCzechMenus() throws Exception
	{
		Thread start = new Thread( () -> BillingMain.main( new String[0] ) );
		start.start();
		final LanguageDlg language = GuiTestSupport.waitFor( LanguageDlg.class );
		SwingUtilities.invokeAndWait( () -> GuiTestSupport.click( language, "OK" ) );

		final BillingFrame frame = GuiTestSupport.waitFor( BillingFrame.class );
		start.join();
		assertNotNull( BillingMain.getGlobals() );
		SwingUtilities.invokeAndWait( () -> {
			JMenuBar bar = frame.getJMenuBar();
			assertEquals( 6, bar.getMenuCount() );
			assertEquals( "Faktury", bar.getMenu( 0 ).getText() );
			assertEquals( "Stvrzenky", bar.getMenu( 1 ).getText() );
			frame.dispose();
		} );
	}
}
