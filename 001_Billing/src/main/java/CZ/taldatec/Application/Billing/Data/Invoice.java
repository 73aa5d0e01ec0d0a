package CZ.taldatec.Application.Billing.Data;

import CZ.taldatec.Application.Billing.BillingGlobals;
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
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.PropertyResourceBundle;

/**
 * Datová třída obsahující informace o faktuře
 */
public class Invoice implements Serializable, Printable, Cloneable {

	/**
	 * Version for serialization.
	 */
	static final long serialVersionUID = 240860976689058600L;
	/**
	 * Objekt obsahující informace o zákazníkovi
	 * 
	 * @serial
	 */
	private Customer _customer = null;
	/**
	 * Položky faktury
	 * 
	 * @serial
	 */
	private ArrayList<Item> _items = null;
	/**
	 * Číslo faktury
	 * 
	 * @serial
	 */
	private int _invoiceNumber = 0;
	/**
	 * Datum vystavení faktury
	 * 
	 * @serial
	 */
	private Date _dateIssue = null;
	/**
	 * Datum pro DPH
	 * 
	 * @serial
	 */
	private Date _dateVAT = null;
	/**
	 * Datum splatnosti
	 * 
	 * @serial
	 */
	private Date _dateFinal = null;
	/**
	 * Platba za zboží/službu
	 * 
	 * @serial
	 */
	private String _payment = "";
	/**
	 * Podmínky platby
	 * 
	 * @serial
	 */
	private String _paymentCondition = "";
	/**
	 * Počet výtisků dané faktury
	 * 
	 * @serial
	 */
	private int _copies = 1;
	/**
	 * Tiskne se příjemka
	 * 
	 * @serial
	 */
	private boolean _printReceipt = true;
	/**
	 * Tiskne se dodací list
	 * 
	 * @serial
	 */
	private boolean _printDelivery = true;
	/**
	 * Poznámka k faktuře
	 * 
	 * @serial
	 */
	private String _memo = "";
	/**
	 * Uplatnění přenesení daňové povinnosti
	 * 
	 * @serial
	 */
	private boolean _transmitVAT = false;

	/**
	 * Konstruktor pro Invoice
	 * 
	 * @param invoiceNumber Číslo faktury
	 * @param copies Počet tisknutelných výtisků dané faktury
	 */
	public Invoice(int invoiceNumber, int copies) {
		_invoiceNumber = invoiceNumber;
		_items = new ArrayList<Item>();
		_dateIssue = new Date();
		_dateVAT = new Date();
		_dateFinal = new Date();
		_copies = copies;
	}

	/**
	 * Nastaví zákazníka
	 * 
	 * @param customer Objekt Customer, obsahující informace o zákazníkovi
	 */
	public void setCustomer(Customer customer) {
		_customer = customer;
	}

	/**
	 * Vrací objekt Customer, obsahující informace o zákazníkovi
	 * 
	 * @return Zákazník
	 */
	public Customer getCustomer() {
		return _customer;
	}
	
	/**
	 * Nastaví další položku faktury
	 * 
	 * @param item Další položka faktury
	 */
	public void setNextItem(Item item) {
		_items.add(item);
	}
	
	/**
	 * Metoda vrací položky faktury
	 * 
	 * @return Položky faktury
	 */
	public ArrayList<Item> getItems() {
		return _items;
	}
	
	/**
	 * Nastaví položky faktury
	 * 
	 * @param items Položky faktury
	 */
	public void setItems(ArrayList<Item> items) {
		_items = items;
	}
	
	/**
	 * Nastavuje poznámky k faktuře
	 * 
	 * @param memo Poznámka
	 */
	public void setMemo(String memo) {
		_memo = memo;
	}	
	
	/**
	 * Vrací poznámky k faktuře
	 * 
	 * @return Poznámky
	 */
	public String getMemo() {
		return _memo;
	}
	
	/**
	 * Vytiskne požadovanou stranu faktury (faktura má jen jednu stranu)
	 * 
	 * @param g Objekt Graphics
	 * @param format Formát tiskové stránky
	 * @param page Index tisknuté strany
	 * @return Zda strana existuje (0 - existuje, 1 - neexistuje)
	 */
	@Override
	public int print(Graphics g, PageFormat format, int page) throws PrinterException {
		// The invoice is always printed on one page, so any page index from 1 up reports that no
		// such page exists.
		if (page >= 1) {
			return Printable.NO_SUCH_PAGE;
		}
		Graphics2D g2 = (Graphics2D) g;
		// The origin is moved to the imageable area, so all later coordinates are relative to the
		// printable margin.
		g2.translate(format.getImageableX(), format.getImageableY());
		g2.setPaint(Color.black);
		if (BillingMain.getGlobals().getVendor().printBorders()) {
			g2.draw(new Rectangle2D.Double(0, 0, format.getImageableWidth(), format.getImageableHeight()));
		}
		if (drawPage(g2, format)) {
			return Printable.PAGE_EXISTS;
		} else {
			return Printable.NO_SUCH_PAGE;
		}
	}

