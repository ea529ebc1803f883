/*
 * Chooses a cell manager for each column of a table layer: a string manager for column 0, the
 * manager built with a true second argument for columns 1 and 2, and a plain double manager for
 * the rest.
 */
package cl.cgs.criticalanalysis.ide.model;

import cl.cgs.rmes.exported.table.ATableLayer;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;

public class CriticalAnalysisLayer extends ATableLayer {

	/**
	 * Each layer creates these three managers once and reuses them for every row.
	 */
	private StringCellManager strManager = new StringCellManager();
	private DoubleCellManager dblManager = new DoubleCellManager(2, false);
	private DoubleCellManager perManager = new DoubleCellManager(2, true);

	public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
		if (columnIndex == 0)
			return strManager;
		if (columnIndex == 1 || columnIndex == 2)
			return perManager;
		return dblManager;
	}
}
