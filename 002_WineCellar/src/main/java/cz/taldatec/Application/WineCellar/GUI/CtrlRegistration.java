/*
 * Collects a registration key. OK accepts the text only when the global checkValidityRegText
 * approves its trimmed form; otherwise an error message box appears and the dialog stays open. An
 * accepted key is kept for getRegText, while Cancel sets _cancel and leaves it null. The key field
 * is editable only while the program is not yet registered.
 */
package cz.taldatec.Application.WineCellar.GUI;

import cz.taldatec.Application.WineCellar.WineCellarMain;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 *
 * 	Registration of the program
 */
public class CtrlRegistration extends CtrlDialogBase implements ActionListener {
	DlgRegistration m_oDlg = null;
	String m_sRegText = null;
	
	public CtrlRegistration(JFrame	oFrame) {
		m_oDlg = new DlgRegistration(	oFrame, 
										"Vinotéka 2009", 
										true );
		_dlgGeneral = m_oDlg;
		
		initListener();
		setDlgValues();
		showDlg();
	}

	private void initListener() {
		m_oDlg.butOK.addActionListener(this);
		m_oDlg.butCancel.addActionListener(this);
		m_oDlg.addWindowListener(this);
	}	

	public void actionPerformed(ActionEvent e) {
		if( e.getSource().equals( m_oDlg.butOK ) ) {
			if( checkValidity() == true ) {
				saveDlgValues();
				exitDlg();
			} else {
				String[] button = {"OK"};
				JOptionPane.showOptionDialog(m_oDlg, 
											"Zadaný klíč není platný",
											"Vinotéka 2009",
											JOptionPane.DEFAULT_OPTION,
											JOptionPane.ERROR_MESSAGE,
											null,
											button,
											button[0]	);
				// Repaints the dialog once the message box closes, leaving the entered text in
				// place for correction.
				m_oDlg.repaint();
			}
		} else if( e.getSource().equals( m_oDlg.butCancel ) ) {
			_cancel = true;
			exitDlg();
		}
	}

	public void windowOpened(WindowEvent e) {
		m_oDlg.tfRegister.requestFocus();
	}

	private void saveDlgValues() {
		// The raw field text is stored, including any surrounding spaces that checkValidity
		// trimmed before testing.
		m_sRegText = m_oDlg.tfRegister.getText();
	}
	
	public String getRegText() {
		return m_sRegText;
	}
	
	/**
	 *  Check if the entered text is a valid registration number
	 * 
	 * @return true, if entered text is valid, false otherwise
	 */
	private boolean checkValidity() {
		String sText = m_oDlg.tfRegister.getText().trim();
		boolean bValid = WineCellarMain.getGlobal().checkValidityRegText(sText);
		return bValid;
	}

	private void setDlgValues() {
		m_oDlg.tfRegister.setEditable( !WineCellarMain.getGlobal().registered() );
	}
}
