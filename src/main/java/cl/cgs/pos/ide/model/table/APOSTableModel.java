/*
 * Abstract Swing table model whose subclasses must give a column name and, for each cell, the cell
 * manager that decides how that cell is drawn and exported.
 */
package cl.cgs.pos.ide.model.table;

import cl.cgs.rmes.ide.cell.manager.ICellManager;

import javax.swing.table.AbstractTableModel;

public abstract class APOSTableModel extends AbstractTableModel {

    @Override
    public abstract String getColumnName(int column);
    
    public abstract ICellManager getCellManagerAt(int row, int col);
}
