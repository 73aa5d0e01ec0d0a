/*
 * Holds the wine cellar's storages in a table keyed by storage name, with an optional active
 * storage, and turns their bottles into printed pages, a semicolon-separated export file and back.
 * Printing needs an order of calls: setPrintType picks the filter, preparePrintVector flattens
 * every bottle of every storage into a list of PrintInfo rows, the print system then calls print
 * once per page, and erasePrintVector drops the list afterwards. exportData walks the storages the
 * same way (storage, row, column, box slot) and writes one line per bottle through writeLine.
 * importData reads such a file and rebuilds storages, boxes and bottles with parseStorage,
 * parseStorageBox and parseLine, which expect exactly the field layout that writeLine produces.
 */
package cz.taldatec.Application.WineCellar.Data;

import cz.taldatec.Application.WineCellar.Tools.WineCellarSort;
import cz.taldatec.Application.WineCellar.WineCellarMain;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Serializable;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Vector;

public class StorageList implements Serializable, Printable
{

	/**
	 * Fixed serialization id, so saved instances stay readable only while this value is unchanged.
	 */
	static final long serialVersionUID = 240860976689058601L;
	/**
	 * Print filters for setPrintType; exportData uses the same numbers in its art argument, 0 for
	 * every bottle and anything else for the archive filter.
	 */
	public static final int PRINT_ALL_BOTTLES = 0;
	public static final int PRINT_ARCHIVE_LIMIT = 1;

	/**
	 * Maps each storage name to its Storage; a Hashtable rejects null keys and values with a
	 * NullPointerException.
	 */
	private Hashtable _storages;

	/**
	 * Name of the active storage; the empty string stands for no active storage.
	 */
	private String _activeStorage = "";
	private int _printType = PRINT_ALL_BOTTLES;
	/**
	 * Flattened print rows, null until preparePrintVector runs and again after erasePrintVector;
	 * _lastPrintInfo is the index of the next row to draw.
	 */
	private Vector _printInfo = null;
	private int _lastPrintInfo = 0;

	public StorageList()
	{

		_storages = new Hashtable();
	} // Constructor

	public Storage getStorage(String name)
	{
		// Returns null for an unknown name, which parseStorage relies on to decide whether to
		// create a storage.
		return (Storage)(_storages.get(name));
	} // getStorage

	public void setStorage(String name, Storage storage)
	{
		_storages.put(name, storage);
	} // setStorage

	public void setActiveStorage(String sJmeno)
	{
		// The name is not checked here, so getActiveStorage returns null if no storage has this
		// name.
		_activeStorage = sJmeno;
	} // setActiveStorage

	public Storage getActiveStorage()
	{
		if (!_activeStorage.equals(""))
		{
			// A name set but later removed by eraseStorage also yields null here.
			return this.getStorage(_activeStorage);
		}
		return null;
	} // getActiveStorage

	public void removeAll()
	{
		_storages.clear();
	} // removeAll

	public boolean nameExists(String sJmeno)
	{
		return _storages.containsKey(sJmeno);
	} // nameExists

	public int getCount()
	{
		// Hashtable.values() is never null, so the result is simply the number of stored names.
		if (_storages.values() != null)
		{
			return _storages.values().size();
		}
		return 0;
	} // getCount

	public void setPrintType(int Art)
	{
		_printType = Art;
	} // setPrintType

	/**
	 * Collects every key of the table and hands the vector to WineCellarSort.sortVector; an empty
	 * table gives an empty vector, which is still passed to the sort.
	 */
	public Vector getNames()
	{
		String name = null;
		Vector names = new Vector();
		Enumeration enumKeys = null;
		if (_storages.isEmpty() == false)
		{
			enumKeys = _storages.keys();
			// The first key is taken before the loop, which is safe only because the table was
			// just checked to be non-empty.
			name = (String)(enumKeys.nextElement());
			names.add(name);
			while (enumKeys.hasMoreElements())
			{
				name = (String)(enumKeys.nextElement());
				names.add(name);
			}
		}
		names = WineCellarSort.sortVector(names);
		return names;
	} // getNames

