package cl.cgs.rmes.historicCore.metricRf;

import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.properties.Configuration;

import java.util.HashMap;
import java.util.Map;

/**
 * Variable macroevents counted by type: as version 1, but a run of consecutive failures is split
 * where it changes between preventive (MP) and corrective (MC) failures.
 */
public class RmesVariableMacroeventProcessorV2 extends RmesVariableMacroeventProcessorV1 {

	/**
	 * Last MP flag per group; entries are never removed here.
	 */
	private final Map<RmesVariableMacroeventGroup, Boolean> lastIsMp = new HashMap<RmesVariableMacroeventGroup, Boolean>();

	public RmesVariableMacroeventProcessorV2(Configuration conf) {
		super(conf);
	}

	@Override
	public void processEvent(RmesVariableMacroeventGroup group, IFailure event) {
		boolean isMp = event.getType().isMp();
		Boolean last = lastIsMp.get(group);
		RmesVariableMacroevent actual = group.getActualVariableMacro();
		// Closes the open macro only on an MP/MC switch that accept() still reports as joinable,
		// keeping it if valid. super.processEvent then sees no open macro.
		if (actual != null && last != null && last != isMp && accept(group, event)[0]) {
			if (actual.isValid()) {
				group.getVariableMacroevents().add(actual);
			}
			group.setActualVariableMacro(null);
		}
		super.processEvent(group, event);
		// Recorded only while a macro is open.
		if (group.getActualVariableMacro() != null) {
			lastIsMp.put(group, isMp);
		}
	}
}
