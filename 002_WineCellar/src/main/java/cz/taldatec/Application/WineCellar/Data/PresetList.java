package cz.taldatec.Application.WineCellar.Data;

import cz.taldatec.Application.WineCellar.WineCellarMain;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.Serializable;
import java.util.Vector;

/**
 * Seznamy prednastavenych vin (bila, rose, cervena, sumiva).
 */
public class PresetList implements Serializable
{
	static final long serialVersionUID = 240860976689069600L;
	/** Bílá vína. */
	private Vector<Bottle> _listWhite = null;
	/** Červená vína. */
	private Vector<Bottle> _listRed = null;
	/** Rosé vína. */
	private Vector<Bottle> _listRose = null;
	/** Šumivá vína. */
	private Vector<Bottle> _listSparkling = null;
	/** Priznak, zda byl seznam uspesne nacten. */
	private boolean _loaded = false;
	
	/**
	 * Konstruktor. Rozparsuje list ze souboru.
	 * @param encYear Rocni kodovani.
	 */	
	public PresetList(String encYear)
	{
		//vytvori seznamy
		this._listWhite = new Vector<Bottle>();
		this._listRed = new Vector<Bottle>();
		this._listRose = new Vector<Bottle>();
		this._listSparkling = new Vector<Bottle>();
		this.loadValues(encYear);
	}

	/**
	 * Nahraje data ze souboru.
	 * @param encYear Rocni kodovani.
	 */	
	private void loadValues(String encYear)
	{
		int iCount = 1;
		String sLine = null;
		Bottle bottle = null;
		//nastavi priznak, ze je OK
		this._loaded = true;
		// The path is the preset base name from Settings, then "_", then encYear, then ".csv". For
		// example, "./seznamy/Preset_White" with "abc" gives "./seznamy/Preset_White_abc.csv".
		encYear = encYear + ".csv";
		
		//nacte soubor s bilymi vini
		try (FileReader frWhite = new FileReader(WineCellarMain.getGlobal().getSettings().getFileNamePresetWhite() +"_" +encYear)) {
			BufferedReader brWhite = new BufferedReader(frWhite);
			// Reads while ready() reports buffered input. iCount skips only the first line, which
			// is the header.
			while (brWhite.ready())
			{
				sLine = brWhite.readLine();
				//prvni radek je hlavicka, preskoci se
				if (iCount == 1)
				{
					iCount = 2;
					continue;
				}
				//rozparsuje radek
				bottle = this.parseLine(sLine);
				if (bottle != null)
				{
					this._listWhite.add(bottle);
				}
			}
		} catch (Exception ex)
		{
			System.out.println("Chyba pri cteni ze souboru: "+ WineCellarMain.getGlobal().getSettings().getFileNamePresetWhite() + "_" +encYear);
			this._loaded = false;
		}
	
		//nacte soubor s rose vini
		iCount = 1;
		try (FileReader frRose = new FileReader(WineCellarMain.getGlobal().getSettings().getFileNamePresetRose() + "_" +encYear)) {
			BufferedReader brRose = new BufferedReader(frRose);
			while (brRose.ready())
			{
				sLine = brRose.readLine();
				//prvni radek je hlavicka, preskoci se
				if (iCount == 1)
				{
					iCount = 2;
					continue;
				}
				//rozparsuje radek
				bottle = this.parseLine(sLine);
				if (bottle != null)
				{
					this._listRose.add(bottle);
				}
			}
		} catch (Exception ex)
		{
			System.out.println("Chyba pri cteni ze souboru: "+ WineCellarMain.getGlobal().getSettings().getFileNamePresetRose() +"_" +encYear);
			this._loaded = false;
		}
		//nacte soubor s cervenymi vini
		iCount = 1;
		try (FileReader frRed = new FileReader(WineCellarMain.getGlobal().getSettings().getFileNamePresetRed() +"_" +encYear)) {
			BufferedReader brRed = new BufferedReader(frRed);
			while (brRed.ready())
			{
				sLine = brRed.readLine();
				//prvni radek je hlavicka, preskoci se
				if (iCount == 1)
				{
					iCount = 2;
					continue;
				}
				//rozparsuje radek
				bottle = this.parseLine(sLine);
				if (bottle != null)
				{
					this._listRed.add(bottle);
				}
			}
		} catch (Exception ex) 
		{ 
			System.out.println("Chyba pri cteni ze souboru: "+ WineCellarMain.getGlobal().getSettings().getFileNamePresetRed() + "_" + encYear);
			this._loaded = false;
		}
		//nacte soubor se sumivymi vini
		iCount = 1;
		try (FileReader frSparkling = new FileReader(WineCellarMain.getGlobal().getSettings().getFileNamePresetSparkling() + "_" + encYear)) {
			BufferedReader brSparkling = new BufferedReader(frSparkling);
			while (brSparkling.ready())
			{
				sLine = brSparkling.readLine();
				//prvni radek je hlavicka, preskoci se
				if (iCount == 1)
				{
					iCount = 2;
					continue;
				}
				//rozparsuje radek
				bottle = this.parseLine(sLine);
				if (bottle != null)
				{
					this._listSparkling.add(bottle);
				}
			}
		} catch (Exception ex) 
		{
			System.out.println("Chyba pri cteni ze souboru: "+ WineCellarMain.getGlobal().getSettings().getFileNamePresetSparkling() + "_" + encYear);
			this._loaded = false;
		}
	}

