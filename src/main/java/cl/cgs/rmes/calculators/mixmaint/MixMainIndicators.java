/*
 * Builds a fixed set of thirty-five maintenance-mix plugin indicators once, at class load, each
 * with a key, a display name, an optional indicator instance and an index, and exposes them as one
 * read-only ordered list. The first fifteen cover availability and the MC, MP and MPO hours,
 * counts, totals and percentages. The other twenty add MI, MPC, MO, MGP and MCA. The index passed
 * to each create call equals the constant's position in ORDER, so the two must be edited together.
 */
package cl.cgs.rmes.calculators.mixmaint;

import cl.cgs.rmes.historicCore.indicator.Avail;
import cl.cgs.rmes.historicCore.indicator.McCount;
import cl.cgs.rmes.historicCore.indicator.McTime;
import cl.cgs.rmes.historicCore.indicator.McaCount;
import cl.cgs.rmes.historicCore.indicator.McaTime;
import cl.cgs.rmes.historicCore.indicator.MgpCount;
import cl.cgs.rmes.historicCore.indicator.MgpTime;
import cl.cgs.rmes.historicCore.indicator.MiCount;
import cl.cgs.rmes.historicCore.indicator.MiTime;
import cl.cgs.rmes.historicCore.indicator.MoCount;
import cl.cgs.rmes.historicCore.indicator.MoTime;
import cl.cgs.rmes.historicCore.indicator.MpCount;
import cl.cgs.rmes.historicCore.indicator.MpTime;
import cl.cgs.rmes.historicCore.indicator.MpcCount;
import cl.cgs.rmes.historicCore.indicator.MpcTime;
import cl.cgs.rmes.historicCore.indicator.MpoCount;
import cl.cgs.rmes.historicCore.indicator.MpoTime;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.utilities.Keys;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Indicadores del mix de mantenimiento: disponibilidad, horas y cantidades por tipo de mantencion
 * (MC, MP, MPO, MI, MPC, MO, MGP, MCA), totales y porcentajes. The calculator puts the values by
 * position in getOrderIndicators, so the order of that list must not change.
 */
public final class MixMainIndicators {

