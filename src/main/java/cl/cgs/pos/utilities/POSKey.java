/*
 * Holds the application's user-facing text as public string constants, each filled once by passing
 * a resource key, usually spelled like the field name, to Utilities.getString. Every field is
 * static final, so all the lookups run in declaration order the first time POSKey is initialized,
 * and later reads get the already-resolved strings without looking them up again. POSKey extends
 * Keys, so callers reach these constants and the inherited static members through one type. The
 * two static helpers forward to Keys for lookups whose key is only known at run time.
 */
package cl.cgs.pos.utilities;

import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

/**
 * Inherited static members of Keys are reachable as POSKey.X too, but a field declared here with a
 * name already used in Keys hides the inherited one rather than replacing it, so code that names
 * Keys directly would still see the Keys value.
 */
public class POSKey extends Keys {
    
    /**
     * One declaration fills every field in this list, and Java runs the initializers top to bottom
     * during class initialization, before the standalone declarations below. If any
     * Utilities.getString call throws, initialization of POSKey fails with
     * ExceptionInInitializerError and later uses report NoClassDefFoundError, so one bad lookup
     * breaks every constant, not just its own field. Sistemico is the one entry here whose key
     * (Sistemica) is not spelled like its field name, so searching the resources by field name
     * will not find it. The NON-NLS-1 marker tells Eclipse's externalization check to skip the
     * first string literal on that line.
     */
    public static final String 
        Iteracion = Utilities.getString("Iteracion"), //$NON-NLS-1$
        Sensibilizacion_Capacidad_Maxima_Stockpile = Utilities.getString("Sensibilizacion_Capacidad_Maxima_Stockpile"), //$NON-NLS-1$
        Configuracion_por_Rango = Utilities.getString("Configuracion_por_Rango"),
        Configuracion_por_Lista = Utilities.getString("Configuracion_por_Lista"),
        Por_Rango = Utilities.getString("Por_Rango"),
        Por_Lista = Utilities.getString("Por_Lista"),
        Iteracion_de_Sensibilidad = Utilities.getString("Iteracion_de_Sensibilidad"),
        Iteracion_de_Simulacion = Utilities.getString("Iteracion_de_Simulacion"),
        Capacidad_Maxima = Utilities.getString("Capacidad_Maxima"),
        Mediana = Utilities.getString("Mediana"),
        Estimar = Utilities.getString("Estimar"),
        Lineal = Utilities.getString("Lineal"),
        Polinomial = Utilities.getString("Polinomial"),
        Grado = Utilities.getString("Grado"),
        Reporte_de_Sensibilizacion = Utilities.getString("Reporte_de_Sensibilizacion"),
        Regresion = Utilities.getString("Regresion"), 
        Pocos_datos_para_realizar_regresion = Utilities.getString("Pocos_datos_para_realizar_regresion"), 
        Indicadores_de_la_Regresion = Utilities.getString("Indicadores_de_la_Regresion"), 
        Datos_de_la_Regresion = Utilities.getString("Datos_de_la_Regresion"), 
        Distribucion = Utilities.getString("Distribucion"), 
        Limite_Inferior = Utilities.getString("Limite_Inferior"), 
        Limite_Superior = Utilities.getString("Limite_Superior"), 
        Distribuciones = Utilities.getString("Distribuciones"), 
        Borde_Inferior = Utilities.getString("Borde_Inferior"), 
        Borde_Superior = Utilities.getString("Borde_Superior"), 
        Este_nodo_utilizara_los_siguientes_datos_historicos_en_tiempo_de_simulacion = Utilities.getString("Este_nodo_utilizara_los_siguientes_datos_historicos_en_tiempo_de_simulacion"),  
        Inicio = Utilities.getString("Inicio"),  
        Fin = Utilities.getString("Fin"),  
        Anhos = Utilities.getString("Anhos"),  
        El_equipo_no_contiene_detenciones = Utilities.getString("El_equipo_no_contiene_detenciones"),
        Solo_para_equipos = Utilities.getString("Solo_para_equipos"),
        Sensibilizar_Stockpile = Utilities.getString("Sensibilizar_Stockpile"),
        Editar_Datos_Historicos = Utilities.getString("Editar_Datos_Historicos"), 
        Crear_Maestro_desde_Equipo = Utilities.getString("Crear_Maestro_desde_Equipo"), 
        Editar_Impactos = Utilities.getString("Editar_Impactos"), 
        Error_en_la_generacion_de_detenciones = Utilities.getString("Error_en_la_generacion_de_detenciones"),
        Es_probable_que_el_cambio_automatico_de_hora_de_su_sistema_este_activado = Utilities.getString("Es_probable_que_el_cambio_automatico_de_hora_de_su_sistema_este_activado"),
        Desactivelo_y_reinicie_la_aplicacion = Utilities.getString("Desactivelo_y_reinicie_la_aplicacion"), 
        Si_el_error_persiste_consulte_a_soporte = Utilities.getString("Si_el_error_persiste_consulte_a_soporte"),
        Error_de_simulacion = Utilities.getString("Error_de_simulacion"), 
        Nuevo_Maestro = Utilities.getString("Nuevo_Maestro"), 
        Lista_de_nuevos_maestros = Utilities.getString("Lista_de_nuevos_maestros"), 
        La_sumatoria_de_impactos_debe_ser_igual_a_1 = Utilities.getString("La_sumatoria_de_impactos_debe_ser_igual_a_1"), 
        Sum_Impactos = Utilities.getString("Sum_Impactos"),
        Crear_desde_Equipo = Utilities.getString("Crear_desde_Equipo"),
        Asociar = Utilities.getString("Asociar"),
        Desasociar = Utilities.getString("Desasociar"), 
        El_flujo_debe_ser_mayor_que_cero = Utilities.getString("El_flujo_debe_ser_mayor_que_cero"), 
        Flujo_fuera_de_rango = Utilities.getString("Flujo_fuera_de_rango"),
        Asignar_como_Flujo_Principal_de_la_rama = Utilities.getString("Asignar_como_Flujo_Principal_de_la_rama"),
        Flujo = Utilities.getString("Flujo"),
        Capacidad = Utilities.getString("Capacidad"), 
        Sumatoria_de_impactos_menor_a_1 = Utilities.getString("Sumatoria_de_impactos_menor_a_1"),
        Suma_de_flujo_principal_mas_delta_menor_o_igual_a_cero = Utilities.getString("Suma_de_flujo_principal_mas_delta_menor_o_igual_a_cero"), 
        Capacidad_menor_o_igual_a_cero = Utilities.getString("Capacidad_menor_o_igual_a_cero"), 
        La_capacidad_debe_ser_mayor_que_cero = Utilities.getString("La_capacidad_debe_ser_mayor_que_cero"), 
        En_vista_a_las_nuevas_configuraciones_de_capacidades_los_flujos_actualmente_activos_se_han_actualizado = Utilities.getString("En_vista_a_las_nuevas_configuraciones_de_capacidades_los_flujos_actualmente_activos_se_han_actualizado"), 
        Editar_Capacidad = Utilities.getString("Editar_Capacidad"), 
        Administradores = Utilities.getString("Administradores"), 
        Administrador_de_Flujos = Utilities.getString("Administrador_de_Flujos"), 
        Impactos = Utilities.getString("Impactos"), 
        Por_Flujo = Utilities.getString("Por_Flujo"), 
        Horario = Utilities.getString("Horario"), 
        Modo_de_Impacto = Utilities.getString("Modo_de_Impacto"), 
        Configuracion_Global_del_Modo_de_Impacto_para_todas_las_configuraciones_en_Fraccionamiento = Utilities.getString("Configuracion_Global_del_Modo_de_Impacto_para_todas_las_configuraciones_en_Fraccionamiento"), 
        Opcion_solo_disponible_para_fraccionamiento = Utilities.getString("Opcion_solo_disponible_para_fraccionamiento"), 
        Editar_Delta = Utilities.getString("Editar_Delta"), 
        Delta = Utilities.getString("Delta"), 
        Ingrese_delta_para_los_fraccionamientos_seleccionados = Utilities.getString("Ingrese_delta_para_los_fraccionamientos_seleccionados"), 
        Ingrese_la_capacidad_para_los_equipos_seleccionados = Utilities.getString("Ingrese_la_capacidad_para_los_equipos_seleccionados"), 
        Delta_debe_ser_menor_que_sumatoria_de_capacidades_de_hijos_para = Utilities.getString("Delta_debe_ser_menor_que_sumatoria_de_capacidades_de_hijos_para"),
        Datos_Historicos = Utilities.getString("Datos_Historicos"), 
        No_existen_equipos_maestros = Utilities.getString("No_existen_equipos_maestros"), 
        Flujos_y_Capacidades = Utilities.getString("Flujos_y_Capacidades"), 
        Porcentaje = Utilities.getString("Porcentaje"), 
        Real = Utilities.getString("Real"), 
        Flujo_Distribuido = Utilities.getString("Flujo_Distribuido"),
        Impacto_por_Flujo = Utilities.getString("Impacto_por_Flujo"),
        Administrador_de_Reportes = Utilities.getString("Administrador_de_Reportes"),
        No_existe_flujo_principal_configurado = Utilities.getString("No_existe_flujo_principal_configurado"),
        Valor_fuera_de_rango = Utilities.getString("Valor_fuera_de_rango"),
        Algunos_valores_fueron_modificados_para_mantener_correctitud = Utilities.getString("Algunos_valores_fueron_modificados_para_mantener_correctitud"),
        Configurar_Capacidades = Utilities.getString("Configurar_Capacidades"),
        Seleccione_una_o_mas_filas = Utilities.getString("Seleccione_una_o_mas_filas"),
        No_se_detectaron_equipos_en_la_seleccion = Utilities.getString("No_se_detectaron_equipos_en_la_seleccion"),
        Equipos_detectados = Utilities.getString("Equipos_detectados"),
        Asignar = Utilities.getString("Asignar"),
        Capacidad_Por_Equipos = Utilities.getString("Capacidad_Por_Equipos"),
        Capacidad_Por_Configuracion = Utilities.getString("Capacidad_Por_Configuracion"),
        Asignar_a_todos = Utilities.getString("Asignar_a_todos"),
        Algunos_flujos_fueron_modificados_para_mantener_correctitud = Utilities.getString("Algunos_flujos_fueron_modificados_para_mantener_correctitud"),
        Algunos_deltas_fueron_modificados_para_mantener_correctitud = Utilities.getString("Algunos_deltas_fueron_modificados_para_mantener_correctitud"),
        Seleccione_una_fila = Utilities.getString("Seleccione_una_fila"),
        Ocurrencia = Utilities.getString("Ocurrencia"),
        Categorias = Utilities.getString("Categorias"),
        Semilla = Utilities.getString("Semilla"),
        Imprimir = Utilities.getString("Imprimir"),
        Subsistema_a_Simular = Utilities.getString("Subsistema_a_Simular"),
        Configuracion_a_Sensibilizar = Utilities.getString("Configuracion_a_Sensibilizar"),
        Subsistema_Seleccionado = Utilities.getString("Subsistema_Seleccionado"),
        El_nodo_en_estudio_no_posee_relacion_con_el_nodo_raiz = Utilities.getString("El_nodo_en_estudio_no_posee_relacion_con_el_nodo_raiz"),
        Se_ha_dejado_como_nodo_en_estudio_el_mismo_nodo_raiz = Utilities.getString("Se_ha_dejado_como_nodo_en_estudio_el_mismo_nodo_raiz"),
        Sensibilizacion = Utilities.getString("Sensibilizacion"), 
        puntos = Utilities.getString("puntos"),
        Stockpile_Lleno = Utilities.getString("Stockpile_Lleno"),
        Rango = Utilities.getString("Rango"),
        Lista = Utilities.getString("Lista"),
        Simulacion = Utilities.getString("Simulacion"),
        Parametros = Utilities.getString("Parametros"),
        Subsistemas_Seleccionados = Utilities.getString("Subsistemas_Seleccionados"),
        Sensibilizacion_Impactos_Fraccionamiento = Utilities.getString("Sensibilizacion_Impactos_Fraccionamiento"),
        Sensibilizacion_Flujo_Principal = Utilities.getString("Sensibilizacion_Flujo_Principal"),
        Sensibilizar_Flujo = Utilities.getString("Sensibilizar_Flujo"),
        Sensibilizar_Impacto = Utilities.getString("Sensibilizar_Impacto"),
        Flujo_Principal_desactivado = Utilities.getString("Flujo_Principal_desactivado"),
        El_Modo_de_Impacto_del_fraccionamiento_debe_ser_Manual = Utilities.getString("El_Modo_de_Impacto_del_fraccionamiento_debe_ser_Manual"),
        Seleccionado = Utilities.getString("Seleccionado"), 
        Impacto_Minimo = Utilities.getString("Impacto_Minimo"),
        Debido_a_los_subsistemas_seleccionados_se_han_modificado_las_variables_de_sensibilizacion_para_mantener_concordancia = Utilities.getString("Debido_a_los_subsistemas_seleccionados_se_han_modificado_las_variables_de_sensibilizacion_para_mantener_concordancia"),
        Cota_Inferior = Utilities.getString("Cota_Inferior"),
        Cota_Superior = Utilities.getString("Cota_Superior"),
        El_valor_minimo_debe_ser_mayor_que_la_Cota_Inferior = Utilities.getString("El_valor_minimo_debe_ser_mayor_que_la_Cota_Inferior"),
        Plan_de_Mantencion = Utilities.getString("Plan_de_Mantencion"),
        Editar_Plan_de_Mantencion = Utilities.getString("Editar_Plan_de_Mantencion"),
        Maestros = Utilities.getString("Maestros"),
        Subsistema_Hijo = Utilities.getString("Subsistema_Hijo"),
        El_maestro_ya_existe = Utilities.getString("El_maestro_ya_existe"),
        El_maestro_no_existe = Utilities.getString("El_maestro_no_existe"),
        Indice_fuera_de_rango = Utilities.getString("Indice_fuera_de_rango"),
        Editar_Detenciones_de_Planta = Utilities.getString("Editar_Detenciones_de_Planta"),
        Planes_de_Mantencion = Utilities.getString("Planes_de_Mantencion"),
        Administrador_de_Planes_de_Mantencion = Utilities.getString("Administrador_de_Planes_de_Mantencion"),
        Lista_de_Planes = Utilities.getString("Lista_de_Planes"),
        Plan = Utilities.getString("Plan"),
        Asociar_a_Plan_de_Mantencion = Utilities.getString("Asociar_a_Plan_de_Mantencion"),
        Seleccione_solo_un_plan = Utilities.getString("Seleccione_solo_un_plan"),
        Ver_Maestros = Utilities.getString("Ver_Maestros"),
        Ver_Planes_de_Mantencion = Utilities.getString("Ver_Planes_de_Mantencion"),
        Desasociar_Plan_de_Mantencion = Utilities.getString("Desasociar_Plan_de_Mantencion"),
        Operacion_Finalizada = Utilities.getString("Operacion_Finalizada"),
        No_existen_Planes_de_Mantencion = Utilities.getString("No_existen_Planes_de_Mantencion"),
        Limites = Utilities.getString("Limites"),
        Tipo_de_Calculo = Utilities.getString("Tipo_de_Calculo"),
        Productividad = Utilities.getString("Productividad"),
        Individual = Utilities.getString("Individual"),
        Sistemico = Utilities.getString("Sistemica"),
        Produccion = Utilities.getString("Produccion"),
        Tiempo = Utilities.getString("Tiempo"),
        Productividad_Activos = Utilities.getString("Productividad_Activos"),
        Productividad_Operacional = Utilities.getString("Productividad_Operacional"),
        La_sensibilizacion_solo_afectara_a_fraccionamientos_con_Modo_de_Impacto_de_tipo_Por_Flujo = Utilities.getString("La_sensibilizacion_solo_afectara_a_fraccionamientos_con_Modo_de_Impacto_de_tipo_Por_Flujo")
    ;
    
