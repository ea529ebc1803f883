/*
 * Model for the jack-knife module; its calculate override performs no work and throws nothing, so
 * the panel draws on the base model's output.
 */
package cl.cgs.kpicluster.uicore.auto.multiple.jk;

import cl.cgs.kpicluster.uicore.auto.multiple.KpiClusterReportMultipleException;
import cl.cgs.kpicluster.uicore.auto.multiple.KpiClusterReportMultipleModuleModelAbstract;

public class KpiClusterReportMultipleJkModel extends KpiClusterReportMultipleModuleModelAbstract{

    @Override
    public void calculate() throws KpiClusterReportMultipleException{
    }
    
}