	/**
	 * Zajišťuje vlastní tisk faktury
	 * 
	 * @param g2 Objekt Graphics2D
	 * @param format Formát tiskové stránky
	 * @return Zda byla stránka vykreslena
	 */
	private boolean drawPage(Graphics2D g2, PageFormat format) {
		final PropertyResourceBundle rb = BillingMain.getGlobals().getBundle();
		final Vendor vendor = BillingMain.getGlobals().getVendor();
		// With no vendor configured nothing is drawn and print reports NO_SUCH_PAGE. Drawing the
		// customer fields below requires _customer to be set.
		if (vendor == null) {
			return false;
		} 
		final int iFontSize= 11;
		final int iColumnLeft = 5;
		// The right column starts 5 points past half of the imageable width; the vertical divider
		// is then drawn 5 points left of this column.
		final int iColumnCentre = (int) format.getImageableWidth() / 2 + iColumnLeft;
		int iRow = 1;
		int iCount = 0;
		final int iColumnText = 5;
		final int iColumnCenaBDPH = 70;
		final int iColumnInterest = 125;
		final int iColumnPriceInterest = 175;
		final int iColumnDPHProc = 225;
		final int iColumnCenaDPH = 265;
		final int iColumnKS = 305;
		final int iColumnJedn = 330;
		final int iColumnDPH = 365;
		final int iColumnCelkem = 405;
		final int iColumnVATBase = 50;
		final int iColumnVAT = 110;
		final int iColumnVATTotal = 150;
		Font fHeader = new Font("Arial", Font.PLAIN, iFontSize - 1);
		Font fHeaderBold = new Font("Arial", Font.BOLD, iFontSize - 1);
		Font fPolozky = new Font("Arial", Font.PLAIN, iFontSize - 3);
		Font fDPH = new Font("Arial", Font.PLAIN, iFontSize - 5);
		Font fPolozkyBold = new Font("Arial", Font.BOLD, iFontSize - 3);
		Font fHeaderPolozky = new Font("Arial", Font.BOLD, iFontSize - 3);
		g2.setFont(fHeader);

		// Zahlavi dokladu
		g2.drawString(rb.getString("BIL0085") + invoiceNumberFormatted(), iColumnLeft, iFontSize * iRow);
		iRow++;
		g2.draw(new Line2D.Double(0, iFontSize * iRow, format.getImageableWidth(), iFontSize * iRow));
		// Texty
		iRow++;
		g2.drawString(rb.getString("BIL0071"), iColumnLeft, iFontSize * iRow);
		g2.drawString(rb.getString("BIL0072"), iColumnCentre, iFontSize * iRow);
		iRow++;
		g2.drawString(vendor.getName(), iColumnLeft, iFontSize * iRow);
		g2.drawString(_customer.getName(), iColumnCentre, iFontSize * iRow);
		iRow++;
		g2.drawString(vendor.getAddress01(), iColumnLeft, iFontSize * iRow);
		g2.drawString(_customer.getAddress01(), iColumnCentre, iFontSize * iRow);
		iRow++;
		g2.drawString(rb.getString("BIL0073") + vendor.getZipCode() + " " + vendor.getAddress02(), iColumnLeft, iFontSize * iRow);
		g2.drawString(_customer.getCountry() + "-" + _customer.getZipCode() + " " + _customer.getAddress02(), iColumnCentre, iFontSize * iRow);
		iRow += 2;
		g2.drawString(rb.getString("BIL0055") + vendor.getIdentificationNumber(), iColumnLeft, iFontSize * iRow);
		g2.drawString(rb.getString("BIL0055") + _customer.getIdentificationNumber(), iColumnCentre, iFontSize * iRow);
		iRow++;
		if (vendor.getUsingVAT()) {
			g2.drawString(rb.getString("BIL0056") + vendor.getVatNumber(), iColumnLeft, iFontSize * iRow);
		} else {
			g2.drawString(rb.getString("BIL0266"), iColumnLeft, iFontSize * iRow);
		}
		g2.drawString(rb.getString("BIL0056") + _customer.getVatNumber(), iColumnCentre, iFontSize * iRow);
		iRow++;
		g2.drawString(rb.getString("BIL0086") + vendor.getBank(), iColumnLeft, iFontSize * iRow);
		g2.drawString(rb.getString("BIL0086") + _customer.getBank(), iColumnCentre, iFontSize * iRow);
		iRow++;
		g2.drawString(rb.getString("BIL0087") + vendor.getBankAccountNumber(), iColumnLeft, iFontSize * iRow);
		g2.drawString(rb.getString("BIL0087") + _customer.getBankAccountNumber(), iColumnCentre, iFontSize * iRow);
		// With the DE language the customer column shows the customer's BLZ next to the vendor's
		// constant symbol, and the variable symbol is not printed.
		if (BillingMain.getGlobals().getLanguage().equals("DE")) {
			iRow++;
			g2.drawString(rb.getString("BIL0090") + vendor.getConstantSymbol(), iColumnLeft, iFontSize * iRow);
			g2.drawString(rb.getString("BIL0090") + _customer.getBLZ(), iColumnCentre, iFontSize * iRow);
			iRow++;
			g2.drawString("SWIFT/BIC:" + vendor.getSWIFT(), iColumnLeft, iFontSize * iRow);
			iRow++;
			g2.drawString(rb.getString("BIL0088") + vendor.getIBAN(), iColumnLeft, iFontSize * iRow);
			iRow++;
		} else {
			iRow++;
			g2.drawString("SWIFT/BIC:" + vendor.getSWIFT(), iColumnLeft, iFontSize * iRow);
			iRow++;
			g2.drawString(rb.getString("BIL0088") + vendor.getIBAN(), iColumnLeft, iFontSize * iRow);
			iRow++;
			g2.drawString(rb.getString("BIL0089") + invoiceVariableSymbol(), iColumnLeft, iFontSize * iRow);
			iRow++;
			g2.drawString(rb.getString("BIL0090") + vendor.getConstantSymbol(), iColumnLeft, iFontSize * iRow);
		}
		iRow++;
		// The vertical divider starts at row 2, the first header rule, so it separates the vendor
		// and customer blocks down to the current row.
		g2.draw(new Line2D.Double(iColumnCentre - 5, iFontSize * 2, iColumnCentre - 5, iFontSize * iRow));
		g2.draw(new Line2D.Double(0, iFontSize * iRow, format.getImageableWidth(), iFontSize * iRow));
		iRow++;
		g2.drawString(rb.getString("BIL0074") + dateIssueToString(), iColumnLeft, iFontSize * iRow);
		g2.drawString(rb.getString("BIL0091") + dateFinalToString(false), iColumnCentre, iFontSize * iRow);
		iRow++;
		g2.drawString(rb.getString("BIL0092") + dateVATToString(), iColumnLeft, iFontSize * iRow);
		g2.drawString(rb.getString("BIL0093") + _payment, iColumnCentre, iFontSize * iRow);
		iRow++;
		g2.drawString(rb.getString("BIL0094") + _paymentCondition, iColumnCentre, iFontSize * iRow);
		iRow++;
		g2.draw(new Line2D.Double(0, iFontSize * iRow, format.getImageableWidth(), iFontSize * iRow));
		// Vypis polozek
		iRow++;
		// Headers
		g2.setFont(fHeaderPolozky);
		g2.drawString(rb.getString("BIL0057"), iColumnText, iFontSize * iRow);
		g2.drawString(rb.getString("BIL0058"), iColumnCenaBDPH, iFontSize * iRow);
		g2.drawString(rb.getString("BIL0059"), iColumnInterest, iFontSize * iRow);
		g2.drawString(rb.getString("BIL0060"), iColumnPriceInterest, iFontSize * iRow);
		g2.drawString(rb.getString("BIL0061"), iColumnDPHProc, iFontSize * iRow);
		g2.drawString(rb.getString("BIL0062"), iColumnCenaDPH, iFontSize * iRow);
		g2.drawString(rb.getString("BIL0063"), iColumnKS, iFontSize * iRow);
		g2.drawString(rb.getString("BIL0064"), iColumnJedn, iFontSize * iRow);
		g2.drawString(rb.getString("BIL0065"), iColumnDPH, iFontSize * iRow);
		g2.drawString(rb.getString("BIL0066"), iColumnCelkem, iFontSize * iRow);
		iRow++;
		// Memo
		g2.setFont(fPolozky);
		g2.drawString(getMemo(), iColumnText, iFontSize * iRow);
		iRow++;
		// Items
		while (iCount < _items.size()) {
			Item position = _items.get(iCount);
			g2.setFont(fPolozky);
			// The "* " mark flags items that fall under transferred tax liability, and it appears
			// only when the invoice itself has that mode enabled.
			if (transmitVAT() && position.isVATTransmitAllowed()) {
				g2.drawString("* " + position.getText(), iColumnText, iFontSize * iRow);
			} else {
				g2.drawString(position.getText(), iColumnText, iFontSize * iRow);
			}
			// Each item takes two rows: the text on one row and the numbers on the next.
			iRow++;
			g2.drawString(BillingFormatter.formatCurrencyAmount(position.getPricePerPiece()), iColumnCenaBDPH, iFontSize * iRow);
			if (position.isInterestPlus()) {
				g2.drawString("+" + BillingFormatter.formatCurrencyAmount(position.getInterest()), iColumnInterest, iFontSize * iRow);
			} else {
				g2.drawString("-" + BillingFormatter.formatCurrencyAmount(position.getInterest()), iColumnInterest, iFontSize * iRow);
			}
			g2.drawString(BillingFormatter.formatCurrencyAmount(position.getPricePerPieceInterest()), iColumnPriceInterest, iFontSize * iRow);
			g2.drawString(BillingFormatter.formatCurrencyAmount(position.getVatPercent()), iColumnDPHProc, iFontSize * iRow);
			g2.drawString(BillingFormatter.formatCurrencyAmount(position.getPricePerPieceVat(_transmitVAT)), iColumnCenaDPH, iFontSize * iRow);
			g2.drawString(BillingFormatter.formatAmount(position.getAmount()), iColumnKS, iFontSize * iRow);
			g2.drawString(position.getMeasurements(), iColumnJedn, iFontSize * iRow);
			g2.drawString(BillingFormatter.formatCurrencyAmount(position.getTotalVatAmount(_transmitVAT)), iColumnDPH, iFontSize * iRow);
			g2.setFont(fPolozkyBold);
			g2.drawString(BillingFormatter.formatCurrencyAmount(position.getPriceTotal(_transmitVAT)), iColumnCelkem, iFontSize * iRow);

			iCount++;
			iRow++;
		}
		// sumace dole
		// The totals start at row 50, or right below items that reach that row.
		iRow = Math.max(50, iRow + 1);
		g2.draw(new Line2D.Double(0, iFontSize * iRow, format.getImageableWidth(), iFontSize * iRow));
		g2.draw(new Line2D.Double(iColumnCentre - 5, iFontSize * iRow, iColumnCentre - 5, iFontSize * (iRow + 5)));
		iRow++;
		g2.setFont(fPolozky);
		g2.drawString(rb.getString("BIL0284"), iColumnVATBase, iFontSize * iRow);
		g2.drawString(rb.getString("BIL0065"), iColumnVAT, iFontSize * iRow);
		g2.drawString(rb.getString("BIL0066"), iColumnVATTotal, iFontSize * iRow);
		iRow++;
		g2.setFont(fDPH);
		g2.drawString(rb.getString("BIL0285") + " 0" + rb.getString("BIL0286"), iColumnLeft, iFontSize * iRow);
		g2.drawString(BillingFormatter.formatCurrencyAmount(getZeroPriceTotalNet()), iColumnVATBase, iFontSize * iRow);
		g2.drawString(BillingFormatter.formatCurrencyAmount(getZeroVatTotal()), iColumnVAT, iFontSize * iRow);
		g2.drawString(BillingFormatter.formatCurrencyAmount(getZeroPriceTotal()), iColumnVATTotal, iFontSize * iRow);
		iRow++;
		g2.drawString(rb.getString("BIL0285") + " " + BillingMain.getGlobals().getVATRate_ExtraLow() + rb.getString("BIL0286"), iColumnLeft, iFontSize * iRow
				- 3);
		g2.drawString(BillingFormatter.formatCurrencyAmount(getExtraLowPriceTotalNet()), iColumnVATBase, iFontSize * iRow - 3);
		g2.drawString(BillingFormatter.formatCurrencyAmount(getExtraLowVatTotal()), iColumnVAT, iFontSize * iRow - 3);
		g2.drawString(BillingFormatter.formatCurrencyAmount(getExtraLowPriceTotal()), iColumnVATTotal, iFontSize * iRow - 3);
		iRow++;
		g2.drawString(rb.getString("BIL0285") + " " + BillingMain.getGlobals().getVATRate_Low() + rb.getString("BIL0286"), iColumnLeft, iFontSize * iRow - 6);
		g2.drawString(BillingFormatter.formatCurrencyAmount(getLowPriceTotalNet()), iColumnVATBase, iFontSize * iRow - 6);
		g2.drawString(BillingFormatter.formatCurrencyAmount(getLowVatTotal()), iColumnVAT, iFontSize * iRow - 6);
		g2.drawString(BillingFormatter.formatCurrencyAmount(getLowPriceTotal()), iColumnVATTotal, iFontSize * iRow - 6);
		iRow++;
		g2.drawString(rb.getString("BIL0285") + " " + BillingMain.getGlobals().getVATRate_Basic() + rb.getString("BIL0286"), iColumnLeft, iFontSize * iRow - 9);
		g2.drawString(BillingFormatter.formatCurrencyAmount(getBasicPriceTotalNet()), iColumnVATBase, iFontSize * iRow - 9);
		g2.drawString(BillingFormatter.formatCurrencyAmount(getBasicVatTotal()), iColumnVAT, iFontSize * iRow - 9);
		g2.drawString(BillingFormatter.formatCurrencyAmount(getBasicPriceTotal()), iColumnVATTotal, iFontSize * iRow - 9);

		// The overall totals on the right start two rows below the rule, beside the rate breakdown
		// on the left.
		iRow -= 3;
		g2.setFont(fHeaderBold);
		g2.drawString(rb.getString("BIL0095"), iColumnKS, iFontSize * iRow);
		g2.drawString(BillingFormatter.formatCurrencyAmount(getPriceTotalNet()), iColumnCelkem, iFontSize * iRow);
		iRow++;
		g2.drawString(rb.getString("BIL0067"), iColumnKS, iFontSize * iRow);
		g2.drawString(BillingFormatter.formatCurrencyAmount(getVatTotal()), iColumnCelkem, iFontSize * iRow);
		iRow++;
		g2.drawString(rb.getString("BIL0096"), iColumnKS, iFontSize * iRow);
		g2.drawString(BillingFormatter.formatCurrencyAmount(getPriceTotal()), iColumnCelkem, iFontSize * iRow);
		iRow++;
		g2.setFont(fPolozky);
		g2.draw(new Line2D.Double(0, iFontSize * iRow, format.getImageableWidth(), iFontSize * iRow));
		iRow++;
		g2.drawString(vendor.getInvoiceText(), iColumnLeft, iFontSize * iRow);
		iRow++;
		g2.drawString(vendor.getRegistrationText(), iColumnLeft, iFontSize * iRow);
		iRow++;
		g2.drawString(vendor.getInterest(), iColumnLeft, iFontSize * iRow);
		if (transmitVAT()) {
			iRow++;
			g2.drawString(rb.getString("BIL0283"), iColumnLeft, iFontSize * iRow);
		}
		iRow++;
		String strTextKont = "";
		// Only contact fields that are set and not empty are joined into the contact line; if none
		// are set, an empty string is drawn.
		if ((vendor.getPhoneNumber() != null) && !vendor.getPhoneNumber().equals(""))
			strTextKont = strTextKont + rb.getString("BIL0080") + vendor.getPhoneNumber();
		if ((vendor.getFax() != null) && !vendor.getFax().equals(""))
			strTextKont = strTextKont + rb.getString("BIL0081") + vendor.getFax();
		if ((vendor.getEmail() != null) && !vendor.getEmail().equals(""))
			strTextKont = strTextKont + rb.getString("BIL0082") + vendor.getEmail();
		if ((vendor.getWebAddress() != null) && !vendor.getWebAddress().equals(""))
			strTextKont = strTextKont + rb.getString("BIL0083") + vendor.getWebAddress();
		g2.drawString(strTextKont, iColumnLeft, iFontSize * iRow);
		iRow++;
		g2.draw(new Line2D.Double(0, iFontSize * iRow, format.getImageableWidth(), iFontSize * iRow));
		iRow++;
		g2.setFont(fPolozky);
		g2.drawString(rb.getString("BIL0084"), iColumnLeft, iFontSize * iRow);
		// Vracime true, protoze v Invoice je vzdycky co tisknout...
		return true;
	}

