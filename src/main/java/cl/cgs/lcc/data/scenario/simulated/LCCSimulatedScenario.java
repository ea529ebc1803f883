/*
 * Simulated scenario over a chain. It clones the source's parameters, copies its tags and adds
 * SIMULADO, and keeps its own utilization instead of reading it from the parameters.
 */
package cl.cgs.lcc.data.scenario.simulated;

import cl.cgs.lcc.data.scenario.general.LCCScenarioIndicator;
import cl.cgs.lcc.data.scenario.general.modifications.LCCModificationTypes;
import cl.cgs.lcc.data.scenario.simulated.configuration.LCCSimulatedSystemCurveConfiguration;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;

import java.util.HashMap;

public class LCCSimulatedScenario extends LCCScenarioIndicator {

	/**
	 * Curve configurations keyed by subsystem nickname, created lazily by getSystemConfig and
	 * reused afterwards.
	 */
	private final HashMap<String, LCCSimulatedSystemCurveConfiguration> systemConfig = new HashMap<>();
	private final Chain chain;
	/**
	 * getUtilizacion returns this value as is, default 90, whereas the base class divides the
	 * parameter value by 100.
	 */
	private double utilizacion = 90;	
	
	
	public LCCSimulatedScenario(LCCScenarioIndicator scenario, Chain chain) throws CloneNotSupportedException {
		super(scenario.getParameters().clone());
		this.chain= chain;
		for (LCCModificationTypes m : scenario.getModificationsList()) {
			modifications.add(m);
		}
		
		modifications.add(LCCModificationTypes.SIMULADO);
	}
	

	@Override
	public double getUtilizacion() {
		return utilizacion;
	}
	
	public void setUtilizacion(double utilizacion) {
		this.utilizacion = utilizacion;
	}
	
	public LCCSimulatedSystemCurveConfiguration getSystemConfig(Subsystem ss) {
		// Subsystems that share a nickname share one configuration.
		if (!systemConfig.containsKey(ss.getNickname())) {
			systemConfig.put(ss.getNickname(), new LCCSimulatedSystemCurveConfiguration(ss, chain));
		}
		return systemConfig.get(ss.getNickname());
	}
	
	public Chain getChain() {
        return chain;
    }

	
}
