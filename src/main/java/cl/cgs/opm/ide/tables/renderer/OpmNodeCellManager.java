/*
 * Renders IMesNode cell values through one OpmTTnodeCellPanel that is reused for every cell. The
 * checkable policy sets each input's check flag per node. The principales list is passed on to the
 * panel, which paints listed subsystems yellow. As a cell editor it reports false as its value.
 */
package cl.cgs.opm.ide.tables.renderer;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.ide.treeTableRefactor.component.TTNodeCellInput;
import cl.cgs.rmes.ide.treeTableRefactor.component.TreeTableIconFactory;
import cl.cgs.rmes.ide.treeTableRefactor.model.ITTCheckable;

import java.awt.Component;
import java.util.List;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class OpmNodeCellManager extends AbstractCellEditor
		implements TableCellRenderer {

	private final ITTCheckable checkable;
	private final OpmTTnodeCellPanel cellPanel;
	private final List<Subsystem> principales;

	public OpmNodeCellManager(ITTCheckable checkable, List<Subsystem> principales) {
		this.checkable = checkable;
		this.cellPanel = new OpmTTnodeCellPanel(new TreeTableIconFactory());
		this.principales=principales;
	}

	@Override
	public Object getCellEditorValue() {
		return false;
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {

		// The cast here is only to IMesNode, but the panel's init casts the node to Subsystem, so
		// cell values must be Subsystem instances.
		IMesNode node = (IMesNode) value;

		TTNodeCellInput input = new TTNodeCellInput(table, node, isSelected,
				hasFocus, row, this, checkable.isCheckeable(node));
		cellPanel.init(input,principales);
		return cellPanel.getPanel();
	}

}
