/*
 * Edits the vendor's details in a dialog and writes them back to the vendor object and to the
 * global VAT rates. The constructor attaches the listeners, fills the fields and then shows the
 * dialog. OK runs validateValues and calls saveValues and closes only when it passes, so invalid
 * input leaves the dialog open. Cancel sets the inherited cancel flag and closes without saving.
 * The numbering-type combo box enables the invoice code field only for index 1, the format that
 * saveValues stores together with a code.
 */
package CZ.taldatec.Application.Billing.GUI;

import CZ.taldatec.Application.Billing.BillingMain;
import CZ.taldatec.Application.Billing.Data.Vendor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.PropertyResourceBundle;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Třída řídí všechny operace spojené s editací parametrů dodavatele
 */
public final class VendorCtrl extends DialogsCtrl implements ActionListener
{
	VendorDlg _dlg = null;
	Vendor m_oProd = null;
	JFrame _frame = null;
		
	/** 
	 * Konstruktor
	 */
	public VendorCtrl(JFrame oFrame, Vendor oProd, boolean bNew)
	{
		super();
		_dlg = new VendorDlg(oFrame, "Fakturace 2015", true);
		_dlgGeneral = _dlg;
		m_oProd = oProd;
		_frame = oFrame;
			
		// Listeners go on before the fields are filled, so the setSelectedIndex call in
		// setDlgValues fires actionPerformed and the code field's enabled state matches the loaded
		// format.
		this.initListener();
		this.setDlgValues(bNew);
		this.showDlg();
	}

	/**
	 * Obsluha hlavního okna dialogu
	 */
    public void actionPerformed(ActionEvent e) 
    {
       	if (e.getSource().equals(_dlg.butOK)) 
        {
       		if (this.validateValues())
       		{
				this.saveValues();
	    		this.exitDlg();
       		}
		}
		else if (e.getSource().equals(_dlg.butCancel)) 
		{
			_cancel = true;
			this.exitDlg();
		}
		else if (e.getSource().equals(_dlg.cbInvoiceNumberType)) 
		{
			_dlg.tfInvoiceNumberCode.setEnabled(_dlg.cbInvoiceNumberType.getSelectedIndex() == 1);
		}
    }

	/**
	 * Kontrola zadaných údajů: adresa, IČ, kód a posun číslování faktur
	 */
	private boolean validateValues()
	{
		int code, offset;
    	PropertyResourceBundle rb = BillingMain.getGlobals().getBundle();
		// Only the two address lines and the identification number are required; every check below
		// still runs, so one OK press can show up to three message boxes.
		boolean result = !(_dlg.tfAdr1.getText().equals(""))
			          && !(_dlg.tfAdr2.getText().equals(""))
			          && !(_dlg.tfICO.getText().equals(""));

		if (!result)
		{
			String[] button = { "OK" };
			JOptionPane.showOptionDialog(_frame, rb.getString("BIL0258"), "Fakturace 2015", JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, button, button[0]);
		}

		try
		{
			code = Integer.parseInt(_dlg.tfInvoiceNumberCode.getText());
		}
		catch (Exception e)
		{
			// Non-numeric code text becomes -1 so it fails the range test: "12a" gives -1 and the
			// error box, while the default "0" passes. The code is checked even while its field is
			// disabled.
			code = -1;
		}
		if (code < 0 || code > 9999)
		{
			result = false;
			String[] button = { "OK" };
			JOptionPane.showOptionDialog(_frame, rb.getString("BIL0259"), "Fakturace 2015", JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, button, button[0]);
		}

		try
		{
			offset = Integer.parseInt(_dlg.tfInvoiceNumberOffset.getText());
		}
		catch (Exception e)
		{
			offset = -1;
		}
		// The offset must lie between 0 and 9000, and unparsable text again falls to -1 and fails.
		if (offset < 0 || offset > 9000)
		{
			result = false;
			String[] button = { "OK" };
			JOptionPane.showOptionDialog(_frame, rb.getString("BIL0260"), "Fakturace 2015", JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, button, button[0]);
		}
	
		return result;
	}
	
    /**
     * Inicializace listeners
     */
    private void initListener()
    {
        _dlg.butOK.addActionListener(this);
        _dlg.butCancel.addActionListener(this);
		_dlg.cbInvoiceNumberType.addActionListener(this);
        _dlg.addWindowListener(this); 
    }