    /**
     * Each index matches the constant's position in ORDER, from 0 here to 34 for the last. Each
     * key is mes.mixmaint. plus a suffix. Names are built from Keys.getTypeCode when the class
     * loads, so they hold whatever code Keys returns at that moment.
     */
    public static final PluginIndicator AVAIL = create("mes.mixmaint.avail", Keys.Disponibilidad, Avail.getInstance(), 0);
    /**
     * Hour and count constants take an indicator instance from its getInstance method, while the
     * totals and percentages pass null.
     */
    public static final PluginIndicator HOURS_MC = create("mes.mixmaint.hours_mc", "Horas " + Keys.getTypeCode("MC"), McTime.getInstance(), 1);
    public static final PluginIndicator HOURS_MP = create("mes.mixmaint.hours_mp", "Horas " + Keys.getTypeCode("MP"), MpTime.getInstance(), 2);
    public static final PluginIndicator HOURS_MPO = create("mes.mixmaint.hours_mpo", "Horas " + Keys.getTypeCode("MPO"), MpoTime.getInstance(), 3);
    public static final PluginIndicator COUNT_MC = create("mes.mixmaint.count_mc", "Cantidad " + Keys.getTypeCode("MC"), McCount.getInstance(), 4);
    public static final PluginIndicator COUNT_MP = create("mes.mixmaint.count_mp", "Cantidad " + Keys.getTypeCode("MP"), MpCount.getInstance(), 5);
    public static final PluginIndicator COUNT_MPO = create("mes.mixmaint.count_mpo", "Cantidad " + Keys.getTypeCode("MPO"), MpoCount.getInstance(), 6);
    /**
     * Totals and percentages carry no indicator object; only the key, name and index are set on
     * them.
     */
    public static final PluginIndicator TOTAL_HOURS = create("mes.mixmaint.total_hours", "Total horas", null, 7);
    public static final PluginIndicator TOTAL_COUNT = create("mes.mixmaint.total_count", "Total cantidad", null, 8);
    public static final PluginIndicator PER_MC_HOURS = create("mes.mixmaint.per_mc_hours", "% Horas " + Keys.getTypeCode("MC"), null, 9);
    public static final PluginIndicator PER_MP_HOURS = create("mes.mixmaint.per_mp_hours", "% Horas " + Keys.getTypeCode("MP"), null, 10);
    public static final PluginIndicator PER_MPO_HOURS = create("mes.mixmaint.per_mpo_hours", "% Horas " + Keys.getTypeCode("MPO"), null, 11);
    public static final PluginIndicator PER_MC_COUNT = create("mes.mixmaint.per_mc_count", "% Cantidad " + Keys.getTypeCode("MC"), null, 12);
    public static final PluginIndicator PER_MP_COUNT = create("mes.mixmaint.per_mp_count", "% Cantidad " + Keys.getTypeCode("MP"), null, 13);
    public static final PluginIndicator PER_MPO_COUNT = create("mes.mixmaint.per_mpo_count", "% Cantidad " + Keys.getTypeCode("MPO"), null, 14);
    /**
     * Index 15 starts the second block. The MI, MPC, MO, MGP and MCA entries come after all MC, MP
     * and MPO entries rather than being interleaved, so indices 0 to 14 keep their positions.
     */
    public static final PluginIndicator HOURS_MI = create("mes.mixmaint.hours_mi", "Horas " + Keys.getTypeCode("MI"), MiTime.getInstance(), 15);
    public static final PluginIndicator HOURS_MPC = create("mes.mixmaint.hours_mpc", "Horas " + Keys.getTypeCode("MPC"), MpcTime.getInstance(), 16);
    public static final PluginIndicator HOURS_MO = create("mes.mixmaint.hours_mo", "Horas " + Keys.getTypeCode("MO"), MoTime.getInstance(), 17);
    public static final PluginIndicator HOURS_MGP = create("mes.mixmaint.hours_mgp", "Horas " + Keys.getTypeCode("MGP"), MgpTime.getInstance(), 18);
    public static final PluginIndicator HOURS_MCA = create("mes.mixmaint.hours_mca", "Horas " + Keys.getTypeCode("MCA"), McaTime.getInstance(), 19);
    public static final PluginIndicator COUNT_MI = create("mes.mixmaint.count_mi", "Cantidad " + Keys.getTypeCode("MI"), MiCount.getInstance(), 20);
    public static final PluginIndicator COUNT_MPC = create("mes.mixmaint.count_mpc", "Cantidad " + Keys.getTypeCode("MPC"), MpcCount.getInstance(), 21);
    public static final PluginIndicator COUNT_MO = create("mes.mixmaint.count_mo", "Cantidad " + Keys.getTypeCode("MO"), MoCount.getInstance(), 22);
    public static final PluginIndicator COUNT_MGP = create("mes.mixmaint.count_mgp", "Cantidad " + Keys.getTypeCode("MGP"), MgpCount.getInstance(), 23);
    public static final PluginIndicator COUNT_MCA = create("mes.mixmaint.count_mca", "Cantidad " + Keys.getTypeCode("MCA"), McaCount.getInstance(), 24);
    public static final PluginIndicator PER_MI_HOURS = create("mes.mixmaint.per_mi_hours", "% Horas " + Keys.getTypeCode("MI"), null, 25);
    public static final PluginIndicator PER_MPC_HOURS = create("mes.mixmaint.per_mpc_hours", "% Horas " + Keys.getTypeCode("MPC"), null, 26);
    public static final PluginIndicator PER_MO_HOURS = create("mes.mixmaint.per_mo_hours", "% Horas " + Keys.getTypeCode("MO"), null, 27);
    public static final PluginIndicator PER_MGP_HOURS = create("mes.mixmaint.per_mgp_hours", "% Horas " + Keys.getTypeCode("MGP"), null, 28);
    public static final PluginIndicator PER_MCA_HOURS = create("mes.mixmaint.per_mca_hours", "% Horas " + Keys.getTypeCode("MCA"), null, 29);
    public static final PluginIndicator PER_MI_COUNT = create("mes.mixmaint.per_mi_count", "% Cantidad " + Keys.getTypeCode("MI"), null, 30);
    public static final PluginIndicator PER_MPC_COUNT = create("mes.mixmaint.per_mpc_count", "% Cantidad " + Keys.getTypeCode("MPC"), null, 31);
    public static final PluginIndicator PER_MO_COUNT = create("mes.mixmaint.per_mo_count", "% Cantidad " + Keys.getTypeCode("MO"), null, 32);
    public static final PluginIndicator PER_MGP_COUNT = create("mes.mixmaint.per_mgp_count", "% Cantidad " + Keys.getTypeCode("MGP"), null, 33);
    public static final PluginIndicator PER_MCA_COUNT = create("mes.mixmaint.per_mca_count", "% Cantidad " + Keys.getTypeCode("MCA"), null, 34);

