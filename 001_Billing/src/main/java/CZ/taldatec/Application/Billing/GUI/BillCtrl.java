package CZ.taldatec.Application.Billing.GUI;

import CZ.taldatec.Application.Billing.BillingFrame;
import CZ.taldatec.Application.Billing.BillingMain;
import CZ.taldatec.Application.Billing.Data.Bill;
import CZ.taldatec.Application.Billing.Data.Item;
import CZ.taldatec.Application.Billing.Data.ItemList;
import CZ.taldatec.Application.Billing.Tools.BillingMouseListener;
import CZ.taldatec.Application.Billing.Tools.BillingTableModel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.PropertyResourceBundle;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Controller for dialog that edits a bill and its items.
 */
public final class BillCtrl extends DialogsCtrl implements ActionListener
{
  //dialog
  BillDlg _dlg = null;
  //instance dokladu
  Bill _bill = null;
  JFrame _frame = null;
  //tabulka pro výber pozic k faktuře
  BillingTableModel _tabModel = null;
  //maximální počet prvků faktury
  int _maxCount = 7;


//------------------------------------------------------------------------------

  /**
   * Konstruktor.
   * @param frame JFrame, který je parentem dialogu, potřeba předat správný kvůli modalitě
   * @param bill instance třídy Bill doplňovaného dokladu
   * @param bNew doplňuji nový doklad - true, čtu doklad existující do edit controlů - false
   */
  public BillCtrl( JFrame frame, Bill bill, boolean bNew )
  {
    super();
    _frame = frame;
    //doklad
    _bill = bill;
    //dialog
    _dlg = new BillDlg( frame, "Fakturace 2015", true );
    _dlgGeneral = _dlg;
    //naslouchač dialogu
    initListener();
    //natáhnění hodnot do dialogu
    setDlgValues( bNew );
    //zobrazení dialogu
    showDlg();
  }

//------------------------------------------------------------------------------

  /**
   * Handles events from the dialog.
   * @param e Source of event.
   */
  public void actionPerformed( ActionEvent e )
  {
    PropertyResourceBundle rb = BillingMain.getGlobals().getBundle();

    //OK button saves values and leaves dialog
    if( e.getSource().equals( _dlg.butOK ) )
    {
      // Values are saved before the dialog closes so callers of getBill see the final state.
      saveValues();
      exitDlg();
    }
    //Cancel button leave dialog, set flag true
    else if( e.getSource().equals( _dlg.butCancel ) )
    {
      //nastavím příznak storna
      _cancel = true;
      exitDlg();
    }
    else if( e.getSource().equals( _dlg.butNext ) )
    {
      nextPosition();
      // Button states are refreshed after each add, since the item count decides Next, Delete and
      // OK.
      setButtuns();
    }
    else if( e.getSource().equals( _dlg.butDelete ) )
    {
      // The info message and repaint appear only when a row was actually selected and removed.
      if( deletePosition() )
      {
        //příprava dat pro volbu přes JOptionPane
        String [] button = new String[1];
        button[0] = "OK";
        //vyvolání dialogu
        JOptionPane.showOptionDialog( _frame, rb.getString( "BIL0108" ), "Fakturace 2015",
                 JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, button, button[0] );
        _dlg.repaint();
      }
      setButtuns();
    }
    else if( e.getSource().equals( _dlg.butEdit ) )
      showDlgPosition();
  }

//------------------------------------------------------------------------------

  /**
   * Set listeners to components of the dialog.
   */
  private void initListener()
  {
    _dlg.butOK.addActionListener( this );
    _dlg.butCancel.addActionListener( this );
    _dlg.butNext.addActionListener( this );
    _dlg.butDelete.addActionListener( this );
    _dlg.butEdit.addActionListener( this );
    _dlg.addWindowListener( this );
    // The mouse listener works on the same item list as this bill, so its edits show in the table
    // after setTableValue.
    _dlg.tabPositions.addMouseListener( new BillingMouseListener((BillingFrame) _frame, _dlg.tabPositions, _bill.getItems(), this) );
  }

//------------------------------------------------------------------------------

