/*
 * Tracks which indicators are selected, starting from a copy of the default indicator list so that
 * edits leave the defaults unchanged. setSelectedKpis stores the given list itself.
 */
package cl.cgs.rmes.calculators.kpicluster;

import cl.cgs.rmes.historicCore.indicator.IIndicator;

import java.util.ArrayList;
import java.util.List;

public final class KpiClusterKpiManager {

  private List<IIndicator> selectedKpis;

  public KpiClusterKpiManager() {
    selectedKpis = new ArrayList<IIndicator>(KpiClusterKpis.getInstance().getDefaultKpis());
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
