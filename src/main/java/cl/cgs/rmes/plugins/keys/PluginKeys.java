/*
 * Holds only constants that serve as lookup strings: top-level KEY_ fields whose values all begin
 * with "mes.", and nested PARAMS_ classes whose NAME or CALCULATE values name an operation and
 * whose IN_ and OUT_ values name input and output entries. No method or behaviour is declared.
 * Every String field has a literal or constant initializer, so it is a compile-time constant:
 * javac copies the value into each class that reads it, and changing a value means recompiling
 * those readers too. A key's identity is its string value, not its field name, and several nested
 * classes reuse the same value (for example "calculate", "plot", "chain"), so a value alone does
 * not tell which class declared it.
 */
package cl.cgs.rmes.plugins.keys;

/**
 * Every member is static, so nothing here needs an instance. The KEY_ values are all distinct from
 * one another, so each one can stand alone as an identifier within this group.
 */
public class PluginKeys {

    public static final String KEY_MISSION_TIME_HIST = "mes.missiontimehist";
    public static final String KEY_AUUE_HIST = "mes.auuehist";
    /**
     * KEY_OPM's value "mes.opm" is a prefix of KEY_OPM_BUDGET's "mes.opm.budget". A startsWith
     * test on "mes.opm" matches both, while equals matches only one.
     */
    public static final String KEY_OPM = "mes.opm";
    public static final String KEY_OPM_BUDGET = "mes.opm.budget";
    public static final String KEY_STATISTICS_HIST = "mes.statisticshist";
    public static final String KEY_JACKKNIFE = "mes.jackknife";
    public static final String KEY_NELSONAALEN = "mes.nelsonaalen";
    /**
     * Same prefix relation as the OPM pair: "mes.criticalanalysis" is the start of
     * "mes.criticalanalysis.rf", so only an exact comparison keeps these two apart.
     */
    public static final String KEY_CRITICALANALYSIS = "mes.criticalanalysis";
    public static final String KEY_CRITICALANALYSISRF = "mes.criticalanalysis.rf";

    /**
     * "mes.prob.reliability", "mes.probreplacement" and "mes.hist.reliability" are three unrelated
     * strings despite the shared words. A lookup must use the exact value, dots included.
     */
    public static final String KEY_PROB_RELIABILITY = "mes.prob.reliability";

    public static final String KEY_PRODUCTION = "mes.production";
    public static final String KEY_DATAGRID = "mes.datagrid";
    /**
     * Value "mes.plantexporter" differs by one letter from KEY_PLANT_EXPORTER's
     * "mes.planexporter", so the two fields hold different keys. The field name does not match its
     * value word for word.
     */
    public static final String KEY_PLANT_ENGINE_PLANT_MANAGER = "mes.plantexporter";
    public static final String KEY_VULNERABILITY = "mes.vulnerability";
    public static final String KEY_NOMINAL_PERCENTUAL_HIST = "mes.nominalpercentualhist";
    public static final String KEY_NOMINAL_MEAN_TIMES_HIST = "mes.nominalmeantimeshist";
    public static final String KEY_RESERVE_HIST = "mes.reservehist";
    public static final String KEY_CONFIABILIDAD_COMPARATIVA = "mes.confiabilidad.comparativa";
    public static final String KEY_OEE_REPORT = "mes.oee.report";
    public static final String KEY_RMESDATA = "mes.rmesdata";
    public static final String KEY_SAP_CONNECTOR = "mes.sap_connector";
    public static final String KEY_LIBRARY = "mes.library";
    public static final String KEY_STOCKPILE = "mes.stockpile";
    public static final String KEY_FINANTIAL_INDICATORS = "mes.finindicators";
    public static final String KEY_CRITICAL_FAILURE_MODE = "mes.criticalfailuremode";

    public static final String KEY_RAE = "mes.rae";
    public static final String KEY_RELPRO = "mes.relpro";
    public static final String KEY_FAILURE_MODES = "mes.failuremodes";
    public static final String KEY_REPORTES_FLOTA = "mes.reportesflota";
    
    public static final String KEY_CRITICAL_RISK = "mes.criticalrisk";
    public static final String KEY_PARETO = "mes.pareto";
    public static final String KEY_HISTRMESDATA= "mes.histrmesdata";
    public static final String KEY_PRP= "mes.prp";
    public static final String KEY_PROB_REPLACEMENT = "mes.probreplacement";
    public static final String KEY_RMESFORECAST = "mes.rmesforecast";
    /**
     * "mes.consolidadokpi" is a prefix of KEY_CONSOLIDADO_KPI_CUSTOM's "mes.consolidadokpicustom",
     * so prefix matching would catch both.
     */
    public static final String KEY_CONSOLIDADO_KPI = "mes.consolidadokpi";
    
