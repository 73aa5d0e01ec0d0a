package cz.taldatec.Application.WineCellar.GUI;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Dialog for picking one wine region from a fixed list; the result is read through
 * getSelectedOblast.
 */
public class CtrlArea extends CtrlDialogBase implements ActionListener, ListSelectionListener
{
	//========================================================================
	//==	Properties
	//========================================================================
	//-- Dialog controls
	DlgItems  m_oDlg = null;
	JFrame    m_oFrame = null;

	//--
	Vector m_vList = null;
	
	//--
	String m_sOblast = "";
	
	//========================================================================
	//==	Constructors
	//========================================================================
	public CtrlArea(JFrame oFrame)
	{
		m_oFrame = oFrame;
		m_oDlg = new DlgItems(oFrame, "Vinotéka 2007", " Vinařská oblast ", true);
		// The base class works through _dlgGeneral, so it must point at this dialog before showDlg
		// is called.
		_dlgGeneral = m_oDlg;
		
		//--
		m_vList = new Vector();
		
		//--
		initListener();

		//--
		setDlgValues();
		// Showing happens last, after listeners and list data are in place; if the dialog is
		// modal, the constructor returns only once it closes, so getSelectedOblast can be read
		// right after construction.
		showDlg();
	}

	//========================================================================
	//==	Public method definition
	//========================================================================
	//-----------------------------------------------------------------------------
	//--	Public callback method definition
	//-----------------------------------------------------------------------------
	/**
	 * Přiřazení reakcí metodám z rozhraní {@link java.awt.event.ActionListener}
	 * @param e
	 */
	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource().equals(m_oDlg.butOK))
		{
			//-- Uložení vybrané oblasti a zavření dialogu
			saveDlgValues();
			exitDlg();
		}
		else
		if (e.getSource().equals(m_oDlg.butCancel))
		{
			// Cancel leaves m_sOblast as the empty string, so callers should check the cancel flag
			// rather than the returned region.
			_cancel = true;
			exitDlg();
		}

	}

	/**
	 * Přiřazení reakcí metodám z rozhraní {@link javax.swing.event.ListSelectionListener}
	 * @param e
	 */
	//-----------------------------------------------------------------------------
	//--	Event Listener (socket) definition (druh událostního portu)
	//-----------------------------------------------------------------------------
	public void valueChanged(ListSelectionEvent e)
	{
		if (e.getSource().equals(m_oDlg.listItem))
			listItem_valueChanged(e);
	}
	
	//========================================================================
	//==	Private method definition
	//========================================================================
	//-----------------------------------------------------------------------------
	//--	Inicializace čudlíků a dalších mašinek dialogu
	//-----------------------------------------------------------------------------
	/**
	 * Zpřístupnení všech tlačítek a ovládacích prvků pro analýzu jejich změn
	 * prostřednictvím třídy {@link #actionPerformed(ActionEvent)}
	 */
	private void initListener()
	{
		//-- ActionListener
		m_oDlg.butOK.addActionListener(this);
		m_oDlg.butCancel.addActionListener(this);

		//-- WindowListener
		m_oDlg.addWindowListener(this);

		//--
		m_oDlg.listItem.addListSelectionListener(this);
	}

	//-----------------------------------------------------------------------------
	//-- Uložení vybrané oblasti
	//-----------------------------------------------------------------------------
	/**
	 * Uložení vybrané oblasti ze seznamu
	 */
	private void saveDlgValues()
	{
		m_sOblast = (String) m_oDlg.listItem.getSelectedValue();
	}

	//-----------------------------------------------------------------------------
	//-- Výpis do listu vinařských oblastí
	//-----------------------------------------------------------------------------
	/**
	 * Výpis do listu baší oblastí
	 */
	private void setDlgValues()
	{
		Vector vList = new Vector();
		
		vList.add("Mělnická");
		vList.add("Litoměřická");
		// This row only separates the two groups of regions and must match the string checked in
		// listItem_valueChanged exactly.
		vList.add("-----------------");
		vList.add("Mikulovská");
		vList.add("Slovácká");
		vList.add("Velkopavlovická");
		vList.add("Znojemská");
		
		//--
		m_oDlg.listItem.setListData(vList);
		// Height grows with the item count at 18 pixels per row, e.g. 7 items give 300 x 126.
		m_oDlg.listItem.setPreferredSize( new Dimension(300, 18 * vList.size()));
		// OK starts disabled until a real region is picked, so OK can never store a null selection
		// from an empty list.
		m_oDlg.butOK.setEnabled(false);
	}

	//-----------------------------------------------------------------------------
	//--	Nastavení aktivních prvků
	//-----------------------------------------------------------------------------
	/**
	 * Po otevření dialogu přesune fokus na tlačítko OK
	 */
	@Override
	public void windowOpened(WindowEvent e)
	{
		// The focus request waits for windowOpened because a component that is not yet displayed
		// may not accept focus.
		m_oDlg.butOK.requestFocus();
	}

	/**
	 * Kontrola vstupních údajů u seznamu pro výběr oblasti
	 * @param e
	 */
	private void listItem_valueChanged(ListSelectionEvent e)
	{
		// Index -1 means nothing is selected, which can happen when the selection is cleared; OK
		// is then disabled again.
		m_oDlg.butOK.setEnabled(m_oDlg.listItem.getSelectedIndex() > -1);
		
		//-- Oddělovač nelze zvolit
		if ("-----------------".equals(m_oDlg.listItem.getSelectedValue()))
			m_oDlg.butOK.setEnabled(false);
	}
	
	//========================================================================
	//==	Public properties
	//========================================================================
	/**
	 * Zjištění zvolené vinařské oblasti
	 * @return zvolená oblast
	 */
	public String getSelectedOblast()
	{
		return m_sOblast;
	}
}
