package cl.cgs.rmes.ide.cell.manager;

import cl.cgs.rmes.ide.cell.formatter.IDataCellFormatter;

/**
 * Cell manager whose cells are text produced by a formatter.
 */
public interface IDataCellManager extends ICellManager {

    /**
     * In ADataCellManager subclasses, this formatter also feeds the renderer, editor and
     * exporters.
     */
    IDataCellFormatter getFormatter();
}
