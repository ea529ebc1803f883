/*
 * Ranks the units under the cluster's LOS node by their accumulated failure mean times. calculate
 * reads each unit child's MTBF and MTTR at the accumulated interval, sorts a copy of the unit list
 * both ways and keeps the first input.getTopnMTBF() and input.getTopnMTTR() units. The getters
 * return empty collections until calculate has run, and afterwards the maps hold every unit, not
 * only the ranked ones.
 */
package cl.cgs.kpicluster.uicore.auto.single.meanT;

import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleException;
import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleModuleModelAbstract;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterKpis;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterNodeData;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterUnitNode;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.historicCore.metricRf.MeanTimesCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tiempos medios de los equipos del cluster en el intervalo acumulado: los input.getTopnMTBF()
 * equipos de menor MTBF y los input.getTopnMTTR() de mayor MTTR. El grafico de la flota lee el
 * nodo del cluster directamente.
 */
public class KpiClusterReportSingleMeanTimesModel extends KpiClusterReportSingleModuleModelAbstract {

	private List<Subsystem> ssListTopnMtbf = new ArrayList<>();
	private List<Subsystem> ssListTopnMttr = new ArrayList<>();
	private Map<Subsystem, Double> ssToMtbf = new HashMap<>();
	private Map<Subsystem, Double> ssToMttr = new HashMap<>();

	public KpiClusterReportSingleMeanTimesModel() {
	}

	@Override
	public void calculate() throws KpiClusterReportSingleException {
		KpiClusterLosNode losNode = getOutput().getLosNode();
		KpiClusterKpis kpis = getOutput().getContext().getKpis();
		// Falls back to the shared KpiClusterKpis instance when the context carries no KPI set.
		if (kpis == null) {
			kpis = KpiClusterKpis.getInstance();
		}
		// Both indicators are failure mean times, and the flag picks the one used as MTBF (true)
		// or as MTTR (false).
		IIndicator mtbfKpi = kpis.getMeanTime(MeanTimesCategory.FAILURES, true);
		IIndicator mttrKpi = kpis.getMeanTime(MeanTimesCategory.FAILURES, false);

		// Final so the anonymous comparators can read them. A subsystem under two children keeps
		// only the last values in the maps but is listed twice in ssList.
		final Map<Subsystem, Double> mtbf = new HashMap<>();
		final Map<Subsystem, Double> mttr = new HashMap<>();
		List<Subsystem> ssList = new ArrayList<>();
		for (KpiClusterUnitNode unit : losNode.getChilds()) {
			Subsystem ss = unit.getSubsystem();
			mtbf.put(ss, unit.getData().getValue(mtbfKpi, KpiClusterNodeData.ACUM_INTV_INDEX));
			mttr.put(ss, unit.getData().getValue(mttrKpi, KpiClusterNodeData.ACUM_INTV_INDEX));
			ssList.add(ss);
		}

		List<Subsystem> byMtbf = new ArrayList<>(ssList);
		// menor MTBF primero
		Collections.sort(byMtbf, new Comparator<Subsystem>() {
			@Override
			public int compare(Subsystem o1, Subsystem o2) {
				// Double.compare puts NaN after every number, so units with an undefined MTBF go
				// to the end of this ascending list.
				return Double.compare(mtbf.get(o1), mtbf.get(o2));
			}
		});
		List<Subsystem> byMttr = new ArrayList<>(ssList);
		// mayor MTTR primero
		Collections.sort(byMttr, new Comparator<Subsystem>() {
			@Override
			public int compare(Subsystem o1, Subsystem o2) {
				// Negating Double.compare reverses the order, and NaN, which Double.compare sorts
				// last, moves to the front.
				return -Double.compare(mttr.get(o1), mttr.get(o2));
			}
		});
		// Math.min keeps subList in range, so a top 5 over 3 units returns all 3. The copy
		// detaches the result from the sorted list.
		ssListTopnMtbf = new ArrayList<>(byMtbf.subList(0, Math.min(getInput().getTopnMTBF(), byMtbf.size())));
		ssListTopnMttr = new ArrayList<>(byMttr.subList(0, Math.min(getInput().getTopnMTTR(), byMttr.size())));
		// The full maps are kept, so every unit's value can be looked up, ranked or not.
		ssToMtbf = mtbf;
		ssToMttr = mttr;
	}

	public List<Subsystem> getSsListTopnMtbf() {
		return ssListTopnMtbf;
	}

	public List<Subsystem> getSsListTopnMttr() {
		return ssListTopnMttr;
	}

	public Map<Subsystem, Double> getSsToMtbf() {
		return ssToMtbf;
	}

	public Map<Subsystem, Double> getSsToMttr() {
		return ssToMttr;
	}
}
