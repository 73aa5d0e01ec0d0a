/*
 * Tests the invoice menu of a frame subclass that records print requests instead of printing,
 * against data filled into the program's globals. setUp starts the program in Czech, fills the
 * test data and adds one invoice for Alfa. It then swaps the started frame for a RecordingFrame,
 * so every menu click acts on that frame. Each test queues answers for the modal dialogs with
 * whenShown and whenShownWith, and clicks menu items inside invokeAndWait. It then checks the
 * invoice list, the frame's tables and the recorded print calls, and rendered pages show that the
 * printables draw their sums.
 */
package CZ.taldatec.Application.Billing;

import static CZ.taldatec.Application.Billing.BillingTestData.drawn;
import static CZ.taldatec.Application.Billing.BillingTestData.page;
import static CZ.taldatec.Application.Billing.BillingTestData.same;
import static CZ.taldatec.Application.Billing.GuiTestSupport.click;
import static CZ.taldatec.Application.Billing.GuiTestSupport.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import CZ.taldatec.Application.Billing.Data.Customer;
import CZ.taldatec.Application.Billing.Data.Delivery;
import CZ.taldatec.Application.Billing.Data.Invoice;
import CZ.taldatec.Application.Billing.Data.InvoiceList;
import CZ.taldatec.Application.Billing.Data.Reciept;
import CZ.taldatec.Application.Billing.GUI.ActualCustomerDlg;
import CZ.taldatec.Application.Billing.GUI.ActualInvoiceDlg;
import CZ.taldatec.Application.Billing.GUI.CustomerDlg;
import CZ.taldatec.Application.Billing.GUI.InvoiceDlg;
import CZ.taldatec.Application.Billing.GUI.InvoiceListDlg;
import CZ.taldatec.Application.Billing.GUI.ItemDlg;
import CZ.taldatec.Application.Billing.GUI.SelectItemDlg;

import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.awt.print.Printable;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Invoices from the Invoices menu of the frame, which here records what it would send to the
 * printer: new (for the customer chosen in the table), print with delivery note and receipt, edit,
 * delete, overview, and the invoice table following the chosen customer.
 */
public class InvoiceJobsTest
{
	/** The program's frame; printing only records what would go to the printer dialog. */
	static class RecordingFrame extends BillingFrame
	{
		/**
		 * Print requests in call order, each as "kind number"; the asserts read these in place of
		 * printer output.
		 */
		final List<String> printed = new ArrayList<String>();
		@Override public void printInvoice( Invoice i ) { printed.add( "invoice " + i.getInvoiceNumber() ); }
		@Override public void printDelivery( Invoice i ) { printed.add( "delivery " + i.getInvoiceNumber() ); }
		@Override public void printReciept( Invoice i ) { printed.add( "receipt " + i.getInvoiceNumber() ); }
	}

	private RecordingFrame frame;
	private InvoiceList invoices;
	private Customer alfa, beta;

	@Before
	public void setUp() throws Exception
	{
		// The started frame only serves to run the program's start-up with the language choice; it
		// is disposed once the recording frame is shown.
		final BillingFrame started = GuiTestSupport.start( "CZ [CZK]" );
		BillingTestData.fill();
		invoices = BillingMain.getGlobals().getInvoices();
		alfa = BillingMain.getGlobals().getCustomers().getCustomer( 0 );
		beta = BillingMain.getGlobals().getCustomers().getCustomer( 1 );
		// Invoice 1 for Alfa, with one piece of item 1; its only line allows transferring the VAT,
		// which the edit tests rely on.
		BillingTestData.invoice( alfa, 1, BillingMain.getGlobals().getItems().getPosition( 1 ) )
				.getItems().get( 0 ).setVATTransmitAllowed( true ); // Hřebík, 50 at 15 %
		SwingUtilities.invokeAndWait( () -> {
			started.dispose();
			// Built on the event thread, and only after the data are filled.
			frame = new RecordingFrame();
			frame.pack();
			frame.setVisible( true );
		} );
	}

	@After
	public void tearDown() throws Exception
	{
		SwingUtilities.invokeAndWait( frame::dispose );
	}

