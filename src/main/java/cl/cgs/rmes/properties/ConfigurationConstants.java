package cl.cgs.rmes.properties;

import cl.cgs.rmes.historicCore.LinearHelperV4Mode;
import cl.cgs.rmes.historicCore.LinearHelperVersion;
import cl.cgs.rmes.historicCore.PropagationVersion;
import cl.cgs.rmes.historicCore.RedundantHelperVersion;
import cl.cgs.rmes.historicCore.interfacesRf.FractionProcessorType;
import cl.cgs.rmes.historicCore.metricRf.MetricCounter;
import cl.cgs.rmes.historicCore.metricRf.MetricSupportBaseTime;
import cl.cgs.rmes.imported.fitter.DistFitterOption;
import cl.cgs.rmes.properties.values.DFSValue;
import cl.cgs.rmes.properties.values.DecimalValue;
import cl.cgs.rmes.properties.values.LanguageValue;
import cl.cgs.rmes.properties.values.PersistenceReadModeValue;
import cl.cgs.rmes.properties.values.RoundingModeValue;
import cl.cgs.rmes.properties.values.TypeList;
import cl.cgs.rmes.properties.values.WorkdayTime;

import java.util.TimeZone;

/**
 * Constantes de archivo de configuraciones
 */
public interface ConfigurationConstants {

    /**
     * Prefijo de identificador de configuracion de las opciones generales
     */
    String LAN = "general.language";
    LanguageValue LAN_VAL = LanguageValue.ESPANHOL;

    /**
     * Prefijo de identificador de configuracion de las opciones generales
     */
    String DFS = "general.dfs";
    DFSValue DFS_VAL = DFSValue.LATIN;

    /**
     * Modo de persistencia del repositorio: DOM - SAX
     */
    String PRM = "general.prm";
    PersistenceReadModeValue PRM_VAL = PersistenceReadModeValue.DOM;

    String SRA = "general.supplyrate";
    /**
     * A supply rate of 0.19, written as 19 divided by 100.
     */
    double SRA_VAL = 19d / 100d;

    String AOH = "general.aoh";
    /**
     * 8760 annual operating hours is 365 days times 24 hours.
     */
    double AOH_VAL = 8760;

    String WTI = "general.workdaytime";
    /**
     * This holds one shared WorkdayTime instance, built once when the interface is initialised.
     */
    WorkdayTime WTI_VAL = new WorkdayTime();

    /**
     * Valor por defecto para {@code MTBF}
     */
    String MTBF = "general.mtbf";
    /**
     * The default MTBF is 50000 (5e4).
     */
    double MTBF_VAL = 5e4;

    /**
     * Valor por defecto de {@code MTTR}
     */
    String MTTR = "general.mttr";
    double MTTR_VAL = 1;

    /**
     * Valor por defecto de {@code MTTI}
     */
    String MTTI = "general.mtti";
    double MTTI_VAL = 1;

    /**
     * Valor por defecto de {@code OT}
     */
    String OT = "general.ot";
    double OT_VAL = 1;

    String ABI = "general.annualbilling";
    /**
     * Annual billing defaults to the same 8760 as the annual operating hours.
     */
    double ABI_VAL = 8760;

    String EXW = "general.excel.cell.width";
    int EXW_VAL = 80;

    String EXH = "general.excel.cell.height";
    int EXH_VAL = 17;

    /**
     * Nombre de la unidad de produccion
     */
    String PRU = "general.production.unit";
    /**
     * The production unit name used when none is configured.
     */
    String PRU_VAL = "u";


	/*
     * Link para checking de variables SpRisk
	 */
    String SPLNK = "general.sprisk.link";
    String SPLNK_VAL = "http://203.0.113.10/sprisk";

    /**
     * Cantidad de decimales
     */
    String DECIMALS = "general.decimals";
    DecimalValue DECIMALS_VAL = DecimalValue.FOUR;

    /**
     * Modo de redondeo a utilizar
     */
    String ROUNDING_MODE = "general.rounding.mode";
    RoundingModeValue ROUNDING_MODE_VAL = RoundingModeValue.HALF_UP;

