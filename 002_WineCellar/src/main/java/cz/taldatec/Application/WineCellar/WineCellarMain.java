package cz.taldatec.Application.WineCellar;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.swing.JOptionPane;
import javax.swing.UIManager;

public class WineCellarMain {
	boolean packFrame = false;
	/**
	 * Single shared instance. It is null until main either reads it from file or creates a new
	 * one.
	 */
	private static WineCellarGlobals _globals = null;
	/**
	 * True when WineCellar.sez is there but could not be read at start; save then leaves it as it
	 * is instead of writing the fresh data over it.
	 */
	private static boolean _notRead = false;

	/********************************************************************************************
	 * Construct the application
	 **********************************************************************************************/
	public WineCellarMain() {
		WineCellarFrame frame = new WineCellarFrame();
		//Validate frames that have preset sizes
		//Pack frames that have useful preferred size info, e.g. from their layout
		if (packFrame) {
			frame.pack();
		}
		else {
			frame.validate();
		}
		//Center the window
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension frameSize = frame.getSize();
		if (frameSize.height > screenSize.height) {
			frameSize.height = screenSize.height;
		}
		if (frameSize.width > screenSize.width) {
			frameSize.width = screenSize.width;
		}
		// The frame size is clamped to the screen first, so the computed offsets are never
		// negative.
		frame.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
		frame.setVisible(true);
	}

	/********************************************************************************************
	 * Main method
	 **********************************************************************************************/
	public static void main(String[] args) {
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		}
		catch(Exception e) {
			e.printStackTrace();
		}

		// A missing, empty or unreadable file falls back to fresh state, which also resets the
		// install date to now. A file that is there but unreadable is kept, and the user is told.
		_notRead = false;
		if (!read())
		{
			_globals = new WineCellarGlobals();
			_notRead = new File("WineCellar.sez").exists();
			if (_notRead)
				showError("Chyba při čtení ze souboru WineCellar.sez, soubor nebude při ukončení přepsán.");
		}
		
		if (!getGlobal().registered()) {
			Date date = new Date();

			long restDays = 0;
			// Remaining trial time is 30 days from the install date, in milliseconds. For example,
			// 40 days after install this is −10 days, and it is stored as 0.
			restDays = getGlobal().getInstDate().getTime() + 30L * 24 * 60 * 60 * 1000 - date.getTime();
			// Integer division truncates, so 29.9 days left becomes 29.
			restDays = restDays / 1000 / 60 / 60 / 24;

			if (restDays > 0)
				getGlobal().setRestOfDays(restDays);
			else
				getGlobal().setRestOfDays(0);
		}
		
		// App is building...
		new WineCellarMain();
	}

	/**********************************************************************************************
	 * Method: save Parameters: - Returns: void
	 *********************************************************************************************/
	public static void save() {
		Date date = new Date();

		getGlobal().resetCopiedBottles();
		getGlobal().resetListPreset();

		// Must run before the file is written. Once WineCellar.sez exists, the install date is no
		// longer replaced on later saves.
		if (isNewInstalation())
			getGlobal().setInstDate(date);

		if (!_notRead)
			save("WineCellar");

	}

	/**
	 * Writes _globals as the single entry <name>.ser inside <name>.sez in the working directory.
	 * On an IO error, the file is closed and the user is shown the message.
	 */
	private static void save(String sName) {
		String zipFileName = sName + ".sez";
		try (FileOutputStream fileOutputStream = new FileOutputStream(zipFileName)) {
			ZipOutputStream zipOutputStream = new ZipOutputStream(fileOutputStream);

			// - sets compression method DEFLATED
			zipOutputStream.setMethod(ZipOutputStream.DEFLATED);

			// - creates a zip entry
			String strFileName = sName + ".ser";
			ZipEntry zipEntry = new ZipEntry(strFileName);

			// - prepares the output stream for storing the data of the entry
			zipOutputStream.putNextEntry(zipEntry);

			// - creates a stream for object output
			ObjectOutputStream objectOutputStream = new ObjectOutputStream(zipOutputStream);

			// - writes the object to the zip file
			objectOutputStream.writeObject(_globals);
			objectOutputStream.flush();

			// - closes the entry data
			zipOutputStream.closeEntry();

			// - closes the zip file
			zipOutputStream.close();
		}

		catch (FileNotFoundException ex) {
			System.out.println("Chyba pri vytvoreni 'sez' souboru");
			showError("Chyba při vytvoření 'sez' souboru");
		}

		catch (IOException ex) {
			System.out.println("Chyba pri zapisu do 'sez' souboru");
			showError("Chyba při zápisu do 'sez' souboru");
		}
	}

	/**
	 * Shows a file error to the user.
	 */
	private static void showError(String text) {
		JOptionPane.showOptionDialog(null, text, "Vinotéka 2009", JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, new String[] {"OK"}, "OK");
	}

	/***********************************************************************************************
	 * Method: read Parameters: - Returns: boolean - true, pokud se data nacetla
	 **********************************************************************************************/
	private static boolean read() {
		boolean bRes = true;

		String zipFileName = "WineCellar.sez";
		try (InputStream inStream = new FileInputStream(zipFileName)) {

			ZipInputStream zipInputStream = new ZipInputStream(inStream);

			ObjectInputStream objectInputStream = null;

			// - gets the zip entry in the zip file (only one entry exists)
			ZipEntry zipEntry = zipInputStream.getNextEntry();

			if (zipEntry == null) {
				_globals = null;
				bRes = false;
			}
			else {
				// - creates a stream for object input
				objectInputStream = new ObjectInputStream(zipInputStream);
				// - reads the object from the zip file

				_globals = (WineCellarGlobals) objectInputStream.readObject();
			}
			// - closes the entry data
			zipInputStream.closeEntry();

			// - closes the zip file
			zipInputStream.close();
		}
		catch (Exception ex) {
			System.out.println("Chyba pri cteni ze souboru: " + zipFileName);
			bRes = false;
		}

		return bRes;
	}

	/**
	 * True only when WineCellar.sez cannot be opened. The opened stream is not closed.
	 */
	private static boolean isNewInstalation() {
		boolean bRes = false;
		String zipFileName = "WineCellar.sez";
		try {
			new FileInputStream(zipFileName);
		}
		catch (Exception ex) {
			bRes = true;
		}

		return bRes;
	}

	public static WineCellarGlobals getGlobal() {
		return _globals;
	}

}
