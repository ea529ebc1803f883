package cl.cgs.rmes.calculators.statisticshist;

import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.historicCore.indicator.manager.CategoryCountIndicator;
import cl.cgs.rmes.historicCore.indicator.manager.MtbIndicator;
import cl.cgs.rmes.historicCore.indicator.manager.MttIndicator;
import cl.cgs.rmes.historicCore.metricRf.MeanTimesCategory;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The KPIs of the trend calculation: for each {@link MeanTimesCategory} a "time between" KPI
 * (style "mtb"), a "time to" KPI (style "mtt") and the count of events of the category, which the
 * chart labels show next to each value. The KPIs are created once, so the same instances can be
 * used as keys of the calculated data.
 */
public class MTHKpiManager {

    public static final String STYLE = "style";
    public static final String STYLE_MTB = "mtb";
    public static final String STYLE_MTT = "mtt";

    private static final String MAIN_KEY = "mes.statisticshist.";

    private final List<PluginIndicator> mtbKpis = new ArrayList<PluginIndicator>();
    private final List<PluginIndicator> mttKpis = new ArrayList<PluginIndicator>();
    private final List<PluginIndicator> countKpis = new ArrayList<PluginIndicator>();
    /**
     * The mtb and mtt KPIs of a category both map to the same count KPI.
     */
    private final Map<PluginIndicator, PluginIndicator> kpiToCount = new HashMap<PluginIndicator, PluginIndicator>();

    /**
     * Each manager builds new KPI instances, so KPIs from two managers are different keys.
     */
    public MTHKpiManager() {
        for (MeanTimesCategory category : MeanTimesCategory.values()) {
            PluginIndicator mtb = create(category.getMtbSymbol(), new MtbIndicator(category));
            mtb.put(STYLE, STYLE_MTB);
            PluginIndicator mtt = create(category.getMttSymbol(), new MttIndicator(category));
            mtt.put(STYLE, STYLE_MTT);
            PluginIndicator count = create(category.getCountSymbol(), new CategoryCountIndicator(category));
            mtbKpis.add(mtb);
            mttKpis.add(mtt);
            countKpis.add(count);
            kpiToCount.put(mtb, count);
            kpiToCount.put(mtt, count);
        }
    }

    private static PluginIndicator create(String symbol, IIndicator indicator) {
        PluginIndicator pi = new PluginIndicator();
        // For example, a symbol "ABC" gives the key "mes.statisticshist.abc".
        pi.setKey(MAIN_KEY + symbol.toLowerCase());
        pi.setName(indicator.getName());
        pi.setIndicator(indicator);
        pi.setIndex(indicator.getIndex());
        return pi;
    }

    /**
     * The "time between" KPIs, one per category in category order.
     */
    public List<PluginIndicator> getMtbKpis() {
        // This is a read-only view, so the manager's list cannot be changed through it.
        return Collections.unmodifiableList(mtbKpis);
    }

    /**
     * The "time to" KPIs, one per category in category order.
     */
    public List<PluginIndicator> getMttKpis() {
        return Collections.unmodifiableList(mttKpis);
    }

    /**
     * The KPI of the given category, "time between" or "time to".
     */
    public PluginIndicator getKpi(MeanTimesCategory category, boolean mtt) {
        // This relies on the lists being filled in values() order, which makes a category's
        // ordinal its index.
        return (mtt ? mttKpis : mtbKpis).get(category.ordinal());
    }

    /**
     * Count KPI of the category of the given mean-time KPI; null for a KPI not made here.
     */
    public PluginIndicator getCountKpi(PluginIndicator kpi) {
        return kpiToCount.get(kpi);
    }

    /**
     * A new list with every KPI to calculate: all "time between", all "time to" and all counts.
     */
    public List<PluginIndicator> createAllReportKpis() {
        // All mtb KPIs come first, then all mtt KPIs, then the counts. With c categories, the
        // count KPIs sit at indices 2c to 3c-1.
        List<PluginIndicator> list = new ArrayList<PluginIndicator>();
        list.addAll(mtbKpis);
        list.addAll(mttKpis);
        list.addAll(countKpis);
        return list;
    }
}
