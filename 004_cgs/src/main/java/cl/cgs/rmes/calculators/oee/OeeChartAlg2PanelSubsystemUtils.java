/*
 * Totals lost hours per subsystem, without alias merging, and builds sorted Pareto rows. process
 * sums each entry's time under its subsystem, converts the sums to shares of the grand total,
 * sorts them largest first and stores running shares. It returns the rows and the grand total in a
 * Data holder.
 */
package cl.cgs.rmes.calculators.oee;

import cl.cgs.rmes.calculators.oee.refactor.EffectivenessCalculateDataTypes;
import cl.cgs.rmes.calculators.pareto.sistemic.ParetoSystemicChartData;
import cl.cgs.rmes.common.Subsystem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OeeChartAlg2PanelSubsystemUtils {

    /**
     * Holder for the results of process; fields keep their defaults until a setter is called.
     */
    public static class Data {

        private List<ParetoSystemicChartData> dataList;
        private double bigtotal;
        private Map<String, Subsystem> nickToSubsystem;

        public Data() {
        }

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

    /**
     * Example: entries X 4 h, Y 1 h and X 5 h give X 9 and Y 1, total 10, shares 0.9 and 0.1, and
     * accumulated values 0.9 and 1.0. An empty list yields no rows and a total of 0.
     */
    public static Data process(final List<EffectivenessCalculateDataTypes.SubsystemData> list) {
        Map<Subsystem, Double> mapFilterBySubsystem = new HashMap<Subsystem, Double>();
        for (EffectivenessCalculateDataTypes.SubsystemData e : list) {
            // Subsystem is the HashMap key, so grouping follows its equals and hashCode.
            Double value = mapFilterBySubsystem.get(e.getSubsystem());
            if (value == null) {
                value = 0d;
                mapFilterBySubsystem.put(e.getSubsystem(), value);
            }
            mapFilterBySubsystem.put(e.getSubsystem(), value + e.getTime());
        }
        Map<String, Subsystem> nickToSubsystem = new HashMap<String, Subsystem>();
        double bigtotal = 0d;
        List<ParetoSystemicChartData> dataList = new ArrayList<ParetoSystemicChartData>();
        for (Map.Entry<Subsystem, Double> e : mapFilterBySubsystem.entrySet()) {
            Subsystem ss = e.getKey();
            Double ssTime = e.getValue();
            nickToSubsystem.put(ss.getNickname(), ss);
            ParetoSystemicChartData data = new ParetoSystemicChartData(ss.getNickname(), ss.getName());
            data.setTotal(ssTime);
            bigtotal += ssTime;
            dataList.add(data);
        }
        // Each share is hours over bigtotal; an all-zero total makes the shares NaN.
        for (ParetoSystemicChartData pdata : dataList) {
            pdata.setPer(pdata.getTotal() / bigtotal);
        }
        // The negated compare puts the largest share first, so perAccum rises toward 1.
        Collections.sort(dataList, new Comparator<ParetoSystemicChartData>() {
            @Override
            public int compare(ParetoSystemicChartData o1, ParetoSystemicChartData o2) {
                return -Double.compare(o1.getPer(), o2.getPer());
            }
        });
        double perAccum = 0d;
        for (ParetoSystemicChartData pdata : dataList) {
            perAccum += pdata.getPer();
            pdata.setPerAccum(perAccum);
        }
        // Only the rows and the grand total are stored in the holder.
        Data udata = new Data();
        udata.setDataList(dataList);
        udata.setBigtotal(bigtotal);
        return udata;
    }
}
