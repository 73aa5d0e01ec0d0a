/*
 * Keeps the bottles recorded as drunk in a serializable list and writes them to a
 * semicolon-separated export file. Bottles are appended with addBottle and read back through
 * getList, which also replaces a null list with an empty one. exportData takes the target path
 * from the global settings, writes a header row, then one row per non-null bottle using writeLine.
 * It returns false if the file cannot be opened or any write or close fails.
 */
package cz.taldatec.Application.WineCellar.Data;

import cz.taldatec.Application.WineCellar.WineCellarMain;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Seznam vypitych lahvi.
 */
public class DrunkenBottlesList implements Serializable
{
	/**
	 * Java serialization checks this value when reading saved instances back, so changing it makes
	 * stored lists unreadable.
	 */
	static final long serialVersionUID = 240814776689058872L;
	/** Vypite lahve. */
	private ArrayList<Bottle> _drunkenBottles = new ArrayList<Bottle>();

	/**
	 * Konstruktor.
	 * Vznikne prazdna trida.
	 */
	public DrunkenBottlesList()
	{
		
	}	

	/**
	 * Prida lahve.
	 * @param bottle Lahev.
	 */
	public void addBottle(Bottle bottle)
	{
		this._drunkenBottles.add(bottle);
	}

	/**
	 * Vrati seznam.
	 * @return Seznam.
	 */	
	public ArrayList<Bottle> getList()
	{
		// Callers and exportData never get null: a null field is replaced by a new empty list and
		// kept.
		if (this._drunkenBottles == null)
		{
			this._drunkenBottles = new ArrayList<Bottle>();
		}
		return this._drunkenBottles;
	}

	/**
	 * Vyexportuje seznam do souboru.
	 * @return true = vse v poradku, false = nastala chyba.
	 */
	public boolean exportData()
	{
		Bottle bottle = null;
		boolean bRet = true;
		FileWriter fw = null;
		BufferedWriter bw = null;
		
		
		// FileWriter replaces any existing file at this path instead of appending to it.
		try { fw = new FileWriter(WineCellarMain.getGlobal().getSettings().getFileNameExportDrunken());
			bw = new BufferedWriter(fw); 
		} catch (Exception ex) { bRet = false; }
		
		// A null writer means opening failed, so nothing is written and false is returned.
		if (bw != null)
		{
			try {
				bw.write("kategorie;název;typ;odrůdy;přívlastek;ročník;producent;oblast;");
				bw.write("obec;trať;země původu;objem;alkohol;kyseliny;cukr;šarže;barva;chut;vůně;");
				bw.write("kombinace s pokrmy;celkové hodnocení;");
				bw.write("archivace od;archivace do;teplota od;teplota do;vlhkost od;vlhkost do;");				
				bw.write("nakoupeno dne;místo nákupu;cena;"); 
	    		bw.newLine();

	    		for (int j=0; j<this.getList().size(); j++)
	   		 	{
	    			bottle = this.getList().get(j);
                    // Null entries are skipped and produce no row.
                    if (bottle != null)
                    {
                    	this.writeLine(bw, bottle);
                    	bw.newLine();
	    	   		 	bw.flush();
	    	        }
	   		 	}
	    	} catch (Exception ex) { bRet = false; }
	    	finally { try { bw.close(); } catch (Exception ex) { bRet = false; } }
		}
		return bRet;
	}	
	
	/**
	 * Zapise celou lahev se vsemi udaji na jeden radek.
	 * @param bottle Lahev.
	 * @param bw Zapisovac.
	 * @throws Exception Chyba.
	 */	
	 private void writeLine(BufferedWriter bw, Bottle bottle) throws Exception
	 {
		 // The 30 values are written in the same order as the 30 header columns, each followed by
		 // ';'. A null value is written as the text "null" by string concatenation.
		 bw.write(bottle.getCathegory() + ";");
		 bw.write(bottle.getName() + ";");
		 bw.write(bottle.getType() + ";");
		 bw.write(bottle.getSort() + ";");
		 bw.write(bottle.getPredicate() + ";");
		 bw.write(bottle.getYear() + ";");
		 bw.write(bottle.getProducer() + ";");
		 bw.write(bottle.getArea() + ";"); 
		 bw.write(bottle.getVillage() + ";");
		 bw.write(bottle.getLine() + ";");
		 bw.write(bottle.getCountry() + ";");
		 bw.write(bottle.getVolumeAsString() + ";");
		 bw.write(bottle.getSpiritAsString() + ";");
		 bw.write(bottle.getAcidsAsString() + ";");
		 bw.write(bottle.getSugarAsString() + ";");
		 bw.write(bottle.getCharge() + ";");
		 bw.write(bottle.getColour() + ";");
		 bw.write(bottle.getTaste() + ";");
		 bw.write(bottle.getFragnance() + ";");
		 bw.write(bottle.getSuitableFor() + ";");
		 bw.write(bottle.getDenomination() + ";");
		 bw.write(bottle.getArchiveFrom() + ";");
		 bw.write(bottle.getArchiveTo() + ";");
		 bw.write(bottle.getTemperatureFrom() + ";");
		 bw.write(bottle.getTemperatureTo() + ";");
		 bw.write(bottle.getHumidityFrom() + ";");
		 bw.write(bottle.getHumidityTo() + ";");
		 bw.write(bottle.getDateAsString() + ";");
		 bw.write(bottle.getPurchase() + ";");
		 bw.write(bottle.getPriceAsString() + ";");
	}
}