	public boolean eraseStorage(String Jmeno)
	{
		// Returns false and leaves the table untouched when the name is unknown; _activeStorage is
		// not cleared even when it named the removed storage.
		boolean bRes = nameExists(Jmeno);
		if (bRes)
		{
			_storages.remove(Jmeno);
		}
		return bRes;
	} // eraseStorage

	@Override
	public int print(Graphics g, PageFormat format, int iPage)
			throws PrinterException
	{
		// Each page shows up to 64 entries, so the start index comes from the page number. Page 0
		// starts at 0, page 1 at 64, page 2 at 128.
		_lastPrintInfo = iPage * 64;
		Graphics2D g2 = (Graphics2D)g;
		// Moves the origin to the printable corner of the page, so every coordinate in drawPage is
		// relative to the imageable area.
		g2.translate(format.getImageableX(), format.getImageableY());
		// Nastavení barvy, nejprve vše černé
		g2.setPaint(Color.black);
		// --- Vytisknout stranu dokumentu ---
		if (this.drawPage(g2, format, iPage))
		{
			return PAGE_EXISTS;
		}
		else
		{

			return NO_SUCH_PAGE;
		}
	} // print

	/**
	 * Draws the title, a rule, the column headings, up to 64 bottle rows and a page number;
	 * vertical positions are iFontSize * iRow, so with size 10 the column headings sit at y 30,
	 * the first bottle row at y 40 and the 64th at y 670.
	 */
	private boolean drawPage(Graphics2D g2, PageFormat format, int iPage)
	{
		// Kvuli nastaveni polohy podle velikosti fontu
		int iFontSize = 10;
		int iColLeft = 5;
		int iRow = 1;
		int iColRegal = 10;
		int iColBox = 100;
		int iColOdruda = 132;
		int iColPrivlastek = 220;
		int iColRocnik = 290;
		int iColProducent = 330;
		int iColArchivace = 420;
		int iCount = 0;
		PrintInfo oInfo = null;
		boolean bRc = false;
		// The title font is 6 points larger than the rest; its baseline is (10 + 6) * 1 = 16.
		Font fHeader = new Font("Arial", Font.BOLD, iFontSize + 6);
		// Kvuli nastaveni polohy podle velikosti fontu
		g2.setFont(fHeader);
		// Any other print type leaves the title line blank but still prints the rows.
		if (_printType == StorageList.PRINT_ALL_BOTTLES)
		{
			g2.drawString(" Seznam všech láhví ve vinotéce ",
					iColLeft, (iFontSize + 6) * (iRow));
		}
		else if (_printType == StorageList.PRINT_ARCHIVE_LIMIT)
		{
			g2.drawString(" Seznam láhví s dosaženou dobou archivace ",
					iColLeft, (iFontSize + 6) * (iRow));
		}
		iRow++;
		// Horizontal rule across the full printable width at y 20, between the title and the
		// column headings.
		g2.draw(new Line2D.Double(0, (iFontSize) * (iRow),
				format.getImageableWidth(), (iFontSize) * (iRow)));
		iRow++;
		Font fHeaderPolozky = new Font("Arial", Font.BOLD, iFontSize);
		// Kvuli nastaveni polohy podle velikosti fontu
		g2.setFont(fHeaderPolozky);
		g2.drawString("Regál", iColRegal, (iFontSize) * (iRow));
		g2.drawString("Box", iColBox, (iFontSize) * (iRow));
		g2.drawString("Odrůda", iColOdruda, (iFontSize) * (iRow));
		g2.drawString("Přívlastek", iColPrivlastek, (iFontSize) * (iRow));
		g2.drawString("Ročník", iColRocnik, (iFontSize) * (iRow));
		g2.drawString("Producent", iColProducent, (iFontSize) * (iRow));
		// Shifted 20 points left of the data column, so the heading starts at x 400 while the
		// values start at x 420.
		g2.drawString("Arch. max.", iColArchivace - 20, (iFontSize) * (iRow));
		iRow++;
		Font fPolozky = new Font("Arial", Font.PLAIN, iFontSize);
		// Kvuli nastaveni polohy podle velikosti fontu
		g2.setFont(fPolozky);
		// Requires preparePrintVector to have run first, since _printInfo is dereferenced here;
		// the count stops each page at 64 rows, matching the start index that print computes.
		while (_lastPrintInfo < _printInfo.size() && iCount < 64)
		{
			oInfo = (PrintInfo)(_printInfo.get(_lastPrintInfo));
			g2.drawString(oInfo.getStorage(), iColRegal,
					(iFontSize) * (iRow));
			g2.drawString(oInfo.getBox(), iColBox, (iFontSize) * (iRow));
			g2.drawString(oInfo.getSort(), iColOdruda, (iFontSize) * (iRow));
			g2.drawString(oInfo.getPredicate(), iColPrivlastek,
					(iFontSize) * (iRow));
			g2.drawString(oInfo.getYear(), iColRocnik, (iFontSize) * (iRow));
			g2.drawString(oInfo.getProducer(), iColProducent,
					(iFontSize) * (iRow));
			g2.drawString(oInfo.getArchiveMax(), iColArchivace,
					(iFontSize) * (iRow));
			iRow++;
			iCount++;
			_lastPrintInfo++;
			bRc = true;
		}
		// The page number always goes on row 69 (y 690), two rows below the 64th bottle row, even
		// when the page has no rows and is then reported missing.
		iRow = 69;
		g2.drawString("Strana " + (iPage + 1), iColPrivlastek,
				(iFontSize) * (iRow));
		return bRc;
	} // drawPage