	/**
	 * Vraci seznam bilych vin.
	 * @return Seznam vin.
	 */	
	public Vector<Bottle> getListWhite()
	{
		return this._listWhite;
	}
	
	/**
	 * Vraci seznam rose vin.
	 * @return Seznam vin.
	 */	
	public Vector<Bottle> getListRose()
	{
		return this._listRose;
	}
	
	/**
	 * Vraci seznam cervenych vin.
	 * @return Seznam vin.
	 */
	public Vector<Bottle> getListRed()
	{
		return this._listRed;
	}

	/**
	 * Vraci seznam sumivych vin.
	 * @return Seznam vin.
	 */
	public Vector<Bottle> getListSparkling()
	{
		return this._listSparkling;
	}

	/**
	 * Vraci priznak, zda bylo nacteni uspesne.
	 * @return Priznak, zda trida je v poradku.
	 */
	public boolean isLoaded()
	{
		return this._loaded;
	}

	/**
	 * Rozparsuje jeden radek se vsemi udaji na lahev.
	 * @param sLine Radek.
	 * @return Lahev.
	 */	
	private Bottle parseLine(String sLine)
	{
		Bottle bottle = new Bottle();
		String field = null;
		// start is the ';' before a field: none before the first one
		int start = -1;
		int end = 0;
		int iVal = 0;
		double dVal = 0;
		// A blank or short line (a preset line ends each of its 26 fields with ';') is no bottle
		if (sLine.split(";", -1).length <= 26)
			return null;
		//rozparsuje radek podle jednotlivych parametru oddelenych strednikem
		//Kategorie
		end = sLine.indexOf(";");
		field = sLine.substring(0, end);
		bottle.setCathegory(field); 
		//nazev
		start = sLine.indexOf(";", start+1); 
		end = sLine.indexOf(";", end+1);
		field = sLine.substring(start+1, end);
		bottle.setName(field); 				
		//Typ  
		start = sLine.indexOf(";", start+1); 
		end = sLine.indexOf(";", end+1);
		field = sLine.substring(start+1, end);
		bottle.setType(field); 		
		//odrudy
		start = sLine.indexOf(";", start+1); 
		end = sLine.indexOf(";", end+1);
		field = sLine.substring(start+1, end);
		bottle.setSort(field);  		
		//predikat
		start = sLine.indexOf(";", start+1); 
		end = sLine.indexOf(";", end+1);
		field = sLine.substring(start+1, end);
		bottle.setPredicate(field); 
		//rocnik
		start = sLine.indexOf(";", start+1); 
		end = sLine.indexOf(";", end+1);
		field = sLine.substring(start+1, end);
		// A year that is empty or not a number becomes 0 instead of rejecting the line.
		try {
			iVal = Integer.parseInt(field);
		} catch (Exception ex) {iVal = 0;}
		bottle.setYear(iVal);		
		//producent
		start = sLine.indexOf(";", start+1); 
		end = sLine.indexOf(";", end+1);
		field = sLine.substring(start+1, end);
        bottle.setProducer(field);			
		//oblast
		start = sLine.indexOf(";", start+1); 
		end = sLine.indexOf(";", end+1);
		field = sLine.substring(start+1, end);
		bottle.setArea(field);  		
		//podoblast
		start = sLine.indexOf(";", start+1); 
		end = sLine.indexOf(";", end+1);
		field = sLine.substring(start+1, end);
		bottle.setSubArea(field);	
  		//obec
		start = sLine.indexOf(";", start+1); 
		end = sLine.indexOf(";", end+1);
		field = sLine.substring(start+1, end);
		bottle.setVillage(field);	
  		//linie
		start = sLine.indexOf(";", start+1); 
		end = sLine.indexOf(";", end+1);
		field = sLine.substring(start+1, end);
		bottle.setLine(field); 		
  		//zeme puvodu
		start = sLine.indexOf(";", start+1); 
		end = sLine.indexOf(";", end+1);
		field = sLine.substring(start+1, end);
		bottle.setCountry(field); 	  			
  		//objem
		start = sLine.indexOf(";", start+1); 
		end = sLine.indexOf(";", end+1);
		field = sLine.substring(start+1, end);
		try 
		{
			// Accepts a decimal comma, so "12,5" becomes 12.5. A comma in the first position is
			// not replaced, so ",5" fails to parse and becomes 0.
			if (field.indexOf(",") > 0)
			{ field = field.replace(',', '.'); }			
			dVal = Double.parseDouble(field);
		} catch (Exception ex) {dVal = 0;}
		bottle.setVolume(dVal);  		
  		//alkohol
		start = sLine.indexOf(";", start+1); 
		end = sLine.indexOf(";", end+1);
		field = sLine.substring(start+1, end);
		try 
		{
			if (field.indexOf(",") > 0)
			{ field = field.replace(',', '.');}			
			dVal = Double.parseDouble(field);
		} catch (Exception ex) {dVal = 0;}
		bottle.setSpirit(dVal);		
 		//kyseliny
		start = sLine.indexOf(";", start+1); 
		end = sLine.indexOf(";", end+1);
		field = sLine.substring(start+1, end);
		try 
		{
			if (field.indexOf(",") > 0)
			{ field = field.replace(',', '.');}			
			dVal = Double.parseDouble(field);
		} catch (Exception ex) {dVal = 0;}
		bottle.setAcids(dVal); 		
 		//cukr
		start = sLine.indexOf(";", start+1); 
		end = sLine.indexOf(";", end+1);
		field = sLine.substring(start+1, end);
		try 
		{
			if (field.indexOf(",") > 0)
			{ field = field.replace(',', '.');}			
			dVal = Double.parseDouble(field);
		} catch (Exception ex) {dVal = 0;}
		bottle.setSugar(dVal); 
		//archivace od
		start = sLine.indexOf(";", start+1); 
		end = sLine.indexOf(";", end+1);
		field = sLine.substring(start+1, end);
		// Integer columns are parsed with the same rule: any unparsable value becomes 0.
		try {
			iVal = Integer.parseInt(field);
		} catch (Exception ex) {iVal = 0;}
		bottle.setArchiveFrom(iVal); 
		//archivace do
		start = sLine.indexOf(";", start+1); 
		end = sLine.indexOf(";", end+1);
		field = sLine.substring(start+1, end);
		try {
			iVal = Integer.parseInt(field);
		} catch (Exception ex) {iVal = 0;}
		bottle.setArchiveTo(iVal);
		//teplota od
		start = sLine.indexOf(";", start+1); 
		end = sLine.indexOf(";", end+1);
		field = sLine.substring(start+1, end);
		try {
			iVal = Integer.parseInt(field);
		} catch (Exception ex) {iVal = 0;}
		bottle.setTemperatureFrom(iVal);
		//teplota do
		start = sLine.indexOf(";", start+1); 
		end = sLine.indexOf(";", end+1);
		field = sLine.substring(start+1, end);
		try {
			iVal = Integer.parseInt(field);
		} catch (Exception ex) {iVal = 0;}
		bottle.setTemperatureTo(iVal);
		//vlhkost od
		start = sLine.indexOf(";", start+1); 
		end = sLine.indexOf(";", end+1);
		field = sLine.substring(start+1, end);
		try {
			iVal = Integer.parseInt(field);
		} catch (Exception ex) {iVal = 0;}
		bottle.setHumidityFrom(iVal);
		//vlhkost do
		start = sLine.indexOf(";", start+1); 
		end = sLine.indexOf(";", end+1);
		field = sLine.substring(start+1, end);
		try {
			iVal = Integer.parseInt(field);
		} catch (Exception ex) {iVal = 0;}
		bottle.setHumidityTo(iVal);
        //vhodne pro
		start = sLine.indexOf(";", start+1); 
		end = sLine.indexOf(";", end+1);
		field = sLine.substring(start+1, end);
		bottle.setSuitableFor(field); 
		//body
		start = sLine.indexOf(";", start+1); 
		end = sLine.indexOf(";", end+1);
		field = sLine.substring(start+1, end);
		try 
		{
			if (field.indexOf(",") > 0)
			{ field = field.replace(',', '.');}			
			dVal = Double.parseDouble(field);
		} catch (Exception ex) {dVal = 0;}
		bottle.setPoints(dVal);  		
		//cislo korunky
		start = sLine.indexOf(";", start+1); 
		end = sLine.indexOf(";", end+1);
		field = sLine.substring(start+1, end);
		try 
		{
			iVal = Integer.parseInt(field);
		} catch (Exception ex) {iVal = 0;}
		bottle.setCrowns(iVal);  		
        //medaile
		start = sLine.indexOf(";", start+1); 
		end = sLine.indexOf(";", end+1);
		field = sLine.substring(start+1, end);
		bottle.setMedals(field);  		
		
		return bottle;
	}
}
