/*
 * Holds, per KPI indicator, the list of goal values, and writes it to the database keyed by
 * indicator name instead of by indicator object. persist copies map into mapToPersist by name
 * before writing it. restore reads the name-keyed map back and rebuilds the indicator-keyed map by
 * looking each name up among all KPIs.
 */
package cl.cgs.rmes.calculators.kpicluster;

import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.properties.Configuration;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Esta clase contiene el mapa de KPI->KpiClusterGoalsAuxList, que contiene las reglas
 * y objetivos asociados a un KPI.
 *
 *
 */
public class KpiClusterGoalsAuxValue implements ODBPersistent {

    private Map<IIndicator, KpiClusterGoalsAuxList> map;
    //Lista de indicadores asociados con KpiClusterGoalsAuxList. Usado para persistencia
    private Map<String, KpiClusterGoalsAuxList> mapToPersist;

    public KpiClusterGoalsAuxValue() {
        map = new HashMap<>();
        mapToPersist = new HashMap<>();
    }

    @Override
    public ODBElement persist(ODBContext ctx) throws ODBException {

        // Rebuilt on each persist so it mirrors map at that moment; if two indicators share a
        // name, the one iterated last wins.
        mapToPersist = new HashMap<>();

        for (IIndicator indicator : map.keySet()) {
            mapToPersist.put(indicator.getName(), map.get(indicator));
        }

        ODBElement e = ctx.createElement(getDescriptorName());
        e.addRefValueMap("mapToPersist", mapToPersist, ctx);
        return e;
    }

    @Override
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {

        Map<String, KpiClusterGoalsAuxList> mapAux = new HashMap<>();
        mapToPersist = e.getRefValueMap("mapToPersist", mapAux, String.class, ctx);
        restoreMap();

    }

    /**
     * Convierte el mapa de String->KpiClusterGoalsAuxList (bbdd) a
     * IIndicator->KpiClusterGoalsAuxList (metricas)
     */
    private void restoreMap() {

        if (mapToPersist == null) {
            return;
        }

        // Names with no matching indicator are dropped, and entries are added to the existing map
        // without clearing it first.
        for (String indicator : mapToPersist.keySet()) {
            IIndicator ind = getIndicator(indicator);
            if (ind != null) {
                map.put(ind, mapToPersist.get(indicator));
            }
        }

    }

    private IIndicator getIndicator(String name) {

        Configuration conf = Configuration.getInstance();
        // Each lookup builds a full new KpiClusterKpis from the current configuration and scans it
        // linearly, so restoring n names builds n indicator sets.
        List<IIndicator> allKpis = new KpiClusterKpis(conf).getAllKpis();
        for (IIndicator indicator : allKpis) {
            if (name.equals(indicator.getName())) {
                return indicator;
            }
        }
        return null;
    }

    @Override
    public String getDescriptorName() {
        return "KpiClusterGoalsAuxValue";
    }

    public Map<IIndicator, KpiClusterGoalsAuxList> getMap() {
        return map;
    }

    public void setMap(Map<IIndicator, KpiClusterGoalsAuxList> map) {
        this.map = map;
    }
}
