/*
 * Runs year closing from the Extra menu and checks both answers to its question. NO leaves
 * everything in place. YES writes a backup file named with the current year, clears invoices and
 * bills, refills the tables and restarts numbering. A second test puts a folder where the backup
 * file should go and checks that nothing is deleted. tearDown removes the backup file or folder
 * and then disposes the frame.
 */
package CZ.taldatec.Application.Billing;

import static CZ.taldatec.Application.Billing.GuiTestSupport.*;
import static org.junit.Assert.*;

import java.io.File;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Year closing from the Extra menu: backup, invoices and bills removed, tables refilled, numbers anew. */
public class YearClosingTest
{
	private BillingFrame frame;
	/**
	 * A relative name, so the backup is looked for in the working directory; the first test reads
	 * it back by this name.
	 */
	private final File backup = new File( "billing" + BillingMain.getYearString() + "closing.sez" );

	@Before
	public void setUp() throws Exception
	{
		frame = start( "CZ [CZK]" );
	}

	@After
	public void tearDown() throws Exception
	{
		backup.delete();
		SwingUtilities.invokeAndWait( () -> frame.dispose() );
	}

	@Test( timeout = 60000 )
	public void closingBacksUpAndClearsInvoicesAndBills() throws Exception
	{
		BillingTestData.fill();
		BillingGlobals globals = BillingMain.getGlobals();
		// One invoice for the first customer and two issued bills give the closing something to
		// remove.
		BillingTestData.invoice( globals.getCustomers().getCustomer( 0 ), 1, globals.getItems().getPosition( 0 ) );
		BillJobsTest.bill( frame );
		BillJobsTest.bill( frame );
		SwingUtilities.invokeAndWait( () -> {
			frame.getTabCustomers().setRowSelectionInterval( 0, 0 );
			frame.updateListInvoices();
		} );
		// Column 3 of the invoices table shows 1 for the selected customer before closing and null
		// after it.
		assertEquals( 1, frame.getTabInvoices().getValueAt( 0, 3 ) );

		// Answering NO cancels the closing: both bills stay and no backup file appears.
		whenShownWith( JOptionPane.class, p -> p.setValue( JOptionPane.NO_OPTION ) );
		SwingUtilities.invokeAndWait( () -> frame.menuItemExtraClosing.doClick() );
		assertEquals( 2, globals.getBills().size() );
		assertFalse( backup.exists() );

		// YES starts the closing, and OK closes the report that follows it.
		whenShownWith( JOptionPane.class, p -> p.setValue( JOptionPane.YES_OPTION ), p -> p.setValue( "OK" ) );
		SwingUtilities.invokeAndWait( () -> frame.menuItemExtraClosing.doClick() );
		assertEquals( 0, globals.getInvoices().size() );
		assertEquals( 2, frame.getTabCustomers().getRowCount() );
		assertEquals( 0, frame.getTabBills().getRowCount() );
		assertNull( frame.getTabInvoices().getValueAt( 0, 3 ) );
		// After closing, new bills and invoices start again at number 1.
		assertEquals( 1, globals.getBills().newBill().getNumber() );
		assertEquals( 1, globals.getInvoices().newInvoice( 1 ).getInvoiceNumber() );

		// Reading the backup restores the two bills and the one invoice that were cleared.
		assertTrue( BillingMain.read( backup.getName() ) );
		assertEquals( 2, BillingMain.getGlobals().getBills().size() );
		assertEquals( 1, BillingMain.getGlobals().getInvoices().size() );
	}

	@Test( timeout = 60000 )
	public void closingDeletesNothingWhenTheBackupCannotBeWritten() throws Exception
	{
		BillingTestData.fill();
		BillJobsTest.bill( frame );
		assertTrue( backup.mkdir() ); // a folder of the backup's name: the file cannot be written
		whenShownWith( JOptionPane.class, p -> p.setValue( JOptionPane.YES_OPTION ) ); // no report follows
		SwingUtilities.invokeAndWait( () -> frame.menuItemExtraClosing.doClick() );
		// Both the globals and the table still hold the one bill.
		assertEquals( 1, BillingMain.getGlobals().getBills().size() );
		assertEquals( 1, frame.getTabBills().getRowCount() );
	}
}
