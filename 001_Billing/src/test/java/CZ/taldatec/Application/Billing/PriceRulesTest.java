/*
 * Checks the pricing and numbering rules directly on the data classes, without dialogs. setUp
 * starts the program in Czech only to set up the globals and the language bundle, then disposes
 * the frame and fills the test data. Where a rule depends on the currency, the test switches the
 * bundle to "CZ [EUR]" part way through and checks the value again.
 */
package CZ.taldatec.Application.Billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import CZ.taldatec.Application.Billing.Data.Bill;
import CZ.taldatec.Application.Billing.Data.Customer;
import CZ.taldatec.Application.Billing.Data.CustomerList;
import CZ.taldatec.Application.Billing.Data.Invoice;
import CZ.taldatec.Application.Billing.Data.InvoiceList;
import CZ.taldatec.Application.Billing.Data.Item;
import CZ.taldatec.Application.Billing.Data.Position;
import CZ.taldatec.Application.Billing.Data.Vendor;

import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

/**
 * The rules the invoices rest on: rounding to cents and of totals to whole crowns ("CZ [CZK]"
 * only), the sums by VAT rate with a discount and transferred VAT, the invoice numbers and the
 * numbers of the lists.
 */
public class PriceRulesTest
{
	@Before
	public void setUp() throws Exception
	{
		final BillingFrame frame = GuiTestSupport.start( "CZ [CZK]" );
		SwingUtilities.invokeAndWait( frame::dispose );
		BillingTestData.fill();
	}

	@Test( timeout = 60000 )
	public void pricesRoundToCentsAndTotalsToWholeCrownsOnlyForCzk()
	{
		// correctPrice rounds to the nearest cent: 12.344 becomes 12.34 and 12.346 becomes 12.35.
		assertEquals( 12.34, BillingGlobals.correctPrice( 12.344 ), 0 );
		assertEquals( 12.35, BillingGlobals.correctPrice( 12.346 ), 0 );
		// Under the CZK bundle, totals go to whole crowns: 12.49 rounds down to 12.
		assertEquals( 12, BillingGlobals.correctPriceTotal( 12.49 ), 0 );
		assertEquals( 13, BillingGlobals.correctPriceTotal( 12.496 ), 0 ); // 12.50 in cents
		// Negative totals round to the nearest crown too: -12.3 becomes -12.
		assertEquals( -12, BillingGlobals.correctPriceTotal( -12.3 ), 0 );
		BillingMain.getGlobals().setBundle( "CZ [EUR]" );
		// Under EUR, the total is only rounded to cents.
		assertEquals( 12.49, BillingGlobals.correctPriceTotal( 12.494 ), 0 );
	}

	@Test( timeout = 60000 )
	public void invoiceSumsByVatRateWithDiscountAndTransferredVat()
	{
		// Each item is billed twice: Práce at 100 and 21 % allows transferred VAT, Kniha at 45
		// after the discount and 15 %, and Poštovné at 30 and 0 %.
		Item basic = BillingTestData.item( "Práce", 100, 21 );
		basic.setVATTransmitAllowed( true );
		Item low = BillingTestData.item( "Kniha", 50, 15 );
		low.setInterest( 10 ); // a discount of 10 %: 45 a piece
		Item zero = BillingTestData.item( "Poštovné", 30, 0 );
		Invoice inv = BillingTestData.invoice( BillingMain.getGlobals().getCustomers().getCustomer( 0 ), 2, basic, low, zero );

		// 45 × 1.15 = 51.75 per piece with VAT.
		assertEquals( 51.75, inv.getItems().get( 1 ).getPricePerPieceVat( false ), 1e-9 );
		// The net sum is 2 × (100 + 45 + 30) = 350, and the VAT is 42 + 13.5 = 55.5.
		assertEquals( 350, inv.getPriceTotalNet(), 1e-9 );
		assertEquals( 55.5, inv.getVatTotal(), 1e-9 );
		assertEquals( 242, inv.getBasicPriceTotal(), 1e-9 );
		// The basic rate gives 200 net plus 42 VAT, 242 in all.
		assertEquals( 42, inv.getBasicVatTotal(), 1e-9 );
		assertEquals( 90, inv.getLowPriceTotalNet(), 1e-9 );
		// Under CZK, the rate totals and the grand total are rounded to whole crowns, while the
		// net and VAT sums keep their cents.
		assertEquals( 104, inv.getLowPriceTotal(), 1e-9 ); // 103.50
		assertEquals( 60, inv.getZeroPriceTotal(), 1e-9 );
		assertEquals( 406, inv.getPriceTotal(), 1e-9 ); // 405.50

		inv.setTransmitVAT( true ); // drops the VAT of the items that allow it
		// Only the basic-rate line allows the transfer, so its 42 goes and the low-rate 13.5
		// stays: 350 + 13.5 = 363.5.
		assertEquals( 13.5, inv.getVatTotal(), 1e-9 );
		assertEquals( 364, inv.getPriceTotal(), 1e-9 ); // 363.50
		BillingMain.getGlobals().setBundle( "CZ [EUR]" );
		assertEquals( 363.5, inv.getPriceTotal(), 1e-9 );
	}

