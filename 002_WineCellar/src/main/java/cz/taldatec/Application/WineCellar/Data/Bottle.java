/*
 * Holds every recorded attribute of one wine bottle as a mutable, serializable record, with plain
 * setters and getters plus a few helpers that format values for display. Numeric values can be
 * read raw or as text with a decimal comma. The purchase date is kept as one long packed as
 * year*10000 + month*100 + day and is converted to and from "day.month.year" text. Two description
 * methods build one-line summaries from the name or sort, the predicate, producer, year and
 * volume. An optional Photo supplies the image and file location, with fixed fallbacks when none
 * is set, and most string fields start empty rather than null.
 */
package cz.taldatec.Application.WineCellar.Data;

import java.io.Serializable;

import javax.swing.ImageIcon;

public class Bottle implements Serializable {

	/**
	 * Java serialization checks this value when a stored Bottle is read back, so changing it makes
	 * previously written instances unreadable.
	 */
	static final long serialVersionUID = 240860976689058601L;

	private String _cathegory = ""; // druh
	private String _name = ""; // nazev
	private String _type = ""; // typ
	private String _colour = ""; // barva
	private String _taste = ""; // chut
	private String _fragnance = ""; // vune

	private String _sort = ""; // odruda
	private String _predicate = ""; // atribut
	private String _producer = ""; // vyrobce

	private String _area = ""; // oblast
	/**
	 * Unlike the neighbouring strings this starts as null and neither constructor sets it, so
	 * getSubArea returns null until setSubArea is called.
	 */
	private String _subarea; // podoblast

	/**
	 * Also starts as null and is not set by the constructors, so getVillage can return null.
	 */
	private String _village;// vesnice
	private String _line = ""; // rada
	private String _charge = "";

	private String _suitableFor;
	private double _volume = 0; // objem
	private double _spirit = 0; // vyto. l.

	private int _year = 0; // rocnik
	private int _archiveFrom = 0; // vhodneK od
	private int _archiveTo = 0; // vhodneK do
	private int _humidityFrom; // vlhkost od
	private int _humidityTo; // vlhkost do
	private int _temperatureFrom = 0; // teplota od
	private int _temperatureTo = 0; // teplota do

	private String _denomination;// oznaceni
	private String _country;// zeme puvodu
	private String _index;
	private String _purchase;
	private double _price;
	/**
	 * Packed as year*10000 + month*100 + day; getDateAsString and setDateAsString convert it to
	 * and from text, and 0 means no date was set.
	 */
	private long _datOfPurchase;
	/**
	 * Row and column of the bottle's place; 0 is accepted by the setters, but the getters turn it
	 * into 1.
	 */
	private int _boxRow;
	private int _boxCollumn;

	private double _acids;
	private double _sugar;	
	private double _pointsnEncyklopedy;
	private int _crownsEncyklopedy;
	private String _medalsEncyklopedy;
	
	//photo
	private Photo _photo; 

	/***********************************************************************************************
	 * Constructor: Bottle Parameters: - Returns: void
	 **********************************************************************************************/
	public Bottle() {
		// Fills the fields that have no initializer, so every numeric field starts at 0 except the
		// box position, which starts at row 1, column 1.
		_humidityFrom = 0;
		_humidityTo = 0;
		_denomination = "";
		_country = "";
		// Fixed default index used when none is given; it is kept as it stands.
		_index = "RxRxSx";
		_purchase = "";
		_price = 0;
		_datOfPurchase = 0;
		_suitableFor = "";
		_boxRow = 1;
		_boxCollumn = 1;
		_acids = 0;
		_sugar = 0;	
		_pointsnEncyklopedy = 0;
		_crownsEncyklopedy = 0;
		_medalsEncyklopedy = "";
		_photo = null;
	}

	/***********************************************************************************************
	 * Constructor: Bottle Parameters: sIndex Returns: void
	 **********************************************************************************************/
	public Bottle(String sIndex) {
		_humidityFrom = 0;
		_humidityTo = 0;
		_denomination = "";
		_country = "";
		// Same defaults as the no-argument constructor, except that the index comes from the
		// caller unchanged, null included.
		_index = sIndex;
		_purchase = "";
		_price = 0;
		_datOfPurchase = 0;
		_suitableFor = "";
		_boxRow = 1;
		_boxCollumn = 1;
		_acids = 0;
		_sugar = 0;	
		_pointsnEncyklopedy = 0;
		_crownsEncyklopedy = 0;
		_medalsEncyklopedy = "";
		_photo = null;
	}

