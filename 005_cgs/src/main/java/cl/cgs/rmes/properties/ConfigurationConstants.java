/*
 * Holds the configuration keys of the properties package, each a dotted key string paired with a
 * default in a matching _VAL constant, along with plain code strings and index numbers. As an
 * interface, every field is implicitly public, static and final, so implementing classes such as
 * ConfigurationDetention can use the names without qualifying them. The metric type lists form a
 * chain in which each TypeList is built from the one declared before it and the next group of
 * codes, so their declaration order matters. All defaults are computed once, when the interface is
 * first initialized.
 */
package cl.cgs.rmes.properties;

import cl.cgs.rmes.historicCore.LinearHelperVersion;
import cl.cgs.rmes.historicCore.PropagationVersion;
import cl.cgs.rmes.historicCore.interfacesRf.FractionProcessorType;
import cl.cgs.rmes.historicCore.metricRf.MetricCounter;
import cl.cgs.rmes.historicCore.metricRf.MetricSupportBaseTime;
import cl.cgs.rmes.imported.fitter.DistFitterOption;
import cl.cgs.rmes.properties.values.DFSValue;
import cl.cgs.rmes.properties.values.LanguageValue;
import cl.cgs.rmes.properties.values.PersistenceReadModeValue;
import cl.cgs.rmes.properties.values.TypeList;
import cl.cgs.rmes.properties.values.WorkdayTime;

import java.util.TimeZone;

