package cl.cgs.rmes.ide.common.importedDataPanel;

import org.jfree.chart.renderer.category.StandardBarPainter;

/**
 * Flat bars (no gradient, no shadow) for the program's bar charts.
 */
public class MesBarPainter extends StandardBarPainter {

    /**
     * A fixed id, so the serialized form does not depend on a computed class hash.
     */
    private static final long serialVersionUID = 1L;
}
