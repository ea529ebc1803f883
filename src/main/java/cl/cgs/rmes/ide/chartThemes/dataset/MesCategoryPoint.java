package cl.cgs.rmes.ide.chartThemes.dataset;

/**
 * A value of a category series: its category (x, the column key) and its value (y).
 */
public class MesCategoryPoint implements MesPointI {

    /**
     * x is read only when the dataset is built. Changing it afterwards shows only once the dataset
     * is rebuilt.
     */
    private Comparable x;
    private final double y;

    public MesCategoryPoint(Comparable x, double y) {
        this.x = x;
        this.y = y;
    }

    public Comparable getX() {
        return x;
    }

    public void setX(Comparable x) {
        this.x = x;
    }

    @Override
    public double getY() {
        return y;
    }
}
