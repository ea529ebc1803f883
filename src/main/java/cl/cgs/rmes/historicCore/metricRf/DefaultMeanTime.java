/*
 * Computes mean time to repair and mean time between failures, and the totals behind them, for one
 * failure category, and writes each formula as text. Both setOptions and setDefaultMetricSupport
 * must be called before any calculation or equation method, because each reads the configuration
 * through cm and the live times and counts through dms. Each calculation keeps only the category's
 * optional types that the configuration selects. It adds times from the macro event accumulator
 * and counts in the configured counter mode, then divides. The equation methods use the same type
 * names to build readable formulas.
 */
package cl.cgs.rmes.historicCore.metricRf;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.properties.ConfigurationMetric;
import cl.cgs.rmes.properties.ConfigurationMetricOperation;
import cl.cgs.rmes.properties.ConfigurationMetricTypes;

import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Implementación de Tiempos Medios MTBF y MTTR
 */
public abstract class DefaultMeanTime implements IMeanTime {

    /**
     * Configuration that supplies the selected optional types, the counter mode, the base time
     * choice and the correction flags; it stays null until setOptions is called.
     */
    protected ConfigurationMetric cm;
    /**
     * Source of times and counts for every calculation; it is replaced each time a support binds
     * itself before a query.
     */
    protected DefaultMetricSupport dms;

    public void setOptions(ConfigurationMetric cm) {
        this.cm = cm;
    }

    public void setDefaultMetricSupport(DefaultMetricSupport dms) {
        this.dms = dms;
    }

    /**
     * (Time.BasicType + T.Optional ) / (Count.BasicType + Count.Optional)
     *
     * @param category
     * @return
     */
    protected double calculateMtt(MeanTimesCategory category) {
        // With a time of 10 and 2 from basic and optional types, and counts of 3 and 1, the result
        // is 12 / 4 = 3; a total count of zero returns 0 instead of dividing.
        ConfigurationMetricTypes types = cm.getConfigurationMetricTypes();
        Set<String> optionalsFromConf = types.getOptionalMt().getValues();
        List<FailureType> optionalsFromCategory = getOptTypesFromCategory(optionalsFromConf, category);
        double time = getBasicTypesTime(category) + getOptionalTypesTime(optionalsFromCategory);
        double count = getBasicTypesCount(category) + getOptionalTypesCount(optionalsFromCategory);
        return count > 0 ? time / count : 0;
    }

    /**
     * Divides the configured base time by the failure count plus an optional correction of 1; for
     * example a time of 100 and 4 failures with correction gives 100 / 5 = 20.
     */
    protected double calculateMtb(MeanTimesCategory category) {
        ConfigurationMetricTypes cmTypes = cm.getConfigurationMetricTypes();
        Set<String> optTypesSet = cmTypes.getOptionalMt().getValues();
        List<FailureType> optList = getOptTypesFromCategory(optTypesSet, category);

        double time = getMtbTime(category);
        double count = getBasicTypesCount(category) + getOptionalTypesCount(optList);
        int plus = getCorrection(category);

        // A base time below this threshold returns 0 before the count is checked, so the
        // no-failure option is never reached in that case.
        if (time < 0.00027778) {
            return 0.0d;
        }

        // Valor a retornar cuando no hay fallas: 1 = tiempo de uso, 2 = cero, otro = tiempo calendario
        int option = cm.getConfigurationMetricOperation().getMtbOnUndefinedOption();
        // The fallback starts as the accumulator's calendar time; option 1 replaces it with usage
        // time and option 2 with zero, and any other option keeps calendar time.
        double undef = dms.getMacroEventAccumulator().getCalendarTime();
        undef = option == 1 ? dms.getUsageTime() : undef;
        undef = option == 2 ? 0.0 : undef;

        // The correction is added only when there is at least one failure; with no failures the
        // fallback is returned, whatever the correction flag.
        return count == 0 ? undef : time / (count + plus);
    }

    protected double calculateTime(MeanTimesCategory category) {
        ConfigurationMetricTypes types = cm.getConfigurationMetricTypes();
        Set<String> selectedOptTypesSet = types.getOptionalMt().getValues();
        List<FailureType> optList = getOptTypesFromCategory(selectedOptTypesSet, category);
        return getBasicTypesTime(category) + getOptionalTypesTime(optList);
    }

