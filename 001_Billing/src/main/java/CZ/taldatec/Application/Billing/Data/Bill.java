/*
 * A cash receipt with a number, an issue date set at creation and an ordered list of items, which
 * it prints and totals. Printing through the Printable interface draws a single page in drawPage,
 * which renders the same receipt twice: once at the top and once lower on the sheet. Both copies
 * read the vendor, the text bundle and the totals from the globals held by BillingMain, so those
 * globals must be loaded before printing. copy gives an independent item list for editing, while
 * the totals are always recomputed from the current items.
 */
package CZ.taldatec.Application.Billing.Data;

import CZ.taldatec.Application.Billing.BillingGlobals;
import CZ.taldatec.Application.Billing.BillingMain;
import CZ.taldatec.Application.Billing.Tools.BillingFormatter;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.PropertyResourceBundle;

/**
 *
 * Pokladni doklad(stvrzenka).
 *
 */
public class Bill implements Serializable, Printable, Cloneable
{
	/**
	 * Changing this value makes Bill objects serialized earlier fail to deserialize with an
	 * InvalidClassException.
	 */
	static final long serialVersionUID = 240860976689058608L;

	/**
	 * The list order is the order in which items are printed; the same Item may appear more than
	 * once.
	 */
	private ArrayList<Item> _items = null;	//polozky
	/**
	 * Printed after the issue year, e.g. year and number 7 appear as "<year> / 7".
	 */
	private int				_number = 0;		//cislo dokladu
	/**
	 * There is no setter, so only the constructor and clone set this field.
	 */
	private Date			_dateIssue = null;	//datum vystaveni dokladu


	/**
	 * Konstruktor
	 */
	public Bill( int iCisloStv )
	{
		_number = iCisloStv;
		_items = new ArrayList<Item>();
		// The issue date is the moment of construction.
		_dateIssue = new Date();
	}

	/**
	 *	Prida polozku
	 */
	public void setNextItem( Item item )
	{
		// Appends without checking for duplicates or null; a null item makes drawPage and the
		// totals throw NullPointerException.
		_items.add( item );
	}
	/**
	 *	Vraci polozky
	 */
	public ArrayList<Item> getItems()
	{
		// Returns the live list, so changes made by a caller show up in printing and in the
		// totals.
		return _items;
	}
	/**
	 *	Nastavi polozky
	 */
	public void setItems( ArrayList<Item> items )
	{
		// Stores the reference itself; a null list makes printing and the totals throw
		// NullPointerException.
		_items = items;
	}

	/**
	 * Vlastni vykresleni dat na papir
	 */
	@Override
	public int print( Graphics g, PageFormat format, int page ) throws PrinterException
	{
		// Only page index 0 exists; the print system stops asking for pages at the first
		// NO_SUCH_PAGE, so the receipt always prints as one sheet.
		if ( page >= 1 )
			return NO_SUCH_PAGE;

		Graphics2D g2 = ( Graphics2D )g;
		// Moves the origin to the printable area's corner, so every coordinate below, including
		// the border, is relative to that area.
		g2.translate( format.getImageableX(), format.getImageableY() );
		g2.setPaint( Color.black );

		//okraje
		if( BillingMain.getGlobals().getVendor().printBorders() )
			g2.draw( new Rectangle2D.Double( 0, 0, format.getImageableWidth(), format.getImageableHeight() ) );

		//kresleni dokladu
		drawPage( g2, format );

		return PAGE_EXISTS;
	}

