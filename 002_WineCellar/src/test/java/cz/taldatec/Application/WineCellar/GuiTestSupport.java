package cz.taldatec.Application.WineCellar;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

/**
 * Helpers for the GUI tests: finds shown windows and components, and answers a modal dialog from
 * another thread once it shows (the dialog itself is opened on the event thread).
 */
public final class GuiTestSupport
{
	private GuiTestSupport() {}

	// MouseEvent is set up before any window shows: set up later on the event thread (clickRow) it
	// can deadlock with the X toolkit thread that sets it up for a mouse event of its own.
	static { java.awt.event.MouseEvent.getMouseModifiersText( 0 ); }

	/**
	 * Starts the program as its main does and returns the shown frame. Without WineCellar.sez in
	 * the working folder the data start empty and the trial runs.
	 */
	public static WineCellarFrame start() throws Exception
	{
		// Runs with no arguments and reads its data from the working folder.
		WineCellarMain.main( new String[0] );
		return waitFor( WineCellarFrame.class );
	}

	/** Waits until a window of the given class is showing and returns it. */
	public static <T extends Window> T waitFor( Class<T> type ) throws InterruptedException
	{
		// 300 tries x 50 ms gives a 15-second limit, then an AssertionError.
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
		// The wait runs on its own thread because the caller is usually blocked on the event
		// thread by the modal dialog. Only the action goes back to the event thread.
		Thread t = new Thread( () -> {
			try
			{
				final T w = waitFor( type );
				SwingUtilities.invokeLater( () -> action.accept( w ) );
			}
			catch( InterruptedException e ) {}
		} );
		// A daemon thread does not keep the JVM alive. If the window never shows, the
		// AssertionError ends only this thread, so the test hits its own timeout instead of
		// failing here.
		t.setDaemon( true );
		t.start();
	}

	/** All components of the given class inside the container, in layout order. */
	public static <T extends Component> List<T> find( Container root, Class<T> type )
	{
		List<T> found = new ArrayList<T>();
		// getComponents lists only direct children. A matching container comes before its own
		// matches.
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
				// The first button in find order with this exact text is pressed. The caller must
				// be on the event thread.
				b.doClick();
				return;
			}
		throw new AssertionError( "no button " + text );
	}

	/** The named field of the object (e.g. a dialog's text field), read even when not public. */
	@SuppressWarnings( "unchecked" )
	public static <T> T get( Object owner, String name )
	{
		try
		{
			// getDeclaredField sees only fields of the runtime class itself. An inherited field
			// fails with an AssertionError.
			java.lang.reflect.Field f = owner.getClass().getDeclaredField( name );
			f.setAccessible( true );
			return ( T )f.get( owner );
		}
		catch( ReflectiveOperationException e ) { throw new AssertionError( e ); }
	}

	/**
	 * Runs the actions on the event thread one after another, each on the first component of the
	 * given type in the next window that shows one (e.g. the JOptionPane of a message or the
	 * JFileChooser of a file dialog); gives up on an action after 15 seconds.
	 */
	@SafeVarargs
	public static <C extends Component> void whenShownWith( final Class<C> type, final Consumer<C>... actions )
	{
		Thread t = new Thread( () -> {
			// Windows already answered are skipped, so two messages in a row get one action each.
			// A window reused for the next message would not be answered again.
			List<Window> done = new ArrayList<Window>();
			for( final Consumer<C> action : actions )
				for( int i = 0; i < 300; i++ )
				{
					Window shown = null;
					for( Window w : Window.getWindows() )
						if( shown == null && w.isShowing() && !done.contains( w ) && !find( w, type ).isEmpty() )
							shown = w;
					if( shown != null )
					{
						final C c = find( shown, type ).get( 0 );
						done.add( shown );
						SwingUtilities.invokeLater( () -> action.accept( c ) );
						// If no window shows within 15 s, the action is dropped without an error
						// and the next one starts waiting; the test has to check results itself.
						break;
					}
					// An interrupt drops all actions still waiting.
					try { Thread.sleep( 50 ); } catch( InterruptedException e ) { return; }
				}
		} );
		t.setDaemon( true );
		t.start();
	}

	/** Selects the row of the table and clicks it (count 2 = double-click); run on the event thread. */
	public static void clickRow( javax.swing.JTable table, int row, int count )
	{
		// The row is selected first because the mouse listener only acts on a selected row.
		table.setRowSelectionInterval( row, row );
		// dispatchEvent delivers the event at once, bypassing the event queue, so this must run on
		// the event thread. The count becomes the click count the listener reads.
		table.dispatchEvent( new java.awt.event.MouseEvent( table, java.awt.event.MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, count, false ) );
	}

	/**
	 * Puts a new bottle at the given place of box R1S1 of the named storage, as the bottle
	 * dialog's OK places it; a missing storage is made with one box of 9 x 9 places.
	 */
	public static cz.taldatec.Application.WineCellar.Data.Bottle bottle( String storage, int row, int col, String name, int year, int archiveTo )
	{
		cz.taldatec.Application.WineCellar.Data.StorageList list = WineCellarMain.getGlobal().getStorages();
		// An existing storage is reused as it is, and its box 1/1 must be big enough for the
		// place.
		if( list.getStorage( storage ) == null )
			list.setStorage( storage, new cz.taldatec.Application.WineCellar.Data.Storage( 1, 1, 9, 9, storage ) );
		cz.taldatec.Application.WineCellar.Data.Bottle b = new cz.taldatec.Application.WineCellar.Data.Bottle();
		b.setName( name );
		b.setYear( year );
		b.setArchiveTo( archiveTo );
		b.setBoxRow( row );
		b.setBoxCollumn( col );
		// The place is set on the bottle and passed to setBottle too, as the bottle dialog does.
		list.getStorage( storage ).getStorageBox( 1, 1 ).setBottle( b, row, col, true );
		return b;
	}
}
