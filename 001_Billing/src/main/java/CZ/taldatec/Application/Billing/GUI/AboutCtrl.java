package CZ.taldatec.Application.Billing.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

/**
 * Controller for dialog that shows about application information.
 */
public class AboutCtrl extends DialogsCtrl implements ActionListener
{
  //objekt dialogu
  AboutDlg _dlg = null;

//------------------------------------------------------------------------------

  /**
   * Constructor.
   * @param oFrame Frame under which the dialog will be shown.
   */
  public AboutCtrl( JFrame oFrame )
  {
    super();
    _dlg = new AboutDlg( oFrame, "Fakturace 2015", true );
    // The base class drives show and close through this field, so it must be set before showDlg.
    _dlgGeneral = _dlg;
    initListener();
    // The dialog is modal, so this call blocks until the user closes it; listeners must be
    // attached before it.
    showDlg();
  }

//------------------------------------------------------------------------------

  /**
   * Subscribe components listeners to controller class.
   */
  private void initListener()
  {
    _dlg.butOK.addActionListener( this );
    // The controller also listens for window events so closing by the frame button goes through
    // the base class handling.
    _dlg.addWindowListener( this );
    _dlg.linkBut.addActionListener( this );
  }

//------------------------------------------------------------------------------

  /**
   * Listener to dialog events.
   * @param e Event data.
   */
  public void actionPerformed( ActionEvent e )
  {
    if( e.getSource().equals( _dlg.butOK ) )
      exitDlg();
    else if( e.getSource().equals( _dlg.linkBut ) )
      _dlg.linkBut.openLinkInBrowser();
  }
}
