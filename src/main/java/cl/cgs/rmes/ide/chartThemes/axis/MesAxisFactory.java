package cl.cgs.rmes.ide.chartThemes.axis;

/**
 * The axes of the program's charts.
 */
public final class MesAxisFactory {

    private MesAxisFactory() {
    }

    /**
     * Plain numbers with 2 decimals.
     */
    public static MesNumberAxis createDefaultAxis() {
        return new MesNumberAxis(false, 2);
    }

    /**
     * Percentages with 2 decimals.
     */
    public static MesNumberAxis createPorcentualAxis() {
        return new MesNumberAxis(true, 2);
    }

    /**
     * Percentages with the given number of decimals.
     */
    public static MesNumberAxis createPorcentualAxis(int decimals) {
        return new MesNumberAxis(true, decimals);
    }

    /**
     * Axis for values over time (rates, hours) shown with the given decimals.
     */
    public static MesNumberAxis createDateAxis(int decimals) {
        // Despite the name, this is a plain number axis, the same as createDefaultAxis but with
        // chosen decimals.
        return new MesNumberAxis(false, decimals);
    }
}
