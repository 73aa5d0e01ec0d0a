/*
 * Drives the Bills menu of a started frame in the "CZ [CZK]" setup, filled with the sample data.
 * Each test registers answers for the dialogs through whenShown and whenShownWith, then clicks a
 * menu item inside invokeAndWait. Registering first matters because the answers for nested dialogs
 * are registered inside the handler of the dialog that opens them. The tests then check the bill
 * table, the BillList numbering and the pixels that Bill renders as a Printable.
 */
package CZ.taldatec.Application.Billing;

import static CZ.taldatec.Application.Billing.GuiTestSupport.*;
import static org.junit.Assert.*;

import CZ.taldatec.Application.Billing.Data.Bill;
import CZ.taldatec.Application.Billing.Data.BillList;
import CZ.taldatec.Application.Billing.GUI.ActualBillDlg;
import CZ.taldatec.Application.Billing.GUI.BillCtrl;
import CZ.taldatec.Application.Billing.GUI.BillDlg;
import CZ.taldatec.Application.Billing.GUI.ItemDlg;
import CZ.taldatec.Application.Billing.GUI.SelectItemDlg;

import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.util.Arrays;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Cash bills from the Bills menu: new, edit, delete, print (Bill as a Printable), the bill table. */
public class BillJobsTest
{
	private BillingFrame frame;

	@Before
	public void setUp() throws Exception
	{
		// Each test gets a fresh frame plus the vendor, the two customers and the two items from
		// BillingTestData.
		frame = start( "CZ [CZK]" );
		BillingTestData.fill();
	}

	@After
	public void tearDown() throws Exception
	{
		// The frame is disposed on the event thread, so its dialogs are not left over for the next
		// test.
		SwingUtilities.invokeAndWait( () -> frame.dispose() );
	}

	/**
	 * Button captions are read from the globals bundle, so tests can click buttons by the caption
	 * the user sees.
	 */
	static String text( String key )
	{
		return BillingMain.getGlobals().getBundle().getString( key );
	}

	/** A bill of one "Vrut" (99,90 Kč and 21 % VAT: 121 Kč), listed in the frame. */
	static Bill bill( BillingFrame frame ) throws Exception
	{
		Bill bill = BillingMain.getGlobals().getBills().newBill();
		bill.setNextItem( BillingMain.getGlobals().getItems().getPosition( 0 ).copy() );
		bill.getItems().get( 0 ).setAmount( 1 );
		// The frame's lists are refreshed on the event thread, so the bill table shows the new
		// bill before the caller looks at it.
		SwingUtilities.invokeAndWait( () -> frame.updateLists() );
		return bill;
	}

	@Test( timeout = 60000 )
	public void newBillTakesItemFromPriceListAndCancelDropsIt() throws Exception
	{
		final BillList bills = BillingMain.getGlobals().getBills();
		whenShown( BillDlg.class, d -> click( d, text( "BIL0102" ) ) );
		SwingUtilities.invokeAndWait( () -> frame.menuItemBillsNew.doClick() );
		// Cancelling the dialog opened from the menu leaves the last bill number at 0.
		assertEquals( 0, bills.getLastNumber() );

		// OK from the menu prints at once (print dialog), so BillCtrl runs here as billNew runs it
		whenShown( BillDlg.class, d -> {
			whenShown( SelectItemDlg.class, s -> {
				whenShown( ItemDlg.class, i -> {
					click( i, "OK" ); // quantity 1
					// The bill dialog's OK is posted with invokeLater, so it runs after ItemDlg
					// has closed and its modal wait has returned.
					SwingUtilities.invokeLater( () -> click( d, "OK" ) );
				} );
				// The selection dialog lists items by name, so the row index is 1, not the price
				// list position 0.
				find( s, JTable.class ).get( 0 ).setRowSelectionInterval( 1, 1 ); // sorted: Hřebík, Vrut
				click( s, "OK" );
			} );
			click( d, text( "BIL0114" ) );
		} );
		SwingUtilities.invokeAndWait( () -> {
			// The controller is built here directly, not through the menu, because the menu path
			// goes straight on to the print dialog after OK.
			assertFalse( new BillCtrl( frame, bills.newBill(), true ).wasCanceled() );
			frame.updateLists();
		} );
		assertEquals( 1, frame.getTabBills().getValueAt( 0, 0 ) );
		// Column 2 holds the bill total: one Vrut at 99,90 plus 21 % VAT, shown as 121.
		assertEquals( 121.0, frame.getTabBills().getValueAt( 0, 2 ) );
	}