    protected double calculateCount(MeanTimesCategory category) {
        ConfigurationMetricTypes types = cm.getConfigurationMetricTypes();
        Set<String> selectedOptTypesSet = types.getOptionalMt().getValues();
        List<FailureType> optList = getOptTypesFromCategory(selectedOptTypesSet, category);
        return getBasicTypesCount(category) + getOptionalTypesCount(optList);
    }

    /**
     * Con el conjunto del branch, intercepta con los posibles opcionales de la
     * categoria.
     *
     * @param optTypesSet
     * @param category
     * @return
     */
    private List<FailureType> getOptTypesFromCategory(Set<String> optTypesSet, MeanTimesCategory category) {
        // Keeps the category's optional types whose name is in the configured set, in the
        // category's order; a type configured but not declared by the category is ignored.
        FailureType[] optTypes = category.getOptTypes();
        List<FailureType> optList = new LinkedList<FailureType>();
        for (FailureType ft : optTypes) {
            if (optTypesSet.contains(ft.name())) {
                optList.add(ft);
            }
        }
        return optList;
    }

    /**
     * The configured base time picks which support time is the numerator; a null choice fails at
     * once with an exception instead of yielding zero.
     */
    protected double getMtbTime(MeanTimesCategory category) {
        ConfigurationMetricOperation cmo = cm.getConfigurationMetricOperation();
        MetricSupportBaseTime shape = cmo.getMetricBaseTime();
        double time = 0.0;
        if (shape == null) {
            throw new RuntimeException("Error grave, 'MetricSupportBaseTime' no puede ser nulo");
        }
        switch (shape) {
            case HOROMETER:
                time = dms.getUsageTime();
                break;
            case AVAILTIME:
                time = dms.getAvailTime();
                break;
            case EFFCALENDAR:
                time = dms.getEffCalendarTime();
                break;
            case CALENDAR:
                time = dms.getCalendarTime();
                break;
            case OPERATIVETIME:
                time = dms.getOperativeTime();
                break;
            default:
                throw new RuntimeException("Opcion no soportada: " + shape);

        }
        return time;
    }

    /**
     * The MC equivalent time is added only for categories that include MC, and then one
     * accumulator time is added for each basic type.
     */
    protected double getBasicTypesTime(MeanTimesCategory category) {
        double time = 0.0;
        if (category.isMc()) {
            time += dms.getMacroEventAccumulator().getEqTimeMc();
        }
        FailureType[] basicTypes = category.getBasicTypes();
        for (FailureType ft : basicTypes) {
            time += dms.getMacroEventAccumulator().getEqTime(ft);
        }
        return time;
    }

    /**
     * Optional times are read from the support itself, while basic times come from its macro event
     * accumulator.
     */
    protected double getOptionalTypesTime(List<FailureType> optList) {
        double time = 0.0;
        for (FailureType ft : optList) {
            time += dms.getEqTime(ft);
        }
        return time;
    }

    /**
     * The counter mode chooses macro event counts, event counts, or otherwise the total count of
     * each type's range.
     */
    protected double getBasicTypesCount(MeanTimesCategory category) {
        MetricCounter type = cm.getConfigurationMetricOperation().getCounter();
        int count = 0;
        MacroEventAccumulator ea = dms.getMacroEventAccumulator();

        if (category.isMc()) {
            // The compound assignment into an int narrows each double term, so any fractional part
            // of a count is dropped term by term.
            count += (type == MetricCounter.MACROEVENT) ? ea.getMacroEventCountMc()
                    : (type == MetricCounter.EVENT) ? ea.getEventCountMc()
                            : ea.getRangeMc().getTotalCount();

        }

        FailureType[] basicTypes = category.getBasicTypes();
        for (FailureType ft : basicTypes) {
            count += (type == MetricCounter.MACROEVENT) ? ea.getMacroEventCount(ft)
                    : (type == MetricCounter.EVENT) ? ea.getEventCount(ft)
                            : ea.getRange(ft).getTotalCount();
        }
        return count;
    }

