/*
 * Static builders for macroevent groups, defined either by failure types or by the denominator
 * variables of mean-time KPI equations taken from configuration.
 */
package cl.cgs.rmes.historicCore.metricRf;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.properties.Configuration;

import java.util.ArrayList;
import java.util.List;

public final class RmesVariableMacroeventUtils {
	private RmesVariableMacroeventUtils(){
		
	}
	
	/**
	 * The default list holds, in this order: an "#MC" group matching "MC", one "#<name>" group per
	 * FailureType, then for each MeanTimesCategory a "<symbol>_COUNT" group for its MTB symbol and
	 * another for its MTT symbol. Each count group is built from the variables in the denominator
	 * of that KPI's configured equation.
	 */
	public static List<RmesVariableMacroeventGroup> createDefaultGroups(Configuration conf){
		List<RmesVariableMacroeventGroup> list = new ArrayList<RmesVariableMacroeventGroup>();
						
		list.add(RmesVariableMacroeventGroup.buildByTypes("#MC","MC"));
		
		for(FailureType ft: FailureType.values()){
			String code = ft.name();
			list.add(RmesVariableMacroeventGroup.buildByTypes("#"+code, code));
		}
		
		
		for(MeanTimesCategory category : MeanTimesCategory.values()){
			String code = category.getMtbSymbol();
			Kpi mtb = Kpi.valueOf(code);
			MetricSourceEquation eqMtb = conf.getMetricSource().getEquation(mtb);
			String kpiCountMtb = code+"_COUNT";
			list.add(RmesVariableMacroeventGroup.buildByVars(kpiCountMtb , eqMtb.getDenSet().toArray(new String[]{})));
			
			code = category.getMttSymbol();
			Kpi mtt = Kpi.valueOf(code);
			MetricSourceEquation eqMtt = conf.getMetricSource().getEquation(mtt);
			String kpiCountMtt = code+"_COUNT";
			list.add(RmesVariableMacroeventGroup.buildByVars(kpiCountMtt , eqMtt.getDenSet().toArray(new String[]{})));
		}
		
		return list;
	}

	/**
	 * Builds the same group as the default list's MTB entry for the FAILURES category.
	 */
	public static RmesVariableMacroeventGroup createGroupMtbfCount(Configuration conf) {
		MeanTimesCategory category = MeanTimesCategory.FAILURES;

		String code = category.getMtbSymbol();
		Kpi mtb = Kpi.valueOf(code);
		MetricSourceEquation eqMtb = conf.getMetricSource().getEquation(mtb);
		String kpiCountMtb = code + "_COUNT";

		return (RmesVariableMacroeventGroup.buildByVars(kpiCountMtb,
				eqMtb.getDenSet().toArray(new String[] {})));
	}

}
