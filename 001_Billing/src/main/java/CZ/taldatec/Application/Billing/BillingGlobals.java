package CZ.taldatec.Application.Billing;

import CZ.taldatec.Application.Billing.Data.BillList;
import CZ.taldatec.Application.Billing.Data.CustomerList;
import CZ.taldatec.Application.Billing.Data.InvoiceList;
import CZ.taldatec.Application.Billing.Data.ItemList;
import CZ.taldatec.Application.Billing.Data.PositionList;
import CZ.taldatec.Application.Billing.Data.Vendor;

import java.io.FileInputStream;
import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.PropertyResourceBundle;

/**
 *
 *	Globalni data aplikace
 *
 */
public class BillingGlobals implements Serializable
{
	static final long serialVersionUID = 240860976689058677L;
	public static final String VERSION = "4.6.0"; //verze programu
	public static final String TITLE = "Fakturace 2015"; //nazev programu

	private CustomerList	_customerList	= null; //seznam odberatelu
	private Vendor			_vendor			= null; //dodavatel
	private ItemList		_itemList		= null; //seznam polozek
	private InvoiceList		_invoiceList	= null; //seznam faktur
	private BillList		_billList		= null; //seznam pokladnich dokladu
	private PositionList	_positionList	= null; //seznam pozic

	/**
	 * When the vendor pays VAT, these defaults replace a stored rate of 0 the next time that rate
	 * is read.
	 */
	private static final int DPH_0 = 10; //vychozi sazby DPH ( pouzity, je-li sazba nulova a dodavatel je platce DPH )
	private static final int DPH_1 = 15;
	private static final int DPH_2 = 21;
	private int _vatRate_extraLow 	= DPH_0;	//aktualne nastavena sazba pulsnizeneho DPH
	private int _vatRate_low 		= DPH_1;	//aktualne nastavena sazba sniz. DPH
	private int _vatRate_basic 		= DPH_2;	//aktualne nastavena sazba zakl. DPH
	//baliky textu pro textove vystupy
	private static PropertyResourceBundle _resources = null;
	/**
	 * Static and therefore not serialized with the instance, so after a load it holds whatever
	 * setBundle last set. Only the exact value "CZ" switches correctPriceTotal to whole-unit
	 * rounding.
	 */
	private static String _language = ""; //jazyk

	/**
	 *	Konstruktor
	 */
	public BillingGlobals()
	{
		_customerList = new CustomerList();
		_vendor = new Vendor();
		_itemList = new ItemList();
		_invoiceList = new InvoiceList();
		_billList = new BillList();
		_positionList = new PositionList();
	}

	/**
	 *	Vraci dodavatele
	 */
	public Vendor getVendor()
	{
		return _vendor;
	}
	/**
	 *	Vraci seznam odberatelu
	 */
	public CustomerList getCustomers()
	{
		return _customerList;
	}
	/**
	 *	Vraci seznam polozek
	 */
	public ItemList getItems()
	{
		return _itemList;
	}
	/**
	 *	Vraci seznam faktur
	 */
	public InvoiceList getInvoices()
	{
		return _invoiceList;
	}
	/**
	 *	Vraci seznam pokladnich dokladu
	 */
	public BillList getBills()
	{
		return _billList;
	}
	/**
	 *	Vraci seznam pozic
	 */
	public PositionList getPositions()
	{
		// Files saved before this field existed load it as null.
		if( _positionList == null )
			_positionList = new PositionList();

		return _positionList;
	}
	/**
	 *	Vraci aktualni vysi DPH ze zakladni sazby
	 */
	public int getVATRate_Basic()
	{
		// A rate of 0 means unset only while the vendor pays VAT. The getter writes the default
		// back, so once read, a 0 set earlier cannot be read back.
		if( _vatRate_basic == 0 && getVendor().getUsingVAT() )
			_vatRate_basic = DPH_2;

		return _vatRate_basic;
	}
	/**
	 *	Nastavuje sazbu zakladniho DPH
	 */
	public void setVATRate_Basic( int vatRate )
	{
		_vatRate_basic = vatRate;
	}
	/**
	 *	Vraci sazbu DPH ze snizene sazby
	 */
	public int getVATRate_Low()
	{
		// Same rule as the basic rate: a 0 becomes DPH_1 while the vendor pays VAT.
		if( _vatRate_low == 0 && getVendor().getUsingVAT() )
			_vatRate_low = DPH_1;

		return _vatRate_low;
	}
	/**
	 *	Nastavuje sazbu snizeneho DPH
	 */
	public void setVATRate_Low( int vatRate )
	{
		_vatRate_low = vatRate;
	}
	/**
	 *	Vraci sazbu DPH z pulsnizene sazby
	 */
	public int getVATRate_ExtraLow()
	{
		// Same rule: a 0 becomes DPH_0 while the vendor pays VAT.
		if( _vatRate_extraLow == 0 && getVendor().getUsingVAT() )
			_vatRate_extraLow = DPH_0;

		return _vatRate_extraLow;
	}
	/**
	 *	Nastavuje sazbu pulsnizeneho DPH
	 */
	public void setVATRate_ExtraLow( int vatRate )
	{
		_vatRate_extraLow = vatRate;
	}
	/**
	 *	Prevadi datum na retezec
	 */
	public static String dateToString( Date date, boolean yearOnly )
	{
		GregorianCalendar cal = new GregorianCalendar();
		cal.setTime( date );

		String strDatum = "";
		if( yearOnly )
		{
			// Concatenating with "" turns the int into a String.
			strDatum = cal.get( Calendar.YEAR ) + "";
		}
		else
		{
			// Calendar.MONTH is zero-based, hence the +1. Parts are not zero-padded, e.g. 5 / 3 /
			// 2015.
			strDatum = cal.get( Calendar.DAY_OF_MONTH ) + " / " +
							( cal.get( Calendar.MONTH ) + 1 ) + " / " +
							cal.get( Calendar.YEAR );
		}


		return strDatum;
	}
	/**
	 *	Prevadi datum na retezec k ulozeni souboru na disk
	 */
	public static String dateToStringForFileName( Date date )
	{
		GregorianCalendar cal = new GregorianCalendar();
		cal.setTime( date );

		String strDatum = "";
		// Also unpadded, e.g. 2015-3-5, so these names do not sort by date as text.
		strDatum = cal.get( Calendar.YEAR ) + "-" +
				( cal.get( Calendar.MONTH ) + 1 ) + "-" +
				cal.get( Calendar.DAY_OF_MONTH );

		return strDatum;
	}
	/**
	 *	Koriguje cenu pro spravne vypocty
	 */
	public static double correctPrice( double price )
	{
		// Rounds to two decimals: 12.345 becomes 1234.5, rint gives 1234 (ties go to the even
		// neighbour), result 12.34.
		price *= 100;
		price = Math.rint( price );
		price /= 100;

		return price;
	}


