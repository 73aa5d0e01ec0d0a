package cz.taldatec.Application.WineCellar.Data;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * Grid of storage boxes addressed by 1-based row and column; each box is kept in _boxes under the
 * key built by getKey, e.g. row 2, column 3 -> "R2S3".
 */
public class Storage implements Serializable
{
	/** verze pro session */
	static final long serialVersionUID = 240860976689058600L;

	/** Zásobníky mešlíku podle klíče "RxSy" */
    private Hashtable<String, StorageBox> _boxes;

    /** Pocet řad */
    private int _rows = 1;
    /** Pocet sloupcu */
    private int _collumns = 1;
    /** Jméno mešlíku */
    private String _name = "";
    /** Udává počet lahví v jedné vinici */
    private int _maxBottles = 10;
    /** Pokud je vinice rozdělena na řady a sloupce, udává pocet těchto řad */
    private int _boxRows;
    /** Pokud je vinice rozdělena na řady a sloupce, udává pocet těchto sloupců */
    private int _boxCollumns;

    /**
     * Konstruktor
     */
    public Storage()
    {
        _boxes = new Hashtable<String, StorageBox>();
    }    
    
    /**
     * <p>Konstruktor</p>
     * 
     * @param sJmeno	název mešlíku 
     */
    public Storage(String sJmeno)
    {
    	_name = sJmeno;
		_boxes = new Hashtable<String, StorageBox>();
    }

    /**
     * Konstruktor
     *
     * @param iRady pocet řad
     * @param iSloupce pocet sloupcu
     * @param iMaxLahvi maximum lahví v zásobníku
     * @param sJmeno název mešlíku
     */
    public Storage(int iRady, int iSloupce, int iMaxLahvi, String sJmeno)
    {
        _rows        = iRady;
        _collumns    = iSloupce;
        _name        = sJmeno;
        _maxBottles  = iMaxLahvi;
        // _boxRows and _boxCollumns are still 0 here, so createHash lays each box out by the
        // getters' defaults: one row of _maxBottles places.
        createHash();
    }

    /**
     * Box capacity is derived from the per-box grid, e.g. 3 box rows x 4 box columns gives
     * _maxBottles 12.
     */
    public Storage(int iRady, int iSloupce, int boxRady, int boxSloupce, String sJmeno)
    {
        _rows        = iRady;
        _collumns    = iSloupce;
        _boxRows     = boxRady;
        _boxCollumns = boxSloupce;
        _name        = sJmeno;
        _maxBottles  = boxRady * boxSloupce;
        createHash();
    }

    /**
     * @return- vrati objekt zasobniku
     * @param- iRada- cislo rady
     * @param- iSloupec- cislo sloupce
     */
    public StorageBox getStorageBox(int iRada, int iSloupec)
    {
    	// Returns null when no box exists for the position; unlike the String overload, nothing is
    	// created.
    	return (_boxes.get(getKey(iRada, iSloupec)));
    }
    
    /**
     * <p>Vrací zásobník pro daný klíč</p>
     * <p>Klíče se sestavují z čísla řady a sloupce: "RxSy"</p>
     * <p>Pokud zásobník neexistuje, je vytvořen a uložen</p>
     * 
     * @param	sKey	klíč
     * @return	zásobník ve vinici
     */
    public StorageBox getStorageBox(String sKey)
    {
		// Lazily creates and stores a box for a key not yet present; a key not shaped like "RxSy"
		// fails inside the StorageBox constructor before anything is stored.
		StorageBox oBox = _boxes.get(sKey);
		if (oBox == null)
		{
			oBox = new StorageBox(sKey);
			_boxes.put(sKey, oBox);			
		}
    	return oBox;
    }
    
	/** Jméno mešlíku */
    public String getName()
    {
        return _name;
    }

    /**
     * Jméno mešlíku
     * @param sJmeno
     */
    public void setName(String sJmeno)
    {
        _name = sJmeno;
    }

    /** Pocet řad */
    public int getRows()
    {
        return _rows;
    }

    /** Pocet sloupcu */
    public int getCollumns()
    {
        return _collumns;
    }

    /**
     * A zero value is replaced and stored, so the first call fixes the default: one row.
     */
    public int getBoxRows()
    {
        if (_boxRows == 0)
           _boxRows = 1;
        return _boxRows;
    }

    /**
     * Zero falls back to _maxBottles, which together with the row default of 1 lays out a single
     * row holding the whole capacity.
     */
    public int getBoxCollumns()
    {
        if (_boxCollumns == 0)
            _boxCollumns = _maxBottles;
        return _boxCollumns;
    }

    /** Maximum lahvi v mešlíku */
    public int getMaxBottles()
    {
        return _maxBottles;
    }

    /** nastaví počet řad */
    public void setRows(int iValue)
    {
        _rows = iValue;
    }

    public void setCollumns(int iValue)
    {
        _collumns = iValue;
    }

    public void setMaxBottles(int iValue)
    {
        _maxBottles = iValue;
    }

    public void setBoxRows(int iValue)
    {
        _boxRows = iValue;
    }

    public void setBoxCollumns(int iValue)
    {
        _boxCollumns = iValue;
    }

    /**
     * Discards all existing boxes and their bottles, then rebuilds the grid from the current
     * sizes; nothing happens when _boxes is null.
     */
    public void regenerateHash()
    {
        if (_boxes != null)
        {
            _boxes.clear();
            for (int i = 1; i <= _rows; i++)
                for (int j = 1; j <= _collumns; j++)
                    _boxes.put(getKey(i, j), new StorageBox(i, j, getBoxRows(), getBoxCollumns()));
        }
    }

    /**
     * Sums only positions inside the current _rows x _collumns grid; boxes outside it are not
     * counted, and missing ones are skipped.
     */
    public int getBottlesCount()
    {
        int count = 0;
        for (int i = 1; i <= _rows; i++)
            for (int j = 1; j <= _collumns; j++)
                if (getStorageBox(i, j) != null)
                   count += getStorageBox(i, j).getCount();
        return count;
    }

//************************************
// private akce
	
    /**
     * vytvori hashovaci tabulku pro uchovani lahvi v mesliku
     */
    private void createHash()
    {
        _boxes = new Hashtable<String, StorageBox>();
        for (int i = 1; i <= _rows; i++)
            for (int j = 1; j <= _collumns; j++)
                _boxes.put(getKey(i, j), new StorageBox(i, j, getBoxRows(), getBoxCollumns()));
    }

    /**
     * pomocna metoda, pro sestaveni klice hashove tabulky
     * @param- iRada- cislo rady
     * @param- iSloupec- cislo sloupce
     */
    private String getKey(int iRada, int iSloupec)
    {
        // Row and column are written without padding, so the key text is unambiguous only because
        // 'S' separates them.
        return "R"+iRada+"S"+iSloupec;
    }

    /**
     * @see java.lang.Object@toString()
     */
    @Override
    public String toString()
    {
    	// Upper case distinguishes a storage from a box in mixed displays.
    	return getName().toUpperCase();	// odlišeno od StorageBox
    }
}
