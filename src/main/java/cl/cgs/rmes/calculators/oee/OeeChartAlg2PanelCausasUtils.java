/*
 * For an equipment subsystem, sums the hours that its tuples overlap the context's selected
 * interval. The sums are grouped by cause, or, for one given cause, by failure mode, and turned
 * into Pareto rows. Both process overloads share one pipeline: keep tuples whose type matches the
 * field through acceptType, clip each to the interval, group in a HashMap, sum a grand total, sort
 * by descending hours, then fill each row's share and running share. Data carries the sorted rows
 * and the grand total back to the panels, and both overloads return null for a subsystem that is
 * not equipment.
 */
package cl.cgs.rmes.calculators.oee;

import cl.cgs.rmes.calculators.oee.refactor.EffectivenessContext;
import cl.cgs.rmes.calculators.pareto.sistemic.ParetoSystemicChartData;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.utilities.IntervalUtilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Generador de datos para el panel PanelCausas
 */
public class OeeChartAlg2PanelCausasUtils {

    /**
     * A single shared fallback failure mode. Because every unknown code maps to this same
     * instance, all of their hours pool into one map entry and one row.
     */
    private static final FailureModeRf FM_EMPTY = new FailureModeRf("-1", "-1");

    /**
     * Agrega las horas perdidas por causa dentro del intervalo seleccionado.
     * Retorna null si el subsistema no es un equipo.
     */
    public static Data process(EffectivenessContext context, Subsystem ss, String ftname) {

        if (!ss.isEquipment()) {
            return null;
        }
        List<Tuple> tuples = ss.getTuples();
        IInterval interval = context.getSelectedInterval();
        Map<String, ParetoSystemicChartData> map = new HashMap<String, ParetoSystemicChartData>();
        for (Tuple t : tuples) {
            TupleType tt = t.getTupleType();
            if (!acceptType(tt, ftname)) {
                continue;
            }
            // Only the clipped part of a tuple counts, measured by the cut's duration in hours. A
            // null cut means no usable overlap, and that tuple is skipped.
            IInterval cut = IntervalUtilities.cut(t.getFrom(), t.getTo(), interval.getFrom(), interval.getTo());
            if (cut == null) {
                continue;
            }
            String causeId = t.getCauseId();
            ParetoSystemicChartData data = map.get(causeId);
            if (data == null) {
                // The cause id is used as both code and name of the row, so the chart labels
                // causes by their raw id.
                data = new ParetoSystemicChartData(causeId, causeId); //cause
                map.put(causeId, data);
            }
            // Totals accumulate per cause, e.g. two clipped tuples of 1.5 and 0.5 hours with the
            // same cause give a row total of 2.0.
            double aux = data.getTotal() + cut.getDurInHours();
            data.setTotal(aux);
        }
        double bigtotal = 0;
        for (Map.Entry<String, ParetoSystemicChartData> e : map.entrySet()) {
            bigtotal += e.getValue().getTotal();
        }

        List<ParetoSystemicChartData> dataList = new ArrayList<ParetoSystemicChartData>(map.values());
        // Negating Double.compare sorts rows by descending total, so the largest loss comes first
        // as a Pareto chart needs.
        Collections.sort(dataList, new Comparator<ParetoSystemicChartData>() {
            @Override
            public int compare(ParetoSystemicChartData o1, ParetoSystemicChartData o2) {
                return -Double.compare(o1.getTotal(), o2.getTotal());
            }
        });

        for (ParetoSystemicChartData pdata : dataList) {
            // Each share is total divided by grand total. An empty map skips this loop, but if
            // every row total is 0, the division 0/0 makes every share NaN.
            pdata.setPer(pdata.getTotal() / bigtotal);
        }

        double perAccum = 0;
        for (ParetoSystemicChartData pdata : dataList) {
            // The running share adds shares in sorted order, e.g. totals 6, 3 and 1 give a grand
            // total of 10, shares 0.6, 0.3 and 0.1, and running shares 0.6, 0.9 and 1.0.
            perAccum += pdata.getPer();
            pdata.setPerAccum(perAccum);
        }

        Data udata = new Data();
        udata.setDataList(dataList);
        udata.setBigtotal(bigtotal);

        return udata;
    }

