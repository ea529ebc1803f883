/*
 * Records each macro-event in a list: initEvent creates a new MacroEvent, processFail adds
 * failures to it and finishEvent appends it.
 */
package cl.cgs.rmes.historicCore.metricRf;

import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SimpleMacroEventProcesor implements MacroEventProcessor {

	private List<MacroEvent> macroEvents = new ArrayList<MacroEvent>();
	private MacroEvent actualEvent;

	@Override
	public void initEvent(int beginDate) {
		// Uses the no-argument MacroEvent, so no threshold settings apply; a processFail before
		// any initEvent finds actualEvent null.
		actualEvent = new MacroEvent();
	}

	@Override
	public void processFail(IFailure fail, IInterval intersection) {
		actualEvent.processFail(fail, intersection);
	}

	@Override
	public void finishEvent(int endDate) {
		macroEvents.add(actualEvent);
	}

	@Override
	public void postProcess(Iterator<IFailure> iterator) {
		// do nothing
	}

	public List<MacroEvent> getMacroEvents() {
		// Returns the internal list itself, so callers see later appends.
		return macroEvents;
	}
}
