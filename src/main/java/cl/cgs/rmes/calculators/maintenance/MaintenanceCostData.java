package cl.cgs.rmes.calculators.maintenance;

/**
 * Maintenance cost of a subsystem over an interval: the cost of its own stops plus that of the
 * subsystems below it.
 */
public class MaintenanceCostData {

    /**
     * Starts at 0 and only grows through add.
     */
    private double totalCost;

    public double getTotalCost() {
        return totalCost;
    }

    /**
     * Package-private so that only the calculator adds to it.
     */
    void add(double cost) {
        totalCost += cost;
    }
}
