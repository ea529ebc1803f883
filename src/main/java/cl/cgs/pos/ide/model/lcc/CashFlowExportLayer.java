/*
 * Supplies the cell manager used when the cash flow table is exported; every cell, whatever its
 * row or column, gets the one shared string manager.
 */
package cl.cgs.pos.ide.model.lcc;

import cl.cgs.rmes.exported.table.ATableLayer;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;

public class CashFlowExportLayer extends ATableLayer{
    
    
    private StringCellManager strManager =  new StringCellManager();
    private DoubleCellManager dblManager;
    @Override
    public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
        return strManager;
    }

}
