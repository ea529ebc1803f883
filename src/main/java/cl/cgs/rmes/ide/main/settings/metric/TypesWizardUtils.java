package cl.cgs.rmes.ide.main.settings.metric;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.MeanTimesCategory;
import cl.cgs.rmes.historicCore.metricRf.MetricSupportBaseTime;
import cl.cgs.rmes.properties.ConfigurationConstants;
import cl.cgs.rmes.properties.ConfigurationMetricOperation;
import cl.cgs.rmes.properties.ConfigurationMetricTypes;
import cl.cgs.rmes.utilities.Keys;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class TypesWizardUtils implements ConfigurationConstants {

    /**
     * Crea una interseccion entre una base de tipos contra un conjunto de tipos.
     * @param base Base de tipos conocidos.
     * @param toprocess Tipos a procesar.
     * @return Conjunto de tipos reconocidos.
     */
    static Set<String> intersect(List<String> base, Set<String> toprocess) {
        // The result holds only names present in both inputs, with no duplicates and no defined
        // order.
        Set<String> intersection = new HashSet<String>();
        for (String addtype : toprocess)
            if (base.contains(addtype))
                intersection.add(addtype);
        return intersection;
    }

    /**
     * Retorna los tipos requeridos para una determinada formula de la configuracion.
     * @param cmt Configuracion de tipos para las metricas.
     * @param index Formula especifica objetivo.
     * @return Conjunto de tipos.
     */
    public static Set<String> getTypesForFormula(ConfigurationMetricTypes cmt, int index) {
        switch (index) {
            case 0: return cmt.getTypes("metric.types.effcalendar").getValues();
            case 1: return cmt.getTypes("metric.types.possible").getValues();
            case 2: return cmt.getTypes("metric.types.avail.mecanica").getValues();
            case 3: return cmt.getTypes("metric.types.avail.fisica").getValues();
            case 4: return cmt.getTypes("metric.types.avail").getValues();
            case 5: return cmt.getTypes("metric.types.opetime").getValues();
            case 6: return cmt.getTypes("metric.types.usage").getValues();
            case 7: return cmt.getTypes("metric.types.performance").getValues();
            // Only indexes 0 to 7 are mapped; callers must keep their row order aligned with this
            // switch.
            default: throw new RuntimeException("Fila no soportada: " + index);
        }
    }

    /**
     * Genera una formula genérica para una formula de tiempo relacionada con performance.
     * @param timeShortName Nombre del tiempo.
     * @param typesForFormula Conjunto de tipos.
     * @return String con la formula.
     */
    public static String getPerformanceTimeFormula(String timeShortName, Set<String> typesForFormula) {
        List<String> types = new ArrayList<String>(typesForFormula);
        // Sorting with the shared sorter makes the term order stable regardless of the iteration
        // order of the incoming set.
        Collections.sort(types, TypesWizardSorter.getInstance());
        StringBuilder sb = new StringBuilder();
        if (!types.isEmpty()) {
            sb.append("T_{").append(timeShortName).append("} = T_{C} - ");
            for (String type : types) {
                sb.append("T_{").append(Keys.getTypeCode(type)).append("}");
                sb.append(" - ");
            }
            // Each type appended a trailing " - " of three characters; deleting the last three
            // leaves the formula ending on the final type term. Example with types A and B: "T_{X}
            // = T_{C} - T_{A} - T_{B}".
            sb.delete(sb.length() - 3, sb.length());
        } else {
            // With no types to subtract the time equals the calendar time, and the branch avoids
            // trimming a separator that was never appended.
            sb.append("T_{").append(timeShortName).append("} = T_{C}");
        }
        return sb.toString();
    }

    /**
     * Genera la formula del tiempo medio de labores correctivas (MTTR).
     * @param category Categoria base.
     * @param selectedOptTypes Sub-Fallas seleccionadas.
     * @return String de la formula generada.
     */
    public static String getMttFormula(MeanTimesCategory category, Set<String> selectedOptTypes) {
        List<String> types = new ArrayList<String>();
        if (category.isMc()) {
            types.add("MC");
        }
        
        FailureType[] basicTypes = category.getBasicTypes();
        for (FailureType ft : basicTypes) {
            types.add(ft.name());
        }
        
        FailureType[] optTypes = category.getOptTypes();
        for (FailureType ft : optTypes) {
            // Optional failure types are included only when their name was selected; selected
            // names not among the category's optional types are ignored.
            if (selectedOptTypes.contains(ft.name()))
                types.add(ft.name());
        }

        String shortName = category.getMttSymbol();
        StringBuilder sb = new StringBuilder();
        sb.append(shortName).append(" = \\frac{");
        for (String t : types) sb.append("T_{").append(Keys.getTypeCode(t)).append("}").append("+");
        // Drops the trailing "+" after the last term. If the category has no MC flag, no basic
        // types and no selected optional types, this deletes the "{" itself and the formula is
        // malformed.
        sb.deleteCharAt(sb.length() - 1);
        sb.append("}{");
        // The denominator lists the same types in the same order as the numerator, so each time
        // term pairs with its count term.
        for (String t : types) sb.append("N_{").append(Keys.getTypeCode(t)).append("}").append("+");
        sb.deleteCharAt(sb.length() - 1);
        sb.append("}");

        return sb.toString();
    }

    /**
     * Genera la formula del tiempo medio de buen funcionamiento (MTBF).
     * @param category Categoria base.
     * @param selectedOptTypes Sub-Fallas seleccionadas.
     * @param cmo Configuración de operación.
     * @return String de la formula generada.
     */
    public static String getMtbFormula(MeanTimesCategory category, Set<String> selectedOptTypes,
            ConfigurationMetricOperation cmo) {

        FailureType[] basicTypes = category.getBasicTypes();
        List<String> types = new ArrayList<String>();
        if (category.isMc()) {
            types.add("MC");
        }
        for (FailureType ft : basicTypes) {
            types.add(ft.name());
        }
        FailureType[] optTypes = category.getOptTypes();
        for (FailureType ft : optTypes) {
            if (selectedOptTypes.contains(ft.name()))
                types.add(ft.name());
        }

        String shortName = category.getMtbSymbol();
        StringBuilder sb = new StringBuilder();
        sb.append(shortName).append(" = \\frac{");
        // The numerator depends only on the configured base time; the listed types feed the
        // denominator alone.
        sb.append(getNumerator(types, cmo));
        sb.append("}{");
        for (String t : types) sb.append("N_{").append(Keys.getTypeCode(t)).append("}").append("+");
        sb.deleteCharAt(sb.length() - 1);
        // When the correction is on, one is added to the total count, e.g. "N_{A}+N_{B}+1".
        if (cmo.getMtbCorrection(category)) sb.append("+1");
        sb.append("}");

        return sb.toString();
    }
    
    private static String getNumerator(
            List<String> types,
            ConfigurationMetricOperation cmo)
    {
        MetricSupportBaseTime baseTime = cmo.getMetricBaseTime();
        if (baseTime == MetricSupportBaseTime.HOROMETER) {
            return "T_{U}";
        } else if (baseTime == MetricSupportBaseTime.AVAILTIME) {
            return "T_{D}";
        } else if (baseTime == MetricSupportBaseTime.EFFCALENDAR) {
            return "T_{CE}";
        } else if (baseTime == MetricSupportBaseTime.CALENDAR) {
            return "T_{C}";
        } else if (baseTime == MetricSupportBaseTime.OPERATIVETIME) {
            return "T_{OPE}";
        } else {
            // Any base time not listed above, including null, ends in an unchecked exception
            // rather than a default symbol.
            throw new RuntimeException("Opcion no soportada: " + baseTime);
        }
    }
}
