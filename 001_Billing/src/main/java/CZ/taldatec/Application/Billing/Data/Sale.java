package CZ.taldatec.Application.Billing.Data;

import java.io.Serializable;

/**
 *
 * Údaje o prodejci uváděné na fakturách.
 *
 */
public class Sale implements Serializable {
    /** Interní verze dat */
    static final long serialVersionUID = 240860976689058606L;

    /** Jméno prodejny provozovatel, podnikatel*/
    private String  _name = null;
    /** Ulice, popřípadě další upřesnění */
    private String _address01 = null;
    /**Město popřípadě jiná adresa*/
    private String _address02 = null;
    /**PSČ*/
    private String _zipCode = null;
    /** banka majitele */
    private String _bank = null;
    /** číslo bankovního účtu majitele */
    private String _bankAccountNumber = null;
     /** Internátionální čislo bankovního účtu*/
    private String _IBAN = null;
   /** Konstantní symbol platby */
    private String _constantSymbol = null;
    /** IČO firmy */ 
    private String _identificationNumber = null;
    /**DIČ */ 
    private String _vatNumber = null;
    /** Telefonní číslo */
    private String _phoneNumber = null;
    /** Číslo faxu */
    private String _facsimileNumber = null;
    /** Email */
    private String _email = null;
    /** Text registrace firmy */
    private String _registrationText = null;
    /** Text úroku */
    private String _interest = null;
    /** Webová adresa */
    private String _webAddress = null;
    /** Další text na faktuře */
    private String _invoiceText = null;
    /** Počet kopií faktury */
    private int _invoiceCopies = 1;
    /** Zda tisknout rámečky */
    private boolean _printBorders = true;
    /** zda data již byla definována */
    private boolean _filled = false;
    /** Formát faktury */
    private int _invoiceFormat = 0;
    /** Kód faktury */
    private int _invoiceCode = 0;
    /** Posun číslování faktur */
    private int _invoiceNumberOffset = 0;

 


    /**
     * Vytvoří prázdné údaje prodejce
     *
     */
    public Sale() {
     }
    /**
    * Definuje jméno prodejny
    *
    */
    public void setName( String name ){
       _name = name;
    }
    /**
    * Vrátí jméno provozovatele prodejny
    *
    * @return
    */    
    public String getName(){
        return _name;
    }      
    /**
    * Definuje ulici
    *
    */
    public void setAddress01( String address01 ){
       _address01 = address01;
    }
    /**
    * Vrátí ulici
    *
    * @return
    */    
    public String getAddress01(){
        return _address01;
    }      
    /**
    * Definuje město
    *
    */
    public void setAddress02( String address02 ){
       _address02 = address02;
    }
    /**
    * Vrátí město
    *
    * @return
    */    
    public String getAddress02(){
        return _address02;
    }      
    /**
    * Definuje PSČ
    *
    */
    public void setZipCode( String zipCode ){
       _zipCode = zipCode;
    }
    /**
    * Vrátí PSČ
    *
    * @return
    */    
    public String getZipCode(){
        return _zipCode;
    }      
    /**
    * Definuje Banku
    *
    */
    public void setBank( String bank ){
       _bank = bank;
    }
    /**
    * Vrátí Banku
    *
    * @return
    */    
    public String getBank(){
        return _bank;
    }      
    /**
    * Definuje číslo účtu
    *
    */
    public void setBankAccountNumber( String number){
       _bankAccountNumber = number;
    }
    /**
    * Vrátí číslo účtu
    *
    * @return
    */    
    public String getBankAccountNumber(){
        return _bankAccountNumber;
    }  
    /**
     * Definuje IBAN účet
     *
     */
    public void setIBAN (String iban ){
       _IBAN = iban;
    }
    /**
     * Vrátí IBAN číslo účtu
     *
     * @return
     */
    public String getIBAN(){
        // When the value is null, a placeholder pattern is stored on the first read and returned
        // from then on.
        if(_IBAN == null )
            _IBAN = "CZxx xxxx xxxxxx xxxxxxxxxx";
        return _IBAN;
    }       
  

