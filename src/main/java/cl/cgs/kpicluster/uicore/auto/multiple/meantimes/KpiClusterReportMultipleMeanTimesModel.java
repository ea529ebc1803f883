/*
 * Model for the mean-times module; calculate adds no computation and throws nothing, leaving the
 * panel to read the base model's input and output.
 */
package cl.cgs.kpicluster.uicore.auto.multiple.meantimes;

import cl.cgs.kpicluster.uicore.auto.multiple.KpiClusterReportMultipleException;
import cl.cgs.kpicluster.uicore.auto.multiple.KpiClusterReportMultipleModuleModelAbstract;

public class KpiClusterReportMultipleMeanTimesModel extends KpiClusterReportMultipleModuleModelAbstract{

    @Override
    public void calculate() throws KpiClusterReportMultipleException{
    }

}
