package cz.taldatec.Application.WineCellar.Data;

import java.io.Serializable;

/**
 * Nastaveni.
 */
public class Settings implements Serializable
{
	/**
	 * Fixed serial version so that saved settings still deserialize while this value stays the
	 * same.
	 */
	static final long serialVersionUID = 240860976689058656L;
	/** Priznak, ze uzivatel chce naplnit seznam vypitych lahvi. */
	private boolean _createListDrunken = false;
	/** Priznak, ze uzivatel chce vyprazdnit seznam vypitych lahvi. */
	private boolean _emptyListDrunken = false;
	
	/** Soubor do ktery se bude exportovat zakladni seznam. */
	private String _fileNameExportAll = "./vystupy/WineCellar_All.csv";
	/** Soubor do ktery se bude exportovat uplny seznam. */
	private String _fileNameExportOld = "./vystupy/WineCellar_Old.csv";
	/** Soubor do ktery se bude exportovat seznam vypitych. */
	private String _fileNameExportDrunken = "./vystupy/WineCellar_Drunken.csv";
	
	/** Soubor, ze ktereho se nacita preset bileho. */
	private String _fileNamePresetWhite = "./seznamy/Preset_White";
	/** Soubor, ze ktereho se nacita preset rose. */
	private String _fileNamePresetRose = "./seznamy/Preset_Rose";
	/** Soubor, ze ktereho se nacita preset cerveneho. */
	private String _fileNamePresetRed = "./seznamy/Preset_Red";
	/** Soubor, ze ktereho se nacita preset sumiveho. */
	private String _fileNamePresetSparkling = "./seznamy/Preset_Sparkling";
	
	/** Soubor se seznamem pokrmu. */
	private String _fileNameListDishes = "./seznamy/Pokrmy.txt";
	/** Soubor se seznamem zemi. */
	private String _fileNameListCountries = "./seznamy/Zeme.txt";	
	/** Soubor se seznamem kategorii. */
	private String _fileNameListCathegories = "./seznamy/Kategorie.txt";
	/** Soubor se seznamem odrud. */
	private String _fileNameListSorts = "./seznamy/Odrudy.txt";	
	/** Soubor se seznamem podoblasti. */
	private String _fileNameListSubareas = "./seznamy/Podoblasti.txt";
	/** Soubor se seznamem predikatu. */
	private String _fileNameListPredicats = "./seznamy/Predikaty.txt";	
	/** Soubor se seznamem producentu. */
	private String _fileNameListProducers = "./seznamy/Producenti.txt";	
	/** Soubor se seznamem typu. */
	private String _fileNameListTypes = "./seznamy/Typy.txt";		
	
	/**
	 * Nastavi priznak, na indikaci, zda chce aplikace vytvorit seznam vypitych lahvi.
	 * @param bVal Priznak, zda se maji seznam naplnit vypitymi lahvemi.
	 */	
	public void setCreateListDrunken(boolean bVal)
	{
		// This only records the request. The code that acts on it reads createListDrunken().
		this._createListDrunken = bVal;
	}
	
	/**
	 * Vraci priznak, na indikaci, zda chce uzivatel vytvorit seznam vypitych lahvi.
	 * @return Priznak, zda seznam ma byt vytvoren.
	 */	
	public boolean createListDrunken()
	{
		return this._createListDrunken;
	}
	
	/**
	 * Nastavi priznak, na indikaci, zda chce aplikace vyprazdnit seznam vypitych lahvi.
	 * @param bVal Priznak, zda se ma seznam vyprazdnit.
	 */	
	public void setEmptyListDrunken(boolean bVal)
	{
		// This only records the request. The code that acts on it reads emptyListDrunken().
		this._emptyListDrunken = bVal;
	}
	
	/**
	 * Vraci priznak, na indikaci, zda chce uzivatel vyprazdnit seznam vypitych lahvi.
	 * @return Priznak, zda ma byt seznam vyprazdnen.
	 */	
	public boolean emptyListDrunken()
	{
		return this._emptyListDrunken;
	}	
	
	/**
	 * Nastavi jmeno souboru do ktereho se budou exportovat zakladni data.
	 * @param fileName Jmeno souboru.
	 */	
	public void setFileNameExportAll(String fileName)
	{
		// The default paths are relative to the working directory; "/" works on Windows too.
		this._fileNameExportAll = fileName;
	}	
	
