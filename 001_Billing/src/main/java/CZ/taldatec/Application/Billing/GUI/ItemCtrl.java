/*
 * Edits one invoice item in a modal ItemDlg. The constructor wires this controller to the OK and
 * Cancel buttons, the interest plus/minus combo and the window. It then fills the form from the
 * Item and calls showDlg. On OK, validateValues parses the interest, unit price and quantity
 * fields, and only when all pass does saveValues write the form back into the same Item object the
 * caller passed in, followed by exitDlg; Cancel sets _cancel and exits without saving. Number
 * fields are read through checkStr, so a comma decimal separator and an empty field are accepted,
 * and the unit price is rounded to cents by correctPrice.
 */
package CZ.taldatec.Application.Billing.GUI;

import CZ.taldatec.Application.Billing.BillingMain;
import CZ.taldatec.Application.Billing.Data.Item;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.util.PropertyResourceBundle;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Main controller for class ItemDlg.
 */
public  class  ItemCtrl extends DialogsCtrl implements ActionListener{
    //private variables

    /**
     * Dialog
     */
    ItemDlg _dlg = null;

    /**
     * data object
     */
    Item _item = null;
    
    /**
     * Refence on main Frame
     */
    JFrame _frame = null;

    /**
     * Public constructor.
     * @param f reference to main frame
     * @param position item of the invoice
     * @param bNew new record
     * @param bZadani true - we use quantities
     */
    public ItemCtrl(JFrame f,  Item position, boolean bNew, boolean bZadani){
        // Order matters: _dlg must exist before initListener and setDlgValues touch its
        // components, listeners are attached before the fields are filled, and showDlg comes last,
        // once the form holds the item's values.
        _frame = f;
        // The third argument makes the dialog modal; the same title literal is reused by every
        // message box below.
        _dlg = new ItemDlg(f, "Fakturace 2015", true);
        // The same dialog is also handed to the inherited _dlgGeneral field.
        _dlgGeneral = _dlg;

        // No copy is made: saveValues writes straight into this caller-owned Item, so the caller
        // sees the edits once OK succeeds.
        _item = position;

        initListener();
        setDlgValues(bNew, bZadani);
        showDlg();
    }

    //----------------------------------------------------------------------------------------------
    //                             listening
    //----------------------------------------------------------------------------------------------

    /**
     * Listening.
     * @param e the event fired by clicking on the button
     */
    @Override
    public void actionPerformed(ActionEvent e) {

        // OK closes the dialog only when validateValues returns true; on failure the messages have
        // already been shown and the dialog stays open with the user's input intact.
        if (e.getSource().equals(_dlg.butOK)) {
            if (validateValues()){
                saveValues();
                exitDlg();
            }
        }
        else if (e.getSource().equals(_dlg.butCancel)) {
            // Cancel skips saveValues, so nothing typed reaches _item; _cancel records that the
            // edit was cancelled.
            _cancel = true;
            exitDlg();
        }
        else if (e.getSource().equals(_dlg.cbInterestPlusMinus)) {
            PropertyResourceBundle rb = BillingMain.getGlobals().getBundle();
            // Index 1 is the second entry added in setDlgValues (BIL0272) and switches the
            // interest caption and tooltip to the BIL0270/BIL0273 pair; index 0 restores the
            // BIL0186/BIL0187 pair that jbInit sets by default.
            if (_dlg.cbInterestPlusMinus.getSelectedIndex() == 1) {
                _dlg.labInterest.setText(rb.getString("BIL0270"));
                _dlg.tfInterest.setToolTipText(rb.getString("BIL0273"));
            }
            else {
                _dlg.labInterest.setText(rb.getString("BIL0186"));
                _dlg.tfInterest.setToolTipText(rb.getString("BIL0187"));
            }
        }
    }

    /**
     * Set Listener.
     */
    private void initListener(){

        // All three components report to this one controller, and actionPerformed tells them apart
        // by event source.
        _dlg.butOK.addActionListener(this);
        _dlg.butCancel.addActionListener(this);
        _dlg.cbInterestPlusMinus.addActionListener(this);
        // addWindowListener(this) compiles because this controller is a WindowListener through
        // DialogsCtrl; of its callbacks only windowOpened is overridden here.
        _dlg.addWindowListener(this);
    }


    //----------------------------------------------------------------------------------------------
    //                             data transfer
    //----------------------------------------------------------------------------------------------


