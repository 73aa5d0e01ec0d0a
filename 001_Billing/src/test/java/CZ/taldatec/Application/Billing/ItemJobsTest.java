/*
 * Tests the price list commands of the Tools menu, and the item dialog opened directly, checking
 * the stored items after each modal dialog closes. Each test starts the program in Czech and
 * queues answers for the dialogs with whenShown and whenShownWith. It then runs a menu click or a
 * controller constructor inside invokeAndWait, which returns once the modal dialog is gone. The
 * vendor's VAT setting is set per test, since it decides whether the dialog keeps the item's VAT
 * rate.
 */
package CZ.taldatec.Application.Billing;

import static CZ.taldatec.Application.Billing.GuiTestSupport.click;
import static CZ.taldatec.Application.Billing.GuiTestSupport.field;
import static org.junit.Assert.assertEquals;

import CZ.taldatec.Application.Billing.Data.Item;
import CZ.taldatec.Application.Billing.Data.ItemList;
import CZ.taldatec.Application.Billing.Data.PositionList;
import CZ.taldatec.Application.Billing.GUI.ActualPositionCtrl;
import CZ.taldatec.Application.Billing.GUI.ActualPositionDlg;
import CZ.taldatec.Application.Billing.GUI.InvoiceListDlg;
import CZ.taldatec.Application.Billing.GUI.ItemCtrl;
import CZ.taldatec.Application.Billing.GUI.ItemDlg;
import CZ.taldatec.Application.Billing.GUI.SelectItemDlg;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/**
 * The price list from the Tools menu: a new item (an invalid price refused, Storno drops it), the
 * edit of an item chosen in the sorted selection table, and the overview.
 */
public class ItemJobsTest
{
	private BillingFrame frame;

	@After
	public void tearDown() throws Exception
	{
		SwingUtilities.invokeAndWait( frame::dispose );
	}

	@Test( timeout = 60000 )
	public void newItemIsCheckedAndSavedThenChosenItemEditedAndListed() throws Exception
	{
		frame = GuiTestSupport.start( "CZ [CZK]" );
		// With the vendor using VAT, the rate chosen in the dialog is stored; the last test covers
		// the opposite case.
		BillingMain.getGlobals().getVendor().setUsingVAT( true );
		final ItemList items = BillingMain.getGlobals().getItems();
		final List<Object> seen = new ArrayList<Object>();
		// Closes the message pane that a refused price may raise while the item dialog's OK
		// handler waits.
		GuiTestSupport.whenShownWith( JOptionPane.class, p -> click( p, "OK" ) );
		GuiTestSupport.whenShown( ItemDlg.class, d -> {
			text( d, "tfText" ).setText( "Vrut" );
			text( d, "tfJednotky" ).setText( "ks" );
			// A price with a currency suffix must be refused, leaving the dialog showing. The
			// plain "12,5" with a decimal comma is then accepted as 12.5.
			text( d, "tfCenaKusBDPH" ).setText( "12,5 Kč" );
			click( d, "OK" );
			seen.add( d.isShowing() );
			text( d, "tfCenaKusBDPH" ).setText( "12,5" );
			// Index 2 of the rate combo stores 15.0 %, as the assertion below expects.
			field( d, "cbDPH", JComboBox.class ).setSelectedIndex( 2 );
			click( d, "OK" );
		} );
		SwingUtilities.invokeAndWait( frame.menuItemToolsPositionNew::doClick );
		assertEquals( "[true]", seen.toString() );
		Item vrut = items.getPosition( 0 );
		assertEquals( "Vrut ks 12.5 15.0 0.0", vrut.getText() + " " + vrut.getMeasurements() + " " + vrut.getPricePerPiece() + " "
				+ vrut.getVatPercent() + " " + vrut.getAmount() );

		// Cancelling a new item must leave the list at one item.
		GuiTestSupport.whenShown( ItemDlg.class, d -> field( d, "butCancel", JButton.class ).doClick() );
		SwingUtilities.invokeAndWait( frame.menuItemToolsPositionNew::doClick );
		assertEquals( 1, items.size() );

		// The selection table is sorted by text, so "Vrut" (item 1) is the second row after "Hřebík".
		BillingTestData.item( "Hřebík", 2, 21 );
		GuiTestSupport.whenShown( SelectItemDlg.class, d -> {
			field( d, "tabPositions", JTable.class ).setRowSelectionInterval( 1, 1 );
			click( d, "OK" );
		} );
		GuiTestSupport.whenShown( ItemDlg.class, d -> {
			seen.add( text( d, "tfText" ).getText() );
			// Only the price changes: Vrut keeps its 15 % rate, and Hřebík keeps its price of 2.
			text( d, "tfCenaKusBDPH" ).setText( "20" );
			click( d, "OK" );
		} );
		SwingUtilities.invokeAndWait( frame.menuItemToolsPositionEdit::doClick );
		assertEquals( "[true, Vrut]", seen.toString() );
		assertEquals( "20.0 15.0 2.0", vrut.getPricePerPiece() + " " + vrut.getVatPercent() + " " + items.getPosition( 1 ).getPricePerPiece() );

		GuiTestSupport.whenShown( InvoiceListDlg.class, d -> {
			JTable t = field( d, "tabInvoiceList", JTable.class );
			// The overview rows follow list order rather than the sorted order of the selection
			// table. Column 4 holds the price with VAT: 20 × 1.15 = 23.0.
			seen.add( t.getRowCount() + " " + t.getValueAt( 0, 0 ) + " " + t.getValueAt( 0, 4 ) + " " + t.getValueAt( 1, 0 ) );
			click( d, "OK" );
		} );
		SwingUtilities.invokeAndWait( frame.menuItemToolsPositions::doClick );
		assertEquals( "2 Vrut 23.0 Hřebík", seen.get( 2 ) );
	}