    /**
     * Static methods are hidden, not overridden, so which one runs is fixed by the type named at
     * the call site. Because this body only forwards, POSKey.get(k) and Keys.get(k) return the
     * same result for any key, with Keys deciding how an unknown or null key is handled.
     */
    public static String get(String key){
        return Keys.get(key);
    }
    
    /**
     * Forwards to Keys.get2 in the same way get forwards to Keys.get, so any difference between
     * get2 and get lies wholly in Keys and changes there take effect here without edits.
     */
    public static String get2(String key){
        return Keys.get2(key);
    }

    /**
     * These standalone fields initialize after the list above, still in source order. They are
     * static final but their values come from a method call, so they are not compile-time
     * constants: other classes read the field at run time instead of having the text inlined into
     * their own bytecode, and different resource text shows up without recompiling callers.
     */
    public static final String No_preguntar = Utilities.getString("No_preguntar"); //$NON-NLS-1$

    public static final String No_mostrar_de_nuevo = Utilities.getString("No_mostrar_de_nuevo"); //$NON-NLS-1$

    public static final String Corrector_de_Flujo = Utilities.getString("Corrector_de_Flujo"); //$NON-NLS-1$

    public static final String Guardar_Como = Utilities.getString("Guardar_Como"); //$NON-NLS-1$

