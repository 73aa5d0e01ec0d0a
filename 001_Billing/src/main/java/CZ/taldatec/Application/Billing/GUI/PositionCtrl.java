/*
 * Edits one invoice Position in a modal PositionDlg. The constructor registers listeners, fills
 * the fields according to two flags and then shows the dialog. bNew marks a new position. bZadani
 * decides whether quantity, serial number and discount can be edited on an existing one. OK runs
 * validateValues and, only if it passes, saveValues, which writes the field values back into the
 * same Position object before the dialog exits. Storno exits without saving. The VAT combo box
 * maps list index to the global low and basic rates, both when it is filled and when it is saved.
 */
package CZ.taldatec.Application.Billing.GUI;

import CZ.taldatec.Application.Billing.BillingMain;
import CZ.taldatec.Application.Billing.Data.Position;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * This is the controller for the PositionDlg
 *
 */
public class PositionCtrl extends DialogsCtrl implements ActionListener {

    // the dialog managed by this controller
    PositionDlg _dlg = null;
    /**
     * The Position is passed in and modified in place. The caller holding the same reference sees
     * the edits after OK; after Storno it is left untouched.
     */
    Position _position = null;
    JFrame _frame = null;


    public PositionCtrl(JFrame frame, Position position, boolean bNew, boolean bZadani) {
        _frame = frame;
        // create the dialog
        _dlg = new PositionDlg(frame, "Fakturace 2010 Mini", true);
        _dlgGeneral = _dlg;
        _position = position;

        // handle component events
        initListener();
        setDlgValues(bNew, bZadani);
        showDlg();
    }

    /**
     * Handle events of buttons OK and Storno
     * Set cancel flag.
     */
    public void actionPerformed(ActionEvent e) {
        // A failed validation leaves the dialog open after the error boxes, so the user can
        // correct the input and press OK again.
        if (e.getSource().equals(_dlg.butOK)) {
            if (validateValues()) {
                saveValues();
                exitDlg();
            }
        }
        else if (e.getSource().equals(_dlg.butCancel)) {
            // This is the only place in this class that sets _cancel, marking a close through
            // Storno rather than OK.
            _cancel = true;
            exitDlg();
        }
    }

    private void initListener() {
        // normal buttons
        _dlg.butOK.addActionListener(this);
        _dlg.butCancel.addActionListener(this);
        // extended dialog functions
        _dlg.addWindowListener(this);

    }

    /**
     * Checks that the discount lies between 0 and 99 inclusive and that the net price and the
     * quantity parse as numbers. Every failing field shows its own message box, so up to three can
     * appear, and any failure makes the result false. checkStr runs first, so an empty field
     * counts as 0.0 and passes.
     */
    private boolean validateValues() {
        boolean result = true;

        // check discount
        try {
            double interest = Double.parseDouble(checkStr(_dlg.tfInterest.getText()));
            if (interest < 0 || interest > 99) {
                result = false;
            }
        }
        catch (Exception ex) {
          result = false;
        }
        if (!result) {
            String[] button = { "OK" };
            JOptionPane.showOptionDialog(_dlg,
                    "Chyba zadání - Sleva - musí být v rozsahu 0.0 až 99.0",
                    "Fakturace 2010 Mini",
                    JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, button,
                    button[0]);
            _dlg.repaint();
        }

        String text = checkStr(_dlg.tfCenaKusBDPH.getText());

        try {
            double dCenaBDPH = Double.parseDouble(text);
        }
        catch (Exception ex) {
          String[] button = { "OK" };
          JOptionPane.showOptionDialog(_dlg,
                  "Chyba zadání - Cena bez DPH",
                  "Fakturace 2010 Mini",
                  JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, button,
                  button[0]);
          _dlg.repaint();
          result = false;
        }

        text = checkStr(_dlg.tfPocet.getText());

        try {
            double dPocet = Double.parseDouble(text);
        }
        catch (Exception ex) {
          String[] button = { "OK" };
          JOptionPane.showOptionDialog(_dlg,
                  "Chyba zadání - Počet",
                  "Fakturace 2010 Mini",
                  JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, button,
                  button[0]);
          _dlg.repaint();
          result = false;
        }

        return result;
    }

