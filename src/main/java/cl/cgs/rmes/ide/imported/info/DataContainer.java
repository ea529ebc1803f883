package cl.cgs.rmes.ide.imported.info;

/**
 * The data a fit was made on (times, in hours), kept in a cell of the fitter info table and
 * shown on demand.
 */
public class DataContainer {

    private final double[] data;

    public DataContainer(double[] data) {
        // A null array throws NullPointerException. Later changes to the caller's array are not
        // seen here.
        this.data = data.clone();
    }

    public double[] getData() {
        return data.clone();
    }
}
