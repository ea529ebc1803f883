package cl.cgs.criticalanalysis.ide.ide.costschart;

import cl.cgs.criticalanalysis.ide.model.CAConstansts;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.chartThemes.axis.MesAxisFactory;
import cl.cgs.rmes.ide.chartThemes.axis.MesNumberAxis;
import cl.cgs.rmes.ide.chartThemes.chart.MesCategoryChart;
import cl.cgs.rmes.ide.chartThemes.dataset.MesCategoryDataset;
import cl.cgs.rmes.ide.chartThemes.dataset.MesCategorySeries;
import cl.cgs.rmes.ide.chartThemes.renderer.MesCategoryRendererFactory;
import cl.cgs.rmes.ide.chartThemes.renderer.MesCategoryRendererI;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsColumn;
import cl.cgs.rmes.resources.Utilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Quantitative risk chart of the selected subsystems: one stacked bar per subsystem made of its
 * failure cost and its environmental safety cost (CSA), whose sum is the risk value. Bars go from
 * the highest risk down. With index labels the categories are the positions 1..n, in the order of
 * getSortedMap, instead of the subsystem names.
 */
public class RiskAnalysisChart implements CAConstansts {

    private final MesCategoryChart mesChart;
    private final Map<Subsystem, Double> sortedMap;

    public RiskAnalysisChart(Chain chain, List<Subsystem> selected, TTSsColumn[] columns, boolean indexLabels) {
        // For a unit "t" this gives "[t]", which is appended to the range axis title below.
        String units = "[" + chain.getProductivityUnit() + "]";

        // riesgo = costo de falla + CSA, de mayor a menor
        final Map<Subsystem, Double> riskMap = new LinkedHashMap<Subsystem, Double>();
        for (Subsystem ss : selected) {
            // A subsystem equal to one already in the map replaces its entry, so a duplicate in
            // selected yields one bar, not two.
            riskMap.put(ss, value(columns[FAILCOST], ss) + value(columns[CSA], ss));
        }
        List<Subsystem> order = new ArrayList<Subsystem>(riskMap.keySet());
        // Collections.sort is stable, so subsystems with equal risk keep their order from
        // selected.
        Collections.sort(order, new Comparator<Subsystem>() {
            @Override
            public int compare(Subsystem o1, Subsystem o2) {
                // The minus sign reverses the natural ascending order, putting the highest risk
                // first.
                return -Double.compare(riskMap.get(o1), riskMap.get(o2));
            }
        });
        // The insertion order of this LinkedHashMap is the sorted order, and both getSortedMap and
        // the index labels depend on it.
        sortedMap = new LinkedHashMap<Subsystem, Double>();
        for (Subsystem ss : order) {
            sortedMap.put(ss, riskMap.get(ss));
        }

        MesCategoryDataset dataset = new MesCategoryDataset("");
        MesCategorySeries serieFailCost = new MesCategorySeries(Utilities.getString("Costo_de_la_Falta"));
        MesCategorySeries serieCsa = new MesCategorySeries(Utilities.getString("Costo_seguridad_ambiental_(CSA)"));
        // It is incremented before use, so the first and highest bar gets label 1, matching the
        // first entry of getSortedMap.
        int index = 0;
        for (Subsystem ss : order) {
            index++;
            String category = indexLabels ? Integer.toString(index) : ss.getName();
            serieFailCost.add(category, value(columns[FAILCOST], ss));
            serieCsa.add(category, value(columns[CSA], ss));
        }
        dataset.addSeries(serieFailCost);
        dataset.addSeries(serieCsa);

        mesChart = new MesCategoryChart(false, !indexLabels);
        mesChart.setTitle(Utilities.getString("Valor_de_Riesgo"));
        mesChart.setDomainTitle(Utilities.getString("Subsistemas"));
        MesNumberAxis axis = MesAxisFactory.createDefaultAxis();
        mesChart.addRangeAxis(axis, Utilities.getString("Valor_de_Riesgo") + " " + units);
        MesCategoryRendererI renderer = MesCategoryRendererFactory.createStackedBarRenderer();
        mesChart.addDataset(axis, dataset, renderer);
    }

    /**
     * A subsystem the calculation left without a value counts as 0.
     */
    private static double value(TTSsColumn column, Subsystem ss) {
        Object value = column.getValueAt(ss);
        // Null and any non-numeric object, such as text, both give 0.0.
        return value instanceof Number ? ((Number) value).doubleValue() : 0.0;
    }

    public MesCategoryChart getChart() {
        return mesChart;
    }

    /**
     * Risk value of each selected subsystem, from the highest down.
     */
    public Map<Subsystem, Double> getSortedMap() {
        // The map itself is returned, not a copy, so changes made by a caller show in later calls.
        return sortedMap;
    }
}
