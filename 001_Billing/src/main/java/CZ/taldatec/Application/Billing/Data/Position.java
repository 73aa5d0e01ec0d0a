package CZ.taldatec.Application.Billing.Data;

import java.io.Serializable;

/**
 * Jedna položka faktury.
 */
public class Position implements Serializable, Cloneable {
    
    /** Interní verze dat */
    static final long serialVersionUID = 240860976689058604L;

    /** Pořadí položky */
    private int _number = 0;
    /** Popis části */
    private String _text = null;
    /** Částka jedné kusu */
    private double _pricePerPiece = 0;
    /** Mnodžstí */
    private double _amount = 0;
    /** Dph v procentech */
    private double _vatPercent = 0;    
    /** Úrok v procentech */
    private double  _interest = 0 ;
    /** Jednotka Kg.ks, hod,den,týdn, ... */
    private String _measurements = null;
    /** Číslo položky výrobce*/
    private String _serialNumber = null;
    /** Délka záruky*/
    private String _guarantee = null;
    /** Prodejní kód produktu*/
    private String _saleCode = null;


    /**
     * Vytvoření jedné pokladní položky
     *
     */
    public Position(int number) {
        // The order number is fixed when the item is created. PositionList gives 1, 2, 3, … and no
        // setter can change it later.
        _number = number;
    }
    
    /**
     * Definuje Mnoství/Počet zboží
     *
     */
    public void setAmount(double amount) {
        _amount = amount;
    }
    /**
     * Vrátí kolik položek je na fakuře v MJ
     *
     * @return
     */
    public double getAmount() {
        return _amount;
    }
    /**
     * Definuje úrok z ceny, v procentech
     *
     */
    public void setInterest(double interest){
        _interest = interest;
    }
    /**
     * Vrátí úrok z ceny v procentech, nikoli částku úroku.
     *
     * @return
     */
    public double getInterest(){
        return _interest;
    }
    /**
     * Definuje název položky nákupu
     *
     */
    public void setText( String text){
        _text = text;
    }
    /**
     * Vrátí název položky nákupu, nejvýše 120 znaků
     *
     * @return
     */
    public String getText() {
        if( _text != null && _text.length() > 120 ){
            // Text longer than 120 characters comes back cut to its first 120. The stored text
            // stays whole, and null is returned as null.
            return _text.substring(0, 120);
        }
        return _text;
    }
    /**
     * Definuje cenu kusu , bez DPH
     *
     */
    public void setPricePerPiece( double price){
        _pricePerPiece = price;
    }
    /**
     * Vrátí cenu za jeden kus
     *
     * @return
     */
    public double getPricePerPiece(){
        return _pricePerPiece;
    }
    
    /**
     * Vrátí cenu za jeden kus s přepočítaným úrokem
     *
     * @return
     */
    public double getPricePerPieceInterest(){

        // Interest is subtracted, not added, and the result is not rounded. Example: price 200 at
        // 10 % gives 200 - 20 = 180.
        double price = _pricePerPiece - getInterestAmount();
        return price;
    }

    /**
     * Vrátí cenu za jeden kus s daní
     *
     * @return
     */
    public double getPricePerPieceVat(){
        // The VAT part is rounded first and then the sum is rounded again. Example: 200, 10 %, 21
        // % VAT gives 180 + 37.8 = 217.8.
        return correctPrice(_pricePerPiece - getInterestAmount() + getSingleVatAmount());
    }