	/***********************************************************************************************
	 * Method: setColour Parameters: sValue Returns: void
	 **********************************************************************************************/
	public void setColour(String sValue) {
		_colour = sValue;
	}

	/***********************************************************************************************
	 * Method: setTaste Parameters: sValue Returns: void
	 **********************************************************************************************/
	public void setTaste(String sValue) {
		_taste = sValue;
	}

	/***********************************************************************************************
	 * Method: setFragnance Parameters: sValue Returns: void
	 **********************************************************************************************/
	public void setFragnance(String sValue) {
		_fragnance = sValue;
	}

	/***********************************************************************************************
	 * Method: setSort Parameters: sValue Returns: void
	 **********************************************************************************************/
	public void setSort(String sValue) {
		_sort = sValue;
	}

	/***********************************************************************************************
	 * Method: setPredicate Parameters: sValue Returns: void
	 **********************************************************************************************/
	public void setPredicate(String sValue) {
		_predicate = sValue;
	}

	/***********************************************************************************************
	 * Method: setProducer Parameters: sValue Returns: void
	 **********************************************************************************************/
	public void setProducer(String sValue) {
		_producer = sValue;
	}

	/***********************************************************************************************
	 * Method: setArea Parameters: sValue Returns: void
	 **********************************************************************************************/
	public void setArea(String sValue) {
		_area = sValue;
	}

	/***********************************************************************************************
	 * Method: setSubArea Parameters: sValue Returns: void
	 **********************************************************************************************/
	public void setSubArea(String sValue) {
		_subarea = sValue;
	}

	/***********************************************************************************************
	 * Method: setVillage Parameters: sValue Returns: void
	 **********************************************************************************************/
	public void setVillage(String sValue) {
		_village = sValue;
	}

	/***********************************************************************************************
	 * Method: setLine Parameters: sValue Returns: void
	 **********************************************************************************************/
	public void setLine(String sValue) {
		_line = sValue;
	}

	/***********************************************************************************************
	 * Method: setCharge Parameters: sValue Returns: void
	 **********************************************************************************************/
	public void setCharge(String sValue) {
		_charge = sValue;
	}

	/***********************************************************************************************
	 * Method: setVolume Parameters: dValue Returns: void
	 **********************************************************************************************/
	public void setVolume(double dValue) {
		_volume = dValue;
	}

	/***********************************************************************************************
	 * Method: setSpirit Parameters: dValue Returns: void
	 **********************************************************************************************/
	public void setSpirit(double dValue) {
		_spirit = dValue;
	}

	/***********************************************************************************************
	 * Method: setYear Parameters: iValue Returns: void
	 **********************************************************************************************/
	public void setYear(int iValue) {
		_year = iValue;
	}

	/***********************************************************************************************
	 * Method: setArchiveFrom Parameters: iValue Returns: void
	 **********************************************************************************************/
	public void setArchiveFrom(int iValue) {
		_archiveFrom = iValue;
	}

	/***********************************************************************************************
	 * Method: setArchiveTo Parameters: iValue Returns: void
	 **********************************************************************************************/
	public void setArchiveTo(int iValue) {
		_archiveTo = iValue;
	}

	/***********************************************************************************************
	 * Method: setTemperatureFrom Parameters: iValue Returns: void
	 **********************************************************************************************/
	public void setTemperatureFrom(int iValue) {
		_temperatureFrom = iValue;
	}

	/***********************************************************************************************
	 * Method: setTemperatureTo Parameters: iValue Returns: void
	 **********************************************************************************************/
	public void setTemperatureTo(int iValue) {
		_temperatureTo = iValue;
	}

	/***********************************************************************************************
	 * Method: setHumidityFrom Parameters: iValue Returns: void
	 **********************************************************************************************/
	public void setHumidityFrom(int iValue) {
		_humidityFrom = iValue;
	}

	/***********************************************************************************************
	 * Method: setHumidityTo Parameters: iValue Returns: void
	 **********************************************************************************************/
	public void setHumidityTo(int iValue) {
		_humidityTo = iValue;
	}

	public void setDenomination(String sValue) {
		_denomination = sValue;
	}

	public void setSuitableFor(String sValue) {
		_suitableFor = sValue;
	}

	public void setCountry(String sValue) {
		_country = sValue;
	}

	public void setIndex(String sIndex) {
		_index = sIndex;
	}

	public void setPrice(double dValue) {
		_price = dValue;
	}

	public void setPurchase(String sValue) {
		_purchase = sValue;
	}

	/**
	 * Expects the packed year*10000 + month*100 + day form; no range check is made here.
	 */
	public void setDateOfPurchase(long lValue) {
		_datOfPurchase = lValue;
	}

