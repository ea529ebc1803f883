/*
 * Defines the nine critical-analysis indicators as shared PluginIndicator constants. Each is made
 * by create from a key, a display name and an index from 0 to 8. ORDER holds them in index order
 * and is the list getOrderIndicators hands out.
 */
package cl.cgs.rmes.calculators.criticalanalysis;

import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.utilities.Keys;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Indicadores del analisis de criticidad: indisponibilidad, incidencia (absoluta y porcentual),
 * costo de falla, CSA y su factor, riesgo, criticidad (CR) y costo.
 */
public final class CriticalAnalysisIndicators {

    /**
     * The display names are resolved through Keys once, when the class is initialized, and are not
     * looked up again afterwards.
     */
    public static final PluginIndicator UNAVAIL = create("mes.criticalanalysis.unavail", Keys.get("Indisponibilidad"), 0);
    public static final PluginIndicator INCIDENCE_PERCENTUAL = create("mes.criticalanalysis.incidence.per", Keys.get("Incidencia") + " [%]", 1);
    public static final PluginIndicator INCIDENCE = create("mes.criticalanalysis.incidence", Keys.get("Incidencia"), 2);
    public static final PluginIndicator FAILCOST = create("mes.criticalanalysis.failcost", Keys.get("Costo_de_Falla"), 3);
    /**
     * CSA and CR use fixed display names instead of a Keys lookup.
     */
    public static final PluginIndicator CSA = create("mes.criticalanalysis.csa", "CSA", 4);
    public static final PluginIndicator FACTORCSA = create("mes.criticalanalysis.factorcsa", Keys.get("Factor") + " CSA", 5);
    public static final PluginIndicator RISK = create("mes.criticalanalysis.risk", Keys.get("Riesgo"), 6);
    public static final PluginIndicator CR = create("mes.criticalanalysis.cr", "CR", 7);
    public static final PluginIndicator COST = create("mes.criticalanalysis.cost", Keys.get("Costo"), 8);

    /**
     * Built from the constants above, so it must stay after them. The unmodifiable wrapper stops
     * callers of getOrderIndicators from reordering or removing entries in the shared list.
     */
    private static final List<PluginIndicator> ORDER = Collections.unmodifiableList(new ArrayList<PluginIndicator>(
            java.util.Arrays.asList(UNAVAIL, INCIDENCE_PERCENTUAL, INCIDENCE, FAILCOST, CSA, FACTORCSA, RISK, CR, COST)));

    private CriticalAnalysisIndicators() {
    }

    /**
     * Fills a new PluginIndicator through its setters. The index is the indicator's position,
     * matching its place in ORDER.
     */
    private static PluginIndicator create(String key, String name, int index) {
        PluginIndicator pi = new PluginIndicator();
        pi.setKey(key);
        pi.setName(name);
        pi.setIndex(index);
        return pi;
    }

    /** Every indicator, in table order. */
    public static List<PluginIndicator> getOrderIndicators() {
        return ORDER;
    }
}
