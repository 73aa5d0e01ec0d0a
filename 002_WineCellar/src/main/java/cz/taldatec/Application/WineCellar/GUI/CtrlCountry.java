package cz.taldatec.Application.WineCellar.GUI;

import cz.taldatec.Application.WineCellar.Tools.WineCellarDataLoader;
import cz.taldatec.Application.WineCellar.WineCellarMain;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Ovládání dialogu pro pro zadání země.
 * 
 */
public class CtrlCountry extends CtrlDialogBase implements ActionListener, ListSelectionListener
{
	DlgItems m_oDlg = null;
	JFrame m_oFrame = null;
	Vector m_vList = null; // zeme
	String m_sZeme  = "";


	/**
	 * Konstruktor. Metoda pouze nastaví parametry dialogu, tlačítkům 
	 * nastaví posluchače a do listu načtený seznam zemí.
	 * Nakonec zobrazí dialog.
	 * 
	 * @param oFrame		Hlavní okno aplikace.
	 */
    public CtrlCountry(JFrame oFrame)
    {
    	m_oFrame = oFrame;

    	m_oDlg = new DlgItems(oFrame, "Vinot\u00e9ka 2009", " Země původu ", true);
    	_dlgGeneral = m_oDlg;
    	
    	m_vList = new Vector();

    	initListener();
    	setDlgValues();
    	showDlg();
    }
    

	/**
	 * Reakce na stisk tlačítka OK.<br><br>
	 * 
	 * Jestliže byl stisknut tlačítko OK, uloží zadané hodnoty a zavře okno dialogu.
	 * Jinak jestli bylo zmáčknuto tlačítko Zrušit, jen zavře okno dialogu.
	 * 
	 * @param e		Objekt události - ActionEvent.
	 */
	public void actionPerformed(ActionEvent e) 
	{
		if (e.getSource().equals(m_oDlg.butOK))
	    {
			saveDlgValues();
			exitDlg();
	    } else if (e.getSource().equals(m_oDlg.butCancel))
	    {
	       	_cancel = true;
	    	exitDlg();
	    }
	}


    /**
	 * Reakce na klepnutí myší na list se seznamem zemí.<br>
	 * Volá metodu {@link #listZeme_valueChanged(ListSelectionEvent)}.
	 * 
	 * @param e		Objekt události.
	 */    
    public void valueChanged(ListSelectionEvent e)
    {
    	if (e.getSource().equals(m_oDlg.listItem)) listZeme_valueChanged(e);
    }


    /**
     * Nastavení posluchačů. Je nastavován posluchač okna dialogu,
     * tlačítek OK i Zrušit a pro list se zeměmi.
     */
	private void initListener()
	{
		// buttons
		m_oDlg.butOK.addActionListener(this);
		m_oDlg.butCancel.addActionListener(this);
		// dialog
		m_oDlg.addWindowListener(this);
		m_oDlg.listItem.addListSelectionListener(this);
	}


	/**
	 * Převzetí zadaných hodnot a jejich uložení.
	 */
	private void saveDlgValues()
	{
		// OK is enabled only while a country is selected, so this is never null.
		m_sZeme = (String)m_oDlg.listItem.getSelectedValue();
	}


	/**
	 * Zobrazení hodnot v dialogu.
	 */
	private void setDlgValues()
	{
		WineCellarDataLoader loader = new WineCellarDataLoader(WineCellarMain.getGlobal().getSettings().getFileNameListCountries());
		Vector<String> vList = new Vector<String>();
		
		if (loader.isSuccessfullyLoaded())
		{
			for (int i = 0; i < loader.getLoadedList().size(); i++)
			{
			  vList.add(loader.getLoadedList().get(i));
			}
		} else 
		{
			// If the country list file cannot be loaded, a single placeholder entry is offered so
			// the user can still confirm.
			vList.add("Neznámá země");
		}
		
		m_oDlg.listItem.setListData(vList);
		// Height grows by 18 pixels per item, e.g. 10 countries give 300x180, so the scroll pane
		// can scroll the whole list.
		m_oDlg.listItem.setPreferredSize(new Dimension(300, 18 * vList.size()));
		// OK stays disabled until an item is selected, so saveDlgValues never stores a null
		// selection through OK.
		m_oDlg.butOK.setEnabled(false);
	}


    /**
     * Při otevření okna se zapne focus na tlačítko OK.
     */
    public void windowOpened(WindowEvent e)
    {
    	m_oDlg.butOK.requestFocus();
    }
    
    
	/**
	 * Reakce na vybrání země ze seznamu.<br><br>
	 * 
	 * Jestliže byla zeme vybrána, povolí tlačítko OK.
	 * 
	 * @param e	Objekt události - ListSelectionEvent.
	 */
    private void listZeme_valueChanged(ListSelectionEvent e)
    {
    	// A selection event with index -1 (selection cleared) disables OK again.
    	m_oDlg.butOK.setEnabled(m_oDlg.listItem.getSelectedIndex() > -1);
    }


    /**
     * Metoda vrátí vybranou zemi původu.
     * 
     * @return	Země původu.
     */
    public String getSelectedZeme() { return m_sZeme; }
}

// EOF
