/*
 * Lets the user pick one wine subarea from a list read through WineCellarDataLoader, using the
 * file named in the global settings. The constructor fills the list and disables OK, and each
 * selection change enables OK only for a real entry. OK stores the selected string, which
 * getSelectedSubarea returns afterwards; after Cancel it stays the empty string.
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

public class CtrlSubArea extends CtrlDialogBase implements ActionListener, ListSelectionListener
{
  DlgItems _dlg = null;
  JFrame _frame = null;
  Vector _list = null;
  String _subarea = "";
  
  public CtrlSubArea(JFrame oFrameMain)
  {
    _frame = oFrameMain;
    _dlg = new DlgItems(oFrameMain, "Vinotéka 2009", " Vinařská podoblast ", true);
    _dlgGeneral = _dlg;
    _list = new Vector();
    
    initListener();
    setDlgValues();
    showDlg();
  }
  
  @Override
  public void actionPerformed(ActionEvent e)
  {
    if(e.getSource().equals(_dlg.butOK))
    {
      saveDlgValues();
      exitDlg();
    }
    else if(e.getSource().equals(_dlg.butCancel))
    {
      _cancel = true;
      exitDlg();
    }
  }
  
  @Override
  public void valueChanged(ListSelectionEvent e)
  {
    if (e.getSource().equals(_dlg.listItem))
    {
      listItem_valueChanged(e);
    }
  }
  
  private void initListener()
  {
    _dlg.butOK.addActionListener(this);
    _dlg.butCancel.addActionListener(this);
    _dlg.addWindowListener(this);
    _dlg.listItem.addListSelectionListener(this);
  }
  
  private void saveDlgValues()
  {
    _subarea = (String)_dlg.listItem.getSelectedValue();
  }
  
  private void setDlgValues()
  {
    // When loading fails, the list holds a single placeholder entry, so the dialog always has
    // something to show.
    WineCellarDataLoader oLoader = new WineCellarDataLoader(WineCellarMain.getGlobal().getSettings().getFileNameListSubareas());
    Vector vList = new Vector();
    
    if (oLoader.isSuccessfullyLoaded())
    {
      for (int i = 0; i < oLoader.getLoadedList().size(); i++)
      {
        vList.add(oLoader.getLoadedList().get(i));
      }
    }
    else
    {
      vList.add("Neznámá podoblast");
    }
    _dlg.listItem.setListData(vList);
    // The list height grows by 18 pixels per entry: for example 10 subareas give a 300 by 180
    // list.
    _dlg.listItem.setPreferredSize(new Dimension(300, 18 * vList.size()));
    // OK stays disabled until something is selected, so saveDlgValues never reads a null value.
    _dlg.butOK.setEnabled(false);
  }
  
  @Override
  public void windowOpened(WindowEvent e)
  {
    _dlg.butOK.requestFocus();
  }    
  
  private void listItem_valueChanged(ListSelectionEvent e)
  {
    _dlg.butOK.setEnabled(_dlg.listItem.getSelectedIndex() > -1);
    // An entry made of dashes acts as a separator: it can be selected but not confirmed.
    if ("-----------------".equals(_dlg.listItem.getSelectedValue()))
    {
      _dlg.butOK.setEnabled(false);
    }
  }
  
  public String getSelectedSubarea()
  {
    return _subarea;
  }
}