    /**
     * Validation of values.
     * @return true - OK
     */
    private boolean validateValues() {

        // validation interest
        PropertyResourceBundle rb = BillingMain.getGlobals().getBundle();
        // result starts true and each failed check clears it, but no check returns early, so every
        // failing field shows its own message box in a single OK click.
        boolean result = true;
        try {
            // Read through checkStr like saveValues, so a comma decimal or an empty field passes.
            double interest = Double.parseDouble(checkStr(_dlg.tfInterest.getText()));
            // Interest is accepted from 0 to 99 inclusive, so 99.5 or -1 fails, while an empty
            // field reads as 0.0 and passes; the check also runs while tfInterest is disabled.
            if(( interest < 0) || (interest > 99 )){
                result = false;
            }
        }
        catch(Exception ex) {
            // A non-numeric entry such as "abc" lands here and gets the same message as an
            // out-of-range value.
            result = false;
        }
        if (!result){
            Object[] button = { "OK"};
            JOptionPane.showOptionDialog(_dlg, rb.getString("BIL0118"),
                    "Fakturace 2015",
                    JOptionPane.DEFAULT_OPTION,
                    JOptionPane.INFORMATION_MESSAGE,
                    null,
                    button,
                    button[0]);
            _dlg.repaint();
        }

        // validation CenaKusBDPH
        String str = checkStr(_dlg.tfCenaKusBDPH.getText());
        try {
            // Only parseability is checked: any number, negative included, passes and is later
            // rounded and saved.
            Double.parseDouble(str);
        }
        catch(Exception ex) {
            Object[] button = { "OK"};
            JOptionPane.showOptionDialog(_dlg, rb.getString("BIL0173"),
                    "Fakturace 2015",
                    JOptionPane.DEFAULT_OPTION,
                    JOptionPane.INFORMATION_MESSAGE,
                    null,
                    button,
                    button[0]);
            _dlg.repaint();
            result = false;
        }

        // validation Pocet
        str = checkStr(_dlg.tfPocet.getText());
        try {
            // The quantity likewise only has to parse; zero or a negative value is not rejected.
            Double.parseDouble(str);
        }
        catch(Exception ex) {
            Object[] button = { "OK"};
            JOptionPane.showOptionDialog(_dlg, rb.getString("BIL0174"),
                    "Fakturace 2015",
                    JOptionPane.DEFAULT_OPTION,
                    JOptionPane.INFORMATION_MESSAGE,
                    null,
                    button,
                    button[0]);
            _dlg.repaint();
            result = false;
        }
        return result;
    }


    /**
     * Copies every field into _item without showing messages. Values that fail to parse fall back
     * to 0.0 for price and interest and 1.0 for quantity. actionPerformed calls it only after
     * validation succeeds.
     */
    @Override
    public void saveValues() {

        double dDPHProc = 0.0;

        _item.setText(_dlg.tfText.getText());
        _item.setMeasurements(_dlg.tfJednotky.getText());
        // The combo index maps to rates in the order setDlgValues added them: 0 is zero VAT, and 1
        // to 3 are the extra-low, low and basic rates; when only the "0" entry exists, the saved
        // rate is 0.0.
        int iSel = _dlg.cbDPH.getSelectedIndex();
        switch(iSel){
            case 0: dDPHProc = 0.0; break;
            case 1:
                dDPHProc = BillingMain.getGlobals().getVATRate_ExtraLow();
                break;
            case 2:
                dDPHProc = BillingMain.getGlobals().getVATRate_Low();
                break;
            case 3:
                dDPHProc = BillingMain.getGlobals().getVATRate_Basic();
                break;
            default: dDPHProc = BillingMain.getGlobals().getVATRate_Basic();
        }

        // validation CenaKusBDPH
        double dCenaBDPH;
        String str = checkStr(_dlg.tfCenaKusBDPH.getText());
        try {
            dCenaBDPH = Double.parseDouble(str);
        }
        catch(Exception ex) {
            dCenaBDPH = 0.0;
        }

        // validation CenaDPH
        double dCenaDPH;
        str = checkStr(_dlg.tfCenaDPH.getText());
        try {
            dCenaDPH = Double.parseDouble(str);
        }
        catch(Exception ex) {
            dCenaDPH = 0.0;
        }

        // validation Pocet
        double dPocet;
        str = checkStr(_dlg.tfPocet.getText());
        try {
            dPocet = Double.parseDouble(str);
        }
        catch(Exception ex) {
            // Quantity falls back to 1.0 only for unparseable text; an empty field becomes "0.0"
            // in checkStr and is saved as 0.
            dPocet = 1.0;
        }

        // validation Interest
        str = checkStr(_dlg.tfInterest.getText());
        try {
            _item.setInterest(Double.parseDouble(str));
        }
        catch(Exception ex) {
            _item.setInterest(0.0);
        }

        // The unit price is stored rounded to two decimals, e.g. 10.456 becomes 1045.6, then 1046,
        // giving 10.46.
        _item.setPricePerPiece(correctPrice(dCenaBDPH));
        _item.setVatPercent(dDPHProc);
        _item.setAmount(dPocet);
        _item.setGuarantee(_dlg.tfGuarantee.getText());
        _item.setSerialNumber(_dlg.tfSerial.getText());
        // Sale codes longer than 10 characters keep only their first 10, so "ABCDEFGHIJKL" is
        // saved as "ABCDEFGHIJ".
        if (_dlg.tfSaleCode.getText().length() > 10){
            //cut length
            _item.setSaleCode(_dlg.tfSaleCode.getText().substring(0,10));
        }
        else{
            _item.setSaleCode(_dlg.tfSaleCode.getText());
        }
        // Index 0 maps to false and any other index to true, the same mapping setDlgValues uses
        // when it selects index 1 for isInterestPlus().
        if (_dlg.cbInterestPlusMinus.getSelectedIndex() == 0){
            _item.setInterestPlusMinus(false);
        }
        else{
            _item.setInterestPlusMinus(true);
        }

        _item.setVATTransmitAllowed(_dlg.chbVATTransmit.isSelected());

    }


