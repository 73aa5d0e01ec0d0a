/*
 * Keeps the program's whole persistent state in one serializable object: the storage list, the
 * list of drunk bottles, a buffer of copied bottles, registration details, the install date with
 * the remaining trial days, settings and a preset list. The storage and drunk-bottle lists are
 * created by the constructor. The copy buffer, settings and preset list are created on first
 * access, and the drunk-bottle list is recreated if missing, so an instance read back from a file
 * with those members null still works. Bottles enter the copy buffer through addCopiedBottle or
 * setCopiedBottle and come back out as detached copies through getCopyOfBottle.
 * checkValidityRegText is the one place that changes the registration fields.
 */
package cz.taldatec.Application.WineCellar;

import cz.taldatec.Application.WineCellar.Data.Bottle;
import cz.taldatec.Application.WineCellar.Data.DrunkenBottlesList;
import cz.taldatec.Application.WineCellar.Data.PresetList;
import cz.taldatec.Application.WineCellar.Data.Settings;
import cz.taldatec.Application.WineCellar.Data.StorageList;

import java.io.Serializable;
import java.util.Date;
import java.util.Vector;

public class WineCellarGlobals implements Serializable {

	/**
	 * Must stay unchanged so that state written by earlier runs can still be deserialized.
	 */
	static final long serialVersionUID = 240860976689058677L;

	private StorageList _regals = null;
	private DrunkenBottlesList _drunkenBottleList = null;
	private Vector<Bottle> _copiedBottles = null;

	private String _regName = null;
	private String _regSurname = null;
	private String _regDate = null;
	private boolean _registered = false;

	/**
	 * Defaults to the moment of construction; the startup code reads it to work out the remaining
	 * trial days.
	 */
	private Date _instDate = new Date();
	private long _restOfDays = 30;
	
	/**
	 * Static, so it is not written with the object; the value always comes from the running class,
	 * not from the stored file.
	 */
	private static String _version = "2.4.0";

	private Settings _settings = null;
	private PresetList _listPreset = null;

	public WineCellarGlobals() {
		_regals = new StorageList();
		_drunkenBottleList = new DrunkenBottlesList();

	}

	public StorageList getStorages() {
		return _regals;
	}

	/**
	 * Recreates the list when the field is null, which covers instances read from a file that held
	 * no list.
	 */
	public DrunkenBottlesList getDrunkenBottles() {
		if (_drunkenBottleList == null)
			_drunkenBottleList = new DrunkenBottlesList();
		return _drunkenBottleList;
	}

	/***********************************************************************************************
	 * Method: getCopyOfBottle Parameters: int index - index lahve Returns: Bottle void -
	 * vraci ukazatel na zkopirovanou lahev z jiho zasobniku
	 **********************************************************************************************/
	public Bottle getCopyOfBottle(int index) {
		// Builds a new Bottle field by field, so changes to the copy do not reach the buffered
		// bottle; the index, acids, sugar, points, crowns, medals, photo, subarea and village are
		// not copied and keep the Bottle defaults.
		Bottle bottle = new Bottle();
		Bottle copiedBottle = null;

		// With no buffer, a blank Bottle is returned; an index outside the buffer makes Vector.get
		// throw ArrayIndexOutOfBoundsException.
		if (_copiedBottles != null) {
			copiedBottle = _copiedBottles.get(index);
			bottle.setSpirit(copiedBottle.getSpirit());
			bottle.setArchiveTo(copiedBottle.getArchiveTo());
			bottle.setArchiveFrom(copiedBottle.getArchiveFrom());
			bottle.setColour(copiedBottle.getColour());
			bottle.setPrice(copiedBottle.getPrice());
			bottle.setDateOfPurchase(copiedBottle.getDateOfPurchase());
			bottle.setDenomination(copiedBottle.getDenomination());
			bottle.setTaste(copiedBottle.getTaste());
			bottle.setPurchase(copiedBottle.getPurchase());
			bottle.setVolume(copiedBottle.getVolume());
			bottle.setArea(copiedBottle.getArea());
			bottle.setSort(copiedBottle.getSort());
			bottle.setPredicate(copiedBottle.getPredicate());
			bottle.setProducer(copiedBottle.getProducer());
			bottle.setYear(copiedBottle.getYear());
			bottle.setCharge(copiedBottle.getCharge());
			bottle.setTemperatureTo(copiedBottle.getTemperatureTo());
			bottle.setTemperatureFrom(copiedBottle.getTemperatureFrom());
			bottle.setLine(copiedBottle.getLine());
			bottle.setHumidityTo(copiedBottle.getHumidityTo());
			bottle.setHumidityFrom(copiedBottle.getHumidityFrom());
			bottle.setFragnance(copiedBottle.getFragnance());
			bottle.setCountry(copiedBottle.getCountry());
			bottle.setCathegory(copiedBottle.getCathegory());
			bottle.setName(copiedBottle.getName());
			bottle.setType(copiedBottle.getType());
			bottle.setSuitableFor(copiedBottle.getSuitableFor());
			// The place is reset to 0, which Bottle's getters report as row 1, column 1.
			bottle.setBoxRow(0);
			bottle.setBoxCollumn(0);

		}

		return bottle;
	}

	/***********************************************************************************************
	 * Method: setCopiedBottle Parameters: Bottle copiedBottle - kopirovana lahev int row -
	 *         pozice lahve v zasobniku Returns: void - vlozi zkopirovanou lahev do jineho
	 *         zasobniku
	 **********************************************************************************************/
	public void setCopiedBottle(Bottle copiedBottle, int row) {
		if (_copiedBottles == null) {
			_copiedBottles = new Vector<>();
		}

		// Inserts at the given position and shifts later bottles up by one; the position must be
		// between 0 and the current size, or Vector throws ArrayIndexOutOfBoundsException.
		_copiedBottles.insertElementAt(copiedBottle, row);
	}

