package CZ.taldatec.Application.Billing;

import static org.junit.Assert.assertEquals;

import CZ.taldatec.Application.Billing.GUI.LanguageDlg;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The language chosen at start: each of the six offered languages loads its own texts file (every
 * file has the keys of the Czech one), the frame speaks it with the prices in its currency, and an
 * unknown language falls back to Czech.
 */
public class LanguageJobsTest
{
	/**
	 * Each row holds the entry offered at start, the suffix of its texts file, the first menu's
	 * title, and the header of the bills table's third column. Rows follow the order of the
	 * dialog's list.
	 */
	private static final String[][] LANGUAGES = {
		{ "CZ [CZK]", "cs_CZ", "Faktury", "Celkem Kč" }, { "SK [EUR]", "sk_SK", "Faktúry", "Spolu €" },
		{ "DE [EUR]", "de_DE", "Rechnungen", "Gesamt €" }, { "EN [CZK]", "en_CZ", "Invoices", "Total CZK" },
		{ "EN [EUR]", "en_CZ_EUR", "Invoices", "Total €" }, { "CZ [EUR]", "cs_CZ_EUR", "Faktury", "Celkem €" } };

	@Test( timeout = 120000 )
	public void eachOfferedLanguageShowsTheFrameInItsTextsAndCurrency() throws Exception
	{
		LanguageDlg dlg = new LanguageDlg( null, true );
		JComboBox<?> offered = GuiTestSupport.find( dlg, JComboBox.class ).get( 0 );
		// Only the list of offered entries is needed, so the dialog is closed before it is ever
		// shown.
		dlg.dispose();
		assertEquals( LANGUAGES.length, offered.getItemCount() );
		Properties czech = load( "cs_CZ" );
		for( int i = 0; i < LANGUAGES.length; i++ )
		{
			final String[] lang = LANGUAGES[ i ];
			assertEquals( lang[ 0 ], offered.getItemAt( i ) );
			// The suffix is the assertion message, so a failure names the file whose keys differ
			// from the Czech ones.
			assertEquals( lang[ 1 ], czech.keySet(), load( lang[ 1 ] ).keySet() );
			final BillingFrame frame = GuiTestSupport.start( lang[ 0 ] );
			SwingUtilities.invokeAndWait( () -> {
				assertEquals( lang[ 0 ], lang[ 2 ], frame.getJMenuBar().getMenu( 0 ).getText() );
				assertEquals( lang[ 0 ], lang[ 3 ], frame.getTabBills().getColumnName( 2 ) );
				frame.dispose();
			} );
		}
		// "XX" is none of the offered entries, so the Czech texts must be loaded.
		BillingMain.getGlobals().setBundle( "XX" );
		assertEquals( "Faktury", BillingMain.getGlobals().getBundle().getString( "BIL0009" ) );
	}

	private static Properties load( String suffix ) throws Exception
	{
		Properties p = new Properties();
		p.load( new InputStreamReader( new FileInputStream( "Billing_" + suffix + ".properties" ), StandardCharsets.UTF_8 ) );
		return p;
	}
}
