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
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Dialog that lets user select invoice from all invoices.
 */
public class ActualInvoiceDlg extends JDialog
{

  //main JPanel on diaolg
  JPanel pnlMain = new JPanel();
  //layout for pnlMain
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  //panel that holds invoice selection fields
  JPanel pnlChoice = new JPanel();
  //panel that holds Cancel and OK button
  JPanel pnlButtons = new JPanel();
  //dialog button -> Cancel
  JButton butCancel = new JButton();
  //layout for pnlButtons
  GridBagLayout gridBagLayout3 = new GridBagLayout();
  //dialog button -> OK
  JButton butOK = new JButton();
  //layout for pnlHeader
  GridLayout gridLayout2 = new GridLayout();
  //panel that holds header
  JPanel pnlHeader = new JPanel();
  //dialog label -> header
  JLabel labHeader = new JLabel();
  //layout for pnlChoice
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  //dialog label -> item selection
  JLabel labName = new JLabel();
  //combo box for list of invoices
  JComboBox cbNames = new JComboBox();
  //dialog label -> item selection info text
  JLabel labPopis = new JLabel();

//------------------------------------------------------------------------------

  /**
   * Constructor.
   * @param frame Frame under which the dialog will be shown.
   * @param title Title of the dialog.
   * @param modal True if application must wait until dialog is closed false otherwise.
   */
  public ActualInvoiceDlg( Frame frame, String title, boolean modal )
  {
    super( frame, title, modal );
    try
    {
      // Any exception here is only printed, so a missing resource key leaves the dialog partly
      // built but still shown.
      jbInit();
      pack();
    }
    catch( Exception ex )
    {
      ex.printStackTrace();
    }
  }

//------------------------------------------------------------------------------

  /**
   * Default constructor
   */
  public ActualInvoiceDlg()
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
    pnlButtons.setLayout( gridBagLayout3 );
    //buttons
    butCancel.setText( rb.getString( "BIL0102" ) );
    butOK.setText( "OK" );
    //labely
    pnlHeader.setLayout( gridLayout2 );
    labHeader.setFont( new java.awt.Font( "Dialog", Font.BOLD, 16 ) );
    labHeader.setToolTipText( "" );
    labHeader.setHorizontalAlignment( SwingConstants.CENTER );
    labHeader.setText( rb.getString( "BIL0106" ) );
    pnlChoice.setToolTipText( "" );
    pnlChoice.setLayout( gridBagLayout2 );
    labName.setToolTipText( "" );
    labName.setText( rb.getString( "BIL0104" ) );
    labPopis.setToolTipText( "" );
    labPopis.setText( rb.getString( "BIL0107" ) );
    // Fixed sizes keep the combo box width stable regardless of invoice text length.
    cbNames.setMinimumSize(new Dimension(255, 21));
    cbNames.setPreferredSize(new Dimension(255, 21));
    //panel pro výber faktury
    pnlHeader.add( labHeader, null );
    pnlChoice.add( labName, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets( 0, 5, 5, 0 ), 0, 0) );
    pnlChoice.add( cbNames, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets( 0, 5, 0, 10 ), 148, 0) );
    // The info label is placed in row 0 of column 1, above the combo box it describes.
    pnlChoice.add( labPopis, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets( 0, 5, 0, 0 ), 0, 0) );
    //panel pro buttony
    pnlButtons.add( butOK, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets( 0, 0, 0, 0 ), 0, 0) );
    pnlButtons.add( butCancel, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            , GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets( 0, 50, 0, 0 ), 0, 0) );
    //panel pro celkový obsah dialogu
    pnlMain.add( pnlHeader, new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0
            , GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets( 10, 5, 10, 5 ), 0, 0) );
    pnlMain.add( pnlChoice, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets( 10, 5, 0, 0 ), 0, 0) );
    // Row 2 is left empty on purpose; GridBagLayout gives empty rows no height.
    pnlMain.add( pnlButtons, new GridBagConstraints(0, 3, 2, 1, 1.0, 0.0
            , GridBagConstraints.SOUTH, GridBagConstraints.NONE, new Insets( 10, 5, 10, 5 ), 0, 0) );
    //nastavení dialogu
    setResizable( false );
    getContentPane().add( pnlMain );
  }
}
