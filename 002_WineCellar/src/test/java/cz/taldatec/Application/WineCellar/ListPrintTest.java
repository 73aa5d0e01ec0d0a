package cz.taldatec.Application.WineCellar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.GregorianCalendar;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import cz.taldatec.Application.WineCellar.Data.StorageList;

/**
 * The printed lists as the list dialog's print prepares them: 64 bottles a page, every bottle on
 * some page, and the archive list only with the bottles ready to leave the archive.
 */
public class ListPrintTest
{
	private WineCellarFrame frame;

	@After
	public void tearDown() throws Exception
	{
		// The prepared print data is global and is cleared even when an assertion failed.
		WineCellarMain.getGlobal().getStorages().erasePrintVector();
		SwingUtilities.invokeAndWait( () -> frame.dispose() );
	}

	@Test( timeout = 60000 )
	public void pagesHoldEveryListedBottle() throws Exception
	{
		int year = new GregorianCalendar().get( GregorianCalendar.YEAR );
		frame = GuiTestSupport.start();
		// 64 bottles ready to leave the archive and one that is not yet
		for( int i = 0; i < 65; i++ )
			GuiTestSupport.bottle( "Sklep", i / 9 + 1, i % 9 + 1, "Víno " + i, year - 5, i < 64 ? 5 : 6 );
		// With nine places a row, i = 64, the one bottle not yet ready, lands at 8, 2.
		StorageList list = WineCellarMain.getGlobal().getStorages();
		PageFormat format = new PageFormat();
		// A white page the size of the format, so any dark pixel is printed ink.
		BufferedImage page = new BufferedImage( ( int )format.getWidth(), ( int )format.getHeight(), BufferedImage.TYPE_INT_RGB );
		Graphics2D g = page.createGraphics();
		g.setColor( Color.white );
		g.fillRect( 0, 0, page.getWidth(), page.getHeight() );

		list.setPrintType( StorageList.PRINT_ALL_BOTTLES );
		list.preparePrintVector();
		// Page 1 is drawn first, onto the blank image, so the ink found below can only be its one
		// bottle.
		assertEquals( Printable.PAGE_EXISTS, list.print( g.create(), format, 1 ) );
		// page 1 drew the 65th bottle on its first entry line (rows of 10 pt from y 40)
		boolean ink = false;
		// The band ends at the first entry line; a low byte below 128 counts as dark.
		for( int y = ( int )format.getImageableY() + 33; y <= format.getImageableY() + 40; y++ )
			for( int x = ( int )format.getImageableX(); x < 300; x++ )
				ink |= ( page.getRGB( x, y ) & 0xff ) < 128;
		assertTrue( ink );
		assertEquals( Printable.PAGE_EXISTS, list.print( g.create(), format, 0 ) );
		// 65 bottles fill page 0 with 64 and page 1 with one; there is no page 2.
		assertEquals( Printable.NO_SUCH_PAGE, list.print( g.create(), format, 2 ) );
		list.erasePrintVector();

		list.setPrintType( StorageList.PRINT_ARCHIVE_LIMIT );
		list.preparePrintVector();
		// The 64 ready bottles fit page 0 exactly, so the archive list has no page 1.
		assertEquals( Printable.PAGE_EXISTS, list.print( g.create(), format, 0 ) );
		assertEquals( Printable.NO_SUCH_PAGE, list.print( g.create(), format, 1 ) );
	}
}