	@Test( timeout = 60000 )
	public void newInvoiceForChosenCustomerIsSavedPrintedAndFollowsTheCustomerTable() throws Exception
	{
		final List<Object> seen = new ArrayList<Object>();
		// Registered first because the invoice dialog's Next button opens the item choice and then
		// the amount dialog.
		GuiTestSupport.whenShown( SelectItemDlg.class, d -> {
			field( d, "tabPositions", JTable.class ).setRowSelectionInterval( 1, 1 ); // sorted: Hřebík, Vrut
			click( d, "OK" );
		} );
		GuiTestSupport.whenShown( ItemDlg.class, d -> {
			field( d, "tfPocet", JTextField.class ).setText( "3" );
			click( d, "OK" );
		} );
		GuiTestSupport.whenShown( InvoiceDlg.class, d -> {
			// Next runs the two dialogs answered above. Their modality makes doClick return only
			// after both close, so the total read next already includes 3 Vrut.
			field( d, "butNext", AbstractButton.class ).doClick();
			seen.add( field( d, "tfTotalPrice", JTextField.class ).getText() );
			// Unchecking this box makes the saved invoice return false from printReceipt, so only
			// the invoice itself is recorded as printed.
			field( d, "chPrijmDoklad", AbstractButton.class ).setSelected( false );
			field( d, "butOK", AbstractButton.class ).doClick();
		} );
		SwingUtilities.invokeAndWait( () -> {
			// Choosing Beta first makes it the customer of the new invoice and lets its still
			// empty invoice table be counted as 0.
			clickRow( frame.getTabCustomers(), 1 );
			seen.add( frame.getTabInvoices().getRowCount() );
			frame.menuItemInvoicesNew.doClick();
		} );
		// Index 1 is the new invoice, after the one setUp made for Alfa; it got number 2.
		Invoice inv = invoices.getInvoice( 1 );
		assertEquals( beta, inv.getCustomer() );
		assertEquals( "Vrut 3.0", inv.getItems().get( 0 ).getText() + " " + inv.getItems().get( 0 ).getAmount() );
		assertEquals( 363, inv.getPriceTotal(), 0 ); // 3 x 99.90 + 21 % = 362.64, whole crowns
		assertEquals( "[0, 363.0]", seen.toString() );
		assertFalse( inv.printReceipt() );
		assertEquals( "[invoice 2]", frame.printed.toString() );

		SwingUtilities.invokeAndWait( () -> {
			for( int row : new int[] { 0, 1 } )
			{
				clickRow( frame.getTabCustomers(), row );
				JTable t = frame.getTabInvoices();
				// Column 3 holds the invoice number: Alfa's row shows 1 and Beta's shows 2, one
				// invoice each.
				seen.add( t.getRowCount() + ":" + t.getValueAt( 0, 3 ) );
			}
			// chosen from the keyboard: the selection alone moves the invoice table too
			frame.getTabCustomers().setRowSelectionInterval( 0, 0 );
			seen.add( frame.getTabInvoices().getValueAt( 0, 3 ) );
		} );
		assertEquals( "[0, 363.0, 1:1, 1:2, 1]", seen.toString() );
	}

	@Test( timeout = 60000 )
	public void newInvoiceWithoutCustomersIsNotMadeWhenTheNewCustomerIsCancelled() throws Exception
	{
		// With no customers, the New command opens the customer dialog first. Storno there must
		// end the command without an invoice, and the last number stays 1, so none was used up.
		BillingMain.getGlobals().getCustomers().removeAll();
		GuiTestSupport.whenShown( CustomerDlg.class, d -> click( d, "Storno" ) );
		SwingUtilities.invokeAndWait( frame.menuItemInvoicesNew::doClick );
		assertEquals( 0, BillingMain.getGlobals().getCustomers().size() );
		assertEquals( 1, invoices.size() );
		assertEquals( 1, invoices.getLastNumber() );
	}

