/*
 * Lets the user pick a cell in one storage box for a bottle. setDlgValues builds one PlaceButton
 * per cell of the box's row-by-column grid and lays them out in the dialog's panel. Each button
 * reports clicks to actionPerformed, which deselects the other enabled buttons, and OK stores the
 * selected one. Callers read the choice through getRada and getSloupec.
 */
package cz.taldatec.Application.WineCellar.GUI;

import cz.taldatec.Application.WineCellar.Data.Bottle;
import cz.taldatec.Application.WineCellar.Data.Storage;
import cz.taldatec.Application.WineCellar.Data.StorageBox;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JFrame;

/**
 *  Input of a location of a bottle in a box in a storage 
 */
public class CtrlPlace extends CtrlDialogBase implements ActionListener {
	DlgPlace m_oDlg = null;
	StorageBox m_oBunka = null;
	Storage m_oRegal = null;
	Bottle m_oLahev = null;
	Vector m_vButtons = null;
	/**
	 * Button kept on OK; stays null after Cancel or when no enabled button is selected.
	 */
	PlaceButton m_pbSel = null;
	
	public CtrlPlace(	JFrame	oFrame,
						Storage oRegal,
						StorageBox oBunka,
						Bottle	oLahev	) {
		m_oRegal = oRegal;
		m_oBunka = oBunka;
		m_oLahev = oLahev;
		
		m_oDlg = new DlgPlace(	oFrame, 
										"Vinotéka 2009", 
										true 	);
		_dlgGeneral = m_oDlg;	
		// setDlgValues must run before initListener, because initListener walks m_vButtons and
		// that vector is only created in setDlgValues; swapping the calls would fail on a null
		// vector.
		setDlgValues();
		initListener();
		showDlg();
	}
	
	public void actionPerformed(ActionEvent e) {
		if( e.getSource().equals( m_oDlg.butOK ) ) {
			saveDlgValues();
			exitDlg();
		} else if( e.getSource().equals( m_oDlg.butCancel ) ) {
			_cancel = true;
			exitDlg();
		} else checkPlaceButtons(e);
	}
	
	public void windowOpened(WindowEvent e) {
		m_oDlg.butOK.requestFocus();
	}		

	public int getRada() {
		// 0 means no cell was chosen, since real rows and columns start at 1.
		int iRet = 0;
		if( m_pbSel != null ) {
			iRet = m_pbSel.getRada();
		}
		return iRet;
	}
	
	public int getSloupec() {
		int iRet = 0;
		if( m_pbSel != null ) {
			iRet = m_pbSel.getSloupec();
		}
		return iRet;
	}
	
	private void initListener() {
		m_oDlg.butOK.addActionListener(this);
		m_oDlg.butCancel.addActionListener(this);
		m_oDlg.addWindowListener(this);
		
		for( int i=0; i<m_vButtons.size(); i++ ) {
			((PlaceButton) m_vButtons.get(i)).addActionListener(this);
		}
	}
	
	private void saveDlgValues() {
		// If several enabled buttons are selected, the last one in grid order wins; pressed but
		// disabled (occupied) buttons are skipped.
		for( int i=0; i<m_vButtons.size(); i++ ) {
			if(((PlaceButton) m_vButtons.get(i)).isSelected() &&
				((PlaceButton) m_vButtons.get(i)).isEnabled()	) {
				m_pbSel = ((PlaceButton) m_vButtons.get(i));
			}
		}
	}
	
	private void checkPlaceButtons(ActionEvent e) {
		PlaceButton plBut = null;
		for( int i=0; i<m_vButtons.size(); i++ ) {
			plBut = (PlaceButton) m_vButtons.get(i);
			// Disabled buttons are left alone so occupied cells keep their pressed look.
			if( e.getSource().equals(plBut)	== false &&
				plBut.isEnabled() == true ) {
				((PlaceButton) m_vButtons.get(i)).setSelected(false);
			}
		}
	}
		
	private void setDlgValues() {
		int i=0;
		int j=0;
		PlaceButton placeButton = null;
		m_vButtons = new Vector();
		
		// Rows and columns are 1-based, matching getBottle and the bottle's own box position.
		for( i=1; i<=m_oBunka.getBoxRows(); i++ ) {
			for( j=1; j<=m_oBunka.getBoxCollumns(); j++ ) {
				// An empty cell gets an enabled button; an occupied one is pressed and disabled,
				// marked as current when it holds this bottle's position.
				if( m_oBunka.getBottle(i, j) == null ) {
					placeButton = new PlaceButton( i, j, false, false );
				} else {
					if( m_oLahev.getBoxRow() == i &&
						m_oLahev.getBoxCollumn() == j	) {
						placeButton = new PlaceButton( i, j, true, true );
					} else {
						placeButton = new PlaceButton( i, j, true, false );
					}
				}
				m_vButtons.add(placeButton);
			}
		}
				
		for( i=0; i<m_vButtons.size(); i++ ) {
			placeButton = (PlaceButton) m_vButtons.get(i);
			// gridx is column minus 1 and gridy is rows minus row, so row 1 sits at the bottom:
			// with 5 rows, row 1 lands at gridy 4 and row 5 at gridy 0.
			m_oDlg.pnlUmisteni.add(	placeButton, 
									new GridBagConstraints(	placeButton.getSloupec()-1, 
															m_oBunka.getBoxRows()-placeButton.getRada(), 
															1,
															1, 
															0.0, 
															0.0, 
															GridBagConstraints.CENTER, 
															GridBagConstraints.NONE, 
															new Insets(0, 0, 0, 0), 
															0, 
															0) );
		}
		
		// 21 pixels per cell, so a box of 4 columns by 3 rows asks for 84 by 63.
		m_oDlg.pnlUmisteni.setPreferredSize(new Dimension( 	m_oBunka.getBoxCollumns()*21, 
															m_oBunka.getBoxRows()*21 	) );

		m_oDlg.tfRegal.setText(m_oRegal.getName());
		m_oDlg.tfBox.setText(""+m_oBunka.getName());
	}
}