    /**
     * Zona horaria predefinida
     */
    String TZ = "general.timezone";
    /**
     * The literal "default" is the stored timezone value, as opposed to an actual zone ID.
     */
    String TZ_VAL = "default";

    /**
     * Indica criteriio de verificacion de conflicto de duracion
     */
    String DURATION_CONFLICT_ACTIVE = "csv.active.duration";
    boolean DURATION_CONFLICT_ACTIVE_VAL = true;

    /**
     * Variacion de maximo overlap segun el criterio decidido en el modulo de perspectiva developer del
     * csv
     */
    String OVERLAP_TOLERANCE = "csv.overlap.tolerance";
    /**
     * Zero means overlaps between CSV records get no tolerance by default.
     */
    double OVERLAP_TOLERANCE_VAL = 0;

    /**
     * Indica si el analisis full del csv debe preguntar antes de mostrar errores o no
     */
    String CHECK_FULL_WARNINGS = "csv.check.full.warnings";
    boolean CHECK_FULL_WARNINGS_VAL = false;

    /**
     * Indica el modelo de analisis por defecto para el csv
     */
    String DISTFITTER_OPTION = "csv.distfitter.option";
    DistFitterOption DISTFITTER_OPTION_VAL = DistFitterOption.WEIBULL3P;

    /**
     * Prefijo de identificador de configuracion de las opciones del propagador
     */
    String RES = "propagation.reserve";
    boolean RES_VAL = false;

    /**
     * Prefijo de identificador de configuracion de las opciones del propagador
     */
    String ODC = "propagation.odc";
    boolean ODC_VAL = false;

    /**
     * Tipos de procesamiento de fraccion
     */
    String FPT = "propagation.fraction.processor.type";
    FractionProcessorType FPT_VAL = FractionProcessorType.PONDERATE;

    /**
     * Prefijo de identificador de configuracion de las opciones del propagador
     */
    String VERSION = "propagation.version";
    PropagationVersion VERSION_VAL = PropagationVersion.V20;

    /**
     * Prefijo de identificador de configuracion de las opciones del propagador
     */
    String LINEAR_HELPER_VERSION = "propagation.linear.helper.version";
    LinearHelperVersion LINEAR_HELPER_VERSION_VAL = LinearHelperVersion.V10;

    /**
     * Modo del linear helper V4 para el propagador
     */
    String LINEAR_HELPER_V4_MODE = "propagation.linear.helper.v4.mode";
    LinearHelperV4Mode LINEAR_HELPER_V4_MODE_VAL = LinearHelperV4Mode.DEFAULT;

    /**
     * Version de redundante helper para el propagador
     */
    String REDUNDANT_HELPER_VERSION = "propagation.redundant.helper.version";
    RedundantHelperVersion REDUNDANT_HELPER_VERSION_VAL = RedundantHelperVersion.DEFAULT;

    /**
     * Prefijo de identificador de la confiugracion metricas de recurso
     */
    String METRIC_THRESHOLD = "metric.ope.threshold";
    double METRIC_THRESHOLD_VAL = 0;

    /**
     * Prefijo de identificador de la confiugracion metricas de recurso
     */
    String METRIC_THRESHOLD_EQ_IMP_ACTIVE = "metric.ope.eq.imp.for.threshold";
    boolean METRIC_THRESHOLD_EQ_IMP_ACTIVE_VAL = false;

    /**
     * Counter para calculos de métricas
     */
    String DEF_COUNTER = "metric.ope.def.eq.imp.for.threshold";
    MetricCounter DEF_COUNTER_VAL = MetricCounter.MACROEVENT;

    /**
     * Counter de eventos para calculos de métricas
     */
    String METRIC_COUNTER = "metric.counter";
    MetricCounter METRIC_COUNTER_VAL = MetricCounter.MACROEVENT;

    /**
     * Tiempo base de las metricas de operacion
     */
    MetricSupportBaseTime BASETIME_VAL = MetricSupportBaseTime.HOROMETER;

