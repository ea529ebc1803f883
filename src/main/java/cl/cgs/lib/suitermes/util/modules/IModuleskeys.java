package cl.cgs.lib.suitermes.util.modules;

/**
 * Identificadores unicos de cada modulo
 *
 */
public interface IModuleskeys {

    /**
     * Red.
     */
    String ADMIN = "cl.cgs.madmin";

    /**
     * Flota.
     */
    String RMES_DATA = "cl.cgs.rmesdata";

    /**
     * RBD.
     */
    String RBD = "cl.cgs.mrbd";
    
    /**
     * RBM, MCO.
     */
    String RBM = "cl.cgs.mrbm";

    /**
     * Reportes estandars.
     */
    String REPORTS = "cl.cgs.mreports";

    /**
     * Reportes historicos.
     */
    String REPORTSHISTORIC = "cl.cgs.mreportshistoric";

    /**
     * Reportes CUSTOM.
     */
    String REPORTSCUSTOM = "cl.cgs.mreportscustom";

    /**
     * Reportes probabilisticos.
     */
    String REPORTSPROBABILISTIC = "cl.cgs.mreportsprobabilistic";

    /**
     * LCC.
     */
    String LCC = "cl.cgs.lcc";

    /**
     * Optimizacion de mantenimiento.
     */
    String OPM = "cl.cgs.opm";

    /**
     * POS.
     */
    String POS = "cl.cgs.pos";

    /**
     * Budget.
     */
    String BUDGET = "cl.cgs.budget";

    /**
     * Reliability Cause Analisis.
     */
    String RCA = "cl.cgs.criticalfailuremode";

    /**
     * OEE.
     */
    String OEE = "cl.cgs.oee";

    /**
     * KPI.
     */
    String KPI = "cl.cgs.kpicluster";

    /**
     * Settings.
     */
    String SETTINGS = "cl.cgs.settings";

}
