package CZ.taldatec.Application.Billing.GUI;

import CZ.taldatec.Application.Billing.BillingMain;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.util.PropertyResourceBundle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;

/**
 * Dialog that edits all information about bill and all bill items.
 */
public class BillDlg extends JDialog
{
  //main JPanel on dialog
  JPanel pnlMain = new JPanel();
  //layout for pnlMain
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  //layout for pnlHeader
  GridLayout gridLayout2 = new GridLayout();
  //panel that holds header text
  JPanel pnlHeader = new JPanel();
  //dialog label -> header
  JLabel labHeader = new JLabel();
  //panel that holds Cancel and OK button
  JPanel pnlButtons = new JPanel();
  //dialog button -> cancel
  JButton butCancel = new JButton();
  // layout for pnlButton
  GridBagLayout gridBagLayout3 = new GridBagLayout();
  //dialog button -> OK
  JButton butOK = new JButton();
  //panel that holds table with bill items
  JPanel pnlStv = new JPanel();
  //layout for pnlStv
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  //dialog button -> show dialog for adding next item
  JButton butNext = new JButton();
  //table with bill items
  JTable tabPositions = new JTable();
  //dialog buton -> delete selected item
  JButton butDelete = new JButton();
  //dialog button -> show dialog for editing selected item
  JButton butEdit = new JButton();
  //scroll pane for tabPositions JTable
  JScrollPane spTab = new JScrollPane();
  //dialog label -> total bill price
  JLabel lTotalPrice = new JLabel();

//------------------------------------------------------------------------------

  /**
   * Constructor.
   * @param frame Frame under which the dialog will be shown.
   * @param title Title of the dialog.
   * @param modal True if application must wait until dialog is closed false otherwise.
   */
  public BillDlg( Frame frame, String title, boolean modal )
  {
    super( frame, title, modal );
    try
    {
      // An exception while building the layout is only printed, and the dialog is still packed and
      // shown.
      jbInit();
      pack();
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
  }

//------------------------------------------------------------------------------

  /**
   * Default constructor
   */
  public BillDlg()
  {
    this( null, "", false );
  }

//------------------------------------------------------------------------------

  /**
   * Init dialog - set graphical properties, listener, etc. to all components.
   * @throws java.lang.Exception
   */
  void jbInit() throws Exception
  {
    //příbuz k buttonům texty
    PropertyResourceBundle rb = BillingMain.getGlobals().getBundle();
    //JPanely
    pnlMain.setLayout( gridBagLayout1 );
    setResizable( false );
    pnlHeader.setLayout( gridLayout2 );
    labHeader.setFont( new java.awt.Font( "Dialog", Font.BOLD, 20 ) );
    labHeader.setHorizontalAlignment( SwingConstants.CENTER );
    labHeader.setText( rb.getString( "BIL0113"  ) );
    pnlButtons.setLayout( gridBagLayout3 );
    //buttons
    butCancel.setText( rb.getString( "BIL0102" ) );
    butOK.setText( "OK" );
    pnlStv.setLayout( gridBagLayout2 );
    butNext.setText( rb.getString( "BIL0114" ) );
    // The main panel is fixed at 800 by 600; the inner panel and table sizes are chosen to fit
    // inside it.
    pnlMain.setMinimumSize(new Dimension(800, 600));
    pnlMain.setPreferredSize(new Dimension(800, 600));
    pnlMain.setToolTipText( "" );
    // The scroll pane is 780 by 400 so the table scrolls instead of growing the dialog.
    spTab.setMinimumSize(new Dimension(780, 400));
    spTab.setPreferredSize(new Dimension(780, 400));
    // The table minimum of 760 by 380 stays a little smaller than the scroll pane viewport.
    tabPositions.setMinimumSize(new Dimension(760, 380));
    spTab.setViewportView( tabPositions );
    lTotalPrice.setFont( new java.awt.Font( "Dialog", Font.BOLD, 12 ) );
    lTotalPrice.setHorizontalAlignment( SwingConstants.RIGHT );
    pnlStv.setMinimumSize(new Dimension(780, 500));
    pnlStv.setPreferredSize(new Dimension(780, 500));
    butDelete.setText( rb.getString( "BIL0115" ) );
    butEdit.setToolTipText( rb.getString( "BIL0116" ) );
    butEdit.setText( rb.getString( "BIL0117" ) );
    //panel pro header
    pnlHeader.add( labHeader, null );
    //panel pro obsah
    pnlStv.add(spTab, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    // The total price is placed in column 1 so it lines up under the right side, above Delete.
    pnlStv.add( lTotalPrice, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets( 5, 5, 5, 5 ), 0, 0) );
    pnlStv.add( butNext, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 5, 0, 0), 0, 0));
    pnlStv.add( butDelete, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 5), 0, 0) );
    //panel pro buttony
    pnlButtons.add( butOK, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    pnlButtons.add( butCancel, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
    // Edit is placed next to OK and Cancel and not with Next and Delete, and it acts on the
    // selected table row.
    pnlButtons.add( butEdit, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
    //panel pro celkový obsah dialogu
    pnlMain.add( pnlHeader, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets( 10, 5, 0, 5 ), 0, 0) );
    pnlMain.add( pnlButtons, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 10, 5), 0, 0));
    // The content panel is added last but placed in row 1, between the header and the buttons; add
    // order does not set position.
    pnlMain.add(pnlStv, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 5, 10, 5), 0, 0));
    getContentPane().add( pnlMain );
  }
}
