/*
 * Holds customers in an ArrayList and numbers new ones from a counter starting at 1, while an
 * actual number picks the customer that getActual returns from index number - 1. Removing by index
 * leaves the counter unchanged, and removing the last entry lowers it, so numbers and list
 * positions can drift apart.
 */
package CZ.taldatec.Application.Billing.Data;

import java.io.Serializable;
import java.util.ArrayList;

public class CustomerList extends ArrayList implements Serializable
{
    static final long serialVersionUID = 240860976689058603L;
    private int _lastNumber = 0, _actualNumber = 0;

    public CustomerList()
    {
        super();
        this.ensureCapacity(50);
    }

    public Customer newCustomer(){
        Customer kunde = new Customer(++_lastNumber);
        add(kunde);
        return kunde;
    }

    /**
     * Takes a zero-based index; it returns null only when the list is empty.
     */
    public Customer getCustomer(int number){
        Customer  kunde = null;
        if(size() > 0)
            kunde = (Customer)get(number);
        return kunde;
    }

    /**
     * Only the upper bound is checked, so 0 or a negative number is accepted and makes getActual
     * throw.
     */
    public boolean setActualNumber(int number){
        boolean bRes = false;
        if(number <= _lastNumber){
            _actualNumber = number;
            bRes = true;
        }
        return bRes;
    }

    public Customer getActual(){
        Customer kunde = (Customer)get(_actualNumber - 1);
        return kunde;
    }

    public int getLastNumber(){
        return _lastNumber;
    }

    public int getActualNumber(){
        return _actualNumber;
    }

    public void removeLastCustomer(){
        // Removes the last entry, which sits below index _lastNumber - 1 once a middle customer was
        // removed; on an empty list this throws before the counter changes.
        remove(size() - 1);
        _lastNumber--;
    }

    public void removeCustomer(int number){
        remove(number);
    }

    public void removeAll(){
        _actualNumber = 0;
        this._lastNumber = 0;
        clear();
    }


}
