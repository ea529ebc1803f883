package cl.cgs.rmes.properties;

import cl.cgs.rmes.historicCore.LinearHelperV4Mode;
import cl.cgs.rmes.historicCore.LinearHelperVersion;
import cl.cgs.rmes.historicCore.PropagationVersion;
import cl.cgs.rmes.historicCore.RedundantHelperVersion;
import cl.cgs.rmes.historicCore.StockpileVersion;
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
 * Interfaz ConfigurationConstants
 * <p>
 * Contiene las constantes utilizadas para parametrizar el sistema
 * Se agrupan en diferentes secciones
 */
public interface ConfigurationConstants {
	
	// _________________ PREFERENCIAS DE USUARIO ____________________________
	
	// General o de uso transversal en todo rmes
	String LAN = "general.language";
	/**
	 * Default values paired with each key; each key string is the name the property is stored
	 * under.
	 */
	LanguageValue LAN_VAL = LanguageValue.ESPANHOL; // Lenguaje por defecto es español
	String DFS = "general.dfs";
	DFSValue DFS_VAL = DFSValue.LATIN; // DFS por defecto es 'Latin America'
	String PRM = "general.prm";
	PersistenceReadModeValue PRM_VAL = PersistenceReadModeValue.DOM; // PersistenceReadMode del Broker por defecto es por DOM
	
	String SRA = "general.supplyrate";
	double SRA_VAL = 0.19; // Tasa por defecto del cálculo 'SupplyRate'
	String AOH = "general.aoh";
	/**
	 * 8760 = 365 × 24. This value keeps the operating-hours ratio at 1.0 in TbfListProcessor.
	 */
	double AOH_VAL = 8760.0; // Cantidad de horas por defecto para el cálculo 'AnnualOperationHours'
	
	
	// Variable 'WTI' de Workday Time
	String WTI = "general.workdaytime";
	/**
	 * Interface fields are static and final, so this single instance is shared by every reader of
	 * the default.
	 */
	WorkdayTime WTI_VAL = new WorkdayTime(); // Valores default clase 'WorkdayTime'
	
	// Constantes por defecto de MTBF, MTTR, MTTI, OT y ABI
	String MTBF = "general.mtbf";
	double MTBF_VAL = 50000.0;  // MTBF por defecto
	String MTTR = "general.mttr";
	double MTTR_VAL = 1.0;     // MTTR por defecto
	String MTTI = "general.mtti";
	double MTTI_VAL = 1.0; 	   // MTTI por defecto
	String OT = "general.ot";
	double OT_VAL = 1.0; 	   // OT por defecto
	String ABI = "general.annualbilling";
	double ABI_VAL = 8760.0; 	// ABI por defecto
	
	String EXW = "general.excel.cell.width";
	int EXW_VAL = 80;   // Ancho por defecto para cell-width excel en points
	String EXH = "general.excel.cell.height";
	int EXH_VAL = 17;   // Alto por defecto para cell-height excel en points
	
	// PRU Production Unit, SPLNK SpriskLink parametrizables por el usuario.
	String PRU = "general.production.unit";
	String PRU_VAL = "u";   	// Production Unit por defecto
	String SPLNK = "general.sprisk.link";
	String SPLNK_VAL = "http://10.100.63.127/sprisk";   // link de 'Sprisk' default
	
	// Propiedades para los decimales
	String DECIMALS = "general.decimals";
	DecimalValue DECIMALS_VAL = DecimalValue.FOUR;  // Valor por defecto 4 para los formatos
	String ROUNDING_MODE = "general.rounding.mode";
	RoundingModeValue ROUNDING_MODE_VAL = RoundingModeValue.HALF_UP; // 'HALF_UP' redondea desde el .5
	
	/**
	 * Propiedad "timezone" para todos los procesos
	 * Se almacena el id del TimeZone que es posible seleccionar desde la UI
	 */
	String TZ =  "general.timezone";
	/**
	 * "default" is a marker value meaning the local time zone, not a zone id.
	 */
	String TZ_VAL = "default";   // valor por defecto será la hora local
	
	// _________________ PREFERENCIAS DE USUARIO : HISTORIC ________________
	/** Se activa o no la validar Overlap de Duration en el import u open lbind
	 * true: se activa el check; false: se desactiva*/
	String DURATION_CONFLICT_ACTIVE =  "csv.active.duration";
	boolean DURATION_CONFLICT_ACTIVE_VAL = true;

	/** Tolerancia en horas para el Check a nivel de Historic: 0 por defecto */
	String OVERLAP_TOLERANCE =  "csv.overlap.tolerance";
	/**
	 * Tolerance in hours; 0 means no overlap margin is allowed.
	 */
	double OVERLAP_TOLERANCE_VAL = 0;
	
