/*
 * Offers a choice from a predicate list read from the file named in the global settings, falling
 * back to one fixed entry when loading fails. setDlgValues fills the list and disables OK.
 * Selection events then enable OK unless an entry equal to "---" is selected. OK copies the
 * selected value into m_sPrivlastek for getSelectedPrivlastek, while Cancel sets _cancel and
 * leaves the value empty.
 */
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
 *  Selection of a predicat for a wine from the predicat list
 */
public class CtrlPredicat extends CtrlDialogBase implements ActionListener, ListSelectionListener {
	DlgItems m_oDlg = null;
	JFrame m_oFrame = null;
	Vector m_vList = null;
	String m_sPrivlastek = "";
	
	public CtrlPredicat(JFrame	oFrame) {
		m_oFrame = oFrame;
		m_oDlg = new DlgItems(	oFrame, 
								"Vinotéka 2009", 
								" Přívlastek ",
								true );
		_dlgGeneral = m_oDlg;
		
		m_vList = new Vector();
		
		initListener();
		setDlgValues();
		showDlg();
	}
	
	public void actionPerformed(ActionEvent e) {
		if( e.getSource().equals( m_oDlg.butOK ) ) {
			saveDlgValues();
			exitDlg();
		} else if( e.getSource().equals( m_oDlg.butCancel ) ) {
			_cancel = true;
			exitDlg();
		}
	}

	public void valueChanged(ListSelectionEvent e) {
		if( e.getSource().equals(m_oDlg.listItem) ) listItem_valueChanged(e);
	}
	
	private void initListener() {
		m_oDlg.butOK.addActionListener(this);
		m_oDlg.butCancel.addActionListener(this);
		m_oDlg.addWindowListener(this);
		 
		m_oDlg.listItem.addListSelectionListener(this);
	}
	
	private void saveDlgValues() {
		// getSelectedValue returns only the first selected entry.
		m_sPrivlastek = (String) m_oDlg.listItem.getSelectedValue();
	}
	
	private void setDlgValues() {
		Vector vList = null;
		WineCellarDataLoader loader = new WineCellarDataLoader( WineCellarMain.getGlobal().getSettings().getFileNameListPredicats());
		vList = new Vector(); 
		
		if( loader.isSuccessfullyLoaded() )
		{
			for( int i=0; i<loader.getLoadedList().size(); i++ ) vList.add( loader.getLoadedList().get(i) );
		}
		else
			vList.add( "Neznámý predikát" );

		m_oDlg.listItem.setListData(vList);
		// 18 pixels per entry at a fixed width of 300, so twelve entries give 300 by 216.
		m_oDlg.listItem.setPreferredSize(new Dimension(	300, 
														18*vList.size()));
		// OK starts disabled because nothing is selected yet.
		m_oDlg.butOK.setEnabled(false);
	}
	
	public void windowOpened(WindowEvent e) {
		m_oDlg.butOK.requestFocus();
	}		

	
	private void listItem_valueChanged(ListSelectionEvent e) {
		int i=0;
		
		m_oDlg.butOK.setEnabled( m_oDlg.listItem.getSelectedIndex() > -1 );
		// Every selected value is checked, so a multi-selection that contains "---" also keeps OK
		// off.
		for( i=0; i<m_oDlg.listItem.getSelectedValues().length; i++ ) {
			if( m_oDlg.listItem.getSelectedValues()[i].equals("---") ) {
				m_oDlg.butOK.setEnabled(false);
				break;
			}
		}
	}
	/**
	 * Empty string until OK is pressed with a selection.
	 */
	public String getSelectedPrivlastek() {
		return m_sPrivlastek;
	}

}
