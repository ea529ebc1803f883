package cl.cgs.rmes.ide.chartThemes.dataset;

/**
 * A point of a chart series; its x depends on the kind of series (number or category).
 */
public interface MesPointI {

    /**
     * x is absent here because its type differs by series; callers cast to the concrete point.
     */
    double getY();
}
