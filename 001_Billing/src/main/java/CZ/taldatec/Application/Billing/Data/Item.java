/*
 * Holds one invoice line and derives its money figures from it. The per-piece price is shifted by
 * an interest percentage, added when the plus flag is set and subtracted otherwise, and VAT is
 * then applied to that shifted price. Each VAT-aware method takes the invoice's VAT-transmit flag
 * and drops VAT to zero only when both that flag and the item's own allowance are set. The
 * VAT-aware results are rounded to two decimals.
 */
package CZ.taldatec.Application.Billing.Data;

import java.io.Serializable;

public class Item implements Serializable, Cloneable
{
 static final long serialVersionUID = 240860976689058604L;

 private int _number = 0;
 private String _text = null;
 private double _pricePerPiece = 0.0d;
 private double _amount = 0.0d;
 private double _vatPercent = 0.0d;
 private double _interest = 0.0d;
 /**
  * True adds the interest to the price per piece, as a markup; false subtracts it, as a discount.
  */
 private boolean _interestPlusMinus = false;
 private String _measurements = null;
 private String _serialNumber = null;
 private String _guarantee = null;
 private String _saleCode = null;
 private boolean _vatTransmitAllowed = false;

 public Item(int number)
 {
  _number = number;
 }

 public void setAmount(double amount) {_amount = amount;}
 public double getAmount() {return _amount;}

 public void setInterest(double interest) {_interest = interest;}
 public double getInterest() {return _interest;}

 public void setInterestPlusMinus(boolean plusMinus) {_interestPlusMinus = plusMinus;}
 public boolean isInterestPlus() {return _interestPlusMinus;}

 public void setText(String text) {_text = text;}
 public String getText()
 {
  // Only the first 120 characters are returned; the stored text keeps its full length, and null
  // comes back as null.
  if ((this._text != null) && (this._text.length() > 120))
  {
   return this._text.substring(0, 120);
  }
  else
  {
   return this._text;
  }
 }

 public void setPricePerPiece(double price) {_pricePerPiece = price;}
 public double getPricePerPiece() {return _pricePerPiece;}
 /**
  * Unlike the VAT variants this is not rounded; price 100 with interest 10 gives 110 with the plus
  * flag and 90 without it.
  */
 public double getPricePerPieceInterest()
 {
  double price = 0.0d;
  
  if (isInterestPlus())
  {
   price = _pricePerPiece + getInterestAmount();
  }
  else
  {
   price = _pricePerPiece - getInterestAmount();
  }
  
  return price;
 }

 public double getPricePerPieceVat(boolean invoiceTransmitVAT)
 {
  if (isInterestPlus())
  {
   // The VAT part is rounded on its own and the sum is rounded again; price 100, interest 10 added
   // and VAT 21 give 110 + 23.1 = 133.1.
   return correctPrice(_pricePerPiece + getInterestAmount() + getSingleVatAmount(invoiceTransmitVAT));
  }
  else
  {
   return correctPrice(_pricePerPiece - getInterestAmount() + getSingleVatAmount(invoiceTransmitVAT));
  }
 }

 public void setVatPercent(double percent) {_vatPercent = percent;}
 public double getVatPercent() {return _vatPercent;}

 public void setMeasurements(String measurement) {_measurements = measurement;}
 public String getMeasurements() {return _measurements;}

 public void setSerialNumber(String serialNumber) {_serialNumber = serialNumber;}
 public String getSerailNumber() 
 {
  // Null is replaced by an empty string and stored, so this getter never returns null.
  if (_serialNumber == null) 
  {
   _serialNumber = "";
  }
  
  return _serialNumber;
 }

 public void setVATTransmitAllowed(boolean allowed) {_vatTransmitAllowed = allowed;}
 public boolean isVATTransmitAllowed() {return _vatTransmitAllowed;}

 public void setSaleCode(String saleCode) {_saleCode = saleCode;}
 public String getSaleCode() 
 {
  if (_saleCode == null) 
  {
   _saleCode = "";
  }
  
  return _saleCode;
 }