	public void setCathegory(String sValue) {
		_cathegory = sValue;
	}

	public void setName(String sValue) {
		_name = sValue;
	}

	public void setType(String sValue) {
		_type = sValue;
	}

	/**
	 * Storing 0 is allowed; getBoxRow later replaces it with 1.
	 */
	public void setBoxRow(int iValue) {
		_boxRow = iValue;
	}

	public void setBoxCollumn(int iValue) {
		_boxCollumn = iValue;
	}
	
	public void setAcids(double dValue) {
		_acids = dValue;
	}
	
	public void setSugar(double dValue) {
		_sugar = dValue;
	}
	
	public void setPoints(double dValue) {
		_pointsnEncyklopedy = dValue;
	}
	
	public void setCrowns(int iValue) {
		_crownsEncyklopedy = iValue;
	}
	
	public void setMedals(String sValue) {
		_medalsEncyklopedy = sValue;
	}
	
	/***********************************************************************************************
	 * Method: getColour Parameters: - Returns: String
	 **********************************************************************************************/
	public String getColour() {
		return _colour;
	}

	/***********************************************************************************************
	 * Method: getTaste Parameters: - Returns: String
	 **********************************************************************************************/
	public String getTaste() {
		return _taste;
	}

	/***********************************************************************************************
	 * Method: getFragnance Parameters: - Returns: String
	 **********************************************************************************************/
	public String getFragnance() {
		return _fragnance;
	}

	/***********************************************************************************************
	 * Method: getSort Parameters: - Returns: String
	 **********************************************************************************************/
	public String getSort() {
		return _sort;
	}

	/***********************************************************************************************
	 * Method: getArea Parameters: - Returns: String
	 **********************************************************************************************/
	public String getArea() {
		return _area;
	}

	public String getSubArea() {
		return _subarea;
	}

	public String getVillage() {
		return _village;
	}

	/***********************************************************************************************
	 * Method: getPredicate Parameters: - Returns: String
	 **********************************************************************************************/
	public String getPredicate() {
		return _predicate;
	}

	/***********************************************************************************************
	 * Method: getProducer Parameters: - Returns: String
	 **********************************************************************************************/
	public String getProducer() {
		return _producer;
	}

	/***********************************************************************************************
	 * Method: getLine Parameters: - Returns: String
	 **********************************************************************************************/
	public String getLine() {
		return _line;
	}

	/***********************************************************************************************
	 * Method: getCharge Parameters: - Returns: String
	 **********************************************************************************************/
	public String getCharge() {
		return _charge;
	}

	/***********************************************************************************************
	 * Method: getVolume Parameters: - Returns: double
	 **********************************************************************************************/
	public double getVolume() {
		return _volume;
	}

	public String getVolumeAsString() {
		// String concatenation uses Double.toString, so 0.75 gives "0.75", which becomes "0,75",
		// and 1.0 gives "1,0"; large or tiny values keep the exponent form, such as "1,0E7".
		String str = "" + _volume;
		str = str.replace('.', ',');
		return str;
	}

	/***********************************************************************************************
	 * Method: getSpirit Parameters: - Returns: double
	 **********************************************************************************************/
	public double getSpirit() {
		return _spirit;
	}

	public String getSpiritAsString() {
		String str = "" + _spirit;
		str = str.replace('.', ',');
		return str;
	}

	/***********************************************************************************************
	 * Method: getYear Parameters: - Returns: int
	 **********************************************************************************************/
	public int getYear() {
		return _year;
	}

	/***********************************************************************************************
	 * Method: getArchiveFrom Parameters: - Returns: int
	 **********************************************************************************************/
	public int getArchiveFrom() {
		return _archiveFrom;
	}

	/***********************************************************************************************
	 * Method: getArchiveTo Parameters: - Returns: int
	 **********************************************************************************************/
	public int getArchiveTo() {
		return _archiveTo;
	}

	/***********************************************************************************************
	 * Method: getTemperatureFrom Parameters: - Returns: int
	 **********************************************************************************************/
	public int getTemperatureFrom() {
		return _temperatureFrom;
	}

	/***********************************************************************************************
	 * Method: getTemperatureTo Parameters: - Returns: int
	 **********************************************************************************************/
	public int getTemperatureTo() {
		return _temperatureTo;
	}

	/***********************************************************************************************
	 * Method: getHumidityFrom Parameters: - Returns: int
	 *********************************************************************************************/
	public int getHumidityFrom() {
		return _humidityFrom;
	}

