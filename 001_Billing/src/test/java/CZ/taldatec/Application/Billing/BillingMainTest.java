package CZ.taldatec.Application.Billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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
		final BillingFrame frame = GuiTestSupport.start( "CZ [CZK]" );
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
