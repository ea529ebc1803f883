/*
 * Maps two flags, percentage or absolute and hours or event count, to the indicator a chart reads
 * for each maintenance type. Every per-type getter passes the same four candidate indicators to
 * pick in a fixed order, and pick chooses among them from the constant's flags. This lets chart
 * code pass a single constant and get matching indicators for all eight maintenance types.
 */
package cl.cgs.rmes.calculators.mixmaint.ui;

import cl.cgs.rmes.calculators.mixmaint.MixMainIndicators;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.utilities.Keys;

/**
 * What a maintenance-mix chart shows for each maintenance type: hours or number of events, as
 * absolute values (NUM_*) or as percentages of the total (PERT_*). Each constant gives the
 * indicator to read for every maintenance type.
 */
public enum MixMaintType {

    /**
     * Arguments are (percentual, hours); PERT_COUNT, for example, means a percentage of event
     * counts.
     */
    PERT_HOURS(true, true),
    PERT_COUNT(true, false),
    NUM_HOURS(false, true),
    NUM_COUNT(false, false);

    private final boolean percentual;
    private final boolean hours;

    private MixMaintType(boolean percentual, boolean hours) {
        this.percentual = percentual;
        this.hours = hours;
    }

    public boolean isPercentual() {
        return percentual;
    }

    public boolean isHours() {
        return hours;
    }

    /**
     * Axis and title text: "Horas" or "Cantidad"; the chart appends " %" for percentages.
     */
    public String getName() {
        return hours ? Keys.get("Horas") : Keys.get("Cantidad");
    }

    /**
     * Tests percentual first, then hours. For NUM_HOURS (false, true) the first branch is skipped
     * and numHours is returned.
     */
    private PluginIndicator pick(PluginIndicator perHours, PluginIndicator perCount,
            PluginIndicator numHours, PluginIndicator numCount) {
        if (percentual) {
            return hours ? perHours : perCount;
        }
        return hours ? numHours : numCount;
    }

    /**
     * Every getter below passes its indicators as percentage of hours, percentage of count, hours,
     * count; a new getter must keep that order or the constants would read the wrong indicator.
     */
    public PluginIndicator getMcKpi() {
        return pick(MixMainIndicators.PER_MC_HOURS, MixMainIndicators.PER_MC_COUNT,
                MixMainIndicators.HOURS_MC, MixMainIndicators.COUNT_MC);
    }

    public PluginIndicator getMpKpi() {
        return pick(MixMainIndicators.PER_MP_HOURS, MixMainIndicators.PER_MP_COUNT,
                MixMainIndicators.HOURS_MP, MixMainIndicators.COUNT_MP);
    }

    public PluginIndicator getMpoKpi() {
        return pick(MixMainIndicators.PER_MPO_HOURS, MixMainIndicators.PER_MPO_COUNT,
                MixMainIndicators.HOURS_MPO, MixMainIndicators.COUNT_MPO);
    }

    public PluginIndicator getMiKpi() {
        return pick(MixMainIndicators.PER_MI_HOURS, MixMainIndicators.PER_MI_COUNT,
                MixMainIndicators.HOURS_MI, MixMainIndicators.COUNT_MI);
    }

    public PluginIndicator getMpcKpi() {
        return pick(MixMainIndicators.PER_MPC_HOURS, MixMainIndicators.PER_MPC_COUNT,
                MixMainIndicators.HOURS_MPC, MixMainIndicators.COUNT_MPC);
    }

    public PluginIndicator getMoKpi() {
        return pick(MixMainIndicators.PER_MO_HOURS, MixMainIndicators.PER_MO_COUNT,
                MixMainIndicators.HOURS_MO, MixMainIndicators.COUNT_MO);
    }

    public PluginIndicator getMgpKpi() {
        return pick(MixMainIndicators.PER_MGP_HOURS, MixMainIndicators.PER_MGP_COUNT,
                MixMainIndicators.HOURS_MGP, MixMainIndicators.COUNT_MGP);
    }

    public PluginIndicator getMcaKpi() {
        return pick(MixMainIndicators.PER_MCA_HOURS, MixMainIndicators.PER_MCA_COUNT,
                MixMainIndicators.HOURS_MCA, MixMainIndicators.COUNT_MCA);
    }
}
