/*
 * Keeps the KPIs chosen in the view and answers whether a given KPI is among them.
 */
package cl.cgs.rmes.calculators.kpicluster;

import cl.cgs.rmes.historicCore.indicator.IIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Clase usada para la selección de KPIs en la vista.
 *
 *
 */
public final class KpiClusterKpiManager {

    private List<IIndicator> selectedKpis;

    public KpiClusterKpiManager(List<IIndicator> kpis) {
        // Copies the given list, so later changes to the caller's list do not affect the
        // selection; setSelectedKpis, by contrast, keeps the very list it is given.
        selectedKpis = new ArrayList<>(kpis);
    }

    public List<IIndicator> getSelectedKpis() {
        return selectedKpis;
    }

    public void setSelectedKpis(List<IIndicator> selectedKpis) {
        this.selectedKpis = selectedKpis;
    }

    public boolean contains(IIndicator kpi) {
        return selectedKpis.contains(kpi);
    }
}
