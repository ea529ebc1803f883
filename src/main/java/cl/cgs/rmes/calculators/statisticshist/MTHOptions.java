package cl.cgs.rmes.calculators.statisticshist;

import cl.cgs.rmes.historicCore.metricRf.MeanTimesCategory;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Options of the trend calculation: the KPIs chosen by the user, in the order the reports and
 * the chart show them. Starts with MTBF and MTTR, so the list is never empty.
 */
public class MTHOptions {

    private final MTHKpiManager kpiManager;
    private final List<PluginIndicator> selectedKpis = new ArrayList<PluginIndicator>();

    public MTHOptions(MTHKpiManager kpiManager) {
        this.kpiManager = kpiManager;
        // false gives the "time between" KPI and true gives the "time to" KPI.
        selectedKpis.add(kpiManager.getKpi(MeanTimesCategory.FAILURES, false));
        selectedKpis.add(kpiManager.getKpi(MeanTimesCategory.FAILURES, true));
    }

    public MTHKpiManager getKpiManager() {
        return kpiManager;
    }

    /**
     * Returns the live list; the series keep indices into it.
     */
    public List<PluginIndicator> getSelectedKpis() {
        return selectedKpis;
    }

    /**
     * Replaces the selection; an empty or null list keeps the current one.
     */
    public void setSelectedKpis(List<PluginIndicator> kpis) {
        if (kpis == null || kpis.isEmpty()) {
            return;
        }
        // Clearing and refilling keeps the same list object, so holders of getSelectedKpis see the
        // new selection.
        selectedKpis.clear();
        selectedKpis.addAll(kpis);
    }
}
