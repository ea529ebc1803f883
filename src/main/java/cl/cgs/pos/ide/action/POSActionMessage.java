/*
 * Holds the localized warning texts that the menu actions show when their preconditions fail, such
 * as no selected workspace or a node of the wrong kind.
 */
package cl.cgs.pos.ide.action;

import cl.cgs.rmes.resources.Utilities;

/**
 * Listado de mensajes que se presentan por pantalla cuando el usuario
 * ejecuta alguna acción del menu
 */
public class POSActionMessage {
    /**
     * Each text is fetched through Utilities.getString once, when the class is first initialized,
     * and kept in a static field.
     */
    public static String NO_WORKSPACE = Utilities.getString("Sin_espacio_de_trabajo");
    public static String SELECT_ONE_NODE = Utilities.getString("Seleccione_un_nodo");
    public static String ONLY_ONE_NODE = Utilities.getString("Seleccione_solo_un_subsistema");
    public static String ONLY_EQUIPMENT = Utilities.getString("Opcion_disponible_solo_para_equipos");
    public static String ONLY_SUBSYSTEM = Utilities.getString("Opcion_disponible_solo_para_configuraciones");
    public static String ONLY_FRACTION = Utilities.getString("Opcion_disponible_solo_para_fraccionamientos");
    public static String ONLY_REDUNDANT = Utilities.getString("Opcion_disponible_solo_para_redundancia");
}
