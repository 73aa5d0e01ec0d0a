/*
 * Drives the customer dialogs through the running program's Tools menu, then checks the stored
 * customers, the frame's customer table and a rendered invoice page. Each test starts the program
 * with a language choice and registers helper threads that answer each dialog on the event thread
 * once it shows. It then clicks a menu item inside invokeAndWait. Because the dialogs are modal,
 * that call returns only after they close, so the asserts see the final data. The frame field is
 * shared with tearDown, which disposes whatever frame the test started.
 */
package CZ.taldatec.Application.Billing;

import static CZ.taldatec.Application.Billing.BillingTestData.page;
import static CZ.taldatec.Application.Billing.BillingTestData.same;
import static CZ.taldatec.Application.Billing.GuiTestSupport.click;
import static CZ.taldatec.Application.Billing.GuiTestSupport.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import CZ.taldatec.Application.Billing.Data.Customer;
import CZ.taldatec.Application.Billing.Data.CustomerList;
import CZ.taldatec.Application.Billing.Data.Invoice;
import CZ.taldatec.Application.Billing.GUI.ActualCustomerDlg;
import CZ.taldatec.Application.Billing.GUI.CustomerDlg;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/**
 * Customers from the Tools menu: a new one (refused with an invalid discount, saved, listed; Storno
 * drops it) and the edit of a chosen one, whose BLZ the German invoice prints.
 */
public class CustomerJobsTest
{
	private BillingFrame frame;

	@After
	public void tearDown() throws Exception
	{
		SwingUtilities.invokeAndWait( frame::dispose );
	}

	@Test( timeout = 60000 )
	public void newCustomerIsRefusedWithInvalidDiscountThenSavedAndListed() throws Exception
	{
		frame = GuiTestSupport.start( "CZ [CZK]" );
		final CustomerList customers = BillingMain.getGlobals().getCustomers();
		final List<Object> refused = new ArrayList<Object>();
		// Registered before the dialog opens: if the refused OK raises a modal message pane, this
		// closes it, so the click inside the dialog's handler can return to the next step.
		GuiTestSupport.whenShownWith( JOptionPane.class, p -> click( p, "OK" ) );
		GuiTestSupport.whenShown( CustomerDlg.class, d -> {
			text( d, "tfName" ).setText( "Gama" );
			text( d, "tfICO" ).setText( "11223344" );
			text( d, "tfPSC" ).setText( "123 45678" );
			text( d, "tfInterest" ).setText( "1,5" );
			click( d, "OK" );
			// Recorded right after the refused OK: the dialog is still showing and no customer
			// exists at index 0 yet, which gives "true null".
			refused.add( d.isShowing() + " " + customers.getCustomer( 0 ).getName() );
			text( d, "tfInterest" ).setText( "1.5" );
			click( d, "OK" );
		} );
		SwingUtilities.invokeAndWait( frame.menuItemToolsCustomerNew::doClick );
		assertEquals( "[true null]", refused.toString() );
		Customer c = customers.getCustomer( 0 );
		// The zip typed as "123 45678" is stored as "123 45", and the fields left blank come out
		// as country CZ and 2 payment days.
		assertEquals( "Gama 1.5 123 45 CZ 2", c.getName() + " " + c.getInterest() + " " + c.getZipCode() + " "
				+ c.getCountry() + " " + c.getPaymentDays() );
		JTable table = frame.getTabCustomers();
		assertEquals( 1, table.getRowCount() );
		assertEquals( "1 Gama 11223344", table.getValueAt( 0, 0 ) + " " + table.getValueAt( 0, 1 ) + " " + table.getValueAt( 0, 2 ) );

		GuiTestSupport.whenShown( CustomerDlg.class, d -> click( d, "Storno" ) );
		SwingUtilities.invokeAndWait( frame.menuItemToolsCustomerNew::doClick );
		// Storno adds nothing, and the next number handed out is still 2, so the cancelled dialog
		// used up no number.
		assertEquals( 1, customers.size() );
		assertEquals( 2, customers.newCustomer().getNumber() );
	}

	@Test( timeout = 60000 )
	public void chosenCustomerIsEditedAndTheGermanInvoicePrintsItsBlz() throws Exception
	{
		frame = GuiTestSupport.start( "DE [EUR]" );
		BillingTestData.fill();
		final Customer beta = BillingMain.getGlobals().getCustomers().getCustomer( 1 );
		beta.setBLZ( "10020030" );
		Invoice inv = BillingTestData.invoice( beta, 1, BillingMain.getGlobals().getItems().getPosition( 0 ) );
		// The page is rendered before the edit, so a changed page afterwards shows that the German
		// layout draws the BLZ.
		BufferedImage before = page( inv, 0 );
		final List<Object> shown = new ArrayList<Object>();
		GuiTestSupport.whenShown( ActualCustomerDlg.class, d -> {
			// Index 0 of the combo is the blank entry, so index 2 picks the second customer, Beta,
			// as the first assertion confirms.
			field( d, "cbNames", JComboBox.class ).setSelectedIndex( 2 );
			click( d, "OK" );
		} );
		GuiTestSupport.whenShown( CustomerDlg.class, d -> {
			shown.addAll( Arrays.asList( text( d, "tfName" ).getText(), text( d, "tfBLZ" ).isVisible(), text( d, "tfBLZ" ).getText() ) );
			text( d, "tfBLZ" ).setText( "50010517" );
			click( d, "OK" );
		} );
		SwingUtilities.invokeAndWait( frame.menuItemToolsCustomerEdit::doClick );
		assertEquals( "[Beta, true, 10020030]", shown.toString() );
		assertEquals( "50010517", beta.getBLZ() );
		assertFalse( same( before, page( inv, 0 ) ) );
		BillingMain.getGlobals().setBundle( "CZ [CZK]" ); // prints no BLZ
		// Under the Czech bundle, clearing the BLZ must leave the page unchanged, which shows this
		// layout does not draw it.
		before = page( inv, 0 );
		beta.setBLZ( "" );
		assertTrue( same( before, page( inv, 0 ) ) );
	}

	/**
	 * Fetches a named text field of the customer dialog through the reflective field helper.
	 */
	private static JTextField text( CustomerDlg d, String name )
	{
		return field( d, name, JTextField.class );
	}
}
