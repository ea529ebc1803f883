package cl.cgs.engine.constantes;

/**
 * "Date DATE_FORMAT_C" es el formateador para el
 * SimpleDateFormat(DATE_FORMAT_C)
 */
public interface IEngineConstants {

    /**
     * Patterns for java.text.SimpleDateFormat; MM is month and mm is minutes, so swapping their
     * case silently gives wrong dates.
     */
    public static final String DATE_FORMAT_A = "dd-MM-yyyy, HH:mm:ss";
    /**
     * Same as DATE_FORMAT_A without seconds, so text formatted here loses the seconds and cannot
     * be parsed back with DATE_FORMAT_A.
     */
    public static final String DATE_FORMAT_C = "dd-MM-yyyy, HH:mm";
    public static final String DATE_FORMAT_A_ONLY_DATE = "dd-MM-yyyy";
    /**
     * Year-first order, which sorts correctly as plain text, unlike the day-first patterns above.
     */
    public static final String DATE_FORMAT_A_ONLY_DATE_INVERSE = "yyyy-MM-dd";

    //determina si la aplicacion es de usuario o del programador
    public static final boolean productionMode= true;

    // perfiles de usuario
    public static final int Admin=4;
    /**
     * Higher numbers mean higher profiles, Admin=4 down to Usuario=1; checks that compare these
     * values depend on that order.
     */
    public static final int Operador=3;
    public static final int UsuarioAvanzado=2;
    public static final int Usuario=1;
    
     // uso para la tabla de plantas
    public static final int idPlantaDefecto=3;
    
    // uso para determinación de usuario (si es 1 es admin)
    public static final int idRoot=1;
    
    //numero maximo de filtros generados de forma manual cuando productionMode = true
    public static final int limitefm = 15;

    /**
     * Kept separate from limitefm although both are 15, so each limit can change on its own.
     */
    public static final int limitEquipments=15;

    //numero de puntos y labels para el siguiente caso MTBF, MTBS, MTTR, MTTI, UTILIZACION, UTILIZACION_EFECTIVA, DISPONIBILIDAD
    public static final int metricsByPeriod=1;

    //periodo de tiempo inicial de la pagina ( YEAR, WEEK, DAY y MONTH)
    public static final String metric="MONTH";


    //ajusta la url del servidor de modo produccion
    public static final String localhost="http-remoting://192.168.0.244:8080";

    //agrega credenciales al applicativo para que se pueda llamar al ejb_engine
    public static final String SERVER_USER="user";
    /**
     * Goes together with SERVER_USER as the login for the remote EJB calls.
     */
    public static final String SERVER_USER_PASS=System.getProperty("engine.server.password", "<SERVER_USER_PASS>");

    //agrega lookup de produccion, este usa el IFCCliente que utiliza los otros (subsistemas,cadenas, y reportes)
    public static final String LOOKUPCLIENTEREMOTE = "ear-rmes-server-suite/ejb-rmes-server-engine/FCClienteBean!cl.cgs.engine.interfaces.IFCClienteRemote";

    /**
     * The report name constants are display text, accents included, so changing the spelling
     * changes the text that is compared or shown.
     */
    public static final String REPORTE_DISPONIBILIDAD = "Disponibilidad";

    public static final String REPORTE_UTILIZACION = "Utilizacion";

    public static final String REPORTE_UTILIZACION_EFECTIVA = "Utilización Efectiva";

    public static final String REPORTE_MTBF ="MTBF";

    public static final String REPORTE_MTBS="MTBS";

    public static final String REPORTE_MTTR="MTTR";

    public static final String REPORTE_MTTI="MTTI";

    public static final String GENERATED_REPORT="Reporte Generado";

    public static final String PLANTA="Planta";

    public static final String GRAFO="Grafo";

    /**
     * Relative path, resolved against the process working directory, not against this class.
     */
    public static final String PLANTAS_FOLDER="../../server";

    public static final String PLANTAS_BKPS_FOLDER="../../server/bkps";

    /**
     * Points to the same folder as PLANTAS_FOLDER, so plant files and configuration share one
     * directory.
     */
    public static final String CONFIGURATION_FOLDER="../../server";
    
    public static final String CONFLICT_NICK = "conflict_nick";
    public static final String CONFLICT_TYPEMACHINE = "conflict_typemachine";
    
    //BUSINESS RULES: Server realizo una accion server_action_*
    public static final String SERVER_ACTION_NODE_ADD ="node_add";
    /**
     * These action codes are plain string values, so every side that compares them must use the
     * same spelling.
     */
    public static final String SERVER_ACTION_NODE_NO_ACTION ="node_noaction";
    public static final String SERVER_ACTION_NODE_UPDATE ="node_update";
    public static final String SERVER_ACTION_NODE_DELETE ="node_delete";
    public static final String SERVER_ACTION_NODE_DELETE_MY_CHILDREN ="node_delete_my_children";
    
    //PRIMEFACES PROPERTIES
    public static final String COMBOBOX_ADD ="Equipo Nuevo";
    
     
    //WS
    public static final String HOST="192.168.0.135";
    /**
     * Kept as a String so it can be joined with HOST into a URL without converting it.
     */
    public static final String PORT="8080";
    
    //ADDONS FOLDER
    public static final String ADDONS="addons";
    /**
     * Derived from ADDONS, giving "addons/listOfSubsystems.json", so renaming ADDONS also moves
     * this file.
     */
    public static final String JSON_LIST_OF_SUBSYSTEM_FILE = ADDONS+"/listOfSubsystems.json";
}
