/*
 * Translates a report category key (historic, probabilistic, custom, settings) into its localized
 * title, subtitle, suite category and icon path. It also maps plugin keys to localized display
 * names and picks a panel height from a tool count. For unknown keys the category methods return
 * "desconocida", getIcon returns null and getNamePlugin returns the key itself. Passing null to
 * any of the string switches throws NullPointerException.
 */
package cl.cgs.lib.suitermes.reports.gui;

import cl.cgs.rmes.utilities.Keys;

public class ReportConstants {
    public final static String HISTORIC = "historic";
    public final static String PROBABILISTIC = "probabilistic";
    public final static String CUSTOM = "custom";
    public final static String SETTINGS = "settings";

    public static String getTitle(String type){
        switch (type){
            case HISTORIC: return Keys.get("TOTAL_ASSETS");
            case PROBABILISTIC: return Keys.get("RAM_ANALYSIS");
            case CUSTOM: return Keys.get("CUSTOM_REPORTS") ;
            case SETTINGS: return Keys.get("SETTINGS") ;
            default: return "desconocida";
        }
    }

    public static String getSubtTitle(String type){
        switch (type){
            case HISTORIC: return Keys.get("KPI_de_Desempeno_de_activos_y_Produccion") ;
            case PROBABILISTIC: return Keys.get("Analisis_Probabilistico_de_Desempeno") ;
            case CUSTOM: return Keys.get("Reportes_Automaticos_Personalizados") ;
            case SETTINGS: return Keys.get("Configuracion_y_Ajustes_de_Sistema") ;
            default: return "desconocida";
        }
    }

    /**
     * HISTORIC and PROBABILISTIC share one category, RMES_Basics.
     */
    public static String getSuiteCategory(String type){
        switch (type){
            case HISTORIC: return Keys.get("RMES_Basics");
            case PROBABILISTIC: return Keys.get("RMES_Basics") ;
            case CUSTOM: return Keys.get("APM_Cycle") ;
            case SETTINGS: return Keys.get("System_Setup") ;
            default: return "desconocida";
        }
    }

    /*
    *   Return the height of each category according to the number of tools in it.
    * */
    public static int getDimension(int numberReports){
        // Every count up to 4, zero and negatives included, gives
        // 160.
        if(numberReports <= 4 ){
            return 160;
        }else if (numberReports < 9){
            // Counts 5 through 8 also give 160, so every count below 9 shares one height.
            return 160;
        }else if(numberReports >= 9 && numberReports < 13){
            // Counts 9 through 12 give 260; for example, 10 fails both earlier tests and lands
            // here.
            return 260;
        }else if(numberReports >= 13){
            // A count of 13 or more, such as 20, gives 350.
            return 350;
        }
        return 160;
    }

    /**
     * HISTORIC and PROBABILISTIC share one icon path. Any other type returns null, which callers
     * must handle.
     */
    public static String getIcon(String type){
        switch (type){
            case HISTORIC: return "/enterprise-networks.png";
            case PROBABILISTIC: return "/enterprise-networks.png";
            case CUSTOM: return "/fundamentals.png";
            case SETTINGS: return "/system-setup.png";
            default: return null;
        }
    }

    /**
     * Some keys share a label: COSTS and PROB_COSTS both resolve to COSTS, and MTTR and MEANTIMES
     * both resolve to MEAN_TIMES. An unknown key comes back unchanged, so "XYZ" returns "XYZ".
     */
    public static String getNamePlugin(String key) {
        switch (key){
            case "CAP" : return Keys.get("Critical_Analysis");
            case "DATAGRID" : return Keys.get("Data_Checking");
            case "EPM" : return Keys.get("EPM");
            case "FAILUREMODE" : return Keys.get("MFSC");
            case "AUUE" : return Keys.get("PERFORMANCE");
            case "COSTS" : return Keys.get("COSTS");
            case "MTTR" : return Keys.get("MEAN_TIMES");
            case "JACKKNIFE" : return Keys.get("JACK_KNIFE");
            case "MIX" : return Keys.get("MIX");
            case "NAALEN" : return Keys.get("N._AALEN");
            case "PARETO" : return Keys.get("STOPS_PARETO");
            case "PRODUCTION" : return Keys.get("PRODUCTION");
            case "STOCKPILE" : return Keys.get("BUFFER");
            case "MISSIONTIME" : return Keys.get("MISSION_TIME");
            case "MAIN_POLICY" : return Keys.get("MAINTENANCE_POLICY");
            case "HISTRELIABILITY" : return Keys.get("RELIABILITY");
            case "PROB_COSTS" : return Keys.get("COSTS");
            case "MEANTIMES" : return Keys.get("MEAN_TIMES");
            case "KLUSTERMULTI" : return Keys.get("RCMU");
            case "KLUSTERSINGLE" : return Keys.get("RCUN");
            case "RDC" : return Keys.get("RDC");
            case "RELPRO" : return Keys.get("RELPRO");
            case "RFLOTA" : return Keys.get("RAFC");
            case "RPLANTA" : return Keys.get("RRC");
            case "RPC" : return Keys.get("RPC");
            case "RDG" : return Keys.get("RDG");
            case "RSE" : return Keys.get("RSE");
            case "POS" : return Keys.get("POS");
            default: return key;
        }
    }

}