    /**
    * Definuje IČO
    *
    */
    public void setIdentificationNumber( String number ){
       _identificationNumber = number;
    }
    /**
    * Vrátí IČO
    *
    * @return
    */    
    public String getIdentificationNumber(){
        return _identificationNumber;
    }     
    /**
     * Definuje DIČ 
     *
     */
    public void setVatNumber (String vatNumber ){
       _vatNumber = vatNumber;
    }
    /**
    * Vrátí Číslo DIČ
    *
    * @return
    */    
    public String getVatNumber(){
        return _vatNumber;
    }       
    /**
    * Definuje čislo Registrace firmy
    *
    */
    public void setRegistrationText( String text ){
       _registrationText = text;
    }
    /**
    * Vrátí číslo registrace
    *
    * @return
    */    
    public String getRegitionText(){
        return _registrationText;
    }     
    /**
    * Definuje text úroku
    *
    */
    public void setInterest( String text ){
       _interest = text;
    }
    /**
    * Vrátí text úroku
    *
    * @return
    */    
    public String getInterest(){
        return _interest;
    }     
    /**
    * Definuje Text pk faktury
    *
    */
    public void setInvoiceText( String text ){
       _invoiceText = text;
    }
    /**
     * Vrátí Text pk faktury
     *
     * @return
     */
    public String getInvoiceText(){
        // When the value is null, the default ownership text is stored and returned on every later
        // read.
        if( _invoiceText == null)
            _invoiceText = "Zboží je až do zaplacení majetkem prodejce";
        return _invoiceText;
    }     
     /**
     * Definuje email
     *
     */
    public void setEmail( String email ){
        _email = email;
    }
    /**
     * Vrátí email
     *
     * @return
     */
    public String getEmail(){
        return _email;
    }     

   /**
    * Definuje telefonní číslo firmy
    *
    */
    public void setPhoneNumber( String phone ){
       _phoneNumber = phone;
    }
    /**
    * Vrátí telefonní číslo firmy
    *
    * @return
    */    
    public String getPhoneNumber(){
        return _phoneNumber;
    }    
    /**
    * Definuje Faxovací číslo firmy
    *
    */
    public void setFax( String facsimile ){
       _facsimileNumber = facsimile;
    }
    /**
    * Vrátí Faxovací číslo firmy
    *
    * @return
    */    
    public String getFax( ){
        return _facsimileNumber;
    }    

   /**
    * Definuje konstantní symbol
    *
    */
    public void setConstantSymbol( String constSymbol ){
       _constantSymbol = constSymbol;
    }
    /**
    * Vrátí konstantní symbol
    *
    * @return
    */    
    public String getConstantSymbol(){
        return _constantSymbol;
    }        
     public void setWebAddress( String webAddress ){
        _webAddress = webAddress;
    }
     public String getWebAddress(){
         return _webAddress;
     }
     public void setInvoiceCopies( int copies ){
         // Reciept prints a second copy on the same page when this value is above 1. No range is
         // enforced here.
         _invoiceCopies = copies;
     }
     public int getInvoiceCopies(){
         return _invoiceCopies;
     }
     public void setPrintBorders( boolean bVal ){
         _printBorders = bVal;
     }
     public boolean printBorders( ){
         return _printBorders;
     }
     /**
      * This flag can only be switched on; no method resets it.
      */
     public void setFilled( ){
         _filled = true;
     }
     public boolean isFilled( ){
          return _filled;
     }
    /**
    * Definuje číslo formátu Faktury
    *
    */
    public void setInvoiceFormat( int format ){
       _invoiceFormat = format;
    }
    /**
    * Vrátí číslo formátu Faktury
    *
    * @return
    */    
    public int getInvoiceFormat(){
        return _invoiceFormat;
    }  
    /**
    * Definuje kód faktury
    *
    */
    public void setInvoiceCode( int code ){
       _invoiceCode = code;
    }
    /**
    * Vrátí kód faktury
    *
    * @return
    */    
    public int getInvoiceCode(){
        return _invoiceCode;
    } 
    /**
    * Definuje posun číslování faktur
    *
    */
    public void setInvoiceNumberOffset( int offset ){
       _invoiceNumberOffset = offset;
    }
    /**
    * Vrátí posun číslování faktur
    *
    * @return
    */    
    public int getInvoiceNumberOffset(){
        return _invoiceNumberOffset;
    }  


    /**
     * Vrátí textový popis prodejce
     *
     */
    @Override
    public String toString( ){
        // Missing fields appear as "null" in the result.
        return getName()+", "+getAddress01()+", "+getAddress02()+", IČO: "+getIdentificationNumber();
     }
     
    
    //End Class
}
