/*
 * Checks vendor handling through the billing frame's menus: the vendor dialog's address rule and
 * the header and VAT rate it sets, the monthly sales overview, and the change of VAT rates on
 * price-list items. Each test starts a fresh frame with the CZ [CZK] setting and disposes it on
 * the event thread afterwards. Dialogs are driven by handlers registered before the menu item is
 * clicked, and values seen inside a handler are passed out through one-element arrays.
 */
package CZ.taldatec.Application.Billing;

import static CZ.taldatec.Application.Billing.GuiTestSupport.*;
import static org.junit.Assert.*;

import CZ.taldatec.Application.Billing.Data.Bill;
import CZ.taldatec.Application.Billing.Data.Invoice;
import CZ.taldatec.Application.Billing.Data.Item;
import CZ.taldatec.Application.Billing.GUI.ChangeVATDlg;
import CZ.taldatec.Application.Billing.GUI.InvoiceListDlg;
import CZ.taldatec.Application.Billing.GUI.ItemCtrl;
import CZ.taldatec.Application.Billing.GUI.ItemDlg;
import CZ.taldatec.Application.Billing.GUI.VendorDlg;

import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Vendor data and the frame's header, the sales overview, the change of VAT rates. */
public class VendorJobsTest
{
	private BillingFrame frame;

	@Before
	public void setUp() throws Exception
	{
		frame = start( "CZ [CZK]" );
	}

	@After
	public void tearDown() throws Exception
	{
		SwingUtilities.invokeAndWait( () -> frame.dispose() );
	}

	/**
	 * Sets the text of the JTextField that field returns for the given name in the vendor dialog.
	 */
	private static void set( VendorDlg d, String name, String text )
	{
		field( d, name, JTextField.class ).setText( text );
	}

	@Test( timeout = 60000 )
	public void vendorDialogNeedsAddressThenFillsHeaderAndRates() throws Exception
	{
		// Before any vendor data are entered, the header shows the text that BillJobsTest.text
		// returns for BIL0052.
		assertEquals( BillJobsTest.text( "BIL0052" ), frame.getLabelHeader().getText() );
		final boolean[] refused = { false };
		whenShown( VendorDlg.class, d -> {
			set( d, "tfICO", "12345678" );
			set( d, "tfName", "Vinotéka Novák" );
			// The refusal message is answered with OK, so the dialog is still showing when
			// refused[0] is read after the first click.
			whenShownWith( JOptionPane.class, p -> p.setValue( "OK" ) );
			click( d, "OK" ); // no address: a message, and the dialog stays
			refused[0] = d.isShowing();
			set( d, "tfAdr1", "Dlouhá 1" );
			set( d, "tfAdr2", "Brno" );
			field( d, "chbUsingVAT", JCheckBox.class ).setSelected( true );
			set( d, "tfVATRateBasic", "23" );
			click( d, "OK" );
		} );
		// The vendor dialog opens from the Tools sale-edit item. Its handler runs the whole entry:
		// first the refused attempt, then the accepted one.
		SwingUtilities.invokeAndWait( () -> frame.menuItemToolsSaleEdit.doClick() );
		assertTrue( refused[0] );
		assertTrue( frame.getLabelHeader().getText().startsWith( "Vinotéka Novák, Dlouhá 1, Brno" ) );
		assertEquals( 23, BillingMain.getGlobals().getVATRate_Basic() );
	}