	@Test( timeout = 60000 )
	public void invoicesAreNumberedOnFromTheLastAndFormattedByTheVendorSettings()
	{
		InvoiceList invoices = BillingMain.getGlobals().getInvoices();
		// Numbers 1 and 2 are handed out, and removing the last leaves 1. The next new invoice
		// gets 2 again, so numbering continues from the last remaining invoice.
		invoices.newInvoice( 1 );
		invoices.newInvoice( 1 );
		invoices.removeLastInvoice();
		Invoice inv = invoices.newInvoice( 1 );
		assertEquals( 2, inv.getInvoiceNumber() );
		assertEquals( inv, invoices.getInvoiceFromNumber( 2 ) );

		inv.setDateIssue( "5. 3. 2024" );
		Vendor v = BillingMain.getGlobals().getVendor();
		v.setInvoiceNumberOffset( 100 );
		// The year comes from the issue date, and the number is the offset plus the invoice
		// number, 100 + 2 = 102, padded to four digits. The variable symbol joins the parts
		// without the separator.
		assertEquals( "2024 / 0102", inv.invoiceNumberFormatted() );
		assertEquals( "20240102", inv.invoiceVariableSymbol() );
		v.setInvoiceFormat( 1 );
		v.setInvoiceCode( 7 );
		// Format 1 puts the two-digit year and the code padded to four digits, 24 and 0007, before
		// the number.
		assertEquals( "240007 / 0102", inv.invoiceNumberFormatted() );
		assertEquals( "2400070102", inv.invoiceVariableSymbol() );
	}

	@Test( timeout = 60000 )
	public void actualNumberPicksThatEntryOfEachList()
	{
		BillingGlobals g = BillingMain.getGlobals(); // two customers and two items
		g.getInvoices().newInvoice( 1 );
		Invoice invoice = g.getInvoices().newInvoice( 1 );
		g.getBills().newBill();
		Bill bill = g.getBills().newBill();
		g.getPositions().newPosition();
		Position position = g.getPositions().newPosition();
		// setActualNumber looks up an entry by its number, so number 2 is the second entry of each
		// list, and every call must report success.
		assertTrue( g.getCustomers().setActualNumber( 2 ) && g.getItems().setActualNumber( 2 ) && g.getInvoices().setActualNumber( 2 )
				&& g.getBills().setActualNumber( 2 ) && g.getPositions().setActualNumber( 2 ) );
		assertSame( g.getCustomers().getCustomer( 1 ), g.getCustomers().getActual() );
		assertSame( g.getItems().getPosition( 1 ), g.getItems().getActualPosition() );
		assertSame( invoice, g.getInvoices().getActualInvoice() );
		assertSame( bill, g.getBills().getActualBill() );
		assertSame( position, g.getPositions().getActualPosition() );
	}

	@Test( timeout = 60000 )
	public void lastCustomerIsRemovedAfterAMiddleOne()
	{
		CustomerList customers = BillingMain.getGlobals().getCustomers();
		Customer alfa = customers.getCustomer( 0 );
		BillingTestData.customer( "Gama" );
		// removeLastCustomer then removes Gama, the end of the list, leaving only Alfa.
		customers.removeCustomer( 1 ); // Beta, at index 1
		customers.removeLastCustomer();
		assertEquals( 1, customers.size() );
		assertSame( alfa, customers.getCustomer( 0 ) );
	}
}
