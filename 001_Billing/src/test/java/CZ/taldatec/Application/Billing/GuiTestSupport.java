package CZ.taldatec.Application.Billing;

import CZ.taldatec.Application.Billing.GUI.LanguageDlg;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

/**
 * Helpers for the GUI tests: finds shown windows and components, and answers a modal dialog from
 * another thread once it shows (the dialog itself is opened on the event thread).
 */
public final class GuiTestSupport
{
	private GuiTestSupport() {}

	/**
	 * Starts the program as its main does, answers the language dialog with the given choice and
	 * returns the shown frame. Without billing.sez in the working folder the data start empty.
	 */
	public static BillingFrame start( final String language ) throws Exception
	{
		Thread start = new Thread( () -> BillingMain.main( new String[0] ) );
		start.start();
		final LanguageDlg dlg = waitFor( LanguageDlg.class );
		SwingUtilities.invokeAndWait( () -> {
			find( dlg, JComboBox.class ).get( 0 ).setSelectedItem( language );
			click( dlg, "OK" );
		} );
		start.join();
		return waitFor( BillingFrame.class );
	}

	/** Waits until a window of the given class is showing and returns it. */
	public static <T extends Window> T waitFor( Class<T> type ) throws InterruptedException
	{
		for( int i = 0; i < 300; i++ )
		{
			for( Window w : Window.getWindows() )
				if( type.isInstance( w ) && w.isShowing() )
					return type.cast( w );
			Thread.sleep( 50 );
		}
		throw new AssertionError( "no window " + type.getSimpleName() );
	}

	/** Runs the action on the event thread as soon as a window of the given class shows. */
	public static <T extends Window> void whenShown( final Class<T> type, final Consumer<T> action )
	{
		Thread t = new Thread( () -> {
			try
			{
				final T w = waitFor( type );
				SwingUtilities.invokeLater( () -> action.accept( w ) );
			}
			catch( InterruptedException e ) {}
		} );
		t.setDaemon( true );
		t.start();
	}

	/** All components of the given class inside the container, in layout order. */
	public static <T extends Component> List<T> find( Container root, Class<T> type )
	{
		List<T> found = new ArrayList<T>();
		for( Component c : root.getComponents() )
		{
			if( type.isInstance( c ) )
				found.add( type.cast( c ) );
			if( c instanceof Container )
				found.addAll( find( ( Container )c, type ) );
		}
		return found;
	}

	/** Clicks the button with the given text inside the container. */
	public static void click( Container root, String text )
	{
		for( AbstractButton b : find( root, AbstractButton.class ) )
			if( text.equals( b.getText() ) )
			{
				b.doClick();
				return;
			}
		throw new AssertionError( "no button " + text );
	}

	/**
	 * Runs the actions in turn on the event thread, each as soon as a window holding a component of
	 * the given class shows (an option pane, a file chooser), and waits until that window is gone
	 * before the next one.
	 */
	@SafeVarargs
	public static <T extends Component> void whenShownWith( final Class<T> type, final Consumer<T>... actions )
	{
		Thread t = new Thread( () -> {
			try
			{
				for( Consumer<T> action : actions )
				{
					Window shown = null;
					for( int i = 0; i < 300 && shown == null; i++, Thread.sleep( 50 ) )
						for( Window w : Window.getWindows() )
							if( w.isShowing() && !find( w, type ).isEmpty() )
								shown = w;
					if( shown == null )
						return;
					final T c = find( shown, type ).get( 0 );
					SwingUtilities.invokeLater( () -> action.accept( c ) );
					while( shown.isShowing() )
						Thread.sleep( 50 );
				}
			}
			catch( InterruptedException e ) {}
		} );
		t.setDaemon( true );
		t.start();
	}

	/** The named component of a view (the views keep their components package-private). */
	public static <T> T field( Object owner, String name, Class<T> type )
	{
		try
		{
			java.lang.reflect.Field f = owner.getClass().getDeclaredField( name );
			f.setAccessible( true );
			return type.cast( f.get( owner ) );
		}
		catch( ReflectiveOperationException e )
		{
			throw new AssertionError( e );
		}
	}
}
