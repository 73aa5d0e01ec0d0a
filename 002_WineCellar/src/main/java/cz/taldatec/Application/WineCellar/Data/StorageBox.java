package cz.taldatec.Application.WineCellar.Data;

import java.io.Serializable;
import java.util.Vector;

/**
 * Box of bottle slots stored row-major in _bottles; position (r, s), 1-based, maps to index
 * (r-1)*_boxCollumns + s-1, e.g. r=2, s=3 with 4 columns -> 6. A free slot holds the string " ".
 */
public class StorageBox implements Serializable
{
	/** verze pro session */
	static final long serialVersionUID = 240860976689058602L;

	/** RADA */
    private int _row;
    /** SLOUPEC */
    private int _collumn;
    /** MAXIMUM LAHVI VE ZASOBNIKU */
    private int _maxBottles;
    /** Pokud je zasobnik platek, rozdelen na jednotlive lahve rozdelen na radky a sloupce */
    private int _boxRows;
    /** Pokud je zasobnik platek, rozdelen na jednotlive lahve rozdelen na radky a sloupce */
    private int _boxCollumns;
    /** Udava jaky mam naplnen pocet lahvi */
    private int _count;
    /** Vektor, který v sobě uchovává lahve; volné místo je " " */
    private Vector _bottles;
    /** Identifikační řetězec zásobníku ve formátu "RxSy" */
    private String _name;
    /** Popis zásobníku v mešlíku */
    private String _caption;


	/**
	 * <p>Konstruktor</p>
	 * 
	 * @param sKey	klíč ve tvaru "RxSy"
	 */
	public StorageBox(String sKey)
	{
		// Parses "RxSy", e.g. "R12S3" gives row 12 and column 3. This constructor leaves _name and
		// _caption null and the capacity 0: the box has no preset places, added bottles are appended.
		int iSIndex = sKey.indexOf('S');
		_row = Integer.parseInt(sKey.substring(1, iSIndex));
		_collumn = Integer.parseInt(sKey.substring(iSIndex + 1));
		_bottles = new Vector();
	}

    /**
     * Konstruktor
     * @param iRada
     * @param iSloupec
     * @param boxRady
     * @param boxSloupce
     */
    public StorageBox(int iRada, int iSloupec, int boxRady, int boxSloupce)
    {
        _row        = iRada;
        _collumn    = iSloupec;
        _boxRows     = boxRady;
        _boxCollumns = boxSloupce;
// pokud je zasobnik platek, tak maximalni pocet lahvi = radky x sloupce        
        _maxBottles  = boxRady * boxSloupce;
		_bottles = new Vector();
		_count = 0;
		for (int i = 0; i < _maxBottles; i++)
		{
		    _bottles.add(" ");
		}
		_name = "R" + iRada + "S" + iSloupec;
		_caption = _name;
    }

	/** Indikace jaky mam naplnen pocet lahvi */
	public int getCount(){ return _count; }

    public int getRow(){ return _row;}
    public int getCollumn(){ return _collumn;}
    public int getBoxRows(){ return _boxRows; }
    public int getBoxCollumns(){ return _boxCollumns; }
    
    /** 
     * Vrací i-tou lahev v pořadí (volná místa se nepočítají)
     * @param	i
     * @return	lahev nebo null
     */
	public Bottle getBottle(int i)
	{
 		// i counts only occupied slots, so free slots between bottles are skipped; null when fewer
 		// than i+1 bottles are present.
 		int j = 0;

		int k = -1;
		Bottle oLahev = null;
		
		for(j=0; j<_bottles.size(); j++)
		{
			if (_bottles.get(j) instanceof Bottle)
			{
				k++;
				if (k == i)
				{
					oLahev = (Bottle)_bottles.get(j);
					break;
				}
			}
		}
		return oLahev;
	}
	
