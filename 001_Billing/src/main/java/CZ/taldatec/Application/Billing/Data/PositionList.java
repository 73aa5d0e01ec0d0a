package CZ.taldatec.Application.Billing.Data;

import java.io.Serializable;
import java.util.Vector;

/**
 * Seznam položek faktury.
 */
public class PositionList extends Vector  implements Serializable{
    
    /** Interní verze dat */
    static final long serialVersionUID = 240860976689058605L;

    /** Poslední přidělené číslo položky */
    private int _lastNumber = 0;

    /** Aktuální číslo položky */
    private int _actualNumber = 0;
    
    
    /**
     * Vytvoření pokladní položky a její přidání na konec seznamu.
     *
     * 
     * @return
     */
    public Position newPosition( ) {
        // Numbering starts at 1. Number n sits at index n-1 only as long as items are removed only
        // from the end.
        Position position = new Position(++_lastNumber);
        add(position);
        
        return position;   
    }  
         
  /**
      * Vrátí vytvořenou položku s iindexem number
     * @param number
     * @return
     */
    public Position getPosition( int number ){
        Position position = null;
        // An empty list gives null. Otherwise number is a zero-based index, and an out-of-range
        // value throws.
        if ( size() > 0 ){
            position = (Position)get( number ) ;      
        }
        return position;
    }
  
    /**
     * Odstraní poslední položku
     *
     */
    public void removeLastPosition(){
       // Removes the item at index _lastNumber-1 and then steps the counter back. Calling it on an
       // empty list throws.
       remove( _lastNumber - 1 );
       _lastNumber --;
    }

  
/**
      * Vrátí poslední číslo položky
     * @return
     */
    public int getLastNumber(){
        return _lastNumber;
    }
    /**
     * Pokud je definívání aktuální číslo, pouze v případě že je menší nebo stejné jako list, je 
     * def a vrátí true
     *
     * @param number
     * @return
     */    
   public boolean setActualNumber( int number ){
       boolean bRes = false;
       // Only the upper bound is checked, so zero or negative numbers are accepted.
       if ( number <= _lastNumber ){
               _actualNumber = number;
               bRes = true;
       }
       return bRes;
    
    }
  
   /**
     * Vrátí položku s aktuálním indexem
     * @return
     */
    public Position getActualPosition(){
        Position position = null;
        // Item number n sits at index n-1 of the Vector.
        position = (Position)get( _actualNumber - 1 ) ;

        return position;
    }

    /**
      * Vrátí aktuální číslo položky
     * @return
     */
    public int getActualNumber(){
        return _actualNumber;
    }
    
   
}