    /**
     * Set the item values in the dialog.
     * @param bNew new item
     * @param bZadani true - we use Pocet
     */
    private void setDlgValues(boolean bNew, boolean bZadani){

        // Must run once on a fresh dialog: the combos are filled here by addItem, so a second call
        // would append the entries again and shift the indices that saveValues maps to rates.
        PropertyResourceBundle rb = BillingMain.getGlobals().getBundle();
        // append VAT
        _dlg.cbDPH.addItem("0");
        // Without VAT only "0" is offered, so an existing item of any rate shows "0" below.
        if (BillingMain.getGlobals().getVendor().getUsingVAT()){
            _dlg.cbDPH.addItem("" + BillingMain.getGlobals().getVATRate_ExtraLow());
            _dlg.cbDPH.addItem("" + BillingMain.getGlobals().getVATRate_Low());
            _dlg.cbDPH.addItem("" + BillingMain.getGlobals().getVATRate_Basic());
        }
        // The VAT-inclusive price is only displayed; saveValues never stores it into the Item.
        _dlg.tfCenaDPH.setEnabled(false);

        // Entry order fixes the meaning of the indices: 0 is the BIL0271 entry (plus/minus false)
        // and 1 is the BIL0272 entry (true).
        _dlg.cbInterestPlusMinus.addItem(rb.getString("BIL0271"));
        _dlg.cbInterestPlusMinus.addItem(rb.getString("BIL0272"));

        //
        // set values from data object
        //
        if (!bNew) {
            _dlg.tfText.setText(_item.getText());
            _dlg.tfCenaKusBDPH.setText("" + _item.getPricePerPiece());
            _dlg.tfCenaDPH.setText("" + _item.getPricePerPieceVat(false));
            _dlg.tfJednotky.setText(_item.getMeasurements());
            _dlg.tfSerial.setText(_item.getSerailNumber());
            _dlg.tfGuarantee.setText((_item.getGuarantee()));
            _dlg.tfSaleCode.setText((_item.getSaleCode()));
            // Rates are matched by exact double equality against the globals; a stored rate equal
            // to none of them falls through to index 3, so saving again replaces it with the basic
            // rate.
            if (_item.getVatPercent() == 0.0 || !BillingMain.getGlobals().getVendor().getUsingVAT()) {
                _dlg.cbDPH.setSelectedIndex(0);
            }
            else if (_item.getVatPercent() ==
                    BillingMain.getGlobals().getVATRate_ExtraLow()) {
                _dlg.cbDPH.setSelectedIndex(1);
            }
            else if (_item.getVatPercent() ==
                    BillingMain.getGlobals().getVATRate_Low()) {
                _dlg.cbDPH.setSelectedIndex(2);
            }
            else {
                _dlg.cbDPH.setSelectedIndex(3);
            }
            _dlg.chbVATTransmit.setSelected(_item.isVATTransmitAllowed());
        }
        else {
            if (BillingMain.getGlobals().getVendor().getUsingVAT()){
                // A new item defaults to the basic rate at index 3, which exists only when the VAT
                // rates were added above.
                _dlg.cbDPH.setSelectedIndex(3); // basic price
            }
            else{
                _dlg.cbDPH.setSelectedIndex(0); // 0 %
            }
        }
        if (bNew){
            // A new item shows quantity 0 in a disabled field, so saveValues stores amount 0;
            // serial and interest are locked, and interest starts at 0.0 with the default
            // guarantee text.
            _dlg.tfPocet.setEnabled(false);
            _dlg.tfPocet.setText("0");
            _dlg.tfSerial.setEnabled(false);
            _dlg.tfInterest.setEnabled(false);
            _dlg.tfGuarantee.setText(rb.getString("BIL0175"));
            _dlg.tfInterest.setText("0.0");
            _dlg.cbInterestPlusMinus.setSelectedIndex(0);
        }
        else {
            if (bZadani){
                // When quantities are in use, a stored amount of 0 or less is shown as 1, so
                // saving without edits gives quantity 1.
                if (_item.getAmount() > 0.0){
                    _dlg.tfPocet.setText("" + _item.getAmount());
                }
                else {
                    _dlg.tfPocet.setText("1");
                }
            }
            else {
                // Without quantities the item is saved with amount 0, and the quantity, serial,
                // interest, plus/minus and VAT-transmit controls are locked.
                _dlg.tfPocet.setText("0");
                _dlg.tfPocet.setEnabled(false);
                _dlg.tfSerial.setEnabled(false);
                _dlg.tfInterest.setEnabled(false);
                _dlg.cbInterestPlusMinus.setEnabled(false);
                _dlg.chbVATTransmit.setEnabled(false);
            }
            // Interest text and plus/minus state are restored for every existing item, including
            // the locked case, so validateValues checks the stored interest.
            _dlg.tfInterest.setText("" + _item.getInterest());
            if (_item.isInterestPlus()){
                _dlg.cbInterestPlusMinus.setSelectedIndex(1);
                // The caption and tooltip are set here as well as in actionPerformed, so the
                // dialog opens with the texts that match the selected entry.
                _dlg.labInterest.setText(rb.getString("BIL0270"));
                _dlg.tfInterest.setToolTipText(rb.getString("BIL0273"));
            }
            else{
                _dlg.cbInterestPlusMinus.setSelectedIndex(0);
                _dlg.labInterest.setText(rb.getString("BIL0186"));
                _dlg.tfInterest.setToolTipText(rb.getString("BIL0187"));
            }
        }
    }