	/**
	 * Metoda vrací celkovou cenu faktury
	 * 
	 * @return Celková cena
	 */
	public double getPriceTotal() {
		double dSuma = 0.0;
		for (int i = 0; i < _items.size(); i++) {
			dSuma += _items.get(i).getPriceTotal(_transmitVAT);
		}
		// The gross totals are summed first and the rounding rule is applied once to the sum, not
		// to each item.
		return BillingGlobals.correctPriceTotal(dSuma);
	}
	
	/**
	 * Vrací celkovou cenu faktury s nulovou sazbou
	 * 
	 * @return Celková cena
	 */
	public double getZeroPriceTotal() {
		double dSuma = 0.0;
		for (int i = 0; i < _items.size(); i++) {
			// Rate buckets match by exact double equality with the configured rate, so an item
			// whose rate equals none of the four configured rates is counted only in the overall
			// totals.
			if (_items.get(i).getVatPercent() == 0.0) {
				dSuma += _items.get(i).getPriceTotal(_transmitVAT);
			}
		}
		return BillingGlobals.correctPriceTotal(dSuma);
	}		


	/**
	 * Vrací celkovou cenu faktury sníženou sazbou
	 * 
	 * @return Celková cena
	 */
	public double getLowPriceTotal() {
		double dSuma = 0.0;
		for (int i = 0; i < _items.size(); i++) {
			if (_items.get(i).getVatPercent() == BillingMain.getGlobals().getVATRate_Low()) {
				dSuma += _items.get(i).getPriceTotal(_transmitVAT);
			}
		}
		return BillingGlobals.correctPriceTotal(dSuma);
	}
	
