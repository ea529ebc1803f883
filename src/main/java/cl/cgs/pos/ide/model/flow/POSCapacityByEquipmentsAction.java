/*
 * A Swing action that collects the equipment nodes among the selected rows of a tree table and
 * opens the capacity dialog on them. Each selected row is resolved to a node through the table's
 * model, and rows that are not equipment are skipped. When nothing is selected or no equipment is
 * found, an information message is shown instead of the dialog.
 */
package cl.cgs.pos.ide.model.flow;

import cl.cgs.pos.core.main.POSEquipment;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.model.table.POSTTObject;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.ide.treeTableRefactor.model.ATTModel;
import cl.cgs.rmes.resources.Utilities;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;

public class POSCapacityByEquipmentsAction extends AbstractAction {

	private POSManagerFlowDialog parent;
	private POSTTObject treeTable;
	private ATTModel<POSTreeNode> treeModel;

	POSCapacityByEquipmentsAction(POSManagerFlowDialog parent, POSTTObject treeTable) {
		this.parent = parent;
		this.treeTable = treeTable;
		// The model is cast once here so that actionPerformed can turn the table's selected row
		// indices into tree nodes with getNodeAt.
		this.treeModel = (ATTModel<POSTreeNode>) treeTable.getModel();
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		int[] selectedRows = this.treeTable.getSelectedRows();
		if (selectedRows != null && selectedRows.length > 0) {
			List<POSEquipment> eqList = new ArrayList<>();
			for (int i = 0; i < selectedRows.length; i++) {
				int row = selectedRows[i];
				POSTreeNode node = this.treeModel.getNodeAt(row);
				// Only equipment nodes are kept; selecting one subsystem row and two equipment
				// rows gives a list of two.
				if (node.isEquipment()) {
					POSEquipment eq = (POSEquipment) node;
					eqList.add(eq);
				}
			}
			if (!eqList.isEmpty()) {
				new POSConfigureCapacityDialog(this.parent, eqList).showMe();
			} else {
				Utilities.showInfo(this.parent, POSKey.No_se_detectaron_equipos_en_la_seleccion);
			}
		} else {
			Utilities.showInfo(this.parent, POSKey.Seleccione_una_o_mas_filas);
		}
	}

	@Override
	public Object getValue(String key) {
		// The label is returned directly instead of being stored with putValue; every other key
		// falls back to the values the superclass stores.
		if (key.compareTo(NAME) == 0) {
			return POSKey.Capacidad_Por_Equipos;
		} else {
			return super.getValue(key);
		}
	}

}
