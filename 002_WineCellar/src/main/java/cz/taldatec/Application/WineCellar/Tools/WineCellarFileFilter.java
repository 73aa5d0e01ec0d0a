package cz.taldatec.Application.WineCellar.Tools;

import java.io.File;
import java.util.ArrayList;

import javax.swing.filechooser.FileFilter;

/**
 * Filtr souboru pro dialogy vyberu souboru (import CSV, fotografie, seznamy a predvolby).
 */
public class WineCellarFileFilter extends FileFilter
{
	private ArrayList<String> _extensions = new ArrayList<String>(); //povolene pripony
	private String _description = ""; //popis filtru

	/**
	 * Prida povolenou priponu ( bez tecky ).
	 */
	public void addExtension(String extension)
	{
		// Extensions are stored lower-case so accept can compare case-insensitively. An extension
		// given with its dot never matches, because accept strips the dot.
		_extensions.add(extension.toLowerCase());
	}

	/**
	 * Nastavi popis filtru.
	 */
	public void setDescription(String description)
	{
		_description = description;
	}

	/**
	 * Vraci popis filtru.
	 */
	@Override
	public String getDescription()
	{
		return _description;
	}

	/**
	 * Prijima adresare a soubory s povolenou priponou bez ohledu na velikost pismen.
	 */
	@Override
	public boolean accept(File file)
	{
		// Folders always pass so the chooser can still move between them.
		if (file.isDirectory())
			return true;

		String name = file.getName();
		// Only the text after the last dot counts: "zaloha.tar.csv" is checked as "csv".
		int dot = name.lastIndexOf('.');
		if (dot < 0)
			return false;

		return _extensions.contains(name.substring(dot + 1).toLowerCase());
	}
}
