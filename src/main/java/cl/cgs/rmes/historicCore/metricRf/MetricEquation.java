/*
 * Holds, per flavor name, the numerator and denominator KPI names whose ratio defines each
 * performance KPI, and evaluates that ratio against a metric support. The static block fills a
 * FLAVOR_DEFAULT table plus a few flavor overrides. Lookups check the flavor's own table first and
 * fall back to the default entry for the same KPI.
 */
package cl.cgs.rmes.historicCore.metricRf;

import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.properties.ConfigurationConstants;

import java.util.HashMap;
import java.util.Map;

public final class MetricEquation implements ConfigurationConstants {
    private static final String FLAVOR_DEFAULT = "FLAVOR_DEFAULT";

    /**
     * Maps flavor name to KPI to a two-element {numerator, denominator} array; filled only by the
     * static block and only read afterwards.
     */
    private static final Map<String, Map<String, String[]>> MAP = new HashMap<>();

    private static void put(String flavorName, String kpi, String numeradorKpi, String denominadorKpi) {
        Map<String, String[]> mapI18n = MAP.get(flavorName);
        if (mapI18n == null) {
            mapI18n = new HashMap<>();
            MAP.put(flavorName, mapI18n);
        }
        String[] arrayI18n = { numeradorKpi, denominadorKpi };
        mapI18n.put(kpi, arrayI18n);
    }

    /**
     * Falls back to FLAVOR_DEFAULT both when the flavor has no table and when its table lacks the
     * KPI. Centinela_muelle only defines R, so its A resolves to TDISP over TPOS. A KPI missing
     * from the default table yields null.
     */
    private static String[] get(String flavorName, String kpi) {
        Map<String, String[]> mapI18n = MAP.get(flavorName);
        if (mapI18n != null) {
            String[] arrayI18n = mapI18n.get(kpi);
            if (arrayI18n != null) {
                return arrayI18n;
            }
            return MAP.get(FLAVOR_DEFAULT).get(kpi);
        }
        return MAP.get(FLAVOR_DEFAULT).get(kpi);
    }

    static {
        put("FLAVOR_DEFAULT", "A", "TDISP", "TPOS");
        put("FLAVOR_DEFAULT", "U", "TUSO", "TPOS");
        put("FLAVOR_DEFAULT", "UE", "TUSO", "TDISP");
        put("FLAVOR_DEFAULT", "CM", "TR", "TPOS");
        put("FLAVOR_DEFAULT", "R", "TR", "TUSO");
        put("FLAVOR_DEFAULT", "AM", "TDISPM", "TPOS");
        put("FLAVOR_DEFAULT", "AF", "TDISPF", "TPOS");
        put("FLAVOR_DEFAULT", "FU", "TUSO", "TOPE");
        put("FLAVOR_DEFAULT", "UO", "TOPE", "TDISP");

        // Centinela overrides A, U, UE, CM and R; its AM, AF, FU and UO still come from the
        // default table.
        put(Flavor.Centinela.name(), "A", "TDISP_CENTINELA", "TCALEF");
        put(Flavor.Centinela.name(), "U", "TUSO", "TCALEF");
        put(Flavor.Centinela.name(), "UE", "TUSO", "TDISP_CENTINELA");
        put(Flavor.Centinela.name(), "CM", "TUSO", "TPOS");
        put(Flavor.Centinela.name(), "R", "TR", "TUSO");
        put(Flavor.Centinela_muelle.name(), "R", "TR", "TDISP");
        put(Flavor.Amsa.name(), "CM", "TUSO", "TCAL");
    }

    public static String[] getEquation(String flavorName, String kpi) {
        return get(flavorName, kpi);
    }

    /**
     * Reads both KPI values from support and divides them; default U with TUSO 30 and TPOS 40
     * gives 0.75. A denominator at or below 0.00027 returns 1.0 or 0.0 depending on the
     * configuration flag. An unknown KPI gives a null equation, so equation[0] throws
     * NullPointerException.
     */
    public static double getValue(Flavor flavor, String kpi, IMetricSupport support) {
        String[] equation = getEquation(flavor.name(), kpi);
        String numeradorKpi = equation[0];
        String denominadorKpi = equation[1];

        double undefined = Configuration.getInstance().isPerformanceKpiOneIfUndefined() ? 1.0D : 0.0D;

        double numerador = support.get(numeradorKpi);
        double denominador = support.get(denominadorKpi);

        return denominador > 0.00027D ? numerador / denominador : undefined;
    }
}
