/*
 * Picks a cell manager per table cell: column 0 uses strManager, rows 0 and 1 use perManager, and
 * rows 2 onward use dblManager.
 */
package cl.cgs.production.ui.model;

import cl.cgs.rmes.exported.table.ATableLayer;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;

public class ProductivityLayer extends ATableLayer {

	private StringCellManager strManager = new StringCellManager();
	private DoubleCellManager dblManager = new DoubleCellManager(false);
	private DoubleCellManager perManager = new DoubleCellManager(true, true);
	
	@Override
	public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {

		if (columnIndex == 0) {
			return strManager;
		}
		if (rowIndex < 2) {
			return perManager;
		}
		// Gives the same result as the final return, so row 2 behaves like any later row.
		if (rowIndex == 2) {
			return dblManager;
		}
				
		return dblManager;
	}
}
