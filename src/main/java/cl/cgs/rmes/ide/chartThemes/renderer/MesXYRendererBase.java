package cl.cgs.rmes.ide.chartThemes.renderer;

import cl.cgs.rmes.ide.chartThemes.color.RangeColorSpectrum;
import cl.cgs.rmes.ide.chartThemes.dataset.MesDatasetI;

import java.awt.Color;

import org.jfree.chart.renderer.xy.AbstractXYItemRenderer;
import org.jfree.chart.renderer.xy.XYItemRenderer;

/**
 * The XY renderers made by MesXYRendererFactory: they also know how to colour the series of a
 * dataset (the series' own colour, else a fixed colour, a spectrum or the palette).
 */
public class MesXYRendererBase implements MesXYRendererI {

    private final AbstractXYItemRenderer renderer;
    private final Color fixed;
    private final RangeColorSpectrum spectrum;
    private final Color[] colors;

    MesXYRendererBase(AbstractXYItemRenderer renderer, Color fixed, RangeColorSpectrum spectrum) {
        this(renderer, fixed, spectrum, null);
    }

    /**
     * colors: series i is painted colors[i] unless the series has its own colour.
     */
    MesXYRendererBase(AbstractXYItemRenderer renderer, Color fixed, RangeColorSpectrum spectrum, Color[] colors) {
        this.renderer = renderer;
        this.fixed = fixed;
        this.spectrum = spectrum;
        this.colors = colors;
    }

    @Override
    public XYItemRenderer getRenderer() {
        return renderer;
    }

    /**
     * Applies the display state of each series of the dataset (visible, colour, labels, legend).
     */
    public void configure(MesDatasetI dataset) {
        RendererSupport.configure(renderer, dataset, fixed, spectrum);
        // This runs after RendererSupport, so colors[i] overrides the fixed, spectrum or palette
        // colour of a series with no colour of its own. Series past the end of the array, or with
        // a null entry, keep the colour RendererSupport gave them.
        if (colors != null && colors.length > 0) {
            for (int i = 0; i < dataset.getSeries().size(); i++) {
                if (dataset.getSeries().get(i).getColor() == null && i < colors.length && colors[i] != null) {
                    renderer.setSeriesPaint(i, colors[i]);
                }
            }
        }
    }

    /**
     * The same for a renderer not made by the factory: only the series' own state is applied.
     */
    public static void configure(XYItemRenderer renderer, MesDatasetI dataset) {
        // RendererSupport takes an AbstractRenderer. Any other renderer is left unchanged.
        if (renderer instanceof org.jfree.chart.renderer.AbstractRenderer) {
            RendererSupport.configure((org.jfree.chart.renderer.AbstractRenderer) renderer, dataset, null, null);
        }
    }
}