    /**
     * Uloží hodnoty z dialogu
     */
    public void saveValues()
    {
        m_oProd.setIdentificationNumber(_dlg.tfICO.getText());
        m_oProd.setVatNumber(_dlg.tfDIC.getText());
        m_oProd.setName(_dlg.tfName.getText());
        m_oProd.setAddress01(_dlg.tfAdr1.getText());
        m_oProd.setAddress02(_dlg.tfAdr2.getText());
        
        String strPSC = _dlg.tfPSC.getText();
        // Zip codes longer than seven characters are cut to seven, then to six if those seven
        // contain a space: "123 456 78" becomes "123 456", then "123 45". Shorter input is kept as
        // typed.
        if (strPSC.length() > 0 && strPSC.length() > 7)
        {
            strPSC = strPSC.substring(0, 7); // Oprava vstupu
            if (strPSC.indexOf(" ") > -1)
                strPSC = strPSC.substring(0, 6);
        }
		m_oProd.setZipCode(strPSC);
		
        m_oProd.setBank(_dlg.tfBanka.getText());
        m_oProd.setBankAccountNumber(_dlg.tfCisloKonta.getText());
        m_oProd.setIBAN(_dlg.tfIBAN.getText());
        m_oProd.setSWIFT(_dlg.tfSWIFT.getText());
        // Registration text, interest text and invoice text are each capped at 120 characters.
        m_oProd.setRegistrationText(_dlg.tfRegText.getText().length() > 120 ? _dlg.tfRegText.getText().substring(0, 120) : _dlg.tfRegText.getText());
        m_oProd.setInterest(_dlg.tfPenale.getText().length() > 120 ? _dlg.tfPenale.getText().substring(0, 120) : _dlg.tfPenale.getText());
        m_oProd.setEmail(_dlg.tfEmail.getText());
        m_oProd.setWebAddress(_dlg.tfWebAdr.getText());
        m_oProd.setFax(_dlg.tfFax.getText());
        m_oProd.setPhoneNumber(_dlg.tfTel.getText());
        m_oProd.setConstantSymbol(_dlg.tfKS.getText());
        m_oProd.setPrintBorders(_dlg.chPrintBorder.isSelected());
        m_oProd.setUsingVAT(_dlg.chbUsingVAT.isSelected());
        m_oProd.setInvoiceText(_dlg.tfText.getText().length() > 120 ? _dlg.tfText.getText().substring(0, 120) : _dlg.tfText.getText());
		
        try
        {
        	// An unparsable copy count falls back to one copy.
        	m_oProd.setInvoiceCopies(Integer.parseInt(_dlg.tfKopie.getText()));	
        }
        catch (Exception e)
        {
        	m_oProd.setInvoiceCopies(1);
        }

        // VAT rates go to the global settings, not to the vendor; each unparsable rate becomes 0,
        // and switching VAT off zeroes all three.
        if (_dlg.chbUsingVAT.isSelected())
        {
	        try
	        {
	        	BillingMain.getGlobals().setVATRate_Low(Integer.parseInt(_dlg.tfVATRateLow.getText()));	
	        }
	        catch (Exception e)
	        {
	        	BillingMain.getGlobals().setVATRate_Low(0);
	        }
	        
	        try
	        {
	        	BillingMain.getGlobals().setVATRate_ExtraLow(Integer.parseInt(_dlg.tfVATRateExtraLow.getText()));	
	        }
	        catch (Exception e)
	        {
	        	BillingMain.getGlobals().setVATRate_ExtraLow(0);
	        }
	        
	        try
	        {
	        	BillingMain.getGlobals().setVATRate_Basic(Integer.parseInt(_dlg.tfVATRateBasic.getText()));	
	        }
	        catch (Exception e)
	        {
	        	BillingMain.getGlobals().setVATRate_Basic(0);
	        }
        }
        else
        {
        	BillingMain.getGlobals().setVATRate_Low(0);
        	BillingMain.getGlobals().setVATRate_ExtraLow(0);
        	BillingMain.getGlobals().setVATRate_Basic(0);
        }
                
		// Only index 1 stores a code; any other index stores format 0 with code 0. The fallback
		// code 1 applies only to unparsable text, which validateValues rejects before OK calls
		// this method.
		if (_dlg.cbInvoiceNumberType.getSelectedIndex() == 1)
		{
			m_oProd.setInvoiceFormat(1);
	
			try
			{
				m_oProd.setInvoiceCode(Integer.parseInt(_dlg.tfInvoiceNumberCode.getText()));
			}
			catch (Exception e)
			{
				m_oProd.setInvoiceCode(1);
			}
		}
		else
		{
			m_oProd.setInvoiceFormat(0);
			m_oProd.setInvoiceCode(0);
		}
	
        try
        {
        	// An unparsable offset falls back to 0.
        	m_oProd.setInvoiceNumberOffset(Integer.parseInt(_dlg.tfInvoiceNumberOffset.getText()));
        }
        catch (Exception e)
        {
        	m_oProd.setInvoiceNumberOffset(0);
        }

        // The vendor is marked filled only when it has both an identification number and a name;
        // validateValues does not require the name, so a vendor can be saved without being marked.
        if (m_oProd.getIdentificationNumber().length() > 0 && m_oProd.getName().length() > 0)
            m_oProd.setFilled();
    }
    
