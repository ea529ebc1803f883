package cl.cgs.rmes.ide.periods.datepattern;

/**
 * A date format put together from optional parts (SimpleDateFormat letters): day, month and
 * year joined by "-", hours, minutes and seconds joined by ":", date and time by a space. An empty
 * part is left out.
 */
public class DatePattern {

    private final String day;
    private final String month;
    private final String year;
    private final String hours;
    private final String minutes;
    private final String seconds;

    public DatePattern(String day, String month, String year, String hours, String minutes, String seconds) {
        // A null part becomes "", so join and isEmpty never meet null and a null part is left out
        // just like an empty one.
        this.day = nn(day);
        this.month = nn(month);
        this.year = nn(year);
        this.hours = nn(hours);
        this.minutes = nn(minutes);
        this.seconds = nn(seconds);
    }

    private static String nn(String s) {
        return s != null ? s : "";
    }

    public String getDay() {
        return day;
    }

    public String getMonth() {
        return month;
    }

    public String getYear() {
        return year;
    }

    public String getHours() {
        return hours;
    }

    public String getMinutes() {
        return minutes;
    }

    public String getSeconds() {
        return seconds;
    }

    /**
     * The SimpleDateFormat pattern, e.g. "dd-MM-yy HH:mm".
     */
    public String format() {
        String date = join("-", day, month, year);
        String time = join(":", hours, minutes, seconds);
        // With no date parts the result is the time alone, with no leading space. For example,
        // "HH" and "mm" alone give "HH:mm".
        if (date.isEmpty()) {
            return time;
        }
        return time.isEmpty() ? date : date + " " + time;
    }

    /**
     * The pattern when selected, else "" (that end left out of a name).
     */
    public String format(boolean selected) {
        return selected ? format() : "";
    }

    /**
     * The separator goes only between non-empty parts. For example, "dd", "", "yy" gives "dd-yy",
     * and all parts empty gives "".
     */
    private static String join(String separator, String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            if (!p.isEmpty()) {
                if (sb.length() > 0) {
                    sb.append(separator);
                }
                sb.append(p);
            }
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return format();
    }
}