	/**
	 * Vrací celkovou cenu faktury druhou sníženou sazbou
	 * 
	 * @return Celková cena
	 */
	public double getExtraLowPriceTotal() {
		double dSuma = 0.0;
		for (int i = 0; i < _items.size(); i++) {
			if (_items.get(i).getVatPercent() == BillingMain.getGlobals().getVATRate_ExtraLow()) {
				dSuma += _items.get(i).getPriceTotal(_transmitVAT);
			}
		}
		return BillingGlobals.correctPriceTotal(dSuma);
	}	

	/**
	 * Vrací celkovou cenu faktury základní sazbou
	 * 
	 * @return Celková cena
	 */
	public double getBasicPriceTotal() {
		double dSuma = 0.0;
		for (int i = 0; i < _items.size(); i++) {
			if (_items.get(i).getVatPercent() == BillingMain.getGlobals().getVATRate_Basic()) {
				dSuma += _items.get(i).getPriceTotal(_transmitVAT);
			}
		}		
		return BillingGlobals.correctPriceTotal(dSuma);
	}

	/**
	 * Metoda vrací celkovou cenu bez DPH, s přihlédnutím k případnému zaúrokování
	 * 
	 * @return Celková cena bez DPH
	 */
	public double getPriceTotalNet() {
		double dSuma = 0.0;
		for (int i = 0; i < _items.size(); i++) {
			// Net price is the per piece price after interest times the amount; it does not depend
			// on transferred tax liability.
			dSuma += _items.get(i).getPricePerPieceInterest() * _items.get(i).getAmount();
		}
		// Net and VAT sums use correctPrice, while gross sums use correctPriceTotal, so net plus
		// VAT need not equal the printed total.
		return BillingGlobals.correctPrice(dSuma);
	}
	
