/*
 * Holds the equation for each KPI, keyed by the Kpi constant's name, together with the failure
 * types each KPI depends on. addTypeToKpi fills the type maps from equation terms and folds in the
 * types of basic KPIs registered earlier. It also collects every type seen, and marks as optional
 * those outside the basic set. duplicate gives a copy with new maps and sets, so changing the
 * copy's type sets does not reach this instance.
 */
package cl.cgs.rmes.historicCore.metricRf;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MetricSource {
    /**
     * Equations by KPI name; getKpi and getEquation both read it through Kpi.name().
     */
    private Map<String, MetricSourceEquation> kpiToEquation = new HashMap<String, MetricSourceEquation>();

    /**
     * Types needed by each KPI name, built up by addTypeToKpi.
     */
    private final Map<String, Set<String>> kpiToTypes = new HashMap<String, Set<String>>();
    private final Set<String> allTypes = new HashSet<String>();
    private final Set<String> allOptionalTypes = new HashSet<String>();

    /**
     * Names of the KPI constants that may appear inside a term in place of a type; see
     * addTypeToKpi.
     */
    private static final Set<String> BASIC_KPIS = new HashSet<String>(Arrays.asList(
            Kpi.TCAL.name(),
            Kpi.TCALEF.name(),
            Kpi.TPOS.name(),
            Kpi.TDISPM.name(),
            Kpi.TDISPF.name(),
            Kpi.TDISP.name(),
            Kpi.TOPE.name(),
            Kpi.TUSO.name(),
            Kpi.TR.name()
    ));

    // Son los tipos necesarios para calcular las ecuaciones basicas
    private static final Set<String> BASIC_TYPES = new HashSet<String>(Arrays.asList(
            "MC",
            "MP",
            "DONP",
            "DO"
    ));


    
    public MetricSource() {
    }

    public MetricSource(Map<String, MetricSourceEquation> kpiToEquation) {
        this.kpiToEquation = kpiToEquation;
    }

    public Map<String, MetricSourceEquation> getKpiToEquation() {
        return kpiToEquation;
    }

    public void setKpiToEquation(Map<String, MetricSourceEquation> kpiToEquation) {
        this.kpiToEquation = kpiToEquation;
    }
    
    public MetricSourceEquation getKpi(Kpi kpi) {
        return kpiToEquation.get(kpi.name());
    }

    public MetricSourceEquation getKpi(String kpi) {
        return kpiToEquation.get(kpi);
    }

    /**
     * Only KPIs of type BASIC are accepted, others raise a RuntimeException; a basic KPI with no
     * types added yields null.
     */
    public Set<String> getTypes(Kpi kpi) {
        if (kpi.getType() == KpiType.BASIC) {
            return kpiToTypes.get(kpi.name());
        }
        throw new RuntimeException("El kpi no es basico: " + kpi);
    }

    public MetricSourceEquation getEquation(Kpi kpi) {
        return kpiToEquation.get(kpi.name());
    }

    /**
     * Drops the first character of tval. If the rest names a basic KPI, that KPI's types are
     * merged into key's set, so it must be registered before any KPI that refers to it. Otherwise
     * one more character is dropped and the rest is a type, recorded for key and in allTypes, and
     * in allOptionalTypes unless it is MC, MP, DONP or DO. E.g. "xyFOO" adds FOO as optional,
     * while "xTPOS" copies TPOS's types.
     */
    void addTypeToKpi(String key, String tval) {
        Set<String> set = kpiToTypes.get(key);
        if (set == null) {
            set = new HashSet<String>();
            kpiToTypes.put(key, set);
        }
        String val = tval.substring(1);
        if (!BASIC_KPIS.contains(val)) {
            val = val.substring(1);
            set.add(val);
            allTypes.add(val);
            if (!BASIC_TYPES.contains(val)) {
                // Si el tipo no es basico lo añadimos a la lista de tipo opcionales.
                allOptionalTypes.add(val);
            }
            set.add(val);
        } else {
            Set<String> types = kpiToTypes.get(val);
            if (types != null && !types.isEmpty()) {
                kpiToTypes.get(key).addAll(types);
            }
        }
    }

    /**
     * Returns the live set, so a caller that changes it changes this instance.
     */
    public Set<String> getAllTypes() {
        return allTypes;
    }

    public Set<String> getAllOptionalTypes() {
        return allOptionalTypes;
    }


    /**
     * Each equation is copied through its own duplicate method and each type set into a new
     * HashSet; the type name strings themselves are shared.
     */
    public MetricSource duplicate() {
        MetricSource duplicate = new MetricSource();
        duplicate.kpiToEquation = new HashMap<String, MetricSourceEquation>();
        Set<String> set = kpiToEquation.keySet();
        for (String key : set) {
            duplicate.kpiToEquation.put(key, kpiToEquation.get(key).duplicate());
        }
        set = kpiToTypes.keySet();
        for (String key : set) {
            duplicate.kpiToTypes.put(key, new HashSet<String>(kpiToTypes.get(key)));
        }
        duplicate.allTypes.addAll(allTypes);
        duplicate.allOptionalTypes.addAll(allOptionalTypes);
        return duplicate;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("---------------------------------------").append("\n");
        sb.append("METRIC SOURCE").append("\n");
        sb.append("---------------------------------------").append("\n");
        // Emits one entry per Kpi constant in declaration order, looking each up by name.
        for (Kpi kpi: Kpi.values()) {
            MetricSourceEquation eq = kpiToEquation.get(kpi.name());
            sb.append(eq.toString()).append("\n");
        }
        return sb.toString();
    }
}
