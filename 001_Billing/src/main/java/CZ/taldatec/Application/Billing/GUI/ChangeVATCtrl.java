/*
 * Runs a modal dialog that rewrites the VAT percentage of the positions in the global item list.
 * Positions whose rate equals an entered "from" value are set to the current basic or low rate
 * held in the globals. The constructor wires OK and Cancel to this controller, fills the read-only
 * target fields and labels from the globals and resource bundle, then shows the dialog. OK applies
 * the change and closes; Cancel only closes.
 */
package CZ.taldatec.Application.Billing.GUI;

import CZ.taldatec.Application.Billing.BillingMain;
import CZ.taldatec.Application.Billing.Data.ItemList;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JFrame;

public class ChangeVATCtrl extends DialogsCtrl implements ActionListener
{
	ChangeVATDlg			_dlg			= null;

	// Constructor
	public ChangeVATCtrl (JFrame frame)
	{
		_dlg = new ChangeVATDlg (frame, "Fakturace 2015", true);
		this._dlgGeneral = _dlg;

		initListener ();
		setValues ();
		showDlg ();
	}

	private void initListener ()
	{
		_dlg.butOK.addActionListener (this);
		_dlg.butCancel.addActionListener (this);
		_dlg.addWindowListener (this);
	}

	private void setValues ()
	{
		ResourceBundle rb = BillingMain.getGlobals ().getBundle ();

		_dlg.tfToVATHigh.setText (BillingMain.getGlobals ().getVATRate_Basic () + "");
		// The target rates come only from the globals, so these fields just display them and
		// cannot be edited.
		_dlg.tfToVATHigh.setEnabled (false);

		_dlg.tfToVATLow.setText (BillingMain.getGlobals ().getVATRate_Low () + "");
		_dlg.tfToVATLow.setEnabled (false);

		// von
		_dlg.labFromVATHigh.setText (rb.getString ("BIL0276"));
		_dlg.labFromVATLow.setText (rb.getString ("BIL0277"));
		// auf
		_dlg.labToVATHigh.setText (rb.getString ("BIL0278"));
		_dlg.labToVATLow.setText (rb.getString ("BIL0279"));

		_dlg.butCancel.setText (rb.getString ("BIL0102"));
	}

	public void actionPerformed (ActionEvent e)
	{
		if (e.getSource ().equals (_dlg.butOK))
		{
			processChangeVAT ();
			exitDlg ();
		}
		else if (e.getSource ().equals (_dlg.butCancel))
			exitDlg ();
	}

	private void processChangeVAT ()
	{
		ItemList pl = BillingMain.getGlobals ().getItems ();

		// von (leer oder ungueltig: nicht aendern)
		double fromVATHigh;
		try
		{
			fromVATHigh = Double.parseDouble (_dlg.tfFromVATHigh.getText ());
		}
		catch (Exception ex)
		{
			// -1 fails the >= 0 test in the loop, so a typed negative rate is skipped the same way
			// as an empty or unparsable one.
			fromVATHigh = -1;
		}

		double fromVATLow;
		try
		{
			fromVATLow = Double.parseDouble (_dlg.tfFromVATLow.getText ());
		}
		catch (Exception ex)
		{
			fromVATLow = -1;
		}

		// auf
		for (int idx = 0; idx < pl.size (); idx++)
		{
			// Prozentsatz vergleichen
			if (fromVATHigh >= 0 && pl.getPosition (idx).getVatPercent () == fromVATHigh)
			{
				// auf Prozentsatz setzen
				pl.getPosition (idx).setVatPercent (BillingMain.getGlobals ().getVATRate_Basic ());
			}
			// This is a second if, not an else, so it reads the rate after the high test may have
			// replaced it. Both tests use exact double equality: "21" matches a stored 21.0 but
			// not 21.001.
			if (fromVATLow >= 0 && pl.getPosition (idx).getVatPercent () == fromVATLow)
			{
				// auf Prozentsatz setzen
				pl.getPosition (idx).setVatPercent (BillingMain.getGlobals ().getVATRate_Low ());
			}
		}
	}
}
