/*
 * Edits a Customer object in a modal dialog. The constructor keeps the given customer and
 * registers this controller on OK, Cancel, the interest-plus combo and the window. It then fills
 * the combos with fixed choices and defaults, copies in the stored values when bNew is false, and
 * shows the dialog. OK checks the interest field and, only if it passes, writes every field back
 * into that same customer before closing. Cancel sets the cancel flag and closes without writing.
 */
package CZ.taldatec.Application.Billing.GUI;

import CZ.taldatec.Application.Billing.BillingMain;
import CZ.taldatec.Application.Billing.Data.Customer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.PropertyResourceBundle;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class CustomerCtrl extends DialogsCtrl implements ActionListener
{
	CustomerDlg	_dlg		= null;
	/**
	 * saveValues calls setters on this reference, so the caller's Customer object is changed in
	 * place.
	 */
	Customer			_customer	= null;

	// Constructor
	public CustomerCtrl (JFrame frame, Customer customer, boolean bNew)
	{
		_dlg = new CustomerDlg (frame, "Fakturace 2015", true);
		this._dlgGeneral = _dlg;

		this._customer = customer;

		initListener ();
		// Listeners are registered before setDlgValues, so selecting in cbInterestPlus while
		// filling the dialog can already reach actionPerformed.
		setDlgValues (bNew);
		showDlg ();
	}

	public void actionPerformed (ActionEvent e)
	{
		PropertyResourceBundle rb = BillingMain.getGlobals ().getBundle ();

		if (e.getSource ().equals (_dlg.butOK))
		{
			// When validation fails the dialog stays open after the message, so the user can
			// correct the interest field.
			if (validateValues ())
			{
				saveValues ();
				exitDlg ();
			}
		}
		else if (e.getSource ().equals (_dlg.butCancel))
		{
			// Only Cancel sets the inherited _cancel flag; a successful OK leaves it unchanged.
			_cancel = true;
			exitDlg ();
		}
		else if (e.getSource ().equals (_dlg.cbInterestPlus))
		{
			// Index 1 is the second interest-plus entry added in setDlgValues; saveValues stores
			// the same index test as isInterestPlus.
			if (_dlg.cbInterestPlus.getSelectedIndex () == 1)
				_dlg.labInterest.setText (rb.getString ("BIL0274"));
			else
				_dlg.labInterest.setText (rb.getString ("BIL0145"));
		}
	}

	private void initListener ()
	{
		_dlg.butOK.addActionListener (this);
		_dlg.butCancel.addActionListener (this);
		_dlg.cbInterestPlus.addActionListener (this);
		_dlg.addWindowListener (this);
	}

	public void saveValues ()
	{
		_customer.setIdentificationNumber (_dlg.tfICO.getText ());
		_customer.setVatNumber (_dlg.tfDIC.getText ());
		_customer.setName (_dlg.tfName.getText ());
		_customer.setAddress01 (_dlg.tfAdr1.getText ());
		_customer.setAddress02 (_dlg.tfAdr2.getText ());

		String strPSC = _dlg.tfPSC.getText ();
		// Input of up to 7 characters is kept as typed. Longer input is cut to 7, and to 6 if
		// those 7 contain a space. For example, "12345678" becomes "1234567", while "123 4567"
		// becomes "123 456" and then "123 45".
		if (strPSC.length () > 0 && strPSC.length () > 7)
		{
			strPSC = strPSC.substring (0, 7);
			if (strPSC.indexOf (" ") > -1)
				strPSC = strPSC.substring (0, 6);
		}
		_customer.setZipCode (strPSC);

		_customer.setCountry ((String) _dlg.cbCountry.getSelectedItem ());
		_customer.setBank (_dlg.tfBanka.getText ());
		_customer.setBankAccountNumber (_dlg.tfCisloKonta.getText ());
		_customer.setBLZ (_dlg.tfBLZ.getText ());
		_customer.setPhone (_dlg.tfPhone.getText ());
		_customer.setCellPhone (_dlg.tfCellPhone.getText ());
		_customer.setFax (_dlg.tfFax.getText ());
		_customer.setEmail (_dlg.tfEmail.getText ());
		_customer.setWebAddress (_dlg.tfWebAdd.getText ());

		// Zinsen
		try
		{
			// An unparsable value is stored as 0. Through the OK path validateValues has already
			// rejected such input, but saveValues is public and can be called without it.
			_customer.setInterest (Double.parseDouble (_dlg.tfInterest.getText ()));
		}
		catch (Exception ex)
		{
			_customer.setInterest (0);
		}

		_customer.setPaymentType ((String) _dlg.cbPaymentType.getSelectedItem ());

		try
		{
			// The combo holds numeric strings, so "30" is stored as 30 days.
			_customer.setPaymentDays (Integer.parseInt ((String) _dlg.cbPaymentDays
					.getSelectedItem ()));
		}
		catch (Exception ex)
		{
			_customer.setPaymentDays (0);
		}

		// Only index 1 counts as interest-plus; every other index stores false.
		_customer.setInterestPlus (_dlg.cbInterestPlus.getSelectedIndex () == 1 ? true
				: false);
	}

	private boolean validateValues ()
	{
		PropertyResourceBundle rb = BillingMain.getGlobals ().getBundle ();
		boolean result = true;

		// Zinsen
		try
		{
			// The range check is inclusive: 0 and 99 pass, 99.5 and -1 fail. An empty or
			// non-numeric field throws and also fails.
			double interest = Double.parseDouble (_dlg.tfInterest.getText ());

			// nur von 0 bis 99 Prozent
			if (interest < 0 || interest > 99)
				result = false;
		}
		catch (Exception ex)
		{
			result = false;
		}

		if (result == false)
		{
			// Meldung mit englischem (USA) Button
			String[] button = { "OK" };
			// The dialog's return value is ignored; it only informs the user.
			JOptionPane.showOptionDialog( _dlg, rb.getString("BIL0118"), "Fakturace 2015", JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, button, button[0]);
			_dlg.repaint();
		}

		return result;
	}

	public void setDlgValues (boolean bNew)
	{
		PropertyResourceBundle rb = BillingMain.getGlobals ().getBundle ();

		// Nr.
		_dlg.tfNr.setText (_customer.getNumber () + "");

		// Zahlungsart
		_dlg.cbPaymentType.addItem (rb.getString ("BIL0119"));
		_dlg.cbPaymentType.addItem (rb.getString ("BIL0120"));
		_dlg.cbPaymentType.addItem (rb.getString ("BIL0121"));
		_dlg.cbPaymentType.addItem (rb.getString ("BIL0122"));
		_dlg.cbPaymentType.addItem (rb.getString ("BIL0123"));
		_dlg.cbPaymentType.addItem (rb.getString ("BIL0124"));
		// The defaults here (payment type index 1, payment days "2", country "CZ", interest-plus
		// index 0, interest "0") stay in place for a new customer. For an existing one they are
		// overwritten below.
		_dlg.cbPaymentType.setSelectedIndex (1);

		// Zahlungstage
		_dlg.cbPaymentDays.addItem ("0");
		_dlg.cbPaymentDays.addItem ("1");
		_dlg.cbPaymentDays.addItem ("2");
		_dlg.cbPaymentDays.addItem ("3");
		_dlg.cbPaymentDays.addItem ("4");
		_dlg.cbPaymentDays.addItem ("5");
		_dlg.cbPaymentDays.addItem ("6");
		_dlg.cbPaymentDays.addItem ("7");
		_dlg.cbPaymentDays.addItem ("8");
		_dlg.cbPaymentDays.addItem ("9");
		_dlg.cbPaymentDays.addItem ("10");
		_dlg.cbPaymentDays.addItem ("11");
		_dlg.cbPaymentDays.addItem ("12");
		_dlg.cbPaymentDays.addItem ("13");
		_dlg.cbPaymentDays.addItem ("14");
		_dlg.cbPaymentDays.addItem ("15");
		_dlg.cbPaymentDays.addItem ("30");
		_dlg.cbPaymentDays.addItem ("45");
		_dlg.cbPaymentDays.addItem ("60");
		_dlg.cbPaymentDays.addItem ("90");
		_dlg.cbPaymentDays.setSelectedIndex (2);

		// Land
		_dlg.cbCountry.addItem ("AT");
		_dlg.cbCountry.addItem ("BE");
		_dlg.cbCountry.addItem ("CH");
		_dlg.cbCountry.addItem ("CZ");
		_dlg.cbCountry.addItem ("DE");
		_dlg.cbCountry.addItem ("DK");
		_dlg.cbCountry.addItem ("ESP");
		_dlg.cbCountry.addItem ("FR");
		_dlg.cbCountry.addItem ("LUX");
		_dlg.cbCountry.addItem ("NL");
		_dlg.cbCountry.addItem ("NOR");
		_dlg.cbCountry.addItem ("PL");
		_dlg.cbCountry.addItem ("FIN");
		_dlg.cbCountry.addItem ("SVK");
		_dlg.cbCountry.addItem ("SWE");
		_dlg.cbCountry.setSelectedIndex (3);

		// Zinsen +
		_dlg.cbInterestPlus.addItem (rb.getString ("BIL0271"));
		_dlg.cbInterestPlus.addItem (rb.getString ("BIL0272"));
		// With interest-plus at index 0, labInterest keeps the text it has unless actionPerformed
		// or the branch below sets BIL0145.
		_dlg.cbInterestPlus.setSelectedIndex (0);

		// Default Zinsen
		_dlg.tfInterest.setText ("0");

		if (!bNew)
		{
			_dlg.tfICO.setText (_customer.getIdentificationNumber ());
			_dlg.tfDIC.setText (_customer.getVatNumber ());

			_dlg.tfName.setText (_customer.getName ());
			_dlg.tfAdr1.setText (_customer.getAddress01 ());
			_dlg.tfAdr2.setText (_customer.getAddress02 ());
			_dlg.tfPSC.setText (_customer.getZipCode ());

			_dlg.tfBanka.setText (_customer.getBank ());
			_dlg.tfCisloKonta.setText (_customer.getBankAccountNumber ());
			_dlg.tfBLZ.setText (_customer.getBLZ ());
			_dlg.tfPhone.setText (_customer.getPhone ());
			_dlg.tfCellPhone.setText (_customer.getCellPhone ());
			_dlg.tfFax.setText (_customer.getFax ());
			_dlg.tfEmail.setText (_customer.getEmail ());
			_dlg.tfWebAdd.setText (_customer.getWebAddress ());

			// The interest double is shown via string concatenation, so 5 appears as "5.0", which
			// Double.parseDouble accepts again on OK.
			_dlg.tfInterest.setText (_customer.getInterest () + "");

			_dlg.labHeader.setText (rb.getString ("BIL0125"));
			_dlg.cbPaymentType.setSelectedItem (_customer.getPaymentType ());
			_dlg.cbPaymentDays
					.setSelectedItem ("" + _customer.getPaymentDays ());
			_dlg.cbCountry.setSelectedItem (_customer.getCountry ());
			if (_customer.isInterestPlus ())
			{
				_dlg.cbInterestPlus.setSelectedIndex (1);
				_dlg.labInterest.setText (rb.getString ("BIL0274"));
			}
			else
			{
				_dlg.cbInterestPlus.setSelectedIndex (0);
				_dlg.labInterest.setText (rb.getString ("BIL0145"));
			}
		}

		// The BLZ field is shown only for the "DE" language.
		if (BillingMain.getGlobals ().getLanguage ().equals ("DE"))
		{
			_dlg.labBLZ.setVisible (true);
			_dlg.tfBLZ.setVisible (true);
		}
		else
		{
			_dlg.labBLZ.setVisible (false);
			_dlg.tfBLZ.setVisible (false);
		}
	}
}
