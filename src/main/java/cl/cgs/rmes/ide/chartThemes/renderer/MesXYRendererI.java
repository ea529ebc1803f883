package cl.cgs.rmes.ide.chartThemes.renderer;

import org.jfree.chart.renderer.xy.XYItemRenderer;

/**
 * A themed renderer of XY charts; getRenderer gives the JFreeChart renderer to tune per series.
 */
public interface MesXYRendererI {

    /**
     * Per-series settings on this renderer are addressed by the series' index in the dataset.
     */
    XYItemRenderer getRenderer();
}
