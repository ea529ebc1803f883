package cl.cgs.rmes.calculators.kpicluster;

import cl.cgs.rmes.utilities.Keys;

/**
 * Ennumeración para los tipos de Métrica de Kpi Cluster.
 * 
 *
 */
public enum KpiClusterMetricType {
	
	/** Flota (suma de todos los valores) */
	FLEET("Flota"),
	/** Promedio aritmético */
	MEAN("Promedio");


	/**
	 * Holds a key, not display text; getName resolves it through Keys on every call.
	 */
	private String name;
	
	/**
	 * Constructor 
	 * 
	 * @param name nombre de la constante
	 */
	private KpiClusterMetricType(String name){
		this.name = name;
	}
	
	/**
	 * Retorna el nombre de la constante de {@link KpiClusterMetricType}
	 * 
	 * @return name
	 */
	public String getName(){
		return Keys.get(name);
	}
}
