/*
 * Declares, as interface constants, the configuration keys of the application and the default
 * value paired with each, grouped by key prefix such as general, csv, propagation, metric,
 * effectiveness and support. Each key constant is followed by a matching _VAL constant.
 * Configuration classes register a property per key with that default in their constructors. Their
 * loadFromJSON methods read the same keys as JSON field names, so renaming a key string changes
 * which stored entries are found.
 */
package cl.cgs.rmes.properties;

import cl.cgs.rmes.historicCore.LinearHelperV4Mode;
import cl.cgs.rmes.historicCore.LinearHelperVersion;
import cl.cgs.rmes.historicCore.PropagationVersion;
import cl.cgs.rmes.historicCore.RedundantHelperVersion;
import cl.cgs.rmes.historicCore.interfacesRf.FractionProcessorType;
import cl.cgs.rmes.historicCore.metricRf.MetricCounter;
import cl.cgs.rmes.imported.fitter.DistFitterOption;
import cl.cgs.rmes.properties.values.DFSValue;
import cl.cgs.rmes.properties.values.DecimalValue;
import cl.cgs.rmes.properties.values.LanguageValue;
import cl.cgs.rmes.properties.values.PersistenceReadModeValue;
import cl.cgs.rmes.properties.values.RoundingModeValue;
import cl.cgs.rmes.properties.values.WorkdayTime;

import java.util.TimeZone;

/**
 * Every field here is implicitly public, static and final; ConfigurationPropagation implements the
 * interface to use the names unqualified, while ConfigurationMetric reaches them through static
 * imports.
 */
public interface ConfigurationConstants {

    // propiedades generales
    String LAN = "general.language";
    LanguageValue LAN_VAL = LanguageValue.ESPANHOL;
    String DFS = "general.dfs";
    DFSValue DFS_VAL = DFSValue.LATIN;
    String PRM = "general.prm";
    PersistenceReadModeValue PRM_VAL = PersistenceReadModeValue.DOM;
    String SRA = "general.supplyrate";
    double SRA_VAL = 0.19d;
    String AOH = "general.aoh";
    double AOH_VAL = 8760;
    String WTI = "general.workdaytime";
    /**
     * A single WorkdayTime instance is created when the interface is initialized, and every class
     * that reads this constant sees that same object.
     */
    WorkdayTime WTI_VAL = new WorkdayTime();
    String MTBF = "general.mtbf";
    double MTBF_VAL = 50000;
    String MTTR = "general.mttr";
    double MTTR_VAL = 1;
    String MTTI = "general.mtti";
    double MTTI_VAL = 1;
    String OT = "general.ot";
    double OT_VAL = 1;
    String ABI = "general.annualbilling";
    double ABI_VAL = 8760;
    String EXW = "general.excel.cell.width";
    int EXW_VAL = 80;
    String EXH = "general.excel.cell.height";
    int EXH_VAL = 17;
    String PRU = "general.production.unit";
    String PRU_VAL = "u";
    String SPLNK = "general.sprisk.link";
    String SPLNK_VAL = "http://203.0.113.10/sprisk";
    String DECIMALS = "general.decimals";
    DecimalValue DECIMALS_VAL = DecimalValue.FOUR;
    String ROUNDING_MODE = "general.rounding.mode";
    RoundingModeValue ROUNDING_MODE_VAL = RoundingModeValue.HALF_UP;
    String TZ = "general.timezone";
    /**
     * Unlike CL_TIMEZONE_VAL, this default is a literal word rather than a zone id resolved at
     * startup.
     */
    String TZ_VAL = "default";

    // propiedades para csv.
    String DURATION_CONFLICT_ACTIVE = "csv.active.duration";
    boolean DURATION_CONFLICT_ACTIVE_VAL = true;

    String OVERLAP_TOLERANCE = "csv.overlap.tolerance";
    double OVERLAP_TOLERANCE_VAL = 0.0d;

    String CHECK_FULL_WARNINGS = "csv.check.full.warnings";
    boolean CHECK_FULL_WARNINGS_VAL = false;

    String DISTFITTER_OPTION = "csv.distfitter.option";
    DistFitterOption DISTFITTER_OPTION_VAL = DistFitterOption.WEIBULL3P;

    // Propiedades para los cálculos:
    String RES = "propagation.reserve";
    /**
     * ConfigurationPropagation.loadFromJSON reads RES and ODC with json.getBoolean outside any try
     * block, so a JSON object lacking either key makes that method throw JSONException.
     */
    boolean RES_VAL = false;

    String ODC = "propagation.odc";
    boolean ODC_VAL = false;

    String FPT = "propagation.fraction.processor.type";
    FractionProcessorType FPT_VAL = FractionProcessorType.PONDERATE;

    String VERSION = "propagation.version";
    /**
     * ConfigurationPropagation.loadFromJSON falls back to this constant, not to the value held
     * before, when the JSON entry is missing or its converter fails to parse it; the same holds
     * for LINEAR_HELPER_VERSION_VAL and REDUNDANT_HELPER_VERSION_VAL.
     */
    PropagationVersion VERSION_VAL = PropagationVersion.V20;

    String LINEAR_HELPER_VERSION = "propagation.linear.helper.version";
    LinearHelperVersion LINEAR_HELPER_VERSION_VAL = LinearHelperVersion.V10;

    String LINEAR_HELPER_V4_MODE = "propagation.linear.helper.v4.mode";
    /**
     * ConfigurationPropagation.loadFromJSON does not read this key, so loading JSON keeps whatever
     * mode was set before.
     */
    LinearHelperV4Mode LINEAR_HELPER_V4_MODE_VAL = LinearHelperV4Mode.DEFAULT;