    @Override
    public void saveValues() {
          double dDPHProc    = 0.0;
          double dCenaBDPH   = 0.0;
          double dCenaDPH    = 0.0;
          double dPocet      = 0.0;
          String text = null;

          _position.setText(_dlg.tfText.getText());
          _position.setMeasurements(_dlg.tfJednotky.getText());

          // The index must follow the order of items added in setDlgValues: 0 means no VAT, 1 the
          // low rate, 2 the basic rate. Any other index falls back to the basic rate.
          int iSel  = _dlg.cbDPH.getSelectedIndex();
          switch (iSel) {
            case 0 : dDPHProc = 0;
                     break;
            case 1 : dDPHProc = BillingMain.getGlobals().getVATRate_Low();
                     break;
            case 2 : dDPHProc = BillingMain.getGlobals().getVATRate_Basic();
                     break;
            default:
                dDPHProc = BillingMain.getGlobals().getVATRate_Basic();
                     break;
          }

          text = checkStr(_dlg.tfCenaKusBDPH.getText());
          try {
            dCenaBDPH = Double.parseDouble(text);
          }
          catch (Exception ex) {
            dCenaBDPH = 0.0;
          }

          text = checkStr(_dlg.tfCenaDPH.getText());
          try {
            dCenaDPH = Double.parseDouble(text);
          }
          catch (Exception ex) {
            dCenaDPH = 0.0;
          }

          text = checkStr(_dlg.tfPocet.getText());
          try {
            dPocet = Double.parseDouble(text);
          }
          catch (Exception ex) {
            // Text that does not parse, such as "abc", gives a quantity of 1. An empty field was
            // already turned into "0.0" by checkStr, so it is saved as 0.
            dPocet = 1;
          }

          text = checkStr(_dlg.tfInterest.getText());
          try {
            _position.setInterest(Double.parseDouble(text));
          }
          catch (Exception ex) {
            _position.setInterest(0.0);
          }
          
          // The net unit price is rounded to two decimals before it is stored, for example 0.125
          // becomes 0.12.
          _position.setPricePerPiece(correctPrice(dCenaBDPH));
          _position.setVatPercent(dDPHProc);
          _position.setAmount(dPocet);
          _position.setGuarantee(_dlg.tfGuarantee.getText());
          _position.setSerialNumber(_dlg.tfSerial.getText());

          //Sale code max 10 characters
          if (_dlg.tfSaleCode.getText().length() > 10) {
            _position.setSaleCode(_dlg.tfSaleCode.getText().substring(0, 10));
          }
          else {
            _position.setSaleCode(_dlg.tfSaleCode.getText());
          }

    }

    /**
     * Called once from the constructor. A second call would append the three VAT items again, and
     * the index mapping in saveValues would no longer match what the user sees.
     */
    private void setDlgValues(boolean bNew, boolean bZadani) {
        _dlg.cbDPH.addItem("0");
        _dlg.cbDPH.addItem(BillingMain.getGlobals().getVATRate_Low() + "");
        _dlg.cbDPH.addItem(BillingMain.getGlobals().getVATRate_Basic() + "");

        // The gross price is only displayed; the user can never edit it in this dialog.
        _dlg.tfCenaDPH.setEnabled(false);

        // we edit an existing position
        if (bNew == false) {
          _dlg.tfText.setText(_position.getText());
          _dlg.tfCenaKusBDPH.setText(_position.getPricePerPiece() + "");
          _dlg.tfCenaDPH.setText(_position.getPricePerPieceVat() + "");
          _dlg.tfJednotky.setText(_position.getMeasurements());
          _dlg.tfSerial.setText(_position.getSerailNumber());
          _dlg.tfGuarantee.setText(_position.getGuarantee());
          _dlg.tfSaleCode.setText(_position.getSaleCode());

          // The stored rate is compared exactly with 0 and the current low rate. Any other value
          // selects index 2, so saving again turns an old or unusual rate into the basic rate.
          if (_position.getVatPercent() == 0) {
            _dlg.cbDPH.setSelectedIndex(0);
          }
          else if (_position.getVatPercent() == BillingMain.getGlobals().getVATRate_Low()) {
            _dlg.cbDPH.setSelectedIndex(1);
          }
          else {
            _dlg.cbDPH.setSelectedIndex(2);
          }
        } else {
          _dlg.cbDPH.setSelectedIndex(2);
        }

        // A new position starts with quantity 0 and with quantity, serial number and discount
        // disabled, guarantee text prefilled and discount 0.0. An existing position without
        // bZadani gets the same disabled state with quantity 0. With bZadani, the stored amount is
        // shown, or 1 if it is not positive.
        if (bNew)
        {
          _dlg.tfPocet.setEnabled(false);
          _dlg.tfPocet.setText("0");
          _dlg.tfSerial.setEnabled(false);
          _dlg.tfInterest.setEnabled(false);
          _dlg.tfGuarantee.setText("24 měsíců");
          _dlg.tfInterest.setText("0.0");
        }
        else
        {
          if (bZadani)
          {
             if (_position.getAmount() > 0)
             {
               _dlg.tfPocet.setText(_position.getAmount() +"");
             }
             else
             {
               _dlg.tfPocet.setText("1");
             }
          }
          else
          {
              _dlg.tfPocet.setText("0");
              _dlg.tfPocet.setEnabled(false);
              _dlg.tfSerial.setEnabled(false);
              _dlg.tfInterest.setEnabled(false);
          }

          // Only existing positions reload their discount; new ones keep the "0.0" set above.
          _dlg.tfInterest.setText(_position.getInterest() + "");
        }

    }


    /**
     * Turns null or empty text into "0.0" and decimal commas into points, so "12,5" becomes "12.5"
     * and Double.parseDouble accepts it.
     */
    private String checkStr(String text) {
        if (text == null || text.length() <= 0) {
            text = "0.0";
        }
        else if (text.indexOf(",") > -1) {
            text = text.replace(',', '.');
        }

        return text;
    }

    /**
     * Math.rint rounds half to even, so 0.125 becomes 12.5, then 12.0, then 0.12, while 12.3456
     * becomes 1235.0 and then 12.35.
     */
    private double correctPrice(double dVal)
    {
      dVal = dVal * 100;
      dVal = Math.rint(dVal);
      dVal = dVal / 100;
      return dVal;
    }

    @Override
    public void windowOpened(WindowEvent e) {

        // Focus goes to the quantity field only when setDlgValues left it enabled, which happens
        // for an existing position opened with bZadani.
        if (_dlg.tfPocet.isEnabled()) {
            _dlg.tfPocet.requestFocus();
        }
    }

}