	/**
	 * Vraci jmeno souboru do ktereho se budou exportovat zakladni data.
	 * @return Jmeno souboru.
	 */	
	public String getFileNameExportAll()
	{
		return this._fileNameExportAll;
	}
	
	/**
	 * Nastavi jmeno souboru do ktereho se budou exportovat data.
	 * @param fileName Jmeno souboru.
	 */		
	public void setFileNameExportOld(String fileName)
	{
		this._fileNameExportOld = fileName;
	}	
	
	/**
	 * Vraci jmeno souboru do ktereho se budou exportovat data.
	 * @return Jmeno souboru.
	 */	
	public String getFileNameExportOld()
	{
		return this._fileNameExportOld;
	}	
	
	/**
	 * Nastavi jmeno souboru do ktereho se budou exportovat vypita vina.
	 * @param fileName Jmeno souboru.
	 */		
	public void setFileNameExportDrunken(String fileName)
	{
		this._fileNameExportDrunken = fileName;
	}	
	
	/**
	 * Vraci jmeno souboru do ktereho se budou exportovat vypita vina.
	 * @return Jmeno souboru.
	 */	
	public String getFileNameExportDrunken()
	{
		return this._fileNameExportDrunken;
	}	
	
	/**
	 * Nastavi jmeno souboru z kterého se budou nacitat bila vina.
	 * @param fileName Jmeno souboru.
	 */	
	public void setFileNamePresetWhite(String fileName)
	{
		// A name ending in ".csv" is accepted here. The getter strips that ending.
		this._fileNamePresetWhite = fileName;	
	}
	
	/**
	 * Vraci jmeno souboru (bez pripony .csv) z kterého se budou nacitat bila vina.
	 * @return Jmeno souboru.
	 */	
	public String getFileNamePresetWhite()
	{
		// The ending is stripped because PresetList appends "_" + encYear + ".csv" itself. For
		// example, "Preset_White.csv" becomes "Preset_White". The cut is made at the first ".csv",
		// so "a.csv.csv" becomes "a". The stripped value is also stored back into the field.
		if (this._fileNamePresetWhite.endsWith(".csv"))
		{ this._fileNamePresetWhite = this._fileNamePresetWhite.substring(0,this._fileNamePresetWhite.indexOf(".csv")); }
		return this._fileNamePresetWhite;	
	}	
	
	/**
	 * Nastavi jmeno souboru z kterého se budou nacitat rose vina.
	 * @param fileName Jmeno souboru.
	 */	
	public void setFileNamePresetRose(String fileName)
	{
		this._fileNamePresetRose = fileName;	
	}
	
	/**
	 * Vraci jmeno souboru (bez pripony .csv) z kterého se budou nacitat rose vina.
	 * @return Jmeno souboru.
	 */	
	public String getFileNamePresetRose()
	{
		// The ".csv" ending is stripped the same way as for white, and the result is stored back
		// into the field.
		if (this._fileNamePresetRose.endsWith(".csv"))
		{ this._fileNamePresetRose = this._fileNamePresetRose.substring(0,this._fileNamePresetRose.indexOf(".csv")); }
		
		return this._fileNamePresetRose;	
	}

	/**
	 * Nastavi jmeno souboru z kterého se budou nacitat cervena vina.
	 * @param fileName Jmeno souboru.
	 */	
	public void setFileNamePresetRed(String fileName)
	{
		this._fileNamePresetRed = fileName;	
	}
	
	/**
	 * Vraci jmeno souboru (bez pripony .csv) z kterého se budou nacitat cervena vina.
	 * @return Jmeno souboru.
	 */	
	public String getFileNamePresetRed()
	{
		// The ".csv" ending is stripped the same way as for white, and the result is stored back
		// into the field.
		if (this._fileNamePresetRed.endsWith(".csv"))
		{ this._fileNamePresetRed = this._fileNamePresetRed.substring(0,this._fileNamePresetRed.indexOf(".csv")); }
		
		return this._fileNamePresetRed;	
	}	

	/**
	 * Nastavi jmeno souboru z kterého se budou nacitat sumiva vina.
	 * @param fileName Jmeno souboru.
	 */	
	public void setFileNamePresetSparkling(String fileName)
	{
		this._fileNamePresetSparkling = fileName;	
	}
	
