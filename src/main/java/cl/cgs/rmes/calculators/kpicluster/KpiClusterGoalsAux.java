/*
 * Stores two maps from KpiClusterGoalsAuxKey to KpiClusterGoalsAuxValue and writes and reads them
 * through the ODB persistence API as reference maps under one element named by getDescriptorName.
 * Both maps stay null until a setter or restore assigns them.
 */
package cl.cgs.rmes.calculators.kpicluster;

import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.HashMap;
import java.util.Map;

public class KpiClusterGoalsAux implements ODBPersistent{


	private Map<KpiClusterGoalsAuxKey,KpiClusterGoalsAuxValue>   kpiToAcumGoal;
	private Map<KpiClusterGoalsAuxKey,KpiClusterGoalsAuxValue>   kpiToGoals;

	
	@Override
	public ODBElement persist(ODBContext ctx) throws ODBException {
		// The names "kpiToAcumGoal" and "kpiToGoals" are the keys restore reads back, so renaming
		// one means changing it in both methods.
		ODBElement e = ctx.createElement(this.getDescriptorName());
		e.addRefMap("kpiToAcumGoal", kpiToAcumGoal, ctx);
		e.addRefMap("kpiToGoals", kpiToGoals, ctx);
		return e;
	}

	@Override
	public void restore(ODBElement e, ODBContext ctx) throws ODBException {
		// Each field gets its own new HashMap as the target passed to getRefMap.
		Map<KpiClusterGoalsAuxKey,KpiClusterGoalsAuxValue> map = new HashMap<KpiClusterGoalsAuxKey,KpiClusterGoalsAuxValue>();
		kpiToAcumGoal = e.getRefMap("kpiToAcumGoal", map,ctx);
		Map<KpiClusterGoalsAuxKey,KpiClusterGoalsAuxValue> map2 = new HashMap<KpiClusterGoalsAuxKey,KpiClusterGoalsAuxValue>();
		kpiToGoals = e.getRefMap("kpiToGoals", map2,ctx);

	}

	@Override
	public String getDescriptorName() {
		// Names the element that persist creates.
		return "KpiClusterGoalsAux";
	}

	public Map<KpiClusterGoalsAuxKey, KpiClusterGoalsAuxValue> getKpiToAcumGoal() {
		return kpiToAcumGoal;
	}

	public void setKpiToAcumGoal(
			Map<KpiClusterGoalsAuxKey, KpiClusterGoalsAuxValue> kpiToAcumGoal) {
		this.kpiToAcumGoal = kpiToAcumGoal;
	}

	public Map<KpiClusterGoalsAuxKey, KpiClusterGoalsAuxValue> getKpiToGoals() {
		return kpiToGoals;
	}

	public void setKpiToGoals(
			Map<KpiClusterGoalsAuxKey, KpiClusterGoalsAuxValue> kpiToGoals) {
		this.kpiToGoals = kpiToGoals;
	}

}
