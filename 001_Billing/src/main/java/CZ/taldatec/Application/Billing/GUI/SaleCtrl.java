/*
 * Controller for a modal dialog that edits the seller's details held in a Sale object. The
 * constructor builds the dialog, registers this class as its listener, loads the fields and then
 * shows the dialog. OK runs validation and, only if it passes, copies the fields back into the
 * Sale and the global VAT rates before closing. Cancel sets the inherited cancel flag and closes
 * without saving. The invoice-number type combo enables the code field only while index 1 is
 * selected.
 */
package CZ.taldatec.Application.Billing.GUI;

import CZ.taldatec.Application.Billing.BillingMain;
import CZ.taldatec.Application.Billing.Data.Sale;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class SaleCtrl extends DialogsCtrl implements ActionListener {
	SaleDlg _dlg = null;
	Sale m_oProd = null;
	JFrame _frame = null;
	
	/** Creates a new instance of SaleCtrl */
	public SaleCtrl(JFrame oFrame, Sale oProd, boolean bNew) {
		_dlg = new SaleDlg(oFrame, "Fakturace 2010 Mini", true);
		_dlgGeneral = _dlg;
		m_oProd = oProd;
		_frame = oFrame;
		// Listeners are attached before the fields are loaded, so a combo selection made in
		// setDlgValues reaches actionPerformed and updates whether the code field is enabled.
		initListener();
		setDlgValues(bNew);
		showDlg();
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource().equals(_dlg.butOK)) {
			if(validateValues()){
				saveValues(); 
				exitDlg();
			}
		} else if (e.getSource().equals(_dlg.butCancel)){
			_cancel = true;
			exitDlg();
	    }else if(e.getSource().equals(_dlg.cbInvoiceNumberType)){
	         // The invoice code can only be edited when format 1 is selected; saveValues reads the
	         // code only in that case.
	         _dlg.tfInvoiceNumberCode.setEnabled(_dlg.cbInvoiceNumberType.getSelectedIndex() == 1);
	    }
	}
	
	
	
	/**
	 * All three checks always run, and each failure shows its own message, so one click can
	 * produce up to three dialogs. Text that is not a number becomes -1 and fails the range check.
	 * For example, "abc" or "10000" fails the code check. The code is checked even while its field
	 * is disabled, which passes because setDlgValues puts "0" in it.
	 */
	private boolean validateValues(){
		boolean result = (!_dlg.tfAdr1.getText().equals("") && !_dlg.tfAdr2.getText().equals("") && !_dlg.tfICO.getText().equals(""));
		if(result == false){
			String[] button = {"OK"};
			JOptionPane.showOptionDialog(_frame, 
					"Doplňte prosím nastavení prodejce, povinné položky jsou IČ a celá adresa",
					"Fakturace 2010 Mini",JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE,null,
					button,button[0]); 
		}
		int code = -1;
		try{
			code = Integer.parseInt(_dlg.tfInvoiceNumberCode.getText());
		} catch(Exception ex){
			code = -1;
		}
		if(code <0 || code>9999){
			result = false;
			String[] button = {"OK"};
			JOptionPane.showOptionDialog(_frame, 
					"Fakturační kód musí být v rozsahu 0 až 9999",
					"Fakturace 2010 Mini",JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,null,
					button,button[0]);
		}
		int offset = -1;
		try{
			offset = Integer.parseInt(_dlg.tfInvoiceNumberOffset.getText());
		} catch(Exception ex){
			offset = -1;
		}
		if(offset<0 || offset>9000){
			result = false;
			String[] button = {"OK"};
			JOptionPane.showOptionDialog(_frame, 
					"Offset pro číslo faktury musí být v rozsahu 0 až 9000",
					"Fakturace 2010 Mini",JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,null,
					button,button[0]);
		}
		
		return result;
	}

	private void initListener() {
		_dlg.butOK.addActionListener(this);
		_dlg.butCancel.addActionListener(this);
		_dlg.cbInvoiceNumberType.addActionListener(this);

		// Passing this as a window listener requires DialogsCtrl to implement WindowListener.
		_dlg.addWindowListener(this);
	}

	@Override
	public void saveValues() {
		m_oProd.setIdentificationNumber(_dlg.tfICO.getText());
		m_oProd.setVatNumber(_dlg.tfDIC.getText());
		m_oProd.setName(_dlg.tfName.getText());
		m_oProd.setAddress01(_dlg.tfAdr1.getText());
		m_oProd.setAddress02(_dlg.tfAdr2.getText());
		String strPSC = _dlg.tfPSC.getText();
		// A zip code longer than 7 characters is cut to 7, and to 6 if those 7 contain a space.
		// For example, "110 00 Praha" becomes "110 00 " and then "110 00", while "1100012345"
		// stays as "1100012".
		if(strPSC.length() > 0 && strPSC.length() > 7){
			strPSC = strPSC.substring(0,7);
			if(strPSC.indexOf(" ") > -1){
				strPSC = strPSC.substring(0,6);
			}
		}
		m_oProd.setZipCode(strPSC);
		m_oProd.setBank(_dlg.tfBanka.getText());
		m_oProd.setBankAccountNumber(_dlg.tfCisloKonta.getText());
		m_oProd.setIBAN(_dlg.tfIBAN.getText());
		// Registration text, interest text and invoice text are each capped at 120 characters.
		m_oProd.setRegistrationText(_dlg.tfRegText.getText().length() > 120 ? _dlg.tfRegText.getText().substring(0,120) : _dlg.tfRegText.getText());
		m_oProd.setInterest(_dlg.tfPenale.getText().length() > 120 ? _dlg.tfPenale.getText().substring(0,120) : _dlg.tfPenale.getText());
		m_oProd.setEmail(_dlg.tfEmail.getText());
		m_oProd.setWebAddress(_dlg.tfWebAdr.getText());
		m_oProd.setFax( _dlg.tfFax.getText());
		m_oProd.setPhoneNumber(_dlg.tfTel.getText());
		m_oProd.setConstantSymbol(_dlg.tfKS.getText());
		m_oProd.setPrintBorders(_dlg.chPrintBorder.isSelected());
		m_oProd.setInvoiceText(_dlg.tfText.getText().length() > 120 ? _dlg.tfText.getText().substring(0,120) : _dlg.tfText.getText());
		// Unparsable input falls back to 1 copy and to VAT rates of 0. The rates are written to
		// the shared globals, not to this Sale.
		try{
			m_oProd.setInvoiceCopies(Integer.parseInt(_dlg.tfKopie.getText()));
		} catch(Exception ex){
			m_oProd.setInvoiceCopies(1);
		}
		try{
			BillingMain.getGlobals().setVATRate_Low(Integer.parseInt(_dlg.tfVATRateLow.getText()));
		} catch(Exception ex){
			BillingMain.getGlobals().setVATRate_Low(0);
		}
		try{
			BillingMain.getGlobals().setVATRate_Basic(Integer.parseInt(_dlg.tfVATRateBasic.getText()));
		} catch(Exception ex){
			BillingMain.getGlobals().setVATRate_Basic(0);
		}
		
		// Any format other than index 1 resets both the format and the code to 0. The offset is
		// saved in either case.
		if(_dlg.cbInvoiceNumberType.getSelectedIndex() == 1){
			m_oProd.setInvoiceFormat(1);
			try{
				m_oProd.setInvoiceCode(Integer.parseInt(_dlg.tfInvoiceNumberCode.getText()));
			} catch(Exception ex){
				m_oProd.setInvoiceCode(1);
			}
		} else {
			m_oProd.setInvoiceFormat(0);
			m_oProd.setInvoiceCode(0);
		}
		try{
			m_oProd.setInvoiceNumberOffset(Integer.parseInt(_dlg.tfInvoiceNumberOffset.getText()));
		} catch(Exception ex){
			m_oProd.setInvoiceNumberOffset(0);
		}
		// The record is marked filled only when the IČ and the name are non-empty. The name is not
		// validated, so a record can pass OK without being marked filled.
		if(m_oProd.getIdentificationNumber().length() >0 && m_oProd.getName().length() >0){
			m_oProd.setFilled();
		}
	}

	@Override
	public void setDlgValues(boolean bNew) {
		// These defaults are set first, so a new record gets the placeholder registration text and
		// a zero offset and code. The copy count and VAT rates still come from existing objects.
		_dlg.tfKopie.setText(""+  m_oProd.getInvoiceCopies());
		_dlg.tfVATRateBasic.setText("" + BillingMain.getGlobals().getVATRate_Basic());
		_dlg.tfVATRateLow.setText(""+ BillingMain.getGlobals().getVATRate_Low());
		_dlg.tfRegText.setText("Společnost je zapsána v OR u ______ soudu v ______, oddíl X, vložka nnnnnn");
		_dlg.tfInvoiceNumberOffset.setText("0");
		_dlg.tfInvoiceNumberCode.setText("0");
			
		if (!bNew) {
			_dlg.tfICO.setText(m_oProd.getIdentificationNumber());
			_dlg.tfDIC.setText(m_oProd.getVatNumber());
			_dlg.tfName.setText(m_oProd.getName());
			_dlg.tfAdr1.setText(m_oProd.getAddress01());
			_dlg.tfAdr2.setText(m_oProd.getAddress02());
			_dlg.tfPSC.setText(m_oProd.getZipCode());
			_dlg.tfBanka.setText(m_oProd.getBank());
			_dlg.tfCisloKonta.setText(m_oProd.getBankAccountNumber());
			// An empty stored registration text is shown as the placeholder text instead.
			if(m_oProd.getRegitionText().equals("")){
				_dlg.tfRegText.setText("Společnost je zapsána v OR u ______ soudu v ______, oddíl X, vložka nnnnnn");
			} else{
				_dlg.tfRegText.setText(m_oProd.getRegitionText());
			}
			_dlg.tfPenale.setText(m_oProd.getInterest());
			_dlg.tfEmail.setText(m_oProd.getEmail());
			_dlg.tfWebAdr.setText(m_oProd.getWebAddress());
			_dlg.tfFax.setText(m_oProd.getFax());
			_dlg.tfTel.setText(m_oProd.getPhoneNumber());
			_dlg.tfKS.setText(m_oProd.getConstantSymbol());
			_dlg.tfText.setText(m_oProd.getInvoiceText());
			_dlg.chPrintBorder.setSelected(m_oProd.printBorders());
			// The stored format is used directly as the combo index, so it must be a valid index.
			_dlg.cbInvoiceNumberType.setSelectedIndex(m_oProd.getInvoiceFormat());
			_dlg.tfInvoiceNumberCode.setText(""+m_oProd.getInvoiceCode());
                        _dlg.tfInvoiceNumberOffset.setText(""+m_oProd.getInvoiceNumberOffset());
                        _dlg.tfIBAN.setText(m_oProd.getIBAN());
		}
	}

}
