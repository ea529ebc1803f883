/*
 * Keeps goals per list node and indicator in two nested maps: a single accumulated goal and a list
 * of per-interval goals. Both getters create missing entries on first access, so reading also
 * populates the maps.
 */
package cl.cgs.rmes.calculators.kpicluster;

import cl.cgs.rmes.historicCore.indicator.IIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Administrador de objetivos de Clusters, mantiene a nivel de LOS el valor de acumulado
 * y de intervalos.
 */
public class KpiClusterGoalsManager {

  private Map<KpiClusterLosNode,Map<IIndicator,Double>> kpiToAcumGoal;
  private Map<KpiClusterLosNode,Map<IIndicator,List<Double>>> kpiToGoals = new HashMap();

  public KpiClusterGoalsManager() {
    kpiToAcumGoal = new HashMap();
  }

  public double getAcumGoal(KpiClusterLosNode los,IIndicator kpi) {
    Map<IIndicator,Double> map = kpiToAcumGoal.get(los);
    if (map == null) {
      map = new HashMap();
      kpiToAcumGoal.put(los, map);
    }
    Double acumGoal = map.get(kpi);
    if (acumGoal == null) {
      // An accumulated goal that was never set defaults to 0 and is stored, so later reads return
      // the same 0.
      acumGoal = 0d;
      map.put(kpi, acumGoal);
    }
    return acumGoal;
  }

  public void setAcumGoal(KpiClusterLosNode los,IIndicator kpi,double acumGoal) {
    Map<IIndicator,Double> map = kpiToAcumGoal.get(los);
    if (map == null) {
      map = new HashMap();
      kpiToAcumGoal.put(los, map);
    }
    map.put(kpi,acumGoal);
  }

  public List<Double> getGoals(KpiClusterLosNode los,IIndicator kpi) {
    Map<IIndicator,List<Double>> map = kpiToGoals.get(los);
    if (map == null) {
      map = new HashMap();
      kpiToGoals.put(los,map);
    }
    List<Double> goals = map.get(kpi);
    if (goals == null) {
      goals = new ArrayList<Double>(0);
      map.put(kpi,goals);
    }
    // Returns the stored list itself, initially empty. There is no setter, so per-interval goals
    // are changed through this list.
    return goals;
  }
  
}