	@Test( timeout = 60000 )
	public void saleOverviewShowsThisYearsInvoiceAndBillTotalsPerMonth() throws Exception
	{
		// Worked example: an item of 2 pieces at 100 gives 200 per document. The March invoice of
		// this year adds 200 to row 3. The March invoice of last year is left out. Today's bill
		// carries the item twice, so 400 goes to the current month.
		String year = BillingMain.getYearString();
		Item item = new Item( 1 );
		item.setPricePerPiece( 100 );
		item.setAmount( 2 );
		Invoice march = BillingMain.getGlobals().getInvoices().newInvoice( 1 );
		march.setDateIssue( "15.3." + year );
		march.setNextItem( item );
		Invoice lastYear = BillingMain.getGlobals().getInvoices().newInvoice( 1 );
		lastYear.setDateIssue( "15.3." + ( Integer.parseInt( year ) - 1 ) );
		lastYear.setNextItem( item );
		Bill bill = BillingMain.getGlobals().getBills().newBill(); // issued today
		bill.setNextItem( item );
		bill.setNextItem( item );
		int today = new GregorianCalendar().get( Calendar.MONTH ) + 1;

		final TableModel[] shown = new TableModel[1];
		whenShown( InvoiceListDlg.class, d -> {
			// The first table found in the dialog holds the overview; its model stays readable
			// after the dialog is closed.
			shown[0] = find( d, JTable.class ).get( 0 ).getModel();
			click( d, "OK" );
		} );
		SwingUtilities.invokeAndWait( () -> frame.menuItemExtraSale.doClick() );
		assertEquals( 13, shown[0].getRowCount() );
		for( int m = 1; m <= 13; m++ ) // twelve months, then the year
		{
			// Row 13 is the year total, so it expects 200 for invoices, 400 for bills and 600 in
			// all. If today is in March, row 3 shows 200 and 400, giving 600. Amounts are written
			// with a decimal comma and two decimal places.
			int inv = m == 3 || m == 13 ? 200 : 0, bil = m == today || m == 13 ? 400 : 0;
			assertEquals( ( m < 13 ? m + " / " : "Celkem " ) + year, shown[0].getValueAt( m - 1, 0 ) );
			assertEquals( inv + ",00", shown[0].getValueAt( m - 1, 1 ) );
			assertEquals( bil + ",00", shown[0].getValueAt( m - 1, 2 ) );
			assertEquals( ( inv + bil ) + ",00", shown[0].getValueAt( m - 1, 3 ) );
		}
	}

	@Test( timeout = 60000 )
	public void changedVatRatesGoToPriceListAndNewItems() throws Exception
	{
		BillingTestData.fill(); // Vrut at 21 %, Hřebík at 15 %
		// Positions 0 and 1 of the price list are the basic-rate item and the low-rate item from
		// the test data.
		Item basic = BillingMain.getGlobals().getItems().getPosition( 0 );
		Item low = BillingMain.getGlobals().getItems().getPosition( 1 );
		BillingMain.getGlobals().setVATRate_Basic( 23 ); // the new rate, as the vendor dialog sets it

		final String[] target = new String[1];
		// The target basic rate is read before any edit, to check that the dialog prefills it from
		// the globals (23).
		whenShown( ChangeVATDlg.class, d -> {
			target[0] = d.tfToVATHigh.getText();
			// Only items at 21 % move to the new basic rate; the low-rate item keeps its 15 %.
			d.tfFromVATHigh.setText( "21" );
			d.tfFromVATLow.setText( "" ); // empty: low rates stay
			d.butOK.doClick();
		} );
		SwingUtilities.invokeAndWait( () -> frame.menuItemToolsChangeVAT.doClick() );
		assertEquals( "23", target[0] );
		assertEquals( 23.0, basic.getVatPercent(), 0 );
		assertEquals( 15.0, low.getVatPercent(), 0 );

		// an item of a new bill or invoice is a copy of the price-list item confirmed in ItemCtrl
		final Item copy = basic.copy();
		// The copy is taken after the rate change, and the item dialog that ItemCtrl opens is
		// confirmed without edits.
		whenShown( ItemDlg.class, d -> click( d, "OK" ) );
		SwingUtilities.invokeAndWait( () -> new ItemCtrl( frame, copy, false, true ) );
		assertEquals( 23.0, copy.getVatPercent(), 0 );
		// 99.90 × 1.23 is 122.877, so the 0.001 tolerance holds only if the total comes back
		// rounded to two places.
		assertEquals( 122.88, copy.getPriceTotal( false ), 0.001 ); // 99,90 Kč + 23 %
	}
}