	/**
	 * Vraci jmeno souboru (bez pripony .csv) z kterého se budou nacitat sumiva vina.
	 * @return Jmeno souboru.
	 */	
	public String getFileNamePresetSparkling()
	{	
		// The ".csv" ending is stripped the same way as for white, and the result is stored back
		// into the field.
		if (this._fileNamePresetSparkling.endsWith(".csv"))
		{ this._fileNamePresetSparkling = this._fileNamePresetSparkling.substring(0,this._fileNamePresetSparkling.indexOf(".csv")); }
		
		return this._fileNamePresetSparkling;	
	}
	
	/**
	 * Nastavi jmeno souboru se seznamem kategorii.
	 * @param fileName Jmeno souboru.
	 */	
	public void setFileNameListCathegories(String fileName)
	{
		this._fileNameListCathegories = fileName;	
	}
	
	/**
	 * Vraci jmeno souboru se seznamem kategorii.
	 * @return Jmeno souboru.
	 */	
	public String getFileNameListCathegories()
	{
		return this._fileNameListCathegories;	
	}	
	
	/**
	 * Nastavi jmeno souboru se seznamem zemi.
	 * @param fileName Jmeno souboru.
	 */	
	public void setFileNameListCountries(String fileName)
	{
		this._fileNameListCountries = fileName;	
	}
	
	/**
	 * Vraci jmeno souboru se seznamem zemi.
	 * @return Jmeno souboru.
	 */	
	public String getFileNameListCountries()
	{
		return this._fileNameListCountries;	
	}	

	/**
	 * Nastavi jmeno souboru se seznamem pokrmu.
	 * @param fileName Jmeno souboru.
	 */	
	public void setFileNameListDishes(String fileName)
	{
		this._fileNameListDishes = fileName;	
	}	
	
	/**
	 * Vraci jmeno souboru se seznamem pokrmu.
	 * @return Jmeno souboru.
	 */	
	public String getFileNameListDishes()
	{
		return this._fileNameListDishes;	
	}	

	/**
	 * Nastavi jmeno souboru se seznamem predikatu.
	 * @param fileName Jmeno souboru.
	 */	
	public void setFileNameListPredicats(String fileName)
	{
		this._fileNameListPredicats = fileName;	
	}	
	
	/**
	 * Vraci jmeno souboru se seznamem predikatu.
	 * @return Jmeno souboru.
	 */	
	public String getFileNameListPredicats()
	{
		return this._fileNameListPredicats;	
	}	

	/**
	 * Nastavi jmeno souboru se seznamem producentu.
	 * @param fileName Jmeno souboru.
	 */	
	public void setFileNameListProducers(String fileName)
	{
		this._fileNameListProducers = fileName;	
	}	
	
	/**
	 * Vraci jmeno souboru se seznamem producentu.
	 * @return Jmeno souboru.
	 */		
	public String getFileNameListProducers()
	{
		return this._fileNameListProducers;	
	}
	
	/**
	 * Nastavi jmeno souboru se seznamem odrud.
	 * @param fileName Jmeno souboru.
	 */	
	public void setFileNameListSorts(String fileName)
	{
		this._fileNameListSorts = fileName;	
	}	
	
	/**
	 * Vraci jmeno souboru se seznamem odrud.
	 * @return Jmeno souboru.
	 */		
	public String getFileNameListSorts()
	{
		return this._fileNameListSorts;	
	}
	
	/**
	 * Nastavi jmeno souboru se seznamem podoblasti.
	 * @param fileName Jmeno souboru.
	 */	
	public void setFileNameListSubareas(String fileName)
	{
		this._fileNameListSubareas = fileName;	
	}	
	
	/**
	 * Vraci jmeno souboru se seznamem podoblasti.
	 * @return Jmeno souboru.
	 */		
	public String getFileNameListSubareas()
	{
		return this._fileNameListSubareas;	
	}	

	/**
	 * Nastavi jmeno souboru se seznamem typu.
	 * @param fileName Jmeno souboru.
	 */	
	public void setFileNameListTypes(String fileName)
	{
		this._fileNameListTypes = fileName;	
	}	
	
	/**
	 * Vraci jmeno souboru se seznamem typu.
	 * @return Jmeno souboru.
	 */		
	public String getFileNameListTypes()
	{
		return this._fileNameListTypes;	
	}	
}
