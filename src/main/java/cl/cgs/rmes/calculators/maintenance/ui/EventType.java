package cl.cgs.rmes.calculators.maintenance.ui;

/**
 * A kind of maintenance event the events dialog can filter and total by, e.g. all correctives
 * (MC) together or one single failure type.
 */
public interface EventType {

    /**
     * Name shown in the tables and in the event's list of contained types.
     */
    String getName();

    /**
     * Number of macro events of this kind the event counts (0 or 1).
     */
    int getCount(MaintenanceMacroEvent event);

    /**
     * Equivalent hours of this kind in the event.
     */
    double getHours(MaintenanceMacroEvent event);
}
