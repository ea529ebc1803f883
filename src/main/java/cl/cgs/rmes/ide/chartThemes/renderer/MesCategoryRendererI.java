package cl.cgs.rmes.ide.chartThemes.renderer;

import cl.cgs.rmes.ide.chartThemes.dataset.MesDatasetI;

import org.jfree.chart.renderer.category.AbstractCategoryItemRenderer;

/**
 * Renderer of a category dataset.
 */
public interface MesCategoryRendererI {

    /**
     * The JFreeChart renderer to install on the plot. configure changes its settings per series
     * index.
     */
    AbstractCategoryItemRenderer getRenderer();

    /**
     * Applies the display state of each series (visible, colour, item labels, legend).
     */
    void configure(MesDatasetI dataset);
}