    public static final String KEY_CONSOLIDADO_KPI_CUSTOM = "mes.consolidadokpicustom";

    public static final String KEY_MIX_MC_MP_MPO = "mes.mixmcmpmpo";
    /**
     * The shorter value "mes.mix" is a prefix of KEY_MIX_MC_MP_MPO's "mes.mixmcmpmpo", even though
     * this field has the shorter name.
     */
    public static final String KEY_MIX_MC_MP = "mes.mix";

    public static final String KEY_RAC = "mes.rac";
    public static final String KEY_RAP = "mes.rap";
    
    public static final String KEY_KPI_CLUSTER = "mes.kpi.cluster";
    
    public static final String KEY_LOGIN_RMES = "mes.login";
    public static final String KEY_PLANT_EXPORTER="mes.planexporter";

    public static final String KEY_COST_SECURITY = "mes.cost.security";
    
    /**
     * This is the only KEY_ value with an uppercase letter. String.equals and String.hashCode are
     * case-sensitive, so "mes.epm" would not match it.
     */
    public static final String KEY_EPM_REPORT ="mes.Epm";
   
    public static final String KEY_HIST_RELIABILITY = "mes.hist.reliability";
    
    public static final String KEY_BLOCK_COUNTER ="mes.blockcounter";
    public static final String KEY_HIST_COSTS = "mes.histcosts";
    public static final String KEY_KLUSTER_SINGLE = "mes.klustersingle";
    public static final String KEY_KLUSTER_MULTI = "mes.klustermulti";
    public static final String KEY_TYPES_CONFIGURATOR = "mes.typesconfigurator";
    /**
     * The three-letter keys from here down differ in as little as one character; for example
     * "mes.rpc" and "mes.rdc" differ only in the middle letter.
     */
    public static final String KEY_RPC = "mes.rpc";
    public static final String KEY_RDG = "mes.rdg";
    public static final String KEY_RSE = "mes.rse";
    public static final String KEY_FMSYS = "mes.fmsys";
    public static final String KEY_FMTRAC = "mes.fmtrac";
    public static final String KEY_RDC = "mes.rdc";
    public static final String KEY_POS = "mes.pos";
    public static final String KEY_LCC = "mes.lcc";
    public static final String KEY_DESEMPENO = "mes.desempeno";
    public static final String KEY_TOTALASSETS = "mes.totalassets";
    
    /**
     * The values carry no prefix, so several are identical to keys in other groups: "calculate",
     * "chain" and "selectedSS" also occur in PARAMS_CKPI_CUSTOM, and "interval" and "window" occur
     * in PARAMS_EPM.
     */
    public static class PARAMS_OEE {
        //inputs
        public static final String CALCULATE_RF = "calculateRf";
        public static final String CALCULATE = "calculate";
        public static final String IN_CHAIN = "chain";
        public static final String IN_SELECTED_SS = "selectedSS";
        public static final String IN_INTERVAL = "interval";
        public static final String IN_WINDOW = "window"; 
        public static final String IN_SELECTED_INDICATORS = "selected_indicators";
        public static final String IN_OEE_CHART_VERTICAL = "isVertical";
        public static final String IN_OEE_CHART_CONFIG = "hasConf";
        public static final String IN_SELECTED_REPORT = "selectedReport";
        
        //Outputs
        public static final String OUT_OEE_CHART = "oeeReportPanelChart";
        public static final String OUT_OEE_REPORT_PANEL_RF = "oeeReportPanelRf";
        /**
         * "oeeReportPanel" is a prefix of OUT_OEE_REPORT_PANEL_RF's "oeeReportPanelRf", so only an
         * exact comparison separates the two outputs.
         */
        public static final String OUT_OEE_REPORT_PANEL = "oeeReportPanel";
        public static final String OUT_PP_REPORT_PANEL = "prodAndLostReportPanel";
        public static final String OUT_OEE_REPORT_TABLE_MODELS = "oeeReportTableModel";
        public static final String OUT_OEE_TABLE_DET = "tabledet";
        
    }
    
