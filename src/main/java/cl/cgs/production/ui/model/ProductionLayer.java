/*
 * Picks a cell manager per table cell: column 0 uses strManager, rows 0 to 2 use dblManager, built
 * with SwingConstants.RIGHT, and rows 3 and beyond use perManager.
 */
package cl.cgs.production.ui.model;

import cl.cgs.rmes.exported.table.ATableLayer;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;

import javax.swing.SwingConstants;

public class ProductionLayer extends ATableLayer {

	private StringCellManager strManager = new StringCellManager();
	private DoubleCellManager dblManager = new DoubleCellManager(false, SwingConstants.RIGHT);
	private DoubleCellManager perManager = new DoubleCellManager(true, true);
	
	@Override
	public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {

		if (columnIndex == 0) {
			return strManager;
		}
		// Example: cell (3, 1) gets perManager, while (2, 1) gets dblManager.
		if (rowIndex >= 3) {
			return perManager;
		}
		return dblManager;
	}
}