	/**
	 * Metoda vrací celkovou cenu bez DPH, s přihlédnutím k případnému zaúrokování
	 * pro nulovou sazbu daně
	 * 
	 * @return Celková cena bez DPH
	 */
	public double getZeroPriceTotalNet() {
		double dSuma = 0.0;
		for (int i = 0; i < _items.size(); i++) {
			if (_items.get(i).getVatPercent() == 0.0) {
				dSuma += _items.get(i).getPricePerPieceInterest() * _items.get(i).getAmount();
			}
		}
		return BillingGlobals.correctPrice(dSuma);
	}	


	/**
	 * Metoda vrací celkovou cenu bez DPH, s přihlédnutím k případnému zaúrokování
	 * pro sníženou sazbu daně 
	 * 
	 * @return Celková cena bez DPH
	 */
	public double getLowPriceTotalNet() {
		double dSuma = 0.0;
		for (int i = 0; i < _items.size(); i++) {
			if (_items.get(i).getVatPercent() == BillingMain.getGlobals().getVATRate_Low()) {
				dSuma += _items.get(i).getPricePerPieceInterest() * _items.get(i).getAmount();
			}
		}		
		return BillingGlobals.correctPrice(dSuma);
	}
	
	/**
	 * Metoda vrací celkovou cenu bez DPH, s přihlédnutím k případnému zaúrokování
	 * pro druhou sníženou sazbu daně 
	 * 
	 * @return Celková cena bez DPH
	 */
	public double getExtraLowPriceTotalNet() {
		double dSuma = 0.0;
		for (int i = 0; i < _items.size(); i++) {
			if (_items.get(i).getVatPercent() == BillingMain.getGlobals().getVATRate_ExtraLow()) {
				dSuma += _items.get(i).getPricePerPieceInterest() * _items.get(i).getAmount();
			}
		}		
		return BillingGlobals.correctPrice(dSuma);
	}	


