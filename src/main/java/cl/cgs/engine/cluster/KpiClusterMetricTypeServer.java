/*
 * Metric kinds, FLEET or MEAN, taken by IFCClusterReport when creating or configuring a cluster
 * report.
 */
package cl.cgs.engine.cluster;

public enum KpiClusterMetricTypeServer {
    FLEET, MEAN 
}