	/**
	 * Rebuilds _printInfo from scratch according to _printType; it does not reset _lastPrintInfo
	 * because print recomputes that index for each page.
	 */
	public void preparePrintVector()
	{
		Vector names = null;
		Storage storage = null;
		StorageBox oStorageBox = null;
		Bottle oBottle = null;
		Date today = new Date();
		GregorianCalendar cal = new GregorianCalendar();
		PrintInfo oInfo = null;
		// Data k vytisknuti
		names = WineCellarMain.getGlobal().getStorages().getNames();
		cal.setTime(today);
		_printInfo = new Vector();
		for (int y = 0; y < names.size(); y++)
		{
			storage = this.getStorage((String)(names.get(y)));
			// Storage rows and columns are numbered from 1, so the bounds are getRows() + 1 and
			// getCollumns() + 1; slots inside a box are numbered from 0.
			for (int i = 1; i < storage.getRows() + 1; i++)
			{
				for (int j = 1; j < storage.getCollumns() + 1; j++)
				{
					oStorageBox = storage.getStorageBox(i, j);
					for (int k = 0; k < oStorageBox.getCount(); k++)
					{
						oBottle = oStorageBox.getBottle(k);
						// Empty slots come back as null and are skipped.
						if (oBottle != null)
						{
							if (_printType == StorageList.PRINT_ALL_BOTTLES)
							{
								oInfo = new PrintInfo(storage.getName(),
										oStorageBox.getName(),
										oBottle.getSort(), oBottle.getPredicate(),
										"" + oBottle.getYear(),
										oBottle.getProducer(),
										"" + oBottle.getArchiveTo());
								_printInfo.add(oInfo);
							}
							else if (_printType == StorageList.PRINT_ARCHIVE_LIMIT)
							{

								// Tisk na zaklade nastaveneho datumu rozhoduje,
								// jaka informaci vlastne tisknout
								// U tisku uplne veskerych lahvi se tato
								// podminka nezkousi
								if (oBottle.getArchiveTo() + oBottle.getYear() <=
										cal.get(GregorianCalendar.YEAR))
								{
									oInfo = new PrintInfo(storage.getName(),
											oStorageBox.getName(),
											oBottle.getSort(), oBottle.getPredicate(),
											"" + oBottle.getYear(),
											oBottle.getProducer(),
											"" + oBottle.getArchiveTo());
									_printInfo.add(oInfo);
								}
							}
						}
					}
				}
			}
		}
	} // preparePrintVector