	/**
	 * Metoda vrací celkovou cenu bez DPH, s přihlédnutím k případnému zaúrokování
	 * pro základní sazbu daně 
	 * 
	 * @return Celková cena bez DPH
	 */
	public double getBasicPriceTotalNet() {
		double dSuma = 0.0;
		for (int i = 0; i < _items.size(); i++) {
			if (_items.get(i).getVatPercent() == BillingMain.getGlobals().getVATRate_Basic()) {
				dSuma += _items.get(i).getPricePerPieceInterest() * _items.get(i).getAmount();
			}
		}		
		return BillingGlobals.correctPrice(dSuma);
	}	


	/**
	 * Metoda vrací aktuální součet celkového DPH pro tuto fakturu
	 * 
	 * @return Součet DPH
	 */
	public double getVatTotal() {
		double dSuma = 0.0;
		for (int i = 0; i < _items.size(); i++) {
			dSuma += _items.get(i).getTotalVatAmount(_transmitVAT);
		}
		return BillingGlobals.correctPrice(dSuma);
	}
	
	/**
	 * Metoda vrací aktuální součet celkového DPH pro nulovou sazbu
	 * 
	 * @return Součet DPH
	 */
	public double getZeroVatTotal() {
		double dSuma = 0.0;
		for (int i = 0; i < _items.size(); i++) {
			if (_items.get(i).getVatPercent() == 0.0) {
				dSuma += _items.get(i).getTotalVatAmount(_transmitVAT);
			}
		}
		return BillingGlobals.correctPrice(dSuma);
	}	

	/**
	 * Metoda vrací aktuální součet celkového DPH pro sníženou sazbu
	 * 
	 * @return Součet DPH
	 */
	public double getLowVatTotal() {
		double dSuma = 0.0;
		for (int i = 0; i < _items.size(); i++) {
			if (_items.get(i).getVatPercent() == BillingMain.getGlobals().getVATRate_Low()) {
				dSuma += _items.get(i).getTotalVatAmount(_transmitVAT);
			}
		}
		return BillingGlobals.correctPrice(dSuma);
	}

	/**
	 * Metoda vrací aktuální součet celkového DPH pro druhou sníženou sazbu
	 * 
	 * @return Součet DPH
	 */
	public double getExtraLowVatTotal() {
		double dSuma = 0.0;
		for (int i = 0; i < _items.size(); i++) {
			if (_items.get(i).getVatPercent() == BillingMain.getGlobals().getVATRate_ExtraLow()) {
				dSuma += _items.get(i).getTotalVatAmount(_transmitVAT);
			}
		}
		return BillingGlobals.correctPrice(dSuma);
	}	

	/**
	 * Metoda vrací aktuální součet celkového DPH pro základní sazbu
	 * 
	 * @return Součet DPH
	 */
	public double getBasicVatTotal() {
		double dSuma = 0.0;
		for (int i = 0; i < _items.size(); i++) {
			if (_items.get(i).getVatPercent() == BillingMain.getGlobals().getVATRate_Basic()) {
				dSuma += _items.get(i).getTotalVatAmount(_transmitVAT);
			}
		}
		return BillingGlobals.correctPrice(dSuma);
	}	

	/**
	 * Vrací číslo faktury
	 * 
	 * @return Číslo faktury
	 */
	public int getInvoiceNumber() {
		return _invoiceNumber;
	}

	/**
	 * Metoda vrací datum splatnosti ve formě data formátovaného jako String
	 * 
	 * @param fromCustomer Použít dny splatnosti ze záznamu zákazníka
	 * @return Datum splatnosti
	 */
	public String dateFinalToString(boolean fromCustomer) {
		// When fromCustomer is true and the customer has nonzero payment days, this shifts and
		// stores _dateFinal, so every such call moves the due date further; a date 10 days out
		// with 14 payment days becomes 24 days out, then 38 on the next call. With fromCustomer
		// false the stored date is only formatted.
		if (fromCustomer && _customer.getPaymentDays() != 0) {
			GregorianCalendar cal = (GregorianCalendar) GregorianCalendar.getInstance();
			cal.setTime(_dateFinal);
			cal.add(GregorianCalendar.DAY_OF_MONTH, _customer.getPaymentDays());
			_dateFinal = cal.getTime();
		}
		return BillingGlobals.dateToString(_dateFinal, false);
	}

	/**
	 * Metoda vrací číslo faktury ve správném formátu (dle nastavení ve firemních údajích), pro účely
	 * tisku
	 * 
	 * @return Číslo faktury
	 */
	public String invoiceNumberFormatted() {
		Vendor sale = BillingMain.getGlobals().getVendor();
		// The offset is added before padding and only the last four digits are kept, so offset 100
		// with number 7 gives "0107", while a sum of 12345 is cut to "2345" and can repeat an
		// earlier number.
		String number = "0000" + (sale.getInvoiceNumberOffset() + _invoiceNumber);
		number = number.substring(number.length() - 4);
		String invNumber;
		if (sale.getInvoiceFormat() == 0) {
			// Format 0 yields the full year, a spaced slash and the number, for example year text
			// "2024" and number "0107" give "2024 / 0107".
			invNumber = yearIssueToString() + " / " + number;
		} else {
			String code = "0000" + sale.getInvoiceCode();
			code = code.substring(code.length() - 4);
			// Any other format uses the year text without its first two characters and then a four
			// digit vendor code, so "2024", code 3 and number "0107" give "24" + "0003" + " /
			// 0107".
			invNumber = yearIssueToString().substring(2) + code + " / " + number;
		}
		return invNumber;
	}