	@Test( timeout = 60000 )
	public void chosenInvoicePrintsWithDeliveryNoteAndReceipt() throws Exception
	{
		// Beta's invoice, with two pieces of item 0; updateLists then puts it into the frame's
		// tables so its row can be chosen.
		final Invoice inv = BillingTestData.invoice( beta, 2, BillingMain.getGlobals().getItems().getPosition( 0 ) );
		SwingUtilities.invokeAndWait( () -> {
			frame.updateLists();
			clickRow( frame.getTabCustomers(), 1 );
			// All three print commands act on this single chosen invoice, number 2.
			frame.getTabInvoices().setRowSelectionInterval( 0, 0 );
			frame.menuItemInvoicesPrint.doClick();
			frame.menuItemInvoicesPrintDelivery.doClick();
			frame.menuItemInvoicesPrintReciept.doClick();
		} );
		assertEquals( "[invoice 2, delivery 2, receipt 2]", frame.printed.toString() );

		// Each printable draws one page, and the invoice and receipt draw the sums of the items.
		for( Printable p : new Printable[] { inv, new Delivery( inv ), new Reciept( inv ) } )
		{
			assertTrue( drawn( page( p, 0 ) ) );
			// Asking for a page past the only page must give no image.
			assertNull( page( p, 1 ) );
		}
		BufferedImage invoicePage = page( inv, 0 ), receipt = page( new Reciept( inv ), 0 );
		// Raising the amount changes the sums, so both the invoice page and the receipt page must
		// differ from the earlier renders.
		inv.getItems().get( 0 ).setAmount( 3 );
		assertFalse( same( invoicePage, page( inv, 0 ) ) );
		assertFalse( same( receipt, page( new Reciept( inv ), 0 ) ) );
	}

	@Test( timeout = 60000 )
	public void chosenInvoiceIsEditedWithTransferredVatAndNotReprintedOnNo() throws Exception
	{
		final Invoice inv = invoices.getInvoice( 0 );
		final List<Object> seen = new ArrayList<Object>();
		GuiTestSupport.whenShown( ActualInvoiceDlg.class, d -> {
			// Index 0 is the blank entry, so index 1 picks invoice 1 of Alfa.
			field( d, "cbNames", JComboBox.class ).setSelectedIndex( 1 );
			click( d, "OK" );
		} );
		GuiTestSupport.whenShown( InvoiceDlg.class, d -> {
			seen.add( field( d, "tfTotalPrice", JTextField.class ).getText() );
			// Toggling transferred VAT recomputes the total in the dialog at once, before OK.
			field( d, "chTransmitVAT", AbstractButton.class ).doClick();
			seen.add( field( d, "tfTotalPrice", JTextField.class ).getText() );
			field( d, "butOK", AbstractButton.class ).doClick();
		} );
		// The pane that follows OK is answered No; the edit is still kept, but nothing is recorded
		// as printed.
		GuiTestSupport.whenShownWith( JOptionPane.class, p -> p.setValue( JOptionPane.NO_OPTION ) );
		SwingUtilities.invokeAndWait( frame.menuItemInvoicesEdit::doClick );
		assertEquals( "[58.0, 50.0]", seen.toString() ); // 57.50 with VAT, 50 with the VAT transferred
		assertEquals( true, inv.transmitVAT() );
		assertEquals( 0, inv.getVatTotal(), 0 );
		assertEquals( "[]", frame.printed.toString() );
	}

	@Test( timeout = 60000 )
	public void overviewListsAllInvoicesAndTheLastOneIsDeleted() throws Exception
	{
		// A second invoice, for Beta with one piece of item 0, so the overview has two rows and
		// Delete has a last invoice to remove.
		BillingTestData.invoice( beta, 1, BillingMain.getGlobals().getItems().getPosition( 0 ) );
		final List<Object> seen = new ArrayList<Object>();
		GuiTestSupport.whenShown( InvoiceListDlg.class, d -> {
			JTable t = field( d, "tabInvoiceList", JTable.class );
			for( int row = 0; row < t.getRowCount(); row++ )
				seen.add( t.getValueAt( row, 1 ) + " " + t.getValueAt( row, 3 ) + " " + t.getValueAt( row, 4 ) );
			click( d, "OK" );
		} );
		GuiTestSupport.whenShownWith( JOptionPane.class, p -> click( p, "OK" ) );
		SwingUtilities.invokeAndWait( () -> {
			// Both commands run in one event-thread task. The overview's modal dialog must close
			// before Delete starts, and Delete's pane is confirmed with OK.
			frame.menuItemInvoicesOverview.doClick();
			frame.menuItemInvoicesDelete.doClick();
		} );
		// Columns 1, 3 and 4 hold the customer name, the total and the invoice number; the delete
		// then removes number 2, and the last number falls back to 1.
		assertEquals( "[Alfa 58.0 1, Beta 121.0 2]", seen.toString() );
		assertEquals( 1, invoices.size() );
		assertEquals( 1, invoices.getLastNumber() );
		assertEquals( alfa, invoices.getInvoice( 0 ).getCustomer() );
	}