public interface ConfigurationConstants {
    String LAN = "general.language";
    LanguageValue LAN_VAL = LanguageValue.ESPANHOL;
    String DFS = "general.dfs";
    DFSValue DFS_VAL = DFSValue.LATIN;
    String PRM = "general.prm";
    PersistenceReadModeValue PRM_VAL = PersistenceReadModeValue.DOM;
    String SRA = "general.supplyrate";
    double SRA_VAL = 0.19D;
    String AOH = "general.aoh";
    double AOH_VAL = 8760.0D;
    String WTI = "general.workdaytime";
    /**
     * One WorkdayTime object is created when the interface initializes, and every reference to
     * WTI_VAL gets that same instance.
     */
    WorkdayTime WTI_VAL = new WorkdayTime();
    String MTBF = "general.mtbf";
    double MTBF_VAL = 50000.0D;
    String MTTR = "general.mttr";
    double MTTR_VAL = 1.0D;
    String MTTI = "general.mtti";
    double MTTI_VAL = 1.0D;
    String OT = "general.ot";
    double OT_VAL = 1.0D;
    String ABI = "general.annualbilling";
    double ABI_VAL = 8760.0D;
    String EXW = "general.excel.cell.width";
    int EXW_VAL = 80;
    String EXH = "general.excel.cell.height";
    int EXH_VAL = 17;
    String PRU = "general.production.unit";
    String PRU_VAL = "u";
    String SPLNK = "general.sprisk.link";
    String SPLNK_VAL = "http://203.0.113.127/sprisk";
    String DURATION_CONFLICT_ACTIVE = "csv.active.duration";
    boolean DURATION_CONFLICT_ACTIVE_VAL = true;
    String OVERLAP_TOLERANCE = "csv.overlap.tolerance";
    double OVERLAP_TOLERANCE_VAL = 0.0;
    String CHECK_FULL_WARNINGS = "csv.check.full.warnings";
    boolean CHECK_FULL_WARNINGS_VAL = false;
    String DISTFITTER_OPTION = "csv.distfitter.option";
    DistFitterOption DISTFITTER_OPTION_VAL = DistFitterOption.WEIBULL3P;
    String RES = "propagation.reserve";
    boolean RES_VAL = false;
    String ODC = "propagation.odc";
    boolean ODC_VAL = false;
    String FPT = "propagation.fraction.processor.type";
    FractionProcessorType FPT_VAL = FractionProcessorType.PONDERATE;
    String VERSION = "propagation.version";
    PropagationVersion VERSION_VAL = PropagationVersion.V20;
    String LINEAR_HELPER_VERSION = "propagation.linear.helper.version";
    LinearHelperVersion LINEAR_HELPER_VERSION_VAL = LinearHelperVersion.V10;
    /**
     * These are semicolon-separated code groups that reappear below in the PARTIAL_TYPES_*
     * strings, except that POS here also holds OD and ODNP, which PARTIAL_TYPES_TPOS leaves out
     * and PARTIAL_TYPES_TUSO holds.
     */
    String EFF = "PPP;EFF";
    String POS = "DDL;DCE;OD;ODNP;DAAB;DAAR";
    String AVAIL = "MC;MP;MPO;MI;MPC;MO;MGP";
    String USAGE = "DO;DONP;CP;DNC";
    /**
     * It has the same key and codes as TYPES_TCALEF below but builds a separate TypeList object.
     */
    String TYPES_EFFCALENDAR = "metric.types.effcalendar";
    TypeList TYPES_EFFCALENDAR_VAL = new TypeList("PPP;EFF");
    String TCAL = "TCAL";
    String TCALEF = "TCALEF";
    String TPOS = "TPOS";
    String TDISPM = "TDISPM";
    String TDISPF = "TDISPF";
    String TDISP = "TDISP";
    String TOPE = "TOPE";
    String TUSO = "TUSO";
    String TR = "TR";
    String TDISP_CENTINELA = "TDISP_CENTINELA";
    /**
     * Positions 0 to 7 follow the level order TCALEF, TPOS, TDISPM, TDISPF, TDISP, TOPE, TUSO, TR,
     * while TCAL and TDISP_CENTINELA have no index.
     */
    int INDEX_TCALEF = 0;
    int INDEX_TPOS = 1;
    int INDEX_TDISPM = 2;
    int INDEX_TDISPF = 3;
    int INDEX_TDISP = 4;
    int INDEX_TOPE = 5;
    int INDEX_TUSO = 6;
    int INDEX_TR = 7;
    String PARTIAL_TYPES_TCALEF = "PPP;EFF";
    String PARTIAL_TYPES_TPOS = "DDL;DCE;DAAB;DAAR";
    String PARTIAL_TYPES_TDISPM = "MC;MP;MPO;MI;MPC;MO;MGP";
    String PARTIAL_TYPES_TDISPF = "MCA";
    /**
     * This string is empty, so the TDISP level is given no codes of its own when its TypeList is
     * built.
     */
    String PARTIAL_TYPES_TDISP = "";
    String PARTIAL_TYPES_TOPE = "DO;DONP;CP;DNC";
    String PARTIAL_TYPES_TUSO = "OD;ODNP";
    String PARTIAL_TYPES_TR = "ONP;PPR";
    String TYPES_TCALEF = "metric.types.effcalendar";
    TypeList TYPES_TCALEF_VAL = new TypeList("PPP;EFF");
    String TYPES_TPOS = "metric.types.possible";
    /**
     * Each level is built from the previous level's TypeList plus that level's partial codes; for
     * example, TPOS comes from the TCALEF list and "DDL;DCE;DAAB;DAAR". Interface fields
     * initialize in textual order and may only name fields declared above them, so these lines
     * cannot be reordered.
     */
    TypeList TYPES_TPOS_VAL = new TypeList(TYPES_TCALEF_VAL, "DDL;DCE;DAAB;DAAR");
    String TYPES_TDISPM = "metric.types.avail.mecanica";
    TypeList TYPES_TDISPM_VAL = new TypeList(TYPES_TPOS_VAL, "MC;MP;MPO;MI;MPC;MO;MGP");
    String TYPES_TDISPF = "metric.types.avail.fisica";
    TypeList TYPES_TDISPF_VAL = new TypeList(TYPES_TDISPM_VAL, "MCA");
    String TYPES_TDISP = "metric.types.avail";
    TypeList TYPES_TDISP_VAL = new TypeList(TYPES_TDISPF_VAL, "");
    String TYPES_TOPE = "metric.types.opetime";
    TypeList TYPES_TOPE_VAL = new TypeList(TYPES_TDISP_VAL, "DO;DONP;CP;DNC");
    String TYPES_TUSO = "metric.types.usage";
    TypeList TYPES_TUSO_VAL = new TypeList(TYPES_TOPE_VAL, "OD;ODNP");
    String TYPES_TR = "metric.types.performance";
    /**
     * TYPES_TR and TYPES_TEP share one key, and TYPES_TEP_VAL refers to the very same object as
     * TYPES_TR_VAL.
     */
    String TYPES_TEP = "metric.types.performance";
    TypeList TYPES_TR_VAL = new TypeList(TYPES_TUSO_VAL, "ONP;PPR");
    TypeList TYPES_TEP_VAL = TYPES_TR_VAL;
    String TYPES_OPTIONALALL = "metric.types.optionals.all";
    /**
     * Both optional lists are separate objects built from the TR list with the boolean flag set to
     * true.
     */
    TypeList TYPES_OPTIONALALL_VAL = new TypeList(TYPES_TR_VAL, true);
    String TYPES_OPTIONALMT = "metric.types.optionals.meantimes";
    TypeList TYPES_OPTIONALMT_VAL = new TypeList(TYPES_TR_VAL, true);
    /**
     * The array lists the keys of the TypeList defaults, starting with the optionals.all key. The
     * shared performance key appears once, and the effcalendar key covers both TYPES_EFFCALENDAR
     * and TYPES_TCALEF.
     */
    String[] TYPES_ARRAY = new String[]{"metric.types.optionals.all", "metric.types.effcalendar", "metric.types.possible", "metric.types.avail.mecanica", "metric.types.avail.fisica", "metric.types.avail", "metric.types.opetime", "metric.types.usage", "metric.types.performance", "metric.types.optionals.meantimes"};
    String A = "A";
    String U = "U";
    String UE = "UE";
    String CM = "CM";
    String R = "R";
    String AM = "AM";
    String AF = "AF";
    String FU = "FU";
    String UO = "UO";
    String METRIC_OIU_DEFAULT = "metric.oiu";
    boolean METRIC_OIU_DEFAULT_VAL = true;
    String METRIC_BASETIME = "metric.ope.base.time";
    MetricSupportBaseTime BASETIME_VAL = MetricSupportBaseTime.HOROMETER;
    String METRIC_THRESHOLD = "metric.ope.threshold";
    double METRIC_THRESHOLD_VAL = 0.0D;
    String METRIC_THRESHOLD_EQ_IMP_ACTIVE = "metric.ope.eq.imp.for.threshold";
    boolean METRIC_THRESHOLD_EQ_IMP_ACTIVE_VAL = false;
    String DEF_COUNTER = "metric.ope.def.eq.imp.for.threshold";
    MetricCounter DEF_COUNTER_VAL = MetricCounter.MACROEVENT;
    String DEF_MTBCOR_PATTERN = "metric.ope.def.mtb.correction.";
    boolean DEF_MTBCOR_VAL = true;
    /**
     * These are the choices for the DEF_MTB_ON_UNDEFINED_OPTION setting, whose default of 0 equals
     * MTB_ON_UNDEFINED_TCAL.
     */
    int MTB_ON_UNDEFINED_TCAL = 0;
    int MTB_ON_UNDEFINED_TUSO = 1;
    int MTB_ON_UNDEFINED_ZERO = 2;
    int MTB_ON_UNDEFINED_TCALEF = 3;
    int MTB_ON_UNDEFINED_TOPE = 4;
    String DEF_MTB_ON_UNDEFINED_OPTION = "metric.ope.def.mtb.on.undefined.option";
    int DEF_MTB_ON_UNDEFINED_OPTION_VAL = 0;
    String OEE_MODEL = "effectiveness.oee";
    /**
     * The model is a list of semicolon-separated tokens, each a one-character prefix (=, - or *)
     * followed by a level or code name. The two models differ only in where the * falls: on TPOS
     * here and on TCAL in FPN_MODEL_VAL.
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
     * The value is read from the JVM default time zone once, at interface initialization, so later
     * changes to that default do not alter it.
     */
    String CL_TIMEZONE_VAL = TimeZone.getDefault().getID();
    String PROB_THRESHOLD = "prob.threshold";
    double PROB_THRESHOLD_VAL = 1.0D;
}
