/*
 * Mutable holder of the selections the costs report views share: the main kpi, which starts as the
 * global cost, and the intervals of the report and fail cost views, both null until set.
 */
package cl.cgs.rmes.calculators.histcosts;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;

/**
 * What the costs report views show: the selected kpi and intervals.
 */
public class CostsReportContext {

    private CostsKpi selectedMainKpi = CostsKpi.GLOBAL_COST;
    /**
     * CostsContext.setCalculateContext sets it to the full interval on each non-null result; the
     * export action reads its dates.
     */
    private IInterval selectedReportInterval;
    private IInterval selectedFailCostInterval;

    public CostsKpi getSelectedMainKpi() {
        return selectedMainKpi;
    }

    public void setSelectedMainKpi(CostsKpi selectedMainKpi) {
        this.selectedMainKpi = selectedMainKpi;
    }

    public IInterval getSelectedReportInterval() {
        return selectedReportInterval;
    }

    public void setSelectedReportInterval(IInterval selectedReportInterval) {
        this.selectedReportInterval = selectedReportInterval;
    }

    public IInterval getSelectedFailCostInterval() {
        return selectedFailCostInterval;
    }

    public void setSelectedFailCostInterval(IInterval selectedFailCostInterval) {
        this.selectedFailCostInterval = selectedFailCostInterval;
    }
}