	/***********************************************************************************************
	 * Method: getHumidityTo Parameters: - Returns: int
	 *********************************************************************************************/
	public int getHumidityTo() {
		return _humidityTo;
	}

	public String getDenomination() {
		return _denomination;
	}

	public String getSuitableFor() {
		return _suitableFor;
	}

	public String getCountry() {
		return _country;
	}

	public String getIndex() {
		return _index;
	}

	public String getPurchase() {
		return _purchase;
	}

	public double getPrice() {
		return _price;
	}

	public String getPriceAsString() {
		// Same conversion as the volume: a price of 12.5 is returned as "12,5".
		String str = "" + _price;
		str = str.replace('.', ',');
		return str;
	}

	public long getDateOfPurchase() {
		return _datOfPurchase;
	}

	public String getCathegory() {
		return _cathegory;
	}

	public String getName() {
		return _name;
	}

	public String getType() {
		return _type;
	}

	public int getBoxRow() {
		// Repairs a zero row in place, so after the first read the stored field is 1 too; a copy
		// made with row 0 by getCopyOfBottle therefore reads back as row 1.
		if (_boxRow == 0)
			_boxRow = 1;
		return _boxRow;
	}

	public int getBoxCollumn() {
		// Same repair as getBoxRow, for the column.
		if (_boxCollumn == 0)
			_boxCollumn = 1;
		return _boxCollumn;
	}
	
	public double getAcids() {
		return _acids;
	}

	public String getAcidsAsString() {
		// Acids, sugar and points use the same decimal-comma conversion as the volume.
		String str = "" + _acids;
		str = str.replace('.', ',');
		return str;
	}
	
	public double getSugar() {
		return _sugar;
	}

	public String getSugarAsString() {
		String str = "" + _sugar;
		str = str.replace('.', ',');
		return str;
	}

	public double getPoints() {
		return _pointsnEncyklopedy;
	}

	public String getPointsAsString() {
		String str = "" + _pointsnEncyklopedy;
		str = str.replace('.', ',');
		return str;
	}
	
	public int getCrowns() {
		return _crownsEncyklopedy;
	}
	
	public String getMedals() {
		return _medalsEncyklopedy;
	}

	public String getDateAsString() {
		long lYear = 0;
		long lMonth = 0;
		long lDay = 0;
		long lRest = 0;
		String sDatum = "";

		// Splits the packed value by division: 123456 gives year 12 and rest 3456, then month 34
		// and day 56, and the result is "56.34.12", since no range check is made.
		lYear = _datOfPurchase / 10000;
		lRest = _datOfPurchase % 10000;

		lMonth = lRest / 100;
		lDay = lRest % 100;

		// Day and month are padded to two digits with a leading zero, so the unset value 0 is
		// shown as "00.00.0".
		if (lDay < 10)
			sDatum = "0" + lDay;
		else
			sDatum = "" + lDay;

		if (lMonth < 10)
			sDatum += ".0" + lMonth;
		else
			sDatum += "." + lMonth;

		// The year is appended without padding, so a year below 1000 comes out with fewer than
		// four digits.
		sDatum += "." + lYear;

		return sDatum;

	}

	/**
	 * Needs at least two dots: the day comes before the first dot, the year after the last one and
	 * the month between them; fewer dots or non-numeric parts throw, which checkDate can detect
	 * beforehand.
	 */
	public void setDateAsString(String sDatum) {
		long lYear = 0;
		long lMonth = 0;
		long lDay = 0;
		String sPart = "";

		sPart = sDatum.substring(0, sDatum.indexOf("."));
		lDay = Long.parseLong(sPart);

		sPart = sDatum.substring(sDatum.indexOf(".") + 1, sDatum.lastIndexOf("."));
		lMonth = Long.parseLong(sPart);

		sPart = sDatum.substring(sDatum.lastIndexOf(".") + 1);
		lYear = Long.parseLong(sPart);

		// Packs the parts back: "5.12.7" gives 7*10000 + 12*100 + 5 = 71205; a month or day out of
		// range is stored as it is and shifts into the neighbouring part.
		_datOfPurchase = lYear * 10000 + lMonth * 100 + lDay;
	}
	
