/*
 * Keeps the seller's own details and invoice settings as a serializable bean. Most getters return
 * the stored value as is, including null. The IBAN, SWIFT and invoice text getters instead fill in
 * a default on first read when the value is null, and store it. Reciept reads the name, addresses,
 * identification and VAT numbers, the VAT flag and the copy count from here.
 */
package CZ.taldatec.Application.Billing.Data;

import CZ.taldatec.Application.Billing.BillingMain;

import java.io.Serializable;
import java.util.PropertyResourceBundle;

public class Vendor implements Serializable
{
 static final long serialVersionUID = 240860976689058606L;

 private String _name = null;
 private String _address01 = null;
 private String _address02 = null;
 private String _zipCode = null;
 private String _bank = null;
 private String _bankAccountNumber = null;
 private String _IBAN = null;
 private String _SWIFT = null;
 private String _constantSymbol = null;
 private String _identificationNumber = null;
 private String _vatNumber = null;
 private String _phoneNumber = null;
 private String _facsimileNumber = null;
 private String _email = null;
 private String _registrationText = null;
 private String _interest = null;
 private String _webAddress = null;
 private String _invoiceText = null;
 /**
  * Starts at 1; Reciept adds a second copy on the page only when this is above 1.
  */
 private int    _invoiceCopies = 1;
 private boolean _printBorders = true;
 /**
  * Can only be switched on; no method here resets it to false.
  */
 private boolean _filled = false;
 private int _invoiceFormat = 0;
 private int _invoiceCode = 0;
 private int _invoiceNumberOffset = 0;
 private boolean _usingVAT = false;

 public Vendor()
 {
 }

 public void setName(String name) {_name = name;}
 public String getName() {return _name;}

 public void setAddress01(String address01) {_address01 = address01;}
 public String getAddress01() {return _address01;}

 public void setAddress02(String address02) {_address02 = address02;}
 public String getAddress02() {return _address02;}

 public void setZipCode(String zipCode) {_zipCode = zipCode;}
 public String getZipCode() {return _zipCode;}

 public void setBank(String bank) {_bank = bank;}
 public String getBank() {return _bank;}

 public void setBankAccountNumber(String number) {_bankAccountNumber = number;}
 public String getBankAccountNumber() {return _bankAccountNumber;}

 public void setIBAN(String iban) {_IBAN = iban;}
 public String getIBAN()
 {
  if (_IBAN == null)
  {
   // The placeholder is stored, so later reads return it even if setIBAN is never called.
   _IBAN = "CZxx xxxx xxxxxx xxxxxxxxxx";
  }
  
  return _IBAN;
 }

 public void setSWIFT(String swift) {_SWIFT = swift;}
 public String getSWIFT()
 {
  if (_SWIFT == null)
  {
   // The default is a single space, not an empty string.
   _SWIFT = " ";
  }
  
  return _SWIFT;
 }

 public void setIdentificationNumber(String number) {_identificationNumber = number;}
 public String getIdentificationNumber() {return _identificationNumber;}

 public void setVatNumber(String vatNumber) {_vatNumber = vatNumber;}
 public String getVatNumber() {return _vatNumber;}

 public void setRegistrationText(String text) {_registrationText = text;}
 public String getRegistrationText() {return _registrationText;}
 
 public void setInterest(String text) {_interest = text;}
 public String getInterest() {return _interest;}

 public void setInvoiceText(String text) {_invoiceText = text;}
 public String getInvoiceText()
 {
  if (_invoiceText == null) 
  {
   // The fixed default text is stored on first read, so later calls return the same string until
   // setInvoiceText replaces it.
   _invoiceText = "Zboží je až do zaplacení majetkem prodejce";
  }
  
  return _invoiceText;
 }

 public void setEmail(String email) {_email = email;}
 public String getEmail() {return _email;}

 public void setPhoneNumber(String phone) {_phoneNumber = phone;}
 public String getPhoneNumber() {return _phoneNumber;}

 public void setFax(String facsimile) {_facsimileNumber = facsimile;}
 public String getFax() {return _facsimileNumber;}

 public void setConstantSymbol(String constSymbol) {_constantSymbol = constSymbol;}
 public String getConstantSymbol() {return _constantSymbol;}

 public void setWebAddress(String webAddress) {_webAddress = webAddress;}
 public String getWebAddress() {return _webAddress;}

 public void setInvoiceCopies(int copies) {_invoiceCopies = copies;}
 public int getInvoiceCopies() {return _invoiceCopies;}

 public void setPrintBorders(boolean bVal) {_printBorders = bVal;}
 /**
  * Defaults to true, so borders print unless they are turned off.
  */
 public boolean printBorders() {return _printBorders;}

 public void setFilled() {_filled = true;}
 public boolean isFilled() {return _filled;}

 public void setInvoiceFormat(int format) {_invoiceFormat = format;}
 public int getInvoiceFormat() {return _invoiceFormat;}

 public void setInvoiceCode(int code) {_invoiceCode = code;}
 public int getInvoiceCode() {return _invoiceCode;}

 public void setInvoiceNumberOffset(int offset) {_invoiceNumberOffset = offset;}
 /**
  * Like the format and code fields, this is only stored and returned here.
  */
 public int getInvoiceNumberOffset() {return _invoiceNumberOffset;}

 public void setUsingVAT(boolean usingVAT) {_usingVAT = usingVAT;}
 /**
  * When this is false, Reciept prints a substitute label instead of the vendor's VAT number.
  */
 public boolean getUsingVAT() {return _usingVAT;}

 public String toString()
 {
  PropertyResourceBundle rb = BillingMain.getGlobals().getBundle();

  // Null fields print as the word null. The label in front of the identification number comes from
  // the shared bundle, so that bundle must be loaded before this is called.
  return (getName() + ", " + getAddress01() + ", " + getAddress02() + ", " + rb.getString("BIL0048") + ": " + getIdentificationNumber());
 }
}