	/**
	 * Vlastni vykresleni dat
	 */
	private void drawPage( Graphics2D g2, PageFormat format )
	{
		// getBundle falls back to a default bundle when none was loaded.
		PropertyResourceBundle rb = BillingMain.getGlobals().getBundle();
		Vendor sale = BillingMain.getGlobals().getVendor();

		// Every baseline is at y = iFontSize * iRow in 1/72-inch units, so row 1 is at y = 11 and
		// row 30 is at y = 330.
		int iFontSize = 11;
		int iColumnLeft = 5;
		int iColumnCentre = 160;
		int iColumnText = iColumnLeft;
		int iColumnCenaBDPH = 70;
		int iColumnInterest = 125;
		int iColumnPriceInterest = 175;
		int iColumnDPHProc = 225;
		int iColumnCenaDPH = 265;
		int iColumnKS = 305;
		int iColumnJedn = 330;
		int iColumnDPH = 365;
		// The column x positions are fixed; a long item text or amount can overlap the next
		// column.
		int iColumnCelkem = 410;

		int iRow = 1;
		int iCount = 0;
		Item position = null;

		Font fHeader = new Font( "Arial", Font.PLAIN, iFontSize - 1 );
		Font fPolozky = new Font( "Arial", Font.PLAIN, iFontSize - 3 );

		//Kresleni hlavicky dokladu
		g2.setFont( fHeader );
		// The left header text is a bundle prefix followed by the issue year and the receipt
		// number; the full issue date goes on the right at the unit column.
		g2.drawString(
				rb.getString( "BIL0053" ) + dateIssueToString( true ) +
				" / " + _number,
				iColumnLeft, iFontSize * iRow );
		g2.drawString( rb.getString( "BIL0054" ) + dateIssueToString( false ), iColumnJedn, iFontSize * iRow );
		iRow += 2;
		g2.drawString( sale.getName(), iColumnLeft, iFontSize * iRow );
		iRow++;
		g2.drawString( sale.getAddress01(), iColumnLeft, iFontSize * iRow );
		iRow++;
		g2.drawString( sale.getZipCode() + " " + sale.getAddress02(), iColumnLeft, iFontSize * iRow );
		iRow++;
		g2.drawString( rb.getString( "BIL0055" ) + sale.getIdentificationNumber(), iColumnLeft, iFontSize * iRow );
		// The VAT number is printed only when the vendor uses VAT; otherwise a fixed bundle text
		// takes its place.
		if( sale.getUsingVAT() )
			g2.drawString( rb.getString( "BIL0056" ) + sale.getVatNumber(), iColumnCentre, iFontSize * iRow );
		else
			g2.drawString( rb.getString( "BIL0266" ), iColumnCentre, iFontSize * iRow );
		iRow++;
		g2.draw( new Line2D.Double( 0, iFontSize * iRow,
				format.getImageableWidth(), iFontSize * iRow ) );
		iRow++;

		//Kresleni hlavicky polozek
		g2.setFont( fPolozky );
		// Column captions sit at row 8, so item rows start at row 9.
		g2.drawString( rb.getString( "BIL0057" ), iColumnText, iFontSize * iRow );
		g2.drawString( rb.getString( "BIL0058" ), iColumnCenaBDPH, iFontSize * iRow );
		g2.drawString( rb.getString( "BIL0059" ), iColumnInterest, iFontSize * iRow );
		g2.drawString( rb.getString( "BIL0060" ), iColumnPriceInterest, iFontSize * iRow );
		g2.drawString( rb.getString( "BIL0061" ), iColumnDPHProc, iFontSize * iRow );
		g2.drawString( rb.getString( "BIL0062" ), iColumnCenaDPH, iFontSize * iRow );
		g2.drawString( rb.getString( "BIL0063" ), iColumnKS, iFontSize * iRow );
		g2.drawString( rb.getString( "BIL0064" ), iColumnJedn, iFontSize * iRow );
		g2.drawString( rb.getString( "BIL0065" ), iColumnDPH, iFontSize * iRow );
		g2.drawString( rb.getString( "BIL0066" ), iColumnCelkem, iFontSize * iRow );
		iRow++;
		//Vypis polozek
		while ( iCount < _items.size() )
		{
			position = _items.get( iCount );
			g2.drawString( position.getText(), iColumnText, iFontSize * iRow );
			iRow++;
			g2.drawString( BillingFormatter.formatCurrencyAmount( position.getPricePerPiece() ), iColumnCenaBDPH, iFontSize * iRow );
			// The interest is printed as a magnitude, with its sign taken from isInterestPlus.
			if ( position.isInterestPlus() == true )
				g2.drawString( "+" + BillingFormatter.formatCurrencyAmount( position.getInterest() ), iColumnInterest, iFontSize * iRow );
			else
				g2.drawString( "-" + BillingFormatter.formatCurrencyAmount( position.getInterest() ), iColumnInterest, iFontSize * iRow );

			g2.drawString( BillingFormatter.formatCurrencyAmount( position.getPricePerPieceInterest() ), iColumnPriceInterest, iFontSize * iRow );
			// The VAT percent goes through the currency formatter, like the amounts.
			g2.drawString( BillingFormatter.formatCurrencyAmount( position.getVatPercent() ), iColumnDPHProc, iFontSize * iRow );
			g2.drawString( BillingFormatter.formatCurrencyAmount( position.getPricePerPieceVat( false ) ), iColumnCenaDPH, iFontSize * iRow );
			g2.drawString( BillingFormatter.formatAmount( position.getAmount() ), iColumnKS, iFontSize * iRow );
			g2.drawString( position.getMeasurements(), iColumnJedn, iFontSize * iRow );
			g2.drawString( BillingFormatter.formatCurrencyAmount( position.getTotalVatAmount( false ) ), iColumnDPH, iFontSize * iRow );
			g2.drawString( BillingFormatter.formatCurrencyAmount( position.getPriceTotal( false ) ), iColumnCelkem, iFontSize * iRow );
			iCount++;
			iRow++;
		}
		//Kresleni polozek celkem
		g2.draw( new Line2D.Double( 0, iFontSize * iRow, format.getImageableWidth(), iFontSize * iRow ) );
		iRow++;
		// For n items this totals row is row 10 + 2n, e.g. row 16 (y = 176) for three items. The
		// VAT total is rounded only to hundredths, while the grand total may be rounded to whole
		// units, so the printed line totals need not add up to it.
		g2.drawString( rb.getString( "BIL0067" ) + BillingFormatter.formatCurrencyAmount( getVatTotal() ), iColumnDPHProc, iFontSize * iRow );
		g2.drawString( rb.getString( "BIL0068" ) + BillingFormatter.formatCurrencyAmount( getPriceTotal() ), iColumnDPH, iFontSize * iRow );
		iRow++;
		g2.draw( new Line2D.Double( 0, iFontSize * iRow, format.getImageableWidth(), iFontSize * iRow ) );
		// The second copy starts at row 30, about 330 units down, or right below a first copy of
		// ten or more items, which reaches past that row.
		iRow = Math.max( 30, iRow + 1 );//druha kopie dokladu v dolni casti stranky
		g2.setFont( fHeader );
		// From here the first copy is drawn again line for line; a layout change must be made in
		// both blocks to keep the copies alike.
		g2.drawString( rb.getString( "BIL0069" ), iColumnLeft, iFontSize * iRow );
		iRow++;
		g2.draw( new Line2D.Double( 0, iFontSize * iRow, format.getImageableWidth(), iFontSize * iRow ) );
		iRow++;
		g2.drawString(
				rb.getString( "BIL0053" ) + dateIssueToString( true ) +
				" / " + _number,
				iColumnLeft, iFontSize * iRow );
		g2.drawString( rb.getString( "BIL0054" ) + dateIssueToString( false ), iColumnJedn, iFontSize * iRow );
		iRow += 2;
		g2.drawString( sale.getName(), iColumnLeft, iFontSize * iRow );
		iRow++;
		g2.drawString( sale.getAddress01(), iColumnLeft, iFontSize * iRow );
		iRow++;
		g2.drawString( sale.getZipCode() + " " + sale.getAddress02(), iColumnLeft, iFontSize * iRow );
		iRow++;
		g2.drawString( rb.getString( "BIL0055" ) + sale.getIdentificationNumber(), iColumnLeft, iFontSize * iRow );
		if( sale.getUsingVAT() )
			g2.drawString( rb.getString( "BIL0056" ) + sale.getVatNumber(), iColumnCentre, iFontSize * iRow );
		else
			g2.drawString( rb.getString( "BIL0266" ), iColumnCentre, iFontSize * iRow );
		iRow++;
		g2.draw( new Line2D.Double( 0, iFontSize * iRow, format.getImageableWidth(), iFontSize * iRow ) );
		g2.setFont( fPolozky );
		//Kresleni hlavicky polozek
		iRow++;
		g2.drawString( rb.getString( "BIL0057" ), iColumnText, iFontSize * iRow );
		g2.drawString( rb.getString( "BIL0058" ), iColumnCenaBDPH, iFontSize * iRow );
		g2.drawString( rb.getString( "BIL0059" ), iColumnInterest, iFontSize * iRow );
		g2.drawString( rb.getString( "BIL0060" ), iColumnPriceInterest, iFontSize * iRow );
		g2.drawString( rb.getString( "BIL0061" ), iColumnDPHProc, iFontSize * iRow );
		g2.drawString( rb.getString( "BIL0062" ), iColumnCenaDPH, iFontSize * iRow );
		g2.drawString( rb.getString( "BIL0063" ), iColumnKS, iFontSize * iRow );
		g2.drawString( rb.getString( "BIL0064" ), iColumnJedn, iFontSize * iRow );
		g2.drawString( rb.getString( "BIL0065" ), iColumnDPH, iFontSize * iRow );
		g2.drawString( rb.getString( "BIL0066" ), iColumnCelkem, iFontSize * iRow );
		iRow++;
		// The first loop left iCount at the item count, so it must go back to zero or the second
		// copy would list no items.
		iCount = 0;
		//Vypis polozek
		while ( iCount < _items.size() )
		{
			position = _items.get( iCount );
			g2.drawString( position.getText(), iColumnText, iFontSize * iRow );
			iRow++;
			g2.drawString( BillingFormatter.formatCurrencyAmount( position.getPricePerPiece() ), iColumnCenaBDPH, iFontSize * iRow );
			if ( position.isInterestPlus() == true )
				g2.drawString( "+" + BillingFormatter.formatCurrencyAmount( position.getInterest() ), iColumnInterest, iFontSize * iRow );
			else
				g2.drawString( "-" + BillingFormatter.formatCurrencyAmount( position.getInterest() ), iColumnInterest, iFontSize * iRow );

			g2.drawString( BillingFormatter.formatCurrencyAmount( position.getPricePerPieceInterest() ), iColumnPriceInterest, iFontSize * iRow );
			g2.drawString( BillingFormatter.formatCurrencyAmount( position.getVatPercent() ), iColumnDPHProc, iFontSize * iRow );
			g2.drawString( BillingFormatter.formatCurrencyAmount( position.getPricePerPieceVat( false ) ), iColumnCenaDPH, iFontSize * iRow );
			g2.drawString( BillingFormatter.formatAmount( position.getAmount() ), iColumnKS, iFontSize * iRow );
			g2.drawString( position.getMeasurements(), iColumnJedn, iFontSize * iRow );
			g2.drawString( BillingFormatter.formatCurrencyAmount( position.getTotalVatAmount( false ) ), iColumnDPH, iFontSize * iRow );
			g2.drawString( BillingFormatter.formatCurrencyAmount( position.getPriceTotal( false ) ), iColumnCelkem, iFontSize * iRow );
			iCount++;
			iRow++;
		}
		//Kresleni polozek celkem
		g2.draw( new Line2D.Double( 0, iFontSize * iRow, format.getImageableWidth(), iFontSize * iRow ) );
		iRow++;
		g2.drawString( rb.getString( "BIL0067" ) + BillingFormatter.formatCurrencyAmount( getVatTotal() ), iColumnDPHProc, iFontSize * iRow );
		g2.drawString( rb.getString( "BIL0068" ) + BillingFormatter.formatCurrencyAmount( getPriceTotal() ), iColumnDPH, iFontSize * iRow );
		iRow++;
		g2.draw( new Line2D.Double( 0, iFontSize * iRow, format.getImageableWidth(), iFontSize * iRow ) );
	}

