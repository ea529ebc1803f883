/*
 * Turns Integer and Double cell values into text with a fixed number of decimals and parses that
 * text back into a number. Percentual mode either scales by 100 itself or hands the raw value to a
 * percent format that shows the symbol. The decimals, percent mode and symbol flag chosen in the
 * constructor steer both format and parse, so the two stay inverses of each other.
 */
package cl.cgs.rmes.ide.cell.formatter;

import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.text.ParseException;

import javax.swing.SwingConstants;

import org.apache.log4j.Logger;

public class DoubleCellFormatter extends ADataCellFormatter {
  private static final transient Logger log = Logger.getLogger(DoubleCellFormatter.class);

  protected int decimals;
  protected boolean percentual;
  protected boolean showPerSymbol;

  /**
   * Constructors without a decimals argument take the user's decimal count from RmesNumberFormat.
   * Alignment defaults to right and the symbol to off.
   */
  public DoubleCellFormatter(boolean percentual) {
    this(RmesNumberFormat.getUserDecimals(), percentual, SwingConstants.RIGHT, false);
  }

  public DoubleCellFormatter(boolean percentual, int alignment) {
    this(RmesNumberFormat.getUserDecimals(), percentual, alignment, false);
  }

  public DoubleCellFormatter(boolean percentual, boolean showPerSymbol) {
    this(RmesNumberFormat.getUserDecimals(), percentual, SwingConstants.RIGHT, showPerSymbol);
  }

  public DoubleCellFormatter(int decimals, boolean percentual) {
    this(decimals, percentual, SwingConstants.RIGHT, false);
  }

  public DoubleCellFormatter(int decimals, boolean percentual, int alignment) {
    this(decimals, percentual, alignment, false);
  }

  public DoubleCellFormatter(int decimals, boolean percentual, boolean showPerSymbol) {
    this(decimals, percentual, SwingConstants.RIGHT, showPerSymbol);
  }

  public DoubleCellFormatter(int decimals, boolean percentual, int alignment, boolean showPerSymbol) {
    super();
    this.decimals = decimals;
    this.percentual = percentual;
    this.alignment = alignment;
    this.showPerSymbol = showPerSymbol;
  }

  public int getDecimals() {
    return decimals;
  }

  public void setDecimals(int decimals) {
    this.decimals = decimals;
  }

  public boolean isPercentual() {
    return percentual;
  }

  public void setPercentual(boolean percentual) {
    this.percentual = percentual;
  }

  @Override
  public String format(Object value) {
    // Null and unsupported types both give "-"; an unsupported type also logs an error with its
    // class name.
    if (value != null) {
      if (value instanceof Integer) {
        return formatInt((Integer) value);
      }
      if (value instanceof Double) {
        return formatDbl((Double) value);
      }
      log.error("No es posible formatear " + value + ", no es ni Integer ni Double, Clase: "
          + value.getClass().getSimpleName());
      return "-";
    }
    return "-";
  }

  private String formatDbl(double doubleValue) {
    if (Double.isInfinite(doubleValue)) {
      if (doubleValue > 0) {
        return "+INF";
      }
      return "-INF";
    }
    if (Double.isNaN(doubleValue)) {
      return "-";
    }
    // Without the symbol the fraction is scaled here, so 0.256 becomes 25.6 before formatting and
    // carries no percent sign. With the symbol the raw value goes to the percentual format.
    if (percentual) {
      if (showPerSymbol)
        return RmesNumberFormat.getPercentualDecimalFormat(decimals).format(doubleValue);
      else
        return RmesNumberFormat.getDecimalFormat(decimals).format(doubleValue * 100);
    } else {
      return RmesNumberFormat.getDecimalFormat(decimals).format(doubleValue);
    }
  }

  /**
   * Integers ignore showPerSymbol; the scaling is int arithmetic, so values beyond 21474836 in
   * magnitude wrap around before formatting.
   */
  private String formatInt(int intValue) {
    if (percentual) {
      return RmesNumberFormat.format(decimals, intValue * 100);
    } else {
      return RmesNumberFormat.format(decimals, intValue);
    }
  }

  @Override
  public Object parse(String text) throws ParseException {
    // Undoes format: without the symbol the parsed number is divided by 100, so text formatted
    // from 0.256 parses back to 0.256.
    if (percentual) {
      if (showPerSymbol) {
        return RmesNumberFormat.porcentualParse(decimals, text);
      } else
        return RmesNumberFormat.parse(decimals, text) / 100.0;
    }
    return RmesNumberFormat.parse(decimals, text);
  }
}
