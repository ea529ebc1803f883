/*
 * The three groups used to tag each Kpi constant.
 */
package cl.cgs.rmes.historicCore.metricRf;

public enum KpiType {
	BASIC,
	PRODUCTION,
	OPERATION;
}