    /**
     * Shares the values "calculate", "chain" and "selectedSS" with PARAMS_OEE. IN_EQLIST's value
     * is "subsystems", which is not built from its field name.
     */
    public static class PARAMS_CKPI_CUSTOM {    
        //inputs
        public static final String CALCULATE = "calculate";
        public static final String IN_CHAIN = "chain";
        public static final String IN_SELECTED_SS = "selectedSS";
        public static final String IN_INTERVAL_ARRAY = "intervalArray";
        public static final String IN_INDICATOR_ARRAY = "indicatorArray";
        public static final String IN_EQLIST = "subsystems";
        public static final String IN_SORT = "sort";
        /**
         * The entire string, digits and underscores included, is the key. Changing any character,
         * such as dropping an underscore, yields a different key.
         */
        public static final String IN_SORTBY = "0_Avail_1Usage_2_Mtbf_3Mttr";
        public static final String IN_INDIVIDUAL_LIMITS = "limitesindividuales";
        public static final String IN_COLOR_LIST = "listadeboleanos" ;
        //out
        public static final String OUT_CKPI_CUSTOM_REPORT_PANEL = "cKPICustomReportPanel";
        public static final String CALCULATE_CONTRAINED_LIST = "calculateConstrainedList";
        public static final String IN_SUBSYSTEMS_NUMBER = "subsystemsNumber";
        
        // intervals for definitions
        public static class INTERVALS {    
            /**
             * Interval type codes are the ints 1, 2 and 3, each distinct. 0 is not among them, so
             * an int left at its default of 0 matches none of the three.
             */
            public static final int SEMANAL = 1;
            public static final int MENSUAL = 2;
            public static final int ANUAL = 3;
            
            /**
             * CALCULATE here is "calculateInterval", not the enclosing class's "calculate". The
             * two CALCULATE fields name different keys even though their simple names match.
             */
            public static final String CALCULATE = "calculateInterval";
            public static final String IN_DATE_TO = "dateTo";
            public static final String IN_TYPE = "type";
            public static final String OUT_INTERVAL = "outInterval";
        }
    }
    
    /**
     * Apart from NAME ("plot"), every value in PLOT starts with "in_" or "out_". IN_IINTERVAL's
     * value is "in_interval", which is also PARAMS_Pareto.PLOT.IN_INTERVAL.
     */
    public static class PARAMS_MIX_MAINTENANCE {
        public static class PLOT {
            public static final String NAME = "plot";
            public static final String IN_PLUGINDATA = "in_plugindata";
            public static final String IN_SSLIST = "in_sslist";
            public static final String IN_IINTERVAL = "in_interval";
            public static final String IN_PARENT = "in_parent";
            public static final String IN_SELECTEDINDICATORS = "in_selectedIndicators";
            public static final String OUT_CHARTNAMEHOURS = "out_chartNameHours";
            public static final String OUT_CHARTNICKHOURS = "out_chartNickHours";
            public static final String OUT_CHARTNAMECOUNT = "out_chartNameCount";
            public static final String OUT_CHARTNICKCOUNT = "out_chartNickCount";
            /**
             * The word order in the values ("out_tableHoursName") differs from the field names
             * (TABLENAMEHOURS), so match by value, not by field name.
             */
            public static final String OUT_TABLENAMEHOURS = "out_tableHoursName";
            public static final String OUT_TABLENICKHOURS = "out_tableHoursNick";
            public static final String OUT_TABLENAMECOUNT = "out_tableCountName";
            public static final String OUT_TABLENICKCOUNT = "out_tableCountNick";
            public static final String OUT_CHECK_TABLE = "out_checktable";
            public static final String OUT_PANEL = "out_meschart";
            public static final String OUT_ERRORMSG = "out_errormsg";
            public static final String OUT_HOUR_SELECTED = "out_hour_selected";
            public static final String OUT_PERT_SELECTED = "out_pert_selected";
        }
    }
    
