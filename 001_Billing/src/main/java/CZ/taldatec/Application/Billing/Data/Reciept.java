/*
 * Prints a one-page receipt. It lays out vendor and customer details in two columns, then the
 * issue date, the invoice year and number, and the total. When the vendor asks for more than one
 * invoice copy, a second receipt is drawn lower on the same page. Labels come from the
 * application's shared resource bundle, and data comes from the shared vendor and the invoice's
 * customer.
 */
package CZ.taldatec.Application.Billing.Data;

import CZ.taldatec.Application.Billing.BillingMain;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.util.PropertyResourceBundle;

public class Reciept implements Printable
{
 private Invoice _invoice = null;

 public Reciept(Invoice invoice)
 {
  _invoice = invoice;
 }

 public int print(Graphics g, PageFormat format, int page) throws PrinterException
 {
  // Any page index above 0 returns NO_SUCH_PAGE, so the print job stops after one page.
  if (page >= 1)
  {
   return Printable.NO_SUCH_PAGE;
  }

  Graphics2D g2 = (Graphics2D) g;
  // Shifts the origin to the imageable corner, so every later coordinate is measured inside the
  // printable margins.
  g2.translate(format.getImageableX(), format.getImageableY());

  g2.setPaint(Color.black);

  drawPage(g2, format);
  
  return Printable.PAGE_EXISTS;
 }

