/*
 * Collects every equipment under the selected nodes into one set, reads each equipment's
 * maintenance and failure costs split per stop type, and totals them per type in two sorted maps.
 * Each type in the maintenance map then becomes one point, with its failure total as y.
 */
package cl.cgs.rmes.calculators.histcosts.plot.jk;

import cl.cgs.rmes.calculators.histcosts.CostsContext;
import cl.cgs.rmes.calculators.histcosts.CostsData;
import cl.cgs.rmes.calculators.histcosts.CostsKpi;
import cl.cgs.rmes.calculators.histcosts.CostsUtils;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.fc.FCOptions;
import cl.cgs.rmes.utilities.Keys;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Costs Jack-Knife of the stop types: the costs of each equipment under the selected nodes are
 * split over the operative types by their share of its lost hours, and summed per type over the
 * equipment (each equipment once).
 */
public class CostsJkTypePanel extends ACostsJkPanel {

    public CostsJkTypePanel(CostsContext context) {
        super(context, Keys.get("Codigo"), Keys.get("Tipo"));
    }

    @Override
    protected void addPoints(JackKnifeDataset dataset, IInterval interval, List<Subsystem> nodes) {
        FCOptions opts = context.getOptions().getFcOptions();
        // A HashSet stops an equipment reached from more than one selected node from being summed
        // twice.
        Set<Subsystem> eqSet = new HashSet<Subsystem>();
        for (Subsystem node : nodes) {
            CostsUtils.addRecursiveEquipmentSet(eqSet, node);
        }
        // TreeMaps keep the types in sorted key order, so the points are added in the same order
        // on every run.
        Map<String, Double> typeToMaint = new TreeMap<String, Double>();
        Map<String, Double> typeToFail = new TreeMap<String, Double>();
        for (Subsystem eq : eqSet) {
            CostsData data = context.getCalculateContext().getCostsData(eq, interval);
            if (data == null) {
                continue;
            }
            add(typeToMaint, data.getTypeToCost(CostsKpi.MAINT_COST, opts));
            add(typeToFail, data.getTypeToCost(CostsKpi.FAIL_COST, opts));
        }
        // Example: maintenance {A: 10, B: 5} and failure {A: 3} give the points A (10, 3) and B
        // (5, 0), because a missing failure total becomes 0.
        for (Map.Entry<String, Double> e : typeToMaint.entrySet()) {
            String type = e.getKey();
            Double fail = typeToFail.get(type);
            dataset.addPoint(new CostsJkPlotPoint(type, type, Keys.getTypeCode(type), e.getValue(),
                    fail != null ? fail : 0d));
        }
    }

    /**
     * Merges part into total, summing where the keys match: total {A: 2} with part {A: 3, B: 1}
     * becomes {A: 5, B: 1}. A null value in part would throw when it is unboxed.
     */
    private static void add(Map<String, Double> total, Map<String, Double> part) {
        for (Map.Entry<String, Double> e : part.entrySet()) {
            Double sum = total.get(e.getKey());
            total.put(e.getKey(), (sum != null ? sum : 0d) + e.getValue());
        }
    }

    @Override
    protected String getTitle() {
        return Keys.get2("Jack Knife de Tipos de Detencion");
    }
}