	/**
	 *	Koriguje celkovou cenu pro spravne vypocty
	 */
	public static double correctPriceTotal( double price )
	{
		double priceFinal = 0;

		price *= 100;
		price = Math.rint( price );
		price /= 100;

		//pro jazyk "CZ" se zaokrouhluje na cele koruny
		if( _language.equals( "CZ" ) )
		{
			// dHal is the fractional part after rounding to cents. Below 0.5 the price rounds
			// down, otherwise up: 12.49 gives 12, 12.50 gives 13. For negative prices floor still
			// rounds toward the lower value first.
			double dHal = price - Math.floor( price );

			if( dHal >= 0 && dHal < 0.5 )
			{
				priceFinal = Math.floor( price );
			}
			else
			{
				priceFinal = Math.floor( price ) + 1;
			}
		}
		else
		{
			priceFinal = price;
		}

		return priceFinal;
	}


	/**
	 *	Nastavuje jazykovy soubor podle zadaneho retezce
	 */
	public void setBundle( String language )
	{
		FileInputStream fis = null;
		String strFileName = "Billing";

		// Stored before the file is opened, so the language changes even if loading the file
		// fails. The rest of the program reads the language by its code: "CZ" (Czech with CZK) and "DE".
		_language = language.equals( "CZ [CZK]" ) ? "CZ" : language.equals( "DE [EUR]" ) ? "DE" : language;

		//zjisti nazev podle jednoho z nastavenych jazyku
		if( language.equals( "SK [EUR]" ) )
			strFileName += "_sk_SK.properties";
		else if( language.equals( "CZ [CZK]" ) )
			strFileName += "_cs_CZ.properties";
		else if( language.equals( "DE [EUR]" ) )
			strFileName += "_de_DE.properties";
		else if( language.equals( "EN [CZK]" ) )
			strFileName += "_en_CZ.properties";
		else if( language.equals( "EN [EUR]" ) )
			strFileName += "_en_CZ_EUR.properties";
		else if( language.equals( "CZ [EUR]" ) )
			strFileName += "_cs_CZ_EUR.properties";
		else
			strFileName += "_cs_CZ.properties"; //default

		// If the file is missing, the exception is only printed and _resources keeps its earlier
		// value, which may still be null.
		try
		{
			fis = new FileInputStream ( strFileName );

			if ( fis != null )
				_resources = new PropertyResourceBundle( fis );
			fis.close();
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}
	}
	/**
	 *	Vraci nastaveny jazykovy soubor
	 */
	public PropertyResourceBundle getBundle()
	{
		//pouzit default
		if( _resources == null )
			setBundle( "CZ" );

		return _resources;
	}
	/**
	 *	Vraci jazyk aplikace
	 */
	public String getLanguage()
	{
		// An empty language reads as "CZ", but _language itself is not set to "CZ" until this
		// getter runs.
		if( _language != null && _language.equals( "" ) )
			_language = "CZ";

		return _language;
	}

}
