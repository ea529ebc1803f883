/*
 * Picks a cell manager per table cell: column 0 uses strManager, and the other columns depend only
 * on the row index.
 */
package cl.cgs.production.ui.model;

import cl.cgs.rmes.exported.table.ATableLayer;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;

public class ProdAndLostLayer extends ATableLayer {

	private StringCellManager strManager = new StringCellManager();
	private DoubleCellManager dblManager = new DoubleCellManager(false);
	private DoubleCellManager perManager = new DoubleCellManager(true, true);
	
	@Override
	public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {

		if (columnIndex == 0) {
			return strManager;
		}
		// Runs after the column check, so (2, 0) still gets strManager; only row 2 reaches
		// dblManager.
		if (rowIndex != 2) {
			return perManager;
		}
		return dblManager;
	}
}
