/*
 * Keeps bills in an ArrayList in creation order and numbers them from a counter, so bill number N
 * is expected at list index N - 1. newBill raises the counter and appends, removeLastBill takes
 * out the entry at index counter - 1 and lowers the counter, and removeAll resets both counters.
 * The two totals scan every bill, keep those whose issue month and year strings match the
 * arguments, and sum bill totals or per-item VAT amounts.
 */
package CZ.taldatec.Application.Billing.Data;

import java.io.Serializable;
import java.util.ArrayList;

public class BillList extends ArrayList
    implements Serializable
{
    static final long serialVersionUID = 240860976689058601L;
    private int _lastNumber = 0, _actualNumber = 0;

    public BillList()
    {
        super();
        this.ensureCapacity(200);
    }

    public Bill newBill(){
        int iNr = newLastNumber(false);
        Bill oStv = new Bill(iNr);
        add(oStv);
        return oStv;
    }

    /**
     * Takes a zero-based list index, not a bill number; null comes back only for an empty list,
     * and an index outside the list throws IndexOutOfBoundsException.
     */
    public Bill getBill(int number){
        Bill  oStv = null;
        if(size() > 0)
            oStv = (Bill)get(number);
        return oStv;
    }

    /**
     * Replaces the entry at index number - 1, so a bill with that number must already be in the
     * list.
     */
    public void updateBill(Bill oStv){
        set(oStv.getNumber() - 1, oStv);
    }

    public boolean removeLastBill(){
        boolean bRes = false;
        // Only the counter is decremented; with no bill nothing is removed and false is returned.
        if(getLastNumber() > 0 && remove(getLastNumber() - 1) != null){
            newLastNumber(true);
            bRes = true;
        }
        return bRes;
    }

    public void removeAll(){
        _actualNumber = 0;
        this._lastNumber = 0;
        clear();
    }


    /**
     * Only the upper bound is checked; 0 is accepted, and getActualBill then asks for index -1 and
     * throws.
     */
    public boolean setActualNumber(int number){
        boolean bRes = false;
        if(number <= _lastNumber){
            _actualNumber = number;
            bRes = true;
        }
        return bRes;
    }

    public Bill getActualBill(){
        // Bill number N sits at list index N - 1.
        Bill oStv = (Bill)get(_actualNumber - 1);
        return oStv;
    }

    public int getLastNumber(){
        return _lastNumber;
    }

    public int getActualNumber(){
        return _actualNumber;
    }


    private int newLastNumber(boolean bSubtract){
        if(bSubtract)
            _lastNumber--;
        else
            _lastNumber++;
        return _lastNumber;
    }


    public double getTotalPerMonth(String strMonth, String strYear){
        double dSume = 0;
        Bill oStv = null;
        String strM = null, strY = null;
        for(int i = 0; i < size(); i++ ){
            oStv = getBill(i);
            if(oStv != null){
                // The month is the text between the first and last slash, less one character on
                // each side: "1 / 5 / 2010" gives substring(4, 5) = "5". It must equal strMonth
                // exactly, so "05" and "5" do not match.
                strM = oStv.dateIssueToString(false).substring(oStv.dateIssueToString(false).indexOf('/') + 2, oStv.dateIssueToString(false).lastIndexOf('/') -1);
                strY = oStv.dateIssueToString(true);
                if(strM.equals(strMonth) && strY.equals(strYear))
                    dSume += oStv.getPriceTotal();
            }
        }
        return dSume;
    }

    public double getVatTotal(String strMonth, String strYear, double dProc){
        double dSume = 0;
        Bill oStv = null;
        String strM = null, strY = null;
        for(int i = 0; i < size(); i++ ){
            oStv = getBill(i);
            if(oStv != null){
                strM = oStv.dateIssueToString(false).substring(oStv.dateIssueToString(false).indexOf('/') + 2, oStv.dateIssueToString(false).lastIndexOf('/') -1);
                strY = oStv.dateIssueToString(true);
                if(strM.equals(strMonth) && strY.equals(strYear)){
                    for(int j = 0; j < oStv.getItems().size(); j++){
                        // Rates are compared with == on doubles, so dProc must equal the stored
                        // rate exactly.
                        if(oStv.getItems().get(j).getVatPercent() == dProc)
                            dSume += oStv.getItems().get(j).getTotalVatAmount(false);
                    }
                }
            }
        }
        return dSume;
    }

}
