/*
 * Table column keyed by Keys.Subsistema for Subsystem rows. It passes the whole row as the cell
 * value, so SubsystemCellRenderer can read its name.
 */
package cl.cgs.lcc.data.parameters.report.general.columns;

import cl.cgs.lcc.data.parameters.report.general.renderer.SubsystemCellRenderer;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.rmestable.column.RmesTableColumnSimple;
import cl.cgs.rmes.utilities.components.rmestable.renderer.RmesCellRenderer;

import javax.swing.JTable;

public class SubsystemColumn extends RmesTableColumnSimple<Subsystem>{
	/**
	 * Every cell of this column shares this one renderer, which resets its label on each render
	 * call.
	 */
	private final SubsystemCellRenderer renderer = new SubsystemCellRenderer();
	
	public SubsystemColumn() {
		super(Keys.Subsistema, null, null);
	}
	@Override
	public Object getValue(Subsystem row, int rowIndex, int colIndex) {
		return row;
	}
	@Override
	public RmesCellRenderer loadRenderer(Subsystem row, JTable table, Object value, boolean isSelected, boolean hasFocus, int rowIndex, int columnIndex) {
		return renderer;
	}
	

}
