/*
 * Adapts a list of equipment nodes to a string-only table with one row per node and columns named
 * by POSExportEqListConstants. The export dialog reuses getProperties so that file rows match the
 * table.
 */
package cl.cgs.pos.ide.main;

import cl.cgs.pos.core.main.POSEquipment;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.utilities.POSUtilities;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.util.List;

import javax.swing.table.AbstractTableModel;

public class POSExportEqListTableModel extends AbstractTableModel implements POSExportEqListConstants {
	
	private List<POSTreeNode> eqList;
	
	public POSExportEqListTableModel(List<POSTreeNode> eqList) {
		this.eqList = eqList;
	}

	@Override
	public int getRowCount() {
		return eqList.size();
	}

	@Override
	public int getColumnCount() {
		return columnNames.length;
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		// Builds the whole property array for each cell request; every row must be a POSEquipment.
		POSTreeNode node = eqList.get(rowIndex);
		POSEquipment eq = (POSEquipment)node;
		String[] properties = getProperties(eq);
		return properties[columnIndex];
	}

	@Override
	public String getColumnName(int columnIndex) {
		return columnNames[columnIndex];
	}

	@Override
	public Class<?> getColumnClass(int columnIndex) {
		return String.class;
	}
	
	String[] getProperties(POSEquipment eq) {
		String[] properties = new String[columnNames.length];
		properties[NAME] = eq.getName();
		properties[NICK] = eq.getNickname();
		properties[CAPACITY] = RmesNumberFormat.format(2, eq.getCapacity());
		// Impact is scaled by 100 before formatting, so 0.125 is passed as 12.5.
		properties[IMPACT] = RmesNumberFormat.format(2, eq.getImpact() * 100.0);
		// Shows the name of the parent node's type.
		properties[PARENT_TYPE] = POSUtilities.getMesNodeTypeName(eq.getPOSParent().getMesNodeType());
		return properties;
	}

}
