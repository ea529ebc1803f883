/*
 * Copies each series' colour, visibility, legend flag and item-label flag from a MesDatasetI onto
 * a JFreeChart renderer, looked up by the series' position in the list.
 */
package cl.cgs.rmes.ide.chartThemes.renderer;

import cl.cgs.rmes.ide.chartThemes.color.MesColorFactory;
import cl.cgs.rmes.ide.chartThemes.color.RangeColorSpectrum;
import cl.cgs.rmes.ide.chartThemes.dataset.MesDatasetI;
import cl.cgs.rmes.ide.chartThemes.dataset.MesSeriesI;

import java.awt.Color;
import java.util.List;

import org.jfree.chart.renderer.AbstractRenderer;

/**
 * Series colouring shared by the renderers: the series' own colour first, else a fixed colour,
 * a spectrum, or the palette by index.
 */
final class RendererSupport {

    private RendererSupport() {
    }

    static void configure(AbstractRenderer renderer, MesDatasetI dataset, Color fixed, RangeColorSpectrum spectrum) {
        List<MesSeriesI> series = dataset.getSeries();
        int n = series.size();
        // Renderer series i is set from dataset series i, so the list order must match the series
        // order of the plotted data.
        for (int i = 0; i < n; i++) {
            MesSeriesI s = series.get(i);
            Color color = s.getColor();
            if (color == null) {
                // Fallback order is the fixed colour, then the spectrum, then the palette. The
                // spectrum is given both the position i and the count n.
                color = fixed != null ? fixed : spectrum != null ? spectrum.getColor(i, n) : MesColorFactory.getMesColor(i);
            }
            // Paint is set again on every call, so a series that loses its own colour falls back
            // to the default on the next configure.
            renderer.setSeriesPaint(i, color);
            renderer.setSeriesVisible(i, s.isVisible());
            renderer.setSeriesVisibleInLegend(i, s.isShowLegend());
            renderer.setSeriesItemLabelsVisible(i, s.isLabelVisible());
        }
    }
}