    /**
     * NAME is "plot" and OUT_ERRORMSG is "out_errormsg", the same strings as in
     * PARAMS_MIX_MAINTENANCE.PLOT. IN_SET_TUPLETYPES holds "in_filters".
     */
    public static class PARAMS_Pareto {
        public static class PLOT {
            public static final String NAME = "plot";
            public static final String IN_PROPAGATOR = "in_propagator";
            public static final String IN_CHAIN = "in_chain";
            public static final String IN_INTERVAL = "in_interval";
            public static final String IN_SET_TUPLETYPES = "in_filters";
            public static final String IN_LIST_SS = "in_listSs";
            public static final String IN_GROUP_BY_NAME = "in_groupByName";
            public static final String IN_LIMIT_SS = "in_limitSs";
            public static final String IN_USE_NICKNAMES = "in_useNick";
            public static final String OUT_CHART_HOURS = "out_chartHours";
            public static final String OUT_CHART_COUNT = "out_chartCount";
            public static final String OUT_LIST_SS_COUNT = "out_listSsCount";
            public static final String OUT_LIST_SS_HOURS = "out_listSsHours";
            public static final String OUT_ERRORMSG = "out_errormsg";
            public static final String OUT_NEW_CHART = "out_newChart";
        }
    }
    
    /**
     * Several operation names (NAME_BUDGET, NAMEOPM, NAME_PLAN, NAME_CLONE, NAME_SIMULAR,
     * NAME_SIMULAR_LCC) sit beside input and output keys in one flat class, so this class does not
     * record which keys go with which operation. Values mix lowercase, camel case and all caps.
     */
    public static class PARAMS_OPM {
        public static final String NAME_BUDGET = "aprobado";
        /**
         * IN_TUPLES is "data", while IN_DATA further down is "simulationData". Despite the field
         * names, these are two distinct keys.
         */
        public static final String IN_TUPLES = "data";
        public static final String IN_CHAIN = "chain";
        
        public static final String OUT_DISP = "disponibilidad";
        public static final String OUT_UTIL = "utilizacion";
        public static final String OUT_UTIL_EFECTIVA = "utilizacion_efectiva";

        public static final String NAMEOPM = "OPMSUBSYSTEM";
        public static final String OUT_OPM = "OPMSYS";
        
        public static final String NAME_PLAN = "loadPlan";
        public static final String IN_PLAN_SS = "planSS";
        public static final String IN_PANEL = "MainPanel";
        public static final String IN_FILENAME = "FileName";
        public static final String IN_YEAR ="year";
        /**
         * These two values start with a capital letter, and matching is case-sensitive, so
         * "classLoader" would not equal IN_CLASSLOADER.
         */
        public static final String IN_CLASSLOADER = "ClassLoader";
        public static final String IN_PLUGINCONTEXT = "PluginContext";
        public static final String OUT_SS = "outss";
        /**
         * The value is "filedir", whatever the field name suggests.
         */
        public static final String OUT_PLAN = "filedir";
        
        public static final String NAME_CLONE = "clone";
        
        public static final String NAME_SIMULAR = "Simular";
        
         /**
          * "Simular" is a prefix of "Simular_LCC", so prefix matching on NAME_SIMULAR would also
          * catch this name.
          */
         public static final String NAME_SIMULAR_LCC = "Simular_LCC";
         
        public static final String IN_PLAN_COPY="CopiarPlan";
        
        public static final String IN_START="startDate";
        public static final String IN_END="endDate";
        public static final String IN_DATA="simulationData";
        
        
    }
    
    @Deprecated
    public static class PARAMS_MISSIONTIME {
        public static class PLOT {
            public static final String NAME = "plot";
            public static final String IN_EQ = "in_equipment";
            public static final String IN_PC = "in_pcalculator";
            public static final String IN_LPUT = "in_lpu";
            public static final String IN_RT = "in_rt";
            public static final String IN_NDT = "in_ndt";
            public static final String IN_WIN = "in_win";
            public static final String OUT_PANEL = "out_panel";
            public static final String OUT_ERROR_MSG = "out_errormsg";
            /**
             * IN lists all six IN_ keys in declaration order, and OUT lists both OUT_ keys. Unlike
             * the String fields, these arrays are not compile-time constants: they are built when
             * PLOT is initialised and read at run time.
             */
            public static final String[] IN = {IN_EQ, IN_PC, IN_LPUT, IN_RT, IN_NDT, IN_WIN};
            public static final String[] OUT = {OUT_PANEL, OUT_ERROR_MSG};
        }
        public static class DEFAULTS {
            /**
             * Every value here starts with "mt_defs", so DEFAULTS.IN_EQ ("mt_defs_in_eq") and
             * PLOT.IN_EQ ("in_equipment") are different keys despite sharing a simple name.
             */
            public static final String NAME = "mt_defs";
            public static final String IN_EQ = "mt_defs_in_eq";
            public static final String OUT_LPUT = "mt_defs_out_lput";
            public static final String OUT_RT = "mt_defs_out_rt";
            public static final String OUT_NDT = "mt_defs_out_ndt";
        }
    }
    

    
    
