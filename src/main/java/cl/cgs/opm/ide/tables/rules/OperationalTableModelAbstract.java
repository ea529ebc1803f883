package cl.cgs.opm.ide.tables.rules;

import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;

import javax.swing.table.DefaultTableModel;

/**
 * The Class OperationalTableModelAbstract.
 */
public abstract class OperationalTableModelAbstract extends DefaultTableModel {
	
	/**
	 * Gets the selected system.
	 *
	 * @param row the row
	 * @return the selected system
	 */
	public abstract OPMSystem getSelectedSystem(int row);
}
