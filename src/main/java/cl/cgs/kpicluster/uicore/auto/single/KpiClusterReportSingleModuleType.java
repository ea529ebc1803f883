/*
 * Kinds of module a single-cluster report can hold, as returned by getType.
 */
package cl.cgs.kpicluster.uicore.auto.single;

public enum KpiClusterReportSingleModuleType {
	AVAIL,
	MEAN_TIMES,
	MIX,
	JACK_KNIFE,
	PARETO,
	REL,
	FAILURE_MODE,
	EPM
}