    /** 
     * Naplnění dialogu hodnotami dodavatele
     */
    public void setDlgValues(boolean bNew)
    {
    	PropertyResourceBundle rb = BillingMain.getGlobals().getBundle();
    	// Copies, VAT rates, the default registration text and zeroed numbering fields are set
    	// first, so a new vendor still gets these defaults when bNew returns early, leaving the
    	// identity, address and bank fields blank.
    	_dlg.tfKopie.setText("" + m_oProd.getInvoiceCopies());
    	_dlg.tfVATRateBasic.setText("" + BillingMain.getGlobals().getVATRate_Basic());
    	_dlg.tfVATRateLow.setText("" + BillingMain.getGlobals().getVATRate_Low());
    	_dlg.tfVATRateExtraLow.setText("" + BillingMain.getGlobals().getVATRate_ExtraLow());
    	_dlg.tfRegText.setText(rb.getString("BIL0261"));
    	_dlg.tfInvoiceNumberOffset.setText("0");
		_dlg.tfInvoiceNumberCode.setText("0");

        _dlg.chbUsingVAT.setSelected(m_oProd.getUsingVAT());

        if (bNew) 
            return; 
        
        _dlg.tfICO.setText(m_oProd.getIdentificationNumber());
        _dlg.tfDIC.setText(m_oProd.getVatNumber());
        _dlg.tfName.setText(m_oProd.getName());
        _dlg.tfAdr1.setText(m_oProd.getAddress01());
        _dlg.tfAdr2.setText(m_oProd.getAddress02());
        _dlg.tfPSC.setText(m_oProd.getZipCode());
        _dlg.tfBanka.setText(m_oProd.getBank());
        _dlg.tfCisloKonta.setText(m_oProd.getBankAccountNumber());
        // An existing vendor with an empty registration text is shown the default text from the
        // bundle.
        if (m_oProd.getRegistrationText().equals(""))
        	_dlg.tfRegText.setText(rb.getString("BIL0261"));
        else
            _dlg.tfRegText.setText(m_oProd.getRegistrationText());
        _dlg.tfPenale.setText(m_oProd.getInterest());
        _dlg.tfEmail.setText(m_oProd.getEmail());
        _dlg.tfWebAdr.setText(m_oProd.getWebAddress());
        _dlg.tfFax.setText(m_oProd.getFax());
        _dlg.tfTel.setText(m_oProd.getPhoneNumber());
        _dlg.tfKS.setText(m_oProd.getConstantSymbol());
		_dlg.tfText.setText(m_oProd.getInvoiceText());        
		_dlg.chPrintBorder.setSelected(m_oProd.printBorders());
        // The stored invoice format is used directly as the combo box index.
        _dlg.cbInvoiceNumberType.setSelectedIndex(m_oProd.getInvoiceFormat());
	    _dlg.tfInvoiceNumberCode.setText("" + m_oProd.getInvoiceCode());
		_dlg.tfInvoiceNumberOffset.setText("" + m_oProd.getInvoiceNumberOffset());
        _dlg.tfIBAN.setText(m_oProd.getIBAN());
        _dlg.tfSWIFT.setText(m_oProd.getSWIFT());
    }
}