    /**
     * CALCULATE holds "createChart", not "calculate". OUTPUT holds "jfreeChart".
     */
    public static class PARAMS_DataGrid {
    public static final String CALCULATE = "createChart";
    public static final String IN_LISTSUBSYSTEMS = "listSubsystems";
    public static final String OUTPUT = "jfreeChart";
    
}
    
    /**
     * Values fall into three families: "srv_" names, "in_"/"out_" names, and unprefixed camel-case
     * keys such as "limitFmCount" and "listFilters". CALC ("srv_calc_fm") is a prefix of every
     * CALC_* value. IN_DEFAULTCARDINDEX's whole text is its key, and the same holds for any value
     * that looks descriptive.
     */
    public static class PARAMS_FailureModePareto {

        // serve, input = subsystem code, picks plot data, put them in clipboard
        public static final String CALCULATE = "srv_plot_fm";

        // dialog, shows chart panel for symptoms
        public static final String SERVE_PLOT_SYMPTOMS = "srv_plot_symptoms";

        // dialog, shows chart panel for causes
        public static final String SERVE_PLOT_CAUSES = "srv_plot_causes";
        
        // input, title for plot panel
        public static final String IN_TITLE = "in_title";

        // input,output failure mode id
        public static final String IN_FAILUREMODE_ID = "in_fm_id";

        // input, list of subsystems
        public static final String IN_SS_LIST = "in_ss_list";

        // input, initial window limit
        public static final String IN_FROM = "in_from";

        // input,final window limit
        public static final String IN_TO = "in_to";

        // input, data chain
        public static final String IN_CHAIN = "in_chain";

        // input, limit for returned values
        public static final String IN_LIMIT_FM_COUNT = "limitFmCount";
        
        // filters for data
        public static final String IN_SET_TUPLETYPES = "listFilters";

        // input, parent dialog
        public static final String IN_PARENT_DIALOG = "parentDialog";

        // input, flag to use shown names (nicknames) or source names
        public static final String IN_USE_NICKNAMES = "useNicknames";
        
        // input, tuples that were selected
        public static final String IN_TUPLES_SELECTED = "listOfSelectedTuples";

        // input,output,  chart card index
        public static final String IN_DEFAULTCARDINDEX = "0_no_indexado_1_indexado";

        // output, chart data, ref. by hours count
        public static final String OUT_UICHARTDATA_HOURS = "out_uichart_hours";
        
        // output, chart data, ref. by count
        public static final String OUT_UICHARTDATA_COUNT = "out_uichart_count";
        
        // output, meschart data, ref. by hours count
        public static final String OUT_MESCHART_HOURS = "out_meschart_hours";

        // output, meschart data, ref. by count
        public static final String OUT_MESCHART_COUNT = "out_meschart_count";

        // output, chartpanel, ref. by hours count   
        public static final String OUT_UICHARTPANEL_HOURS = "out_uichartdialog_hours";

        // output,chartpanel, ref. by hours count, symptoms
        public static final String OUT_UICHARTPANEL_SINTOMAS_HOURS = "out_uichartdialog_sintomas_hours";

        // output, chartpanel, ref. by events count
        public static final String OUT_UICHARTPANEL_COUNT = "out_uichartdialog_count";

        // output, chartdialog
        public static final String OUT_UICHARTDIALOG = "out_uichartdialog";
        
        // output, state for tablepanel
        public static final String OUT_TABLE_INDEX_MODEL = "out_tableIndexModel";
        
        // used by serve, class name
        public static final String CALC = "srv_calc_fm";
        
        // used by serve, finiteList[String]
        public static final String CALC_IN_SSLIST = "srv_calc_fm_in_sslist";
        
        // used by serve, startFrom datetime
        public static final String CALC_IN_FROM = "srv_calc_fm_in_from";
        
        // used by serve, endTo DateTime
        public static final String CALC_IN_TO = "srv_calc_fm_in_to";
        
        // used by serve, data chain
        public static final String CALC_IN_CHAIN = "srv_calc_fm_in_chain";
        
        // used by serve, in, hashset[ternarytuple]
        public static final String CALC_IN_SET_TUPLETYPES = "srv_calc_fm_in_tuplestipes";
        