 public void setGuarantee(String guarantee) {_guarantee = guarantee;}
 public String getGuarantee() 
 {
  if (_guarantee == null) 
  {
   _guarantee = "";
  }
  
  return _guarantee;
 }

 public double getInterestAmount()
 {
  // Interest is a percentage of the bare per-piece price, so 250 at 4 gives 10.
  double interestAmount = (_pricePerPiece * _interest) / 100.0d;
  
  return interestAmount;
 }

 public double getPriceTotal(boolean invoiceTransmitVAT)
 {
  double priceTotal;
  double vatPercent = _vatPercent;
  
  // Either flag alone keeps the stored percent.
  if (invoiceTransmitVAT && this._vatTransmitAllowed)
  {
   vatPercent = 0.0d;
  }
  
  if (isInterestPlus())
  {
   priceTotal = (_amount * (_pricePerPiece + getInterestAmount())) * (1 + vatPercent / 100.0d);
  }
  else
  {
   // Amount 3, price 100, interest 10 subtracted and VAT 21 give 3 * 90 * 1.21 = 326.7.
   priceTotal = (_amount * (_pricePerPiece - getInterestAmount())) * (1 + vatPercent / 100.0d);
  }
  
  return correctPrice(priceTotal);
 }

 public double getTotalVatAmount(boolean invoiceTransmitVAT)
 {
  double vatPercent = _vatPercent;
  double vatAmount;
  
  if (invoiceTransmitVAT && this._vatTransmitAllowed)
  {
   vatPercent = 0.0d;
  }
  
  if (isInterestPlus())
  {
   vatAmount = (_amount * (_pricePerPiece + getInterestAmount())) * (vatPercent / 100.0d);
  }
  else
  {
   // Same base as the total price but multiplied by the rate alone, so the same example gives 3 *
   // 90 * 0.21 = 56.7.
   vatAmount = (_amount * (_pricePerPiece - getInterestAmount())) * (vatPercent / 100.0d);
  }
  
  return correctPrice(vatAmount);
 }

 public double getSingleVatAmount(boolean invoiceTransmitVAT)
 {
  double vatPercent = _vatPercent;
  double vatAmount;
  
  if (invoiceTransmitVAT && this._vatTransmitAllowed)
  {
   vatPercent = 0.0d;
  }
  
  if (isInterestPlus())
  {
   vatAmount = (_pricePerPiece + getInterestAmount()) * (vatPercent / 100.0d);
  }
  else
  {
   vatAmount = (_pricePerPiece - getInterestAmount()) * (vatPercent / 100.0d);
  }
  
  return correctPrice(vatAmount);
 }

 // Rounds the value to two decimal places
 private double correctPrice(double dVal)
 {
  // Math.rint sends exact halves to the even neighbour, so 0.125 becomes 12.5, then 12, then 0.12.
  dVal = dVal * 100.0d;
  dVal = Math.rint(dVal);
  dVal = dVal / 100.0d;
  
  return dVal;
 }

 public Item copy ()
 {
  Item position = null;
  
  try
  {
   // Fields are primitives or immutable strings, so the field-by-field clone can change without
   // touching the original.
   position = (Item)super.clone();
  }
  catch (CloneNotSupportedException ex)
  {
  }
  
  return position;
 }

 public String toString()
 {
  String str;

  // An amount of zero or less gives the short form with text, price, VAT percent and measurements.
  if (getAmount() > 0.0d)
  {
   str = fullString();
  }
  else
  {
   str = getText() + " | " + getPricePerPiece() + " | " + getVatPercent() + " | " + getMeasurements();
  }
  
  return str;
 }

 private String fullString()
 {
  // Passing false keeps VAT in every figure.
  String str = this.getSaleCode() + " | " + this.getText() + " | "
               + this.getPricePerPiece() + " | " + this.getVatPercent() + " | " + this.getTotalVatAmount(false) + " | "
               + this.getPricePerPieceVat(false) + " | " + this.getAmount() + " | " + this.getPriceTotal(false);

  return str;
 }
}
