/*
 * Defines the preference keys and their default values for the whole configuration set, as
 * interface constants that are implicitly public, static and final. Each key is a string, usually
 * dotted, paired with a same-named constant ending in _VAL that holds its default. Configuration
 * classes such as ConfigurationDetention and ConfigurationEffectiveness implement the interface so
 * they can use both without qualification when they register each property. Key prefixes group the
 * settings by area: general, csv, propagation, metric, effectiveness, support, clock, prob and
 * pref, plus two keys with no dot.
 */
package cl.cgs.rmes.properties;

import cl.cgs.rmes.historicCore.LinearHelperVersion;
import cl.cgs.rmes.historicCore.PropagationVersion;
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

public interface ConfigurationConstants {
    String LAN = "general.language";
    LanguageValue LAN_VAL = LanguageValue.ESPANHOL;
    String DFS = "general.dfs";
    DFSValue	DFS_VAL = DFSValue.LATIN;
    String PRM = "general.prm";
    PersistenceReadModeValue PRM_VAL = PersistenceReadModeValue.DOM;
    String	SRA = "general.supplyrate";
    double SRA_VAL =0.19D;
    String AOH = "general.aoh";
    double AOH_VAL =8760.0D;
    String WTI = "general.workdaytime";
    /**
     * WTI_VAL is created once, when the interface is initialised, so every class that reads it
     * receives the same WorkdayTime instance rather than a new one per configuration.
     */
    WorkdayTime WTI_VAL = new WorkdayTime();
    String MTBF = "general.mtbf";
    double MTBF_VAL =50000.0D;
    String MTTR = "general.mttr";
    double MTTR_VAL =1.0D;
    String	MTTI = "general.mtti";
    double	MTTI_VAL =1.0D;
    String	OT = "general.ot";
    double	OT_VAL =1.0D;
    String	ABI = "general.annualbilling";
    double ABI_VAL =8760.0D;
    String EXW = "general.excel.cell.width";
    int EXW_VAL =80;
    String EXH = "general.excel.cell.height";
    int	EXH_VAL =17;
    String PRU = "general.production.unit";
    String	PRU_VAL = "u";
    String	SPLNK = "general.sprisk.link";
    String	SPLNK_VAL = "http://203.0.113.127/sprisk";
    String  DECIMALS = "general.decimals";
    DecimalValue DECIMALS_VAL = DecimalValue.FOUR;
    String  ROUNDING_MODE = "general.rounding.mode";
    RoundingModeValue ROUNDING_MODE_VAL = RoundingModeValue.HALF_UP;
    /**
     * The four csv.* entries are the ones ConfigurationDetention registers; note that
     * csv.active.duration is exposed there through isSkipInvalidDuration and
     * setSkipInvalidDuration.
     */
    String DURATION_CONFLICT_ACTIVE = "csv.active.duration";
    boolean DURATION_CONFLICT_ACTIVE_VAL = true;
    String OVERLAP_TOLERANCE = "csv.overlap.tolerance";
    double OVERLAP_TOLERANCE_VAL = 0d;
    String CHECK_FULL_WARNINGS = "csv.check.full.warnings";
    boolean CHECK_FULL_WARNINGS_VAL = false;
    String DISTFITTER_OPTION = "csv.distfitter.option";
    DistFitterOption DISTFITTER_OPTION_VAL = DistFitterOption.WEIBULL3P;
    String RES = "propagation.reserve";
    boolean	RES_VAL = false;
    String	ODC = "propagation.odc";
    boolean	ODC_VAL = false;
    String	FPT = "propagation.fraction.processor.type";
    FractionProcessorType	FPT_VAL = FractionProcessorType.PONDERATE;
    String	VERSION = "propagation.version";
    PropagationVersion	VERSION_VAL = PropagationVersion.V20;
    String	LINEAR_HELPER_VERSION = "propagation.linear.helper.version";
    LinearHelperVersion	LINEAR_HELPER_VERSION_VAL = LinearHelperVersion.V10;
    String  METRIC_THRESHOLD = "metric.ope.threshold";
    double METRIC_THRESHOLD_VAL = 0.0D;
    String  METRIC_THRESHOLD_EQ_IMP_ACTIVE ="metric.ope.eq.imp.for.threshold";
    boolean METRIC_THRESHOLD_EQ_IMP_ACTIVE_VAL = false;
    String	DEF_COUNTER="metric.ope.def.eq.imp.for.threshold";
    MetricCounter DEF_COUNTER_VAL = MetricCounter.MACROEVENT;
    /**
     * Model defaults are semicolon-separated entries, each a one-character prefix (=, - or *)
     * followed by a code; the OEE and FPN defaults list the same codes in the same order and
     * differ only in that TCAL and TPOS swap their = and * prefixes.
     */
    String	OEE_MODEL ="effectiveness.oee";
    String	OEE_MODEL_VAL = "=TCAL;-PPP;-EFF;=TCALEF;-DCE;-DDL;-DAAB;-DAAR;*TPOS;-MC;-MP;-MPO;-MI;-MPC;-MO;-MGP;=TDISPM;-MCA;=TDISP;-DO;-DONP;-CP;-DNC;=TOPE;-OD;-ODNP;=TUSO;-CALIDAD;-PPR;-ONP;=TR";
    String	FPN_MODEL="effectiveness.fpn";
    String	FPN_MODEL_VAL = "*TCAL;-PPP;-EFF;=TCALEF;-DCE;-DDL;-DAAB;-DAAR;=TPOS;-MC;-MP;-MPO;-MI;-MPC;-MO;-MGP;=TDISPM;-MCA;=TDISP;-DO;-DONP;-CP;-DNC;=TOPE;-OD;-ODNP;=TUSO;-CALIDAD;-PPR;-ONP;=TR";
    String	FM_LASTSOURCE="support.fm.lastsource";
    String	FM_LASTSOURCE_VAL ="";
    String	FMELEMENT_LASTSOURCE="support.fm.element.lastsource";
    String	FMELEMENT_LASTSOURCE_VAL = "";
    String	LAST_FOLDER="support.lastfolder";
    String	LAST_FOLDER_VAL="";
    String	LAST_OPEN_PATH_RMES="support.lastOpenPathRMES";
    String	LAST_OPEN_PATH_RMES_VAL="";
    String	CL_TIMEZONE="clock.timezone";
    /**
     * Evaluated once, when the interface is first initialised, so this default is the JVM default
     * time zone ID at that moment; a later TimeZone.setDefault does not change it.
     */
    String	CL_TIMEZONE_VAL = TimeZone.getDefault().getID();
    String	PROB_THRESHOLD="prob.threshold";
    double	PROB_THRESHOLD_VAL=1.0D;
    String	PREF_DATAGRID_TIPOSOCULTOS="datagridTiposOcultos";
    String  PREF_DATAGRID_TIPOSOCULTOS_VAL = "";
    String PREF_CLUSTER_KPISDEFAULTS="clusterKpisDefaults";
    /**
     * The default is one semicolon-separated literal in which codes appear both bare and with a #
     * prefix, so adding or removing a code means keeping the separators intact by hand.
     */
    String PREF_CLUSTER_KPISDEFAULTS_VAL="TC;TCE;TP;TAM;TAF;TA;TOPE;TU;TPPR;TMNP;TMNPM;TMNPE;TMNPI;TMNPCTRL;TMNPL;TMNPH;TMNPV;TMNPR;TMNPRF;TMNPG;TMP;TMCA;TDONP;TDO;TCP;TMPO;TMI;TDAAB;TDAAR;TSBY;TDNO;TOD;TFER;TPPP;TPPR;TDDL;TDNC;TDAC;TMO;TMPC;TMGP;TEFF;TONP;TFEND;TMNPO;TRES;# MNP;#MNPM;#MNPE;#MNPI;#MNPCTRL;#MNPL;#MNPH;#MNPV;#MNPR;#MNPRF;#MNPG;#MP;#MCA;#DONP;#DO;#CP;#MPO;#MI;#DAAB;#DAAR;#SBY;#DNO;#OD;#FER;#PPP;#PPR;#DDL;#DNC;#DAC;#MO;#MPC;#MGP;#EFF;#ONP;#FEND;#MNPO;#RES;A;AM;AF;U;UE;CM;UO;FU;MTBOA;MTBOW;MTBOS;MTBF;MTBM;MTBI;MTBA;MTBW;MTBS;MTTOA;MTTOW;MTTOS;MTTR;MTTM;MTTI;MTTA;MTTW;MTTS;TOI;TOW;TOS;TMC;TMP;TM;TA;TW;TS;#OI;#OW;#OS;#MC;#MP;#M;#A;#W;#S";
    String PREF_REPOSITORY_SHOWCHARSETONIMPORT="pref.repository.showCharsetOnImport";
    /**
     * Unlike the other boolean defaults this one uses the Boolean wrapper type, so the literal
     * false is autoboxed when the interface initialises.
     */
    Boolean PREF_REPOSITORY_SHOWCHARSETONIMPORT_VAL=false;
}
