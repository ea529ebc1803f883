/*
 * Base-case scenario, tagged BASE on creation. Its name is always Keys.get("Caso_Base"), and
 * setName leaves it unchanged.
 */
package cl.cgs.lcc.data.scenario.general;

import cl.cgs.lcc.data.parameters.config.LCCParameters;
import cl.cgs.lcc.data.scenario.general.modifications.LCCModificationTypes;
import cl.cgs.rmes.utilities.Keys;

public class LCCScenarioBase extends LCCScenarioIndicator {

	public LCCScenarioBase(LCCParameters parameters) {
		super(parameters);
		modifications.add(LCCModificationTypes.BASE);
	}


	@Override
	public String getName() {
		return Keys.get("Caso_Base");
	}
	
	@Override
	public void setName(String name) {
		//no hace nada
	}

}
