/*
 * Lets the user pick a bottle volume from a fixed list of litre values shown in the shared
 * DlgItems dialog. The constructor fills the list and disables OK until an entry is selected. OK
 * copies the selected text into m_sObjem, which getSelectedObjem returns, while Cancel leaves it
 * as the empty string.
 */
package cz.taldatec.Application.WineCellar.GUI;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class CtrlVolume extends CtrlDialogBase implements ActionListener, ListSelectionListener
{
  DlgItems m_oDlg = null;
  JFrame m_oFrame = null;
  Vector m_vList = null;
  String m_sObjem = "";
  
  public CtrlVolume(JFrame oFrameMain)
  {
    m_oFrame = oFrameMain;
    m_oDlg = new DlgItems(oFrameMain, "Vinotéka 2009", " Objem láhve ", true);
    _dlgGeneral = m_oDlg;
    m_vList = new Vector();
    
    initListener();
    setDlgValues();
    showDlg();
  }
  
  @Override
  public void actionPerformed(ActionEvent e)
  {
    if(e.getSource().equals(m_oDlg.butOK))
    {
      saveDlgValues();
      exitDlg();
    }
    else if(e.getSource().equals(m_oDlg.butCancel))
    {
      _cancel = true;
      exitDlg();
    }
  }
  
  @Override
  public void valueChanged(ListSelectionEvent e)
  {
    if (e.getSource().equals(m_oDlg.listItem))
    {
      listItem_valueChanged(e);
    }
  }
  
  private void initListener()
  {
    m_oDlg.butOK.addActionListener(this);
    m_oDlg.butCancel.addActionListener(this);
    m_oDlg.addWindowListener(this);
    m_oDlg.listItem.addListSelectionListener(this);
  }
  
  private void saveDlgValues()
  {
    m_sObjem = (String)m_oDlg.listItem.getSelectedValue();
  }
  
  private void setDlgValues()
  {
    Vector vList = new Vector();
    
    // Volumes are kept as strings, so the caller receives the text exactly as listed, for example
    // "0.75".
    vList.add("0.2");
    vList.add("0.25");
    vList.add("0.375");
    vList.add("0.5");
    vList.add("0.7");
    vList.add("0.75");
    vList.add("1.0");
    m_oDlg.listItem.setListData(vList);
    // Seven entries at 18 pixels each give a list 126 pixels high.
    m_oDlg.listItem.setPreferredSize(new Dimension(300, 18 * vList.size()));
    m_oDlg.butOK.setEnabled(false);
  }
  
  @Override
  public void windowOpened(WindowEvent e)
  {
    m_oDlg.butOK.requestFocus();
  }    
  
  private void listItem_valueChanged(ListSelectionEvent e)
  {
    // Any selection enables OK, so saveDlgValues never reads a null value.
    m_oDlg.butOK.setEnabled(m_oDlg.listItem.getSelectedIndex() > -1);
  }
  
  public String getSelectedObjem()
  {
    return m_sObjem;
  }
}
