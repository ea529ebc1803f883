package cl.cgs.rmes.ide.chartThemes.dataset;

/**
 * A point (x, y) of an XY series.
 */
public class MesXYPoint implements MesPointI {

    /**
     * Both coordinates are final, so a point never changes once created.
     */
    private final double x;
    private final double y;

    public MesXYPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    @Override
    public double getY() {
        return y;
    }
}
