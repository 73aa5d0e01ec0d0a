package cz.taldatec.Application.WineCellar.Data;

import java.awt.Image;
import java.io.Serializable;

import javax.swing.ImageIcon;

/**
 * Fotka.
 */
public class Photo implements Serializable
{
	/**
	 * Fixed serial version so that saved photos still deserialize while this value stays the same.
	 */
	static final long serialVersionUID = 240814776689058601L;
	/** Obrazek. */
	private ImageIcon _photo = null; 
	/** Jmeno souboru. */
	private String _fileName = "";
	/** Adresar */
	private String _directory = "";
	
	/**
	 * Konstruktor.
	 * @param fileName Jmeno souboru.
	 * @param directory Adresar.
	 */	
	public Photo(String fileName, String directory)
	{
		try {
		      Image img = new ImageIcon(fileName).getImage();
		      // Scales to a fixed 180 x 180 box regardless of the source aspect ratio.
		      img = img.getScaledInstance(180, 180, Image.SCALE_DEFAULT);
			  this._photo = new ImageIcon(img);
			  // The fields are set only if loading and scaling did not throw. Otherwise the image
			  // stays null and both names stay empty.
			  this._fileName = fileName;
			  this._directory = directory; 		  
		} catch (Exception ex) { System.out.println("Chyba při čtení obrázku: " +fileName); }
	}

	/**
	 * Vraci obrazek.
	 * @return Obrazek.
	 */
	public ImageIcon getImage()
	{
		return this._photo;
	}

	/**
	 * Vraci jmeno souboru.
	 * @return Jmeno souboru.
	 */
	public String getFileName()
	{
		return this._fileName;
	}

	/**
	 * Vraci adresar.
	 * @return Adresar.
	 */
	public String getDirectory()
	{
		return this._directory;
	}
}
