package cl.cgs.rdc.gui.layers;

import cl.cgs.rdc.gui.table.RDCFailureModeTable;
import cl.cgs.rmes.exported.table.ATableLayer;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;

import javax.swing.SwingConstants;

/**
 * Format of the RDC failure mode table: the name as text, the share of hours as a percentage,
 * hours, count and MTTR as numbers.
 */
public class RDCFailureModeTableLayer extends ATableLayer {

    private final ICellManager nameManager = new StringCellManager(SwingConstants.LEFT);
    private final ICellManager percentManager = new DoubleCellManager(true, SwingConstants.RIGHT);
    private final ICellManager numberManager = new DoubleCellManager(false, SwingConstants.RIGHT);
    /**
     * Counts use a string manager aligned right, so they are printed as text rather than through
     * number formatting.
     */
    private final ICellManager countManager = new StringCellManager(SwingConstants.RIGHT);

    @Override
    public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
        // The row is ignored and the format depends only on the column; hours and MTTR fall
        // through to the number manager.
        switch (columnIndex) {
            case RDCFailureModeTable.COL_NAME: return nameManager;
            case RDCFailureModeTable.COL_COUNT: return countManager;
            case RDCFailureModeTable.COL_PERCENT: return percentManager;
            default: return numberManager;
        }
    }
}
