package cl.cgs.rmes.calculators.kpicluster;

import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.imported.fitter.TbfData;

import java.util.List;

public class KpiClusterNodeData {	
	/**
	 * Sentinel interval index that selects the accumulated values instead of a period column.
	 */
	public static final int ACUM_INTV_INDEX = -1;
	// Datos de rendimiento guardados en este nodo. El valor es una matriz 
	// KPIxIntervalo donde cada elemento es el valor de una KPI en un 
	// intervalo particular. La KPI x se especifica via KpiIndex()
	private final double [][]values;
	// Rendimientos acumulados
	private final double []acumValues;
	// Lista de valores procesados por TBF
	private List<TbfData> tbfList;
	
	/**
	 * Constructor. Deja los valores en cero.
	 * 
	 * @param intvCount número de intervalos en los cuales se pueden
	 * computar KPIs individualmente. 
	 */
	public KpiClusterNodeData(int intvCount){  
		int kpiCount = KpiClusterKpis.getInstance().getAllKpis().size();
		// The KPI count is read once, so the singleton's KPI list must not change size after any
		// node data exists.
		values = new double[kpiCount][intvCount];
		acumValues = new double[kpiCount];
	}
	
	/**
	 * Habiendo computado una métrica asociada a esta hoja debe ingresarla utilizando
	 * este método. Dejará todos los KPIs cargados de acuerdo con lo que proporciona
	 * la métrica.
	 *  
	 * @param metric una métrica recién computada en este intervalo.
	 * @param intvIndex un intervalo válido de por cada métrica desplegada
	 * (rango de tiempo asociado a dicha métrica).
	 * 
	 * @see IMetric
	 */
	public void update(IMetric metric, int intvIndex) {
		// Obtener los KPIs en indexarlos calcularlos
		List<IIndicator> indicators = KpiClusterKpis.getInstance().getAllKpis();
		// Calcular el valor de los KPIs
		for(int kpiIndex = 0; kpiIndex < indicators.size(); kpiIndex++) {
			// Obtener el valor de esta KPI
			IIndicator kpi = indicators.get(kpiIndex);
			// Every KPI is evaluated against the metric, and the result overwrites this interval's
			// previous column.
			double kpiValue = kpi.getValue(metric);
			// Establecer este valor para este KPI y este intervalo
			this.setValue(kpiValue, kpiIndex, intvIndex);
		}
	}
	
	/**
	 * Acceso a un valor especifico segun el KPI y el 
	 * intervalo en el cual se quiere evaluar.
	 * 
	 * @param kpiIndex este debe ser un indice válido
	 * para la lista de todos los KPis considerados.
	 * @param intvIndex puede ser por periodo o acumulado.
	 * 
	 * @see {@link ACUM_INTV_INDEX}.
	 * 
	 * @return un valor de KPI en generar 0.0 por defecto.
	 */
	public double getValue(int kpiIndex, int intvIndex) {
		// Any other negative index, or one at or above intvCount, throws
		// ArrayIndexOutOfBoundsException.
		if(intvIndex == ACUM_INTV_INDEX) {
			return acumValues[kpiIndex]; 
		}
		return values[kpiIndex][intvIndex];
	}
	
	/**
	 * Versión mas comoda de acceso al valor de la KPI.
	 * 
	 * @param kpi este debe ser un KPI de los considerados en KPI Cluster.
	 * @param intvIndex puede ser por periodo o acumulado.
	 * 
	 * @return un valor de KPI en generar 0.0 por defecto.
	 */
	public double getValue(IIndicator kpi, int intvIndex) {
		// Throws NullPointerException when kpi is not registered in KpiClusterKpis.
		int kpiIndex = KpiClusterKpis.getInstance().getIndex(kpi);
		return this.getValue(kpiIndex, intvIndex);
	}
	
	/**
	 * Permite cambiar el valor de un KPI en un 
	 * intervalo específico.
	 * 
	 * @param value nuevo valor.
	 * @param kpiIndex un indice de KPI válido.
	 * @param intvIndex un indice de intervalo válido.
	 * Usar {@link ACUM_INTV_INDEX} para ese caso en vez
	 * de un número.
	 */
	public void setValue(double value, int kpiIndex, int intvIndex) {
		if(intvIndex == ACUM_INTV_INDEX) {
			acumValues[kpiIndex] = value;
		}
		else {
			values[kpiIndex][intvIndex] = value;
		}
	}

	/**
	 * 
	 * @return estados de todos los TBFs en esta métrica.
	 */
	public List<TbfData> getTbfList() {
		// Stays null until setTbfList is called.
		return tbfList;
	}

	/**
	 * Permite establecer la lista de TBFs considerada por el 
	 * cálculo de la métrica que está siendo cargada.
	 * 
	 * @param tbfList una lista válida, por defecto no hay
	 * TBF salvo que sean establecidos externamente.
	 */
	public void setTbfList(List<TbfData> tbfList) {
		this.tbfList = tbfList;
	}
}
