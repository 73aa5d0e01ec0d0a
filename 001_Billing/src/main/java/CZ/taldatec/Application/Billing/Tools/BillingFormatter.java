/*
 * Formats numbers as German-locale text, with comma decimals and period grouping.
 */
package CZ.taldatec.Application.Billing.Tools;

import java.text.NumberFormat;
import java.util.Locale;

public class BillingFormatter
{
   public static String formatCurrencyAmount(double currencyAmount)
   {
      NumberFormat df = NumberFormat.getNumberInstance(Locale.GERMANY);
      // Setting both minimum and maximum to two fixes the scale, so 1234.5 becomes "1.234,50".
      df.setMinimumFractionDigits(2);
      df.setMaximumFractionDigits(2);

      return df.format(currencyAmount);
   }

   public static String formatAmount(double amount)
   {
      NumberFormat df = NumberFormat.getNumberInstance(Locale.GERMANY);
      // Trailing zeros are dropped, so 2.0 gives "2" and 1.23456 rounds to "1,235".
      df.setMinimumFractionDigits(0);
      df.setMaximumFractionDigits(3);

      return df.format(amount);
   }
}
