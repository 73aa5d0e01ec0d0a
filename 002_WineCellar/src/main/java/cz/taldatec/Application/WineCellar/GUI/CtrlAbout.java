package cz.taldatec.Application.WineCellar.GUI;

import cz.taldatec.Application.WineCellar.WineCellarMain;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

/**
 * Ovládání dialogu About.
 * 
 */
public class CtrlAbout extends CtrlDialogBase implements ActionListener
{
	DlgAbout m_oDlg = null;

	/**
	 * Konstruktor. Metoda pouze nastaví parametry dialogu a
	 * tlačítkům nastaví posluchače. Nakonec zobrazí dialog.
	 * 
	 * @param oFrame		Hlavní okno aplikace.
	 */
    public CtrlAbout(JFrame oFrame)
    {
    	// The dialog is modal, so showDlg at the end of the constructor blocks until the dialog is
    	// disposed; everything the caller reads afterwards must be set before that call.
    	m_oDlg = new DlgAbout(oFrame, "Vinot\u00e9ka 2009", true);
    	_dlgGeneral = m_oDlg;
    	initListener();
    	// Appends the version to whatever text the label already holds, so the label must end with
    	// its own prefix and this must run only once per dialog.
    	m_oDlg.lVersion.setText(m_oDlg.lVersion.getText() + WineCellarMain.getGlobal().getVersion());
    	showDlg();
    }
    

    /**
     * Nastavení posluchačů. Je nastavován jenom posluchač tlačítka OK
     * a okna dialogu. 
     */
    private void initListener()
    {
    	// buttons
    	m_oDlg.butOK.addActionListener(this);

        // dialog
    	m_oDlg.addWindowListener(this);
    }


	/**
	 * Reakce na stisk tlačítka OK.<br><br>
	 * 
	 * Jestliže byl stisknut tlačítko OK, zavře okno dialogu.
	 * 
	 * @param e		Objekt události - ActionEvent.
	 */
	public void actionPerformed(ActionEvent e) 
	{
		// Only OK is handled here; closing the window goes through windowClosing in the base
		// class, which also sets the cancel flag.
		if (e.getSource().equals(m_oDlg.butOK))
	    {
			exitDlg();
	    }
	}

}

// EOF
