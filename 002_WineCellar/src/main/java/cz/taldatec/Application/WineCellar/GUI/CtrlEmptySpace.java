package cz.taldatec.Application.WineCellar.GUI;

import cz.taldatec.Application.WineCellar.Data.Storage;
import cz.taldatec.Application.WineCellar.Data.StorageBox;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

/**
 * Ovládání dialogu pro zobrazení volného místa v boxu regálu.
 * 
 */
public class CtrlEmptySpace extends CtrlDialogBase implements ActionListener, AdjustmentListener
{
	DlgEmptySpace m_oDlg = null;
	StorageBox m_oBunka = null;
	Storage m_oRegal = null;
	
	/**
	 * Konstruktor. Metoda pouze nastaví parametry dialogu a
	 * tlačítkům nastaví posluchače. Nakonec zobrazí dialog.
	 * 
	 * @param oFrame		Hlavní okno aplikace.
	 * @param oRegal		Instance regálu.
	 * @param oBunka		Instance buňky regálu.
	 */
    public CtrlEmptySpace(JFrame oFrame, Storage oRegal, StorageBox oBunka)
    {
    	m_oRegal = oRegal;
    	m_oBunka = oBunka; 

    	m_oDlg = new DlgEmptySpace(oFrame, "Vinot\u00e9ka 2009", oBunka, true);
    	_dlgGeneral = m_oDlg;
    	
    	initListener();
    	setDlgValues();
    	showDlg();
    }
    

	/**
	 * Reakce na stisk tlačítka OK.<br><br>
	 * 
	 * Jestliže byl stisknut tlačítko OK, zavře okno dialogu.
	 * Jinak jestli bylo zmáčknuto tlačítko Zrušit, jen zavře okno dialogu.
	 * 
	 * @param e		Objekt události - ActionEvent.
	 */
	public void actionPerformed(ActionEvent e) 
	{
		// OK only closes the dialog; the dialog is for viewing only and saves no values.
		if (e.getSource().equals(m_oDlg.butOK))
	    {
			exitDlg();
	    } else if (e.getSource().equals(m_oDlg.butCancel))
	    {
	    	_cancel = true;
	    	exitDlg();
	    }
	}


    /**
     * Při posunu posuvníků přemalování regálu.
     */
    public void adjustmentValueChanged(AdjustmentEvent e)
    {
    	// Either scrollbar moving redraws the rack so the drawing follows the visible area.
    	m_oDlg.malujRegal();
    }
    

    /**
     * Při otevření okna se zapne focus na tlačítko OK.
     */
    public void windowOpened(WindowEvent e)
    {
    	m_oDlg.butOK.requestFocus();
    }
    

    /**
     * Nastavení posluchačů. Je nastavován posluchač okna dialogu,
     * tlačítek OK i Zrušit a posuvníků umístění.
     */
	private void initListener()
	{
		// buttons
		m_oDlg.butOK.addActionListener(this);
		m_oDlg.butCancel.addActionListener(this);

        // dialog
    	m_oDlg.addWindowListener(this);
    	
    	// scrollbars
    	m_oDlg.spUmisteni.getHorizontalScrollBar().addAdjustmentListener(this);
    	m_oDlg.spUmisteni.getVerticalScrollBar().addAdjustmentListener(this);
	}


	/**
	 * Převzetí zadaných hodnot a jejich uložení.
	 */
	private void saveDlgValues()
	{
	}


	/**
	 * Zobrazení hodnot v dialogu.
	 */
	private void setDlgValues()
	{
		m_oDlg.tfRegal.setText(m_oRegal.getName());
		// Concatenating with "" turns the box name into a String whatever type getName returns.
		m_oDlg.tfBox.setText(""+m_oBunka.getName());
	}

}

// EOF
