/*
 * Adapts a master to the tuple-owner interface by forwarding name, nick, tuples and simulation
 * model to it; a master has no form to refresh.
 */
package cl.cgs.pos.ide.model.detention;

import cl.cgs.pos.core.main.POSSimulationModel;
import cl.cgs.pos.ide.model.master.POSMaster;
import cl.cgs.rmes.imported.Tuple;

import java.util.List;

public class MasterTuplesSetteable implements ITuplesSetteable {

	private POSMaster master;

	public MasterTuplesSetteable(POSMaster master) {
		this.master = master;
	}

	@Override
	public String getName() {
		return master.getName();
	}

	@Override
	public String getNick() {
		return master.getNick();
	}

	@Override
	public List<Tuple> getOrTuples() {
		return master.getOrTuples();
	}

	@Override
	public void setOrTuples(List<Tuple> orTuples) {
		master.setOrTuples(orTuples);
	}

	/**
	 * Always true, so an import into a master always goes on to set the simulation model, fill the
	 * table and report.
	 */
	@Override
	public boolean updateable() {
		return true;
	}

	@Override
	public void updateForm() {
		// do nothing
	}

	@Override
	public void setSimulationModel(POSSimulationModel simulationModel) {
		master.setSimulationModel(simulationModel);
	}

}
