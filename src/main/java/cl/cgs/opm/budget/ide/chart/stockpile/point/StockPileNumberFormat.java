/*
 * Formats chart values as two-decimal numbers after scaling them by the max given at construction,
 * so a value of 0.5 with max 200 prints as 100.00.
 */
package cl.cgs.opm.budget.ide.chart.stockpile.point;

import cl.cgs.rmes.utilities.Keys;

import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;

public class StockPileNumberFormat extends NumberFormat {

    private final double max;

    public StockPileNumberFormat(double max) {
        this.max = max;
    }

    /**
     * The scaled number is appended to toAppendTo, and the method returns a fresh buffer holding
     * the translated label, a colon and then all of toAppendTo.
     */
    @Override
    public StringBuffer format(double number, StringBuffer toAppendTo, FieldPosition pos) {
        DecimalFormat format
                = new DecimalFormat("0.00");

        StringBuffer buffer = new StringBuffer(Keys.get("Carga") + ": ");
        return buffer.append(format.format(max * number, toAppendTo, pos));
    }

    /**
     * Unlike the double overload, this one adds no label.
     */
    @Override
    public StringBuffer format(long number, StringBuffer toAppendTo, FieldPosition pos) {
        DecimalFormat format
                = new DecimalFormat("0.00");

        return format.format(max * number, toAppendTo, pos);
    }

    @Override
    public Number parse(String source, ParsePosition parsePosition) {
        DecimalFormat format
                = new DecimalFormat("0.00");

        return format.parse(source, parsePosition);
    }
}
