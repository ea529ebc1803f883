package cl.cgs.production.ui.model;

import cl.cgs.rmes.exported.table.ATableLayer;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.resources.Utilities;

import javax.swing.SwingConstants;

/**
 * Represents the Vertical Table Model of the production data.
 */
public class ProductionModelVertical extends ProductionTableModel {

	/** Determines if the default structure of the parent model is used instead of the vertical one. */
	private boolean invertModel = false;
	
	/**
	 * Row 0 is the accumulated summary row, so data index i appears at table row i + 1; getValueAt
	 * and getRowCount both depend on this offset.
	 */
	public static int ROW_SHIFT = 1;
	
	/**
	 * Creates an instance of {@link ProductionModelVertical}.
	 * 
	 * @param columnNames
	 *            the names of the columns.
	 */
	public ProductionModelVertical(int size, String[] columnNames) {
		super(size, columnNames);
	}

	// TODO: Revisar la implementacion con ajuste de filas y columnas inversas...
	@Override
	public Object getValueAt(int row, int col) {
				
		// Si es tabla invertida, aplico los valores por defecto.
		if (invertModel) {
			return super.getValueAt(row, col);
		}
		
		// Sin embargo, si no es tabla invertida...
		switch (col) {
		case 0:
			switch (row) {
			case 0:
				return "Acumulado"; // TODO: ver si se internacionaliza.
			default:
				// The parent's column names become row labels here, one per period, placed after
				// the accumulated row.
				return columNames[row-ROW_SHIFT];
			}
		case 1:
			switch (row) {
			case 0:
				return accumulatedMetaProductionValue;
			default:
				return metaProductionData[row-ROW_SHIFT];
			}
		case 2:
			switch (row) {
			case 0:
				return accumulatedRealProductionValue;
			default:
				return realProductionData[row-ROW_SHIFT];
			}
		case 3:
			switch (row) {
			case 0:
				return accumulatedPlanDifferenceValue;
			default:
				return planDifferenceData[row-ROW_SHIFT];
			}
		case 4:
			switch (row) {
			case 0:
				return accumulatedPercentageValue;
			default:
				return percentageData[row-ROW_SHIFT];
			}
		case 5:
			switch (row) {
			case 0:
				return accumulatedAvailValue;
			default:
				return availData[row-ROW_SHIFT];
			}
		case 6:
			switch (row) {
			case 0:
				return accumulatedUsageValue;
			default:
				return usageData[row-ROW_SHIFT];
			}
		case 7:
			switch (row) {
			// Goal columns have no accumulated value, so row 0 stays empty.
			case 0:
				return null;
			default:
				return goalsAvailData[row-ROW_SHIFT];
			}
		case 8:
			switch (row) {
			case 0:
				return null;
			default:
				return goalsUsageData[row-ROW_SHIFT];
			}
		// Column indices must stay in step with getColumnName, getColumnCount and
		// InnerProductionLayer.
		default:
			throw new RuntimeException("Columna inválida"); 
		}
	}

	@Override
	public int getColumnCount() {

		// Si es tabla invertida, aplico los valores por defecto.
		if (invertModel) {
			return super.getColumnCount();
		}
		
		// Sin embargo, si no es tabla invertida...
		if (hasGoals()) {
			
			return 9;
		}
		else {
			
			return 7;
		}
	}

	@Override
	public int getRowCount() {
		
		// Si es tabla invertida, aplico los valores por defecto.
		if (invertModel) {
			return super.getRowCount();
		}
		
		// Sin embargo, si no es tabla invertida...
		return columNames.length + ROW_SHIFT;
	}
	
	@Override
	public String getColumnName(int column) {
		
		// Si es tabla invertida, aplico los valores por defecto.
		if (invertModel) {
			return super.getColumnName(column);
		}
		
		// Sin embargo, si no es tabla invertida...
		switch (column) {
		case 0:
			return Utilities.getString("Indicador");
		case 1:
			return Utilities.getString("Produccion_meta") + units;
		case 2:
			return Utilities.getString("Produccion_real") + units;
		case 3:
			return Utilities.getString("Diferencia_al_plan") + units;
		case 4:
			return Utilities.getString("%_de_cumplimiento");
		case 5:
			return Utilities.getString("Disponibilidad") + " [%]";
		case 6:
			return Utilities.getString("Utilizacion") + " [%]";
		case 7:
			return Utilities.getString("Metas_de_Disponibilidad") + " [%]";
		case 8:
			return Utilities.getString("Metas_de_Utilizacion") + " [%]";

		default:
			throw new RuntimeException("Columna inválida");
		}
	}
	
	@Override
	public Class getColumnClass(int col) {
		
		// Si es tabla invertida, aplico los valores por defecto.
		if (invertModel) {
			return super.getColumnClass(col);
		}
		
		// Sin embargo, si no es tabla invertida...
		return Object.class;
	}
	
	@Override
	public ATableLayer getProductionLayer() {

		// Si es tabla invertida, aplico los valores por defecto.
		if (invertModel) {
			return super.getProductionLayer();
		}
		
		// Sin embargo, si no es tabla invertida...
		return new InnerProductionLayer();
	}
	
	private class InnerProductionLayer extends ATableLayer {

		private StringCellManager strManager = new StringCellManager();
		private DoubleCellManager dblManager = new DoubleCellManager(false, SwingConstants.CENTER);
		private DoubleCellManager perManager = new DoubleCellManager(true, true);
		
		public InnerProductionLayer() {
			
		}
		
		@Override
		public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {

			// Columns 4 to 8 are percentages, column 0 holds labels, and columns 1 to 3 are
			// production amounts shown with the 0-argument manager.
			switch (columnIndex) {
			case 0:
				return strManager;
			case 4:
				return perManager;
			case 5:
				return perManager;
			case 6:
				return perManager;
			case 7:
				return perManager;
			case 8:
				return perManager;
			default:
				return dblManager;
			}
		}
	}

	public boolean isInvertModel() {
		return invertModel;
	}

	/**
	 * Callers must refresh the table after changing this, because the row and column counts change
	 * with it.
	 */
	public void invertModel(boolean invertModel) {
		
		this.invertModel = invertModel;
	}
}
