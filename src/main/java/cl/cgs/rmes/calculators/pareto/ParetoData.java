package cl.cgs.rmes.calculators.pareto;

/**
 * Perdidas de un subsistema para el Pareto: horas y cantidad de eventos por tipo de falla
 * (indexados por el ordinal de ParetoFailureType), con sus totales.
 */
public class ParetoData {

    /**
     * Both arrays have one slot per ParetoFailureType constant, so adding a constant grows them
     * and unused types just stay at 0.
     */
    private final double[] hours = new double[ParetoFailureType.values().length];
    private final double[] counts = new double[ParetoFailureType.values().length];
    private double totalHours;
    private double totalCount;
    private cl.cgs.rmes.common.Subsystem subsystem;

    public ParetoData() {
    }

    public ParetoData(cl.cgs.rmes.common.Subsystem subsystem) {
        this.subsystem = subsystem;
    }

    /**
     * The subsystem whose losses these are; null when built without one.
     */
    public cl.cgs.rmes.common.Subsystem getSubsystem() {
        return subsystem;
    }

    public double getTotalHours() {
        return totalHours;
    }

    public double getTotalCount() {
        return totalCount;
    }

    /**
     * El arreglo del tipo de Pareto, modificable; despues de cambiarlo se llama updateTotals.
     */
    public double[] getArray(ParetoType type) {
        // Any type other than HOURS, including null, returns the counts array.
        return type == ParetoType.HOURS ? hours : counts;
    }

    public double getValue(ParetoType type, ParetoFailureType failureType) {
        return getArray(type)[failureType.ordinal()];
    }

    public double getTotal(ParetoType type) {
        return type == ParetoType.HOURS ? totalHours : totalCount;
    }

    /**
     * Recalcula los totales desde los arreglos.
     */
    public void updateTotals() {
        // Totals change only here, so writes made through getArray leave getTotal stale until this
        // runs.
        totalHours = sum(hours);
        totalCount = sum(counts);
    }

    private static double sum(double[] values) {
        double sum = 0;
        for (double v : values) {
            sum += v;
        }
        return sum;
    }
}
