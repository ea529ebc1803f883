/*
 * Formats and parses numbers with pre-built DecimalFormat instances whose separators and rounding
 * mode come from Configuration. reset runs at class load and fills an integer format and two
 * parallel lists indexed by decimal count, one plain and one percent. Most methods pick a list
 * entry either from an explicit count or from the configured count. That count is read from
 * Configuration on every call, while separators and rounding mode change only when reset runs
 * again.
 */
package cl.cgs.rmes.utilities;

import cl.cgs.rmes.properties.Configuration;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * Formats and parses numbers using the separators, rounding mode and number of
 * decimals taken from the configuration.
 */
public final class RmesNumberFormat {

  /**
   * Highest prebuilt decimal count; each list ends up with COUNT + 1 entries, indexes 0 to 11, and
   * the index equals the number of fraction digits.
   */
  private static final int COUNT = 11;
  private static DecimalFormat dfInteger;
  private static List<DecimalFormat> dfDoubleList;
  private static List<DecimalFormat> dfDoublePerList;

  static {
    // Runs at class load, so Configuration must already supply separators and rounding mode before
    // any method here is used.
    reset();
  }

  public static void reset() {
    final DecimalFormatSymbols dfs = new DecimalFormatSymbols();
    dfs.setDecimalSeparator(
      Configuration.getInstance().getDecimalSeparator()
    );
    dfs.setGroupingSeparator(
      Configuration.getInstance().getGroupingSeparator()
    );

    dfInteger = new DecimalFormat(",##0");
    dfInteger.setDecimalFormatSymbols(dfs);

    dfDoubleList = new ArrayList<DecimalFormat>(COUNT);
    DecimalFormat decimalFormat = new DecimalFormat(",##0");
    decimalFormat.setDecimalFormatSymbols(dfs);
    // Index 0 holds the format with no fraction digits, so list positions line up with decimal
    // counts.
    dfDoubleList.add(decimalFormat);

    dfDoublePerList = new ArrayList<DecimalFormat>(COUNT);
    DecimalFormat decimalFormatPercentual = new DecimalFormat(",##0%");
    decimalFormatPercentual.setDecimalFormatSymbols(dfs);
    dfDoublePerList.add(decimalFormatPercentual);

    String base = ",##0.";
    String zeros = "";
    // Each pass appends one zero, so pass 3 builds ',##0.000', which always prints exactly three
    // fraction digits.
    for (int i = 1; i <= COUNT; i++) {
      zeros += "0";
      DecimalFormat df = new DecimalFormat(base + zeros);
      df.setDecimalFormatSymbols(dfs);
      df.setRoundingMode(
        Configuration.getInstance().getRoundingMode()
      );
      dfDoubleList.add(df);

      // The % suffix makes DecimalFormat multiply by 100 when formatting and divide by 100 when
      // parsing, so 0.125 with 1 decimal prints as 12.5% and parses back to 0.125.
      DecimalFormat dfp = new DecimalFormat(base + zeros + "%");
      dfp.setDecimalFormatSymbols(dfs);
      dfp.setRoundingMode(
        Configuration.getInstance().getRoundingMode()
      );
      dfDoublePerList.add(dfp);
    }
  }

  /**
   * Valid decimals are 0 to 11; other values throw IndexOutOfBoundsException from the list. Every
   * caller gets the same shared instance, so changing it changes later formatting here until
   * reset.
   */
  public static DecimalFormat getDecimalFormat(final int decimals) {
    return dfDoubleList.get(decimals);
  }

  public static DecimalFormat getPercentualDecimalFormat(
      final int decimals) {
    return dfDoublePerList.get(decimals);
  }

  /**
   * Read on every call, so a changed setting takes effect at once without reset.
   */
  public static int getUserDecimals() {
    return Configuration.getInstance().getDecimals();
  }

  public static DecimalFormat getUserDecimalFormat() {
    return dfDoubleList.get(getUserDecimals());
  }

  public static DecimalFormat getUserPercentualDecimalFormat() {
    return dfDoublePerList.get(getUserDecimals());
  }

  public static String format(final double d) {
    return dfDoubleList.get(getUserDecimals()).format(d);
  }

  public static String formatPer(final double d) {
    return dfDoublePerList.get(getUserDecimals()).format(d);
  }

  public static String formatInteger(final double i) {
    return dfInteger.format(i);
  }

  public static String format2(final int decimals, final double value) {
    return format2(decimals, false, value);
  }

