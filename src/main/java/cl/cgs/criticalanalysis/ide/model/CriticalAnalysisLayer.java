package cl.cgs.criticalanalysis.ide.model;

import cl.cgs.rmes.exported.table.ATableLayer;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;

/**
 * CA layer
 * 
 */
public class CriticalAnalysisLayer extends ATableLayer {

	/**
	 * private StringCellManager strManager
	 */
	private StringCellManager strManager = new StringCellManager();

	/**
	 * private DoubleCellManager dblManager
	 */
	private DoubleCellManager dblManager = new DoubleCellManager(false);

	/**
	 * private DoubleCellManager perManager
	 */
	private DoubleCellManager perManager = new DoubleCellManager(true);

	/**
	 * Obtiene el administrador de celdas segun la posicion a traves de parametros
	 * (filas, columnas)
	 * 
	 * @param rowIndex
	 *            The zero-based row index.
	 * @param columnIndex
	 *            The zero-based column index.
	 * @return ICellManager
	 */	
	public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
		// Column 0 holds text, columns 1 and 2 are percentages, and every other column is a plain
		// double; rowIndex is ignored.
		if (columnIndex == 0)
			return strManager;
		if (columnIndex == 1 || columnIndex == 2)
			return perManager;
		return dblManager;
	}
}
