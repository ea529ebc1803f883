/*
 * Central registry that turns integer indicator keys, failure types and mean-time categories into
 * indicator objects. Callers reach it through the single enum constant. The int constants act as
 * switch keys for getIndicator(int), so getAll finds indicators by probing each key from zero up
 * to TOTAL_KPIS, and getFieldsIndicators exposes the same constants by name through reflection.
 * getTimeIndex and getCountIndex translate a FailureType into its matching _TIME or _COUNT key. No
 * mutable state is kept: fixed keys return whatever each class's getInstance yields, while the
 * FailureType overload builds a new object on every call.
 */
package cl.cgs.rmes.historicCore.indicator.manager;

import cl.cgs.rmes.historicCore.indicator.Avail;
import cl.cgs.rmes.historicCore.indicator.AvailFisica;
import cl.cgs.rmes.historicCore.indicator.AvailMecanica;
import cl.cgs.rmes.historicCore.indicator.CoeficienteDeMarcha;
import cl.cgs.rmes.historicCore.indicator.CpCount;
import cl.cgs.rmes.historicCore.indicator.CpTime;
import cl.cgs.rmes.historicCore.indicator.DacCount;
import cl.cgs.rmes.historicCore.indicator.DacTime;
import cl.cgs.rmes.historicCore.indicator.DceCount;
import cl.cgs.rmes.historicCore.indicator.DceTime;
import cl.cgs.rmes.historicCore.indicator.DdlCount;
import cl.cgs.rmes.historicCore.indicator.DdlTime;
import cl.cgs.rmes.historicCore.indicator.DoCount;
import cl.cgs.rmes.historicCore.indicator.DoTime;
import cl.cgs.rmes.historicCore.indicator.DonpCount;
import cl.cgs.rmes.historicCore.indicator.DonpTime;
import cl.cgs.rmes.historicCore.indicator.EffectiveUsage;
import cl.cgs.rmes.historicCore.indicator.FactorDeUtilizacion;
import cl.cgs.rmes.historicCore.indicator.Fpn;
import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.historicCore.indicator.McCount;
import cl.cgs.rmes.historicCore.indicator.McTime;
import cl.cgs.rmes.historicCore.indicator.McaCount;
import cl.cgs.rmes.historicCore.indicator.McaTime;
import cl.cgs.rmes.historicCore.indicator.McctrlCount;
import cl.cgs.rmes.historicCore.indicator.McctrlTime;
import cl.cgs.rmes.historicCore.indicator.MceCount;
import cl.cgs.rmes.historicCore.indicator.MceTime;
import cl.cgs.rmes.historicCore.indicator.MchCount;
import cl.cgs.rmes.historicCore.indicator.MchTime;
import cl.cgs.rmes.historicCore.indicator.MciCount;
import cl.cgs.rmes.historicCore.indicator.MciTime;
import cl.cgs.rmes.historicCore.indicator.MclCount;
import cl.cgs.rmes.historicCore.indicator.MclTime;
import cl.cgs.rmes.historicCore.indicator.McmCount;
import cl.cgs.rmes.historicCore.indicator.McmTime;
import cl.cgs.rmes.historicCore.indicator.McrCount;
import cl.cgs.rmes.historicCore.indicator.McrTime;
import cl.cgs.rmes.historicCore.indicator.McvCount;
import cl.cgs.rmes.historicCore.indicator.McvTime;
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
import cl.cgs.rmes.historicCore.indicator.Mtba;
import cl.cgs.rmes.historicCore.indicator.Mtbf;
import cl.cgs.rmes.historicCore.indicator.MtbfNominal;
import cl.cgs.rmes.historicCore.indicator.Mtbi;
import cl.cgs.rmes.historicCore.indicator.Mtbm;
import cl.cgs.rmes.historicCore.indicator.Mtboa;
import cl.cgs.rmes.historicCore.indicator.Mtbos;
import cl.cgs.rmes.historicCore.indicator.Mtbow;
import cl.cgs.rmes.historicCore.indicator.Mtbs;
import cl.cgs.rmes.historicCore.indicator.MtbsNominal;
import cl.cgs.rmes.historicCore.indicator.Mtbw;
import cl.cgs.rmes.historicCore.indicator.Mtta;
import cl.cgs.rmes.historicCore.indicator.Mtti;
import cl.cgs.rmes.historicCore.indicator.Mttm;
import cl.cgs.rmes.historicCore.indicator.Mttoa;
import cl.cgs.rmes.historicCore.indicator.Mttos;
import cl.cgs.rmes.historicCore.indicator.Mttow;
import cl.cgs.rmes.historicCore.indicator.Mttr;
import cl.cgs.rmes.historicCore.indicator.Mtts;
import cl.cgs.rmes.historicCore.indicator.Mttw;
import cl.cgs.rmes.historicCore.indicator.Oee;
import cl.cgs.rmes.historicCore.indicator.Performance;
import cl.cgs.rmes.historicCore.indicator.TiempoDisponible;
import cl.cgs.rmes.historicCore.indicator.TiempoDisponibleFisico;
import cl.cgs.rmes.historicCore.indicator.TiempoOperativo;
import cl.cgs.rmes.historicCore.indicator.TiempoPPR;
import cl.cgs.rmes.historicCore.indicator.TiempoPosible;
import cl.cgs.rmes.historicCore.indicator.TiempoUtilizado;
import cl.cgs.rmes.historicCore.indicator.Usage;
import cl.cgs.rmes.historicCore.indicator.UsageTime;
import cl.cgs.rmes.historicCore.indicator.UtilizacionOperativa;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.MeanTimesCategory;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum IndicatorsManager {
    /**
     * Sole enum constant, used as the singleton; getFieldsIndicators skips it because it is an
     * enum constant rather than a key.
     */
    instance;

    /**
     * Exclusive upper bound of the keys getAll probes; it is not a count of the constants below,
     * several of which are larger than it.
     */
    public static final int TOTAL_KPIS = 146;
    /**
     * Keys shared by getIndicator(int), getTimeIndex, getCountIndex and getFieldsIndicators; a key
     * with no case in getIndicator(int), such as PARETO or RCA, yields null there but still
     * appears in the name map.
     */
    public static final int AVAIL= 0, DCE_COUNT= 2, DCE_TIME= 3, DDL_COUNT= 4, DDL_TIME= 5, DO_COUNT= 6, DO_TIME= 7, DONP_COUNT= 8,
            DONP_TIME= 9, EFFUSAGE= 10, COEFICIENTE_DE_MARCHA= 12, MC_COUNT= 13, MC_TIME= 14, MCE_COUNT= 15, MCE_TIME= 16, MCI_COUNT= 17,
            MCI_TIME= 18, MCM_COUNT= 19, MCM_TIME= 20, MP_COUNT= 21, MP_TIME= 22, MTBF= 23, MTBF_NOMINAL= 24, MTBS= 27, MTBS_NOMINAL= 28,
            MTTI= 30, MTTR= 31, USAGE= 32, USAGE_NOMINAL= 33, MCCTRL_COUNT= 34, MCCTRL_TIME= 35, MCL_COUNT= 36,
            MCL_TIME= 37, MCH_COUNT= 38, MCH_TIME= 39, MCV_COUNT= 40, MCV_TIME= 41, MCR_COUNT= 42, MCR_TIME= 43, MCRF_COUNT= 44,
            MCRF_TIME= 45, MCG_COUNT= 46, MCG_TIME= 47, PPP_TIME= 48, PPP_COUNT= 49,MPO_TIME= 50,MPO_COUNT=51, PPR_TIME= 52, PPR_COUNT= 53,
            USAGE_TIME= 54,CP_TIME= 57,CP_COUNT= 58,PERFORMANCE_KPI= 59,AVAIL_MECANICA= 60, MTTOW= 61,MTBOW= 62,MTBOA= 63,MTTOA= 64,MTBOS= 65,
            MTTOS= 66,MTBM= 67,MTTM= 68,MTBI= 69,MTBA= 70,MTTA= 71,MTBW= 72,MTTW= 73,MTTS= 74,AVAIL_FISICA= 75,UTILIZACION_OPERATIVA= 76,FACTOR_UTILIZACION= 77,MI_COUNT= 78,MI_TIME= 79,
            MPC_COUNT= 80,MPC_TIME= 81,MO_COUNT= 82,MO_TIME= 83,MGP_COUNT= 84,MGP_TIME= 85,MCA_COUNT= 86,MCA_TIME= 87,TIEMPO_POSIBLE= 88,TIEMPO_DISPONIBLE= 89,TIEMPO_OPERATIVO= 90,
            TIEMPO_UTILIZADO= 91,TIEMPO_PPR= 92,OEE= 93,FPN= 94,JACKKNIFE= 95,MIX_MAINT_HOURS= 96,CRITICAL= 97,FAULT_COST= 98,PARETO= 99,
            FAILURE_MODE= 100,RELIABILITY= 101,DISTRIBUTION= 102,PRODUCTION= 103, JACKKNIFE_FAILUREMODE = 104, CKPI=105, EFFECTIVE_RUNTIME = 106,
    AVAIL_GOALS=107, USAGE_GOALS= 108, EFFECTIVE_USAGE_GOALS = 109, RCA = 110, RENDIMIENTO_CM = 111, TIEMPO_EQUIVALENTE_PRODUCCION=112, MIX_MAINT_AMOUNT = 113,
    EFFECTIVE_USAGE_MINE=114, TIEMPO_CALENDARIO = 115, TIEMPO_DISPONIBLE_MECANICO = 116, TIEMPO_CALENDARIO_EFECTIVO = 117, CANTIDAD_DETENCIONES_OPERACIONALES = 118,
            TIEMPO_DETENCIONES_OPERACIONALES = 119, CANTIDAD_INTERVENCIONES = 120, TIEMPO_INTERVENCIONES = 121, CANTIDAD_IMPREVISTOS = 122, TIEMPO_IMPREVISTOS = 123,
            CANTIDAD_TRABAJOS = 124, TIEMPO_TRABAJOS = 125, CANTIDAD_DETENCIONES = 126, TIEMPO_DETENCIONES=127, DAAB_TIME= 128, DAAR_TIME= 129,
            ODNP_TIME= 130, OD_TIME=131, DNC_TIME=132, EFF_TIME=133, ONP_TIME=134, DAAB_COUNT= 135, DAAR_COUNT= 136,
            ODNP_COUNT= 137, OD_COUNT=138, DNC_COUNT=139, EFF_COUNT=140, ONP_COUNT=141, DM_COUNT=142, DM_TIME=143, MCO_COUNT=144,
            MCO_TIME=145, RES_COUNT=146, RES_TIME=147, SBY_TIME=148, SBY_COUNT=149, TIEMPO_DISPONIBLE_FISICO=150, DAC_TIME=151, DAC_COUNT=152,
    OEE_PARETO=153, MTBF_M=154, MTBF_E=155, MTBF_I=156, MTBF_CTRL=157;
    /**
     * The annotation applies to all six fields in this declaration, which is what makes
     * getFieldsIndicators leave them out; getIndicator(int) still accepts their values and returns
     * null for each.
     */
    @Deprecated
    public static final int AVAIL_NOMINAL= 1, EFFUSAGE_NOMINAL= 11, MTBME= 25, MTBOE= 26, NIC= 55, COEFIENTE_DE_MARCHA= 56;



    /**
     * Maps a failure type to its _TIME key, e.g. MCE gives MCE_TIME = 16; any type not listed
     * returns -1, which getIndicator(int) turns into null through its default branch, and a null
     * argument makes the switch throw NullPointerException.
     */
    static int getTimeIndex(FailureType failureType) {
        switch (failureType) {
            case DONP: return DONP_TIME;
            case DNC: return DNC_TIME;
            case DDL: return DDL_TIME;
            case ODNP: return ODNP_TIME;
            case OD: return OD_TIME;
            case DCE: return DCE_TIME;
            case DM: return DM_TIME;
            case MCO: return MCO_TIME;
            case RES: return RES_TIME;
            case SBY: return SBY_TIME;
            case DAC: return DAC_TIME;
            case EFF: return EFF_TIME;
            case ONP: return ONP_TIME;
            case DAAB: return DAAB_TIME;
            case DAAR: return DAAR_TIME;
            case DO: return DO_TIME;
            case MP: return MP_TIME;
            case MI: return MI_TIME;
            case MPC: return MPC_TIME;
            case MCA: return MCA_TIME;
            case MO: return MO_TIME;
            case MCE: return MCE_TIME;
            case MCM: return MCM_TIME;
            case MCI: return MCI_TIME;
            case MCCTRL: return MCCTRL_TIME;
            case MCL: return MCL_TIME;
            case MCH: return MCH_TIME;
            case MCV: return MCV_TIME;
            case MCR: return MCR_TIME;
            case MCRF: return MCRF_TIME;
            case MCG: return MCG_TIME;
            case MGP: return MGP_TIME;
            case PPP:return PPP_TIME;
            case PPR:return PPR_TIME;
            case CP:return CP_TIME;
            case MPO:return MPO_TIME;
            default: return -1;
        }
    }

    /**
     * Counterpart of getTimeIndex that yields the _COUNT key, e.g. MCE gives 15; both switches
     * list the same 36 failure types, so each listed type has both a time key and a count key, and
     * unlisted types give -1 in both.
     */
    static int getCountIndex(FailureType failureType) {
        switch (failureType) {
            case DONP: return DONP_COUNT;
            case DNC: return DNC_COUNT;
            case DDL: return DDL_COUNT;
            case ODNP: return ODNP_COUNT;
            case OD: return OD_COUNT;
            case DCE: return DCE_COUNT;
            case DM: return DM_COUNT;
            case MCO: return MCO_COUNT;
            case RES: return RES_COUNT;
            case SBY: return SBY_COUNT;
            case DAC: return DAC_COUNT;
            case EFF: return EFF_COUNT;
            case ONP: return ONP_COUNT;
            case DAAB: return DAAB_COUNT;
            case DAAR: return DAAR_COUNT;
            case DO: return DO_COUNT;
            case MP: return MP_COUNT;
            case MI: return MI_COUNT;
            case MPC: return MPC_COUNT;
            case MCA: return MCA_COUNT;
            case MO: return MO_COUNT;
            case MCE: return MCE_COUNT;
            case MCM: return MCM_COUNT;
            case MCI: return MCI_COUNT;
            case MCCTRL: return MCCTRL_COUNT;
            case MCL: return MCL_COUNT;
            case MCH: return MCH_COUNT;
            case MCV: return MCV_COUNT;
            case MCR: return MCR_COUNT;
            case MCRF: return MCRF_COUNT;
            case MCG: return MCG_COUNT;
            case MGP: return MGP_COUNT;
            case PPP:return PPP_COUNT;
            case PPR:return PPR_COUNT;
            case CP:return CP_COUNT;
            case MPO:return MPO_COUNT;
            default: return -1;
        }
    }



    /**
     * Resolves a key to its indicator through the class's getInstance. Returns null for keys with
     * no indicator class here: the nominal and deprecated keys, report-style keys such as
     * OEE_PARETO or MTBF_M, and any out-of-range value such as -1; getAll drops these nulls.
     */
    public IIndicator getIndicator(int k) {
        switch (k) {
            case DDL_TIME:
                return DdlTime.getInstance();
            case DDL_COUNT:
                return DdlCount.getInstance();
            case DCE_TIME:
                return DceTime.getInstance();
            case DCE_COUNT:
                return DceCount.getInstance();
            case DO_TIME:
                return DoTime.getInstance();
            case DO_COUNT:
                return DoCount.getInstance();
            case MCE_TIME:
                return MceTime.getInstance();
            case MCE_COUNT:
                return MceCount.getInstance();
            case MCM_TIME:
                return McmTime.getInstance();
            case MCM_COUNT:
                return McmCount.getInstance();
            case MCI_TIME:
                return MciTime.getInstance();
            case MCI_COUNT:
                return MciCount.getInstance();
            case MP_TIME:
                return MpTime.getInstance();
            case MP_COUNT:
                return MpCount.getInstance();
            case MPC_TIME:
                return MpcTime.getInstance();
            case MPC_COUNT:
                return MpcCount.getInstance();
            case MI_TIME:
                return MiTime.getInstance();
            case MI_COUNT:
                return MiCount.getInstance();
            case MC_TIME:
                return McTime.getInstance();
            case MC_COUNT:
                return McCount.getInstance();
            case MO_TIME:
                return MoTime.getInstance();
            case MO_COUNT:
                return MoCount.getInstance();
            case MCA_TIME:
                return McaTime.getInstance();
            case MCA_COUNT:
                return McaCount.getInstance();
            case USAGE_TIME:
                return UsageTime.getInstance();
            case USAGE:
                return Usage.getInstance();
            // Same null as the default branch; USAGE_NOMINAL, AVAIL_NOMINAL, EFFUSAGE_NOMINAL,
            // MTBME and MTBOE all end here.
            case USAGE_NOMINAL:
                return null;
            case AVAIL:
                return Avail.getInstance();
            case AVAIL_NOMINAL:
                return null;
            case EFFUSAGE:
                return EffectiveUsage.getInstance();
            case EFFUSAGE_NOMINAL:
                return null;
            case MTBF:
                return Mtbf.getInstance();
            case MTBF_NOMINAL:
                return MtbfNominal.getInstance();
            case MTBME:
                return null;
            case MTBOE:
                return null;
            case MTTR:
                return Mttr.getInstance();
            case MTTI:
                return Mtti.getInstance();
            case MTBS:
                return Mtbs.getInstance();
            case MTBS_NOMINAL:
                return MtbsNominal.getInstance();
            case MCCTRL_TIME:
                return McctrlTime.getInstance();
            case MCCTRL_COUNT:
                return McctrlCount.getInstance();
            case MCL_TIME:
                return MclTime.getInstance();
            case MCL_COUNT:
                return MclCount.getInstance();
            case MCH_TIME:
                return MchTime.getInstance();
            case MCH_COUNT:
                return MchCount.getInstance();
            case MCV_TIME:
                return McvTime.getInstance();
            case MCV_COUNT:
                return McvCount.getInstance();
            case MCR_TIME:
                return McrTime.getInstance();
            case MCR_COUNT:
                return McrCount.getInstance();
            case COEFICIENTE_DE_MARCHA:
                return CoeficienteDeMarcha.getInstance();
            case CP_TIME:
                return CpTime.getInstance();
            case CP_COUNT:
                return CpCount.getInstance();
            case PERFORMANCE_KPI:
                return Performance.getInstance();
            case AVAIL_MECANICA:
                return AvailMecanica.getInstance();
            case MTTOW:
                return Mttow.getInstance();
            case MTBOW:
                return Mtbow.getInstance();
            case MTBOA:
                return Mtboa.getInstance();
            case MTTOA:
                return Mttoa.getInstance();
            case MTBOS:
                return Mtbos.getInstance();
            case MTTOS:
                return Mttos.getInstance();
            case MTBM:
                return Mtbm.getInstance();
            case MTTM:
                return Mttm.getInstance();
            case MTBI:
                return Mtbi.getInstance();
            case MTBA:
                return Mtba.getInstance();
            case MTTA:
                return Mtta.getInstance();
            case MTBW:
                return Mtbw.getInstance();
            case MTTW:
                return Mttw.getInstance();
            case MTTS:
                return Mtts.getInstance();
            case AVAIL_FISICA:
                return AvailFisica.getInstance();
            case UTILIZACION_OPERATIVA:
                return UtilizacionOperativa.getInstance();
            case FACTOR_UTILIZACION:
                return FactorDeUtilizacion.getInstance();
            case TIEMPO_POSIBLE:
                return TiempoPosible.getInstance();
            case TIEMPO_DISPONIBLE:
                return TiempoDisponible.getInstance();
            case TIEMPO_OPERATIVO:
                return TiempoOperativo.getInstance();
            case TIEMPO_UTILIZADO:
                return TiempoUtilizado.getInstance();
            case TIEMPO_PPR:
                return TiempoPPR.getInstance();
            case OEE:
                return Oee.getInstance();
            case FPN:
                return Fpn.getInstance();
            case MGP_TIME:
                return MgpTime.getInstance();
            case MGP_COUNT:
                return MgpCount.getInstance();
            case TIEMPO_DISPONIBLE_FISICO:
                return TiempoDisponibleFisico.getInstance();
            case DAC_TIME:
                return DacTime.getInstance();
            case DAC_COUNT:
                return DacCount.getInstance();
            default:
                return null;
        }
    }


    /**
     * Builds a name-to-key map through reflection over the declared fields, e.g. "MTBF" maps to 23
     * and "DAC_COUNT" to 152.
     */
    public Map<String, Integer> getFieldsIndicators(){
        Map<String, Integer> mapa = new HashMap<>();
        Field[] fields = IndicatorsManager.class.getDeclaredFields();
        IndicatorsManager instance = IndicatorsManager.instance;
        for(Field field: fields){
            // Keeps only key constants: it drops the enum's hidden values array, the TOTAL_KPIS
            // bound, the instance constant and the @Deprecated keys, whose runtime-retained
            // annotation is visible to reflection.
            if(!field.getName().equals("$VALUES") && !field.getName().equals("TOTAL_KPIS")
					&& !field.isEnumConstant()	&& !field.isAnnotationPresent(Deprecated.class)){
                try {
                    // The fields are static, so the instance argument is ignored; a field that is
                    // not an int would throw IllegalArgumentException, which is caught below.
                    int value = field.getInt(instance);
                    mapa.put(field.getName(), value);
                } catch (SecurityException | IllegalArgumentException | IllegalAccessException e) {
                    // A failing field is only printed and skipped, so the map can come back with
                    // fewer entries instead of the method throwing.
                    e.printStackTrace();
                }
            }

        }
        return mapa;
    }

    /**
     * Collects each indicator reachable by probing keys 0 to TOTAL_KPIS - 1 in ascending order and
     * skipping null results, so the list follows key order, not switch order.
     */
    public List<IIndicator> getAll() {
        List<IIndicator> kpis = new ArrayList<>();
        // With TOTAL_KPIS = 146 the last key tried is 145 (MCO_TIME), which has no case and yields
        // null; keys such as TIEMPO_DISPONIBLE_FISICO at 150 or DAC_TIME at 151 resolve in
        // getIndicator(int) but are not reached here.
        for(int i=0;i<TOTAL_KPIS;i++){
            IIndicator kpi = getIndicator(i);
            if(kpi!=null)
                kpis.add(kpi);
        }
        return kpis;
    }

    /**
     * Builds a new TimeIndicator or CountIndicator for the failure type on every call, unlike
     * getIndicator(int), so two calls never return the same object.
     */
    public IIndicator getIndicator(FailureType tt, boolean isTime) {
        if(isTime)
            return new TimeIndicator(tt);
        else
            return new CountIndicator(tt);

    }

    /**
     * Prints every public field of the enum class with a running count; the getAll result is
     * discarded, so that call only runs the getInstance lookups.
     */
    public static void main(String[] args) {
        instance.getAll();

        Field[] properties = instance.getClass().getFields();
        int cantidad = 0;
        for (Field kpi : properties) {
            System.out.println(kpi.getName() + "  " +kpi.toString() );
            cantidad++;
        }
        System.out.println("Cantidad: "+cantidad);


    }

    /**
     * Picks the Mtb indicator for a category, e.g. FAILURES gives Mtbf and DETENTIONS gives Mtbs;
     * categories not listed give null, and a null category makes the switch throw
     * NullPointerException.
     */
    public IIndicator getMtbIndicator(MeanTimesCategory category) {
        switch (category) {

            case OPERATIONAL_ACCIDENTS:
                return Mtboa.getInstance();
            case OPERATIONAL_WORKS:
                return Mtbow.getInstance();
            case OPERATIONAL_STOPS:
                return Mtbos.getInstance();
            case FAILURES:
                return Mtbf.getInstance();
            case PLANIFICATIONS:
                return Mtbm.getInstance();
            case INTERVENTIONS:
                return Mtbi.getInstance();
            case ACCIDENTS:
                return Mtba.getInstance();
            case WORKS:
                return Mtbw.getInstance();
            case DETENTIONS:
                return Mtbs.getInstance();
            default:
                return null;
        }
    }

    /**
     * Lists the categories in the same order as getMtbIndicator, so a category's two results form
     * a pair: FAILURES gives Mttr here and Mtbf there, PLANIFICATIONS gives Mttm and Mtbm,
     * INTERVENTIONS gives Mtti and Mtbi.
     */
    public IIndicator getMttIndicator(MeanTimesCategory category) {
        switch (category) {

            case OPERATIONAL_ACCIDENTS:
                return Mttoa.getInstance();
            case OPERATIONAL_WORKS:
                return Mttow.getInstance();
            case OPERATIONAL_STOPS:
                return Mttos.getInstance();
            case FAILURES:
                return Mttr.getInstance();
            case PLANIFICATIONS:
                return Mttm.getInstance();
            case INTERVENTIONS:
                return Mtti.getInstance();
            case ACCIDENTS:
                return Mtta.getInstance();
            case WORKS:
                return Mttw.getInstance();
            case DETENTIONS:
                return Mtts.getInstance();
            default:
                return null;
        }
    }
}
