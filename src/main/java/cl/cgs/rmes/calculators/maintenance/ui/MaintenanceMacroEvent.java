package cl.cgs.rmes.calculators.maintenance.ui;

import cl.cgs.rmes.historicCore.metricRf.MacroEvent;

/**
 * A macro event as listed by the maintenance events dialog: the accumulated failures of
 * {@link MacroEvent} plus its start and end (in seconds, as the failures) and the names of the
 * selected event types it contains, joined by ", ".
 */
public class MaintenanceMacroEvent extends MacroEvent {

    /**
     * Both stay 0 until their setters are called; from is never checked against to.
     */
    private int from;
    private int to;
    private final StringBuilder containedTypes = new StringBuilder();

    public MaintenanceMacroEvent() {
        super();
    }

    public void setBeginDate(int beginDate) {
        this.from = beginDate;
    }

    public void setEndDate(int endDate) {
        this.to = endDate;
    }

    public int getFrom() {
        return from;
    }

    public int getTo() {
        return to;
    }

    /**
     * True when the event has some equivalent time of the given kind.
     */
    public boolean containsType(EventType type) {
        // Zero or negative hours count as not containing the type.
        return type.getHours(this) > 0;
    }

    public void appendType(String name) {
        // The separator goes only between names, so appending "A" then "B" gives "A, B"; a
        // repeated name is appended again.
        if (containedTypes.length() > 0) {
            containedTypes.append(", ");
        }
        containedTypes.append(name);
    }

    public String getContainedTypes() {
        return containedTypes.toString();
    }
}