 private void drawPage(Graphics2D g2, PageFormat format)
 {
  PropertyResourceBundle rb = BillingMain.getGlobals().getBundle();
  Vendor sale = BillingMain.getGlobals().getVendor();
  Customer customer = this._invoice.getCustomer();
  // Text is drawn at 10 points, but each row advances 11 points, so row n has its baseline at y =
  // 11 * n.
  int iFontSize = 11;
  int iColumnLeft = 5;
  // The right column starts 5 points past the middle; an imageable width of 500 puts it at x =
  // 255.
  int iColumnCentre = (int)format.getImageableWidth() / 2 + 5;
  int iRow = 1;

  Font fHeader = new Font("Arial", Font.PLAIN, iFontSize - 1);
  g2.setFont(fHeader);

  g2.drawString(rb.getString("BIL0097"), iColumnLeft, iFontSize * iRow);
  iRow++;

  // Separator lines span the full imageable width at the current row's height.
  g2.draw(new Line2D.Double(0.0d, iFontSize * iRow, format.getImageableWidth(), iFontSize * iRow));
  iRow++;

  g2.drawString(rb.getString("BIL0071"), iColumnLeft, iFontSize * iRow);
  g2.drawString(rb.getString("BIL0072"), iColumnCentre, iFontSize * iRow);
  iRow++;

  g2.drawString(sale.getName(), iColumnLeft, iFontSize * iRow);
  g2.drawString(customer.getName(), iColumnCentre, iFontSize * iRow);
  iRow++;

  g2.drawString(sale.getAddress01(), iColumnLeft, iFontSize * iRow);
  g2.drawString(customer.getAddress01(), iColumnCentre, iFontSize * iRow);
  iRow++;

  g2.drawString(sale.getAddress02(), iColumnLeft, iFontSize * iRow);
  g2.drawString(customer.getAddress02(), iColumnCentre, iFontSize * iRow);
  iRow++;

  g2.drawString(rb.getString("BIL0073") + sale.getZipCode(), iColumnLeft, iFontSize * iRow);
  g2.drawString(customer.getCountry() + "-" + customer.getZipCode(), iColumnCentre, iFontSize * iRow);
  // Skipping two rows leaves one blank line before the identification numbers.
  iRow += 2;
  
  g2.drawString(rb.getString("BIL0055") + sale.getIdentificationNumber(), iColumnLeft, iFontSize * iRow);
  g2.drawString(rb.getString("BIL0055") + customer.getIdentificationNumber(), iColumnCentre, iFontSize * iRow);
  iRow++;

  // The vendor's VAT number is shown only when the vendor uses VAT; otherwise a separate label
  // takes its place. The customer's VAT number is always printed.
  if (sale.getUsingVAT()) g2.drawString(rb.getString("BIL0056") + sale.getVatNumber(), iColumnLeft, iFontSize * iRow);
  else g2.drawString(rb.getString("BIL0266"), iColumnLeft, iFontSize * iRow);
  g2.drawString(rb.getString("BIL0056") + customer.getVatNumber(), iColumnCentre, iFontSize * iRow);
  iRow++;

  g2.drawString(rb.getString("BIL0074") + this._invoice.dateIssueToString(), iColumnLeft, iFontSize * iRow);
  iRow++;

  g2.draw(new Line2D.Double(0.0d, iFontSize * iRow, format.getImageableWidth(), iFontSize * iRow));
  iRow++;

  g2.drawString(rb.getString("BIL0098") + this._invoice.yearIssueToString() + " / " + this._invoice.getInvoiceNumber(), iColumnLeft, iFontSize * iRow);
  iRow++;

  // The first copy ends here on row 14, at y = 154, well above the second copy.
  g2.drawString(rb.getString("BIL0099") + this._invoice.getPriceTotal(), iColumnCentre, iFontSize * iRow);

  // Second copy of the receipt further down the same page
  if (sale.getInvoiceCopies() > 1)
  {
   // Row 31 puts the second copy's top line at y = 341, whatever the page height.
   iRow = 31;
   
   g2.draw(new Line2D.Double(0.0d, iFontSize * iRow, format.getImageableWidth(), iFontSize * iRow));
   iRow++;

   g2.drawString(rb.getString("BIL0097"), iColumnLeft, iFontSize * iRow);
   iRow++;

   g2.draw(new Line2D.Double(0.0d, iFontSize * iRow, format.getImageableWidth(), iFontSize * iRow));
   iRow++;

   g2.drawString(rb.getString("BIL0071"), iColumnLeft, iFontSize * iRow);
   g2.drawString(rb.getString("BIL0072"), iColumnCentre, iFontSize * iRow);
   iRow++;

   g2.drawString(sale.getName(), iColumnLeft, iFontSize * iRow);
   g2.drawString(customer.getName(), iColumnCentre, iFontSize * iRow);
   iRow++;

   g2.drawString(sale.getAddress01(), iColumnLeft, iFontSize * iRow);
   g2.drawString(customer.getAddress01(), iColumnCentre, iFontSize * iRow);
   iRow++;

   g2.drawString(sale.getAddress02(), iColumnLeft, iFontSize * iRow);
   g2.drawString(customer.getAddress02(), iColumnCentre, iFontSize * iRow);
   iRow++;

   // Here the zip codes print alone, without the label prefix or the customer country used in the
   // first copy.
   g2.drawString(sale.getZipCode(), iColumnLeft, iFontSize * iRow);
   g2.drawString(customer.getZipCode(), iColumnCentre, iFontSize * iRow);
   iRow += 2;

   g2.drawString(rb.getString("BIL0055") + sale.getIdentificationNumber(), iColumnLeft, iFontSize * iRow);
   g2.drawString(rb.getString("BIL0055") + customer.getIdentificationNumber(), iColumnCentre, iFontSize * iRow);
   iRow++;

   if (sale.getUsingVAT()) g2.drawString(rb.getString("BIL0056") + sale.getVatNumber(), iColumnLeft, iFontSize * iRow);
   else g2.drawString(rb.getString("BIL0266"), iColumnLeft, iFontSize * iRow);
   g2.drawString(rb.getString("BIL0056") + customer.getVatNumber(), iColumnCentre, iFontSize * iRow);
   iRow++;

   g2.drawString(rb.getString("BIL0074") + this._invoice.dateIssueToString(), iColumnLeft, iFontSize * iRow);
   iRow++;

   g2.draw(new Line2D.Double(0.0d, iFontSize * iRow, format.getImageableWidth(), iFontSize * iRow));
   iRow++;

   g2.drawString(rb.getString("BIL0098") + this._invoice.yearIssueToString() + " / " + this._invoice.getInvoiceNumber(), iColumnLeft, iFontSize * iRow);
   iRow++;

   g2.drawString(rb.getString("BIL0099") + this._invoice.getPriceTotal(), iColumnCentre, iFontSize * iRow);
  }
 }
}
