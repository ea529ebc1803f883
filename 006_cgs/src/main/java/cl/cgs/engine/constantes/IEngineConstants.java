/*
 * Interface constants shared across the engine: role codes, default ids and limits, the default
 * period code, remote connection settings, report and screen labels, folder paths, and the strings
 * used to mark node conflicts and server-side node actions. All fields here are public static
 * final. The literal ones are compile-time constants, so they are inlined into every class that
 * uses them. Changing such a value therefore means recompiling those classes too.
 */
package cl.cgs.engine.constantes;

public interface IEngineConstants {

    /**
     * Compile-time constant, so any code branching on it is fixed when that code is compiled.
     */
    public static final boolean productionMode = true;
    public static final int Admin = 4;
    public static final int Operador = 3;
    public static final int UsuarioAvanzado = 2;
    public static final int Usuario = 1;
    public static final int idPlantaDefecto = 3;
    public static final int idRoot = 1;
    public static final int limitefm = 15;
    public static final int limitEquipments = 15;
    public static final int metricsByPeriod = 1;
    /**
     * Matches the code of Metrica.month ("MONTH"), so the two can be compared directly.
     */
    public static final String metric = "MONTH";
    // INIT CONSTANTS
    public static final String localhost = "http-remoting://192.168.0.244:8080";
    public static final String SERVER_USER = "user";
    /**
     * Not a compile-time constant, so it is not inlined. It is read once, when the interface is
     * initialized, from the system property engine.server.password, and falls back to the built-in
     * default string when that property is unset. Later changes to the property are not seen.
     */
    public static final String SERVER_USER_PASS = System.getProperty("engine.server.password", "YOUR_SERVER_PASSWORD");
    /**
     * JNDI name in application/module/bean!interface form. The part after "!" must stay the fully
     * qualified name of IFCClienteRemote.
     */
    public static final String LOOKUPCLIENTEREMOTE = "ear-rmes-server-suite/ejb-rmes-server-engine/FCClienteBean!cl.cgs.engine.interfaces.IFCClienteRemote";
    public static final String REPORTE_DISPONIBILIDAD = "Disponibilidad";
    public static final String REPORTE_UTILIZACION = "Utilizacion";
    public static final String REPORTE_UTILIZACION_EFECTIVA = "Utilización Efectiva";
    public static final String REPORTE_MTBF = "MTBF";
    public static final String REPORTE_MTBS = "MTBS";
    public static final String REPORTE_MTTR = "MTTR";
    public static final String REPORTE_MTTI = "MTTI";
    public static final String GENERATED_REPORT = "Reporte Generado";
    public static final String PLANTA = "Planta";
    public static final String GRAFO = "Grafo";
    /**
     * PLANTAS_FOLDER and CONFIGURATION_FOLDER hold the same relative path. Used as file paths,
     * both resolve against the process's working directory.
     */
    public static final String PLANTAS_FOLDER = "../../server";
    public static final String CONFIGURATION_FOLDER = "../../server";
public static final String CONFLICT_NICK="conflict_nick";
public static final String CONFLICT_TYPEMACHINE="conflict_typemachine";
    
public static final String SERVER_ACTION_NODE_ADD="node_add";
public static final String SERVER_ACTION_NODE_NO_ACTION="node_noaction";
public static final String SERVER_ACTION_NODE_UPDATE="node_update";
public static final String SERVER_ACTION_NODE_DELETE="node_delete";
public static final String SERVER_ACTION_NODE_DELETE_MY_CHILDREN="node_delete_my_children";
public static final String COMBOBOX_ADD="Equipo Nuevo";

    public static final String HOST = "192.168.0.135";
    public static final String PORT = "8080";
    public static final String ADDONS = "addons";
/**
 * The "addons" prefix is written out as a literal, so changing ADDONS does not move this file
 * path.
 */
public static final String JSON_LIST_OF_SUBSYSTEM_FILE= "addons/listOfSubsystems.json";

}