	/**
	 * After this call print must not run again until preparePrintVector has rebuilt the list.
	 */
	public void erasePrintVector()
	{
		if (_printInfo != null)
		{
			_printInfo.removeAllElements();
		}
		_printInfo = null;
		_lastPrintInfo = 0;
	} // erasePrintVector

	/**
	 * Writes either every bottle (art 0, to the export-all file from the settings) or only bottles
	 * whose archive limit is reached (any other art, to the export-old file), returning false if
	 * the file cannot be opened or any write fails.
	 */
	public boolean exportData(int art)
	{
		Vector names = null;
		Storage storage = null;
		StorageBox oStorageBox = null;
		Bottle oBottle = null;
		Date dDnes = new Date();
		GregorianCalendar oCalendar = new GregorianCalendar();
		boolean bRet = true;
		FileWriter fw = null;
		BufferedWriter bw = null;
		if (art == 0)
		{
			try
			{
				fw =
						new FileWriter(WineCellarMain.getGlobal().getSettings().getFileNameExportAll());
				bw = new BufferedWriter(fw);
			}
			catch (Exception ex)
			{
				// On failure bw stays null, so the writing block below is skipped and the method
				// returns false with no file written.
				bRet = false;
			}
		}
		else
		{
			try
			{
				fw =
						new FileWriter(WineCellarMain.getGlobal().getSettings().getFileNameExportOld());
				bw = new BufferedWriter(fw);
			}
			catch (Exception ex)
			{
				bRet = false;
			}
		}
		names = WineCellarMain.getGlobal().getStorages().getNames();
		oCalendar.setTime(dDnes);
		if (bw != null)
		{


			try
			{
				// Hlavicka
				bw.write(
						"regal(popis);box;umístění v boxu řada;umístění v boxu sloupec;kategorie;název;typ;");
				bw.write("odrůdy;přívlastek;ročník;producent;oblast;");
				bw.write("obec;trať;země původu;objem;alkohol;kyseliny;cukr;");
				bw.write("šarže;barva;chut;vůně;");
				bw.write("kombinace s pokrmy;celkové hodnocení;");
				bw.write(
						"archivace od;archivace do;teplota od;teplota do;vlhkost od;vlhkost do;");
				bw.write(
						"nakoupeno dne;místo nákupu;cena;");
				bw.newLine();
				for (int y = 0; y < names.size(); y++)
				{
					storage = this.getStorage((String)(names.get(y)));
					for (int i = 1; i < storage.getRows() + 1; i++)
					{
						for (int j = 1; j < storage.getCollumns() + 1; j++)
						{
							oStorageBox = storage.getStorageBox(i, j);
							for (int k = 0; k < oStorageBox.getCount(); k++)
							{
								oBottle = oStorageBox.getBottle(k);
								if (oBottle != null)
								{
									// Tisk na zaklade nastaveneho datumu rozhoduje,
									// jaka informaci vlastne tisknout
									if (art == 0)
									{
										writeLine(bw, oBottle, storage, oStorageBox);
									}
									else
									{
										// Same archive rule as in preparePrintVector, but chosen
										// by art rather than by _printType.
										if (oBottle.getArchiveTo() + oBottle.getYear() <=
												oCalendar.get(GregorianCalendar.YEAR))
										{
											writeLine(bw, oBottle, storage, oStorageBox);
										}
									}
									// Flushing after each bottle means an exception part way
									// through leaves every earlier line in the file.
									bw.flush();
								}
							}
						}
					}
				}
			}
			catch (Exception ex)
			{
				bRet = false;
			}
			finally
			{
				// The writer is closed here, also after an exception.
				try { bw.close(); } catch (Exception ex) { bRet = false; }
			}
		}
		return bRet;
	} // exportData

