package cl.cgs.rmes.calculators.kpicluster;

import cl.cgs.rmes.historicCore.indicator.IIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Clase que almacena la información necesaria para las tabulaciones de objetivos de los grupos de confiabilidad.
 * <ul>
 * <li>Guarda el total acumulado de cada metrica objetivo (kpis) para obtener el cumplimiento de la meta de cada una.</li>
 * <li>Los resultados de la aplicación de cada una de las reglas para obtener el valor de la meta en cada
 * metrica.</li>
 * </ul>
 * (Agrupado por nodo LOS -&gt; (KPI -&gt; ...))
 */
public class KpiClusterGoalsManager {

    //Map<losNode,Map<KPI,acumGoal>>
    private Map<KpiClusterLosNode, Map<IIndicator, Double>> kpiToAcumGoal;
    //Map<losNode,Map<KPI,List<GoalsAuxValue>>>
    private Map<KpiClusterLosNode, Map<IIndicator, List<KpiClusterGoalsAuxFinalValue>>> kpiToGoals;

    public KpiClusterGoalsManager() {

        this.kpiToGoals = new HashMap<>();
        this.kpiToAcumGoal = new HashMap<>();

    }

    /**
     * Lee el acumulado para un determinado KPI. Es similar al getter pero en
     * caso de no encontrar el mapa lo crea.
     */
    public double getAcumGoal(KpiClusterLosNode los, IIndicator kpi) {

        // The node map is created lazily, so reading also registers an empty map for the node as a
        // side effect.
        Map<IIndicator, Double> map = kpiToAcumGoal.get(los);
        if (map == null) {
            map = new HashMap<>();
            kpiToAcumGoal.put(los, map);
        }

        Double acumGoal = map.get(kpi);
        if (acumGoal == null) {
            // A missing total counts as 0.0 and is stored, so later reads see the same key.
            acumGoal = 0.0;
            map.put(kpi, acumGoal);
        }
        return acumGoal;
    }

    /**
     * Guarda el acumulado para una metrica.
     */
    public void setAcumGoal(KpiClusterLosNode los, IIndicator kpi, double acumGoal) {

        Map<IIndicator, Double> map = kpiToAcumGoal.get(los);
        if (map == null) {
            map = new HashMap<>();
            kpiToAcumGoal.put(los, map);
        }
        map.put(kpi, acumGoal);
    }

    /**
     * Devuelve la lista de objetivos por un KPI para un nodo los. Si no existe,
     * la crea vacía y la registra.
     *
     * @param los
     * @param kpi
     * @return Devuelve la lista de objetivos por un KPI para un nodo o una lista vacia si no existe.
     */
    public List<KpiClusterGoalsAuxFinalValue> getGoals(KpiClusterLosNode los, IIndicator kpi) {

        // A null KPI gets a fresh list that is not registered, so anything added to it is lost.
        if (kpi == null) {
            return new ArrayList<>(0);
        }

        Map<IIndicator, List<KpiClusterGoalsAuxFinalValue>> map = kpiToGoals.get(los);
        if (map == null) {
            map = new HashMap<>();
            kpiToGoals.put(los, map);
        }

        List<KpiClusterGoalsAuxFinalValue> goals = map.get(kpi);
        if (goals == null) {
            // The returned list is the stored one, so callers add goals by changing it directly.
            goals = new ArrayList<>(0);
            map.put(kpi, goals);
        }
        return goals;
    }

    public Map<KpiClusterLosNode, Map<IIndicator, Double>> getKpiToAcumGoal() {
        return kpiToAcumGoal;
    }

    public void setKpiToAcumGoal(KpiClusterLosNode losNode, Map<IIndicator, Double> kpiToAcumGoal) {
        // Replaces the whole KPI map of the node; it is not merged with what was there.
        this.kpiToAcumGoal.put(losNode, kpiToAcumGoal);
    }

    public Map<KpiClusterLosNode, Map<IIndicator, List<KpiClusterGoalsAuxFinalValue>>> getKpiToGoals() {
        return kpiToGoals;
    }

    public void setKpiToGoals(KpiClusterLosNode losNode, Map<IIndicator, KpiClusterGoalsAuxList> kpiToGoals) {
        Map<IIndicator, List<KpiClusterGoalsAuxFinalValue>> mapAux = new HashMap<>();

        for (IIndicator ind : kpiToGoals.keySet()) {
            KpiClusterGoalsAuxList aux = kpiToGoals.get(ind);
            // Keeps a reference to each inner list, not a copy, so later changes through getGoals
            // show up in the KpiClusterGoalsAuxList objects. A null entry in kpiToGoals throws
            // here.
            mapAux.put(ind, aux.getList());
        }

        this.kpiToGoals.put(losNode, mapAux);
    }
}