	/**
	 * Metoda vrací variabilní symbol pro fakturu
	 * 
	 * @return Variabilní symbol
	 */
	public String invoiceVariableSymbol() {
		Vendor sale = BillingMain.getGlobals().getVendor();
		// The padding and truncation here must match invoiceNumberFormatted, because the variable
		// symbol is the same digits without the " / " separator.
		String number = "0000" + (sale.getInvoiceNumberOffset() + _invoiceNumber);
		number = number.substring(number.length() - 4);
		String invNumber;
		if (sale.getInvoiceFormat() == 0) {
			invNumber = yearIssueToString() + number;
		} else {
			String code = "0000" + sale.getInvoiceCode();
			code = code.substring(code.length() - 4);
			invNumber = yearIssueToString().substring(2) + code + number;
		}
		return invNumber;
	}

	/**
	 * Metoda vrací datum vystavení ve formě roku formátovaného jako String.
	 * 
	 * @return Datum roku vystavení
	 */
	public String yearIssueToString() {
		return BillingGlobals.dateToString(_dateIssue, true);
	}

	/**
	 * Metoda vrací datum vystavení ve formě data formátovaného jako String
	 * 
	 * @return Datum vystavení
	 */
	public String dateIssueToString() {
		return BillingGlobals.dateToString(_dateIssue, false);
	}

	/**
	 * Metoda vrací DUZP ve formě data formátovaného jako String. Pokud je _dateVAT nastaven na null,
	 * tak vrací datum vystavení místo DUZP.
	 * 
	 * @return DUZP
	 */
	public String dateVATToString() {
		if (_dateVAT == null) {
			// A missing DUZP falls back to the issue date, and the copy is stored, so later calls
			// return the same value even if the issue date changes afterwards.
			_dateVAT = new Date(_dateIssue.getTime());
		}
		return BillingGlobals.dateToString(_dateVAT, false);
	}

	/**
	 * Nastavuje platbu ve smyslu zboží/služba
	 * 
	 * @param payment Platba za položku
	 */
	public void setPayment(String payment) {
		_payment = payment;
	}
	
	/**
	 * Nastavuje podmínky platby
	 * 
	 * @param condition Podmínky platby
	 */
	public void setPaymentCondition(String condition) {
		_paymentCondition = condition;
	}

	/**
	 * Nastavuje celkový počet vytisknutých výtisků dané faktury
	 * 
	 * @param copies Celkový počet výtisků
	 */
	public void setCopies(int copies) {
		_copies = copies;
	}

	/**
	 * Metoda vrací počet tisknutelných výtisků dané faktury
	 * 
	 * @return Číslo výtisků dané faktury
	 */
	public int getCopies() {
		return _copies;
	}

	/**
	 * Zjišťuje, zda se tiskne příjemka
	 * 
	 * @return Tiskne se příjemka
	 */
	public boolean printReceipt() {
		return _printReceipt;
	}

	/**
	 * Nastaví zda se tiskne příjemka
	 * 
	 * @param bVal Stav tisku příjemky
	 */
	public void setPrintReciept(boolean bVal) {
		_printReceipt = bVal;
	}

	/**
	 * Zjišťuje, zda se tiskne dodací list
	 * 
	 * @return Tiskne se dodací list
	 */
	public boolean printDelivery() {
		return _printDelivery;
	}

	/**
	 * Nastaví zda se tiskne dodací list
	 * 
	 * @param bVal Stav tisku dodacího listu
	 */
	public void setPrintDelivery(boolean bVal) {
		_printDelivery = bVal;
	}
	
	/**
	 * Zjišťuje, zda byl uplatněn režim přenesení daňové povinnosti
	 * 
	 * @return Uplatněno přenesení daňové povinnosti
	 */
	public boolean transmitVAT() {
		return _transmitVAT;
	}

	/**
	 * Nastaví zda byl u dané faktury uplatněn režim přenesení daňové povinnosti
	 * 
	 * @param bVal Uplatněno přenesení daňové povinnosti
	 */
	public void setTransmitVAT(boolean bVal) {
		_transmitVAT = bVal;
	}