    public static final String Duplicar = Utilities.getString("Duplicar"); //$NON-NLS-1$

    public static final String No_es_posible_agregar_mas_equipos_a_la_configuracion = Utilities.getString("No_es_posible_agregar_mas_equipos_a_la_configuracion"); //$NON-NLS-1$

    /**
     * The identifier and the quoted key must stay identical for the lookup to find this entry. An
     * IDE rename of the field changes only the identifier, not the string literal, so after such a
     * rename the key still names the old entry.
     */
    public static final String Configuraciones_Redundantes_no_pueden_contener_Configuraciones_Fraccionados_a_ningun_nivel = Utilities.getString("Configuraciones_Redundantes_no_pueden_contener_Configuraciones_Fraccionados_a_ningun_nivel"); //$NON-NLS-1$

    public static final String No_es_posible_eliminar_el_nodo_raiz = Utilities.getString("No_es_posible_eliminar_el_nodo_raiz"); //$NON-NLS-1$

    public static final String Los_nodos_seleccionados_no_poseen_el_mismo_padre = Utilities.getString("Los_nodos_seleccionados_no_poseen_el_mismo_padre"); //$NON-NLS-1$

    public static final String Administrador_de_Maestros = Utilities.getString("Administrador_de_Maestros"); //$NON-NLS-1$

