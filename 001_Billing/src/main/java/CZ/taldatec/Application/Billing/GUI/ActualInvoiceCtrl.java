package CZ.taldatec.Application.Billing.GUI;

import CZ.taldatec.Application.Billing.Data.Invoice;
import CZ.taldatec.Application.Billing.Data.InvoiceList;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

/**
 * Controller for dialog that lets user select invoice from list of invoices.
 */
public class ActualInvoiceCtrl extends DialogsCtrl implements ActionListener
{
  ActualInvoiceDlg _dlg = null;
  InvoiceList _invoices = null;
  Invoice _selectedInvoice = null;

//------------------------------------------------------------------------------

  /**
   * Constructor.
   * @param oFrame Frame under which the dialog will be shown.
   * @param invoices List of all invoices.
   */
  public ActualInvoiceCtrl( JFrame oFrame, InvoiceList invoices )
  {
    super();
    _dlg = new ActualInvoiceDlg( oFrame, "Fakturace 2015", true );
    _dlgGeneral = _dlg;
    _invoices = invoices;
    //natáhni hodnoty do komponent dialogu
    setDlgValues();
    initListener();
    // This modal call blocks until the dialog is closed, so values and listeners are set before
    // it.
    showDlg();
  }

//------------------------------------------------------------------------------

  /**
   * Subscribe listeners to dialog.
   */
  private void initListener()
  {
    _dlg.butOK.addActionListener( this );
    _dlg.butCancel.addActionListener( this );
    _dlg.addWindowListener( this );
  }

//------------------------------------------------------------------------------

  /**
   * Listener for events of this dialog.
   * @param e Event data.
   */
  public void actionPerformed( ActionEvent e )
  {
    if( e.getSource().equals( _dlg.butOK ) )
    {
      // OK on the empty placeholder chooses no invoice, the same as Cancel.
      if( _dlg.cbNames.getSelectedItem() instanceof Invoice )
        _selectedInvoice = (Invoice)_dlg.cbNames.getSelectedItem();
      else
        _cancel = true;
      exitDlg();
    }
    else if( e.getSource().equals( _dlg.butCancel ) )
    {
      // Callers check this flag to ignore the selection after Cancel.
      _cancel = true;
      exitDlg();
    }
  }

//------------------------------------------------------------------------------

  /**
   * Returns selecetd invoice.
   * @return Selected invoice.
   */
  public Invoice getSelectedInvoice()
  {
    return _selectedInvoice;
  }

//------------------------------------------------------------------------------

  /**
   * Set dialog values
   */
  private void setDlgValues()
  {
    _dlg.cbNames.setEditable( false );
    // The empty entry lets the combo box show nothing selected and shifts every invoice by one.
    _dlg.cbNames.addItem( "" );
    for( int i = 1; i <= _invoices.getLastNumber(); i++ )
      _dlg.cbNames.insertItemAt( _invoices.getInvoice( i-1 ), i );
    // Index 0 is the empty placeholder, so invoice n sits at n+1; an actual number of -1 selects
    // the placeholder.
    _dlg.cbNames.setSelectedIndex( _invoices.getActualNumber() + 1 );
  }
}