    /**
     * Agrega las horas perdidas por modo de falla para una causa dada dentro
     * del intervalo seleccionado. Retorna null si el subsistema no es un equipo.
     */
    public static Data process(EffectivenessContext context, Subsystem ss, String ftname, String causa) {

        if (!ss.isEquipment()) {
            return null;
        }
        List<Tuple> tuples = ss.getTuples();
        IInterval interval = context.getSelectedInterval();
        Map<FailureModeRf, ParetoSystemicChartData> map = new HashMap<FailureModeRf, ParetoSystemicChartData>();
        for (Tuple t : tuples) {
            TupleType tt = t.getTupleType();
            if (!acceptType(tt, ftname)) {
                continue;
            }
            IInterval cut = IntervalUtilities.cut(t.getFrom(), t.getTo(), interval.getFrom(), interval.getTo());
            if (cut == null) {
                continue;
            }
            String causeId = t.getCauseId();
            // Only tuples whose cause id exactly equals causa are kept. A null cause id on a tuple
            // would make compareTo throw a NullPointerException.
            if (causa.compareTo(causeId) != 0) {
                continue;
            }
            String fmCode = t.getFailureModeId();
            // Tuples without a failure mode id are dropped, so the mode totals for a cause can add
            // up to less than that cause's total in the first overload.
            if (fmCode == null || fmCode.isEmpty()) {
                continue;
            }
            // Codes are resolved through the context chain's failure mode manager, and an
            // unresolved code falls back to FM_EMPTY.
            FailureModeRf fm = context.getChain().getSimocaManager().getFailureMode(fmCode);
            if (fm == null) {
                fm = OeeChartAlg2PanelCausasUtils.FM_EMPTY;
            }
            ParetoSystemicChartData data = map.get(fm);
            if (data == null) {
                // Mode rows take the failure mode's code and name, unlike cause rows, which reuse
                // the id for both.
                data = new ParetoSystemicChartData(fm.getCode(), fm.getName()); //failure mode
                map.put(fm, data);
            }
            double aux = data.getTotal() + cut.getDurInHours();
            data.setTotal(aux);
        }
        double bigtotal = 0;
        for (Map.Entry<FailureModeRf, ParetoSystemicChartData> e : map.entrySet()) {
            bigtotal += e.getValue().getTotal();
        }

        List<ParetoSystemicChartData> dataList = new ArrayList<ParetoSystemicChartData>(map.values());
        Collections.sort(dataList, new Comparator<ParetoSystemicChartData>() {
            @Override
            public int compare(ParetoSystemicChartData o1, ParetoSystemicChartData o2) {
                return -Double.compare(o1.getTotal(), o2.getTotal());
            }
        });

        for (ParetoSystemicChartData pdata : dataList) {
            pdata.setPer(pdata.getTotal() / bigtotal);
        }

        double perAccum = 0;
        for (ParetoSystemicChartData pdata : dataList) {
            perAccum += pdata.getPer();
            pdata.setPerAccum(perAccum);
        }

        Data udata = new Data();
        udata.setDataList(dataList);
        udata.setBigtotal(bigtotal);

        return udata;
    }

    private static boolean acceptType(TupleType tt, String ftname) {
        // "MC" is a group name: it accepts any tuple type whose isMc() is true. Any other field
        // must equal tt.name() exactly, with case counting, and a null ftname throws here.
        if (ftname.equals("MC")) {
            return tt.isMc();
        }
        return ftname.equals(tt.name());
    }

    /**
     * Data que almacena la lista de Pareto agregada y el total sumado
     */
    public static class Data {

        /**
         * The rows in descending order of total, with per and perAccum already filled in by
         * process.
         */
        private List<ParetoSystemicChartData> dataList;
        /**
         * The sum of all row totals, which the panels show as the "Total" label.
         */
        private double bigtotal;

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
    }
}
