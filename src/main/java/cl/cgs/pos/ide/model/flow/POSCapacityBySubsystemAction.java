/*
 * A Swing action that opens the capacity dialog on every equipment found under one selected
 * tree-table node. The node is walked with preOrden and a visitor that appends each equipment node
 * it meets to a list, so equipment at any depth below the node is included. The node's name is
 * passed on so the dialog title ends with it. Selecting zero rows or several rows, or a subtree
 * without equipment, shows an information message instead.
 */
package cl.cgs.pos.ide.model.flow;

import cl.cgs.pos.core.main.POSEquipment;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.action.POSActionMessage;
import cl.cgs.pos.ide.model.table.POSTTObject;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.ide.treeTableRefactor.model.ATTModel;
import cl.cgs.rmes.resources.Utilities;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;

public class POSCapacityBySubsystemAction extends AbstractAction {

	private POSManagerFlowDialog parent;
	private POSTTObject treeTable;
	private ATTModel<POSTreeNode> treeModel;

	POSCapacityBySubsystemAction(POSManagerFlowDialog parent, POSTTObject treeTable) {
		this.parent = parent;
		this.treeTable = treeTable;
		this.treeModel = (ATTModel<POSTreeNode>) treeTable.getModel();
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		int[] selectedRows = this.treeTable.getSelectedRows();
		if (selectedRows != null && selectedRows.length != 0) {
			// Exactly one row is required because a single node both defines the equipment set and
			// supplies the title.
			if (selectedRows.length == 1) {
				int row = selectedRows[0];
				POSTreeNode node = this.treeModel.getNodeAt(row);
				// Declared final so the anonymous visitor can add to it; the list is filled only
				// as a side effect of the traversal.
				final List<POSEquipment> eqList = new ArrayList<>();
				node.preOrden(new IMesNodeVisitor<POSTreeNode>() {

					@Override
					public void visit(POSTreeNode node) {
						if (node.isEquipment()) {
							POSEquipment eq = (POSEquipment) node;
							eqList.add(eq);
						}
					}
				});
				if (!eqList.isEmpty()) {
					// Unlike the by-equipment action, this passes the node name, so the title
					// reads the localized heading followed by ": " and that name.
					POSConfigureCapacityDialog dialog = new POSConfigureCapacityDialog(this.parent, eqList,
							node.getName());
					dialog.showMe();
				} else {
					Utilities.showInfo(this.parent, POSKey.No_se_detectaron_equipos_en_la_seleccion);
				}
			} else {
				Utilities.showInfo(this.parent, POSActionMessage.ONLY_ONE_NODE);
			}
		} else {
			Utilities.showInfo(this.parent, POSKey.Seleccione_una_fila);
		}
	}

	@Override
	public Object getValue(String key) {
		// The label is returned directly; all other keys use the values the superclass stores.
		if (key.compareTo(NAME) == 0) {
			return POSKey.Capacidad_Por_Configuracion;
		} else {
			return super.getValue(key);
		}
	}

}
