package cz.taldatec.Application.WineCellar;

import static org.junit.Assert.assertEquals;

import java.io.File;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import cz.taldatec.Application.WineCellar.Data.Bottle;

/**
 * What the exit saves (WineCellarMain.save, then System.exit, which a test must not reach) the
 * next start reads back: storages with their bottles, drunk bottles and settings.
 */
public class SaveTest
{
	private WineCellarFrame frame;

	@After
	public void tearDown() throws Exception
	{
		new File( "WineCellar.sez" ).delete();
		SwingUtilities.invokeAndWait( () -> frame.dispose() );
	}

	@Test( timeout = 60000 )
	public void nextStartReadsTheSavedData() throws Exception
	{
		frame = GuiTestSupport.start();
		GuiTestSupport.bottle( "Sklep", 1, 2, "Ryzlink", 2015, 5 );
		Bottle drunk = new Bottle();
		drunk.setName( "Vypité" );
		WineCellarMain.getGlobal().getDrunkenBottles().addBottle( drunk );
		WineCellarMain.getGlobal().getSettings().setCreateListDrunken( true );
		WineCellarMain.save();
		SwingUtilities.invokeAndWait( () -> frame.dispose() );

		frame = GuiTestSupport.start();
		WineCellarGlobals g = WineCellarMain.getGlobal();
		assertEquals( "Ryzlink", g.getStorages().getStorage( "Sklep" ).getStorageBox( 1, 1 ).getBottle( 1, 2 ).getName() );
		assertEquals( "Vypité", g.getDrunkenBottles().getList().get( 0 ).getName() );
		assertEquals( true, g.getSettings().createListDrunken() );
		JComboBox<?> combo = GuiTestSupport.find( frame.getContentPane(), JComboBox.class ).get( 0 );
		assertEquals( "Sklep", combo.getItemAt( 1 ) );
	}
}
