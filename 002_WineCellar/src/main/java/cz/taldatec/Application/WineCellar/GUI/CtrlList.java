/*
 * Shows a modal table of bottles in one of three modes and handles its buttons. The constructor
 * fills the table either from the global storage list (ALL, OLD_ONLY) or from a list passed in
 * (DRUNKEN_ONLY), then attaches listeners and shows the dialog. OK prints, Cancel closes, and
 * Export writes the data out; the shared StorageList's print type and print vector are prepared
 * before printing and erased afterwards. showSelectedBottle reads storage name, box name, row and
 * column back from the selected table row and opens that bottle in a CtrlBottle view.
 */
package cz.taldatec.Application.WineCellar.GUI;

import cz.taldatec.Application.WineCellar.Data.Bottle;
import cz.taldatec.Application.WineCellar.Data.Storage;
import cz.taldatec.Application.WineCellar.Data.StorageBox;
import cz.taldatec.Application.WineCellar.Data.StorageList;
import cz.taldatec.Application.WineCellar.Tools.WineCellarMouseListener;
import cz.taldatec.Application.WineCellar.WineCellarMain;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;

/**
 * Ovládání dialogu pro zobrazení dat ve vinotéce.
 * 
 */
public class CtrlList extends CtrlDialogBase implements ActionListener
{
	/**
	 * Všechny lahve ve vinotéce.
	 */
	public static final int ALL = 0;
	/**
	 * Lahve s dosaženou nebo překročenou dobou archivace.
	 */
	public static final int OLD_ONLY = 1;
	/**
	 * Seznam už vypitých vín. 
	 */
	public static final int DRUNKEN_ONLY = 2;
	
	/**
	 * Same dialog instance as _dlgGeneral in the base class; kept typed so its buttons, border and
	 * table can be reached.
	 */
	DlgList _dlg = null;
	
	/**
	 * Parent frame handed on to CtrlBottle when a bottle is opened from the list.
	 */
	JFrame _frame = null;
	
	/**
	 * Created with this controller and attached to the table in initListener.
	 */
	WineCellarMouseListener _mouseListener;
	
	/**
	 * Chooses the data source in the constructor, the print type in printDlgValues and the export
	 * target in exportDlgValues.
	 */
	private int _art = ALL;
	
	/**
	 * Konstruktor. Metoda pouze nastaví parametry dialogu, tlačítkům nastaví posluchače.
	 * Nakonec zobrazí dialog.
	 * 
	 * @param frame Hlavní okno aplikace.
	 * @param art Druh zobrazeného seznamu (ALL, OLD_ONLY, DRUNKEN_ONLY).
	 * @param list Seznam vypitých lahví pro druh DRUNKEN_ONLY.
	 */
    public CtrlList(JFrame frame, int art, ArrayList<Bottle> list)
    {
    	_dlg = new DlgList(frame, "Vinoteka 2009", true);
    	// Must be set before showDlg, which packs, sizes, centres and shows whatever dialog
    	// _dlgGeneral holds.
    	_dlgGeneral = _dlg;
    	
    	_frame = frame;
    	_art = art;
    	_mouseListener = new WineCellarMouseListener(this);
    
    	// Only DRUNKEN_ONLY uses list; the other modes ignore it and read the global storages
    	// instead.
    	if (art == DRUNKEN_ONLY)
    	{
        	setDlgValues(list);
    	} else
    	{
    	    setDlgValues();
    	}
    	initListener();
    	// showDlg comes last, so the table and listeners are ready before the dialog appears.
    	showDlg();
    }
    
    
    /**
     * Metoda vrátí tabulku seznamu.
     * 
     * @return Instance tabulky seznamu.
     */
    public JTable getTabSeznam() { return _dlg.tabSeznam; }
    
    
    /**
     * Zobrazení vybrané lahve.
     */
    public void showSelectedBottle()
    {
    	Storage storage = null;
    	StorageBox box = null;
    	Bottle bottle = null;
    	String cellValue = "";
    	WineCellarTableModel tabModel = (WineCellarTableModel) _dlg.tabSeznam.getModel();
    	
		// Columns 0, 1, 6 and 7 are the storage name, box name, row and column written by the
		// no-argument setDlgValues. The drunken list has N/A in column 0 and no row or column
		// columns.
		cellValue = (String) tabModel.getValueAt(_dlg.tabSeznam.getSelectedRow(), 0);
		storage = WineCellarMain.getGlobal().getStorages().getStorage(cellValue);
		if (storage != null)
		{
			cellValue = (String) tabModel.getValueAt(_dlg.tabSeznam.getSelectedRow(), 1);
			box = storage.getStorageBox(cellValue);
			if (box != null)
			{
				// A failed parse (for example a non-numeric cell) or any exception from the
				// lookups leaves bottle null, so no bottle dialog opens. A row "2" and column "4"
				// give getBottle(2, 4).
				try
				{
					cellValue = (String) tabModel.getValueAt(_dlg.tabSeznam.getSelectedRow(), 6);
					int r = Integer.parseInt(cellValue);
					cellValue = (String) tabModel.getValueAt(_dlg.tabSeznam.getSelectedRow(), 7);
					int s = Integer.parseInt(cellValue);
					bottle = box.getBottle(r, s);
			    } catch (Exception ex)
				{
					bottle = null;
				}
		    	
				// Opens the bottle read-only (BOTTLE_VIEW) over the main frame.
				if (bottle != null) new CtrlBottle(_frame, bottle, box, storage, CtrlBottle.BOTTLE_VIEW);
			}
		}
    }
    

