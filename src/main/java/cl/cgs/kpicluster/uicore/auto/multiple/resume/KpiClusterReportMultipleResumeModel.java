/*
 * Model for the resume module of the multiple KPI report; it adds nothing to its base class, and
 * its calculate override performs no computation.
 */
package cl.cgs.kpicluster.uicore.auto.multiple.resume;

import cl.cgs.kpicluster.uicore.auto.multiple.KpiClusterReportMultipleException;
import cl.cgs.kpicluster.uicore.auto.multiple.KpiClusterReportMultipleModuleModelAbstract;

public class KpiClusterReportMultipleResumeModel extends KpiClusterReportMultipleModuleModelAbstract {

    public KpiClusterReportMultipleResumeModel() {
    }

    @Override
    public void calculate() throws KpiClusterReportMultipleException {
        
    }
}