    public static final String El_nodo_no_es_Fraccionamiento = Utilities.getString("El_nodo_no_es_Fraccionamiento"); //$NON-NLS-1$

    public static final String El_nodo_no_posee_un_flujo_activo = Utilities.getString("El_nodo_no_posee_un_flujo_activo"); //$NON-NLS-1$

    public static final String Salir = Utilities.getString("Salir"); //$NON-NLS-1$

    public static final String Cerrar_Workspace = Utilities.getString("Cerrar_Workspace"); //$NON-NLS-1$

    public static final String Accion_realizada = Utilities.getString("Accion_realizada"); //$NON-NLS-1$

    public static final String Ingrese_un_nombre_para_el_reporte = Utilities.getString("Ingrese_un_nombre_para_el_reporte"); //$NON-NLS-1$

    public static final String Lista_de_Reportes = Utilities.getString("Lista_de_Reportes"); //$NON-NLS-1$

    public static final String El_nombre_seleccionado_ya_existe_Por_favor_ingrese_un_nombre_distinto = Utilities.getString("El_nombre_seleccionado_ya_existe_Por_favor_ingrese_un_nombre_distinto"); //$NON-NLS-1$

    public static final String El_nodo_no_posee_hijos = Utilities.getString("El_nodo_no_posee_hijos"); //$NON-NLS-1$

