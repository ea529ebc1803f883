/*
 * Manual scenario built on cloned LCCParameters. It keeps the source's tags in order and then
 * appends MANUAL, so [B] becomes [B, M].
 */
package cl.cgs.lcc.data.scenario.manual;

import cl.cgs.lcc.data.scenario.general.LCCScenarioIndicator;
import cl.cgs.lcc.data.scenario.general.modifications.LCCModificationTypes;

public class LCCManualIndicator extends LCCScenarioIndicator {

	public LCCManualIndicator(LCCScenarioIndicator scenario) throws CloneNotSupportedException {
		super(scenario.getParameters().clone());
		
		for (LCCModificationTypes m : scenario.getModificationsList()) {
			modifications.add(m);
		}
		
		modifications.add(LCCModificationTypes.MANUAL);
	}

}
