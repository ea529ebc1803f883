/*
 * Model for the single-cluster REL module; calculate does no work, and this class adds no state of
 * its own.
 */
package cl.cgs.kpicluster.uicore.auto.single.rel;

import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleModuleModelAbstract;

public class KpiClusterReportSingleRelModel extends KpiClusterReportSingleModuleModelAbstract {

    @Override
    public void calculate() {

    }
}