        // used bu serve, output subsystemlist
        public static final String CALC_OUT_SILIST = "srv_calc_fm_out_silist";

        // used by serve, output motxt list
        public static final String CALC_OUT_MOLIST = "srv_calc_fm_out_molist";

        // used bu serve. output calist
        public static final String CALC_OUT_CALIST = "srv_calc_fm_out_calist";

    }
    
    /**
     * The NAME values in the nested classes are dotted ("consecuence.plot", "consecuence.list",
     * "incidence.list"), unlike the bare names used elsewhere.
     */
    public static class PARAMS_CriticalAnalysis {

       
        public static class CONSECUENCE_PLOT {

            public static final String NAME = "consecuence.plot";
            public static final String IN_CHAIN = "chain";
            public static final String IN_LIST_SS = "ssList";
            public static final String IN_LIMIT = "ssLimit";
            public static final String IN_SS = "ssSelected";
            public static final String IN_INTERVAL = "interval";
            public static final String IN_FILTER_ALIAS = "filterAlias";
            public static final String IN_OPTION = "consecuenceOption";
            public static final String IN_TYPES = "consecuenceTypes";
            public static final String OUT_PANEL = "panel";
            public static final String OUT_CHARTPANEL = "chartpanel";
            public static final String OUT_TABLE = "table";
            /**
             * OUT_LIST_SS has the same value "ssList" as IN_LIST_SS above, so both constants name
             * one key.
             */
            public static final String OUT_LIST_SS = "ssList";
            public static final String OUT_EX = "ex";
            public static final String OUT_MSG = "msg";

        }
        
        public static class CONSECUENCE_LIST {

            public static final String NAME = "consecuence.list";
            public static final String IN_CHAIN = "chain";
            /**
             * CONSECUENCE_LIST uses "ss" and "types" where CONSECUENCE_PLOT uses "ssSelected" and
             * "consecuenceTypes". However, IN_CONSECUENCE_OPTION equals CONSECUENCE_PLOT.IN_OPTION
             * ("consecuenceOption").
             */
            public static final String IN_SS = "ss";
            public static final String IN_INTERVAL = "interval";
            public static final String IN_TYPES = "types";
            public static final String IN_CONSECUENCE_OPTION = "consecuenceOption";
            public static final String OUT_LIST = "list";
            /**
             * "ex" and "msg" are used for OUT_EX and OUT_MSG in all three nested classes of
             * PARAMS_CriticalAnalysis.
             */
            public static final String OUT_EX = "ex";
            public static final String OUT_MSG = "msg";
        }

        /**
         * Every key here except NAME has the same value as in CONSECUENCE_LIST ("chain", "ss",
         * "list", "ex", "msg"). Only NAME differs.
         */
        public static class INCIDENCE_LIST {

            public static final String NAME = "incidence.list";
            public static final String IN_CHAIN = "chain";
            public static final String IN_SS = "ss";
            public static final String OUT_LIST = "list";
            public static final String OUT_EX = "ex";
            public static final String OUT_MSG = "msg";
        }
        
    }
    
    /**
     * IN_PCALCULATOR is "in_pcalculator" in both nested classes and in
     * PARAMS_MISSIONTIME.PLOT.IN_PC. OUT_ERROR_MSG here is "out_error_msg", which differs from
     * "out_errormsg" in other groups by one underscore.
     */
    public static class PARAMS_PROB_RELIABILITY {
        public static class CALCULATE {
            public static final String NAME = "calculate";
            public static final String IN_PCALCULATOR = "in_pcalculator";
            public static final String OUT_MAP_RELIABILITY = "out_map_reliability";
            public static final String OUT_MAP_AVAIL = "out_map_avail";
            public static final String OUT_MAP_FAILCOST = "out_map_failcost";
            public static final String OUT_ERROR_MSG = "out_error_msg";
            /**
             * CALCULATE's IN has one entry and OUT four, matching the IN_ and OUT_ fields declared
             * above. Like all these arrays, they are built at class initialisation.
             */
            public static final String[] IN = {IN_PCALCULATOR};
            public static final String[] OUT = {OUT_MAP_RELIABILITY, OUT_MAP_AVAIL, OUT_MAP_FAILCOST, OUT_ERROR_MSG};
        }
        public static class PLOT {
            public static final String NAME = "plot";
            public static final String IN_PCALCULATOR = "in_pcalculator";
            public static final String IN_SUBSYSTEM = "in_subsystem";
            /**
             * OUT_RCHART holds "out_chart", without the letter its field name adds.
             */
            public static final String OUT_RCHART = "out_chart";
            public static final String OUT_ERROR_MSG = "out_error_msg";
            public static final String[] IN = {IN_PCALCULATOR, IN_SUBSYSTEM};
            public static final String[] OUT = {OUT_RCHART, OUT_ERROR_MSG};
        }
    }

