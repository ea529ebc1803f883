package cl.cgs.rmes.ide.periods.datepattern;

/**
 * How periods are named: a date pattern and which ends (start, end) appear in the name. By
 * default "dd-MM-yy" with both ends.
 */
public class IntervalDatePattern {

    private DatePattern pattern;
    private boolean fromSelected;
    private boolean toSelected;

    public IntervalDatePattern() {
        this(new DatePattern("dd", "MM", "yy", "", "", ""), true, true);
    }

    public IntervalDatePattern(DatePattern pattern, boolean fromSelected, boolean toSelected) {
        // The pattern is not checked here, but format calls pattern.format(), so a null pattern
        // fails there.
        this.pattern = pattern;
        this.fromSelected = fromSelected;
        this.toSelected = toSelected;
    }

    public DatePattern getPattern() {
        return pattern;
    }

    public boolean isFromSelected() {
        return fromSelected;
    }

    public boolean isToSelected() {
        return toSelected;
    }

    /**
     * The pattern with the ends it names, e.g. "dd-MM-yy (Desde - Hasta)".
     */
    public String format() {
        String ends;
        if (fromSelected && toSelected) {
            ends = cl.cgs.rmes.utilities.Keys.get("Desde") + " - " + cl.cgs.rmes.utilities.Keys.get("Hasta");
        } else if (fromSelected) {
            ends = cl.cgs.rmes.utilities.Keys.get("Desde");
        } else if (toSelected) {
            ends = cl.cgs.rmes.utilities.Keys.get("Hasta");
        } else {
            ends = "";
        }
        // When neither end is selected, the brackets are left out and only the pattern is
        // returned.
        return ends.isEmpty() ? pattern.format() : pattern.format() + " (" + ends + ")";
    }
}