  public static String format2Per(final int decimals, final double value) {
    return format2(decimals, true, value);
  }

  /**
   * Accepts decimals 0 to 11 with no range check of its own, unlike the overloads that stop at 10.
   */
  public static String format2(final int decimals, final boolean percentual,
      final double value) {
    if (percentual) {
      return dfDoublePerList.get(decimals).format(value);
    }
    return dfDoubleList.get(decimals).format(value);
  }

  public static double parse(final String s)
      throws java.text.ParseException {
    return dfDoubleList
        .get(getUserDecimals())
        .parse(s)
        .doubleValue();
  }

  public static double parsePer(final String s)
      throws java.text.ParseException {
    return dfDoublePerList.get(getUserDecimals()).parse(s).doubleValue();
  }

  public static int parseInteger(final String s)
      throws java.text.ParseException {
    return dfInteger.parse(s).intValue();
  }

  public static double parse2(final int decimals, final String str)
      throws java.text.ParseException {
    return parse2(decimals, false, str);
  }

  public static double parse2Per(final int decimals, final String str)
      throws java.text.ParseException {
    return parse2(decimals, true, str);
  }

  public static double parse2(final int decimals, final boolean percentual,
      final String str)
      throws java.text.ParseException {
    if (percentual) {
      return dfDoublePerList.get(decimals).parse(str).doubleValue();
    }
    return dfDoubleList.get(decimals).parse(str).doubleValue();
  }

  /**
   * Truncates toward negative infinity instead of rounding: with 2 decimals, 1.239 becomes 1.23
   * and -1.231 becomes -1.24. Decimals outside 0 to 10 throw NumberFormatException.
   */
  public static String format(final int decimals, final double d) {
    if (decimals >= 0 && decimals <= 10) {

      double factor = Math.pow(10, decimals);
      double value = floorToScale(d, decimals);
      return dfDoubleList.get(decimals).format(value);
    } else {
      throw new NumberFormatException(
        "El decimal debe ser mayor/igual que 0 y menor/igual que 10: " + decimals
      );
    }

  }

  public static String porcentualFormat(final int decimals,
      final double d) {
    if (decimals >= 0 && decimals <= 10) {
      double factor = Math.pow(10, decimals + 2);
      // Two extra digits are kept because the % pattern multiplies by 100: 0.12349 with 1 decimal
      // floors at scale 3 to 0.123 and prints as 12.3%.
      double value = floorToScale(d, decimals + 2);

      return dfDoublePerList.get(decimals).format(value);
    } else {
      throw new NumberFormatException(
        "El decimal debe ser mayor/igual que 0 y menor/igual que 10: " + decimals
      );
    }
  }

  private static double floorToScale(final double d, final int scale) {
    // BigDecimal.valueOf rejects NaN and infinities, so they are passed through unchanged for
    // DecimalFormat to print.
    if (Double.isNaN(d) || Double.isInfinite(d)) {
      return d;
    }
    // valueOf goes through Double.toString, so the cut is made on the shortest decimal form: 0.29
    // at scale 2 stays 0.29 and does not drop to 0.28.
    return BigDecimal.valueOf(d).setScale(scale, RoundingMode.FLOOR).doubleValue();
  }

  /**
   * decimals only selects the list entry here, and any value outside 0 to 10 is rejected before
   * the lookup.
   */
  public static double parse(final int decimals, final String s)
      throws java.text.ParseException {
    if (decimals >= 0 && decimals <= 10) {
      return dfDoubleList.get(decimals).parse(s).doubleValue();
    } else {
      throw new NumberFormatException(
        "El decimal debe ser mayor/igual que 0 y menor/igual que 10: " + decimals
      );
    }
  }

  /**
   * este metedo solamente funciona si el usuario se fijo bien el numero de
   * decimales a mostrar
   */
  public static double porcentualParse(final String s)
      throws ParseException {
    int decimals = Configuration.getInstance().getDecimals();
    return dfDoublePerList.get(decimals).parse(s).doubleValue();
  }

  public static double porcentualParse(final int decimals, final String s)
      throws java.text.ParseException {

    if (decimals >= 0 && decimals <= 10) {
      return dfDoublePerList.get(decimals).parse(s).doubleValue();
    } else {
      throw new NumberFormatException(
        "El decimal debe ser mayor/igual que 0 y menor/igual que 10: " + decimals
      );
    }
  }
}