    /**
     * Tipos que se restan para cada tiempo de metricas: cada lista parte de la anterior y agrega
     * sus propios tipos.
     */
    TypeList TYPES_TCALEF_VAL = new TypeList("PPP;EFF");
    TypeList TYPES_TPOS_VAL = new TypeList(TYPES_TCALEF_VAL, "DDL;DCE;DAAB;DAAR");
    TypeList TYPES_TDISPM_VAL = new TypeList(TYPES_TPOS_VAL, "MC;MP;MPO;MI;MPC;MO;MGP");
    TypeList TYPES_TDISPF_VAL = new TypeList(TYPES_TDISPM_VAL, "MCA");
    TypeList TYPES_TDISP_VAL = new TypeList(TYPES_TDISPF_VAL, "");
    TypeList TYPES_TOPE_VAL = new TypeList(TYPES_TDISP_VAL, "DO;DONP;CP;DNC");
    TypeList TYPES_TUSO_VAL = new TypeList(TYPES_TOPE_VAL, "OD;ODNP");
    TypeList TYPES_TEP_VAL = new TypeList(TYPES_TUSO_VAL, "ONP;PPR");
    TypeList TYPES_OPTIONALALL_VAL = new TypeList(TYPES_TEP_VAL, true);
    TypeList TYPES_OPTIONALMT_VAL = new TypeList(TYPES_TEP_VAL, true);

    /**
     * Definicion del modelo de calculo para efectividad de recursos
     */
    String OEE_MODEL = "effectiveness.oee";
    /**
     * The model is a ';'-separated list of tokens, each starting with a '=', '-' or '*' prefix.
     * FPN_MODEL_VAL uses the same token list with the '*' and '=' prefixes swapped on its first
     * and ninth entries.
     */
    String OEE_MODEL_VAL = "=TCAL;-PPP;-EFF;=TCALEF;-DCE;-DDL;-DAAB;-DAAR;*TPOS;-MC;-MP;-MPO;-MI;-MPC;-MO;-MGP;=TDISPM;-MCA;=TDISP;-DO;-DONP;-CP;-DNC;=TOPE;-OD;-ODNP;=TUSO;-CALIDAD;-PPR;-ONP;=TR";

    /**
     * Definicion del modelo de calculo para efectividad de recursos
     */
    String FPN_MODEL = "effectiveness.fpn";
    String FPN_MODEL_VAL = "*TCAL;-PPP;-EFF;=TCALEF;-DCE;-DDL;-DAAB;-DAAR;=TPOS;-MC;-MP;-MPO;-MI;-MPC;-MO;-MGP;=TDISPM;-MCA;=TDISP;-DO;-DONP;-CP;-DNC;=TOPE;-OD;-ODNP;=TUSO;-CALIDAD;-PPR;-ONP;=TR";

    /**
     * Prefijo de identificador de ultimo origen de datos de failure mode
     */
    String FM_LASTSOURCE = "support.fm.lastsource";
    /**
     * An empty string stands for "no previous source recorded".
     */
    String FM_LASTSOURCE_VAL = "";

    /**
     * Prefijo de identificador de ultimo origen de datos de failure mode que elemento
     */
    String FMELEMENT_LASTSOURCE = "support.fm.element.lastsource";
    String FMELEMENT_LASTSOURCE_VAL = "";

    /**
     * Prefijo de identificador de la configuracion de la ultima ruta utilizada
     */
    String LAST_FOLDER = "support.lastfolder";
    String LAST_FOLDER_VAL = "";


	/*
	 * Variable para almacenar ultimo path en OpenPathRMEwindow
	 */

    String LAST_OPEN_PATH_RMES = "support.lastOpenPathRMES";
    String LAST_OPEN_PATH_RMES_VAL = "";

    /**
     * Zona horaria de reloj
     */
    String CL_TIMEZONE = "clock.timezone";
    /**
     * The JVM default timezone ID is read once, when this interface is initialised. Later changes
     * to the JVM default are not reflected here.
     */
    String CL_TIMEZONE_VAL = TimeZone.getDefault().getID();