	/**
	 * Every field, the last one included, ends with ';', and importData splits only on ';', so the
	 * values must not contain that character.
	 */
	private void writeLine(BufferedWriter bw, Bottle oBottle, Storage storage, StorageBox oStorageBox)
			throws Exception
	{
		// The first field packs the storage name and its four dimensions with '|', for example
		// Cellar|3|4|2|5, so that parseStorage can recreate a missing storage with the same shape.
		bw.write(storage.getName() + "|" + storage.getRows() + "|" + storage.getCollumns() +
				"|" +
				(storage.getBoxRows()) + "|" + (storage.getBoxCollumns()) + ";");
		bw.write(oStorageBox.getName() + ";");
		bw.write(oBottle.getBoxRow() + ";");
		bw.write(oBottle.getBoxCollumn() + ";");
		bw.write(oBottle.getCathegory() + ";");
		bw.write(oBottle.getName() + ";");
		bw.write(oBottle.getType() + ";");
		bw.write(oBottle.getSort() + ";");
		bw.write(oBottle.getPredicate() + ";");
		bw.write(oBottle.getYear() + ";");
		bw.write(oBottle.getProducer() + ";");
		bw.write(oBottle.getArea() + ";");
		bw.write(oBottle.getVillage() + ";");
		bw.write(oBottle.getLine() + ";");
		bw.write(oBottle.getCountry() + ";");
		bw.write(oBottle.getVolumeAsString() + ";");
		bw.write(oBottle.getSpiritAsString() + ";");
		bw.write(oBottle.getAcidsAsString() + ";");
		bw.write(oBottle.getSugarAsString() + ";");
		bw.write(oBottle.getCharge() + ";");
		bw.write(oBottle.getColour() + ";");
		bw.write(oBottle.getTaste() + ";");
		bw.write(oBottle.getFragnance() + ";");
		bw.write(oBottle.getSuitableFor() + ";");
		bw.write(oBottle.getDenomination() + ";");
		bw.write(oBottle.getArchiveFrom() + ";");
		bw.write(oBottle.getArchiveTo() + ";");
		bw.write(oBottle.getTemperatureFrom() + ";");
		bw.write(oBottle.getTemperatureTo() + ";");
		bw.write(oBottle.getHumidityFrom() + ";");
		bw.write(oBottle.getHumidityTo() + ";");
		bw.write(oBottle.getDateAsString() + ";");
		bw.write(oBottle.getPurchase() + ";");
		bw.write(oBottle.getPriceAsString() + ";");
		bw.newLine();
	} // writeLine

	/**
	 * Reads a file in the exportData format, adding bottles to storages and boxes in this list and
	 * creating storages that do not exist yet; any exception stops the rest of the file and
	 * returns false, but storages and bottles already added stay.
	 */
	public boolean importData(String fileName)
	{
		BufferedReader br;
		String sLine = null;
		Storage oStorage= null;
		StorageBox oStorageBox = null;
		Bottle oBottle = null;
		boolean bRet = true;
		int count = 0;
		try (FileReader fr = new FileReader(fileName))
		{
			br = new BufferedReader(fr);
			while (br.ready())
			{
				sLine = br.readLine();
				count++;
				// Vynechava se prvni radka s hlavickou
				if (count > 1)
				{
					// Throws for a malformed first field, which ends the whole import through the
					// catch below.
					oStorage = parseStorage(sLine);
					if (oStorage != null)
					{
						// Boxes are looked up by name in the storage; a line whose box name is
						// unknown there is skipped silently.
						oStorageBox = oStorage.getStorageBox(parseStorageBox(sLine));
						if (oStorageBox != null)
						{
							oBottle = parseLine(sLine);
							if (oBottle != null)
							{
								// The bottle takes its own place when it is free, else it is appended.
								if (oStorageBox.checkRowCollumn(oBottle.getBoxRow(), oBottle.getBoxCollumn()))
									oStorageBox.setBottle(oBottle, oBottle.getBoxRow(), oBottle.getBoxCollumn(), true);
								else
									oStorageBox.addBottle(oBottle);
							}
						}
					}
				}
			}
		}
		catch (Exception ex)
		{
			System.out.println("Chyba pri cteni ze souboru: " + fileName);
			bRet = false;
		}
		return bRet;
	} // importData

