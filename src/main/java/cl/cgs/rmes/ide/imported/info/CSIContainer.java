package cl.cgs.rmes.ide.imported.info;

/**
 * The goodness-of-fit table of a fit (one row per class interval: from, to, observed, expected),
 * kept in a cell of the fitter info table and shown on demand.
 */
public class CSIContainer {

    private final double[][] rows;

    /**
     * A null rows throws NullPointerException. Only the outer array is copied, not each row.
     */
    public CSIContainer(double[][] rows) {
        this.rows = rows.clone();
    }

    public double[][] getRows() {
        return rows.clone();
    }
}
