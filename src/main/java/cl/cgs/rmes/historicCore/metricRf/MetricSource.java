/*
 * Holds the equation for each KPI name and, for basic KPIs, the set of failure-type codes they
 * draw on. It also keeps the union of all those types and the subset outside the MC/MP/DONP/DO
 * base set. addTypeToKpi builds these sets term by term, folding in a referenced basic KPI's types
 * when a term names one. duplicate produces an independent deep copy, and toString prints the
 * equations in Kpi enum order.
 */
package cl.cgs.rmes.historicCore.metricRf;

import cl.cgs.rmes.main.core.MainConfig;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MetricSource {
    /**
     * The constructor and setter store the given map itself, so later changes by the caller show
     * up here.
     */
    private Map<String, MetricSourceEquation> kpiToEquation = new HashMap<>();
    //key: KPI, val tipos basicos para crear KPI
    private final Map<String, Set<String>> kpiToTypes = new HashMap<>();
    private final Set<String> allTypes = new HashSet<>();
    /**
     * Types used by any basic KPI that are not in BASIC_TYPES.
     */
    private final Set<String> allOptionalTypes = new HashSet<>();

    private static final Set<String> BASIC_KPIS = new HashSet<>(Arrays.asList(
            Kpi.TCAL.name(),
            Kpi.TCALEF.name(),
            Kpi.TPOS.name(),
            Kpi.TDISPM.name(),
            Kpi.TDISPF.name(),
            Kpi.TDISP.name(),
            Kpi.TOPE.name(),
            Kpi.TUSO.name(),
            Kpi.TR.name()));

    private static final Set<String> BASIC_TYPES = new HashSet<>(Arrays.asList("MC", "MP", "DONP", "DO"));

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
     * Returns null for a basic KPI with no registered types; a non-basic KPI throws.
     */
    public Set<String> getTypes(Kpi kpi) {
        if (kpi.getType()==KpiType.BASIC) {
            return kpiToTypes.get(kpi.name());
        } else {
            throw new RuntimeException("El kpi no es basico: " + kpi);
        }
    }
    
    public MetricSourceEquation getEquation(Kpi kpi) {
        return kpiToEquation.get(kpi.name());
    }
    
    /**
     * The first character is dropped. If the rest equals a basic KPI name, the term is a grouping
     * and that KPI's types are merged. Otherwise one more leading character, the sign, is dropped
     * to get the type, which goes into the KPI's set and allTypes, and also into allOptionalTypes
     * unless it is MC, MP, DONP or DO.
     */
    void addTypeToKpi(String key, String tval) {
        Set<String> set = kpiToTypes.get(key);
        if (set==null) {
            set = new HashSet<>();
            kpiToTypes.put(key, set);
        }

        String val = tval.substring(1);
        if (!BASIC_KPIS.contains(val)) {
            //tipo, valor precedido por signo
            val = val.substring(1);
            set.add(val);
            allTypes.add(val);
            if (!BASIC_TYPES.contains(val)) {
                allOptionalTypes.add(val);
            }
            set.add(val);
        } else {
            // es una agrupacion
            Set<String> types = kpiToTypes.get(val);
            // Only types already registered for the grouped KPI are merged, so a grouping must be
            // added after the KPI it refers to.
            if (types != null && !types.isEmpty()) {
                kpiToTypes.get(key).addAll(types);
            }
        } 
    }

    public Set<String> getAllTypes() {
        return allTypes;
    }

    public Set<String> getAllOptionalTypes() {
        return allOptionalTypes;
    }
    
    /**
     * Equations are copied with MetricSourceEquation.duplicate and each type set is copied, so the
     * clone can change independently.
     */
    public MetricSource duplicate() {
        MetricSource duplicate = new MetricSource();
        duplicate.kpiToEquation = new HashMap<>();
        Set<String> set = this.kpiToEquation.keySet();
        for (String key: set) {
            duplicate.kpiToEquation.put(key, kpiToEquation.get(key).duplicate());
        }
        
        set = this.kpiToTypes.keySet();
        for (String key: set) {
            duplicate.kpiToTypes.put(key, new HashSet<>(kpiToTypes.get(key)));
        }
        duplicate.allTypes.addAll(allTypes);
        duplicate.allOptionalTypes.addAll(allOptionalTypes);
        return duplicate;
    }
    
    /**
     * A header with the current flavor comes first; map keys that are not Kpi names are not
     * printed.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("//---------------------------------------").append("\n");
        sb.append("// ").append(MainConfig.getInstance().getActualFlavor()).append("\n");
        sb.append("//---------------------------------------").append("\n");
        Kpi[] values = Kpi.values();
        MetricSourceEquation eq;
        for (Kpi kpi: values) {
            eq = kpiToEquation.get(kpi.name());
            sb.append(eq!=null?eq.toString():"");
        }
        return sb.toString();
    }
}