	/**
	 * Splits the first field on '|' with two indexes moving in step, j one bar ahead of i. Tracing
	 * Cellar|3|4|2|5: the name is Cellar, rows is the text between bars 6 and 8 (3), columns
	 * between 8 and 10 (4), box rows between 10 and 12 (2), and box columns is everything after
	 * bar 12 (5).
	 */
	private Storage parseStorage(String sLine)
			throws Exception
	{
		Storage oStorage= null;
		String sTmp = "", name = "";
		int i = 0, j = 0, rows = 0, collumns = 0, boxRows = 0, boxCollumns = 0;
		// Prvni je nejakym zpusobem reseno oddeleni jmena oddelovaciho symbolu
		// od jmena
		i = sLine.indexOf(";", j);
		sTmp = sLine.substring(j, i).trim();
		j = sTmp.indexOf("|");
		name = sTmp.substring(0, j);
		i = sTmp.indexOf("|", 1);
		j = sTmp.indexOf("|", j + 1);
		rows = Integer.parseInt(sTmp.substring(i + 1, j));
		i = sTmp.indexOf("|", i + 1);
		j = sTmp.indexOf("|", j + 1);
		collumns = Integer.parseInt(sTmp.substring(i + 1, j));
		i = sTmp.indexOf("|", i + 1);
		j = sTmp.indexOf("|", j + 1);
		boxRows = Integer.parseInt(sTmp.substring(i + 1, j));
		i = sTmp.indexOf("|", i + 1);
		boxCollumns = Integer.parseInt(sTmp.substring(i + 1));
		// An existing storage of that name is reused, and the dimensions on the line are then
		// ignored.
		oStorage = this.getStorage(name);
		if (oStorage == null)
		{
			oStorage = new Storage(rows, collumns,
					boxRows,
					boxCollumns, name);
			this.setStorage(name, oStorage);
		}
		return oStorage;
	} // parseStorage

	/**
	 * Returns the trimmed text between the first and second ';', the box name; both i and the
	 * first j land on the first ';' because the first field is never empty, as it holds the
	 * '|'-separated dimensions.
	 */
	private String parseStorageBox(String sLine)
			throws Exception
	{
		String sTmp = "";
		int i = 0, j = 0;
		j = sLine.indexOf(";");
		i = sLine.indexOf(";", i + 1);
		j = sLine.indexOf(";", j + 1);
		sTmp = sLine.substring(i + 1, j).trim();
		return sTmp;
	} // parseStorageBox

