package cl.cgs.opm.budget.ide.chart.stockpile.point;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A Date whose toString renders as day-month-year with 24-hour time, e.g. 0L shows as "01-01-1970
 * 00:00:00" only when the default time zone is UTC.
 */
public class ChartDate extends Date {

    private SimpleDateFormat df =
            new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

    /**
     * Allocates a <code>Date</code> object and initializes it to represent the
     * specified number of milliseconds since the standard base time known as
     * "the epoch", namely January 1, 1970, 00:00:00 GMT.
     *
     * @param date the milliseconds since January 1, 1970, 00:00:00 GMT.
     * @see java.lang.System#currentTimeMillis()
     */
    public ChartDate(long date) {
        super(date);
    }

    @Override
    public String toString() {
        // Formats with the default locale and time zone; the formatter is per instance, so two
        // ChartDates never share one.
        return df.format(this);
    }
}
