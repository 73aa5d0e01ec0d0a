package cz.taldatec.Application.WineCellar.Data;

import java.io.Serializable;

/**
 * Tisk pro stitek pro lahev.
 */
public class PrintInfo implements Serializable
{
	/** Sklad. */
	private String _storage = null;
	/** Police. */
	private String _box = null;
	/** Odrudy. */
	private String _sort = null;
	/** Predikat. */
	private String _predicate = null;
	/** Rocnik. */
	private String _year = null;
	/** Producent. */
	private String _producer = null;
	/** Archivace do. */
	private String _archiveMax = null;
	/**
	 * Fixed serial version so that saved label data still deserializes while this value stays the
	 * same.
	 */
	static final long serialVersionUID = 240860976689059600L;	

	/**
	 * Konstruktor.
	 * @param storage Sklad.
	 * @param box Police.
	 * @param sort Odruda.
	 * @param predicate Predikat.
	 * @param year Rocnik.
	 * @param producer Producent.
	 * @param archiveMax Archivace max.
	 */	
	public PrintInfo(String storage, String box, String sort, String predicate, String year, String producer, String archiveMax)
	{
		// Values are stored as given. The getters pad some of them to a fixed width for the label
		// layout.
		this._storage = storage;
		this._box = box;
		this._sort = sort;
		this._predicate = predicate;
		this._producer = producer;
		this._year = year;
		this._archiveMax = archiveMax;
	}

	/**
	 * Vrati sklad.
	 * @return Sklad.
	 */	
	public String getStorage()
	{ return (this._storage + "                   ").substring(0,19); }

	/**
	 * Vrati policku.
	 * @return Policka.
	 */	
	public String getBox()
	{ return this._box; }

	/**
	 * Vrati odrudy.
	 * @return Odruda.
	 */	
	public String getSort()
	{ return (this._sort + "               ").substring(0,15); }

	/**
	 * Vrati predikat.
	 * @return Predikat.
	 */	
	public String getPredicate()
	{ return (this._predicate + "               ").substring(0,15); }

	/**
	 * Vrati rocnik.
	 * @return Rocnik.
	 */	
	public String getYear()
	{ return this._year; }

	/**
	 * Vrati producenta.
	 * @return Producent.
	 */		
	public String getProducer()
	{ return (this._producer + "               ").substring(0,15); }

	/**
	 * Vrati archivaci do.
	 * @return Archivace do.
	 */		
	public String getArchiveMax()
	{ return this._archiveMax; }		
}
