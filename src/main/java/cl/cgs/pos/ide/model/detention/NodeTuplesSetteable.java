/*
 * Adapts a tree node to the tuple-owner interface, forwarding name, nick and tuples to the node;
 * updates, form refresh and the simulation model apply only when the node is equipment.
 */
package cl.cgs.pos.ide.model.detention;

import cl.cgs.pos.core.main.POSEquipment;
import cl.cgs.pos.core.main.POSSimulationModel;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.rmes.imported.Tuple;

import java.util.List;

public class NodeTuplesSetteable implements ITuplesSetteable {

	private POSTreeNode node;

	public NodeTuplesSetteable(POSTreeNode node) {
		this.node = node;
	}

	@Override
	public String getName() {
		return node.getName();
	}

	@Override
	public String getNick() {
		return node.getNick();
	}

	@Override
	public List<Tuple> getOrTuples() {
		return node.getOrTuples();
	}

	@Override
	public void setOrTuples(List<Tuple> orTuples) {
		node.setOrTuples(orTuples);
	}

	@Override
	public boolean updateable() {
		// Only equipment nodes take the import's follow-up steps; other nodes get the tuples
		// stored while the table and form stay as they were.
		return node.isEquipment();
	}

	@Override
	public void updateForm() {
		if (node.isEquipment()) {
			POSMainSystem mainSystem = POSMainSystem.getInstance();
			// The node's form is refreshed through whichever workspace is selected at that moment.
			POSWorkspace ws = mainSystem.getSelectedWorkspace();
			ws.updateForNode(node);
		}
	}

	@Override
	public void setSimulationModel(POSSimulationModel simulationModel) {
		if (node.isEquipment()) {
			// The cast holds because isEquipment was checked first.
			POSEquipment eq = (POSEquipment) node;
			eq.setSimulationModel(simulationModel);
		}
	}
}
