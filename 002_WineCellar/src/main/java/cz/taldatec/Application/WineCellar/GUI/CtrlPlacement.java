/*
 * Shows where a bottle sits, without letting it be changed. The constructor passes the storage's
 * grid size, the box's position in it and the bottle's position in the box to DlgPlacement, then
 * fills the name, position and description text fields. OK and Cancel only close the dialog,
 * Cancel also setting _cancel, and nothing is written back.
 */
package cz.taldatec.Application.WineCellar.GUI;

import cz.taldatec.Application.WineCellar.Data.Bottle;
import cz.taldatec.Application.WineCellar.Data.Storage;
import cz.taldatec.Application.WineCellar.Data.StorageBox;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

/**
 *  Display of the place of a bottle in a box in a storage
 */
public class CtrlPlacement extends CtrlDialogBase implements ActionListener, AdjustmentListener {
	DlgPlacement m_oDlg = null;
	Bottle m_oLahev = null;
	StorageBox m_oBunka = null;
	Storage m_oRegal = null;
	
	public CtrlPlacement( JFrame	oFrame, 
						  Storage	oRegal, 
						  StorageBox oBunka, 
						  Bottle	oLahev 	) {
		// The constructor reads sizes and positions from all three objects, so none of them may be
		// null.
		m_oRegal = oRegal;
		m_oBunka = oBunka;
		m_oLahev = oLahev;
		
		m_oDlg = new DlgPlacement(	oFrame, 
									"Vinotéka 2009",
									oRegal.getRows(), 
									oRegal.getCollumns(), 
									oRegal.getBoxRows(),
									oRegal.getBoxCollumns(),
									oBunka.getRow(), 
									oBunka.getCollumn(), 
									oLahev.getBoxRow(), 
									oLahev.getBoxCollumn(), 
									true	);
		_dlgGeneral = m_oDlg;
		
		initListener();
		setDlgValues();
		showDlg();
	}
	
	public void actionPerformed(ActionEvent e) {
		if( e.getSource().equals( m_oDlg.butOK ) ) {
			exitDlg();
		} else if( e.getSource().equals( m_oDlg.butCancel ) ) {
			_cancel = true;
			exitDlg();
		}
	}
	
	/**
	 * Registered on both scrollbars of spUmisteni in initListener, so malujRegal runs again on
	 * every scroll step in either direction.
	 */
	public void adjustmentValueChanged(AdjustmentEvent e) {
		m_oDlg.malujRegal();
	}
	
	public void windowOpened(WindowEvent e) {
		m_oDlg.butOK.requestFocus();
	}		
	
	private void initListener() {
		m_oDlg.butOK.addActionListener(this);
		m_oDlg.butCancel.addActionListener(this);
		m_oDlg.addWindowListener(this);
		
		m_oDlg.spUmisteni.getHorizontalScrollBar().addAdjustmentListener(this);
		m_oDlg.spUmisteni.getVerticalScrollBar().addAdjustmentListener(this);
	}
	
	private void saveDlgValues() {
		
	}
	
	private void setDlgValues() {
		m_oDlg.tfRegal.setText(m_oRegal.getName());
		m_oDlg.tfBox.setText(""+m_oBunka.getName());
		// Positions are shown as the bottle's plain numbers, turned into text by string
		// concatenation.
		m_oDlg.tfRadaBox.setText("" + m_oLahev.getBoxRow());
		m_oDlg.tfSloupecBox.setText("" + m_oLahev.getBoxCollumn());
		m_oDlg.tfLahev.setText( m_oLahev.getFullDescription() );
	}
}
