package cl.cgs.pos.ide.model.master;

import cl.cgs.pos.core.main.IPOSSimulable;
import cl.cgs.pos.core.main.POSDuplicateTool;
import cl.cgs.pos.core.main.POSEquipment;
import cl.cgs.pos.core.main.POSSimulationModel;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.core.tools.POSTuple;
import cl.cgs.rmes.imported.Tuple;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.ArrayList;
import java.util.List;

/**
 * Container of a master equipment.
 * 
 */
public class POSMaster implements IPOSSimulable, ODBPersistent {

	/**
	 * Name of the master.
	 */
	private String name;

	/**
	 * Simulation model linked to the master equipment.
	 */
	private POSSimulationModel simulationModel;

	/**
	 * List of equipment linked to the master.
	 */
	private List<POSTreeNode> equipList;

	/**
	 * List of tuples of the master.
	 */
	private List<Tuple> orTuples;

	/**
	 * List of tuples linked to each OR tuple.
	 */
	private List<Tuple> simulatedTuples;

	/**
	 * Equipment whose tuples the alias's equipment copy; null when none is chosen.
	 */
	private POSTreeNode master;

	/**
	 * Basic constructor.
	 */
	public POSMaster() {
	}

	/**
	 * Creates a new master form a name.
	 * 
	 * @param name
	 */
	public POSMaster(String name) {
		// The one-argument form starts with an empty tuple list and a new simulation model named
		// after the master, so neither field is null afterwards.
		this(name, new ArrayList<Tuple>(), new POSSimulationModel(name));
	}

	/**
	 * Create a new master form a name, tuples and a simulation model.
	 * 
	 * @param name
	 *            name of the master equipment.
	 * @param orTuples
	 *            list of tuples.
	 * @param simulationModel
	 *            simulation model of the master.
	 */
	public POSMaster(String name, List<Tuple> orTuples,
			POSSimulationModel simulationModel) {
		this.name = name;
		this.orTuples = orTuples;
		this.simulationModel = simulationModel;
		// The equipment list is always created empty here; linked equipment is only added later,
		// through the list returned by getEquipmentList.
		this.equipList = new ArrayList<POSTreeNode>();
	}

	/**
	 * Obtains the name of the master.
	 * 
	 * @return the name of the master.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Set the new name of the master.
	 * 
	 * @param name
	 *            new name.
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns the same value as getName and toString, so renaming a master changes all three.
	 */
	public String getNick() {
		return name;
	}

	/**
	 * Obtains the associated simulation model.
	 * 
	 * @return the simulation model of the master.
	 */
	@Override
	public POSSimulationModel getSimulationModel() {
		return simulationModel;
	}

	/**
	 * Set a new simulation model.
	 * 
	 * @param simulationModel
	 *            new simulation model.
	 */
	public void setSimulationModel(POSSimulationModel simulationModel) {
		this.simulationModel = simulationModel;
	}

	/**
	 * Obtains the list of linked equipment.
	 * 
	 * @return the list of equipment.
	 */
	public List<POSTreeNode> getEquipmentList() {
		// Returns the live list, not a copy, so callers that add or remove nodes change this
		// master directly.
		return equipList;
	}

	/**
	 * Obtains the list of base tuples.
	 * 
	 * @return the list of base tuples.
	 */
	public List<Tuple> getOrTuples() {
		return orTuples;
	}

	/**
	 * Set the new list of base tuples.
	 * 
	 * @param orTuples
	 *            list of base tuples.
	 */
	public void setOrTuples(List<Tuple> orTuples) {
		this.orTuples = orTuples;
	}

	/**
	 * Set the new list of simulated tuples.
	 * 
	 * @param simulatedTuples
	 *            simulated tuples to be set.
	 */
	public void setSimulatedTuples(List<Tuple> simulatedTuples) {
		// Simulated tuples are neither persisted nor restored nor duplicated, so they stay null
		// until this setter is called.
		this.simulatedTuples = simulatedTuples;
	}

	/**
	 * Obtains the list of simulated tuples.
	 * 
	 * @return the list of simulated tuples.
	 */
	public List<Tuple> getSimulatedTuples() {
		return simulatedTuples;
	}

	public POSTreeNode getMaster() {
		return master;
	}

	public void setMaster(POSTreeNode master) {
		this.master = master;
	}

	/**
	 * Returns the number of linked equipment.
	 * 
	 * @return the number of linked equipment.
	 */
	public int count() {
		return equipList.size();
	}

	/**
	 * Returns the equipment according the index selected.
	 * 
	 * @param index
	 *            index of the equipment
	 * @return selected equipment.
	 */
	public POSTreeNode get(int index) {
		return equipList.get(index);
	}

	/**
	 * Returns the name of the master.
	 */
	public String toString() {
		return name;
	}

	/**
	 * To perssiste the master.
	 */
	public ODBElement persist(ODBContext odbc) throws ODBException {
		// The element keeps name, simulation model, equipment and OR tuples; simulated tuples are
		// not written.
		ODBElement e = odbc.createElement(getDescriptorName());
		e.setAttribute("name", name);
		e.setReference("simulationModel", simulationModel, odbc);
		e.addReferencesGroup("equipList", "equip", equipList, odbc);
		if (master != null) {
			e.setReference("master", master, odbc);
		}
		ArrayList<POSTuple> posTuples = new ArrayList<POSTuple>();
		// Each plain tuple is wrapped in a POSTuple before it is stored, and restore unwraps it
		// again, so the two loops must stay matching. A null orTuples list fails here.
		for (Tuple t : orTuples) {
			posTuples.add(new POSTuple(t));
		}
		e.addReferencesGroup("orTuples", "orTuple", posTuples, odbc);
		return e;
	}

	/**
	 * Returns the name of the descriptor.
	 */
	public String getDescriptorName() {
		return "POSMaster";
	}

	/**
	 * To restore a master.
	 */
	public void restore(ODBElement e, ODBContext odbc) throws ODBException {
		// A missing name attribute comes back as an empty string rather than null.
		name = e.getAttribute("name", "");
		simulationModel = (POSSimulationModel) e.getReference("simulationModel",
				odbc);
		// Fresh lists are created before loading, so restoring into a used instance never keeps
		// old equipment or tuples.
		equipList = new ArrayList<POSTreeNode>();
		e.getReferencesGroup("equipList", equipList, odbc);
		master = (POSTreeNode) e.getReference("master", odbc, true);
		orTuples = new ArrayList<Tuple>();
		{
			ArrayList<POSTuple> posTuples = new ArrayList<POSTuple>();
			e.getReferencesGroup("orTuples", posTuples, odbc);
			for (POSTuple posTuple : posTuples) {
				orTuples.add(posTuple.getTuple());
			}
		}
	}

	/**
	 * To duplicate a master.
	 */
	public POSMaster duplicate() {
		POSMaster m = new POSMaster();
		m.name = this.name;
		// The simulation model is duplicated rather than shared, so editing the copy leaves the
		// original untouched.
		m.simulationModel = this.simulationModel.duplicate();
		m.equipList = new ArrayList<POSTreeNode>();
		for (POSTreeNode orNode : equipList) {
			// Each node is cloned by the duplicate tool and cast to POSEquipment, so a linked node
			// of any other type throws ClassCastException. OR and simulated tuples are not carried
			// over and stay null in the copy.
			POSTreeNode clonNode = POSDuplicateTool.getInstance().getClon(
					orNode);
			POSEquipment clon = (POSEquipment) clonNode;
			m.equipList.add(clon);
		}
		if (master != null) {
			m.master = POSDuplicateTool.getInstance().getClon(master);
		}
		return m;
	}
}
