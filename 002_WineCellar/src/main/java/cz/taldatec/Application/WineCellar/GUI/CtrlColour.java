package cz.taldatec.Application.WineCellar.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JFrame;

/**
 * Ovládání dialogu pro pro zadání barvy vína.
 * 
 */
public class CtrlColour extends CtrlDialogBase implements ActionListener
{
	DlgColour m_oDlg = null;
	JFrame m_oFrame = null;
	Vector m_vList = null;
	String m_sBarva  = "";
	int m_iBarva = 0;
	
	// Typy barvy vína.
	static final int BILA = 0;
	static final int CERVENA = 1;
	static final int ROSE = 2;
	static final int JINA = 3;

	/**
	 * Konstruktor. Metoda pouze nastaví parametry dialogu, tlačítkům 
	 * nastaví posluchače a označí zadané barvy vína.
	 * Nakonec zobrazí dialog.
	 * 
	 * @param oFrame		Hlavní okno aplikace.
	 * @param iBarva Typ barvy vína (bílá, červená, růžová, jiná).
	 * @param sBarva Barva lahve.
	 */
    public CtrlColour(JFrame oFrame, int iBarva, String sBarva)
    {
    	m_oFrame = oFrame;

    	m_oDlg = new DlgColour(oFrame, "Vinot\u00e9ka 2009", true);
    	_dlgGeneral = m_oDlg;
    	
    	m_vList = new Vector();
    	
    	m_iBarva = iBarva;
    	m_sBarva = sBarva;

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
     * Nastavení posluchačů. Je nastavován posluchač okna dialogu
     * a tlačítek OK i Zrušit.
     */
	private void initListener()
	{
		// buttons
		m_oDlg.butOK.addActionListener(this);
		m_oDlg.butCancel.addActionListener(this);
		// dialog
		m_oDlg.addWindowListener(this);
	}


	/**
	 * Převzetí zadaných hodnot a jejich uložení.
	 */
	private void saveDlgValues()
	{
		Vector vBut = m_oDlg.getAllButtons();
		AbstractButton oBut = null;

		// Reset first so OK with nothing selected yields an empty string rather than the value
		// passed in.
		m_sBarva = "";
		for (int i = 0; i < vBut.size(); i++)
		{
			oBut = (AbstractButton) vBut.get(i);
			// Every selected name is followed by ", ", e.g. two selections give "A, B, ";
			// setDlgValues relies on this separator when it reselects the buttons.
			if (oBut.isSelected()) m_sBarva += oBut.getText() + ", ";
		}
	}


	/**
	 * Zobrazení hodnot v dialogu.
	 */
	private void setDlgValues()
	{
		Vector vBut = m_oDlg.getAllButtons();
		AbstractButton oBut = null;
		String sText = "";
		int i = 0;
		int j = 0;
		
		// Only the shades for the given wine type are enabled; JINA and unknown values enable
		// none, so any other enabling must happen inside the dialog itself.
		switch (m_iBarva)
		{
		case BILA:
        	m_oDlg.rbSedoZluta.setEnabled(true);
        	m_oDlg.rbZlutoZelena.setEnabled(true);
        	m_oDlg.rbZlatoZlutaBleda.setEnabled(true);
        	m_oDlg.rbZlatoZluta.setEnabled(true);
        	m_oDlg.rbZlutoHneda.setEnabled(true);
        	m_oDlg.rbHneda.setEnabled(true);
			break;
		case CERVENA:
        	m_oDlg.rbCihlova.setEnabled(true);
        	m_oDlg.rbGranatova.setEnabled(true);
        	m_oDlg.rbRubinova.setEnabled(true);
        	m_oDlg.rbPurpurova.setEnabled(true);
        	m_oDlg.rbVisnova.setEnabled(true);
        	m_oDlg.rbInkoustova.setEnabled(true);
			break;
		case ROSE:
        	m_oDlg.rbSedoRuz.setEnabled(true);
        	m_oDlg.rbLososova.setEnabled(true);
        	m_oDlg.rbMalinova.setEnabled(true);
			break;
		case JINA:
			break;
		default:
			break;
		}
		
		// rozdělení uložených barev oddělených ", " a označení odpovídajících tlačítek
		while (j > -1)
		{
			// Splits the stored text on ", "; the first piece runs from index 0, later pieces
			// start at the previous separator, so the two separator characters are cut off below.
			i = m_sBarva.indexOf(", ", j+1);
			if (i > -1)
			{
				if (j == 0)
				{
					// j stays 0 only on the first pass, so this takes the first name without a
					// leading separator.
					sText = m_sBarva.substring(0, i);
				} else
				{
					sText = m_sBarva.substring(j, i);
					sText = sText.substring(2);
				}
			} else 
			{
				// Last piece after the final separator; a string saved by saveDlgValues ends in ",
				// ", so this piece is empty and selects nothing.
				sText = m_sBarva.substring(j);
			}
			
			for (int k = 0; k < vBut.size(); k++)
			{
				oBut = (AbstractButton) vBut.get(k);
				// Matching is by exact button text, so a stored name only reselects its button if
				// the text is identical, including case.
				if (oBut.getText().equals(sText))
				{
					oBut.setSelected(true);
					break;
				}
			}
			
			// Advances to the next separator; -1 ends the loop after the last piece has been
			// processed.
			j = m_sBarva.indexOf(", ", j+1);
		}		
	}


    /**
     * Při otevření okna se zapne focus na tlačítko OK.
     */
    public void windowOpened(WindowEvent e)
    {
    	m_oDlg.butOK.requestFocus();
    }
    
    
    /**
     * Metoda vrátí vybranou barvu vína.
     * 
     * @return	Barva vína.
     */
    public String getSelectedBarva() { return m_sBarva; }
}

// EOF