    /**
     * Built once in the static block and never reassigned. It is wrapped so that callers cannot
     * add, remove or reorder entries, which would break the match between index and position.
     */
    private static final List<PluginIndicator> ORDER;

    static {
        // Java runs static initializers in textual order, so every constant above already exists
        // when this block runs. Moving the block above the fields would fill the list with nulls.
        List<PluginIndicator> list = new ArrayList<PluginIndicator>();
        list.add(AVAIL);
        list.add(HOURS_MC);
        list.add(HOURS_MP);
        list.add(HOURS_MPO);
        list.add(COUNT_MC);
        list.add(COUNT_MP);
        list.add(COUNT_MPO);
        list.add(TOTAL_HOURS);
        list.add(TOTAL_COUNT);
        list.add(PER_MC_HOURS);
        list.add(PER_MP_HOURS);
        list.add(PER_MPO_HOURS);
        list.add(PER_MC_COUNT);
        list.add(PER_MP_COUNT);
        list.add(PER_MPO_COUNT);
        list.add(HOURS_MI);
        list.add(HOURS_MPC);
        list.add(HOURS_MO);
        list.add(HOURS_MGP);
        list.add(HOURS_MCA);
        list.add(COUNT_MI);
        list.add(COUNT_MPC);
        list.add(COUNT_MO);
        list.add(COUNT_MGP);
        list.add(COUNT_MCA);
        list.add(PER_MI_HOURS);
        list.add(PER_MPC_HOURS);
        list.add(PER_MO_HOURS);
        list.add(PER_MGP_HOURS);
        list.add(PER_MCA_HOURS);
        list.add(PER_MI_COUNT);
        list.add(PER_MPC_COUNT);
        list.add(PER_MO_COUNT);
        list.add(PER_MGP_COUNT);
        list.add(PER_MCA_COUNT);
        // unmodifiableList makes add, remove and set throw UnsupportedOperationException. The
        // local list is referenced nowhere else, so the order cannot change after class load.
        ORDER = Collections.unmodifiableList(list);
    }

    /**
     * The class has only static members, and the private constructor keeps it from being
     * instantiated.
     */
    private MixMainIndicators() {
    }

    /**
     * Sets the four properties on a new PluginIndicator. Nothing here checks the index against
     * ORDER, so keeping them equal is up to whoever edits the constants.
     */
    private static PluginIndicator create(String key, String name, cl.cgs.rmes.historicCore.indicator.IIndicator indicator, int index) {
        PluginIndicator pi = new PluginIndicator();
        pi.setKey(key);
        pi.setName(name);
        pi.setIndicator(indicator);
        pi.setIndex(index);
        return pi;
    }

    /** Every indicator, in the order the calculator fills them. */
    public static List<PluginIndicator> getOrderIndicators() {
        // Returns the same unmodifiable instance on every call, so callers can share it without
        // copying and index it directly by the positions above.
        return ORDER;
    }
}
