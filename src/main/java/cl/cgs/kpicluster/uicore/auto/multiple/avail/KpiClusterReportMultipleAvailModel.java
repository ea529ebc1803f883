/*
 * Model for the availability module; calculate does no work, so the charts draw directly from the
 * inherited input and output.
 */
package cl.cgs.kpicluster.uicore.auto.multiple.avail;

import cl.cgs.kpicluster.uicore.auto.multiple.KpiClusterReportMultipleException;
import cl.cgs.kpicluster.uicore.auto.multiple.KpiClusterReportMultipleModuleModelAbstract;

public class KpiClusterReportMultipleAvailModel extends KpiClusterReportMultipleModuleModelAbstract {

    @Override
    public void calculate() throws KpiClusterReportMultipleException {
        // nada que calcular
    }
}