	@Test( timeout = 60000 )
	public void okOnTheBlankCustomerOrInvoiceChoosesNothing() throws Exception
	{
		final List<Object> seen = new ArrayList<Object>();
		GuiTestSupport.whenShown( ActualCustomerDlg.class, d -> {
			// OK on the blank entry must close the dialog without choosing anything, so no invoice
			// is made and none is edited.
			field( d, "cbNames", JComboBox.class ).setSelectedIndex( 0 );
			click( d, "OK" );
			seen.add( d.isShowing() );
		} );
		SwingUtilities.invokeAndWait( frame.menuItemInvoicesNew::doClick ); // no customer row chosen
		GuiTestSupport.whenShown( ActualInvoiceDlg.class, d -> {
			field( d, "cbNames", JComboBox.class ).setSelectedIndex( 0 );
			click( d, "OK" );
			seen.add( d.isShowing() );
		} );
		SwingUtilities.invokeAndWait( frame.menuItemInvoicesEdit::doClick );
		assertEquals( "[false, false]", seen.toString() );
		assertEquals( 1, invoices.size() );
	}

	@Test( timeout = 60000 )
	public void editedPositionKeepsTheUnsavedFieldsOfTheInvoice() throws Exception
	{
		final Invoice inv = invoices.getInvoice( 0 );
		final List<Object> seen = new ArrayList<Object>();
		GuiTestSupport.whenShown( ActualInvoiceDlg.class, d -> {
			field( d, "cbNames", JComboBox.class ).setSelectedIndex( 1 );
			click( d, "OK" );
		} );
		GuiTestSupport.whenShown( InvoiceDlg.class, d -> {
			JTextField memo = field( d, "tfMemo", JTextField.class );
			JComboBox<?> payment = field( d, "cbPlatba", JComboBox.class );
			JTable table = field( d, "tabPositions", JTable.class );
			memo.setText( "Záloha" );
			// These unsaved dialog values are changed first so the asserts can check that a
			// position edit does not reset them.
			payment.setSelectedIndex( 2 );
			table.setRowSelectionInterval( 0, 0 );
			GuiTestSupport.whenShown( ItemDlg.class, i -> {
				field( i, "tfPocet", JTextField.class ).setText( "2" );
				click( i, "OK" );
			} );
			// butEdit edits the selected position through the amount dialog queued just above;
			// column 7 then shows the new amount, 2.
			field( d, "butEdit", AbstractButton.class ).doClick();
			seen.add( memo.getText() + " " + payment.getSelectedIndex() + " " + table.getValueAt( 0, 7 ) );
			GuiTestSupport.whenShown( ItemDlg.class, i -> {
				field( i, "tfPocet", JTextField.class ).setText( "3" );
				click( i, "OK" );
			} );
			table.setRowSelectionInterval( 0, 0 ); // the refilled table lost the selection
			// A double click at 5,5 on the reselected first row opens the same position edit as
			// butEdit, this time answered with 3.
			table.dispatchEvent( new MouseEvent( table, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false ) );
			seen.add( memo.getText() + " " + payment.getSelectedIndex() + " " + table.getValueAt( 0, 7 ) );
			field( d, "butOK", AbstractButton.class ).doClick();
		} );
		// Answering No to the pane after OK still saves the memo typed before the position edits.
		GuiTestSupport.whenShownWith( JOptionPane.class, p -> p.setValue( JOptionPane.NO_OPTION ) );
		SwingUtilities.invokeAndWait( frame.menuItemInvoicesEdit::doClick );
		assertEquals( "[Záloha 2 2.0, Záloha 2 3.0]", seen.toString() );
		assertEquals( "Záloha", inv.getMemo() );
	}

	/** Selects the row and clicks it, as the user does in the frame's customer table. */
	private static void clickRow( JTable table, int row )
	{
		// The click always lands at 5,5 whatever the row, so the selection made first is what
		// marks the chosen row; a click count of 1 makes it a single click.
		table.setRowSelectionInterval( row, row );
		table.dispatchEvent( new MouseEvent( table, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false ) );
	}
}