    /**
     * The counts in this and the neighbouring message names are only part of the key text. Nothing
     * in this class checks or enforces any child count, and the shown text comes wholly from the
     * resource entry.
     */
    public static final String La_configuracion_Standby_debe_poseer_2_hijos = Utilities.getString("La_configuracion_Standby_debe_poseer_2_hijos"); //$NON-NLS-1$

    public static final String La_configuracion_en_Paralelo_debe_tener_2_o_3_hijos = Utilities.getString("La_configuracion_en_Paralelo_debe_tener_2_o_3_hijos"); //$NON-NLS-1$

    public static final String El_MinToWork_es_mayor_que_la_cantidad_de_hijos = Utilities.getString("El_MinToWork_es_mayor_que_la_cantidad_de_hijos"); //$NON-NLS-1$

    public static final String Estructura_de_la_planta_invalida_La_accion_no_puede_realizarse = Utilities.getString("Estructura_de_la_planta_invalida_La_accion_no_puede_realizarse"); //$NON-NLS-1$

    public static final String La_sumatoria_de_impactos_de_los_hijos_del_fraccionamiento_es_menor_a_1 = Utilities.getString("La_sumatoria_de_impactos_de_los_hijos_del_fraccionamiento_es_menor_a_1"); //$NON-NLS-1$

