/*
 * Lets the user choose a producer from a list loaded from the producer file named in the global
 * settings. When the load fails, the list holds only a placeholder entry. OK stays disabled until
 * a selection event reports a selected index, and pressing it stores the selected value in
 * m_sProducent, which getSelectedProducent returns. Cancel sets _cancel and leaves m_sProducent as
 * the empty string.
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
 *  Selection of a wine producer from the producer list
 */
public class CtrlProducer extends CtrlDialogBase implements ActionListener, ListSelectionListener {
	DlgItems m_oDlg = null;
	JFrame m_oFrame = null;
	Vector m_vList = null;
	String m_sProducent = "";
	
	public CtrlProducer(JFrame	oFrame) {
		m_oFrame = oFrame;
		m_oDlg = new DlgItems(oFrame, 
							"Vinotéka 2009", 
							" Producent ",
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
		// With several entries selected, only the first selected value is kept.
		m_sProducent = (String) m_oDlg.listItem.getSelectedValue();
	}
	
	private void setDlgValues() {
		Vector vList = null;
		WineCellarDataLoader loader = new WineCellarDataLoader( WineCellarMain.getGlobal().getSettings().getFileNameListProducers());
		vList = new Vector(); 
		
		if( loader.isSuccessfullyLoaded() )
		{
			// Loaded entries are copied one by one into a new Vector, which then becomes the
			// list's data.
			for( int i=0; i<loader.getLoadedList().size(); i++ ) vList.add( loader.getLoadedList().get(i) );
		}
		else
			vList.add( "Neznámý producent" );

		m_oDlg.listItem.setListData(vList);
		// Height grows by 18 pixels per entry, e.g. 300 by 54 for three producers, so the
		// preferred size covers every entry.
		m_oDlg.listItem.setPreferredSize(new Dimension(	300, 
														18*vList.size()));
		m_oDlg.butOK.setEnabled(false);
	}
	
	public void windowOpened(WindowEvent e) {
		m_oDlg.butOK.requestFocus();
	}		

	
	/**
	 * OK is enabled while an entry is selected; unlike the predicate list, no entry is excluded.
	 */
	private void listItem_valueChanged(ListSelectionEvent e) {
		m_oDlg.butOK.setEnabled( m_oDlg.listItem.getSelectedIndex() > -1 );
	}
	
	public String getSelectedProducent() {
		return m_sProducent;
	}
}
