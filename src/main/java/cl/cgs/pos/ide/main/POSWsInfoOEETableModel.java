/*
 * Exposes a tree node's quality and performance as a two-row property table. Column 0 shows the
 * labels from POSWsInfoOEEConstants, and column 1 reads the node's values on every call. Both
 * values are editable. setValueAt writes a value back only if it lies in the closed range 0 to 1;
 * anything else is dropped without notice.
 */
package cl.cgs.pos.ide.main;

import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.model.cell.POSCellManager;
import cl.cgs.pos.ide.model.cell.POSCellManagerFactory;
import cl.cgs.pos.ide.model.table.APOSTableModel;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.ide.cell.formatter.DoubleCellFormatter;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;

/**
 * No captura interfaz llamadas a listeners.
 * TableModel para Calidad y Rendimiento de un Workspace.
 *
 */
public class POSWsInfoOEETableModel extends APOSTableModel 
implements POSWsInfoOEEConstants {

	// Referencia para obtener valores
	private POSTreeNode node;

	// Administradores de celda
	private StringCellManager keysManager;
	private POSCellManager qualityManager, performanceManager;

	/**
	 * One formatter serves both value rows, and the managers are created once and reused for every
	 * cell.
	 */
	public POSWsInfoOEETableModel(POSTreeNode node) {
		this.node = node;
		this.keysManager = new StringCellManager();

		// Creando manager's de celda
		DoubleCellFormatter dblFormatter = new DoubleCellFormatter(4, false);
		qualityManager = POSCellManagerFactory.editByText(dblFormatter, POSKey.Calidad, true);
		performanceManager = POSCellManagerFactory.editByText(dblFormatter, POSKey.Rendimiento, true);
	}

	// Table's Model methods.
	@Override
	public String getColumnName(int columnIndex) {
		return columnNames[columnIndex];
	}

	@Override
	public int getRowCount() {
		return rowNames.length;
	}

	@Override
	public int getColumnCount() {
		return columnNames.length;
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		// The label column never consults the node.
		if ( columnIndex == 0 ) {
			return rowNames[rowIndex];
		}
		switch (rowIndex) {
		case QUALITY: return node.getQuality();
		case PERFORMACE: return node.getPerformance();
		default: throw new RuntimeException("Fila desconocida: "+rowIndex);
		}
	}

	@Override
	public void setValueAt(Object value, int rowIndex, int columnIndex) {
		// Validando
		if ( value == null )
			return;
		
		// fijando valor en el nodo
		if ( columnIndex == 1 ) {
			double d;
			switch (rowIndex) {
			case QUALITY:
				// The value must arrive as a Double, or the cast throws ClassCastException. The
				// bound check then decides: 0.85 is stored, while 1.2 or -0.1 leave the node
				// unchanged.
				d = (Double)value;
				if ( d>=0.0 && d<=1.0 )
					node.setQuality(d);
				break;
			// Same Double cast and 0 to 1 bound as quality; for example 1.0 is accepted because
			// the upper bound is inclusive.
			case PERFORMACE: 
				d = (Double)value;
				if ( d>=0.0 && d<=1.0 )
					node.setPerformance(d);
				break;
			default:
				break;
			}
		}
	}

	@Override
	public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
		if ( columnIndex == 0 )
			return keysManager;
		switch (rowIndex) {
		case QUALITY: return qualityManager;
		case PERFORMACE: return performanceManager;
		default: throw new RuntimeException("Fila desconocida: "+rowIndex);
		}
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		// Labels stay read-only; both value rows can be edited.
		if ( columnIndex == 0 )
			return false;
		switch (rowIndex) {
		case QUALITY: return true;
		case PERFORMACE: return true;
		default: throw new RuntimeException("Fila desconocida: "+rowIndex);
		}
	}

}