	@Test( timeout = 60000 )
	public void okWithoutAChosenItemOrPositionChoosesNothing() throws Exception
	{
		frame = GuiTestSupport.start( "CZ [CZK]" );
		BillingTestData.fill();
		final List<Object> seen = new ArrayList<Object>();
		GuiTestSupport.whenShown( SelectItemDlg.class, d -> {
			// OK with no row chosen must still close the dialog.
			click( d, "OK" ); // no row chosen
			seen.add( d.isShowing() );
		} );
		SwingUtilities.invokeAndWait( frame.menuItemToolsPositionEdit::doClick );
		GuiTestSupport.whenShown( ActualPositionDlg.class, d -> {
			click( d, "OK" ); // an empty list offers only the blank entry
			seen.add( d.isShowing() );
		} );
		// The constructor shows the modal dialog and returns once it closes; OK on the blank entry
		// then counts as cancelled.
		SwingUtilities.invokeAndWait( () -> seen.add( new ActualPositionCtrl( frame, new PositionList() ).wasCanceled() ) );
		assertEquals( "[false, false, true]", seen.toString() );
	}

	@Test( timeout = 60000 )
	public void vendorWithoutVatEditsAnItemWithVat() throws Exception
	{
		frame = GuiTestSupport.start( "CZ [CZK]" );
		BillingTestData.fill();
		// With a vendor that does not use VAT, the item dialog shows rate 0 for an item stored at
		// 21 %, and saving stores 0.0.
		BillingMain.getGlobals().getVendor().setUsingVAT( false );
		final Item vrut = BillingMain.getGlobals().getItems().getPosition( 0 ); // 21 %
		final List<Object> seen = new ArrayList<Object>();
		GuiTestSupport.whenShown( ItemDlg.class, d -> {
			seen.add( field( d, "cbDPH", JComboBox.class ).getSelectedItem() );
			text( d, "tfCenaKusBDPH" ).setText( "80" );
			click( d, "OK" );
		} );
		// The controller opens the item dialog for Vrut itself, without a menu command.
		SwingUtilities.invokeAndWait( () -> new ItemCtrl( frame, vrut, false, false ) );
		assertEquals( "[0]", seen.toString() );
		assertEquals( "80.0 0.0", vrut.getPricePerPiece() + " " + vrut.getVatPercent() );
	}

	/**
	 * Fetches a named text field of the item dialog through the reflective field helper.
	 */
	private static JTextField text( ItemDlg d, String name )
	{
		return field( d, name, JTextField.class );
	}
}