    String REDUNDANT_HELPER_VERSION = "propagation.redundant.helper.version";
    RedundantHelperVersion REDUNDANT_HELPER_VERSION_VAL = RedundantHelperVersion.DEFAULT;

    // propiedades de las métricas:
    String METRIC_THRESHOLD = "metric.ope.threshold";
    /**
     * ConfigurationMetric registers this as the initial threshold; when its loadFromJSON finds no
     * usable number it keeps the current value, which equals this default only if nothing changed
     * it.
     */
    double METRIC_THRESHOLD_VAL = 0.0d;

    String METRIC_THRESHOLD_EQ_IMP_ACTIVE = "metric.ope.eq.imp.for.threshold";
    boolean METRIC_THRESHOLD_EQ_IMP_ACTIVE_VAL = false;

    // propiedades del modo como se cuentan las métricas
    String METRIC_COUNTER = "metric.counter";
    MetricCounter METRIC_COUNTER_VAL = MetricCounter.MACROEVENT;

    String OEE_MODEL = "effectiveness.oee";
    /**
     * A semicolon-separated list of tokens, each starting with a one-character prefix; it matches
     * FPN_MODEL_VAL except that the prefixes of TCAL and TPOS are swapped.
     */
    String OEE_MODEL_VAL = "=TCAL;-PPP;-EFF;=TCALEF;-DCE;-DDL;-DAAB;-DAAR;*TPOS;-MC;-MP;-MPO;-MI;-MPC;-MO;-MGP;=TDISPM;-MCA;=TDISP;-DO;-DONP;-CP;-DNC;=TOPE;-OD;-ODNP;=TUSO;-CALIDAD;-PPR;-ONP;=TR";

    String FPN_MODEL = "effectiveness.fpn";
    String FPN_MODEL_VAL = "*TCAL;-PPP;-EFF;=TCALEF;-DCE;-DDL;-DAAB;-DAAR;=TPOS;-MC;-MP;-MPO;-MI;-MPC;-MO;-MGP;=TDISPM;-MCA;=TDISP;-DO;-DONP;-CP;-DNC;=TOPE;-OD;-ODNP;=TUSO;-CALIDAD;-PPR;-ONP;=TR";

    String FM_LASTSOURCE = "support.fm.lastsource";
    String FM_LASTSOURCE_VAL = "";

    String FMELEMENT_LASTSOURCE = "support.fm.element.lastsource";
    String FMELEMENT_LASTSOURCE_VAL = "";

    String LAST_FOLDER = "support.lastfolder";
    String LAST_FOLDER_VAL = "";

    String LAST_OPEN_PATH_RMES = "support.lastOpenPathRMES";
    String LAST_OPEN_PATH_RMES_VAL = "";

    String CL_TIMEZONE = "clock.timezone";
    /**
     * The JVM default zone is read once, when the interface is initialized, so a later
     * TimeZone.setDefault does not change this value.
     */
    String CL_TIMEZONE_VAL = TimeZone.getDefault().getID();

    String PROB_THRESHOLD = "prob.threshold";
    double PROB_THRESHOLD_VAL = 1.0d;

    String PREF_DATAGRID_TIPOSOCULTOS = "datagridTiposOcultos";
    String PREF_DATAGRID_TIPOSOCULTOS_VAL = "";

    String PREF_CLUSTER_KPISDEFAULTS = "clusterKpisDefaults";
    String PREF_CLUSTER_KPISDEFAULTS_VAL = "TC;TCE;TP;TAM;TAF;TA;TOPE;TU;TPPR;TMNP;TMNPM;TMNPE;TMNPI;TMNPCTRL;"
            + "TMNPL;TMNPH;TMNPV;TMNPR;TMNPRF;TMNPG;TMP;TMCA;TDONP;TDO;TCP;TMPO;TMI;TDAAB;TDAAR;TSBY;TDNO;TOD;"
            + "TFER;TPPP;TPPR;TDDL;TDNC;TDAC;TMO;TMPC;TMGP;TEFF;TONP;TFEND;TMNPO;TRES;# MNP;#MNPM;#MNPE;#MNPI;"
            + "#MNPCTRL;#MNPL;#MNPH;#MNPV;#MNPR;#MNPRF;#MNPG;#MP;#MCA;#DONP;#DO;#CP;#MPO;#MI;#DAAB;#DAAR;#SBY;"
            + "#DNO;#OD;#FER;#PPP;#PPR;#DDL;#DNC;#DAC;#MO;#MPC;#MGP;#EFF;#ONP;#FEND;#MNPO;#RES;A;AM;AF;U;UE;"
            + "CM;UO;FU;MTBOA;MTBOW;MTBOS;MTBF;MTBM;MTBI;MTBA;MTBW;MTBS;MTTOA;MTTOW;MTTOS;MTTR;MTTM;MTTI;MTTA;MTTW;MTTS;TOI;TOW;TOS;TMC;TMP;TM;TA;TW;TS;#OI;#OW;#OS;#MC;#MP;#M;#A;#W;#S";

    String PREF_REPOSITORY_SHOWCHARSETONIMPORT = "pref.repository.showCharsetOnImport";
    /**
     * Declared as the boxed Boolean, holding an autoboxed false, unlike the primitive boolean
     * defaults above.
     */
    Boolean PREF_REPOSITORY_SHOWCHARSETONIMPORT_VAL = false;
}
