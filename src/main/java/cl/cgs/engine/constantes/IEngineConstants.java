package cl.cgs.engine.constantes;

/**
 * Constants shared across the engine; as interface fields they are implicitly public static final
 * and are inlined into callers at compile time, so changing a value needs the callers recompiled.
 */
public interface IEngineConstants {

    /**
     * Patterns use the SimpleDateFormat letters: HH is the 24-hour clock, so 14:05:09 on 3 March
     * 2020 formats as "03-03-2020, 14:05:09"; the comma and space are part of the pattern and must
     * appear in parsed input.
     */
    public static final String DATE_FORMAT_A = "dd-MM-yyyy, HH:mm:ss";
    /**
     * Same layout as DATE_FORMAT_A without seconds, e.g. "03-03-2020, 14:05".
     */
    public static final String DATE_FORMAT_C = "dd-MM-yyyy, HH:mm";
    public static final String DATE_FORMAT_A_ONLY_DATE = "dd-MM-yyyy";

    /**
     * Being a compile-time constant, branches tested on this flag are fixed at build time.
     */
    public static final boolean productionMode = true;

    /**
     * Nivel de usuario de administrador
     */
    public static final int Admin = 4;
    /**
     * Nivel de usuario de Operador
     */
    public static final int Operador = 3;
    /**
     * Nivel de usuario de usuario avanzado
     */
    public static final int UsuarioAvanzado = 2;
    /**
     * Nivel de usuario de usuario
     */
    public static final int Usuario = 1;

    /**
     * Identificador de planta por defecto.
     */
    public static final int idPlantaDefecto = 3;

    /**
     * id de usuario por defecto
     */
    public static final int idRoot = 1;

    /**
     * Constante que sirve para definir el limite de cuantas metricas se puede
     * solicitar para presentar los datos.
     */
    public static final int limitefm = 15;

    /**
     * Limite de equipos soportados por el sistema.
     */
    public static final int limitEquipments = 15;

    /**
     * Numero de metricas por periodo.
     */
    public static final int metricsByPeriod = 1;

    /**
     * Unidad de periodo en que se calculan las metricas.
     */
    public static final String metric = "MONTH";
    /**
     * Ruta al servidor. Se forma convencionalmente con algun protocolo y su IP.
     */
    public static final String localhost = "http-remoting://192.168.0.244:8080";
    /**
     * Nombre de usuario de comunicacion.
     */
    public static final String SERVER_USER = "user";
    /**
     * Contraseña de usuario de comunicacion.
     */
    public static final String SERVER_USER_PASS = System.getProperty("engine.server.password", "CHANGE_ME_PASSWORD");
    /**
     * Ruta al EJB.
     */
    public static final String LOOKUPCLIENTEREMOTE = "ear-rmes-server-suite/ejb-rmes-server-engine/"
            + "FCClienteBean!cl.cgs.engine.interfaces.IFCClienteRemote";

    /**
     * Reporte de Disponibilidad
     */
    public static final String REPORTE_DISPONIBILIDAD = "Disponibilidad";
    /**
     * Reporte de Utilización
     */
    public static final String REPORTE_UTILIZACION = "Utilizacion";
    /**
     * Reporte de Utilización Efectiva
     */
    public static final String REPORTE_UTILIZACION_EFECTIVA = "Utilización Efectiva";
    /**
     * Reporte de MTBF
     */
    public static final String REPORTE_MTBF = "MTBF";
    /**
     * Reporte de MTBS
     */
    public static final String REPORTE_MTBS = "MTBS";
    /**
     * Reporte de MTTR
     */
    public static final String REPORTE_MTTR = "MTTR";
    /**
     * Reporte de MTTI
     */
    public static final String REPORTE_MTTI = "MTTI";

    /**
     * Constante que define como se llamará el reporte cuando se genere.
     */
    public static final String GENERATED_REPORT = "Reporte Generado";

    /**
     * Nombre con que se presentan los grafos de planta.
     */
    public static final String PLANTA = "Planta";

    /**
     * Nombre con que se presentan los grafos.
     */
    public static final String GRAFO = "Grafo";

    /**
     * Ruta a la carpeta donde se almacenan los XML que definen las plantas.
     */
    public static final String PLANTAS_FOLDER = "../../server";

    /**
     * Ruta a la carpeta donde se almacenan los respaldos de las plantas.
     */
    public static final String PLANTAS_BKPS_FOLDER = "../../server/bkps";

    /**
     * Carpeta que contendrá el json de configuración del sistema.
     */
    public static final String CONFIGURATION_FOLDER = "../../server";

    /**
     * Conflict keys are compared as exact strings, so the receiving side must use the same
     * spelling.
     */
    public static final String CONFLICT_NICK = "conflict_nick";

    public static final String CONFLICT_TYPEMACHINE = "conflict_typemachine";

    /**
     * Acciones para el UPDATE del nodo.
     */
    public static final String SERVER_ACTION_NODE_ADD = "node_add";
    /**
     * These action names are matched as exact strings, so renaming one breaks any code comparing
     * against the old value.
     */
    public static final String SERVER_ACTION_NODE_NO_ACTION = "node_noaction";
    public static final String SERVER_ACTION_NODE_UPDATE = "node_update";
    public static final String SERVER_ACTION_NODE_DELETE = "node_delete";
    public static final String SERVER_ACTION_NODE_DELETE_MY_CHILDREN = "node_delete_my_children";

    /**
     * Shown as a visible combo box entry, so it is matched against user-facing text rather than an
     * id.
     */
    public static final String COMBOBOX_ADD = "Equipo Nuevo";
    public static final String HOST = "192.168.0.135";
    public static final String PORT = "8080";
    public static final String ADDONS = "addons";
    /**
     * Relative path that starts with the ADDONS folder name; keep the two in step if either
     * changes.
     */
    public static final String JSON_LIST_OF_SUBSYSTEM_FILE = "addons/listOfSubsystems.json";

}
