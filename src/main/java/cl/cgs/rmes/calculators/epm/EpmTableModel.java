/*
 * A read-only table model with one row per entry in listValues. The Categoria column shows a fixed
 * hour-window label, and the Porcentaje column shows the entry divided by total. A cell manager is
 * chosen per column: a string manager for the labels and a double manager for the fractions.
 */
package cl.cgs.rmes.calculators.epm;

import cl.cgs.rmes.exported.table.ARmesTableModel;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.resources.Utilities;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingConstants;

public class EpmTableModel extends ARmesTableModel {

	private DoubleCellManager doubleCellManager;
	private StringCellManager stringCellManager;
	private String[] columnNames;
	/**
	 * The column count is fixed at 2, and it sizes columnNames.
	 */
	private int size = 2;
	private List<Integer> listValues = new ArrayList<Integer>();
	
	private final int CATEGORIA = 0;
	private final int PORCENTAJE = 1;
	
	private List<String> rowNames = new ArrayList<String>();
	private int total = 0;
	
	public EpmTableModel(List<Integer> listValues, int total) {
		this.listValues = listValues;
		setColumnNames();
		this.total = total;
		
		// There are seven labels, and row i takes label i, so column 0 resolves only for rows 0 to
		// 6.
		rowNames.add("% Fallas 24[h]");
		rowNames.add("% Fallas 48[h]");
		rowNames.add("% Fallas 72[h]");
		rowNames.add("% Fallas 100[h]");
		rowNames.add("% Fallas 150[h]");
		rowNames.add("% Fallas 200[h]");
		rowNames.add("% Fallas 250[h]");

		
		// Se inicia los manejadores de casillas para cada columna.
		doubleCellManager = new DoubleCellManager(true, SwingConstants.CENTER);
		stringCellManager = new StringCellManager(SwingConstants.CENTER);
	}
	
	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		// No cell is ever editable.
		return false;
	}

	private void setColumnNames() {
		this.columnNames = new String[size];
		this.columnNames[CATEGORIA] = Utilities.getString("Categoria");
		this.columnNames[PORCENTAJE] = Utilities.getString("Porcentaje") + " [%]";
	}

	/**
	 * Every column reports the same 200 width.
	 */
	public int getColumnWidth(int col) {
		return 200;
	}

	@Override
	public Object getValueAt(int row, int col) {
		// The value is held as a double, so the division is floating point: 12 over a total of 48
		// gives 0.25, not 0. A total of 0 gives Infinity or NaN instead of an exception.
		double value = listValues.get(row);
		switch (col) {
		case CATEGORIA:
			return rowNames.get(row);
		case PORCENTAJE:
			return value / total;
		default:
			return "";
		}

	}

	@Override
	public int getColumnCount() {
		return size;
	}

	@Override
	public int getRowCount() {
		return listValues.size();
	}

	@Override
	public String getColumnName(int column) {
		return columnNames[column];
	}

	/**
	 * Column indices other than 0 or 1 print a message and return null.
	 */
	@Override
	public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
		// Se retorna el manejador de casillas correspondiente a la columna.
		switch (columnIndex) {
		case CATEGORIA:
			return stringCellManager;
			
		case PORCENTAJE:
			return doubleCellManager;
		}
		System.out.println("Columna" + columnIndex + " fuera de rango");
		return null;
	}

}
