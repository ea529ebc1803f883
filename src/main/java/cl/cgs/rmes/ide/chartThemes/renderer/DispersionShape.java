package cl.cgs.rmes.ide.chartThemes.renderer;

/**
 * How the points of a dispersion chart are drawn: as a shape, or as the nickname of the element.
 */
public enum DispersionShape {
    CIRCLE,
    /**
     * NICK keeps the circle shape and adds the series name as each point's label.
     */
    NICK
}
