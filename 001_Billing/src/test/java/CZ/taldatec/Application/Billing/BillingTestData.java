package CZ.taldatec.Application.Billing;

import CZ.taldatec.Application.Billing.Data.Customer;
import CZ.taldatec.Application.Billing.Data.Invoice;
import CZ.taldatec.Application.Billing.Data.Item;
import CZ.taldatec.Application.Billing.Data.Vendor;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.util.Arrays;

/**
 * Sample data of the customer, price list and invoice tests (a filled vendor paying VAT at 10, 15
 * and 21 %, the customers "Alfa" and "Beta", the items "Vrut" and "Hřebík") and printed pages.
 */
final class BillingTestData
{
	static void fill()
	{
		Vendor v = BillingMain.getGlobals().getVendor();
		v.setName( "Dodavatel s.r.o." );
		v.setAddress01( "Hlavní 1" );
		v.setAddress02( "Brno" );
		v.setZipCode( "60200" );
		v.setIdentificationNumber( "12345678" );
		v.setVatNumber( "CZ12345678" );
		v.setConstantSymbol( "0308" );
		v.setRegistrationText( "" );
		v.setInterest( "" );
		v.setUsingVAT( true );
		v.setFilled();
		customer( "Alfa" );
		customer( "Beta" );
		item( "Vrut", 99.9, 21 );
		item( "Hřebík", 50, 15 );
	}

	static Customer customer( String name )
	{
		Customer c = BillingMain.getGlobals().getCustomers().newCustomer();
		c.setName( name );
		c.setAddress01( "Ulice 2" );
		c.setAddress02( "Praha" );
		c.setZipCode( "11000" );
		c.setIdentificationNumber( "8765432" + c.getNumber() );
		c.setPaymentType( "" );
		return c;
	}

	static Item item( String text, double price, double vat )
	{
		Item i = BillingMain.getGlobals().getItems().newPosition();
		i.setText( text );
		i.setMeasurements( "ks" );
		i.setPricePerPiece( price );
		i.setVatPercent( vat );
		return i;
	}

	/** A new invoice of the customer with copies of the items, each in the given amount. */
	static Invoice invoice( Customer customer, double amount, Item... items )
	{
		Invoice inv = BillingMain.getGlobals().getInvoices().newInvoice( 1 );
		inv.setCustomer( customer );
		for( Item i : items )
		{
			Item copy = i.copy();
			copy.setAmount( amount );
			inv.setNextItem( copy );
		}
		return inv;
	}

	/** The page as a printer would get it (white paper), or null if the printable has no such page. */
	static BufferedImage page( Printable printable, int index ) throws PrinterException
	{
		PageFormat format = new PageFormat();
		BufferedImage img = new BufferedImage( ( int )format.getWidth(), ( int )format.getHeight(), BufferedImage.TYPE_INT_RGB );
		Graphics2D g = img.createGraphics();
		g.setBackground( Color.WHITE );
		g.clearRect( 0, 0, img.getWidth(), img.getHeight() );
		if( printable.print( g, format, index ) != Printable.PAGE_EXISTS )
			return null;
		return img;
	}

	/** The pixels of the two pages are the same. */
	static boolean same( BufferedImage a, BufferedImage b )
	{
		return Arrays.equals( rgb( a ), rgb( b ) );
	}

	/** Something is drawn on the white page. */
	static boolean drawn( BufferedImage page )
	{
		return Arrays.stream( rgb( page ) ).anyMatch( rgb -> rgb != Color.WHITE.getRGB() );
	}

	private static int[] rgb( BufferedImage img )
	{
		return img.getRGB( 0, 0, img.getWidth(), img.getHeight(), null, 0, img.getWidth() );
	}
}
