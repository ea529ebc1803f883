package cl.cgs.rmes.utilities.components.jfree.utils;

/**
 * A category of a chart whose label can be split over several lines when the axis labels do not
 * fit.
 */
public interface RmesChartCategoryPoint {

    /**
     * Splits the label over at most the given number of lines.
     */
    void divide(int lines);
}
