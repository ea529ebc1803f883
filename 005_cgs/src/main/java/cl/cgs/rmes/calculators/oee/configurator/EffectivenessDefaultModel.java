/*
 * Holds the catalogue of KPIs and variables an effectiveness report may use, plus one configured
 * model: a TCAL KPI followed by an ordered list of pairs, each pairing failure types or the
 * CALIDAD/RENDIMIENTO variables with the KPI that closes them. The static maps are filled once,
 * when the class is first used. EffectivenessDefaultModelParser builds instances. toReport turns
 * one into an EffectivenessReport, and toString writes it back in the line format the parser
 * reads.
 */
package cl.cgs.rmes.calculators.oee.configurator;

import cl.cgs.rmes.calculators.oee.refactor.EffectivenessKpi;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessReport;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessType;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessVar;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.properties.ConfigurationConstants;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.TitleGetter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EffectivenessDefaultModel implements ConfigurationConstants
{
	/**
	 * KPI templates keyed by code; isKpiSupported and toReport both look codes up here, so a code
	 * missing from the static block below is rejected by the parser.
	 */
	public static final Map<String, EffectivenessKpi> MAP_KPIS;
	
	public static boolean isKpiSupported(String kpi)
	{
		return MAP_KPIS.containsKey(kpi);
	}
	
	public static final String CALIDAD = "CALIDAD";
	public static final String RENDIMIENTO = "RENDIMIENTO";
	
	/**
	 * Exact, case-sensitive match; a null argument throws NullPointerException because equals is
	 * called on it.
	 */
	public static boolean isCalidad(String typeOrVar)
	{
		return typeOrVar.equals(CALIDAD);
	}
	
	public static boolean isRendimiento(String typeOrVar)
	{
		return typeOrVar.equals(RENDIMIENTO);
	}
	
	public static final Map<String, EffectivenessVar> MAP_VARS;
	
	/**
	 * "MC" is accepted by name, and so is any FailureType constant whose isMc() is false. A
	 * constant with isMc() true is rejected under its own name unless that name is literally "MC".
	 */
	public static boolean isTypeSupported(String type)
	{
		if(type.equals("MC"))
		{
			return true;
		} 
		
		final FailureType [] fts = FailureType.values();

		for(FailureType ft : fts)
		{
			if(!ft.isMc() && ft.name().equals(type))
			{
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Runs on first use of the class, so MainConfig must already be able to report the active
	 * flavor by then.
	 */
	static
	{
		String availTitle;

		// Only the TDISP title depends on the flavor; every other KPI title comes from TitleGetter
		// by its code.
		if (MainConfig.getInstance().getActualFlavor().isCentinela())
		{
			availTitle = Keys.get2("Tiempo Disponible Relativo");
		}
		else
		{
			availTitle = TitleGetter.getTitle("TDISP");
		}

		MAP_KPIS = new HashMap<String, EffectivenessKpi>();
		MAP_KPIS.put("TCAL", new EffectivenessKpi(TitleGetter.getTitle("TCAL")));
		MAP_KPIS.put("TCALEF", new EffectivenessKpi(TitleGetter.getTitle("TCALEF")));
		MAP_KPIS.put("TPOS", new EffectivenessKpi(TitleGetter.getTitle("TPOS")));
		MAP_KPIS.put("TDISPM", new EffectivenessKpi(TitleGetter.getTitle("TDISPM")));
		MAP_KPIS.put("TDISPF", new EffectivenessKpi(TitleGetter.getTitle("TDISPF")));
		MAP_KPIS.put("TDISP", new EffectivenessKpi(availTitle));
		MAP_KPIS.put("TOPE", new EffectivenessKpi(TitleGetter.getTitle("TOPE")));
		MAP_KPIS.put("TUSO", new EffectivenessKpi(TitleGetter.getTitle("TUSO")));
		MAP_KPIS.put("TR", new EffectivenessKpi(TitleGetter.getTitle("TR")));
		
		MAP_VARS = new HashMap<String, EffectivenessVar>();
		MAP_VARS.put(CALIDAD, new EffectivenessVar(Keys.get("Calidad")));
		MAP_VARS.put(RENDIMIENTO, new EffectivenessVar(Keys.get("Rendimiento")));
	}

	private String name;
	/**
	 * Code of the KPI marked with '*'; the parser always sets it before a model is returned, and
	 * toString calls equals on it, so it must not be null there.
	 */
	private String firstKpiNameCode;
	
	public String getFirstKpiCode()
	{
		return firstKpiNameCode;
	}
	
	public void setFirstKpiCode(String firstVarCode)
	{
		this.firstKpiNameCode = firstVarCode;
	}
	
	/**
	 * Order matters: toReport and toString walk the pairs in list order, matching the order of
	 * lines in the source.
	 */
	private List<EffectivenessDefaultModelPair> pairs = new ArrayList<EffectivenessDefaultModelPair>();
	
	public List<EffectivenessDefaultModelPair> getPairs()
	{
		return pairs;
	}
	
	public void setPairs(List<EffectivenessDefaultModelPair> pairs)
	{
		this.pairs = pairs;
	}

	public void addPair(EffectivenessDefaultModelPair pair)
	{
		pairs.add(pair);
	}
	
	public EffectivenessDefaultModel(String name)
	{
		this.name = name;
	}
	
	public EffectivenessReport toReport()
	{
		return toReport(new EffectivenessReport(name));
	}
	
	/**
	 * TCAL is added first, then each pair's types or variables, then that pair's KPI. The report
	 * passed in receives everything, so a report built with a name via the no-argument overload
	 * gets the same content.
	 */
	public EffectivenessReport toReport(EffectivenessReport report)
	{
		// TCAL is added even when there are no pairs.
		final EffectivenessKpi kpiTcal = (EffectivenessKpi) MAP_KPIS.get("TCAL").duplicate(); // Si o si tcal

		report.addKpi(kpiTcal);
		if("TCAL".equals(firstKpiNameCode))
		{
			report.setFirstKpi(kpiTcal);
		}
		
		// Both variables start in the temporary elements; one stays there if no pair names it.
		final EffectivenessVar varCalidad = (EffectivenessVar) MAP_VARS.get(CALIDAD).duplicate();
		report.getTempElements().add(varCalidad);
		final EffectivenessVar varRendimiento = (EffectivenessVar) MAP_VARS.get(RENDIMIENTO).duplicate();
		report.getTempElements().add(varRendimiento);
		
		for(EffectivenessDefaultModelPair pair : pairs)
		{
			final List<String> typeOrVarNames = pair.getTypesOrVars();
			
			for(String typeOrVarName : typeOrVarNames) // Traida de tipos
			{
				// A variable listed in a pair is moved from the temporary elements into the
				// report's variables.
				if(isCalidad(typeOrVarName))
				{
					report.getTempElements().remove(varCalidad);
					report.addVar(varCalidad);
				}
				else if(isRendimiento(typeOrVarName))
				{
					report.getTempElements().remove(varRendimiento);
					report.addVar(varRendimiento);
				}
				else
				{
					// Any other name is treated as a failure type held by the report and moved
					// from its temporary elements to its report elements.
					final EffectivenessType type = report.getType(typeOrVarName);
					report.getTempElements().remove(type);
					report.getReportElements().add(type);
				}
			}
			
			// Relies on the pair's KPI being a key of MAP_KPIS, which the parser checks; otherwise
			// get returns null and the call to duplicate fails.
			final EffectivenessKpi kpi = (EffectivenessKpi) MAP_KPIS.get(pair.getKpiName()).duplicate();
			report.addKpi(kpi);
			
			if(pair.getKpiName().equals(firstKpiNameCode))
			{
				report.setFirstKpi(kpi);
			}
		}
		
		return report;
	}
	
	@Override
	public String toString()
	{
		return toString("\n");
	}
	
	/**
	 * Example: first KPI "TPOS" and one pair ([MC], TPOS) with separator ";" give
	 * "=TCAL;-MC;*TPOS;". The parser accepts this because String.split drops the trailing empty
	 * piece.
	 */
	public String toString(String separator)
	{
		final StringBuilder sb = new StringBuilder();
		
		if(firstKpiNameCode.equals("TCAL"))
		{
			sb.append("*").append("TCAL").append(separator);
		}
		else
		{
			sb.append("=").append("TCAL").append(separator);
		}
		
		for(EffectivenessDefaultModelPair pair : pairs)
		{
			final List<String> typesOrVars = pair.getTypesOrVars();

			for(String type : typesOrVars)
			{
				sb.append("-").append(type).append(separator);
			}
			
			final String kpi = pair.getKpiName();

			if(kpi.equals(firstKpiNameCode))
			{
				sb.append("*").append(kpi).append(separator);
			}
			else
			{
				sb.append("=").append(kpi).append(separator);
			}
		}
	
		return sb.toString();
	}
}