	/** Se activa o no el diálogo detallado con todas las warnings del Import u Open */
	String CHECK_FULL_WARNINGS =  "csv.check.full.warnings";
	boolean CHECK_FULL_WARNINGS_VAL = false;
	
	/** Tipo de DistFitter por defecto */
	String DISTFITTER_OPTION =  "csv.distfitter.option";
	DistFitterOption DISTFITTER_OPTION_VAL = DistFitterOption.WEIBULL3P;
	
	// _________________ PREFERENCIAS DE USUARIO : PROPAGATION  ___________________________
	
	// Reserva
	String RES = "propagation.reserve";
	boolean RES_VAL = false;
	
	// On-off Cycle
	String ODC = "propagation.odc";
	boolean ODC_VAL = false;
	
	// fraction.processor.type
	String FPT = "propagation.fraction.processor.type";
	FractionProcessorType FPT_VAL = FractionProcessorType.PONDERATE;
	
	// Versión de algortimo de Propagation
	String VERSION = "propagation.version";
	PropagationVersion VERSION_VAL = PropagationVersion.V20;
	
	// Versión del LinearHelper
	String LINEAR_HELPER_VERSION = "propagation.linear.helper.version";
	LinearHelperVersion LINEAR_HELPER_VERSION_VAL = LinearHelperVersion.V10;
	// Modo de la versión v4 de LinearHelper
	String LINEAR_HELPER_V4_MODE = "propagation.linear.helper.v4.mode";
	LinearHelperV4Mode LINEAR_HELPER_V4_MODE_VAL = LinearHelperV4Mode.DEFAULT;
	// Versión de RedundantHelper
	String REDUNDANT_HELPER_VERSION = "propagation.redundant.helper.version";
	RedundantHelperVersion REDUNDANT_HELPER_VERSION_VAL = RedundantHelperVersion.DEFAULT;
	
	// Versión de Stockpile
	String STOCKPILE_VERSION = "propagation.stockpile.version";
	StockpileVersion STOCKPILE_VERSION_VAL = StockpileVersion.V2;
	
	
	// _________________ PREFERENCIAS DE USUARIO :   METRICS  ____________________________
	/**
	 * Threshold general para todas las métricas del tipo OPE %
	 */
	String METRIC_THRESHOLD = "metric.ope.threshold";
	double METRIC_THRESHOLD_VAL = 0;  // threshold = 0 por defecto
	
	// Parámetro para usar el '=IMP' en el 'ThresholdApplier'
	String METRIC_THRESHOLD_EQ_IMP_ACTIVE =  "metric.ope.eq.imp.for.threshold";
	boolean METRIC_THRESHOLD_EQ_IMP_ACTIVE_VAL = false;
	
	/** 
	 * 'Counter' para las métricas tipo OPE%
	 * - 'Macroevent' por defecto
	*/
	String METRIC_COUNTER = "metric.counter";
	MetricCounter METRIC_COUNTER_VAL = MetricCounter.MACROEVENT;
	
	// Cuando el metric.counter es MacroEvent (default), se agrega 
	// esta ampliación para que cuando estén activos los "Variable States",
	// sea posible separar los conteos de MP y MC de MacroEventos.
	String METRIC_MACROEVENT_VARIABLE_COUNT_BY_TYPE = "metric.macroevent.variable.count.by.type";
	/**
	 * Boxed Boolean; callers unbox it with booleanValue() when building the property.
	 */
	Boolean METRIC_MACROEVENT_VARIABLE_COUNT_BY_TYPE_VAL = false;
	
	// Cadenas para los modelos OEE y FPN parametrizables desde la UI
	String OEE_MODEL = "effectiveness.oee";
	/**
	 * The OEE and FPN model strings differ only in which entries carry the '*' and '=' prefixes on
	 * TCAL and TPOS; each entry is separated by ';'.
	 */
	String OEE_MODEL_VAL = "=TCAL;-PPP;-EFF;=TCALEF;-DCE;-DDL;-DAAB;-DAAR;*TPOS;-MC;-MP;-MPO;-MI;-MPC;-MO;-MGP;=TDISPM;-MCA;=TDISP;-DO;-DONP;-CP;-DNC;=TOPE;-OD;-ODNP;=TUSO;-CALIDAD;-PPR;-ONP;=TR";
	String FPN_MODEL = "effectiveness.fpn";
	String FPN_MODEL_VAL = "*TCAL;-PPP;-EFF;=TCALEF;-DCE;-DDL;-DAAB;-DAAR;=TPOS;-MC;-MP;-MPO;-MI;-MPC;-MO;-MGP;=TDISPM;-MCA;=TDISP;-DO;-DONP;-CP;-DNC;=TOPE;-OD;-ODNP;=TUSO;-CALIDAD;-PPR;-ONP;=TR";