    public static final String Sin_conflictos = Utilities.getString("Sin_conflictos"); //$NON-NLS-1$

    public static final String La_configuracion_en_paralelo_soporta_solo_hasta_3_configuraciones_o_equipos_hijos = Utilities.getString("La_configuracion_en_paralelo_soporta_solo_hasta_3_configuraciones_o_equipos_hijos"); //$NON-NLS-1$

    public static final String La_configuracion_en_standby_soporta_solo_2_configuraciones_o_equipos_hijos = Utilities.getString("La_configuracion_en_standby_soporta_solo_2_configuraciones_o_equipos_hijos"); //$NON-NLS-1$

    public static final String Agrupar = Utilities.getString("Agrupar"); //$NON-NLS-1$

    public static final String No_es_posible_agrupar_el_nodo_raiz = Utilities.getString("No_es_posible_agrupar_el_nodo_raiz"); //$NON-NLS-1$

    public static final String Solo_es_posible_agrupar_2_equipos_para_Standby = Utilities.getString("Solo_es_posible_agrupar_2_equipos_para_Standby"); //$NON-NLS-1$

    public static final String Editar_Redundancia = Utilities.getString("Editar_Redundancia"); //$NON-NLS-1$

    /**
     * MinToWork and MinToWork_fuera_de_rango are independent lookups. Changing or removing one key
     * has no effect on the other, even though one name starts with the other.
     */
    public static final String MinToWork = Utilities.getString("MinToWork"); //$NON-NLS-1$

    public static final String MinToWork_fuera_de_rango = Utilities.getString("MinToWork_fuera_de_rango"); //$NON-NLS-1$

    public static final String Copiar = Utilities.getString("Copiar"); //$NON-NLS-1$

    public static final String Pegar = Utilities.getString("Pegar"); //$NON-NLS-1$

    public static final String Accion_no_permitida = Utilities.getString("Accion_no_permitida"); //$NON-NLS-1$

    public static final String Transformar = Utilities.getString("Transformar"); //$NON-NLS-1$

    public static final String Stockpile = Utilities.getString("Stockpile"); //$NON-NLS-1$

    public static final String La_configuracion_Stockpile_debe_poseer_2_hijos = Utilities.getString("La_configuracion_Stockpile_debe_poseer_2_hijos"); //$NON-NLS-1$

    public static final String Exportar_TBF_TTR_s = Utilities.getString("Exportar_TBF_TTR_s"); //$NON-NLS-1$

    public static final String Exportar_Detenciones = Utilities.getString("Exportar_Detenciones"); //$NON-NLS-1$