    /**
     * Nastavení posluchačů. Je nastavován posluchač tlačítek, tabulky
     * seznamu a okna dialogu.
     */
	private void initListener()
	{
		// buttons
		_dlg.butOK.addActionListener(this);
	    _dlg.butCancel.addActionListener(this);
	    _dlg.butExport.addActionListener(this);
		
		// list
        _dlg.tabSeznam.addMouseListener(_mouseListener);
		
        // dialog
        _dlg.addWindowListener(this);
	}


	/**
	 * Reakce na stisk tlačítka.<br><br>
	 * 
	 * Tisk seznamu, zavření okna dialogu nebo export dat.
	 * 
	 * @param e		Objekt události - ActionEvent.
	 */
	public void actionPerformed(ActionEvent e) 
	{
		if (e.getSource().equals(_dlg.butOK))
	    {
			// Printing leaves this dialog open; only Cancel or closing the window disposes it.
			printDlgValues();
	    } else if (e.getSource().equals(_dlg.butCancel))
	    {
	    	_cancel = true;
	    	exitDlg();
	    } else if (e.getSource().equals(_dlg.butExport))
	    {
	    	exportDlgValues();
	    }
	}


	/**
	 * Zobrazení hodnot seznamu lahví ve vinotéce v dialogu.
	 */
	private void setDlgValues()
	{
		String sTitle = "";
		Vector vJmena = null;
		Storage storage = null;
		StorageBox box = null;
		Bottle bottle = null;
		Date date = new Date();
		// The calendar is only read in the archive branch, to get the current year.
		GregorianCalendar cal = new GregorianCalendar();
		int pocet = 0;
		// nejvýše 2000 záznamů
		Object[][] data = new Object[2000][8];
		// Columns 6 and 7 exist only so showSelectedBottle can find the bottle's position in its
		// box.
		Object[] columnNames = new Object[8];

		columnNames[0] = "Regál";
		columnNames[1] = "Box";
		columnNames[2] = "Název";
		columnNames[3] = "Přívlastek";
		columnNames[4] = "Producent";
		columnNames[5] = "Ročník";
		columnNames[6] = "Řada"; // jen pro identifikaci
		columnNames[7] = "Sloupec"; // jen pro identifikaci
		
		if (_art == ALL)
		{
			sTitle = " Seznam všech lahví ve vinotéce ";
			vJmena = WineCellarMain.getGlobal().getStorages().getNames();
			for (int i = 0; i < vJmena.size(); i++)
			{
				storage = WineCellarMain.getGlobal().getStorages().getStorage(((String)vJmena.get(i)));
				// Rows and columns are numbered from 1, so a storage with 3 rows visits x = 1, 2,
				// 3.
				for (int x = 1; x < storage.getRows()+1; x++)
				{
					for (int y = 1; y < storage.getCollumns()+1; y++)
					{
						box = storage.getStorageBox(x, y);
						// Box slots are indexed from 0 to getCount()-1, and empty (null) slots are
						// skipped.
						for (int j = 0; j < box.getCount(); j++)
						{
						    bottle = box.getBottle(j);
						    // After 2000 rows, further bottles are dropped without any message.
						    if ((bottle != null) && (pocet < 2000))
						    {
						    	data[pocet][0] = storage.getName();
						    	data[pocet][1] = box.getName();
						    	data[pocet][2] = bottle.getName();
						    	data[pocet][3] = bottle.getPredicate();
						    	data[pocet][4] = bottle.getProducer();
						    	data[pocet][5] = "" + bottle.getYear();
						    	data[pocet][6] = "" + bottle.getBoxRow();
						    	data[pocet][7] = "" + bottle.getBoxCollumn();
								pocet++;
						    }
						}
					}
				}	
			}			
		} else 
		{
			// Every _art other than ALL lands here, and the table is titled as the archive-limit
			// list.
			sTitle = " Seznam lahví s dosaženou nebo překročenou dobou archivace ";
			vJmena = WineCellarMain.getGlobal().getStorages().getNames();
			cal.setTime(date);
			for (int i = 0; i < vJmena.size(); i++)
			{
				storage = WineCellarMain.getGlobal().getStorages().getStorage(((String)vJmena.get(i)));
				for (int x = 1; x < storage.getRows()+1; x++)
				{
					for (int y = 1; y < storage.getCollumns()+1; y++)
					{
						box = storage.getStorageBox(x, y);
						for (int j = 0; j < box.getCount(); j++)
						{
						    bottle = box.getBottle(j);
						    // A bottle is listed once vintage plus archive years reaches the
						    // current year. With vintage 2015 and 5 archive years, it is listed
						    // from 2020 on.
						    if ((bottle != null) 
						    		&& (box.getBottle(j).getArchiveTo()+box.getBottle(j).getYear() <= cal.get(GregorianCalendar.YEAR)))
						    {
						    	if (pocet < 2000)
						    	{
							    	data[pocet][0] = storage.getName();
							    	data[pocet][1] = box.getName();
							    	data[pocet][2] = bottle.getName();
							    	data[pocet][3] = bottle.getPredicate();
							    	data[pocet][4] = bottle.getProducer();
							    	data[pocet][5] = "" + bottle.getYear();
							    	data[pocet][6] = "" + bottle.getBoxRow();
							    	data[pocet][7] = "" + bottle.getBoxCollumn();
									pocet++;
						    	}
						    }
						}
					}
				}
			}			
		}
		// With nothing listed, neither printing nor exporting is offered.
		if (pocet == 0)
		{
			_dlg.butOK.setEnabled(false);
		    _dlg.butExport.setEnabled(false);
		}
	    
	    _dlg.titledBorder2.setTitle(sTitle);
	    // The table holds the pocet listed bottles, with no empty rows after them.
	    data = java.util.Arrays.copyOf(data, pocet);
	    WineCellarTableModel tabModel = new WineCellarTableModel(data, columnNames);
	    _dlg.tabSeznam.setModel(tabModel);
	}
	
	
	/**
	 * Zobrazení hodnot seznamu v dialogu.
	 * 
	 * @param list Instance seznamu.
	 */
	private void setDlgValues(ArrayList<Bottle> list)
	{
		String sTitle = "";
		int pocet = 0;
		
		Bottle bottle = null;		
		// Seven columns: there are no row and column columns, and the last column holds the rating
		// from getDenomination.
		Object[][] data = new Object[2000][7];
		Object[] columnNames = new Object[7];

		columnNames[0] = "Regál";
		columnNames[1] = "Box";
		columnNames[2] = "Název";
		columnNames[3] = "Přívlastek";
		columnNames[4] = "Producent";
		columnNames[5] = "Ročník";
		columnNames[6] = "Hodnocení";
		
		sTitle = " Seznam již vypitých vín ";
		
		for (int i = 0; i < list.size(); i++)
		{
		    bottle = list.get(i);
		    if(pocet < 2000)
		    {
		    	// Drunk bottles belong to no storage or box, so both location cells show N/A.
		    	data[pocet][0] = "N/A";
		    	data[pocet][1] = "N/A";
		    	data[pocet][2] = bottle.getName();
		    	data[pocet][3] = bottle.getPredicate();
		    	data[pocet][4] = bottle.getProducer();
		    	data[pocet][5] = "" + bottle.getYear();
				data[pocet][6] = bottle.getDenomination();
				pocet++;
		    }
		}
		
		// Printing is always disabled here, because printDlgValues sets a print type only for ALL
		// and OLD_ONLY.
		_dlg.butOK.setEnabled(false);
		if (pocet == 0)
		{
		    _dlg.butExport.setEnabled(false);
		}
	    
	    _dlg.titledBorder2.setTitle(sTitle);
	    // The table holds the pocet listed bottles, with no empty rows after them.
	    data = java.util.Arrays.copyOf(data, pocet);
	    WineCellarTableModel tabModel = new WineCellarTableModel(data, columnNames);
	    _dlg.tabSeznam.setModel(tabModel);
	}


