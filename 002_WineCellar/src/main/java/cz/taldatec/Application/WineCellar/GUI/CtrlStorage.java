/*
 * Runs the dialog that creates or edits a Storage. The constructor hooks this controller to the
 * dialog's buttons and window, copies the storage's values into the text fields, then shows the
 * dialog. Pressing OK validates every field through checkDlgValues and, only if all checks pass,
 * writes the parsed values back into the same Storage object that was passed in and closes. Cancel
 * sets _cancel and closes without touching the storage. The _edit flag decides both which fields
 * may be changed and whether the name has to be unique.
 */
package cz.taldatec.Application.WineCellar.GUI;

import cz.taldatec.Application.WineCellar.Data.Storage;
import cz.taldatec.Application.WineCellar.WineCellarMain;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class CtrlStorage extends CtrlDialogBase implements ActionListener
{
  DlgStorage _dlg = null;
  Storage _storage = null;
  JFrame _frame = null;
  Vector _list = null;
  /**
   * True when an existing storage is edited. Then only the name can be changed, and keeping the
   * current name skips the uniqueness check.
   */
  boolean _edit = false;
  
  public CtrlStorage(JFrame oFrameMain, Storage storage, boolean bEdit)
  {
    _frame = oFrameMain;
    _storage = storage;
    _edit = bEdit;
    _dlg = new DlgStorage(oFrameMain, "Vinotéka 2009", true);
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
      if (checkDlgValues())
      {
        // saveDlgValues parses without catching exceptions, so it must only run after
        // checkDlgValues has accepted all four numbers.
        saveDlgValues();
        exitDlg();
      }
    }
    else if(e.getSource().equals(_dlg.butCancel))
    {
      _cancel = true;
      exitDlg();
    }
  }
  
  @Override
  public void windowOpened(WindowEvent e)
  {
    _dlg.tfName.requestFocus();
  }    
  
  private void initListener()
  {
    _dlg.butOK.addActionListener(this);
    _dlg.butCancel.addActionListener(this);
    _dlg.addWindowListener(this);
  }
  
  private void saveDlgValues()
  {
    int iVal = 0;
    
    iVal = Integer.parseInt(_dlg.tfRows.getText());
    _storage.setRows(iVal);

    iVal = Integer.parseInt(_dlg.tfCollumns.getText());
    _storage.setCollumns(iVal);

    iVal = Integer.parseInt(_dlg.tfBoxRows.getText());
    _storage.setBoxRows(iVal);

    iVal = Integer.parseInt(_dlg.tfBoxCollumns.getText());
    _storage.setBoxCollumns(iVal);

    // Capacity is derived per box from the box grid, not from the storage rows and columns: for
    // example 4 box rows by 6 box columns give 24 bottles.
    _storage.setMaxBottles(_storage.getBoxRows() * _storage.getBoxCollumns());
    _storage.setName(_dlg.tfName.getText());
  }
  
  /**
   * Reports every failing field in its own message box rather than stopping at the first one, then
   * returns false if any check failed. The four numbers only have to parse as int, so zero or
   * negative values pass.
   */
  private boolean checkDlgValues()
  {
    boolean bRes = true;
    int iVal = 0;
    String sJmeno = "";
    
    try
    {
      iVal = Integer.parseInt(_dlg.tfRows.getText());
    }
    catch(Exception ex)
    {
      bRes = false;
      String []button = {"OK"};
      JOptionPane.showOptionDialog(_dlg, 
        "Počet řad není správně zadán.", "Vinotéka 2009", 
        JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, button, button[0]);
        _dlg.repaint();
    }
    
    try
    {
      iVal = Integer.parseInt(_dlg.tfCollumns.getText());
    }
    catch(Exception ex)
    {
      bRes = false;
      String []button = {"OK"};
      JOptionPane.showOptionDialog(_dlg, 
        "Počet sloupců není správně zadán.", "Vinotéka 2009", 
        JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, button, button[0]);
        _dlg.repaint();
    }

    try
    {
      iVal = Integer.parseInt(_dlg.tfBoxRows.getText());
    }
    catch(Exception ex)
    {
      bRes = false;
      String []button = {"OK"};
      JOptionPane.showOptionDialog(_dlg, 
        "Počet řad v boxu není správně zadán.", "Vinotéka 2009", 
        JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, button, button[0]);
        _dlg.repaint();
    }

    try
    {
      iVal = Integer.parseInt(_dlg.tfBoxCollumns.getText());
    }
    catch(Exception ex)
    {
      bRes = false;
      String []button = {"OK"};
      JOptionPane.showOptionDialog(_dlg, 
        "Počet sloupců v boxu není správně zadán.", "Vinotéka 2009", 
        JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, button, button[0]);
        _dlg.repaint();
    }

    sJmeno = _dlg.tfName.getText();
    if (sJmeno == null || sJmeno.equals(""))
    {
      bRes = false;
      String []button = {"OK"};
      JOptionPane.showOptionDialog(_dlg, 
        "Jméno musí být vyplněno", "Vinotéka 2009", 
        JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, button, button[0]);
        _dlg.repaint();
    }
    else
    {
      // Uniqueness is checked for a new storage and for a changed name, so an edited storage keeps
      // its own name without clashing with itself.
      if (!_edit || !sJmeno.equals(_storage.getName()))
      {
        if (WineCellarMain.getGlobal().getStorages().nameExists(sJmeno))
        {
          bRes = false;
          String []button = {"OK"};
          JOptionPane.showOptionDialog(_dlg, 
            "Zadané jméno už existuje.", "Vinotéka 2009", 
            JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, button, button[0]);
            _dlg.repaint();
        }
      }
    }
    
    return bRes;
  }
  
  private void setDlgValues()
  {
    // Fields are filled from the storage in both modes, so a new storage starts from whatever
    // values its object already holds.
    _dlg.tfName.setText(_storage.getName());
    _dlg.tfRows.setText(String.valueOf(_storage.getRows()));
    _dlg.tfCollumns.setText(String.valueOf(_storage.getCollumns()));
    _dlg.tfBoxRows.setText(String.valueOf(_storage.getBoxRows()));
    _dlg.tfBoxCollumns.setText(String.valueOf(_storage.getBoxCollumns()));
    _dlg.tfMaxPerBox.setText(String.valueOf(_storage.getMaxBottles()));
    _dlg.tfCount.setText(String.valueOf(_storage.getBottlesCount()));

    if (_edit)
    {
      // In edit mode the grid sizes are shown read-only, and saveDlgValues writes the same
      // unchanged values back.
      _dlg.tfName.setEditable(true);
      _dlg.tfRows.setEditable(false);
      _dlg.tfCollumns.setEditable(false);
      _dlg.tfBoxRows.setEditable(false);
      _dlg.tfBoxCollumns.setEditable(false);
    }
    else
    {
      _dlg.tfName.setEditable(true);
      _dlg.tfRows.setEditable(true);
      _dlg.tfCollumns.setEditable(true);
      _dlg.tfBoxRows.setEditable(true);
      _dlg.tfBoxCollumns.setEditable(true);
      // A new storage holds no bottles yet, so the count label and field are hidden.
      _dlg.labCount.setVisible(false);
      _dlg.tfCount.setVisible(false);
    }
  }
}