    /**
     * Like every field here, this holds the whole resolved entry for its key. Any joining with
     * other text happens in the code that reads the field, not in POSKey.
     */
    public static final String debe_ser_mayor_que_cero = Utilities.getString("debe_ser_mayor_que_cero"); //$NON-NLS-1$

    public static final String El_flujo_de_entrada_debe_ser_mayor_que_el_flujo_de_salida = Utilities.getString("El_flujo_de_entrada_debe_ser_mayor_que_el_flujo_de_salida"); //$NON-NLS-1$

    public static final String La_capacidad_maxima_debe_ser_mayor_que_la_capacidad_inicial = Utilities.getString("La_capacidad_maxima_debe_ser_mayor_que_la_capacidad_inicial"); //$NON-NLS-1$

    public static final String No_se_detectaron_flujos_configurados = Utilities.getString("No_se_detectaron_flujos_configurados"); //$NON-NLS-1$

    public static final String Flujo_de_Entrada = Utilities.getString("Flujo_de_Entrada"); //$NON-NLS-1$

    public static final String Flujo_de_Salida = Utilities.getString("Flujo_de_Salida"); //$NON-NLS-1$

    public static final String Capacidad_Inicial = Utilities.getString("Capacidad_Inicial"); //$NON-NLS-1$

    public static final String Flujo_Principal = Utilities.getString("Flujo_Principal"); //$NON-NLS-1$

    public static final String Flujo_a_Distribuir = Utilities.getString("Flujo_a_Distribuir"); //$NON-NLS-1$

    public static final String Densidad = Utilities.getString("Densidad"); //$NON-NLS-1$

    public static final String Probabilidad = Utilities.getString("Probabilidad"); //$NON-NLS-1$

    public static final String Seleccione_una_distribucion = Utilities.getString("Seleccione_una_distribucion"); //$NON-NLS-1$

    public static final String Impacto_por_Tiempo = Utilities.getString("Impacto_por_Tiempo"); //$NON-NLS-1$

    public static final String Configuracion_LCC = Utilities.getString("Configuracion_LCC"); //$NON-NLS-1$

    public static final String Configuracion_CAPEX_OPEX = Utilities.getString("Configuracion_CAPEX_OPEX"); //$NON-NLS-1$

    public static final String CAPEX_Original = Utilities.getString("CAPEX_Original"); //$NON-NLS-1$

    public static final String Capacidad_Original = Utilities.getString("Capacidad_Original"); //$NON-NLS-1$

    public static final String Capacidad_Actual = Utilities.getString("Capacidad_Actual"); //$NON-NLS-1$

    public static final String CAPEX_Actual = Utilities.getString("CAPEX_Actual"); //$NON-NLS-1$

    public static final String OPEX_Fijo_Sistemico = Utilities.getString("OPEX_Fijo_Sistemico"); //$NON-NLS-1$

    public static final String OPEX_Variable_Sistemico = Utilities.getString("OPEX_Variable_Sistemico"); //$NON-NLS-1$

    public static final String CAPEX_Sistemico = Utilities.getString("CAPEX_Sistemico"); //$NON-NLS-1$

    public static final String Factor_de_Escalamiento = Utilities.getString("Factor_de_Escalamiento"); //$NON-NLS-1$

    /**
     * Exportacion_exitosa and Importacion_exitosa further down are separate keys from this one.
     * Keep each key distinct, because two fields sharing a key would simply resolve to the same
     * text.
     */
    public static final String Archivo_importado_correctamente = Utilities.getString("Archivo_importado_correctamente"); //$NON-NLS-1$

    public static final String OPEX_Fijo_Original = Utilities.getString("OPEX_Fijo_Original"); //$NON-NLS-1$

    public static final String OPEX_Variable_Original = Utilities.getString("OPEX_Variable_Original"); //$NON-NLS-1$

    public static final String Indicadores_Sistemicos = Utilities.getString("Indicadores_Sistemicos"); //$NON-NLS-1$

    public static final String Exportacion_exitosa = Utilities.getString("Exportacion_exitosa"); //$NON-NLS-1$

