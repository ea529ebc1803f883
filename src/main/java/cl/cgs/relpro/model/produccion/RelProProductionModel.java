/*
 * Swing table model with four fixed rows: real production, maximum, average and minimum. Column 0
 * holds row labels, column 1 the accumulated fields, and each later column reads index col -
 * COLUMN_SHIFT of four parallel arrays. The row calculator sizes the arrays with initArrays and
 * fills them through the int-indexed setValueAt. A -1 in a cell marks a missing value, which the
 * null-data checks detect.
 */
package cl.cgs.relpro.model.produccion;

import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;

import javax.swing.table.AbstractTableModel;

public class RelProProductionModel  extends AbstractTableModel{
	private static transient PluginLogger log = PluginServices.getLogger(RelProProductionModel.class);
	protected String[] columNames;
	/**
	 * Offset between table columns and array indexes: table column 5 reads array index 3, and
	 * getColumnCount adds these two leading columns to the names.
	 */
	public static int COLUMN_SHIFT = 2;
	protected Double[] realProductionData;
	protected Double[] realProductionMax;
	protected Double[] realProductionMin;
	protected Double[] realProductionAvg;
	protected Double[] planDifferenceData;
	protected Double AverageRealProductionValue;
	protected Double maxRealProductionValue;
	protected Double minRealProductionValue;
	private boolean hasNullPeriods = false;

	
	public RelProProductionModel(int size, String[] columnNames) {
		super();
		this.initArrays(size);
		setColumnNames(columnNames);
	}
	
	private void setColumnNames(String[] columnNames) {
		this.columNames = columnNames;
		
	}

	/**
	 * Replaces all four arrays with ones full of nulls, so earlier values are dropped. The size
	 * should be at least the number of column names, or getValueAt reads past the end of the
	 * arrays.
	 */
	public final void initArrays(int size){
		this.realProductionData = new Double[size];
		this.realProductionAvg = new Double[size];
		this.realProductionMax = new Double[size];
		this.realProductionMin = new Double[size];
	}
	
	/**
	 * Takes the raw array index with no COLUMN_SHIFT, unlike getValueAt; rows other than 0 to 3
	 * are silently ignored.
	 */
	public void setValueAt(int row, int col, double value) {
		switch (row) {
			case 0:
				this.realProductionData[col] = value;
				break;
			case 1:
				this.realProductionMax[col] = value;
				break;
			case 2:
				this.realProductionAvg[col] = value;
				break;
			case 3:
				this.realProductionMin[col] = value;
				break;
		}
	}
	
	public Object getValueAt(int row, int col) {
		// Switches on the column first: column 0 gives a localized row label, column 1 the
		// accumulated fields, and any other column an array cell. A row outside 0 to 3 throws
		// RuntimeException.
		switch (col) {
		case 0:
			switch (row) {
			case 0:
				return Utilities.getString("Produccion_real");
			case 1:
				return Utilities.getString("Maximo");
			case 2:
				return Utilities.getString("Promedio");
			case 3:
				return Utilities.getString("Minimo");
			default:
				throw new RuntimeException("Fila invalida");
			}
		// The accumulated column: row 2 returns the average and row 3 the minimum.
		case 1:
			switch (row) {
			case 0:
				return this.AverageRealProductionValue;
			case 1:
				return this.maxRealProductionValue;
			case 2:
				return this.AverageRealProductionValue;
			case 3:
				return this.minRealProductionValue;
			default: throw new RuntimeException("Fila inv\u00e1lida");
			}
		default:
			col -= COLUMN_SHIFT;
			switch (row) {
				case 0:
					return this.realProductionData[col];
				case 1:
					return this.realProductionMax[col];
				case 2:
					return this.realProductionAvg[col];
				case 3:
					return this.realProductionMin[col];
				default: throw new RuntimeException("Fila inv\u00e1lida");
			}
		}
		
	}

	public int getColumnCount() {
		return columNames.length + COLUMN_SHIFT;
	}


	public int getRowCount() {
		return 4; //Corresponden a los datos de PROD_REAL, MAX, AVG, MIN
	}
	

	public String getColumnName(int column) {
		if (column == 0) {
			return Utilities.getString("Indicador");
		} else if (column == 1) {
			return Utilities.getString("Acumulado");
		}
		column -= COLUMN_SHIFT;
		return columNames[column];
	}
	
	public Class getColumnClass(int col) {
		return Object.class;
	}
	
	public Double[] getrealProductionMax(){
		return this.realProductionMax;
	}
	
	public Double[] getrealProductionMin(){
		return this.realProductionMin;
	}
	
	public Double[] getRealProductionAvg(){
		return this.realProductionAvg;
	}
	
	public Double[] getRealProductionData(){
		return this.realProductionData;
	}
        
        public boolean hasNullPeriods()
    {
        return hasNullPeriods;
    }

    public void setHasNullPeriods(boolean setNull)
    {
        hasNullPeriods = setNull;
    }

    
    /**
     * True as soon as one column has -1 in max, min or average. Comparing a Double with -1 unboxes
     * it, so every entry must be set first or a NullPointerException results.
     */
    public boolean isBoxplotNullData(){
        for(int i=0; i<realProductionData.length; i++){
            boolean isNull = realProductionMax[i] == -1 || realProductionMin[i] == -1 || realProductionAvg[i] == -1;
            if(isNull)
                return isNull;
        }
        return false;
    }
    
    /**
     * Looks only at row 0, so the -1 rows written by calculateNoService don't affect it.
     */
    public boolean isBarNullData(){
        for(int i=0; i<realProductionData.length; i++){
            boolean isNull = realProductionData[i] == -1;
            if(isNull)
                return isNull;
        }
        return false;
    }
	
}