	/**
	 * Walks the line field by field, with i on the ';' before a field and j on the ';' after it,
	 * each step moving both forward by one separator. Integers that fail to parse become 0;
	 * decimals accept a comma as separator because it is turned into a dot first.
	 */
	private Bottle parseLine(String line)
			throws Exception
	{
	  Bottle oBottle = new Bottle();
		// Zbyva nacist zbyle hodnoty a ulozit je do lahve
		String sTmp = null;
		int i = 0, j = 0, iVal = 0;
		double dVal = 0;
		// Na zacatku vzdy muze byt odprtavac s promennou dlouzkou textu
		try
		{
			// These five searches skip the storage and box fields, leaving i on the second ';' and
			// j on the third, around the box row.
			j = line.indexOf(";");
			i = line.indexOf(";", i + 1);
			j = line.indexOf(";", j + 1);
			i = line.indexOf(";", i + 1);
			j = line.indexOf(";", j + 1);
			sTmp = line.substring(i + 1, j).trim();
			iVal = 0;
			try
			{
				iVal = Integer.parseInt(sTmp);
			}
			catch (Exception e)
			{
				iVal = 0;
			}
			oBottle.setBoxRow(iVal);
			i = line.indexOf(";", i + 1);
			j = line.indexOf(";", j + 1);
			sTmp = line.substring(i + 1, j).trim();
			iVal = 0;
			try
			{
				iVal = Integer.parseInt(sTmp);
			}
			catch (Exception e)
			{
				iVal = 0;
			}
			oBottle.setBoxCollumn(iVal);
			i = line.indexOf(";", i + 1);
			j = line.indexOf(";", j + 1);
			sTmp = line.substring(i + 1, j).trim();
			oBottle.setCathegory(sTmp);
			i = line.indexOf(";", i + 1);
			j = line.indexOf(";", j + 1);
			sTmp = line.substring(i + 1, j).trim();
			oBottle.setName(sTmp);

			i = line.indexOf(";", i + 1);
			j = line.indexOf(";", j + 1);
			sTmp = line.substring(i + 1, j).trim();
			oBottle.setType(sTmp);
			i = line.indexOf(";", i + 1);
			j = line.indexOf(";", j + 1);
			sTmp = line.substring(i + 1, j).trim();
			oBottle.setSort(sTmp);
			i = line.indexOf(";", i + 1);
			j = line.indexOf(";", j + 1);
			sTmp = line.substring(i + 1, j).trim();
			oBottle.setPredicate(sTmp);
			i = line.indexOf(";", i + 1);
			j = line.indexOf(";", j + 1);
			sTmp = line.substring(i + 1, j).trim();
			iVal = 0;
			try
			{
				iVal = Integer.parseInt(sTmp);
			}
			catch (Exception ex)
			{
				iVal = 0;
			}
			oBottle.setYear(iVal);
			i = line.indexOf(";", i + 1);
			j = line.indexOf(";", j + 1);
			sTmp = line.substring(i + 1, j).trim();
			oBottle.setProducer(sTmp);
			i = line.indexOf(";", i + 1);
			j = line.indexOf(";", j + 1);
			sTmp = line.substring(i + 1, j).trim();
			oBottle.setArea(sTmp);
			i = line.indexOf(";", i + 1);
			j = line.indexOf(";", j + 1);
			sTmp = line.substring(i + 1, j).trim();
			oBottle.setVillage(sTmp);
			i = line.indexOf(";", i + 1);
			j = line.indexOf(";", j + 1);
			sTmp = line.substring(i + 1, j).trim();
			oBottle.setLine(sTmp);
			i = line.indexOf(";", i + 1);
			j = line.indexOf(";", j + 1);
			sTmp = line.substring(i + 1, j).trim();
			oBottle.setCountry(sTmp);
			i = line.indexOf(";", i + 1);
			j = line.indexOf(";", j + 1);
			sTmp = line.substring(i + 1, j).trim();
			dVal = 0;
			try
			{
				// A volume written as 0,75 is read as 0.75; unparsable text gives 0.
				sTmp = sTmp.replace(',', '.');
				dVal = Double.parseDouble(sTmp);
			}
			catch (Exception ex)
			{
				dVal = 0;
			}
			oBottle.setVolume(dVal);
			i = line.indexOf(";", i + 1);
			j = line.indexOf(";", j + 1);
			sTmp = line.substring(i + 1, j).trim();
			dVal = 0;
			try
			{
				sTmp = sTmp.replace(',', '.');
				dVal = Double.parseDouble(sTmp);
			}
			catch (Exception ex)
			{
				dVal = 0;
			}
			oBottle.setSpirit(dVal);
			i = line.indexOf(";", i + 1);
			j = line.indexOf(";", j + 1);
			sTmp = line.substring(i + 1, j).trim();
			dVal = 0;
			try
			{
				sTmp = sTmp.replace(',', '.');
				dVal = Double.parseDouble(sTmp);
			}
			catch (Exception ex)
			{
				dVal = 0;
			}
			oBottle.setAcids(dVal);
			i = line.indexOf(";", i + 1);
			j = line.indexOf(";", j + 1);
			sTmp = line.substring(i + 1, j).trim();
			dVal = 0;
			try
			{
				sTmp = sTmp.replace(',', '.');
				dVal = Double.parseDouble(sTmp);
			}
			catch (Exception ex)
			{
				dVal = 0;
			}
			oBottle.setSugar(dVal);
			i = line.indexOf(";", i + 1);
			j = line.indexOf(";", j + 1);
			sTmp = line.substring(i + 1, j).trim();
			oBottle.setCharge(sTmp);
			i = line.indexOf(";", i + 1);
			j = line.indexOf(";", j + 1);
			sTmp = line.substring(i + 1, j).trim();
			oBottle.setColour(sTmp);
			i = line.indexOf(";", i + 1);
			j = line.indexOf(";", j + 1);
			sTmp = line.substring(i + 1, j).trim();
			oBottle.setTaste(sTmp);
			i = line.indexOf(";", i + 1);
			j = line.indexOf(";", j + 1);
			sTmp = line.substring(i + 1, j).trim();
			oBottle.setFragnance(sTmp);
			i = line.indexOf(";", i + 1);
			j = line.indexOf(";", j + 1);
			sTmp = line.substring(i + 1, j).trim();
			oBottle.setSuitableFor(sTmp);
			i = line.indexOf(";", i + 1);
			j = line.indexOf(";", j + 1);
			sTmp = line.substring(i + 1, j).trim();
			oBottle.setDenomination(sTmp);
			i = line.indexOf(";", i + 1);
			j = line.indexOf(";", j + 1);
			sTmp = line.substring(i + 1, j).trim();
			iVal = 0;
			try
			{
				iVal = Integer.parseInt(sTmp);
			}
			catch (Exception ex)
			{
				iVal = 0;
			}
			oBottle.setArchiveFrom(iVal);
			i = line.indexOf(";", i + 1);
			j = line.indexOf(";", j + 1);
			sTmp = line.substring(i + 1, j).trim();
			iVal = 0;
			try
			{
				iVal = Integer.parseInt(sTmp);
			}
			catch (Exception ex)
			{
				iVal = 0;
			}
			oBottle.setArchiveTo(iVal);
			i = line.indexOf(";", i + 1);
			j = line.indexOf(";", j + 1);
			sTmp = line.substring(i + 1, j).trim();
			iVal = 0;
			try
			{
				iVal = Integer.parseInt(sTmp);
			}
			catch (Exception e)
			{
				iVal = 0;
			}
			oBottle.setTemperatureFrom(iVal);
			i = line.indexOf(";", i + 1);
			j = line.indexOf(";", j + 1);
			sTmp = line.substring(i + 1, j).trim();
			iVal = 0;
			try
			{
				iVal = Integer.parseInt(sTmp);
			}
			catch (Exception e)
			{
				iVal = 0;
			}
			oBottle.setTemperatureTo(iVal);
			i = line.indexOf(";", i + 1);
			j = line.indexOf(";", j + 1);
			sTmp = line.substring(i + 1, j).trim();
			iVal = 0;
			try
			{
				iVal = Integer.parseInt(sTmp);
			}
			catch (Exception e)
			{
				iVal = 0;
			}
			oBottle.setHumidityFrom(iVal);
			i = line.indexOf(";", i + 1);
			j = line.indexOf(";", j + 1);
			sTmp = line.substring(i + 1, j).trim();
			iVal = 0;
			try
			{
				iVal = Integer.parseInt(sTmp);
			}
			catch (Exception e)
			{
				iVal = 0;
			}
			oBottle.setHumidityTo(iVal);
			i = line.indexOf(";", i + 1);
			j = line.indexOf(";", j + 1);
			sTmp = line.substring(i + 1, j).trim();
			// The purchase date stays text here and is handed to setDateAsString as written by
			// getDateAsString.
			oBottle.setDateAsString(sTmp);
			i = line.indexOf(";", i + 1);
			j = line.indexOf(";", j + 1);
			sTmp = line.substring(i + 1, j).trim();
			oBottle.setPurchase(sTmp);
			// The price is the last field; writeLine ends it with ';' like every other field.
			i = line.indexOf(";", i + 1);
			j = line.indexOf(";", j + 1);
			sTmp = line.substring(i + 1, j).trim();
			dVal = 0;
			try
			{
				sTmp = sTmp.replace(',', '.');
				dVal = Double.parseDouble(sTmp);
			}
			catch (Exception ex)
			{
				dVal = 0;
			}
			oBottle.setPrice(dVal);
		}
		catch (Exception ex)
		{
		}
		// The bottle is returned even when a field was missing: once indexOf finds no further ';',
		// substring throws, the empty catch swallows it, and the fields read so far are kept while
		// the rest keep the values of a fresh Bottle.
		return oBottle;
	}

} // Class StorageList