    /**
     * Definuje DPH kusu , v procentech
     *
     */
    public void setVatPercent( double percent){
        _vatPercent = percent;
    }
    /**
     * Vrátí daň z přidané hodnoty, v procentech
     *
     * @return
     */
    public double getVatPercent(){
        return _vatPercent;
    }
  /**
     * Definuje MJ - jednotku
     *
     */
    public void setMeasurements( String measurement){
        _measurements = measurement;
    }
    /**
     * Vrátí měrnou jednotku
     *
     * @return
     */
    public String getMeasurements(){
        return _measurements;
    }
    /**
     * Definuje výrobní číslo produktu
     *
     */
    public void setSerialNumber( String serialNumber){
        _serialNumber = serialNumber;
    }
    /**
     * Vrátí výrobní číslo
     *
     * @return
     */
    public String getSerailNumber(){
        if( _serialNumber == null ){
            // A null value is replaced by "" and stored. Later calls and fullString() therefore
            // never print "null".
            _serialNumber = "";
        }
        return _serialNumber;
    }    
    /**
     * Definuje Kód produktu v prodejně
     *
     */
    public void setSaleCode( String saleCode ){
        _saleCode = saleCode;
    }
    /**
     * Vrátí prodejní kód
     *
     * @return
     */
    public String getSaleCode(){
        if(  _saleCode == null){
            _saleCode = "";
        }
        return _saleCode;
    }     
    /**
     * Definuje záruční lhůtu produktu
     *
     */
    public void setGuarantee( String guarantee){
        _guarantee = guarantee;
    }
    /**
     * Vrátí záruční lhůtu v textové podobě. Bez záruky vrátí prázdný text.
     *
     * @return
     */
    public String getGuarantee(){
        if( _guarantee == null ){
            _guarantee = "";
        }
        return _guarantee;
    }            
    /**
     * Vrátí částku úroku z ceny jednoho kusu
     *
     * @return
     */
    public double getInterestAmount(){
           // This is a percentage of the piece price, without rounding. Example: 200 * 10 / 100 =
           // 20.
           double interestAmount = _pricePerPiece * _interest / 100;
           return interestAmount;
    }
    /**
     * Vrátí Částku s daný a úrokem
     *
     * @return
     */
    public double getPriceTotal(){
           // Rounding happens once, on the whole line. The result can differ by a cent from amount
           // * getPricePerPieceVat(). Example: 3 * 180 * 1.21 = 653.4.
           double priceTotal = ( _amount * ( _pricePerPiece -  getInterestAmount() ) ) * (1 + ( _vatPercent / 100 ) );
           return  correctPrice( priceTotal );
    }
    /**
     * Vypočte a vrátí DPH z celkové ceny
     *
     * @return
     */
    public double getTotalVatAmount(){
           // Uses the same base as getPriceTotal(). Example: 3 * 180 * 0.21 = 113.4.
           double vatAmount = _amount * ( _pricePerPiece -  getInterestAmount() ) * ( _vatPercent / 100 );
           return correctPrice( vatAmount );
    }
    /**
     * Vypočte a vrátí DPH z částky kusu 
     *
     * @return
     */
    public double getSingleVatAmount(){
           double vatAmount = (_pricePerPiece -  getInterestAmount() ) * ( _vatPercent / 100 );
           return correctPrice( vatAmount );
    }    
    /**
     * Zaokrouhlí cenu na setiny
     *
     * @return
     */ 
    private double correctPrice( double dVal){
            // Math.rint sends halves to the even neighbour. Example: 0.125 -> 12.5 -> 12 -> 0.12.
            dVal = dVal * 100.0;
            dVal = Math.rint(dVal);
            dVal = dVal / 100.0;
            return dVal;
    }   
    /**
     * Sama sebe zklonuje
     *
     */
    public Position copy() {
         Position position = null;
         try{
            // This is a shallow copy. All fields are primitives or immutable Strings, so the copy
            // does not share mutable state. If the clone fails, null is returned.
            position = (Position) super.clone();
         }catch(CloneNotSupportedException ex ) {
         }
      return position;
 
  }
    /**
     * Vrátí textový popis položky
     *
     * @return
     */
    @Override
    public String toString(){
        String str = "";
        // A zero or negative amount gives the short form without totals.
        if( getAmount() > 0 ){
            str = fullString();
        }else{
          str = getText()+" | "+getPricePerPiece()+" | "+getVatPercent()+" | "+getMeasurements();
        }
        
        return  str;
    }
    /**
     * Vrátí úplný textový popis položky
     *
     * @return
     */
    private String fullString() {
        String str =null;
        str = getSaleCode()+" | "+getText()+" | "+getPricePerPiece()+" | "+getVatPercent()+" | "
                +getTotalVatAmount()+" | "+getPricePerPieceVat()+" | "+
                getAmount()+" | "+getPriceTotal();
        return  str;

    }


    //End Class
}
