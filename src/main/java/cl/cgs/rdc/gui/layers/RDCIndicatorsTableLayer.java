package cl.cgs.rdc.gui.layers;

import cl.cgs.rmes.exported.table.ATableLayer;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;

import javax.swing.SwingConstants;

/**
 * Format of the RDC indicators table: the subsystem name as text, availability and effective
 * usage as percentages, the other indicators as numbers.
 */
public class RDCIndicatorsTableLayer extends ATableLayer {

    private final ICellManager nameManager = new StringCellManager(SwingConstants.LEFT);
    private final ICellManager percentManager = new DoubleCellManager(true, SwingConstants.RIGHT);
    private final ICellManager numberManager = new DoubleCellManager(false, SwingConstants.RIGHT);

    @Override
    public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
        // Column 0 is the subsystem name and columns 1 and 2 (availability, effective usage) are
        // percentages. Every later column, including any column added later, falls to the plain
        // number format.
        switch (columnIndex) {
            case 0: return nameManager;
            case 1:
            case 2: return percentManager;
            default: return numberManager;
        }
    }
}
