package cl.cgs.rmes.ide.chartThemes.chart;

/**
 * Size a chart asks to be drawn at (for example wide enough for all its categories); null means
 * the size of the space it is shown in.
 */
public interface IChartDrawCriteria {

    /**
     * Each may be null on its own; that side then keeps the panel's own size.
     */
    Integer getWidth();

    Integer getHeight();
}
