/*
 * Shows each roulette key with an editable integer weight and the relative frequency that results
 * from it. Weights start as the relative frequencies times factor. Editing one weight renormalizes
 * all weights into new relative frequencies, stores them in the roulette and asks the panel to
 * refresh the chart and table.
 */
package cl.cgs.pos.ide.main;

import cl.cgs.pos.core.tools.POSRoulette;
import cl.cgs.pos.ide.model.table.APOSTableModel;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.IntegerCellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.utilities.Keys;

public class POSRouletteTableModel extends APOSTableModel {

	private String[] columnNames = { Keys.get("Tipo"), Keys.get("Absoluto"), Keys.get("Relativo") };
	/**
	 * Scale between relative frequencies and integer weights: 0.25 becomes 25000.
	 */
	private int factor = 100000;

	protected POSRoulettPanel panel;
	protected POSRoulette roulette;
	private int[] intArray;

	private StringCellManager strManager = new StringCellManager();
	private IntegerCellManager intManager = new IntegerCellManager();
	private DoubleCellManager dblManager = new DoubleCellManager(2, true);

	public POSRouletteTableModel(POSRoulettPanel panel, POSRoulette roulette) {
		this.panel = panel;
		this.roulette = roulette;
		update();
	}

	/**
	 * Leaves panel and roulette unset; a subclass must assign both before calling update.
	 */
	public POSRouletteTableModel() {
		
	}
	
	public void update() {
		double[] rel = roulette.getRelativeFrecuences();
		int n = rel.length;
		intArray = new int[n];

		for (int i = 0; i < n; i++) {
			// The cast truncates, so 1/3 gives 33333.
			intArray[i] = (int) (rel[i] * factor);
		}
	}

	@Override
	public String getColumnName(int columnIndex) {
		return columnNames[columnIndex];
	}

	@Override
	public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
		switch (columnIndex) {
		case 0:
			return strManager;
		case 1:
			return intManager;
		case 2:
			return dblManager;
		default:
			throw new RuntimeException("columna desconocida: " + columnIndex);
		}
	}

	@Override
	public int getRowCount() {
		return roulette.getKeys().length;
	}

	@Override
	public int getColumnCount() {
		return columnNames.length;
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		if (columnIndex == 0) {
			return roulette.getKeys()[rowIndex];
		} else if (columnIndex == 1) {
			return intArray[rowIndex];
		} else if (columnIndex == 2) {
			double[] rel = roulette.getRelativeFrecuences();
			return rel[rowIndex];
		} else {
			throw new RuntimeException("columna desconocida: " + columnIndex);
		}
	}

	@Override
	public void setValueAt(Object value, int rowIndex, int columnIndex) {
		// Null edits are ignored, only column 1 changes anything, and the value must be an
		// Integer.
		if (value == null) {
			return;
		}
		if (columnIndex == 1) {
			int intValue = (Integer) value;
			intArray[rowIndex] = intValue;
			// Weights 25000, 25000 and 50000, with the first edited to 50000, sum to 125000 and
			// give 0.4, 0.2 and 0.4. The typed weights are kept as entered, not rescaled to
			// factor.
			int sum = getSum();
			int n = roulette.getKeys().length;
			double[] rel = new double[n];

			if (sum > 0) {
				for (int i = 0; i < n; i++) {
					double dblValue = (double) intArray[i] / sum;
					rel[i] = dblValue;
				}
			} else {
				// A zero or negative total falls back to equal shares of 1/n each.
				for (int i = 0; i < n; i++) {
					rel[i] = 1. / n;
				}
			}

			roulette.setRelativeFrecuences(rel);
			
			panel.updateForm();
		}
	}

	private int getSum() {
		int sum = 0;
		for (int i = 0; i < intArray.length; i++) {
			sum += intArray[i];
		}
		return sum;
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return columnIndex == 1;
	}

}
