/*
 * Keeps invoices in an ArrayList numbered from a counter, so invoice number N is expected at index
 * N - 1, and tracks an actual number for getActualInvoice. Besides index lookup, it searches by
 * invoice number and counts a customer's invoices. Its two totals keep invoices whose issue month
 * and year strings match the arguments and sum invoice totals or, for one VAT rate, item VAT
 * amounts.
 */
package CZ.taldatec.Application.Billing.Data;

import java.io.Serializable;
import java.util.ArrayList;

public class InvoiceList extends ArrayList
    implements Serializable
{
    static final long serialVersionUID = 240860976689058601L;
    private int _actualNumber = 0, _lastNr = 0;

    public InvoiceList()
    {
        super();
        this.ensureCapacity(200);
    }

    /**
     * The counter is raised before the invoice is built, so the first invoice gets number 1;
     * copies goes to the Invoice constructor unchanged.
     */
    public Invoice newInvoice(int copies){
        int iLastNr = newLastNumber(false);
        Invoice oInv = new Invoice(iLastNr, copies);
        add(oInv);
        return oInv;
    }

    /**
     * Takes a zero-based index; it returns null only when the list is empty and throws for an
     * index outside it.
     */
    public Invoice getInvoice(int number){
        Invoice  oInv = null;
        if(size() > 0)
            oInv = (Invoice)get(number);
        return oInv;
    }

    /**
     * Return invoice from invoice number
     */
    public Invoice getInvoiceFromNumber(int number){
        Invoice invoice = null, invRet = null;

        // Linear scan that stops at the first match, so a duplicate number yields the earliest
        // entry; null means no invoice has that number.
        for (int i = 0; i < size(); i++) {
          invoice = (Invoice) get(i);
          if (invoice.getInvoiceNumber() == number) {
            invRet = invoice;
            break;
          }
        }
        return invRet;
    }

    public int getCustomerInvoicesCount(Customer cust){
        int i, count;
        Invoice invoice = null;

        i = 0;
        count = 0;
        while (i < size()) {
          invoice = getInvoice(i);
          // Customer does not override equals, so only invoices holding this very Customer object
          // are counted; a copy with the same data counts as none.
          if (invoice != null && invoice.getCustomer().equals(cust)) {
            count++;
          }
          i++;
        }
        return count;
    }

    /**
     * Writes to index number - 1, which must already exist in the list.
     */
    public void updateInvoice(Invoice oInv){
        set(oInv.getInvoiceNumber() - 1, oInv);
    }

    public boolean removeLastInvoice(){
        boolean bRes = false;
        // With no invoice nothing is removed and false is returned.
        if(getLastNumber() > 0 && remove(getLastNumber() - 1) != null){
            newLastNumber(true);
            bRes = true;
        }
        return bRes;
    }

    public void removeAll(){
        _actualNumber = 0;
        _lastNr = 0;
        clear();
    }

    public boolean setActualNumber(int iNr){
        boolean bRes = false;
        // Only the upper bound is checked; 0 makes getActualInvoice ask for index -1 and throw.
        if(iNr <= getLastNumber()){
            _actualNumber = iNr;
            bRes = true;
        }
        return bRes;
    }

    public Invoice  getActualInvoice(){
        // Invoice number N sits at list index N - 1.
        Invoice oInv = (Invoice)get(_actualNumber - 1);
        return oInv;
    }

    public int getLastNumber(){
        return _lastNr;
    }

    public int getActualNumber(){
        return _actualNumber;
    }

    private int newLastNumber(boolean bSubtract){
        if(bSubtract)
            _lastNr--;
        else
            _lastNr++;
        return _lastNr;
    }

    public double getTotalPerMonth(String strMonth, String strYear){
        double dSume = 0;
        Invoice invoice = null;
        String strM = null, strY = null;
        for(int i = 0; i < size(); i++ ){
            invoice = getInvoice(i);
            if(invoice != null){
                // The month is the text between the first and last slash, trimmed by one character
                // on each side and compared exactly with strMonth; the year comes from
                // yearIssueToString.
                strM = invoice.dateIssueToString().substring(invoice.dateIssueToString().indexOf('/') + 2, invoice.dateIssueToString().lastIndexOf('/') -1);
                strY = invoice.yearIssueToString();
                if(strM.equals(strMonth) && strY.equals(strYear))
                    dSume +=invoice.getPriceTotal();
            }
        }
        return dSume;
    }

    public double getTotalVat(String strMonth, String strYear, double dProc){
        double dSume = 0;
        Invoice invoice = null;
        String strM = null, strY = null;
        for(int i = 0; i < size(); i++ ){
            invoice = getInvoice(i);
            if(invoice != null){
                strM = invoice.dateIssueToString().substring(invoice.dateIssueToString().indexOf('/') + 2, invoice.dateIssueToString().lastIndexOf('/') -1);
                strY = invoice.yearIssueToString();
                if(strM.equals(strMonth) && strY.equals(strYear)){
                    for(int j = 0; j < invoice.getItems().size(); j++){
                        // Rates match only on exact double equality, and each item's VAT amount is
                        // computed with the invoice's own transmitVAT flag.
                        if(invoice.getItems().get(j).getVatPercent() == dProc)
                            dSume +=invoice.getItems().get(j).getTotalVatAmount(invoice.transmitVAT());
                    }
                }
            }
        }
        return dSume;
    }


}