    public static final String Importacion_exitosa = Utilities.getString("Importacion_exitosa"); //$NON-NLS-1$

    public static final String Simulacion_LCC_Multiple_Anual = Utilities.getString("Simulacion_LCC_Multiple_Anual"); //$NON-NLS-1$

    public static final String Planta = Utilities.getString("Planta"); //$NON-NLS-1$

    public static final String Configuracion_LCC_seleccionada = Utilities.getString("Configuracion_LCC_seleccionada"); //$NON-NLS-1$

    public static final String Espacio_de_Trabajo = Utilities.getString("Espacio_de_Trabajo"); //$NON-NLS-1$

    public static final String Exportar_Todo = Utilities.getString("Exportar_Todo"); //$NON-NLS-1$

    public static final String Espacios_de_Trabajo = Utilities.getString("Espacios_de_Trabajo"); //$NON-NLS-1$

    public static final String Configurado = Utilities.getString("Configurado"); //$NON-NLS-1$

    /**
     * A field added anywhere in this class needs only its declaration and a matching entry in the
     * source Utilities.getString reads. The rest of the class needs no change, because no list or
     * registry of the fields is kept.
     */
    public static final String Fichero_con_conflictos = Utilities.getString("Fichero_con_conflictos"); //$NON-NLS-1$

    public static final String Se_encontraron_detenciones_traslapas_las_cuales_fueron_filtradas = Utilities.getString("Se_encontraron_detenciones_traslapas_las_cuales_fueron_filtradas"); //$NON-NLS-1$

    public static final String Se_agregaron_nuevas_distribucion_al_nodo = Utilities.getString("Se_agregaron_nuevas_distribucion_al_nodo"); //$NON-NLS-1$

    public static final String Exportar_Lista_de_Equipos = Utilities.getString("Exportar_Lista_de_Equipos"); //$NON-NLS-1$

    public static final String Simular = Utilities.getString("Simular"); //$NON-NLS-1$

    public static final String Simular_Completo = Utilities.getString("Simular_Completo"); //$NON-NLS-1$

    public static final String Configuracion_Padre = Utilities.getString("Configuracion_Padre"); //$NON-NLS-1$

    public static final String Importar_Detenciones = Utilities.getString("Importar_Detenciones"); //$NON-NLS-1$

    public static final String Importacion_terminada = Utilities.getString("Importacion_terminada"); //$NON-NLS-1$

    public static final String Administrador_de_Reportes_de_Simulacion = Utilities.getString("Administrador_de_Reportes_de_Simulacion"); //$NON-NLS-1$

    public static final String Reportes_de_Simulacion = Utilities.getString("Reportes_de_Simulacion"); //$NON-NLS-1$

    public static final String Cargar = Utilities.getString("Cargar"); //$NON-NLS-1$

    /**
     * This and the next field differ only inside the key text, so a typo in either literal would
     * fetch a different or absent entry without any compile error.
     */
    public static final String La_cantidad_de_TBFs_menores_a_1_segundo_supera_la_tolerancia = Utilities.getString("La_cantidad_de_TBFs_menores_a_1_segundo_supera_la_tolerancia"); //$NON-NLS-1$

    public static final String La_cantidad_de_TTRs_menores_a_1_segundo_supera_la_tolerancia = Utilities.getString("La_cantidad_de_TTRs_menores_a_1_segundo_supera_la_tolerancia"); //$NON-NLS-1$

    public static final String Considere_modificar_los_parametros_para = Utilities.getString("Considere_modificar_los_parametros_para"); //$NON-NLS-1$
    
    /**
     * Placement has no effect on the resolved value. It only sets when, during class
     * initialization, this lookup runs relative to the others.
     */
    public static final String Perdidas = Utilities.getString("Perdidas"); //$NON-NLS-1$

    /**
     * Whatever Utilities.getString does with this key runs during class initialization, long
     * before any caller asks for the message. So a problem with this entry shows up when POSKey is
     * first used, not when the text is first displayed.
     */
    public static final String Error_indeterminado = Utilities.getString("Error_indeterminado"); //$NON-NLS-1$
}
