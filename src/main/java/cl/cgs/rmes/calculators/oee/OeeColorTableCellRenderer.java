package cl.cgs.rmes.calculators.oee;

import cl.cgs.rmes.utilities.table.ColorCellRenderer;

/**
 * Muestra el color de una serie del grafico OEE como una celda pintada de ese color.
 */
public class OeeColorTableCellRenderer extends ColorCellRenderer {

    /**
     * Serialization version is fixed; every behaviour comes from ColorCellRenderer.
     */
    private static final long serialVersionUID = 1L;
}
