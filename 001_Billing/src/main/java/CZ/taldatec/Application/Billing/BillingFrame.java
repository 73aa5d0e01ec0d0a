/*
 * Runs the main billing window: a menu bar and a vertical toolbar whose commands all arrive in
 * actionPerformed, and three tables for customers, the invoices of the selected customer, and all
 * bills. The data lives in the shared globals reached through BillingMain. Most commands open a
 * dialog controller on that data. The commands that change customers, invoices or bills then
 * rebuild the tables through updateLists. New records are appended first and are removed again
 * with the matching removeLast call if their dialog is cancelled. Printing uses PrinterJob, and
 * printer errors appear in a dialog; closing the window saves the data and ends the process.
 */
package CZ.taldatec.Application.Billing;

import CZ.taldatec.Application.Billing.Data.Bill;
import CZ.taldatec.Application.Billing.Data.BillList;
import CZ.taldatec.Application.Billing.Data.Customer;
import CZ.taldatec.Application.Billing.Data.CustomerList;
import CZ.taldatec.Application.Billing.Data.Delivery;
import CZ.taldatec.Application.Billing.Data.Invoice;
import CZ.taldatec.Application.Billing.Data.InvoiceList;
import CZ.taldatec.Application.Billing.Data.Item;
import CZ.taldatec.Application.Billing.Data.Reciept;
import CZ.taldatec.Application.Billing.Data.Vendor;
import CZ.taldatec.Application.Billing.GUI.AboutCtrl;
import CZ.taldatec.Application.Billing.GUI.ActualBillCtrl;
import CZ.taldatec.Application.Billing.GUI.ActualInvoiceCtrl;
import CZ.taldatec.Application.Billing.GUI.BillCtrl;
import CZ.taldatec.Application.Billing.GUI.ChangeVATCtrl;
import CZ.taldatec.Application.Billing.GUI.CustomerCtrl;
import CZ.taldatec.Application.Billing.GUI.CustomerSelectCtrl;
import CZ.taldatec.Application.Billing.GUI.InvoiceCtrl;
import CZ.taldatec.Application.Billing.GUI.InvoiceListCtrl;
import CZ.taldatec.Application.Billing.GUI.ItemCtrl;
import CZ.taldatec.Application.Billing.GUI.ItemListCtrl;
import CZ.taldatec.Application.Billing.GUI.SaleAmountCtrl;
import CZ.taldatec.Application.Billing.GUI.SelectItemCtrl;
import CZ.taldatec.Application.Billing.GUI.VendorCtrl;
import CZ.taldatec.Application.Billing.Tools.BillingMouseListener;
import CZ.taldatec.Application.Billing.Tools.BillingSEZFileFilter;
import CZ.taldatec.Application.Billing.Tools.BillingTableModel;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;
import java.util.Date;
import java.util.PropertyResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Ridici objekt pro hlavni okno aplikace.
 */
