/*
 * Edits a taste description held as one string of selected button texts, each followed by ", ".
 * setDlgValues splits the incoming string and selects the button whose text matches each piece. On
 * OK, saveDlgValues rebuilds the string from all selected buttons in getAllButtons order, and
 * getSelectedChut returns it. On Cancel the original string comes back unchanged.
 */
package cz.taldatec.Application.WineCellar.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JFrame;

public class CtrlTaste extends CtrlDialogBase implements ActionListener
{
  DlgTaste m_oDlg = null;
  JFrame m_oFrame = null;
  String m_sChut = ""; //oddeleno ", " (carkou a mezeru)
  
  public CtrlTaste(JFrame oFrameMain, String sChut)
  {
    m_oFrame = oFrameMain;
    m_oDlg = new DlgTaste(oFrameMain, "Vinotéka 2009", true);
    _dlgGeneral = m_oDlg;
    m_sChut = sChut;
    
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
    
  private void initListener()
  {
    m_oDlg.butOK.addActionListener(this);
    m_oDlg.butCancel.addActionListener(this);
    m_oDlg.addWindowListener(this);
  }
  
  private void saveDlgValues()
  {
    Vector vBut = m_oDlg.getAllButtons();
    AbstractButton oBut = null;
    
    m_sChut = "";
    for (int i = 0; i < vBut.size(); i++)
    {
      oBut = (AbstractButton)vBut.get(i);
      if (oBut.isSelected())
      {
        // Every selected item, the last one included, gets a trailing ", ": buttons A and B give
        // "A, B, ", and no selection gives "".
        m_sChut += oBut.getText() + ", ";
      }
    }
  }
  
  private void setDlgValues()
  {
    Vector vBut = m_oDlg.getAllButtons();
    AbstractButton oBut = null;
    
    String s = "";
    int i = 0, j = 0, k = 0;
    
    // j holds the position of the current separator and starts at 0 for the first piece. Trace for
    // "A, B, ": the first pass gives "A", the text between the separators at 1 and 4 gives "B",
    // then the empty tail matches no button and j becomes -1.
    while (j > - 1)
    {
      i = m_sChut.indexOf(", ", j + 1);
      if (i > -1)
      {
        if (j == 0)
        {
          // The first piece has no leading separator, so it is cut from index 0 and nothing is
          // dropped.
          s = m_sChut.substring(0, i);
        }
        else
        {
          s = m_sChut.substring(j, i);
          s = s.substring(2);
        }
      }
      else
      {
        // The last piece also drops its leading ", ", so a final item after the last separator
        // matches its button too.
        s = m_sChut.substring(j == 0 ? 0 : j + 2);
      }
      for (k = 0; k < vBut.size(); k++)
      {
        oBut = (AbstractButton)vBut.get(k);
        // Pieces with no matching button are ignored, and buttons are only ever selected here,
        // never cleared.
        if (oBut.getText().equals(s))
        {
          oBut.setSelected(true);
          break;
        }
      }
      j = m_sChut.indexOf(", ", j + 1);
    }
  }
  
  @Override
  public void windowOpened(WindowEvent e)
  {
    m_oDlg.butOK.requestFocus();
  }
  
  public String getSelectedChut()
  {
    return m_sChut;
  }
}
