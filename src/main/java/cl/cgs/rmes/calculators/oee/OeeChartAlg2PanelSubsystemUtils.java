/*
 * Aggregates microevents into Pareto rows per subsystem, using the same steps that
 * OeeChartAlg2PanelSubsystem performs inline, but without its alias merging. process sums time per
 * subsystem, records a nickname-to-subsystem map, and converts the sums into shares sorted largest
 * first with running totals. Everything is returned together in Data.
 */
package cl.cgs.rmes.calculators.oee;

import cl.cgs.rmes.calculators.oee.refactor.EffectivenessCalculateDataByType.Microevent;
import cl.cgs.rmes.calculators.pareto.sistemic.ParetoSystemicChartData;
import cl.cgs.rmes.common.Subsystem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * Utilitario para panel de pareto de impacto sistemico.
 * Agrega los datos de los microeventos y genera un objeto pojo con toda la informacion calculada y filtrada lista para generar el reporte
 */
public class OeeChartAlg2PanelSubsystemUtils {

    /**
     * Grouping relies on Subsystem equality. For example, times 4h and 1h for S1 and 5h for S2
     * give totals of 5 and 5, bigtotal 10, and shares of 0.5 each; an empty list yields no rows
     * and bigtotal 0.
     */
    public static Data process(List<Microevent> list) {
        final Map<Subsystem, Double> mapFilterBySubsystem = new HashMap<Subsystem, Double>();
        for (final Microevent e : list) {
            Double value = mapFilterBySubsystem.get(e.getSubsystem());
            if (value == null) {
                value = 0.0d;
                mapFilterBySubsystem.put(e.getSubsystem(), value);
            }
            mapFilterBySubsystem.put(e.getSubsystem(), value + e.getTime());
        }

        // If two distinct subsystems share a nickname, the later one in map iteration order
        // replaces the earlier here, although both still get rows.
        final Map<String,Subsystem> nickToSubsystem = new HashMap<String,Subsystem>();
        double bigtotal = 0;
        List<ParetoSystemicChartData> dataList = new ArrayList<ParetoSystemicChartData>();
        for (final Entry<Subsystem, Double> e : mapFilterBySubsystem.entrySet()) {
            final Subsystem ss = e.getKey();
            final Double ssTime = e.getValue();
            nickToSubsystem.put(ss.getNickname(), ss);
            final ParetoSystemicChartData data = new ParetoSystemicChartData(ss.getNickname(), ss.getName());
            data.setTotal(ssTime);
            bigtotal += ssTime;
            dataList.add(data);
        }
        // Each share is its total over bigtotal; if every time is zero, each share becomes NaN.
        for (final ParetoSystemicChartData pdata : dataList) {
            pdata.setPer(pdata.getTotal() / bigtotal);
        }
        // Sorts by share in descending order; entries with equal shares keep their map iteration
        // order, since the sort is stable.
        Collections.sort(dataList, new Comparator<ParetoSystemicChartData>() {
            @Override
            public int compare(final ParetoSystemicChartData o1, final ParetoSystemicChartData o2) {
                return -Double.compare(o1.getPer(), o2.getPer());
            }
        });
        // For shares of 0.5, 0.3 and 0.2, the running totals are 0.5, 0.8 and 1.0.
        double perAccum = 0;
        for (final ParetoSystemicChartData pdata : dataList) {
            perAccum += pdata.getPer();
            pdata.setPerAccum(perAccum);
        }
        
        Data udata = new Data();
        udata.setDataList(dataList);
        udata.setBigtotal(bigtotal);
        udata.setNickToSubsystem(nickToSubsystem);
        
        return udata;
    }
    
    /**
     * Result holder: the sorted rows, their grand total, and the map from each bar's nickname to
     * its Subsystem.
     */
    public static class Data {
        private List<ParetoSystemicChartData> dataList;
            private double bigtotal;
            private Map<String, Subsystem> nickToSubsystem;

            public List<ParetoSystemicChartData> getDataList() {
                return dataList;
            }

            public void setDataList(List<ParetoSystemicChartData> dataList) {
                this.dataList = dataList;
            }

            public double getBigtotal() {
                return bigtotal;
            }

            public void setBigtotal(double bigtotal) {
                this.bigtotal = bigtotal;
            }

            public Map<String, Subsystem> getNickToSubsystem() {
                return nickToSubsystem;
            }

            public void setNickToSubsystem(Map<String, Subsystem> nickToSubsystem) {
                this.nickToSubsystem = nickToSubsystem;
            }
    }
}