  /**
   * Set values to table with bill positions.
   * @param bNew Do not set values for table if new bill is created.
   */
  private void setTableValue( boolean bNew )
  {
    // názvy sloupců tabulky
    PropertyResourceBundle rb = BillingMain.getGlobals().getBundle();
    String [] columnNames = { rb.getString("BIL0109"),
                              rb.getString("BIL0076"),
                              rb.getString("BIL0057"),
                              rb.getString("BIL0110"),
                              rb.getString("BIL0059"),
                              rb.getString("BIL0061"),
                              rb.getString("BIL0065"),
                              rb.getString("BIL0111"),
                              rb.getString("BIL0112"),
                              rb.getString("BIL0066")
                            };
    //hodnoty
    int j = 0;
    int idx = 0;
    Item pos = null;
    // One row per bill item and ten columns, matching the ten column names; a new bill gets zero
    // rows.
    Object data[][] = new Object[ _bill.getItems().size() ][10];
    if( !bNew )
    {
      for(  idx = 0; idx < _bill.getItems().size(); idx++ )
      {
        pos = _bill.getItems().get( idx );
        // Row numbers are shown from 1 for the user, so the first item shows 1.
        data[j][0] = Integer.valueOf(j+1);
        data[j][1] = pos.getSaleCode();
        data[j][2] = pos.getText();
        data[j][3] = pos.getPricePerPiece();
        // The sign shows whether the interest is added or subtracted; for example 5.0 added shows
        // as "+5.0".
        data[j][4] = (pos.isInterestPlus() ? "+" : "-") + pos.getInterest();
        data[j][5] = pos.getVatPercent();
        data[j][6] = pos.getTotalVatAmount( false );
        data[j][7] = pos.getPricePerPieceVat( false );
        data[j][8] = pos.getAmount();
        data[j][9] = pos.getPriceTotal( false );
        j++;
      }
    }
    // A fresh model replaces the old one each time, so the table always mirrors the current item
    // list.
    _tabModel = new BillingTableModel( data, columnNames );
    //táhnu do tabulky
    _dlg.tabPositions.setModel( _tabModel );
    //nastavím celkovou cenu faktury
    _dlg.lTotalPrice.setText( rb.getString( "BIL0068" ) + " " + _bill.getPriceTotal() );
  }

//------------------------------------------------------------------------------

  /**
   * Set values to GUI components.
   * @param bNew True if a new bill is created.
   */
  public void setDlgValues( boolean bNew )
  {
    //nastavím hodnoty k pozicím (produktům)
    setTableValue( bNew );
    //nastavím buttony
    setButtuns();
  }

//------------------------------------------------------------------------------

  /**
   * Metoda vyvoláná po stisknutí buttonu Další pozice
   */
  private void nextPosition()
  {
    Item position = null;
    ItemCtrl positionCtrl = null;
    ItemList positions = BillingMain.getGlobals().getItems();
    //pokud neexistuje žádný produkt, založím nový
    if( BillingMain.getGlobals().getItems().getLastNumber() == 0 )
    {
      position = BillingMain.getGlobals().getItems().newPosition();
      //nastavení výchozí hodnoty úroku
      position.setInterest( 0.0d );
      positionCtrl = new ItemCtrl(_frame, position, true, false );
      if( positionCtrl.wasCanceled() )
        BillingMain.getGlobals().getItems().removeLastPosition();
    }
    //existuje nějaký produkt
    if( BillingMain.getGlobals().getItems().getLastNumber() > 0 )
    {
      //zobrazím dialog pro výber produktu
      SelectItemCtrl oCtrl = new SelectItemCtrl(_frame, positions );
      if( !oCtrl.wasCanceled() )
      {
        //kopie požadované pozice z nabídky
        position = (oCtrl.getSelectedPosition()).copy();
        //nastavení výchozí hodnoty úroku
        position.setInterest( 0.0d );
        //okamžitě spustím dialog produktu s novým objektem
        positionCtrl = new ItemCtrl(_frame, position, false, true );
        //uživatel stiknul OK, nasadím product k faktuře
        if( !positionCtrl.wasCanceled() )
        {
          _bill.setNextItem( position );
          setTableValue( false );
        }
      }
    }
  }

//------------------------------------------------------------------------------

  /**
   * Metoda vyvoláná po stisknutí buttonu Smazat pozici
   */
  private boolean deletePosition()
  {
    boolean bRet = false;
    //výber prvku pro smazání
    int iNr = _dlg.tabPositions.getSelectedRow();
    // getSelectedRow returns -1 when nothing is selected, and then nothing is removed.
    if( iNr >= 0 )
    {
      //smažu
      _bill.getItems().remove( iNr );
      //překreslím tabulku
      setTableValue( false );
      bRet = true;
    }
    return bRet;
  }

//------------------------------------------------------------------------------

  /**
   * Metoda nastaví zprisupnnění butonů.
   */
  private void setButtuns()
  {
    //smazat přístupný až kdyz je nějaká pozice na faktuře
    _dlg.butDelete.setEnabled( _bill.getItems().size() > 0 );
    //OK button pouze když alespoň jedna item
    _dlg.butOK.setEnabled( _bill.getItems().size() > 0 );
    //next produkt jen pokud nejeou prodktů více jak maximální počet
    _dlg.butNext.setEnabled( _bill.getItems().size() < _maxCount );
  }

//------------------------------------------------------------------------------

  /**
   * Zobrazí dialog položky. Pro editaci údajů.
   */
  private void showDlgPosition()
  {
    Item item = null;
    //výber prvku pro edit
    if( _dlg.tabPositions.getSelectedRow() > (-1) )
    {
      // The selected row index equals the item list index, since rows are built in list order.
      item = _bill.getItems().get( _dlg.tabPositions.getSelectedRow() );
      //editační dialog produktu
      if( item != null )
      {
        // The item is edited in place, so changes apply to the bill even before OK is pressed.
        ItemCtrl oCtrl = new ItemCtrl(_frame, item, false, true );
        if( !oCtrl.wasCanceled() )
          setTableValue( false );
      }
    }
  }

//------------------------------------------------------------------------------

  public Bill getBill()
  {
    return _bill;
  }
}
