package cl.cgs.rmes.ide.chartThemes.renderer;

/**
 * Options of a dispersion renderer: the way points are drawn (a circle by default).
 */
public class MesXYDispRendData {

    private final DispersionShape shape;

    public MesXYDispRendData() {
        this(DispersionShape.CIRCLE);
    }

    public MesXYDispRendData(DispersionShape shape) {
        // A null shape draws circles, since createDispRenderer only tests for NICK.
        this.shape = shape;
    }

    public DispersionShape getShape() {
        return shape;
    }
}
