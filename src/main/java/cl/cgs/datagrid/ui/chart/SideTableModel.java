/*
 * Turns a list of Subsystem objects into a one-column Swing table model. Each row shows the name
 * of the subsystem at that position in the list, under a localized header.
 */
package cl.cgs.datagrid.ui.chart;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.resources.Utilities;

import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * @deprecated
 */
@Deprecated
public class SideTableModel extends AbstractTableModel {

	/**
	 * The list is kept as given, not copied, and a null list makes getRowCount throw.
	 */
	List<Subsystem> subsystemsList;

	public SideTableModel(List<Subsystem> subsystemsList) {
		super();
		this.subsystemsList = subsystemsList;
	}

	@Override
	public int getRowCount() {
		return subsystemsList.size();
	}

	@Override
	public int getColumnCount() {
		return 1;
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		// columnIndex is ignored because there is only one column.
		Subsystem ss = subsystemsList.get(rowIndex);
		return ss.getName();
	}

	@Override
	public String getColumnName(int column) {
		String result = Utilities.getString("Subsistemas"); //$NON-NLS-1$
		return result;
	}
}
