/*
 * Reads a text file into a list of lines while being constructed and records whether reading ended
 * without an exception. Callers should check isSuccessfullyLoaded before using getLoadedList.
 */
package cz.taldatec.Application.WineCellar.Tools;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;

public class WineCellarDataLoader
{
	private String _fileName = "";
	private boolean _successfullyLoaded = false;
	private ArrayList<String> _list;	
	
	public WineCellarDataLoader(String fileName)
	{
		_fileName = fileName;		
		_list = new ArrayList<String>();
		
		// set the value to true by default, it may change in loadValues()
		_successfullyLoaded = true;
		
		// load values
		loadValues();
	}
	
	private void loadValues()
	{
	    BufferedReader buffRead = null;
	    String sLine	= null;

	    try (FileReader file = new FileReader( _fileName ))
		{
		     buffRead = new BufferedReader( file );
		     // Lines are appended in file order, so an empty file gives an empty list that still
		     // counts as loaded.
		     while (buffRead.ready())
		     {
		    	 sLine = buffRead.readLine();
		    	 _list.add(sLine);
		     }
		}
		catch( Exception ex)
		{
			System.out.println("Chyba pri cteni ze souboru: " + _fileName);
			// Lines read before the failure stay in the list, so a partial list can come with a
			// false flag.
			_successfullyLoaded = false;
		}		
	}
	
	public ArrayList<String> getLoadedList()
	{
		return _list;
	}
	
	public boolean isSuccessfullyLoaded()
	{		
		return _successfullyLoaded;
	}
}