	/**
	 * Vrací lahev na dané pozici, nebo null
	 * @param	r - řádek
	 * @param	s - sloupec
	 */
	public Bottle getBottle(int r, int s)
	{
		// Throws when the computed index is outside the vector.
		Object slot = _bottles.get( (r-1) * _boxCollumns + s -1);
		if (slot instanceof Bottle)
		{
			return (Bottle)slot;
		}
		return null;
	}

    /** Identifikátor zásobníku (typu "R9S3") */
    public String getName(){ return _name; }

    /** maximum bylo nastaveno pro jeden zásobník */
	public int getMaxBottles(){ return _maxBottles; }

	/** 
     * @param	oBottle
     */
    public void addBottle(Bottle oBottle)
    {
    	// Fills the first free slot and gives the bottle that place; only a box without a free
    	// slot grows beyond _maxBottles.
    	int i = _bottles.indexOf(" ");
    	if (i < 0)
    		_bottles.add(oBottle);
    	else
    	{
    		_bottles.setElementAt(oBottle, i);
    		oBottle.setBoxRow(i / _boxCollumns + 1);
    		oBottle.setBoxCollumn(i % _boxCollumns + 1);
    	}
	   _count++;
    }

	/** 
	 * @param	oBottle
	 * @param	i
	 */
	public void setBottle(Bottle oBottle, int i)
	{
	    // Does not change _count; callers keep the count consistent themselves.
	    _bottles.setElementAt(oBottle,i);
	}

	/**
	 * Nastaví lahev na příslušné místo v zásobníku
	 * @param oBottle
	 * @param r - řádek
	 * @param s - sloupec
	 * @param bNew
	 */
	public void setBottle(Bottle oBottle, int r, int s, boolean bNew)
	{
		_bottles.setElementAt(oBottle, (r - 1) * _boxCollumns + s -1);
		// Only bNew increments _count, so replacing an existing bottle must pass false.
		if (bNew){ _count++; }
	}


	/**
	 * Smaže lahev na dané pozici v zásobníku
	 * @param r
	 * @param s
	 */
	public void deleteBottle(int r, int s)
	{
		_bottles.setElementAt(" ", (r - 1) * _boxCollumns + s -1);
		// Decrements even when the slot was already free, which can push _count below the real
		// number of bottles.
		_count--;
	}

	/**
	 * Smaže lahev podle indexu ve vektoru
	 * @param i -index ve vektoru
	 */
	public void deleteBottle(int i)
	{
		_bottles.setElementAt(" ", i);
		_count--;
	}


	/**
	 * Indikace jestli má ještě volné místo v zásobníku
	 * @return logická hodnota
	 */
	public boolean isStillEmpty()
	{
		return (_count < _maxBottles);
	}

	/** Počet  volných míst v zásobníku */
	public int emptyPlaces()
	{
		return (_maxBottles - _count);
	}

    /** Čísla sloupců 0..počet sloupců */
    public Vector getEmptyCollumns()
    {
        Vector vSl = new Vector();
        // Includes 0 as well as 1..n, so the list has one more entry than there are columns.
        for (int i = 0; i <= _boxCollumns; i++)
             vSl.add(new Integer(i));

        return vSl;
    }

    /** Čísla řad 0..počet řad */
    public Vector getEmptyRows()
    {
        Vector vRa = new Vector();
        for (int i = 0; i <= _boxRows; i++)
             vRa.add(new Integer(i));

        return vRa;
    }

    /**
     * Zjistí, zda je daná pozice volná
     * @param iRa
     * @param iSl
     */
    public boolean checkRowCollumn(int iRa, int iSl)
    {
        boolean bRet = false;

        // Positions below 1 are reported as not free rather than rejected.
        if (iRa > 0 && iSl > 0)
            if (_bottles.get(((iRa - 1) * _boxCollumns + iSl - 1)).equals(" ")) bRet = true;
        return bRet;
    }

    public String getCaption()
    {
       return _caption;
    }

    public void setCaption(String caption)
    {
       _caption = caption;
    }

	/**
	 * @see java.lang.Object@toString()
	 */
    @Override
    public String toString()
    {
        return _name + " | " + _caption;
    }

}
