/*
 * Chooses how each column of the detention table is formatted, keyed on the model's column
 * constants rather than fixed indexes.
 */
package cl.cgs.rdc.gui.layers;

import cl.cgs.rdc.gui.models.RDCTableDetentionModel;
import cl.cgs.rmes.exported.table.ATableLayer;
import cl.cgs.rmes.ide.cell.manager.DateCellManager;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

import javax.swing.SwingConstants;

/**
 * Format of the RDC detention table: start and end as full dates, the duration as a number, the
 * other columns as text.
 */
public class RDCTableDetLayer extends ATableLayer {

    /**
     * A single date manager, using the full date format, serves both the start and end columns.
     */
    private final ICellManager dateManager = new DateCellManager(DateFormatRmes.getInstance().fullDateFormatD);
    private final ICellManager numberManager = new DoubleCellManager(false, SwingConstants.RIGHT);
    private final ICellManager textManager = new StringCellManager(SwingConstants.LEFT);

    @Override
    public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
        // Any column not listed here, including one added to the model later, is formatted as
        // left-aligned text.
        switch (columnIndex) {
            case RDCTableDetentionModel.COL_FROM:
            case RDCTableDetentionModel.COL_TO:
                return dateManager;
            case RDCTableDetentionModel.COL_DURATION:
                return numberManager;
            default:
                return textManager;
        }
    }
}
