/*
 * Builds the data behind the Pareto charts for one report. It reads every unit under the context's
 * LOS node, measures hours and counts per unit, and keeps the top N units by each measure, where N
 * comes from the input. It also sums those units' child subsystems into per-child totals, once for
 * the top N and once for the whole fleet. One shared metric object is recalculated for each
 * subsystem immediately before its values are read into the data objects. The getters pick a map
 * or list by ParetoType and hold null until calculate has run.
 */
package cl.cgs.kpicluster.uicore.auto.single.pareto;

import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleException;
import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleInput;
import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleModuleModelAbstract;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterCalculatorData;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterUnitNode;
import cl.cgs.rmes.calculators.pareto.ParetoType;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;
import cl.cgs.rmes.historicCoreImpl.metric.MetricFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class KpiClusterReportSingleParetoModel extends KpiClusterReportSingleModuleModelAbstract{
	
	/**
	 * Top units keyed by name, nick and the Subsystem itself; the list fields keep the same units
	 * in ranking order.
	 */
	private Map<ComparablePareto,KpiClusterReportSingleParetoData> mapHoursTopn;
	private Map<ComparablePareto,KpiClusterReportSingleParetoData> mapCountTopn;	
	/**
	 * Child-subsystem sums keyed by child name alone, so children sharing a name across units
	 * merge into one entry.
	 */
	private Map<ComparablePareto,KpiClusterReportSingleParetoData> mapSystemsHoursTopn;
	private Map<ComparablePareto,KpiClusterReportSingleParetoData> mapSystemsHoursFleet;
	private Map<ComparablePareto,KpiClusterReportSingleParetoData> mapSystemsCountTopn;
	private Map<ComparablePareto,KpiClusterReportSingleParetoData> mapSystemsCountFleet;
	private List<Subsystem> listHoursTopn;
	private List<Subsystem> listCountTopn;
	
	@Override
	public void calculate() throws KpiClusterReportSingleException {
		KpiClusterContext context=getOutput().getContext();
		KpiClusterReportSingleInput input=getInput();
		KpiClusterCalculatorData data=context.getData();
		// Only failure types whose isMc is true are summed, for both hours and counts.
		final Set<FailureType> selectedTts=new HashSet<FailureType>();
		FailureType[] fts=FailureType.values();
		for(FailureType ft:fts){
			if(ft.isMc()){
				selectedTts.add(ft);
			}
		}
		// The one metric is reused throughout: every accum below reads it straight after calculate
		// for the same subsystem and interval.
		ISsMetric metric=MetricFactory.getMetric();
		KpiClusterLosNode losNode=getOutput().getLosNode();
		List<KpiClusterUnitNode> units=losNode.getChilds();
		final List<Subsystem> listFleet=new ArrayList<Subsystem>();
		final Map<Subsystem,KpiClusterReportSingleParetoData> mapHours=new HashMap<Subsystem, KpiClusterReportSingleParetoData>();
		final Map<Subsystem,KpiClusterReportSingleParetoData> mapCount=new HashMap<Subsystem, KpiClusterReportSingleParetoData>();
		for(KpiClusterUnitNode unit:units){
			final Subsystem ss=unit.getSubsystem();
			metric.calculate(data.getPropagator(), ss, data.getAcumInterval());
			KpiClusterReportSingleParetoData pdHours=new KpiClusterReportSingleParetoData();
			pdHours.accum(ParetoType.HOURS, selectedTts, metric);
			mapHours.put(ss,pdHours);
			KpiClusterReportSingleParetoData pdCount=new KpiClusterReportSingleParetoData();
			pdCount.accum(ParetoType.COUNT,selectedTts, metric);
			mapCount.put(ss,pdCount);			
			listFleet.add(ss);
		}
		// Descending by total hours, so the first entries are the units with most hours.
		Collections.sort(listFleet,new Comparator<Subsystem>() {
			@Override
			public int compare(Subsystem o1, Subsystem o2) {
				KpiClusterReportSingleParetoData p1=mapHours.get(o1);
				KpiClusterReportSingleParetoData p2=mapHours.get(o2);
				return -Double.compare(p1.getTotal(), p2.getTotal());
			}
		});
		mapHoursTopn=new HashMap<ComparablePareto,KpiClusterReportSingleParetoData>();
		mapSystemsHoursTopn=new HashMap<ComparablePareto,KpiClusterReportSingleParetoData>();
		listHoursTopn=new ArrayList<Subsystem>();
		// Takes at most getTopnJK units; a fleet smaller than that contributes every unit.
		for(int i=0;i<listFleet.size() && i<input.getTopnJK();i++){
			Subsystem ss=listFleet.get(i);
			mapHoursTopn.put(new ComparablePareto(ss.getName(),ss.getNickname(),ss),mapHours.get(ss));
			listHoursTopn.add(ss);
			List<Subsystem> childs=ss.getChilds();
			for(Subsystem child:childs){
				metric.calculate(data.getPropagator(), child, data.getAcumInterval());
				// Name serves as nick and element, so equality is by child name. Example: two top
				// units each with a child named the same, holding 4 and 6 hours, give one entry
				// with total 10.
				ComparablePareto cpSystem=new ComparablePareto(child.getName(),child.getName(),child.getName());
				KpiClusterReportSingleParetoData kcpd=mapSystemsHoursTopn.get(cpSystem);
				if(kcpd==null){
					kcpd=new KpiClusterReportSingleParetoData();
					mapSystemsHoursTopn.put(cpSystem,kcpd);
				}
				kcpd.accum(ParetoType.HOURS, selectedTts, metric);
			}
		}
		// Re-sorts listFleet in place by count; listHoursTopn was already copied out, so the hours
		// ranking is unaffected.
		Collections.sort(listFleet,new Comparator<Subsystem>() {
			@Override
			public int compare(Subsystem o1, Subsystem o2) {
				KpiClusterReportSingleParetoData p1=mapCount.get(o1);
				KpiClusterReportSingleParetoData p2=mapCount.get(o2);
				return -Double.compare(p1.getTotal(), p2.getTotal());
			}
		});	
		mapCountTopn=new HashMap<ComparablePareto,KpiClusterReportSingleParetoData>();
		mapSystemsCountTopn=new HashMap<ComparablePareto,KpiClusterReportSingleParetoData>();
		listCountTopn=new ArrayList<Subsystem>();
		for(int i=0;i<listFleet.size() && i<input.getTopnJK();i++){
			Subsystem ss=listFleet.get(i);
			mapCountTopn.put(new ComparablePareto(ss.getName(),ss.getNickname(),ss),mapCount.get(ss));
			listCountTopn.add(ss);
			List<Subsystem> childs=ss.getChilds();
			for(Subsystem child:childs){				
				metric.calculate(data.getPropagator(), child, data.getAcumInterval());
				ComparablePareto cs=new ComparablePareto(child.getName(),child.getName(),child.getName());
				KpiClusterReportSingleParetoData kcpd=mapSystemsCountTopn.get(cs);
				if(kcpd==null){
					kcpd=new KpiClusterReportSingleParetoData();
					mapSystemsCountTopn.put(cs,kcpd);
				}
				kcpd.accum(ParetoType.COUNT,selectedTts,metric);
			}
		}
		// Covers every unit regardless of rank, so the order of listFleet does not matter here;
		// each child is recalculated once and feeds both the hours map and the count map.
		mapSystemsHoursFleet=new HashMap<ComparablePareto,KpiClusterReportSingleParetoData>();
		mapSystemsCountFleet=new HashMap<ComparablePareto,KpiClusterReportSingleParetoData>();
		for(Subsystem ss:listFleet){				
			List<Subsystem> childs=ss.getChilds();
			for(Subsystem child:childs){				
				ComparablePareto cs=new ComparablePareto(child.getName(),child.getName(),child.getName());
				metric.calculate(data.getPropagator(), child, data.getAcumInterval());
				KpiClusterReportSingleParetoData kcpdHours=mapSystemsHoursFleet.get(cs);
				if(kcpdHours==null){
					kcpdHours=new KpiClusterReportSingleParetoData();
					mapSystemsHoursFleet.put(cs,kcpdHours);
				}
				kcpdHours.accum(ParetoType.HOURS, selectedTts, metric);
				KpiClusterReportSingleParetoData kcpdCount=mapSystemsCountFleet.get(cs);
				if(kcpdCount==null){
					kcpdCount=new KpiClusterReportSingleParetoData();
					mapSystemsCountFleet.put(cs,kcpdCount);
				}
				kcpdCount.accum(ParetoType.COUNT,selectedTts,metric);
			}
		}
	}

	/**
	 * Any type other than HOURS selects the count variant; the same rule holds for the three
	 * getters below.
	 */
	public Map<ComparablePareto, KpiClusterReportSingleParetoData> getMapTopn(ParetoType type) {
		return (type==ParetoType.HOURS?mapHoursTopn:mapCountTopn);
	}

	public Map<ComparablePareto, KpiClusterReportSingleParetoData> getMapSystemsTopn(ParetoType type) {
		return (type==ParetoType.HOURS?mapSystemsHoursTopn:mapSystemsCountTopn);
	}
	
	public Map<ComparablePareto,KpiClusterReportSingleParetoData> getMapSystemsFleet(ParetoType type){
		return (type==ParetoType.HOURS?mapSystemsHoursFleet:mapSystemsCountFleet);
	}
	
	public List<Subsystem> getListTopn(ParetoType type){
		return (type==ParetoType.HOURS?listHoursTopn:listCountTopn);
	}
	

}
