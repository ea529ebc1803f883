/*
 * Unit kinds, ELEMENT or SUBCLUSTER, taken by IFCClusterReport alongside the metric kind.
 */
package cl.cgs.engine.cluster;

public enum KpiClusterUnitTypeServer {
    

    ELEMENT, SUBCLUSTER

}
