/*
 * Builds the layout of the modal dialog that ActualBillCtrl fills and listens to. The layout has a
 * bold centred header, a choice panel with a description label above a combo box and a name label
 * to its left, and a row with OK and Cancel buttons. Texts come from the global resource bundle,
 * so the application globals must exist before the dialog is created. The fields stay
 * package-visible so the controller can reach the buttons and the combo directly.
 */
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

public class ActualBillDlg extends JDialog
{

  JPanel pnlMain = new JPanel();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JPanel pnlChoice = new JPanel();
  JPanel pnlButtons = new JPanel();
  JButton butCancel = new JButton();
  GridBagLayout gridBagLayout3 = new GridBagLayout();
  JButton butOK = new JButton();
  GridLayout gridLayout2 = new GridLayout();
  JPanel pnlHeader = new JPanel();
  JLabel labHeader = new JLabel();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  JLabel labName = new JLabel();
  /**
   * Starts empty. The controller adds a blank placeholder and the bills later.
   */
  JComboBox cbNames = new JComboBox();
  JLabel labPopis = new JLabel();

//------------------------------------------------------------------------------

  public ActualBillDlg( Frame frame, String title, boolean modal )
  {
    super( frame, title, modal );
    try
    {
      // Any exception in jbInit, such as a missing bundle key, is only printed. pack is then
      // skipped and the dialog may be left half built.
      jbInit();
      pack();
    }
    catch( Exception ex )
    {
      ex.printStackTrace();
    }
  }

  /**
   * Creates a dialog with no owner, an empty title and no modality.
   */
  public ActualBillDlg()
  {
    this( null, "", false );
  }

//------------------------------------------------------------------------------

  void jbInit() throws Exception
  {
    //příbuz k buttonům texty
    PropertyResourceBundle rb = BillingMain.getGlobals().getBundle();
    // getString throws for an unknown key, and the constructor catches that exception.
    butCancel.setText( rb.getString( "BIL0102" ) );
    butOK.setText( "OK" );
    //labely
    labHeader.setFont( new java.awt.Font( "Dialog", Font.BOLD, 16 ) );
    labHeader.setToolTipText( "" );
    labHeader.setHorizontalAlignment( SwingConstants.CENTER );
    labHeader.setText( rb.getString( "BIL0103" ) );
    labName.setToolTipText( "" );
    labName.setText( rb.getString( "BIL0104" ) );
    labPopis.setToolTipText( "" );
    labPopis.setText( rb.getString( "BIL0105" ) );
    cbNames.setMinimumSize(new Dimension(255, 21));
    // The 255 px preferred width is widened further by the ipadx of 148 given to the combo in the
    // grid below.
    cbNames.setPreferredSize(new Dimension(255, 21));
    //panel pro výber dokladu
    pnlHeader.add( labHeader, null );
    pnlHeader.setLayout( gridLayout2 );
    pnlChoice.setToolTipText( "" );
    pnlChoice.setLayout( gridBagLayout2 );
    // The choice grid puts labPopis at column 1, row 0, so it sits above the combo at column 1,
    // row 1. labName is at column 0, row 1, to the left of the combo.
    pnlChoice.add( labName, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 5, 0), 0, 0));
    pnlChoice.add( cbNames, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 10), 148, 0));
    pnlChoice.add( labPopis, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
    //panel pro buttony
    pnlButtons.setLayout( gridBagLayout3 );
    pnlButtons.add( butOK, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    // The left inset of 50 keeps a fixed gap between OK and Cancel.
    pnlButtons.add( butCancel, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 50, 0, 0), 0, 0));
    //panel pro celkový obsah dialogu
    pnlMain.setLayout( gridBagLayout1 );
    pnlMain.add( pnlChoice, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 5, 0, 0), 0, 0));
    // The buttons use row 3 and leave row 2 empty. GridBagLayout gives the empty row no height, so
    // the buttons sit right below the choice panel.
    pnlMain.add( pnlButtons, new GridBagConstraints(0, 3, 2, 1, 1.0, 0.0
            ,GridBagConstraints.SOUTH, GridBagConstraints.NONE, new Insets(10, 5, 10, 5), 0, 0));
    pnlMain.add( pnlHeader, new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0
            ,GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(10, 5, 10, 5), 0, 0));
    //nastavení dialogu
    setResizable( false );
    // pnlMain is the only content. The pack call in the constructor sizes the dialog from it after
    // this method returns.
    getContentPane().add( pnlMain );
  }
}