    /**
     * Thresholds para calculo de probabilidades
     */
    String PROB_THRESHOLD = "prob.threshold";
    /**
     * A threshold of 1 means 100%.
     */
    double PROB_THRESHOLD_VAL = 1; // 100%


	/*
     * Configuraciones de datagrid
	 */
    String PREF_DATAGRID_TIPOSOCULTOS = "datagridTiposOcultos"; //separado por ';'
    /**
     * An empty list means no datagrid types are hidden by default.
     */
    String PREF_DATAGRID_TIPOSOCULTOS_VAL = "";

    String PREF_CLUSTER_KPISDEFAULTS = "clusterKpisDefaults"; //separado por ';'
    /**
     * The entries are joined with ';', the same character as Configuration.FIELD_SEPARATOR. Some
     * entries, such as "TPPR", "TMP" and "TA", appear more than once.
     */
    String PREF_CLUSTER_KPISDEFAULTS_VAL =
        "TC" + ";TCE" + ";TP" + ";TAM" + ";TAF" + ";TA" + ";TOPE" + ";TU" + ";TPPR" + ";TMNP" + ";TMNPM"
            + ";TMNPE" + ";TMNPI" + ";TMNPCTRL" + ";TMNPL" + ";TMNPH" + ";TMNPV" + ";TMNPR" + ";TMNPRF"
            + ";TMNPG" + ";TMP" + ";TMCA" + ";TDONP" + ";TDO" + ";TCP" + ";TMPO" + ";TMI" + ";TDAAB"
            + ";TDAAR" + ";TSBY" + ";TDNO" + ";TOD" + ";TFER" + ";TPPP" + ";TPPR" + ";TDDL" + ";TDNC" + ";TDAC"
            + ";TMO" + ";TMPC" + ";TMGP" + ";TEFF" + ";TONP" + ";TFEND" + ";TMNPO" + ";TRES" + ";# MNP" + ";#MNPM"
            + ";#MNPE" + ";#MNPI" + ";#MNPCTRL" + ";#MNPL" + ";#MNPH" + ";#MNPV" + ";#MNPR" + ";#MNPRF" + ";#MNPG"
            + ";#MP" + ";#MCA" + ";#DONP" + ";#DO" + ";#CP" + ";#MPO" + ";#MI" + ";#DAAB" + ";#DAAR" + ";#SBY"
            + ";#DNO" + ";#OD" + ";#FER" + ";#PPP" + ";#PPR" + ";#DDL" + ";#DNC" + ";#DAC" + ";#MO" + ";#MPC"
            + ";#MGP" + ";#EFF" + ";#ONP" + ";#FEND" + ";#MNPO" + ";#RES" + ";A" + ";AM" + ";AF" + ";U" + ";UE"
            + ";CM" + ";UO" + ";FU" + ";MTBOA" + ";MTBOW" + ";MTBOS" + ";MTBF" + ";MTBM" + ";MTBI" + ";MTBA"
            + ";MTBW" + ";MTBS" + ";MTTOA" + ";MTTOW" + ";MTTOS" + ";MTTR" + ";MTTM" + ";MTTI" + ";MTTA"
            + ";MTTW" + ";MTTS" + ";TOI" + ";TOW" + ";TOS" + ";TMC" + ";TMP" + ";TM" + ";TA" + ";TW"
            + ";TS" + ";#OI" + ";#OW" + ";#OS" + ";#MC" + ";#MP" + ";#M" + ";#A" + ";#W" + ";#S";

    /**
     * Preferencias de repositorio
     */
    String PREF_REPOSITORY_SHOWCHARSETONIMPORT = "pref.repository.showCharsetOnImport";
    /**
     * This is a boxed Boolean, so code reading the preference gets an object rather than a
     * primitive.
     */
    Boolean PREF_REPOSITORY_SHOWCHARSETONIMPORT_VAL = false;

    /**
     * FiscalYear para Ctes MaintManager en Asset
     */
    String PREF_FY_METRIC_COUNTER = "pref.fy";

}
