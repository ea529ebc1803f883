/*
 * Draws each cell as a tree-table node panel for a Subsystem value, and passes whether the
 * principales list contains that subsystem as the input's last flag. One TTNodeCellPanel is built
 * in the constructor and re-initialised for each cell, so the returned panel reflects only the
 * latest call. As a cell editor it reports false as its value.
 */
package cl.cgs.opm.ide.tables.renderer;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.treeTableRefactor.component.TTNodeCellInput;
import cl.cgs.rmes.ide.treeTableRefactor.component.TTNodeCellPanel;
import cl.cgs.rmes.ide.treeTableRefactor.component.TreeTableIconFactory;

import java.awt.Component;
import java.util.List;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class OPMPrincipalesCellManager extends AbstractCellEditor
		implements TableCellRenderer {

	private final List<Subsystem> principales;
	private final TTNodeCellPanel cellPanel;

	public OPMPrincipalesCellManager(List<Subsystem> principales) {
		this.principales=principales;
		this.cellPanel = new TTNodeCellPanel(new TreeTableIconFactory());
	}

	@Override
	public Object getCellEditorValue() {
		return false;
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {

		Subsystem node = (Subsystem) value;

		TTNodeCellInput input = new TTNodeCellInput(table, node, isSelected,
				hasFocus, row, this, principales.contains(node));
		cellPanel.init(input);
		return cellPanel.getPanel();
	}

}
