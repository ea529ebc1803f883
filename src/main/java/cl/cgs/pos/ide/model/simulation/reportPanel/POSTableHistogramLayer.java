package cl.cgs.pos.ide.model.simulation.reportPanel;

import cl.cgs.rmes.exported.table.ATableLayer;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;

/**
 * Cell managers used to export the table of POSTableHistogramModel: every cell is text.
 */
public class POSTableHistogramLayer extends ATableLayer {

    private final StringCellManager strManager = new StringCellManager();

    /**
     * The same text manager is returned for every cell, so the indices are ignored and any row
     * count works.
     */
    @Override
    public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
        return strManager;
    }
}