	/**
	 * Tisk dat.
	 */
	private void printDlgValues()
	{
		PrinterJob printJob = PrinterJob.getPrinterJob();
		PageFormat pageFormat = printJob.defaultPage();
		
		// DRUNKEN_ONLY cannot reach this point, since its OK button is disabled.
		if (_art == ALL) 
		{
			WineCellarMain.getGlobal().getStorages().setPrintType(StorageList.PRINT_ALL_BOTTLES);	
		} else if (_art == OLD_ONLY)
		{
			WineCellarMain.getGlobal().getStorages().setPrintType(StorageList.PRINT_ARCHIVE_LIMIT);	
		}
		// The print vector on the shared StorageList must be built before it is handed to the
		// printer job as the Printable.
		WineCellarMain.getGlobal().getStorages().preparePrintVector();
		
		printJob.setPrintable(WineCellarMain.getGlobal().getStorages(), pageFormat);
		// printDialog returns false when the user cancels, and then nothing is printed.
		if (printJob.printDialog())
		{
			try 
			{
		        printJob.print();
		    }
		    catch (PrinterException ex)
		    {
		    	WineCellarMain.getGlobal().getStorages().erasePrintVector();
		    	String[] button = {"OK"};
		    	JOptionPane.showOptionDialog(_dlg, "Chyba při tisku dat", "Vinot\u00e9ka 2009",
		    			JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, button, button[0]);
		    	_dlg.repaint();
		    }
		}
		// Runs after success, failure or cancel, so the print vector does not stay on the shared
		// StorageList.
		WineCellarMain.getGlobal().getStorages().erasePrintVector();
	}
	
		
	/**
	 * Export dat seznamu.
	 */
	private void exportDlgValues()
	{
		// Drunk bottles are exported through their own object; the other modes pass _art so the
		// StorageList knows which set to export.
		if (_art == DRUNKEN_ONLY)
		{
		    if (WineCellarMain.getGlobal().getDrunkenBottles().exportData())
		    {
		    	String[] button = {"OK"};
		    	JOptionPane.showOptionDialog(_dlg, "Export dat úspěšně ukončen", "Vinot\u00e9ka 2009",
		    			JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, button, button[0]);
				_dlg.repaint();
		    } else
		    {
		    	String[] button = {"OK"};
		    	JOptionPane.showOptionDialog(_dlg, "Chyba při exportu dat", "Vinot\u00e9ka 2009",
		    			JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, button, button[0]);
		    	_dlg.repaint();
		    }    
		} else
		{
		    // The result of exportData decides whether a success or an error message is shown.
		    if (WineCellarMain.getGlobal().getStorages().exportData(_art))
		    {
		    	String[] button = {"OK"};
		    	JOptionPane.showOptionDialog(_dlg, "Export dat úspěšně ukončen", "Vinot\u00e9ka 2009",
		    			JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, button, button[0]);
				_dlg.repaint();
		    } else
		    {
		    	String[] button = {"OK"};
		    	JOptionPane.showOptionDialog(_dlg, "Chyba při exportu dat", "Vinot\u00e9ka 2009",
		    			JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, button, button[0]);
		    	_dlg.repaint();
		    }    
		}
	}

}

// EOF