	@Test( timeout = 60000 )
	public void editFromMenuStoresTheEditedCopy() throws Exception
	{
		final Bill original = bill( frame );
		whenShown( ActualBillDlg.class, a -> {
			whenShown( BillDlg.class, d -> {
				whenShown( ItemDlg.class, i -> {
					// Quantity 3 of the 121 item makes the total 3 × 121 = 363.
					field( i, "tfPocet", JTextField.class ).setText( "3" );
					click( i, "OK" );
					SwingUtilities.invokeLater( () -> click( d, "OK" ) );
				} );
				find( d, JTable.class ).get( 0 ).setRowSelectionInterval( 0, 0 );
				click( d, text( "BIL0117" ) );
			} );
			click( a, "OK" ); // the first bill is preselected
		} );
		whenShownWith( JOptionPane.class, p -> p.setValue( JOptionPane.NO_OPTION ) ); // print? no
		SwingUtilities.invokeAndWait( () -> frame.menuItemBillsEdit.doClick() );
		// The Bill object created earlier still totals 121. The list's bill 0 totals 363, so the
		// change was stored on a separate object.
		assertEquals( 121.0, original.getPriceTotal(), 0.001 );
		assertEquals( 363.0, BillingMain.getGlobals().getBills().getBill( 0 ).getPriceTotal(), 0.001 );
		assertEquals( 363.0, frame.getTabBills().getValueAt( 0, 2 ) );
	}

	@Test( timeout = 60000 )
	public void okOnTheBlankBillChoosesNothing() throws Exception
	{
		bill( frame );
		final boolean[] showing = { true };
		whenShown( ActualBillDlg.class, a -> {
			// Index 0 is the blank entry. After OK the dialog must have closed, which is checked
			// as showing = false.
			field( a, "cbNames", JComboBox.class ).setSelectedIndex( 0 );
			click( a, "OK" );
			showing[0] = a.isShowing();
		} );
		SwingUtilities.invokeAndWait( () -> frame.menuItemBillsEdit.doClick() );
		assertFalse( showing[0] );
	}

	@Test( timeout = 60000 )
	public void deleteRemovesNewestBillAndItsNumberIsGivenAgain() throws Exception
	{
		bill( frame );
		bill( frame );
		// Answering "OK" confirms the deletion of bill number 2, the newer of the two.
		whenShownWith( JOptionPane.class, p -> p.setValue( "OK" ) );
		SwingUtilities.invokeAndWait( () -> frame.menuItemBillsDelete.doClick() );
		assertEquals( 1, frame.getTabBills().getRowCount() );
		assertEquals( 1, frame.getTabBills().getValueAt( 0, 0 ) );
		// The next new bill gets number 2 again, so the deleted number is reused.
		assertEquals( 2, BillingMain.getGlobals().getBills().newBill().getNumber() );
	}

	@Test( timeout = 60000 )
	public void printAsksForTheBillWithoutSelectionAndRendersOnePage() throws Exception
	{
		// With borders off, only text adds ink to the page.
		BillingMain.getGlobals().getVendor().setPrintBorders( false );
		Bill bill = bill( frame );
		final boolean[] asked = { false };
		whenShown( ActualBillDlg.class, a -> {
			asked[0] = true;
			click( a, text( "BIL0102" ) ); // cancelled: no print dialog
		} );
		SwingUtilities.invokeAndWait( () -> frame.menuItemBillsPrint.doClick() );
		assertTrue( asked[0] );

		BufferedImage page = BillingTestData.page( bill, 0 );
		assertNull( BillingTestData.page( bill, 1 ) );
		// y * 2 / height puts rows in the upper half into bucket 0 and the rest into bucket 1. For
		// the default 792-point page, y = 395 gives 0 and y = 396 gives 1.
		int[] ink = new int[2]; // upper half: the bill, lower half: its copy
		for( int y = 0; y < page.getHeight(); y++ )
			for( int x = 0; x < page.getWidth(); x++ )
				if( page.getRGB( x, y ) != 0xFFFFFFFF )
					ink[y * 2 / page.getHeight()]++;
		assertTrue( ink[0] > 500 && ink[1] > 500 );
	}

	@Test( timeout = 60000 )
	public void copyOfABillOfTenItemsIsPrintedBelowTheBill() throws Exception
	{
		BillingMain.getGlobals().getVendor().setPrintBorders( false );
		Bill bill = bill( frame );
		for( int i = 1; i < 10; i++ )
			bill.setNextItem( bill.getItems().get( 0 ) );
		// The bill takes 11 rows of 11 points and two rows an item; the copy repeats it from the
		// number row on, so unspoiled the same pixels show again lower on the page.
		BufferedImage page = BillingTestData.page( bill, 0 );
		// top is one point below the default 72-point margin, so 73. h = (11 + 2 × 10) × 11 = 341
		// rows, which is the full height of the ten-item bill.
		int w = page.getWidth(), top = ( int )new PageFormat().getImageableY() + 1, h = ( 11 + 2 * 10 ) * 11;
		int[] first = page.getRGB( 0, top, w, h, null, 0, w );
		boolean copied = false;
		// The scan looks for the same 341-row block starting anywhere below the first block where
		// it still fits on the page. It stops at the first match.
		for( int y = top + h; y + h <= page.getHeight() && !copied; y++ )
			copied = Arrays.equals( first, page.getRGB( 0, y, w, h, null, 0, w ) );
		assertTrue( copied );
	}
}