    //----------------------------------------------------------------------------------------------
    //                             WindowListener
    //----------------------------------------------------------------------------------------------
    /**
     * Focus to Pocet
     */
    @Override
    public void windowOpened(WindowEvent e) {
        // Focus goes to the quantity field only when it is enabled, which happens only for an
        // existing item edited with quantities.
        if (_dlg.tfPocet.isEnabled()){
            _dlg.tfPocet.requestFocus();
        }
    }

    //----------------------------------------------------------------------------------------------
    //                             utilities
    //----------------------------------------------------------------------------------------------

    /**
     * Check string that is inserted in textfield.
     * @param str string from text field
     * @return number-string
     */
    private String checkStr(String str){
        // Every comma becomes a dot, so "12,50" parses as 12.5 but "1,000,50" becomes "1.000.50"
        // and fails; null or empty text becomes "0.0", which is why an empty price passes
        // validation as zero.
        if (str != null && str.length() > 0){
            if (str.indexOf(",") > -1){
                str = str.replace(',' , '.');
            }
        }
        else{
            str = "0.0";
        }
        return str;
    }

    /**
     * Corrects the price.
     * @param dVal the inserted price
     * @return the price rounded to two decimal places
     */
    private double correctPrice(double dVal){
        // Scales to hundredths and rounds with Math.rint, which sends exact halves to the even
        // neighbour: 0.125 becomes 12.5, then 12, giving 0.12, while 19.999 becomes about 1999.9,
        // then 2000, giving 20.0.
        dVal = dVal * 100;
        dVal = Math.rint(dVal);
        dVal = dVal / 100;
        return dVal;
    }

}
