package CZ.taldatec.Application.Billing;

import CZ.taldatec.Application.Billing.GUI.LanguageDlg;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.ObjectOutputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.swing.UIManager;

/**
 *
 *	Hlavni trida aplikace
 *
 */
public class BillingMain
{
	boolean packFrame = true;

	private static BillingGlobals _globals = null;

	/** Konstruktor */
	public BillingMain()
	{

		BillingFrame frame = new BillingFrame();

		//Nastaveni velikosti okna podle obsahu
		if ( packFrame )
		{
			frame.pack();
		}
		else
		{
			frame.validate();
		}
		//Vycentrovani okna na obrazovku
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension frameSize = frame.getSize();
		if ( frameSize.height > screenSize.height )
		{
			frameSize.height = screenSize.height;
		}
		if ( frameSize.width > screenSize.width )
		{
			frameSize.width = screenSize.width;
		}
		frame.setLocation( ( screenSize.width - frameSize.width ) / 2, ( screenSize.height - frameSize.height ) / 2 );
		frame.setVisible( true );
	}


	/**
	 *	Hlavni - staticka - funkce aplikace
	 */
	public static void main( String[] args )
	{
		try
		{
			// A failure to set the look and feel is ignored, and the default look is used.
			UIManager.setLookAndFeel( UIManager.getSystemLookAndFeelClassName() );
		}
		catch ( Exception e )
		{
		}

		//dialog pro vyber jazyka
		LanguageDlg dlg = new LanguageDlg( null, true );
		dlg.showDlg();
		String selLang = dlg.getSelectedLanguage();

		//cteni globalnich hodnot
		if ( read() == false )
		{
			// Starts with empty data when no saved file can be read.
			_globals = new BillingGlobals();
		}
		// Runs after loading because _resources and _language are static and are not restored from
		// the saved object.
		if ( _globals != null )
			_globals.setBundle( selLang ); //nastaveni balicku textu z vybrane verze

		new BillingMain();
	}

	/**
	 * Ulozi vsechna data do souboru "sez".
	 */
	public static void save()
	{
		save( "billing", true );
	}

	/**
	 * Ulozi vsechna data do souboru "sez".
	 * @return false, kdyz se soubor nepodarilo zapsat
	 */
	public static boolean save( String sName, boolean addExtension )
	{
		String strZipFileName = addExtension ? ( sName + ".sez" ) : sName;

		// The archive holds one entry named sName + ".ser", which contains the whole
		// serialized BillingGlobals. The file is closed also when writing fails.
		try ( ZipOutputStream zipOutputStream = new ZipOutputStream( new FileOutputStream( strZipFileName ) ) )
		{
			zipOutputStream.setMethod( ZipOutputStream.DEFLATED );
			String strFileName = sName + ".ser";
			ZipEntry zipEntry = new ZipEntry( strFileName );
			zipOutputStream.putNextEntry( zipEntry );

			ObjectOutputStream objectOutputStream =
			new ObjectOutputStream ( zipOutputStream /* this is deflated! */ );
			//ulozeni cele tridy do souboru
			objectOutputStream.writeObject ( _globals );
			// Flushes the object stream's buffer into the zip entry before the entry is closed.
			// Without it, the entry could be cut short.
			objectOutputStream.flush();
			zipOutputStream.closeEntry();

			zipOutputStream.close();
		}
		catch ( FileNotFoundException ex )
		{
			System.out.println( "Chyba pri vytvoreni 'sez' souboru" );
			return false;
		}
		catch ( IOException ex )
		{
			System.out.println( "Chyba pri zapisu do 'sez' souboru" );
			return false;
		}
		return true;
	}

	/**
	 * Ze souboru "sez" nacte vsechna data.
	 */
	private static boolean read()
	{
		return read( "billing.sez" );
	}

	/**
	 * Ze souboru "sez" nacte vsechna data.
	 */
	public static boolean read( String strZipFileName )
	{
		boolean bRes = true;
		//vstupni stream, zavre se i po chybe cteni
		try ( InputStream inStream = new FileInputStream( strZipFileName ) )
		{
			//zipovy soubor
			ZipInputStream zipInputStream = new ZipInputStream( inStream );
			//obsahuje nejake zaznamy?
			ZipEntry zipEntry = zipInputStream.getNextEntry();

			//pokud zipovy soubor neobsahuje zadne zaznamy
			if ( zipEntry == null )
			{
				// An archive with no entries counts as a failed read; the data already in use stays,
				// and main creates fresh data when there is none.
				bRes = false;
			}
			else
			{
				//nacteni celeho objektu z rozzipovaneho souboru
				ObjectInputStream objectInputStream = new ObjectInputStream ( zipInputStream )
				{
					@Override
					protected Class<?> resolveClass( ObjectStreamClass desc ) throws IOException, ClassNotFoundException
					{
						// Every class named in the stream is checked before it is resolved.
						// Anything outside the allowed prefixes stops the read with an
						// InvalidClassException.
						if ( !isAllowedClass( desc.getName() ) )
							throw new InvalidClassException( desc.getName(), "Neocekavany typ v souboru" );
						return super.resolveClass( desc );
					}
				};
				//nastaveni nactene tridy
				_globals = ( BillingGlobals )objectInputStream.readObject();
			}
			zipInputStream.closeEntry();
			zipInputStream.close();
		}
		catch ( Exception ex )
		{
			System.out.println( "Chyba pri cteni ze souboru: " + strZipFileName );
			// On any failure _globals may keep its earlier value. The caller relies only on the
			// returned false.
			bRes = false;
		}

		return bRes;
	}

	/**
	 * Overi, zda trida patri do aplikace nebo do zakladnich balicku Javy
	 */
	private static boolean isAllowedClass( String name )
	{
		String strName = name;
		// Strips array markers, e.g. "[[LCZ.taldatec.Foo;" becomes "LCZ.taldatec.Foo;" and then
		// "CZ.taldatec.Foo". A single letter left over is a primitive element type such as "I".
		while ( strName.startsWith( "[" ) )
			strName = strName.substring( 1 );
		if ( strName.length() == 1 )
			return true; //pole primitivnich typu
		if ( strName.startsWith( "L" ) && strName.endsWith( ";" ) )
			strName = strName.substring( 1, strName.length() - 1 );

		// Accepts only classes from this application's package and from java.* packages.
		return strName.startsWith( "CZ.taldatec.Application.Billing." ) || strName.startsWith( "java." );
	}
	/**
	 * Provede uzavirku roku a vymaze zaznamy - hodnota, zda smazat zaznamy ze zakazniku
	 * @return false, kdyz se zalohu nepodarilo zapsat; pak se nic nemaze
	 */
	public static boolean endOfYear( boolean bClearCust )
	{
		//ziska rok, za ktery se delala uzavirka
		String strYear = getYearString();

		//ulozi data do zalohovaciho souboru uzavirky, bez zalohy nic nemaze
		if ( !save( "billing" + strYear + "closing", true ) )
			return false;

		//vymaz faktury a pokladni doklady
		_globals.getInvoices().removeAll();
		_globals.getBills().removeAll();

		if ( bClearCust == true )
			_globals.getCustomers().removeAll();


		return true;
	}

	/**
	 * Vraci aktualni rok jako text
	 */
	public static String getYearString()
	{
		GregorianCalendar cal = new GregorianCalendar();
		Date oDatum = new Date();
		cal.setTime( oDatum );

		String strYear = cal.get( Calendar.YEAR ) + "";

		return strYear;
	}

	/**
	 *	Vraci objekt globalnich hodnot
	 */
	public static BillingGlobals getGlobals()
	{
		return _globals;
	}
}
