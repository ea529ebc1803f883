/*
 * Cell formatter that shows most values through toString, with an empty string for null, and
 * parses text back unchanged.
 */
package cl.cgs.rmes.ide.cell.formatter;

import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.text.ParseException;

import javax.swing.SwingConstants;

public class StringCellFormatter extends ADataCellFormatter {

  public StringCellFormatter() {
    this.alignment = SwingConstants.LEFT;
  }

  public StringCellFormatter(int alignment) {
    this.alignment = alignment;
  }

  @Override
  public String format(Object value) {
    if (value != null) {
      // Doubles go through the user's percentual decimal format instead of toString.
      if (value instanceof Double)
        return RmesNumberFormat.getUserPercentualDecimalFormat().format(value);
      return value.toString();
    }
    return "";
  }

  @Override
  public Object parse(String text) throws ParseException {
    return text;
  }

}