    protected double getOptionalTypesCount(List<FailureType> optList) {
        MetricCounter type = cm.getConfigurationMetricOperation().getCounter();
        int count = 0;
        MacroEventAccumulator ea = dms.getMacroEventAccumulator();

        for (FailureType ft : optList) {
            count += (type == MetricCounter.MACROEVENT) ? ea.getMacroEventCount(ft)
                    : (type == MetricCounter.EVENT) ? ea.getEventCount(ft)
                            : ea.getRange(ft).getTotalCount();
        }
        return count;
    }

    /**
     * Turns the configuration's per-category correction flag into the 0 or 1 added to the failure
     * count.
     */
    protected int getCorrection(MeanTimesCategory category) {
        boolean correction = cm.getConfigurationMetricOperation().getMtbCorrection(category);
        return correction ? 1 : 0;
    }

    /**
     * M T T = Time.BasicType + Time.Optional/ Count.BasicType + Count.Optional
     *
     * @param mt
     * @return
     */
    public String getMttEquation(MeanTimesCategory mt) {
        // Each term is followed by " + ", and the final two characters are cut afterwards. Basic
        // types give, for instance, "T_A + T_B / #_A + #_B" once the symbol and separator are
        // prepended.
        StringBuilder sbTime = new StringBuilder();
        StringBuilder sbCount = new StringBuilder();

        FailureType[] fts = mt.getBasicTypes();
        if (mt.isMc()) {
            sbTime.append("T_MC").append(" + ");
            sbCount.append("#_MC").append(" + ");
        }
        for (FailureType ft : fts) {
            sbTime.append("T_").append(ft.name()).append(" + ");
            sbCount.append("#_").append(ft.name()).append(" + ");
        }

        FailureType[] optTypes = mt.getOptTypes();
        for (FailureType ft : optTypes) {
            sbTime.append("T_").append(ft.name()).append(" + ");
            sbCount.append("#_").append(ft.name()).append(" + ");
        }

        // Removes the last "+ " so that neither sum ends with an operator; this relies on at least
        // one term having been appended.
        sbTime.delete(sbTime.length() - 2, sbTime.length());
        sbCount.delete(sbCount.length() - 2, sbCount.length());

        return mt.getMttSymbol() + " = " + sbTime.toString() + "/ " + sbCount.toString();
    }

    /**
     * Lists every optional type that the category declares, not only the configured ones, and ends
     * with "1" when correction applies; otherwise the trailing "+ " is removed.
     */
    public String getMtbEquation(MeanTimesCategory mt) {
        ConfigurationMetricOperation cmo = cm.getConfigurationMetricOperation();
        MetricSupportBaseTime shape = cmo.getMetricBaseTime();
        String baseTimeKpi = getBaseTimeKpi(shape);
        StringBuilder sb = new StringBuilder();

        sb.append(mt.getMtbSymbol()).append(" = ");
        sb.append(baseTimeKpi).append(" / ");

        FailureType[] fts = mt.getBasicTypes();
        if (mt.isMc()) {
            sb.append("#_MC").append(" + ");
        }

        for (FailureType ft : fts) {
            sb.append("#_").append(ft.name()).append(" + ");
        }

        FailureType[] optTypes = mt.getOptTypes();
        for (FailureType ft : optTypes) {
            sb.append("#_").append(ft.name()).append(" + ");
        }
        int correction = getCorrection(mt);
        if (correction == 1) {
            sb.append("1");
        } else {
            sb.delete(sb.length() - 2, sb.length());
        }
        return sb.toString();
    }

    /**
     * Maps each base time choice to the symbol shown as the numerator, matching the choice that
     * getMtbTime uses for the number.
     */
    private String getBaseTimeKpi(MetricSupportBaseTime shape) {
        if (shape == null) {
            throw new RuntimeException("error fatal, 'MetricSupportBaseTime' nulo");
        }

        switch (shape) {
            case HOROMETER:
                return "TUSO";
            case AVAILTIME:
                return "TAVAIL";
            case EFFCALENDAR:
                return "TCALEF";
            case CALENDAR:
                return "TCAL";
            case OPERATIVETIME:
                return "TOPE";
            default:
                throw new RuntimeException("error fatal, 'MetricSupportBaseTime' no soportado: " + shape);
        }
    }
}
