/*
 * Lets the user pick one bill from a modal combo-box dialog. The constructor builds the dialog,
 * fills the combo, attaches the listeners and only then shows it, so the list is complete when the
 * dialog appears. Afterwards the caller reads getSelectedBill, or the cancel flag kept by the base
 * class.
 */
package CZ.taldatec.Application.Billing.GUI;

import CZ.taldatec.Application.Billing.Data.Bill;
import CZ.taldatec.Application.Billing.Data.BillList;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

public class ActualBillCtrl extends DialogsCtrl implements ActionListener
{
  ActualBillDlg _dlg = null;
  BillList _bills = null;
  /**
   * Set only when OK is pressed while a real bill is selected.
   */
  Bill _selectedBill = null;

  public ActualBillCtrl( JFrame frame, BillList bills )
  {
    super();
    _dlg = new ActualBillDlg( frame, "Fakturace 2015", true );
    _dlgGeneral = _dlg;
    _bills = bills;
    //natáhni hodnoty do komponent dialogu
    setDlgValues();
    initListener();
    showDlg();
  }

//------------------------------------------------------------------------------

  /**
   * Subscribe components listeners to controller class.
   */
  private void initListener()
  {
    _dlg.butOK.addActionListener( this );
    _dlg.butCancel.addActionListener( this );
    _dlg.addWindowListener( this );
  }

//------------------------------------------------------------------------------

  /**
   * Listener to dialog events.
   * @param e Event data.
   */
  public void actionPerformed( ActionEvent e )
  {
    if( e.getSource().equals( _dlg.butOK ) )
    {
      // OK on the empty placeholder chooses no bill, the same as Cancel.
      if( _dlg.cbNames.getSelectedItem() instanceof Bill )
        _selectedBill = (Bill)_dlg.cbNames.getSelectedItem();
      else
        _cancel = true;
      exitDlg();
    }
    else if( e.getSource().equals( _dlg.butCancel ) )
    {
      _cancel = true;
      exitDlg();
    }
  }

//------------------------------------------------------------------------------

  public Bill getSelectedBill()
  {
    // Returns null after Cancel, after OK on the empty entry, or when the window is closed
    // instead.
    return _selectedBill;
  }

//------------------------------------------------------------------------------

  private void setDlgValues()
  {
    _dlg.cbNames.setEditable( false );
    // The placeholder at index 0 moves every bill up one index. For example, with getLastNumber 3
    // the combo holds "", bill 0, bill 1, bill 2, and getActualNumber 1 then selects index 2,
    // which is bill 1.
    _dlg.cbNames.addItem( "" );
    for( int i = 1; i <= _bills.getLastNumber(); i++ )
      _dlg.cbNames.insertItemAt( _bills.getBill( i-1 ), i );
    _dlg.cbNames.setSelectedIndex( _bills.getActualNumber() + 1 );
  }
}