	/**
	 * Vraci celkovou cenu dokladu
	 */
	public double getPriceTotal()
	{
		// Sums each item's getPriceTotal(false); with no items the total is 0.
		double dSuma = 0;
		for ( int i = 0; i < _items.size(); i++ )
			dSuma += _items.get( i ).getPriceTotal( false );

		//korekce na spravne vypocty ceny
		dSuma = BillingGlobals.correctPriceTotal( dSuma );

		return dSuma;
	}

	/**
	 * Vraci celkovou cenu DPH dokladu
	 */
	private double getVatTotal()
	{
		// Sums each item's getTotalVatAmount(false).
		double dSuma = 0;
		for ( int i = 0; i < _items.size(); i++ )
			dSuma += _items.get( i ).getTotalVatAmount( false );

		//korekce na spravne vypocty ceny
		dSuma = BillingGlobals.correctPrice( dSuma );

		return dSuma;
	}

	/**
	 * Vraci cislo dokladu
	 */
	public int getNumber()
	{
		return _number;
	}

	/**
	 * Vraci datum vystaveni dokladu jako retezec
	 */
	public String dateIssueToString( boolean yearOnly )
	{
		// Gives the year alone, or the day, month and year joined by " / " without zero padding.
		return BillingGlobals.dateToString( _dateIssue, yearOnly );
	}

	/**
	 * Vytvori kopii objektu
	 */
	public Bill copy()
	{
		// Stays null and is returned as null if clone throws.
		Bill bill = null;

		try
		{
			// Copies each item through Item.copy, so editing the copy's items leaves this
			// receipt's items unchanged.
			ArrayList<Item> items = new ArrayList<Item>();

			for ( int i = 0; i < _items.size(); i++ )
				items.add( _items.get( i ).copy() );

			// super.clone copies the fields shallowly: the number is copied and the Date object is
			// shared with the original, while the item list is replaced on the next line.
			bill = ( Bill )super.clone();
			bill.setItems( items );
		}
		catch ( CloneNotSupportedException ex )
		{
		}

		return bill;
	}

	@Override
	public String toString()
	{
		// The total shown here uses the same rounding as the printed grand total.
		return getNumber() + " | " + dateIssueToString( false ) + " | " + getPriceTotal();
	}
}
