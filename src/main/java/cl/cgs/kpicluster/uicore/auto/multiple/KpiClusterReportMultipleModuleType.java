/*
 * Identifies the four report modules; declaration order sets calculation and update order.
 */
package cl.cgs.kpicluster.uicore.auto.multiple;

public enum KpiClusterReportMultipleModuleType {
    AVAIL,
    MEAN_TIMES,
    RESUME,
    JACK_KNIFE;

}