	/**
	 * Runs the same parsing as setDateAsString without storing anything, so a true result means
	 * setDateAsString will not throw for this text; the parsed numbers are not range-checked and
	 * are discarded.
	 */
	public boolean checkDate (String sDatum)
	{
		long lYear = 0;
		long lMonth = 0;
		long lDay = 0;
		
		String sPart = "";
		boolean bRes = true;
		
		// Any exception, including the one from a null argument or from a text with a single dot
		// (where the month substring would end before it starts), makes the result false.
		try {
			sPart = sDatum.substring(0, sDatum.indexOf("."));
			lDay = Long.parseLong(sPart);

			sPart = sDatum.substring(sDatum.indexOf(".") + 1, sDatum.lastIndexOf("."));
			lMonth = Long.parseLong(sPart);

			sPart = sDatum.substring(sDatum.lastIndexOf(".") + 1);
			lYear = Long.parseLong(sPart);
		} catch (Exception e)
		{
			bRes = false;
		}
		
		return bRes;		
	}

	public String getDescription() {
		String str = "";
		// Falls back to the sort when the name is null or empty, so a bottle with sort "Merlot",
		// predicate "dry" and year 7 yields "Merlot | dry | 7".
		if (getName() == null || getName().equals("")) {
			str = getSort() + " | " + getPredicate() + " | " + getYear();
		} else {
			str = getName() + " | " + getPredicate() + " | " + getYear();
		}

		return str;

	}

	public String getFullDescription() {
		String sNaz = "";
		String sOdr = "";
		String sPri = "";
		String sPro = "";
		String sRoc = "";
		String sObj = "";

		String str = "";

		// Each value is padded with spaces and then cut to a fixed width (14 for name, sort and
		// predicate, 29 for producer, 4 for year and volume), so the cut never runs past the end
		// even for an empty value and the columns line up.
		sNaz = getName() + "               ";
		sNaz = sNaz.substring(0, 14) + " | ";

		sOdr = getSort() + "               ";
		sOdr = sOdr.substring(0, 14) + " | ";

		sPri = getPredicate() + "                         ";
		sPri = sPri.substring(0, 14) + " | ";

		sPro = getProducer() + "                              ";
		sPro = sPro.substring(0, 29) + " | ";

		// An int year is turned into text before padding, so year 0 becomes "0   ".
		sRoc = getYear() + "    ";
		sRoc = sRoc.substring(0, 4) + " | ";

		// Unlike getVolumeAsString this keeps the decimal point and is cut to four characters, so
		// 0.375 shows as "0.37"; there is no trailing separator because it is the last column.
		sObj = getVolume() + "    ";
		sObj = sObj.substring(0, 4);

		// The same choice as in getDescription: the name column is used when a name exists,
		// otherwise the sort column.
		if (getName() == null || getName().equals("")) {
			str = sOdr + sPri + sPro + sRoc + sObj;
		} else {
			str = sNaz + sPri + sPro + sRoc + sObj;
		}

		return str;

	}

	public String getStringKralVin ()
	{
		String s = "";
		// Combines the points, with a decimal comma, and the crown count into one label, such as
		// "92,5 b. / korunky: 3".
		s += this.getPointsAsString() + " b. / ";
		s += "korunky: " + this.getCrowns();
		return s;
	}

	/***********************************************************************************************
	 * Method: getPhotoImage Parameters: -
	 * Returns: ImageIcon. Image picture. 
	 *********************************************************************************************/
	public ImageIcon getPhotoImage()
	{
		// Without a photo an empty ImageIcon is returned, so callers can show the result without a
		// null check.
		if (_photo != null)
		{
			return _photo.getImage();
		}
		else
		{
			return new ImageIcon();
		}
	}
	
	/***********************************************************************************************
	 * Method: getPhotoFileName Parameters: -
	 * Returns: String. File name (of a picture)
	 *********************************************************************************************/
	public String getPhotoFileName()
	{
		if (_photo != null)
		{
			return _photo.getFileName();
		}
		else
		{
			// With no photo set, fixed placeholder values are returned for the file name and for
			// the directory instead of null.
			return "*.*";
		}
	}
	
	/***********************************************************************************************
	 * Method: getPhotoFileDirectory Parameters: -
	 * Returns: String. Directory (of a picture)
	 *********************************************************************************************/
	public String getPhotoFileDirectory() 
	{
		if (_photo != null)
		{
			return _photo.getDirectory();
		}
		else
		{
			return ".";
		}
	}

	/***********************************************************************************************
	 * Method: setPhoto Parameters: Photo photo. The photo. Returns: -
	 *********************************************************************************************/
	public void setPhoto(Photo photo)
	{
		// Null is accepted and returns the photo getters to their fallback values.
		_photo = photo;
	}
	
	/***********************************************************************************************
	 * Method: getPhoto Parameters: -. Returns: Photo. The photo.
	 *********************************************************************************************/
	public Photo getPhoto()
	{
		return _photo;
	}
	

}