	/**
	 * Metoda konvertuje dodané datum ve formátu String do formátu Date
	 * 
	 * @param dateFinal Požadované datum
	 */
	public void setDateFinal(String dateFinal) {
		if (dateFinal != null) {
			// Input of seven characters or fewer, null input, or text that fails to parse all set
			// the date to the current moment instead of raising an error.
			if (dateFinal.length() > 7) {
				dateFinal = removeSpaces(dateFinal);
				// prepisuje tecky na lomitko
				if (dateFinal.indexOf('.') > -1)
					dateFinal = dateFinal.replace('.', '/');
				try {
					// cislo dne
					String str = dateFinal.substring(0, (dateFinal.indexOf('/')));
					int iDay = Integer.parseInt(str);
					// cislo mesice
					str = dateFinal.substring((dateFinal.indexOf('/') + 1), (dateFinal.lastIndexOf('/')));
					int iMonth = Integer.parseInt(str);
					// rok
					str = dateFinal.substring((dateFinal.lastIndexOf('/') + 1));
					int iYear = Integer.parseInt(str);
					GregorianCalendar cal = new GregorianCalendar();
					// Clearing removes the current time of day, so the stored date falls at
					// midnight of the parsed day.
					cal.clear();
					// mesice jsou cislovany 0-11 proto od cisla mesice odecitam 1
					cal.set(iYear, (iMonth - 1), iDay);
					_dateFinal = cal.getTime();
				} catch (NumberFormatException | StringIndexOutOfBoundsException ex) {
					_dateFinal = new Date();
				}
			} else {
				_dateFinal = new Date();
			}
		} else {
			_dateFinal = new Date();
		}
	}

	/**
	 * Metoda konvertuje dodané datum ve formátu String do formátu Date
	 * 
	 * @param dateIssue Požadované datum
	 */
	public void setDateIssue(String dateIssue) {
		if (dateIssue != null) {
			// This uses the same parsing rules as setDateFinal: at least eight characters, dots or
			// slashes as separators, and the current date on failure.
			if (dateIssue.length() > 7) {
				dateIssue = removeSpaces(dateIssue);
				if (dateIssue.indexOf('.') > -1)
					dateIssue = dateIssue.replace('.', '/');
				try {
					// cislo dne
					String str = dateIssue.substring(0, (dateIssue.indexOf('/')));
					int iDay = Integer.parseInt(str);
					str = dateIssue.substring((dateIssue.indexOf('/') + 1), (dateIssue.lastIndexOf('/')));
					int iMonth = Integer.parseInt(str);
					str = dateIssue.substring((dateIssue.lastIndexOf('/') + 1));
					int iYear = Integer.parseInt(str);
					GregorianCalendar cal = new GregorianCalendar();
					cal.clear();
					cal.set(iYear, (iMonth - 1), iDay);
					_dateIssue = cal.getTime();
				} catch (NumberFormatException | StringIndexOutOfBoundsException ex) {
					_dateIssue = new Date();
				}
			} else {
				_dateIssue = new Date();
			}
		} else {
			_dateIssue = new Date();
		}
	}

	/**
	 * Metoda konvertuje dodané datum ve formátu String do formátu Date. Naplňuje DUZP.
	 * 
	 * @param dateVAT DUZP
	 */
	public void setDateVAT(String dateVAT) {
		if (dateVAT != null) {
			// This uses the same parsing rules as setDateFinal, applied to the DUZP.
			if (dateVAT.length() > 7) {
				dateVAT = removeSpaces(dateVAT);
				// prepisuje tecky na lomitko
				if (dateVAT.indexOf('.') > -1)
					dateVAT = dateVAT.replace('.', '/');
				try {
					// cislo dne
					String str = dateVAT.substring(0, (dateVAT.indexOf('/')));
					int iDay = Integer.parseInt(str);
					// cislo mesice
					str = dateVAT.substring((dateVAT.indexOf('/') + 1), (dateVAT.lastIndexOf('/')));
					int iMonth = Integer.parseInt(str);
					// rok
					str = dateVAT.substring((dateVAT.lastIndexOf('/') + 1));
					int iYear = Integer.parseInt(str);
					GregorianCalendar cal = new GregorianCalendar();
					cal.clear();
					// mesice jsou cislovany 0-11 proto od cisla mesice odecitam 1
					cal.set(iYear, (iMonth - 1), iDay);
					_dateVAT = cal.getTime();
				} catch (NumberFormatException | StringIndexOutOfBoundsException ex) {
					_dateVAT = new Date();
				}
			} else {
				_dateVAT = new Date();
			}
		} else {
			_dateVAT = new Date();
		}
	}

	/**
	 * Odstraní všechny mezery ze vstupního Stringu
	 * 
	 * @param str Vstupní String
	 * @return String bez mezer
	 */
	private String removeSpaces(String str) {
		// Only the plain space character is removed; tabs and other whitespace are kept.
		StringBuffer strBuf = new StringBuffer();
		for (int i = 0; str.length() > i; i++) {
			if (str.charAt(i) != ' ')
				strBuf.append(str.charAt(i));
		}
		return strBuf.toString();
	}

	/**
	 * Zkopíruje tento objekt
	 * 
	 * @return Kopie tohoto objektu
	 */
	public Invoice copy() {
		Invoice invoice = null;
		try {
			ArrayList items = new ArrayList();
			for (int i = 0; i < _items.size(); i++) {
				items.add(_items.get(i).copy());
			}

			// super.clone copies the fields shallowly, so the customer and dates stay shared with
			// the original and only the item list is replaced with per item copies.
			invoice = (Invoice) super.clone(); // shallow copy
			invoice.setItems(items); // replace the nonprimitive fields with copies
		} catch (CloneNotSupportedException ex) {
		}
		return invoice;
	}

	/**
	 * Vrací souhrnné informace o faktuře ve formě Stringu
	 * 
	 * @return Souhrnné informace o faktuře
	 */
	@Override
	public String toString() {
		// This requires a customer to be set, and the total is printed as a raw double, not
		// through BillingFormatter.
		return invoiceNumberFormatted()
				+ " | " + dateIssueToString() + " | " + _customer.getName() + " | " + getPriceTotal();
	}
}
