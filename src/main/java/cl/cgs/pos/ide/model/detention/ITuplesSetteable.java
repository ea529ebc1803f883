/*
 * Adapts a named owner of a tuple list so the detentions dialog can read, replace and store tuples
 * and refresh what depends on them.
 */
package cl.cgs.pos.ide.model.detention;

import cl.cgs.pos.core.main.POSSimulationModel;
import cl.cgs.rmes.imported.Tuple;

import java.util.List;

public interface ITuplesSetteable {

	public String getName();

	public String getNick();

	public List<Tuple> getOrTuples();

	public void setOrTuples(List<Tuple> orTuples);

	public boolean updateable();

	public void updateForm();

	public void setSimulationModel(POSSimulationModel model);

}
