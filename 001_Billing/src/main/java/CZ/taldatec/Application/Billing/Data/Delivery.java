/*
 * Prints a one-page delivery note for an invoice through the AWT printing API. print moves the
 * origin to the printable area and, if the vendor asks for it, outlines that area before drawPage
 * lays out the content. drawPage reads labels from the global resource bundle and vendor data from
 * the global settings. It writes text on a grid of rows 11 points apart, with the vendor on the
 * left half and the customer on the right, then the item table, a footer rule and the vendor's
 * contact line.
 */
package CZ.taldatec.Application.Billing.Data;

import CZ.taldatec.Application.Billing.BillingMain;
import CZ.taldatec.Application.Billing.Tools.BillingFormatter;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.util.PropertyResourceBundle;

public class Delivery
    implements Printable
{
    /**
     * print reads this invoice's customer, date and items on each call, so changes made after
     * construction appear in the printout.
     */
    private Invoice _invoice = null;

    public Delivery(Invoice invoice)
    {
        this._invoice = invoice;
    }

    public int print(Graphics g, PageFormat pf, int pageIndex)
        throws PrinterException
    {
        // Only page 0 is ever printed.
        if(pageIndex >=1)
            return NO_SUCH_PAGE;
        Graphics2D g2d = (Graphics2D)g;
        // Moves the origin to the printable area's corner, so all drawPage coordinates are
        // relative to it and the border drawn at (0, 0) follows the margins.
        g2d.translate(pf.getImageableX(), pf.getImageableY());
        g2d.setPaint(Color.black);
        if(BillingMain.getGlobals().getVendor().printBorders())
            g2d.draw(new Rectangle2D.Double(0, 0, pf.getImageableWidth(), pf.getImageableHeight()));
        drawPage(g2d, pf);
        return PAGE_EXISTS;
    }

    private void drawPage(Graphics2D g2d, PageFormat pf)
    {
        PropertyResourceBundle rb = BillingMain.getGlobals().getBundle();
        Vendor sale = BillingMain.getGlobals().getVendor();
        Item position = null;
        // Each baseline is iFontSize * iRow, so row 3 lands at y = 33; the header font is 10 pt
        // and the item fonts are 8 pt, all derived from this 11.
        int iFontSize = 11;
        int iColumnLeft = 5;
        // Starts the right-hand column just past the middle; for a printable width of 451, integer
        // division gives 225 + 5 = 230.
        int iColumnCentre = ((int)pf.getImageableWidth() / 2) + 5;
        int iRow = 1;
        int iCount = 0;
        int iColumnSaleCode = 5;
        int iColumnText = 50;
        int iColumnKS = 220;
        int iColumnSerialNumber = 255;
        int iColumnGuarantee = 360;
        Font fHeader = new Font("Arial", Font.PLAIN, iFontSize - 1);
        Font fPolozky = new Font("Arial", Font.PLAIN, iFontSize - 3);
        Font fHeaderPolozky = new Font("Arial", Font.BOLD, iFontSize - 3);

        g2d.setFont(fHeader);
        g2d.drawString(rb.getString("BIL0070") + _invoice.invoiceNumberFormatted(), iColumnLeft, iFontSize * iRow);
        iRow++;
        g2d.draw(new Line2D.Double(0, iFontSize * iRow, pf.getImageableWidth(), iFontSize * iRow));
        iRow++;
        g2d.drawString(rb.getString("BIL0071"), iColumnLeft, iFontSize * iRow);
        g2d.drawString(rb.getString("BIL0072"), iColumnCentre, iFontSize * iRow);
        iRow++;
        g2d.drawString(sale.getName(), iColumnLeft, iFontSize * iRow);
        g2d.drawString(_invoice.getCustomer().getName(), iColumnCentre, iFontSize * iRow);
        iRow++;
        g2d.drawString(sale.getAddress01(), iColumnLeft, iFontSize * iRow);
        g2d.drawString(_invoice.getCustomer().getAddress01(), iColumnCentre, iFontSize * iRow);
        iRow++;
        g2d.drawString(rb.getString("BIL0073") + sale.getZipCode() + " " + sale.getAddress02(), iColumnLeft, iFontSize * iRow);
        // getCountry yields "CZ" when no country was set, so this line always begins with a
        // country prefix and a dash.
        g2d.drawString(_invoice.getCustomer().getCountry() + "-" + _invoice.getCustomer().getZipCode() + " " + _invoice.getCustomer().getAddress02(), iColumnCentre, iFontSize * iRow);
        iRow++;
        iRow++;
        g2d.drawString(rb.getString("BIL0055")+ sale.getIdentificationNumber(), iColumnLeft, iFontSize * iRow);
        g2d.drawString(rb.getString("BIL0055") + _invoice.getCustomer().getIdentificationNumber(), iColumnCentre, iFontSize * iRow);
        iRow++;
        // Without VAT, the vendor side shows a fixed label instead of a VAT number, while the
        // customer's VAT line is printed either way.
        if(sale.getUsingVAT())
            g2d.drawString(rb.getString("BIL0056") + sale.getVatNumber(), iColumnLeft, iFontSize * iRow);
        else
            g2d.drawString(rb.getString("BIL0266"), iColumnLeft, iFontSize * iRow);
        g2d.drawString(rb.getString("BIL0056")+ _invoice.getCustomer().getVatNumber(), iColumnCentre, iFontSize * iRow);
        iRow++;
        iRow++;
        iRow++;
        iRow++;
        iRow++;
        // The vertical divider runs from the first rule at y = 22 down to the current row,
        // separating vendor and customer.
        g2d.draw(new Line2D.Double(iColumnCentre - 5, iFontSize * 2, iColumnCentre - 5, iFontSize * iRow));
        g2d.draw(new Line2D.Double(0, iFontSize * iRow, pf.getImageableWidth(), iFontSize * iRow));
        iRow++;
        g2d.drawString(rb.getString("BIL0074")+ _invoice.dateIssueToString(), iColumnLeft, iFontSize * iRow);
        iRow++;
        iRow++;
        g2d.drawString(rb.getString("BIL0075"), iColumnLeft, iFontSize * iRow);
        iRow++;
        g2d.draw(new Line2D.Double(0, iFontSize * iRow, pf.getImageableWidth(), iFontSize * iRow));
        iRow++;
        g2d.setFont(fHeaderPolozky);
        g2d.drawString(rb.getString("BIL0076"), iColumnSaleCode, iFontSize * iRow);
        g2d.drawString(rb.getString("BIL0057"), iColumnText, iFontSize * iRow);
        g2d.drawString(rb.getString("BIL0063"), iColumnKS, iFontSize * iRow);
        g2d.drawString(rb.getString("BIL0077"), iColumnSerialNumber, iFontSize * iRow);
        g2d.drawString(rb.getString("BIL0078"), iColumnGuarantee, iFontSize * iRow);
        iRow++;
        g2d.setFont(fPolozky);
        iRow++;
        // Items go one per row with no page check; a list longer than the page runs off its end.
        for(; iCount < _invoice.getItems().size(); iCount++){
            position = _invoice.getItems().get(iCount);
            g2d.setFont(fPolozky);
            // Graphics2D.drawString throws NullPointerException for a null string, so each item
            // needs its code, text, serial number and guarantee set.
            g2d.drawString(position.getSaleCode(), iColumnSaleCode, iFontSize * iRow);
            g2d.drawString(position.getText(), iColumnText, iFontSize * iRow);
            g2d.drawString(BillingFormatter.formatAmount(position.getAmount()), iColumnKS, iFontSize * iRow);
            g2d.drawString(position.getSerailNumber(), iColumnSerialNumber, iFontSize * iRow);
            g2d.drawString(position.getGuarantee(), iColumnGuarantee, iFontSize * iRow);
            iRow++;
        }

        // The footer's rule is at row 56, or right below the items when they reach that row.
        iRow = Math.max(53, iRow - 3);
        iRow++;
        iRow++;
        iRow++;
        g2d.setFont(fPolozky);
        g2d.draw(new Line2D.Double(0, iFontSize * iRow, pf.getImageableWidth(), iFontSize * iRow));
        iRow++;
        g2d.drawString(rb.getString("BIL0079"), iColumnLeft, iFontSize * iRow);
        iRow++;
        iRow++;
        iRow++;
        String strTextKont = "";
        // Only non-empty contact fields are appended, each after its own label, so an empty string
        // is drawn when none is set.
        if(sale.getPhoneNumber() != null && !sale.getPhoneNumber().equals(""))
            strTextKont = strTextKont + rb.getString("BIL0080") + sale.getPhoneNumber();
        if(sale.getFax() != null && !sale.getFax().equals(""))
            strTextKont = strTextKont + rb.getString("BIL0081") + sale.getFax();
        if(sale.getEmail() != null && !sale.getEmail().equals(""))
            strTextKont = strTextKont + rb.getString("BIL0082") + sale.getEmail();
        if(sale.getWebAddress() != null && !sale.getWebAddress().equals(""))
            strTextKont = strTextKont + rb.getString("BIL0083") + sale.getWebAddress();
        g2d.drawString(strTextKont, iColumnLeft, iFontSize * iRow);
        iRow++;
        g2d.draw(new Line2D.Double(0, iFontSize * iRow, pf.getImageableWidth(), iFontSize * iRow));
        iRow++;
        g2d.setFont(fPolozky);
        g2d.drawString(rb.getString("BIL0084"), iColumnLeft, iFontSize * iRow);
    }
}