	/***********************************************************************************************
	 * Method: addCopiedBottle Parameters: Bottle copiedBottle - kopirovana lahev Returns: void
	 *         - prida zkopirovanou lahev na konec kopirovaci vektoru
	 **********************************************************************************************/
	public void addCopiedBottle(Bottle copiedBottle) {
		if (_copiedBottles == null) {
			_copiedBottles = new Vector<>();
		}

		_copiedBottles.add(copiedBottle);
	}

	/***********************************************************************************************
	 * Method: copiedBottles Parameters: - Returns: int - pocet zkopirovanych lahvi v
	 *         kopirovaci tabulce
	 **********************************************************************************************/
	public int copiedBottles() {
		// Reports 0 when the buffer has never been created or has been reset to null.
		int ret = 0;
		if (_copiedBottles != null) {
			ret = _copiedBottles.size();
		}
		return ret;
	}

	/***********************************************************************************************
	 * Method: getRegName Parameters: - Returns: String - jmeno registrovaneho uzivatele
	 **********************************************************************************************/
	public String getRegName() {
		return _regName;
	}

	/***********************************************************************************************
	 * Method: getRegSurname Parameters: - Returns: String - prijmeni registrovaneho uzivatele
	 **********************************************************************************************/
	public String getRegSurname() {
		return _regSurname;
	}

	/***********************************************************************************************
	 * Method: getRegDate Parameters: - Returns: String - datum registrace
	 **********************************************************************************************/
	public String getRegDate() {
		return _regDate;
	}

	/***********************************************************************************************
	 * Method: registered Parameters: - Returns: boolean - je aplikace jiz zaregistrovana?
	 **********************************************************************************************/
	public boolean registered() {
		return _registered;
	}

	public void setInstDate(Date oDate) {
		_instDate = oDate;
	}
	public Date getInstDate() {
		return _instDate;
	}

	public void setRestOfDays(long lRest) {
		_restOfDays = lRest;
	}

	public long getRestOfDays() {
		return _restOfDays;
	}

	/***********************************************************************************************
	 * Method: checkValidityRegText Parameters: String strRegText - registracni text Returns:
	 *         boolean - je aplikace jiz zaregistrovana
	 **********************************************************************************************/
	public boolean checkValidityRegText(String strRegText) {
		String sText = "";
		String sRegText = "";
		long lSume = 0;
		long lSum = 0;
		long sum = 0;
		String sChar = "";
		char chr = '\0';

		// Only a text longer than 10 characters that contains both '|' and '%' is checked;
		// otherwise the current registration state is returned unchanged, not false. A null text
		// throws.
		if (strRegText.length() > 10 && strRegText.indexOf("|") > -1 && strRegText.indexOf("%") > -1) {
			try {
				// The number after the first '|' is the expected checksum; if it cannot be parsed,
				// 9999999 is used in its place.
				lSume = Long.parseLong(strRegText.substring(strRegText.indexOf("|") + 1));
			} catch (Exception ex) {
				lSume = 9999999;
			}

			sText = strRegText.substring(0, strRegText.indexOf("|"));

			int i;
			// Starting from i = 0 and then jumping to each next '%', the digits after position i
			// up to the next '%' (or to the end) are read as one decimal character code, so the
			// character at index 0 is treated as a separator.
			for (i = 0; i < sText.length() && i != -1; i= sText.indexOf("%",i+1)) {
				if ( (sText.indexOf("%",i+1) < sText.length()) && (sText.indexOf("%",i+1) > 0) ) {
					sChar = sText.substring(i + 1, sText.indexOf("%",i+1));
				} else {
					sChar = sText.substring(i + 1);
				}

				try {
					// A code that does not parse counts as character 0; each decoded character is
					// added to the sum and to the decoded text.
					chr = (char) Integer.parseInt(sChar);
				} catch (Exception ex) {
					chr = 0;
				}
				lSum += chr;
				sRegText += String.valueOf(chr);
			}

			sum = 147852 - lSum;

			// Registration holds only when the given checksum equals 147852 minus the sum of the
			// decoded character codes.
			_registered = (lSume == sum);

			// The decoded text is split at its first and last '#' into name, surname and date;
			// these fields are set only when registration succeeds.
			if (sRegText.indexOf("#") > -1 && _registered) {
				_regName = sRegText.substring(0, sRegText.indexOf("#"));
				_regSurname = sRegText.substring((sRegText.indexOf("#")) + 1, (sRegText.lastIndexOf("#")));
				_regDate = sRegText.substring((sRegText.lastIndexOf("#")) + 1);
			}
		}

		return _registered;
	}

	/**
	 * The year argument is used only when the list is first created; later calls return the
	 * existing list whatever year they pass, until resetListPreset clears it.
	 */
	public PresetList getListPreset(String encYear) {
		if (_listPreset == null) {
			_listPreset = new PresetList(encYear);
		}
		return _listPreset;
	}
	
	public void resetListPreset()
	{
		_listPreset = null;
	}
	
	/**
	 * Drops the whole copy buffer; the next add or insert starts a new one.
	 */
	public void resetCopiedBottles()
	{
		_copiedBottles = null;
	}
	
	public String getVersion() {
		return _version;
	}
	
	public Settings getSettings() {
		if (_settings == null) {
			_settings = new Settings();
		}
		return _settings;
	}

}