public class BillingFrame extends JFrame implements ActionListener, ListSelectionListener 
{

/**
 * Konstruktor.
 */
public BillingFrame()
  {
  super();
  
  // Enabling the window-event mask lets processWindowEvent receive WINDOW_CLOSING, which it turns
  // into a save and exit.
  enableEvents(AWTEvent.WINDOW_EVENT_MASK);
  try 
    {
    // The three steps must run in this order: components first, then listeners on them, then table
    // data. An exception from any step, such as a missing bundle key or image, is only printed.
    // The steps after it are skipped, so the window can appear without listeners or data.
    jbInit();
    initListeners();
    setValues();  
    }
    catch(Exception e)
      {
      e.printStackTrace();
      }
  }

/**
 * Posluchac vyberu zakaznika.
 */
public void valueChanged(ListSelectionEvent ev)
  {
  // Only selection events from the customer table refresh the invoices; initListeners registers
  // the frame on that table's selection model.
  if (ev.getSource().equals(_tabCustomers.getSelectionModel()))
    {
    updateListInvoices();
    }
  }

/**
 * Posluchac udalosti.
 */
public void actionPerformed(ActionEvent e) 
  {
  // Sources are matched by identity against the component fields, and the first match wins; a menu
  // item and its toolbar button share one branch. Branches that can change customers, invoices or
  // bills call updateLists afterwards, even after a cancelled dialog, so the tables are rebuilt
  // from the globals. Printing and viewing branches leave the tables as they are.
  if (e.getSource().equals(menuItemFileExit)) 
    fileExit(e);
  else if (e.getSource().equals(menuItemHelpAbout)) 
    helpAbout(e);
  else if (e.getSource().equals(menuItemInvoicesNew)||e.getSource().equals(buttonInvoiceNew)) 
    {
    invoiceNew(e);
    updateLists();
    }
  else if (e.getSource().equals(menuItemInvoicesPrint)||e.getSource().equals(buttonInvoicePrint)) 
    invoicePrint(e);
  else if (e.getSource().equals(menuItemInvoicesPrintDelivery)) 
    invoicePrintDelivery(e);
  else if (e.getSource().equals(menuItemInvoicesPrintReciept)) 
    invoicePrintReciept(e);
  else if (e.getSource().equals(menuItemInvoicesOverview)) 
    invoiceOverview();
  else if (e.getSource().equals(menuItemInvoicesEdit)) 
    { 
    invoiceEdit(e);
    updateLists();
    }
  else if (e.getSource().equals(menuItemInvoicesDelete)) 
    {
    invoiceDelete(e);
    updateLists();
    }
  else if (e.getSource().equals(menuItemBillsNew)||e.getSource().equals(buttonBillNew)) 
    {
    billNew(e);
    updateLists();
    }
  else if (e.getSource().equals(menuItemBillsPrint)||e.getSource().equals(buttonBillPrint)) 
    billPrint(e);
  else if (e.getSource().equals(menuItemBillsEdit)) 
    {
    billEdit(e);
    updateLists();
    }
  else if (e.getSource().equals(menuItemBillsDelete)) 
    {
    billDelete(e);
    updateLists();
    }
  else if (e.getSource().equals(menuItemToolsSaleEdit))
    saleEdit();
  else if (e.getSource().equals(menuItemToolsCustomerNew))
    {
    customerNew(e);
    updateLists();
    }
  else if (e.getSource().equals(menuItemToolsCustomerEdit))
    { 
    customerEdit(e);
    updateLists();
    }
  else if (e.getSource().equals(menuItemToolsPositions))
    positionOverview(e);
  else if (e.getSource().equals(menuItemToolsPositionNew))
    positionNew(e);
  else if (e.getSource().equals(menuItemToolsPositionEdit))
    positionEdit(e);
  else if (e.getSource().equals(menuItemExtraSale))
    extraSale(e);
  else if (e.getSource().equals(menuItemExtraClosing))
    extraClosing(e);
  else if (e.getSource().equals(menuItemToolsSaveData))
    extraSaveData(e);
  else if (e.getSource().equals(menuItemToolsLoadData))
    extraLoadData(e);
  else if (e.getSource().equals(menuItemToolsChangeVAT))
    { 
    // Unlike the customer, invoice and bill branches, no updateLists call follows, so the tables
    // keep their current models.
    changeVAT();
    }
  }

/**
 * Nastaveni vzhledu framu.
 */
private void jbInit() throws Exception 
{
// Every visible text is looked up by key in the application bundle. getString throws
// MissingResourceException for an absent key, which ends this method and, through the
// constructor's catch, skips listener and data setup.
PropertyResourceBundle rb = BillingMain.getGlobals().getBundle();

// Okraje a carkovani
borderEmpty = BorderFactory.createEmptyBorder();
borderLine = BorderFactory.createLineBorder(Color.BLACK);
borderOverview = BorderFactory.createTitledBorder(rb.getString("BIL0001"));
borderHeader = BorderFactory.createTitledBorder(rb.getString("BIL0002"));
borderCustomers = BorderFactory.createTitledBorder(rb.getString("BIL0003"));
borderInvoices = BorderFactory.createTitledBorder(rb.getString("BIL0004"));
borderBills = BorderFactory.createTitledBorder(rb.getString("BIL0005"));

// Obrazky
imgNF = new ImageIcon(BillingFrame.class.getResource("novaFaktura.gif"));
imgNS = new ImageIcon(BillingFrame.class.getResource("novaStvrzenka.gif"));
imgFT = new ImageIcon(BillingFrame.class.getResource("FakturaTisk.gif"));
imgST = new ImageIcon(BillingFrame.class.getResource("StvrzenkaTisk.gif"));

// Menu Soubor
menuFile.setText(rb.getString("BIL0006"));
menuItemFileExit.setText(rb.getString("BIL0100"));

// Menu Napoveda
menuHelp.setText(rb.getString("BIL0007"));
menuItemHelpAbout.setText(rb.getString("BIL0008"));

// Menu Faktury
menuInvoices.setText(rb.getString("BIL0009"));
menuItemInvoicesNew.setText(rb.getString("BIL0010"));
menuItemInvoicesPrint.setText(rb.getString("BIL0011"));
menuItemInvoicesPrintDelivery.setText(rb.getString("BIL0012"));
menuItemInvoicesPrintReciept.setText(rb.getString("BIL0013"));
menuItemInvoicesDelete.setText(rb.getString("BIL0014"));
menuItemInvoicesEdit.setText(rb.getString("BIL0015"));
menuItemInvoicesOverview.setText(rb.getString("BIL0016"));

// Menu Stvrzenky
menuBills.setText(rb.getString("BIL0017"));
menuItemBillsNew.setText(rb.getString("BIL0018"));
menuItemBillsPrint.setText(rb.getString("BIL0019"));
menuItemBillsDelete.setText(rb.getString("BIL0020"));
menuItemBillsEdit.setText(rb.getString("BIL0021"));

// top menu
menuFile.add(menuItemFileExit);
menuHelp.add(menuItemHelpAbout);

// Menu Faktury
menuInvoices.add(menuItemInvoicesNew);
menuInvoices.add(menuItemInvoicesPrint);
menuInvoices.add(menuItemInvoicesEdit);
menuInvoices.add(menuItemInvoicesDelete);
menuInvoices.add(new JSeparator());
menuInvoices.add(menuItemInvoicesOverview);
menuInvoices.add(new JSeparator());
menuInvoices.add(menuItemInvoicesPrintDelivery);
menuInvoices.add(menuItemInvoicesPrintReciept);

// Menu Stvrzenky
menuBills.add(menuItemBillsNew);
menuBills.add(menuItemBillsPrint);
menuBills.add(menuItemBillsEdit);
menuBills.add(menuItemBillsDelete);

// Menu Nastroje
menuItemToolsPositions.setText(rb.getString("BIL0022"));
menuItemToolsPositionNew.setText(rb.getString("BIL0023"));
menuItemToolsPositionEdit.setText(rb.getString("BIL0024"));
menuItemToolsCustomerNew.setText(rb.getString("BIL0025"));
menuItemToolsCustomerEdit.setText(rb.getString("BIL0026"));
menuItemToolsSaleEdit.setText(rb.getString("BIL0027"));
menuTools.setText(rb.getString("BIL0028"));
menuTools.add(menuItemToolsPositions);
menuTools.add(menuItemToolsPositionNew);
menuTools.add(menuItemToolsPositionEdit);
menuTools.add(new JSeparator());
menuTools.add(menuItemToolsCustomerNew);
menuTools.add(menuItemToolsCustomerEdit);
menuTools.add(new JSeparator());
menuTools.add(menuItemToolsSaleEdit);
menuTools.add(new JSeparator());
// The save, load and VAT items sit in the tools menu, but their listeners are registered together
// with the extra items in initListeners. Where they are registered does not matter, because every
// item reports to actionPerformed.
menuTools.add(menuItemToolsSaveData);
menuItemToolsSaveData.setText(rb.getString("BIL0029"));
menuTools.add(menuItemToolsLoadData);
menuItemToolsLoadData.setText(rb.getString("BIL0030"));
menuTools.add(menuItemToolsChangeVAT);
menuItemToolsChangeVAT.setText(rb.getString("BIL0275"));

// Menu Ostatni
menuExtra.setText(rb.getString("BIL0031"));
menuExtra.add(menuItemExtraSale);
menuItemExtraSale.setText(rb.getString("BIL0032"));
menuExtra.add(menuItemExtraClosing);
menuItemExtraClosing.setText(rb.getString("BIL0033"));

// Menubar
menuBarBilling.add(menuInvoices);
menuBarBilling.add(menuBills);
menuBarBilling.add(menuTools);
menuBarBilling.add(menuExtra);
menuBarBilling.add(menuHelp);
menuBarBilling.add(menuFile);

// Dlacitka toolbaru
buttonInvoiceNew.setIcon(imgNF);
buttonInvoiceNew.setToolTipText(rb.getString("BIL0010"));
buttonBillNew.setIcon(imgNS);
buttonBillNew.setToolTipText(rb.getString("BIL0018"));
buttonInvoicePrint.setIcon(imgFT);
buttonInvoicePrint.setToolTipText(rb.getString("BIL0011"));
buttonBillPrint.setIcon(imgST);
buttonBillPrint.setToolTipText(rb.getString("BIL0019"));

// Toolbar levy
_toolBar.add(buttonInvoiceNew);
_toolBar.add(buttonInvoicePrint);
_toolBar.add(buttonBillNew);
_toolBar.add(buttonBillPrint);
// The toolbar stays vertical and cannot be dragged off. It is placed on the west side of the
// content pane below.
_toolBar.setOrientation(JToolBar.VERTICAL);
_toolBar.setRequestFocusEnabled(true);
_toolBar.setFloatable(false);

// Label prodejce
setLabelSale();
_labHeader.setPreferredSize(dimLabelHeader);
_labHeader.setFont(new Font("Arial", Font.BOLD, 20));
_labHeader.setHorizontalAlignment(SwingConstants.CENTER);

// Panel hlavicka
_pnlHeader.setBorder(borderHeader);
// One GridBagLayout instance is the layout of all six panels. GridBagLayout stores constraints per
// component, and each component here is added to a single panel. The label is added with null
// constraints, so it gets default GridBagConstraints.
_pnlHeader.setLayout(gridBagLayout);
_pnlHeader.setMinimumSize(dimPnlHeader);
_pnlHeader.setPreferredSize(dimPnlHeader);
_pnlHeader.add(_labHeader, null);

// Tabulka zakazniku
_tabCustomers.setMinimumSize(dimListCustomers);
_tabCustomers.setBorder(borderEmpty);
// Single selection keeps at most one selected row. invoiceNew and updateListInvoices take that
// row's index as the customer's index in the customer list.
_tabCustomers.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
_spCustomers.setMinimumSize(dimSpCustomers);
_spCustomers.setViewportView(_tabCustomers);

// Panel zakazniku
_pnlCustomers.setBorder(borderCustomers);
_pnlCustomers.setLayout(gridBagLayout);
_pnlCustomers.setMinimumSize(dimPnlCustomers);
_pnlCustomers.setPreferredSize(dimPnlCustomers);
// Zero weights and fill NONE keep each scroll pane at its own size, centred in its cell. Resizing
// the window does not stretch the tables; the outer scroll pane scrolls instead.
_pnlCustomers.add(_spCustomers, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
           ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

// Tabulka faktur
_tabInvoices.setMinimumSize(dimListInvoices);
_tabInvoices.setBorder(borderEmpty);
_tabInvoices.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
_spInvoices.setMinimumSize(dimSpInvoices);
_spInvoices.setViewportView(_tabInvoices);

// Panel faktur
_pnlInvoices.setBorder(borderInvoices);
_pnlInvoices.setLayout(gridBagLayout);
_pnlInvoices.setMinimumSize(dimPnlInvoices);
_pnlInvoices.setPreferredSize(dimPnlInvoices);
_pnlInvoices.add(_spInvoices, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

// Tabulka stvrzenek
_tabBills.setMinimumSize(dimListBills);
_tabBills.setBorder(borderEmpty);
// billPrint uses the selected row as a bill list index, so only one row may be selected.
_tabBills.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
_spBills.setMinimumSize(dimSpBills);
_spBills.setViewportView(_tabBills);

// Panel stvrzenek
_pnlBills.setBorder(borderBills);
_pnlBills.setLayout(gridBagLayout);
_pnlBills.setMinimumSize(dimPnlBills);
_pnlBills.setPreferredSize(dimPnlBills);
_pnlBills.add(_spBills, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

// Panel prehledu dat
_pnlOverview.setBorder(borderOverview);
_pnlOverview.setLayout(gridBagLayout);
_pnlOverview.setMinimumSize(dimPnlOverview);
_pnlOverview.setPreferredSize(dimPnlOverview);
// Grid cells: customers at column 0 and invoices at column 1 of the first row, with bills in the
// second row spanning both columns.
_pnlOverview.add(_pnlCustomers, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
  , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
_pnlOverview.add(_pnlInvoices, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
  , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
_pnlOverview.add(_pnlBills, new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0
  , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

// Hlavni panel
_pnlMain.setBorder(borderLine);
_pnlMain.setLayout(gridBagLayout);
_pnlMain.setMinimumSize(dimPnlMain);
_pnlMain.setPreferredSize(dimPnlMain);
_pnlMain.add(_pnlHeader, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
// The top inset of 5 pixels separates the overview from the header.
_pnlMain.add(_pnlOverview, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));

// ScrollPane
_spMain.setPreferredSize(this.dimFrame);
_spMain.getViewport().add(_pnlMain);

// Okno frame
this.setJMenuBar(menuBarBilling);
setResizable(true);
setSize(dimFrame);
setTitle("Fakturace 2015");
// The toolbar is in the west region and the scrolling main panel in the centre, so the centre
// takes all the space the toolbar leaves.
this.getContentPane().setLayout(contentLayout);
this.getContentPane().setPreferredSize(dimFrame);
this.getContentPane().add(_toolBar, BorderLayout.WEST);
this.getContentPane().add(_spMain, BorderLayout.CENTER);
}

/**
 * Nastaveni posluchacu.
 */
private void initListeners()
  {
  // Menu Soubor
  menuItemFileExit.addActionListener(this);
  
  // Menu Napoveda
  menuItemHelpAbout.addActionListener(this);
  
  // Menu Nastaveni
  menuItemToolsPositions.addActionListener(this);
  // Every menu item and toolbar button reports to this frame's actionPerformed, which tells them
  // apart by source.
  menuItemToolsPositionNew.addActionListener(this);
  menuItemToolsPositionEdit.addActionListener(this);
  menuItemToolsCustomerNew.addActionListener(this);
  menuItemToolsCustomerEdit.addActionListener(this);
  menuItemToolsSaleEdit.addActionListener(this);
  
  // Menu Faktury
  menuItemInvoicesNew.addActionListener(this);
  menuItemInvoicesPrint.addActionListener(this);
  menuItemInvoicesPrintDelivery.addActionListener(this);
  menuItemInvoicesPrintReciept.addActionListener(this);
  menuItemInvoicesDelete.addActionListener(this);
  menuItemInvoicesEdit.addActionListener(this);
  menuItemInvoicesOverview.addActionListener(this);
  
  // Menu Stvrzenky
  menuItemBillsNew.addActionListener(this);
  menuItemBillsPrint.addActionListener(this);
  menuItemBillsDelete.addActionListener(this);
  menuItemBillsEdit.addActionListener(this);
  
  // Menu Ostatni
  menuItemExtraSale.addActionListener(this);
  menuItemExtraClosing.addActionListener(this);
  menuItemToolsSaveData.addActionListener(this);
  menuItemToolsLoadData.addActionListener(this);
  menuItemToolsChangeVAT.addActionListener(this);
  
  // Toolbar
  buttonInvoiceNew.addActionListener(this);
  buttonInvoicePrint.addActionListener(this);
  buttonBillNew.addActionListener(this);
  buttonBillPrint.addActionListener(this);
  
  // Posluchac mysi na tabulkach zakazniku, faktur a stvrzenek a na hlavicce
  _tabCustomers.addMouseListener(_mouseListener);
  _tabBills.addMouseListener(_mouseListener);
  _tabInvoices.addMouseListener(_mouseListener);
  // Only the customer table reports selection changes to valueChanged. The invoice and bill tables
  // are read only when a command runs.
  _tabCustomers.getSelectionModel().addListSelectionListener(this);
  _labHeader.addMouseListener(_mouseListener);
  }

/**
 * Metoda provadejici nad ramem zpracovani udalosti.
 */
@Override
protected void processWindowEvent(WindowEvent e) 
  {
  // super runs first, so the frame's own close handling happens before the exit. fileExit does not
  // use its event, so null is passed.
  super.processWindowEvent(e);
  if (e.getID() == WindowEvent.WINDOW_CLOSING) 
    fileExit(null);
  }
    
// Obsluzni metody
  
/**
 * Metoda volana pri ukonceni aplikace.
 * @param e   Udalost.
 */
private void fileExit(ActionEvent e) 
  {
  // The data is saved through BillingMain, and the process ends with status 0 right after that
  // call returns.
  BillingMain.save();
  System.exit(0);
  }

/**
 * Metoda volana pri zadani prikazu Help-about.
 * @param e   Udalost.
 */
private void helpAbout(ActionEvent e) 
  {
  new AboutCtrl(this);
  }

/**
 * Metoda volana pri zadani prikazu pro vytvoreni nove faktury.
 * @param e   Udalost.
 */
private void invoiceNew(ActionEvent e) 
  {
  Customer actCustomer = null;
  CustomerList customers = BillingMain.getGlobals().getCustomers();
  CustomerSelectCtrl actCustomerCtrl = null;
  
  // A new invoice needs a vendor; without one the command does nothing.
  if (BillingMain.getGlobals().getVendor() != null)
    {
    // With no customers yet, a new one is created on the spot. If that dialog is cancelled, no
    // customer is returned and no invoice is made.
    if (customers.size() == 0)
      actCustomer = this.customerNew(e);
    else
      {
      // The selected row is used directly as an index into the customer list. With no row selected
      // (-1), the selection dialog opens, and cancelling it leaves the customer null so no invoice
      // is made.
      int row = _tabCustomers.getSelectedRow();
      actCustomer = row > -1? BillingMain.getGlobals().getCustomers().getCustomer(row): null;
      if (actCustomer == null)
        {
        actCustomerCtrl = new CustomerSelectCtrl(this, customers);
        if (!actCustomerCtrl.wasCanceled())
          {
          actCustomer = actCustomerCtrl.getSelected();
          actCustomerCtrl = null;         
          }
        }
      }
    if (actCustomer != null)
      createAndPrintInvoice(actCustomer);
    }
  }

/**
 * Vytvori novou fakturu.
 * @param customer     Zakaznik.
 */
private void createAndPrintInvoice(Customer customer)
  {
  // newInvoice receives the vendor's copy count, and printInvoice later loops over
  // invoice.getCopies().
  int copies = BillingMain.getGlobals().getVendor().getInvoiceCopies();
  Invoice invoice = BillingMain.getGlobals().getInvoices().newInvoice(copies);
  InvoiceCtrl invoiceCtrl = null;

  invoice.setCustomer(customer);
  
  // newInvoice adds the invoice before editing, so a cancelled dialog removes it with
  // removeLastInvoice, which relies on it being the last one. On confirm, printing starts at once;
  // refreshing the tables is left to actionPerformed.
  invoiceCtrl = new InvoiceCtrl(this, invoice, true);
  if (invoiceCtrl.wasCanceled())
    BillingMain.getGlobals().getInvoices().removeLastInvoice();   
  else
    this.printInvoice(invoice);
  }

/**
 * Metoda pro tisk faktury, stvrzenky a dodaciho listu.
 * @param invoice     Faktura, ktera ma byt vytisknuta.
 */
public void printInvoice(Invoice invoice)
  {
  int iCount = 0;
  PrinterJob printJob = PrinterJob.getPrinterJob();
  PageFormat pageFormat = null;
  
  // If the print dialog is declined, nothing is printed at all, including the receipt and the
  // delivery note. Every job reuses this PrinterJob and the default page format, and setPrintable
  // switches the content before each print call.
  if (printJob.printDialog())
    {
    pageFormat = printJob.defaultPage();
    printJob.setPrintable(invoice, pageFormat);
    // The same printable is printed once per copy as separate jobs. A PrinterException is
    // shown, and the remaining copies are still attempted.
    for (iCount=0 ; iCount < invoice.getCopies() ; iCount++)
       try 
        {
        printJob.print();
        }
      catch(PrinterException ex){showPrintError("BIL0011", ex);}
    
    // Example: with two copies and both flags set, print is called four times: twice for the
    // invoice, then once for the receipt and once for the delivery note. Each call reports its own
    // error.
    if (invoice.printReceipt())
      {
      Reciept reciept = new Reciept(invoice);
      printJob.setPrintable(reciept, pageFormat);
      try 
        {
        printJob.print();
        }
      catch(PrinterException  ex){showPrintError("BIL0013", ex);}
      }
    if (invoice.printDelivery())
      {
      Delivery delivery = new Delivery(invoice);
      printJob.setPrintable(delivery, pageFormat);
      try 
        {
        printJob.print();
        }
      catch(PrinterException ex){showPrintError("BIL0012", ex);}
      }
    }
  }

/**
 * Metoda pro tisk dodaciho listu faktury.
 * @param invoice     Faktura, ktere se ma dodaci list vytisknout.
 */
public void printDelivery(Invoice invoice)
  {
  // Prints one delivery note regardless of the invoice's copy count; declining the dialog prints
  // nothing.
  PrinterJob printJob = PrinterJob.getPrinterJob();
  PageFormat pageFormat = null;
  
  if (printJob.printDialog())
    {
    pageFormat = printJob.defaultPage();
    Delivery delivery = new Delivery(invoice);
    printJob.setPrintable(delivery, pageFormat);
    try 
      {
      printJob.print();
      }
    catch(PrinterException ex){showPrintError("BIL0012", ex);}
    }
  }

/**
 * Metoda pro tisk stvrzenky faktury.
 * @param invoice     Faktura, ktere se ma stvrzenka vytisknout.
 */
public void printReciept(Invoice invoice)
  {
  // Prints one receipt regardless of the invoice's copy count; declining the dialog prints
  // nothing.
  PrinterJob printJob = PrinterJob.getPrinterJob();
  PageFormat pageFormat = null;
  
  if (printJob.printDialog())
    {
    pageFormat = printJob.defaultPage();
    Reciept rec = new Reciept(invoice);
    printJob.setPrintable(rec, pageFormat);
    try 
      {
      printJob.print();
      }
    catch(PrinterException ex){showPrintError("BIL0013", ex);}
    }
  }

/**
 * Metoda volana pri zadani prikazu pro tisk faktury.
 * @param e    Udalost.
 */
private void invoicePrint(ActionEvent e)
  {
  Invoice invoice = null;
  ActualInvoiceCtrl actInvoiceCtrl = null;
  InvoiceList invoices = null;
  
  // Runs only when at least one invoice exists and a row is selected in the invoice table; with no
  // selection the command does nothing. For the placeholder row shown when no customer is
  // selected, getSelectedInvoice returns null and the invoice dialog opens instead. Cancelling
  // that dialog prints nothing.
  if ((BillingMain.getGlobals().getInvoices().size() > 0)&&(_tabInvoices.getSelectedRow() > -1))
    {
    invoice = getSelectedInvoice();
    if (invoice == null)
      {
      invoices = BillingMain.getGlobals().getInvoices();
      actInvoiceCtrl = new ActualInvoiceCtrl(this, invoices);
      if (!actInvoiceCtrl.wasCanceled())
        invoice = actInvoiceCtrl.getSelectedInvoice();
      }
    if (invoice != null)
      {
      printInvoice(invoice);
      }
    }
  }

/**
 * Metoda volana pri zadani prikazu pro tisk dodaciho listu faktury.
 * @param e    Udalost.
 */
private void invoicePrintDelivery(ActionEvent e)
  {
  Invoice invoice = null;
  ActualInvoiceCtrl actInvoiceCtrl = null;
  InvoiceList invoices = null;
  
  // Same selection rules as invoicePrint; only the final print call differs.
  if ((BillingMain.getGlobals().getInvoices().size() > 0)&&(_tabInvoices.getSelectedRow() > -1))
    {
    invoice = getSelectedInvoice();
    if (invoice == null)
      {
      invoices = BillingMain.getGlobals().getInvoices();
      actInvoiceCtrl = new ActualInvoiceCtrl(this, invoices);
      if (!actInvoiceCtrl.wasCanceled())
        invoice = actInvoiceCtrl.getSelectedInvoice();
      }
    if (invoice != null)
      {
      printDelivery(invoice);
      }
    }
  }

/**
 * Metoda volana pri zadani prikazu pro tisk stvrzenky za vystavenou fakturu.
 * @param e    Udalost.
 */
private void invoicePrintReciept(ActionEvent e)
  {
  Invoice invoice = null;
  ActualInvoiceCtrl actInvoiceCtrl = null;
  InvoiceList invoices = null;
  
  // Same selection rules as invoicePrint; this one ends in printReciept.
  if ((BillingMain.getGlobals().getInvoices().size() > 0)&&(_tabInvoices.getSelectedRow() > -1))
    {
    invoice = getSelectedInvoice();
    if (invoice == null)
      {
      invoices = BillingMain.getGlobals().getInvoices();
      actInvoiceCtrl = new ActualInvoiceCtrl(this, invoices);
      if (!actInvoiceCtrl.wasCanceled())
        invoice = actInvoiceCtrl.getSelectedInvoice();
      }
    if (invoice != null)
      {
      printReciept(invoice);
      }
    }
  }

/**
 * Metoda volana pri zadani prikazu pro editaci faktury.
 * @param e    Udalost.
 */
private void invoiceEdit(ActionEvent e) 
  {
  int result = 0;
  Invoice actInvoice = null;
  PropertyResourceBundle rb = BillingMain.getGlobals().getBundle();
  InvoiceList invoices = null;
  InvoiceCtrl invoiceCtrl = null;
  ActualInvoiceCtrl actInvoiceCtrl = null;
  
  // The gate is a positive last invoice number, not the list size. The table selection is ignored
  // here: the invoice is always chosen in the dialog.
  if (BillingMain.getGlobals().getInvoices().getLastNumber() > 0)
    {
    invoices = BillingMain.getGlobals().getInvoices();
    actInvoiceCtrl = new ActualInvoiceCtrl(this, invoices);
    if (!actInvoiceCtrl.wasCanceled())
      {
      actInvoice = actInvoiceCtrl.getSelectedInvoice();
      // The selected invoice object is passed to the editor as it is, and no copy or write-back
      // step follows, unlike billEdit. After confirmation, a yes/no question from the bundle
      // decides whether to print.
      invoiceCtrl = new InvoiceCtrl(this, actInvoice, false);
      if (!invoiceCtrl.wasCanceled())
        {
        result = JOptionPane.showConfirmDialog(this, rb.getString("BIL0034")
                                                     ,"Fakturace 2015", JOptionPane.YES_NO_OPTION);
        if (result == JOptionPane.YES_OPTION)
          printInvoice(actInvoice);
        }
      }
    }
  }

/**
 * Metoda volana pri zadani prikazu pro mazani nejnovejsi faktury.
 * @param e    Udalost.
 */
private void invoiceDelete(ActionEvent e) 
  {
  PropertyResourceBundle rb = BillingMain.getGlobals().getBundle();  

  // Only the newest invoice is removed, whatever row is selected. The message appears only when
  // removeLastInvoice reports success; actionPerformed then rebuilds the tables.
  if (BillingMain.getGlobals().getInvoices().getLastNumber() > 0)
    {
    if (BillingMain.getGlobals().getInvoices().removeLastInvoice())
      {
      String[] button = {"OK"};
      JOptionPane.showOptionDialog(this, rb.getString("BIL0035")
                                        ,"Fakturace 2015", JOptionPane.DEFAULT_OPTION
                                        , JOptionPane.INFORMATION_MESSAGE, null, button, button[0]);
      repaint();
      }
    }
  }

/**
 * Metoda volana pri zadani prikazu pro mazani nejnovejsi stvrzenky.
 * @param e    Udalost
 */
private void billDelete(ActionEvent e) 
  {
  PropertyResourceBundle rb = BillingMain.getGlobals().getBundle();
  
  // Same rule for bills: removeLastBill removes only the newest bill, and the message depends on
  // its result.
  if (BillingMain.getGlobals().getBills().getLastNumber() > 0)
    {
    if (BillingMain.getGlobals().getBills().removeLastBill())
      {
      String[] button = {"OK"};
      JOptionPane.showOptionDialog(this, rb.getString("BIL0036")
                                        ,"Fakturace 2015", JOptionPane.DEFAULT_OPTION
                                        , JOptionPane.INFORMATION_MESSAGE, null, button, button[0]);
      repaint();
      }
    }
  }

/**
 * Metoda volana pri vytisknuti stvrzenky.
 * @param e    Udalost
 */
private void billPrint(ActionEvent e) 
  {
  Bill actBill = null;
  
  // Unlike the invoice table, the selected bill row is used directly as an index into the bill
  // list.
  if (BillingMain.getGlobals().getBills().getLastNumber() > 0)
    {
    // With no selected row the bill is chosen in the dialog below.
    actBill = _tabBills.getSelectedRow() > -1? BillingMain.getGlobals().getBills().getBill(_tabBills.getSelectedRow()): null;
    if (actBill == null)
      {
      BillList bills = BillingMain.getGlobals().getBills();
      ActualBillCtrl actBillCtrl = new ActualBillCtrl(this, bills);
      if (!actBillCtrl.wasCanceled())
        actBill = actBillCtrl.getSelectedBill();
      }
    if (actBill != null)
      printBill(actBill);
    }
  }

/**
 * Metoda volana pri zadani prikazu pro editaci stvrzenky.
 * @param e    Udalost
 */
private void billEdit(ActionEvent e) 
  {
  int result = 0;
  PropertyResourceBundle rb = BillingMain.getGlobals().getBundle();
  
  if (BillingMain.getGlobals().getBills().getLastNumber() > 0)
    {
    BillList bills = BillingMain.getGlobals().getBills();
    ActualBillCtrl actBillCtrl = new ActualBillCtrl(this, bills);
    if (!actBillCtrl.wasCanceled())
      {
      // The editor works on a copy, so a cancelled edit leaves the stored bill untouched. On
      // confirm, updateBill writes the copy back before the print question, and the copy is what
      // gets printed.
      Bill actBill = actBillCtrl.getSelectedBill().copy();
      BillCtrl billCtrl = new BillCtrl(this, actBill, false);
      if (!billCtrl.wasCanceled())
        {
        BillingMain.getGlobals().getBills().updateBill(actBill);
        result = JOptionPane.showConfirmDialog(this, rb.getString("BIL0037")
                                                     ,"Fakturace 2015", JOptionPane.YES_NO_OPTION);
        if (result == JOptionPane.YES_OPTION)
          printBill(actBill);
        }
      }
    }
  }

/**
 * Metoda volana pri zadani prikazu pro vytvoreni nove stvrzenky.
 * @param e    Udalost.
 */
private void billNew(ActionEvent e) 
  {
  Bill actBill = null;
  BillCtrl billCtrl = null;
    
  if (BillingMain.getGlobals().getVendor() != null)
    {
    // The new bill is added before editing and removed with removeLastBill if the dialog is
    // cancelled; otherwise it goes straight to printBill.
    actBill = BillingMain.getGlobals().getBills().newBill();
    billCtrl = new BillCtrl(this, actBill, true);
    if (billCtrl.wasCanceled())
      BillingMain.getGlobals().getBills().removeLastBill();   
    else
      printBill(actBill);
    }
  }

/**
 * Metoda provadejici tisk stvrzenky.
 * @param bill     Stvrzenka.
 */
public void printBill(Bill bill)
  {
  PrinterJob printJob = PrinterJob.getPrinterJob();
  PageFormat pageFormat = printJob.defaultPage();
  
  // Here the printable is set before the dialog, unlike the invoice printers. One copy is printed,
  // and declining the dialog prints nothing.
  printJob.setPrintable(bill, pageFormat);
  if (printJob.printDialog())
    {
    try 
    {
    printJob.print();
    }
    catch(PrinterException ex){showPrintError("BIL0019", ex);}
    }
  }

/**
 * Ukaze chybu tiskarny, aby uzivatel vedel, ze doklad vytisten nebyl.
 * @param key   Klic textu s nazvem tisku (napr. Tisk faktury).
 * @param ex    Chyba tisku.
 */
private void showPrintError(String key, PrinterException ex)
  {
  String[] button = {"OK"};
  // The message is the bundle text for the given key, a CRLF, and then the printer's own message.
  // The single OK button leaves no choice, and the modal dialog blocks until it is dismissed.
  JOptionPane.showOptionDialog(this, BillingMain.getGlobals().getBundle().getString(key) + "\r\n" + ex.getMessage()
                               ,"Fakturace 2015", JOptionPane.DEFAULT_OPTION
                               , JOptionPane.ERROR_MESSAGE, null, button, button[0]);
  }

/**
 * Metoda pro vyvolani editacniho dialogu prodejnich udaju.
 */
public void saleEdit()
  {
  // Without a vendor nothing opens. The editor's third argument is true while the vendor is not
  // yet marked filled. The header is refreshed on confirm, and cancelling leaves it unchanged.
  if (BillingMain.getGlobals().getVendor() != null)
    {
    Vendor sale = BillingMain.getGlobals().getVendor();
    VendorCtrl saleCtrl = new VendorCtrl(this, sale, !sale.isFilled());
    
    if (!saleCtrl.wasCanceled())
      setLabelSale();
    }
  }

/**
 * Metoda volana pri zadani prikazu pro vytvoreni noveho zakaznika.
 * @param e    Udalost.
 */
private Customer customerNew(ActionEvent e) 
  {
  // The customer is appended before editing and removed on cancel; a cancel returns null.
  Customer actCustomer = BillingMain.getGlobals().getCustomers().newCustomer();
  // invoiceNew also uses this method when no customer exists, which is why it returns the customer
  // or null.
  CustomerCtrl customerCtrl = new CustomerCtrl(this, actCustomer, true);
  
  if (customerCtrl.wasCanceled())
    BillingMain.getGlobals().getCustomers().removeLastCustomer();
  return customerCtrl.wasCanceled()? null: actCustomer;
  }

/**
 * Metoda volana pri zadani prikazu pro editaci zakaznika.
 * @param e    Udalost.
 */
private void customerEdit(ActionEvent e) 
  {
  Customer actCustomer = null;
  CustomerSelectCtrl actCustomerCtrl = null;
    
  // The gate is a positive last customer number. A null choice from the dialog skips the editor;
  // otherwise the chosen customer object is passed to CustomerCtrl as it is, with the false flag.
  if (BillingMain.getGlobals().getCustomers().getLastNumber() > 0)
    {
    actCustomerCtrl = new CustomerSelectCtrl(this, BillingMain.getGlobals().getCustomers());
    actCustomer = actCustomerCtrl.getSelected();
    if (actCustomer != null)
      new CustomerCtrl(this, actCustomer, false);
    }
  }

/**
 * Metoda volana pri zadani prikazu pro vytvoreni nove polozky ceniku.
 * @param e    Udalost.
 */
private void positionNew(ActionEvent e) 
  {
  // The item is added before editing and removed with removeLastPosition on cancel. None of the
  // three tables shows items, and actionPerformed does not refresh after this command.
  Item actPosition = BillingMain.getGlobals().getItems().newPosition();
  ItemCtrl positionCtrl = new ItemCtrl(this, actPosition, true, false);
  if (positionCtrl.wasCanceled())
    BillingMain.getGlobals().getItems().removeLastPosition();   
  }

/**
 * Metoda volana pri zadani prikazu pro prehled pozic v ceniku.
 * @param e    Udalost.
 */
private void positionOverview(ActionEvent e)
  {
  new ItemListCtrl(this);
  }

/**
 * Metoda volana pri zadani prikazu pro editaci polozky ceniku.
 * @param e    Udalost.
 */
private void positionEdit(ActionEvent e) 
  {
  Item actPosition;
  SelectItemCtrl actPositionCtrl = null;
  
  if (BillingMain.getGlobals().getItems().getLastNumber() > 0)
    {
    // Same pattern as customerEdit: an item is chosen in the dialog, and a non-null choice is
    // passed directly to ItemCtrl.
    actPositionCtrl = new SelectItemCtrl(this, BillingMain.getGlobals().getItems());
    actPosition = actPositionCtrl.getSelectedPosition();
    if (actPosition != null)
      new ItemCtrl(this, actPosition, false, false);
    }
  }

/**
 * Metoda volana pri zadani prikazu pro zobrazeni dialogu prodeje.
 * @param e    Udalost.
 */
private void extraSale(ActionEvent e)
  {
  // Without a vendor this command opens nothing.
  if (BillingMain.getGlobals().getVendor() != null)
    new SaleAmountCtrl(this);
  }

/**
 * Metoda volana pro uzavreni roku.
 * @param e    Udalost.
 */
private void extraClosing(ActionEvent e)
  {
  PropertyResourceBundle rb = BillingMain.getGlobals().getBundle();
  
  // repaint runs in every case, including after a no or a false result from endOfYear. The closing
  // message needs endOfYear(false) to return true.
  if (JOptionPane.showConfirmDialog(this,rb.getString("BIL0038") + "\r\n" + rb.getString("BIL0039")
                                    ,"Fakturace 2015", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION
      && BillingMain.endOfYear(false))
      {
      // Year closing runs only after the user confirms, and deletes only after the backup is
      // written; the lists are then refilled.
      updateLists();
      String[] button = {"OK"};
      JOptionPane.showOptionDialog(this, rb.getString("BIL0040")
                                   ,"Fakturace 2015", JOptionPane.DEFAULT_OPTION
                                   , JOptionPane.INFORMATION_MESSAGE, null, button, button[0]);
      }
  repaint();    
  }

/**
 * Metoda volana pri zadani prikazu pro ulozeni dat aplikace.
 * @param e    Udalost.
 */
private void extraSaveData(ActionEvent e)
  {
  PropertyResourceBundle rb = BillingMain.getGlobals().getBundle();
  
  JFileChooser chooser = new JFileChooser();
  BillingSEZFileFilter filter = new BillingSEZFileFilter();
  File dir = new File(".");
  // The suggested name joins a fixed prefix, the current date as BillingGlobals formats it for
  // file names, and the .sez extension, in the working directory. The filter only limits what the
  // chooser lists, so a name typed without .sez is saved as typed.
  File file = new File("Billing_Backup_" + BillingGlobals.dateToStringForFileName(new Date()) + ".sez");
  filter.addExtension("sez");
  filter.setDescription(rb.getString("BIL0041"));
  chooser.setFileFilter(filter);
  chooser.setSelectedFile(file);
  chooser.setCurrentDirectory(dir);
  int retVal = chooser.showSaveDialog(this);
  String fileName = "";
  if(retVal == JFileChooser.APPROVE_OPTION) 
    fileName = chooser.getSelectedFile().getAbsolutePath();
  // An empty name means the save dialog was cancelled, and nothing is written; the message
  // follows only a written file.
  if (!fileName.equals("") && BillingMain.save(fileName, false))
    {
    String[] button = {"OK"};
    JOptionPane.showOptionDialog(this, rb.getString("BIL0042")
                                 ,"Fakturace 2015", JOptionPane.DEFAULT_OPTION
                                 , JOptionPane.INFORMATION_MESSAGE, null, button, button[0]);
    repaint();    
    }
  }

/**
 * Metoda volana pri zadani prikazu pro nacteni dat aplikace.
 * @param e    Udalost.
 */
private void extraLoadData(ActionEvent e)
  {
  PropertyResourceBundle rb = BillingMain.getGlobals().getBundle();

  JFileChooser chooser = new JFileChooser();
  BillingSEZFileFilter filter = new BillingSEZFileFilter();
  File dir = new File(".");
  // The preset name *.sez is only starting text in the chooser. The yes/no question from the
  // bundle is asked even after the chooser was cancelled; the empty name then prevents the read.
  File file = new File("*.sez");
  filter.addExtension("sez");
  filter.setDescription(rb.getString("BIL0041"));
  chooser.setFileFilter(filter);
  chooser.setSelectedFile(file);
  chooser.setCurrentDirectory(dir);
  int retVal = chooser.showOpenDialog(this);
  String fileName = "";
  if(retVal == JFileChooser.APPROVE_OPTION) 
    fileName = chooser.getSelectedFile().getAbsolutePath();
  if (JOptionPane.showConfirmDialog(this,rb.getString("BIL0043") + "\r\n" + rb.getString("BIL0044")
                                    ,"Fakturace 2015", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) 
    if (!fileName.equals("") && BillingMain.read(fileName))
      {
      // Reading replaces the application data, so the tables and the header are refilled.
      updateLists();
      setLabelSale();
      String[] button = {"OK"};
      JOptionPane.showOptionDialog(this, rb.getString("BIL0045")
                                   ,"Fakturace 2015", JOptionPane.DEFAULT_OPTION
                                   , JOptionPane.INFORMATION_MESSAGE, null, button, button[0]);
      repaint();    
      }
  }

/**
 * Nastaveni hodnot (naplneni seznamu atd.).
 */
private void setValues()
  {
  // The invoice table is not filled here. It keeps its default empty model until a customer row is
  // selected or updateLists runs.
  fillListCustomers();
  fillListBills();
  }

/**
 * Aktualizuje seznamy zakazniku, stvrzenek a faktur.
 */
public void updateLists()
  {
  // The customer table is rebuilt first, and updateListInvoices then reads whatever row that table
  // has selected.
  fillListCustomers();
  fillListBills();
  updateListInvoices();
  }

/**
 * Naplni seznam zakazniku.
 */
private void fillListCustomers()
  {
  PropertyResourceBundle rb = BillingMain.getGlobals().getBundle();
  
  String[] columnNames = {rb.getString("BIL0046")
                          ,rb.getString("BIL0047")
                          ,rb.getString("BIL0048")};
  int i = 0, j = 0;
  Customer customer = null;
    
  // Rows are sized to the list size and filled through j, so null entries are skipped and leave
  // rows of nulls at the end. Example: a list of three with a null at index 1 gives rows for
  // indices 0 and 2, then one empty row.
  Object[][] data = new Object[BillingMain.getGlobals().getCustomers().size()][3];
    
  for (i=0 ; i < BillingMain.getGlobals().getCustomers().size() ; i++)
    {
    customer = BillingMain.getGlobals().getCustomers().getCustomer(i);
    if (customer != null)
      {
      data[j][0] = customer.getNumber();
      data[j][1] = customer.getName();
      data[j][2] = customer.getIdentificationNumber();
      j++;
      }
    }
  // Every call replaces the model, so the table shows the list as it is at this moment.
  _tabModelCustomers = new BillingTableModel(data, columnNames);
  _tabCustomers.setModel(_tabModelCustomers);
  }

/**
 * Naplni seznam stvrzenek.
 */
private void fillListBills()
  {
  PropertyResourceBundle rb = BillingMain.getGlobals().getBundle();
  
  String[] columnNames = {rb.getString("BIL0046")
                          ,rb.getString("BIL0049")
                          ,rb.getString("BIL0050")};
  int i = 0, j = 0;
  Bill bill = null;
    
  // Same scheme as the customer table: each non-null bill gives a row of number, issue date text
  // and total.
  Object[][] data = new Object[BillingMain.getGlobals().getBills().size()][3];
    
  for (i=0 ; i < BillingMain.getGlobals().getBills().size() ; i++)
    {
    bill = BillingMain.getGlobals().getBills().getBill(i);
    if (bill != null)
      {
      data[j][0] = bill.getNumber();
      data[j][1] = bill.dateIssueToString(false);
      data[j][2] = bill.getPriceTotal();
      j++;
      }
    }
  _tabModelBills = new BillingTableModel(data, columnNames);
  _tabBills.setModel(_tabModelBills);
  }

/**
 * Naplni seznam faktur pro vybraneho zakaznika.
 */
public void updateListInvoices()
  {
  PropertyResourceBundle rb = BillingMain.getGlobals().getBundle();
  
  String[] columnNames = {rb.getString("BIL0046")
                          ,rb.getString("BIL0049")
                          ,rb.getString("BIL0050")
                          ,rb.getString("BIL0051")};
  int i = 0, j = 0;
  Customer customer = null;
  Invoice invoice = null;
    
  // With no customer selected, the model has one row of four nulls. getSelectedInvoice reads that
  // row's null number and returns null, which makes the print commands open the invoice dialog.
  Object[][] data = new Object[1][4];
  
  if (_tabCustomers.getSelectedRow() > -1)
    {
    customer = BillingMain.getGlobals().getCustomers().getCustomer(_tabCustomers.getSelectedRow());
    if (customer != null)
      {
      // Rows are sized by the customer's invoice count and filled by scanning all invoices and
      // matching the customer with equals. A customer without invoices gets a table with zero
      // rows, so no row can be selected and the print commands do nothing.
      data = new Object[BillingMain.getGlobals().getInvoices().getCustomerInvoicesCount(customer)][4];
      for (i=0 ; i < BillingMain.getGlobals().getInvoices().size() ; i++)
        {
        invoice = BillingMain.getGlobals().getInvoices().getInvoice(i);
        if ((invoice != null)&&(invoice.getCustomer().equals(customer)))
          {
          data[j][0] = invoice.invoiceNumberFormatted();
          data[j][1] = invoice.dateIssueToString();
          data[j][2] = invoice.getPriceTotal();
          // Column 3 holds the unformatted number, while column 0 shows the formatted one. Keep it
          // at index 3, because getSelectedInvoice reads that column.
          data[j][3] = invoice.getInvoiceNumber(); 
          j++;
          }
        }
      }
    }
  _tabModelInvoices = new BillingTableModel(data, columnNames);
  _tabInvoices.setModel(_tabModelInvoices);
  }

/**
 * Vyvola dialog pro zmenu DPH.
 */
private void changeVAT()
  {
  new ChangeVATCtrl(this);  
  }

/**
* Vraci tabulku zakazniku.
* @return     Tabulka zakazniku.
*/
public JTable getTabCustomers()
  {
  // Returns the table itself. Its selection is what invoiceNew and updateListInvoices read.
  return _tabCustomers;
  }

/**
* Vraci tabulku stvrzenek.
* @return     Tabulka stvrzenek.
*/
public JTable getTabBills()
  {
  return _tabBills;
  }

/**
* Vraci tabulku faktur.
* @return     Tabulka faktur.
*/
public JTable getTabInvoices()
  {
  return _tabInvoices;
  }
/**
* Vraci fakturu vybranou v tabulce faktur. Tabulka ukazuje jen faktury vybraneho zakaznika, proto
* se radek mapuje pres interni cislo faktury (sloupec 3), ne jako index seznamu.
* @return     Vybrana faktura, nebo null pro prazdny radek.
*/
private Invoice getSelectedInvoice()
  {
  // Callers check that a row is selected before calling. The cast matches the value that
  // updateListInvoices stores in column 3.
  Object number = _tabInvoices.getValueAt(_tabInvoices.getSelectedRow(), 3);
  return (number == null) ? null : BillingMain.getGlobals().getInvoices().getInvoiceFromNumber((Integer)number);
  }

/**
* Nastavi hlavicku okna.
*/
private void setLabelSale()
  {
  PropertyResourceBundle rb = BillingMain.getGlobals().getBundle();
  
  // The vendor's text is shown only when a vendor exists and is marked filled; otherwise the
  // header shows a bundle text.
  if ((BillingMain.getGlobals().getVendor() != null) && (BillingMain.getGlobals().getVendor().isFilled()))
    _labHeader.setText(BillingMain.getGlobals().getVendor().toString());
  else
    _labHeader.setText(rb.getString("BIL0052"));
  }

/**
* Prejde na prehled faktur.
*/
private void invoiceOverview()
  {
  new InvoiceListCtrl(this);
  }

/**
* Vraci label hlavicky.
* @return     Label hlavicky.
*/
public JLabel getLabelHeader()
  {
  // Returns the header label itself, the same one that the shared mouse listener watches.
  return _labHeader;
  }

// Promenne tridy

/**
* Menubar, Menu, MenuItems.
*/
JMenuBar menuBarBilling = new JMenuBar();
/**
 * Menu components are package-private and compared by identity in actionPerformed, so each must
 * remain the same instance after construction.
 */
JMenu menuFile = new JMenu();
JMenuItem menuItemFileExit = new JMenuItem();
JMenu menuHelp = new JMenu();
JMenuItem menuItemHelpAbout = new JMenuItem();
JMenu menuInvoices = new JMenu();
JMenuItem menuItemInvoicesNew = new JMenuItem();
JMenuItem menuItemInvoicesPrint = new JMenuItem();
JMenuItem menuItemInvoicesDelete = new JMenuItem();
JMenuItem menuItemInvoicesEdit = new JMenuItem();
JMenuItem menuItemInvoicesOverview = new JMenuItem();
JMenuItem menuItemInvoicesPrintDelivery = new JMenuItem();
JMenuItem menuItemInvoicesPrintReciept = new JMenuItem();
JMenu menuBills = new JMenu();
JMenuItem menuItemBillsNew = new JMenuItem();
JMenuItem menuItemBillsPrint = new JMenuItem();
JMenuItem menuItemBillsDelete = new JMenuItem();
JMenuItem menuItemBillsEdit = new JMenuItem();
JMenu menuTools = new JMenu();
JMenuItem menuItemToolsPositions = new JMenuItem();
JMenuItem menuItemToolsPositionNew = new JMenuItem();
JMenuItem menuItemToolsPositionEdit = new JMenuItem();
JMenuItem menuItemToolsCustomerNew = new JMenuItem();
JMenuItem menuItemToolsCustomerEdit = new JMenuItem();
JMenuItem menuItemToolsSaleEdit = new JMenuItem();
JMenuItem menuItemToolsSaveData = new JMenuItem();
JMenuItem menuItemToolsLoadData = new JMenuItem();
JMenuItem menuItemToolsChangeVAT = new JMenuItem();
JMenu menuExtra = new JMenu();
JMenuItem menuItemExtraSale = new JMenuItem();
JMenuItem menuItemExtraClosing = new JMenuItem();
/**
* Toobar, JButtons.
*/
JToolBar _toolBar = new JToolBar();
/**
 * These buttons map to the same actionPerformed branches as the new and print items of the invoice
 * and bill menus.
 */
JButton buttonBillNew = new JButton();
JButton buttonInvoiceNew = new JButton();
JButton buttonBillPrint = new JButton();
JButton buttonInvoicePrint = new JButton();
/**
* Ikony.
*/
ImageIcon imgNF, imgNS, imgFT, imgST;
/**
* Ramecky.
*/
Border borderEmpty, borderLine, borderOverview, borderHeader;
Border borderCustomers, borderInvoices, borderBills;
/**
* Layouty, Constraints.
*/
BorderLayout contentLayout = new BorderLayout();
BorderLayout spareLayout = new BorderLayout();
GridBagLayout gridBagLayout = new GridBagLayout();
/**
* Rozmery elementu GUI.
*/
Dimension dimFrame = new Dimension(1000, 700);
Dimension dimFrameMin = new Dimension(200, 150);
Dimension dimPnlMain = new Dimension(dimFrame.width-50, dimFrame.height-80);
Dimension dimPnlOverview = new Dimension(dimPnlMain.width-10, dimPnlMain.height-10);
Dimension dimPnlHeader = new Dimension(dimPnlOverview.width, 80);
Dimension dimLabelHeader = new Dimension(dimPnlHeader.width-10, 21);
Dimension dimPnlCustomers = new Dimension(400, 300);
Dimension dimSpCustomers = new Dimension(370, 270);
Dimension dimListCustomers = new Dimension(350, 250);
Dimension dimPnlInvoices = new Dimension(530, 300);
Dimension dimSpInvoices = new Dimension(500, 270);
Dimension dimListInvoices = new Dimension(480, 250);
/**
 * The bills panel is 940 - 10 = 930 wide, its scroll pane 900 and its table 880. The width matches
 * the 400 + 530 of the customer and invoice panels above it.
 */
Dimension dimPnlBills = new Dimension(dimPnlOverview.width-10, 280);
Dimension dimSpBills = new Dimension(dimPnlBills.width-30, 250);
Dimension dimListBills = new Dimension(dimPnlBills.width-50, 230);
/**
* Tabulky a jejich datove modely.
*/
JTable _tabCustomers = new JTable();
JTable _tabInvoices = new JTable();
JTable _tabBills = new JTable();
/**
 * The fill methods replace these initial models. The invoice model is never set on its table;
 * updateListInvoices sets its own.
 */
BillingTableModel _tabModelCustomers = new BillingTableModel();
BillingTableModel _tabModelInvoices = new BillingTableModel();
BillingTableModel _tabModelBills = new BillingTableModel();
/**
* Label, panel, scrollpanes.
*/
JLabel _labHeader = new JLabel();
JPanel _pnlMain = new JPanel();
JPanel _pnlHeader = new JPanel();
JPanel _pnlOverview = new JPanel();
JPanel _pnlCustomers = new JPanel();
JPanel _pnlInvoices = new JPanel();
JPanel _pnlBills = new JPanel();
JScrollPane _spCustomers = new JScrollPane();
JScrollPane _spInvoices = new JScrollPane();
JScrollPane _spBills = new JScrollPane();
JScrollPane _spMain = new JScrollPane();
/**
 * Built during field initialisation with this frame, before the constructor body runs.
 * initListeners attaches it to the three tables and the header label.
 */
BillingMouseListener _mouseListener = new BillingMouseListener(this);
}
