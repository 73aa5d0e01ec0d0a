/*
 * Holds one customer's contact, bank, tax-identification and payment settings as a serializable
 * bean whose number is fixed at construction. Each field has a plain setter and getter; the
 * country and BLZ getters are the only ones that fill in a default for a null value, and toString
 * builds a one-line summary from number, name and identification number.
 */
package CZ.taldatec.Application.Billing.Data;

import java.io.Serializable;

/**
 * Object.equals is not overridden, so equality, as used when InvoiceList counts a customer's
 * invoices, goes by object identity.
 */
public class Customer
    implements Serializable
{
    /**
     * Java serialization checks this identifier when a stored customer is read back; changing it
     * makes earlier serialized data fail to load with InvalidClassException.
     */
    static final long serialVersionUID = 240860976689058602L;
    private int _number = 0;
    private String _name = null, _address01 = null, _address02 = null, _zipCode = null, _country = null;
    private String _bank = null, _bankAccountNumber = null;
    private String _identificationNumber = null, _vatNumber = null;
    private String _webAddress = null, _email = null;
    private String _phone = null, _fax = null, _cellPhone = null;
    private double _interest = 0.00;
    private boolean _interestPlus = false;
    /**
     * The payment type starts as null and the payment days as 0 until their setters run.
     */
    private String    	_paymentType;
    private int    _paymentDay;
    private String _BLZ = null;

    /**
     * The number is set only here; no setter changes it later.
     */
    public Customer(int number)
    {
        super();
        this._number = number;
    }

    public int getNumber()
    {
        return _number;
    }

    public void setName(String name)
    {
        this._name = name;
    }

    public String getName()
    {
        return _name;
    }

    public void setAddress01(String address01)
    {
        this._address01 = address01;
    }

    public String getAddress01()
    {
        return _address01;
    }

    public void setAddress02(String address02)
    {
        this._address02 = address02;
    }

    public String getAddress02()
    {
        return _address02;
    }

    public void setZipCode(String zipCode)
    {
        this._zipCode = zipCode;
    }

    public String getZipCode()
    {
        return _zipCode;
    }

    public void setCountry(String country)
    {
        this._country = country;
    }

    public String getCountry()
    {
        // A null country is replaced by "CZ" and stored, so this getter changes state and never
        // returns null; after setCountry(null), the next call brings the default back.
        if(_country == null)
            _country = "CZ";
        return _country;
    }

    public void setBank(String bank)
    {
        this._bank = bank;
    }

    public String getBank()
    {
        return _bank;
    }

    public void setBLZ(String s)
    {
        _BLZ = s;
    }

    public String getBLZ()
    {
        // Likewise turns a null BLZ into an empty string and stores it.
        if(_BLZ == null)
            _BLZ = "";
        return _BLZ;
    }

    public void setBankAccountNumber(String bankAccountNumber)
    {
        this._bankAccountNumber = bankAccountNumber;
    }

    public String getBankAccountNumber()
    {
        return _bankAccountNumber;
    }

    public void setIdentificationNumber(String number)
    {
        this._identificationNumber = number;
    }

    public String getIdentificationNumber()
    {
        return _identificationNumber;
    }

    public void setVatNumber(String vatNumber)
    {
        this._vatNumber = vatNumber;
    }

    public String getVatNumber()
    {
        return _vatNumber;
    }

    public void setWebAddress(String webAddress)
    {
        this._webAddress = webAddress;
    }

    public String getWebAddress()
    {
        return _webAddress;
    }

    public void setEmail(String email)
    {
        this._email = email;
    }

    public String getEmail()
    {
        return _email;
    }

    public void setPhone(String phone)
    {
        this._phone = phone;
    }

    public String getPhone()
    {
        return _phone;
    }

    public void setFax(String fax)
    {
        this._fax = fax;
    }

    public String getFax()
    {
        return _fax;
    }

    public void setCellPhone(String cellPhone)
    {
        this._cellPhone = cellPhone;
    }

    public String getCellPhone()
    {
        return _cellPhone;
    }

    public void setInterest(double interest)
    {
        this._interest = interest;
    }

    public double getInterest()
    {
        return _interest;
    }

    public void setInterestPlus(boolean interestPlus)
    {
        this._interestPlus = interestPlus;
    }

    public boolean isInterestPlus()
    {
        return _interestPlus;
    }

    public void setPaymentType(String type)
    {
    	this._paymentType = type;
    }

    public String getPaymentType()
    {
    	return _paymentType;
    }

    public void setPaymentDays(int payInDays)
    {
    	// The value is stored as given, with no range check, so zero or negative day counts pass
    	// through.
    	this._paymentDay = payInDays;
    }

    public int getPaymentDays()
    {
    	return _paymentDay;
    }

    @Override
    public String toString(){
        // Null fields print as "null": a customer numbered 3 with no name gives "3 | null | "
        // followed by the identification number.
        return getNumber() + " | " + getName() + " | " + getIdentificationNumber();
    }

}