    public static class PARAMS_PRODUCTION {
        public static class DEFAULTS {
            public static final String NAME = "defaults";
            public static final String IN_CHAIN = "chain";
            public static final String OUT_PROD_REAL_DEF = "prod_real_def";
            public static final String OUT_PROD_META_DEF = "prod_meta_def";
            public static final String OUT_ERROR_MSG = "errormsg";
            /**
             * DEFAULTS' IN holds its single input and OUT all three outputs. OUT_ERROR_MSG
             * "errormsg" repeats in CALCULATE below.
             */
            public static final String[] IN = {IN_CHAIN};
            public static final String[] OUT = {OUT_PROD_REAL_DEF, OUT_PROD_META_DEF, OUT_ERROR_MSG};
        }
        public static class CALCULATE {
            public static final String NAME = "calculateProductionByInterval";
            public static final String IN_CHAIN = "chain";
            public static final String IN_INTERVAL = "interval";
            public static final String IN_TIMEMETRIC = "timeMetric";
            public static final String IN_PROD_REAL = "productionReal";
            public static final String IN_PROD_META = "productionMeta";
            public static final String IN_METRIC_PER_PERIOD = "productionMetricPerPeriod";
            public static final String IN_METRIC = "productionMetric";
            public static final String IN_LIST_HIST_PERIODDATA = "ListHistoricPeriodData";
            public static final String IN_GOALS_AVAIL = "goalsAvail";
            public static final String IN_GOALS_USAGE = "goalsUsage";
            public static final String IN_WINDOW = "in_window";
            public static final String IN_SHOWPOINTS = "in_showPoints";

            public static final String OUT_CHART_PANEL = "productionReportPanel";
            public static final String OUT_TABLE_PANEL = "productionTable";
            public static final String OUT_ERROR_MSG = "errormsg";

            /**
             * IN holds twelve entries, one for each IN_ field of CALCULATE, in declaration order.
             * OUT below holds the three OUT_ fields.
             */
            public static final String[] IN = {
                IN_CHAIN,
                IN_INTERVAL,
                IN_TIMEMETRIC,
                IN_PROD_REAL,
                IN_PROD_META,
                IN_METRIC_PER_PERIOD,
                IN_METRIC,
                IN_LIST_HIST_PERIODDATA,
                IN_GOALS_AVAIL,
                IN_GOALS_USAGE,
                IN_WINDOW,
                IN_SHOWPOINTS
            };

            public static final String[] OUT = {OUT_CHART_PANEL, OUT_TABLE_PANEL, OUT_ERROR_MSG};
        }
        /**
         * Unlike DEFAULTS and CALCULATE, SAVE declares no IN or OUT arrays.
         */
        public static class SAVE {

            public static final String NAME = "productionServiceSave";
            public static final String IN_CHAIN = "chain";
            /**
             * "production_real" and "production_metas" differ from CALCULATE's "productionReal"
             * and "productionMeta", so the two operations use distinct input keys.
             */
            public static final String IN_PRODUCCION_REAL = "production_real";
            public static final String IN_PRODUCCION_METAS = "production_metas";
            /**
             * Any reader must match the value exactly as spelled here, "priductionSaveStatus".
             */
            public static final String OUT_STATUS = "priductionSaveStatus";
        }
    }
    
    /**
     * Unlike PARAMS_PRODUCTION, these keys sit flat in one class. CALCULATE is "calculate", the
     * same string as in PARAMS_OEE and PARAMS_CKPI_CUSTOM.
     */
    public static class PARAMS_EPM {

        public static final String CALCULATE = "calculate";
        public static final String IN_CHAIN ="chain"; 
        public static final String IN_SSLIST ="ssList"; 
        public static final String IN_INTERVAL ="interval"; 
        public static final String IN_WINDOW ="window"; 
        public static final String OUT_EPM_REPORT_PANEL ="epmReportPanel"; 
        public static final String OUT_EPM_TABLE_MODEL ="epmTableModel"; 
        
    }
    
    
    
}
