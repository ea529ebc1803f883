/*
 * Holds shared engine constants: date patterns, numeric role codes, limits, report and action
 * labels, server connection settings and relative file paths. Interface fields are implicitly
 * public, static and final, so any class can read them through the interface name or by
 * implementing it. Most values are compile-time literals, but the server user and password come
 * from system properties read when the interface is first initialized.
 */
package cl.cgs.engine.constantes;

public interface IEngineConstants {

    /**
     * Constantes de Fecha
     */
    final static String DATE_FORMAT_A              = "dd-MM-yyyy, HH:mm:ss"  ;
    /**
     * Same layout as DATE_FORMAT_A, without the seconds.
     */
    final static String DATE_FORMAT_C              = "dd-MM-yyyy, HH:mm"     ;
    final static String DATE_FORMAT_A_ONLY_DATE    = "dd-MM-yyyy"            ;
    /**
     * The year-first order with fixed-width fields means these strings sort lexically in date
     * order.
     */
    final static String DATE_FORMAT_A_ONLY_DATE_INVERSE = "yyyy-MM-dd"            ;
    
    
    /**
     * This is a compile-time constant, so classes that read it may keep the old value after a
     * change until they are recompiled.
     */
    final static boolean productionMode = false;

    /**
     * Constantes de Roles de Usuarios.
     */
    final static int Admin = 4;
    /**
     * The four role codes are distinct, running from Usuario 1 up to Admin 4.
     */
    final static int Operador = 3;   
    final static int UsuarioAvanzado = 2;
    final static int Usuario = 1;
    final static int idPlantaDefecto = 3;
    final static int idRoot = 1;
    final static int limitefm = 15;
    final static int limitEquipments = 15;
    
    final static int metricsByPeriod = 1;
    final static String metric = "MONTH";
 
    
     /**
     * Constantes de Servidores.
     */
    
    final static String localhost = "http-remoting://192.168.0.244:8080";
    /**
     * Read once, at interface initialization. A -Dengine.server.user setting overrides the
     * default, and later property changes are not picked up.
     */
    final static String SERVER_USER   = System.getProperty("engine.server.user", "user"); 
    /**
     * Uses the same one-time lookup as SERVER_USER, from the engine.server.password property.
     */
    final static String SERVER_USER_PASS   = System.getProperty("engine.server.password", "<SERVER_USER_PASSWORD>");

    /**
     * Names a remote EJB in the application/module/bean!interface form used for lookups.
     */
    final static String LOOKUPCLIENTEREMOTE = "ear-rmes-server-suite/ejb-rmes-server-engine/FCClienteBean!cl.cgs.engine.interfaces.IFCClienteRemote";  
        
	final static String REPORTE_DISPONIBILIDAD = "Disponibilidad";
	final static String REPORTE_UTILIZACION = "Utilizacion";
        final static String REPORTE_UTILIZACION_EFECTIVA = "Utilización Efectiva";
	final static String REPORTE_MTBF = "MTBF";
        final static String REPORTE_MTBS = "MTBS";
	final static String REPORTE_MTTR = "MTTR";
        final static String REPORTE_MTTI = "MTTI";
	final static String GENERATED_REPORT = "Reporte Generado";
        final static String PLANTA = "Planta";
        final static String GRAFO = "Grafo";
    
        // Path de los archivos a procesar
        
        final static String PLANTAS_FOLDER = "../../server";
        /**
         * Both folders are relative paths, so they resolve against the process working directory.
         */
        final static String CONFIGURATION_FOLDER = "../../server";        
        
        // acciones del combobox en el tree
        final static String CONFLICT_NICK = "conflict_nick";
        final static String CONFLICT_TYPEMACHINE = "conflict_typemachine";    
        
        //comandos de maquina
        
        final static String SERVER_ACTION_NODE_ADD = "node_add";
        final static String SERVER_ACTION_NODE_NO_ACTION = "node_noaction";
        final static String SERVER_ACTION_NODE_UPDATE = "node_update";
        final static String SERVER_ACTION_NODE_DELETE = "node_delete"; 
        final static String SERVER_ACTION_NODE_DELETE_MY_CHILDREN = "node_delete_my_children";
        
        //comandos tree: añadir máquina, etc
        final static String COMBOBOX_ADD = "Equipo Nuevo";
        
        //conexion al servidor
        final static String HOST = "192.168.0.135";
        final static String PORT = "8080";
        
        final static String ADDONS = "addons";
        /**
         * Built from ADDONS as a compile-time constant, giving a file inside that relative folder.
         */
        final static String JSON_LIST_OF_SUBSYSTEM_FILE = ADDONS + "/listOfSubsystems.json";
        
        
}
