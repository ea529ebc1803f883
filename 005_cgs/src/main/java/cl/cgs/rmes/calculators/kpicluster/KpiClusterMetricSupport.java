package cl.cgs.rmes.calculators.kpicluster;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.metricRf.DefaultMetricSupport;
import cl.cgs.rmes.historicCore.metricRf.FailureEventRanged;
import cl.cgs.rmes.historicCore.metricRf.IMetricSupport;
import cl.cgs.rmes.properties.Configuration;

import java.util.Iterator;

/**
 * Implementación de una metrica de soporte para las métricas de Kpi Cluster
 * 
 * 
 *
 */
public class KpiClusterMetricSupport extends DefaultMetricSupport {
  
	
	/**
	 * Constructor
	 */
	public KpiClusterMetricSupport() {
		// Empleo la configuración definida en el proyecto
		super( Configuration.getInstance().getConfigurationMetric());
	}
	
	
	/**
	 * Carga los valores acumulados en este accumulador. Este 
	 * método es usado por el nivel superior KpiClusterMetric y 
	 * es equivalente a addInterval.  
	 * 
	 * @param values lista de valores de las KPI para los
	 * sistemas considerados.
	 */
	public void setValues(double []values){
		// Values must be indexed exactly as in KpiClusterKpis.getAllKpis. Any KPI added there that
		// the base metric needs has to be copied here as well.
		KpiClusterKpis kck = KpiClusterKpis.getInstance();
		// IMPORTANTE: no olvidar de llenar aqui los KPIs cargado 
		// a los sistemas.
		// Tiempos basicos
		this.setCalendarTime(values[kck.getCalendarTimeIndex()]);
		this.setEffCalendarTime(values[kck.getEffCalendarTimeIndex()]);
		this.setPossibleTime(values[kck.getPossibleTimeIndex()]);
		this.setAvailTimeMeca(values[kck.getAvailTimeMecaIndex()]);
		this.setAvailTimeFisica(values[kck.getAvailTimeFisicaIndex()]);
		this.setAvailTime(values[kck.getAvailTimeIndex()]);
		this.setOperativeTime(values[kck.getTiempoOperativoIndex()]);
		this.setUsageTime(values[kck.getUsageTimeIndex()]);
		this.setTiempoEquivalenteDeProduccion(values[kck.getTiempoEquivalenteDeProduccionIndex()]);
		// Tiempos y cuentas de eventos de falla (excluidos los mantenimientos unificados)
		FailureType []failures = FailureType.values();
		int n = failures.length;
		for(int i = 0; i < n; i++) {
			FailureType ft = failures[i];
			this.macroEventAccumulator.setEqTime(ft, values[kck.getFtTimeIndex(ft)]);
			// The count is truncated toward zero by the int cast. An averaged count of 2.5 becomes
			// 2.
			this.macroEventAccumulator.setMacroEventCount(ft, (int)values[kck.getFtCountIndex(ft)]);
		}
		
		// Finalmente agrego los tiempos y cuentas de mantenimiento (unificados)
		this.macroEventAccumulator.setEqTimeMc(values[kck.getFtTimeMcIndex()]);
		// Called after setValues. Any AvailTimeMc already loaded is overwritten with possible time
		// minus the unified maintenance time; for example, 100 minus 12 gives 88.
		this.macroEventAccumulator.setMacroEventCountMc((int)values[kck.getFtCountMcIndex()]);
	}
	
	/**
	 * Completar cálculos
	 */
	@Override
	public void calculate() {
		// NOTA: AvailTimeMc ya debería venir cargado por la métrica superior pero se recalcula
		// a partir del tiempo posible y del tiempo de mantenimiento unificado.
		this.setAvailTimeMc(getPossibleTime() - this.macroEventAccumulator.getEqTimeMc());
	}
	
	// Lo siguiente ahora es accesible pero no es válido porque no se calcula esta versión.
	// De hecho este objeto local es temporal y su propósito es albergar valores en una formato
	// estándar (el nivel superior los carga e invoca a calculate).
	
	@Override
	public FailureEventRanged getRange(FailureType ft) { return null; }
	
	/**
	 * These are no-ops because values arrive only through setValues and are never accumulated from
	 * events.
	 */
	@Override
	public void accumulate(IMetricSupport ms) {}
	
	@Override
	public void addInterval(IInterval interval) {}
	
	@Override
	public void initEvent(int prevDate) {}

	@Override
	public void processFail(IFailure fail, IInterval intersection) {}
	
	@Override
	public void finishEvent(int prevDate) {}

	@Override
	public void postProcess(Iterator<IFailure> iterator) {}
	
}