	// _________________ SUPPORT : FAILURE MANAGEMENT (Análisis de Falla) ____________________________
	
	/** Último source Folder usado */
	String FM_LASTSOURCE = "support.fm.lastsource";
	String FM_LASTSOURCE_VAL = "";  // Por defecto está vacío

	/** Último source Folder usado en FMElementDialog */
	String FMELEMENT_LASTSOURCE = "support.fm.element.lastsource";
	String FMELEMENT_LASTSOURCE_VAL = "";  // Por defecto está vacío
		
	// Historic : Último directorio usado en Import o Open
	String LAST_FOLDER = "support.lastfolder";
	String LAST_FOLDER_VAL = "";  // Por defecto está vacío
	
	String LAST_OPEN_PATH_RMES = "support.lastOpenPathRMES";
	String LAST_OPEN_PATH_RMES_VAL = "";  // Por defecto está vacío
	
	// ----- Timezone del sistema -------------
	String CL_TIMEZONE = "clock.timezone";
	/**
	 * Read once, when the interface is initialized; later changes to the JVM default zone are not
	 * seen.
	 */
	String CL_TIMEZONE_VAL = TimeZone.getDefault().getID();   // se obtiene el del Computador local
	
	// --------- Umbral de Probabilidades -------------------------
	String PROB_THRESHOLD = "prob.threshold";
	double PROB_THRESHOLD_VAL = 1.0;
	
	// Preferencias generales
	String PREF_DATAGRID_TIPOSOCULTOS = "datagridTiposOcultos";
	String PREF_DATAGRID_TIPOSOCULTOS_VAL = "";
	
	// Lista de KPIs para el agrupamiento 'cluster'
	String PREF_CLUSTER_KPISDEFAULTS = "clusterKpisDefaults";
	/**
	 * ConfigurationPreferences builds its default from a separate literal of this list; the two
	 * must be edited together to stay equal.
	 */
	String PREF_CLUSTER_KPISDEFAULTS_VAL = "TC;TCE;TP;TAM;TAF;TA;TOPE;TU;TPPR;TMNP;TMNPM;TMNPE;TMNPI;TMNPCTRL;TMNPL;TMNPH;TMNPV;TMNPR;TMNPRF;TMNPG;TMP;TMCA;TDONP;TDO;TCP;TMPO;TMI;TDAAB;TDAAR;TSBY;TDNO;TOD;TFER;TPPP;TPPR;TDDL;TDNC;TDAC;TMO;TMPC;TMGP;TEFF;TONP;TFEND;TMNPO;TRES;# MNP;#MNPM;#MNPE;#MNPI;#MNPCTRL;#MNPL;#MNPH;#MNPV;#MNPR;#MNPRF;#MNPG;#MP;#MCA;#DONP;#DO;#CP;#MPO;#MI;#DAAB;#DAAR;#SBY;#DNO;#OD;#FER;#PPP;#PPR;#DDL;#DNC;#DAC;#MO;#MPC;#MGP;#EFF;#ONP;#FEND;#MNPO;#RES;A;AM;AF;U;UE;CM;UO;FU;MTBOA;MTBOW;MTBOS;MTBF;MTBM;MTBI;MTBA;MTBW;MTBS;MTTOA;MTTOW;MTTOS;MTTR;MTTM;MTTI;MTTA;MTTW;MTTS;TOI;TOW;TOS;TMC;TMP;TM;TA;TW;TS;#OI;#OW;#OS;#MC;#MP;#M;#A;#W;#S";
	
	// _________________ REPOSITORY : HISTORIC IMPORT or OPEN ____________________________
	
	// Muestra o no la elección del Charset en Import u Open de Historic
	String PREF_REPOSITORY_SHOWCHARSETONIMPORT = "pref.repository.showCharsetOnImport";
	/**
	 * Boxed Boolean; unboxed by ConfigurationPreferences when the property is built.
	 */
	Boolean PREF_REPOSITORY_SHOWCHARSETONIMPORT_VAL = false;
	
	// _________________ MODELS : ASSET EDITOR ____________________________
	
	/** FiscalYear para Ctes MaintManager en Asset */
	String PREF_FY_METRIC_COUNTER = "pref.fy";
	String PREF_FY_METRIC_COUNTER_VAL = "";
}
