/*
 * Shows a dialog with a storage box's name, caption, size and bottle counts, of which only the
 * caption is written back. OK runs the check, stores the caption text into the StorageBox passed
 * in and closes. Cancel sets _cancel and closes without saving.
 */
package cz.taldatec.Application.WineCellar.GUI;

import cz.taldatec.Application.WineCellar.Data.StorageBox;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JFrame;

public class CtrlStorageBox extends CtrlDialogBase implements ActionListener
{
  DlgStorageBox _dlg = null;
  StorageBox _box = null;
  JFrame _frame = null;
  Vector _list = null;
  
  public CtrlStorageBox(JFrame oFrameMain, StorageBox oBoxMain)
  {
    _frame = oFrameMain;
    _box = oBoxMain;
    _dlg = new DlgStorageBox(oFrameMain, "Vinotéka 2009", true);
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
    _dlg.tfCaption.requestFocus();
  }  
  
  private void initListener()
  {
    _dlg.butOK.addActionListener(this);
    _dlg.butCancel.addActionListener(this);
    _dlg.addWindowListener(this);
  }
  
  private void saveDlgValues()
  {
    // checkDlgValues below returns true for any input, so the caption is stored exactly as typed,
    // an empty string included.
    if (checkDlgValues())
    {
      _box.setCaption(_dlg.tfCaption.getText());
    }
  }
  
  private boolean checkDlgValues()
  {
    boolean bRes = true;

    return bRes;
  }
  
  private void setDlgValues()
  {
    // Name, rows, columns, count and capacity are shown for information only; saveDlgValues reads
    // none of them back.
    _dlg.tfName.setText(_box.getName());
    _dlg.tfCaption.setText(_box.getCaption());
    _dlg.tfRows.setText(String.valueOf(_box.getBoxRows()));
    _dlg.tfCollumns.setText(String.valueOf(_box.getBoxCollumns()));
    _dlg.tfCount.setText(String.valueOf(_box.getCount()));
    _dlg.tfMaxCount.setText(String.valueOf(_box.getMaxBottles()));
  }
}
