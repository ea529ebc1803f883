/*
 * Lists eight loss categories. Each holds a resource key that getName translates through Keys.get
 * each time it is called.
 */
package cl.cgs.kpicluster.uicore.report.oee;

import cl.cgs.rmes.utilities.Keys;

public enum KpiClusterLosOeeType {

	PPP("Parada_Planificada_de_Produccion"), 
	DCE("Detencion_Causa_Exogena"), 
	DDL("Detencion_por_Detencion_de_Linea"),

	MC("Mantencion_Correctiva"), 
	MP("Mantencion_Programada"), 
	DONP("Detencion_Operacional_No_Programada"), 
	DO("Detencion_Operacional"), 
	CP("Control_de_Procesos");

	String name;

	KpiClusterLosOeeType(String name) {
		this.name = name;
	}

	public String getName() {
		return Keys.get(name);
	}
}
