/*
 * Supplies display text as constants: each public static final String is filled once, during class
 * initialization, by passing a fixed key to get, which returns what Utilities.getString gives for
 * that key. Initializers run in textual order the first time the class is used, and each lookup's
 * result at that moment stays in its field. The helpers at the end look keys up at call time
 * instead. get2 and getForce turn spaces into underscores first, format fills placeholders in
 * looked-up text, and the getTypeCode and getTypeDesc overloads ask the decorator from
 * RmesTupleTypeDecoratorFactory.get() for a type name's code or description.
 */
package cl.cgs.rmes.utilities;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.imported.tupleManagment.decorators.RmesTupleTypeDecoratorFactory;
import cl.cgs.rmes.resources.Utilities;

/**
 * Keeps no instance state and no mutable static state, since every static field is a final String.
 * The JVM initializes all of these fields once, and any other thread that touches Keys meanwhile
 * waits until that finishes. If any get call throws during that run, initialization is abandoned.
 * The first access then fails with ExceptionInInitializerError and every later access with
 * NoClassDefFoundError, so one failing lookup makes every constant in the class unreachable.
 */
public class Keys {
    /**
     * Uses the same key as Traslape further down, so both fields are filled by separate get calls
     * with one literal. Because each initializer here is a method call, none of these fields is a
     * compile-time constant. Other classes read the value at run time instead of having it copied
     * into their own class files, and none of these fields can serve as a switch case label or an
     * annotation element.
     */
    public static final String Overlap = get("Traslape");
    
    /**
     * The keys of these plot symbols include parentheses. get hands its argument over unchanged,
     * with no rewriting of spaces or punctuation, so the key looked up is exactly the literal
     * shown, brackets included. The same holds for later keys that carry question marks or
     * slashes.
     */
    public static final String PLOT_SYMBOL_AVAIL = get("(A)");
    public static final String PLOT_SYMBOL_EFFECTIVE_USAGE = get("(UE)");
    public static final String PLOT_SYMBOL_MTBF = get("(MTBF)");
    public static final String PLOT_SYMBOL_MTTR = get("(MTTR)");
    /**
     * From here on most field names match their key, but only the string literal reaches the
     * lookup. Renaming a field leaves its key as it was. Editing a literal changes the text that
     * every user of that field receives, and no compile error appears if the new key is misspelt.
     */
    public static final String Aceptar = get("Aceptar");
    public static final String Aplicar = get("Aplicar");
    public static final String Cerrar = get("Cerrar");
    public static final String Cancelar = get("Cancelar");
    public static final String Guardar = get("Guardar");
    public static final String Calcular = get("Calcular");
    public static final String Riesgo = get("Riesgo");
    public static final String Graficar = get("Graficar");
    public static final String Grafico = get("Grafico");
    public static final String Exportar = get("Exportar");
    public static final String Defecto = get("Defecto");
    public static final String Editar = get("Editar");
    /**
     * Worked example of the key shape: get2("Enviar Aviso") replaces the space with an underscore
     * and so makes the same Utilities.getString("Enviar_Aviso") call that filled this field.
     * get("Enviar Aviso") would instead pass the space through and ask for a different key.
     */
    public static final String Enviar_Aviso = get("Enviar_Aviso");
    public static final String Aviso = get("Aviso");
    /**
     * Inside Keys, the simple name Error used in an expression means this field, because a
     * variable is preferred over a type with the same name. java.lang.Error stays usable where
     * only a type can appear, such as after new or in a catch clause, and other classes reach the
     * field as Keys.Error.
     */
    public static final String Error = get("Error");
    public static final String Limpiar = get("Limpiar");
    public static final String Asociar = get("Asociar");
    public static final String Sin_espacio_de_trabajo = get("Sin_espacio_de_trabajo");
    public static final String Sin_datos_importados = get("Sin_datos_importados");
    public static final String Eliminar = get("Eliminar");
    public static final String Ver = get("Ver");
    public static final String No_existen_datos = get("No_existen_datos");
    public static final String Indexado = get("Indexado");
    public static final String Sin_Indexado = get("Sin_Indexado");
    public static final String Por_Nombre = get("Por_Nombre");
    public static final String Por_Nickname = get("Por_Nickname");
    public static final String Indexado_por_Nombre = get("Indexado_por_Nombre");
    public static final String Indexado_por_Nickname = get("Indexado_por_Nickname");
    /**
     * No initializer reads another field of Keys; each one only calls get with a literal or holds
     * a literal. Moving a declaration up or down therefore changes no value as far as this class
     * goes. The values depend only on what Utilities.getString returns while initialization runs.
     */
    public static final String Periodos = get("Periodos");
    public static final String Indice = get("Indice");
    public static final String Propiedad_con_formato_erroneo = get("Propiedad_con_formato_erroneo");
    public static final String Idioma = get("Idioma");
    public static final String Tasa_Costo_Capital = get("Tasa_Costo_Capital");
    public static final String Horas_Operacion_Anual = get("Horas_Operacion_Anual");
    public static final String Hora_Inicio_Fin_Diaria = get("Hora_Inicio_Fin_Diaria");
    public static final String Activar = get("Activar");
    public static final String Activa = get("Activa");
    public static final String IDStop = get("IDStop");
    public static final String IDNovelty = get("IDNovelty");
    public static final String IDPerformance = get("IDPerformance");
    public static final String Tolerancia_para_traslape = get("Tolerancia_para_traslapes");
    public static final String Tolerancia_para_duracion = get("Tolerancia_para_duracion");
    public static final String Unidades = get("Unidades");
    /**
     * Long keys are wrapped onto a second line only for layout. The literal is still one string,
     * and here it matches its field name character for character, so a search on either finds the
     * other.
     */
    public static final String Valores_por_defecto_para_equipos_sin_datos =
        get("Valores_por_defecto_para_equipos_sin_datos");
    public static final String Tasa_de_Fallas = get("Tasa_de_Fallas");
    public static final String Mantenibilidad = get("Mantenibilidad");
    public static final String Tiempo_de_Operacion = get("Tiempo_de_Operacion");
    public static final String Propiedad_mal_configurada = get("Propiedad_mal_configurada");
    public static final String Tiempo_Medio_entre_Fallas = get("Tiempo_Medio_entre_Fallas");
    public static final String Tiempos_Medios = get("Tiempos_Medios");
    public static final String Tiempo_Medio_de_Reparacion = get("Tiempo_Medio_de_Reparacion");
    public static final String Tiempo_Medio_de_Intervencion = get("Tiempo_Medio_de_Intervencion");
    public static final String Configuraciones_generales_del_sistema =
        get("Configuraciones_generales_del_sistema");
    public static final String Configuraciones_para_la_exportacion_de_detenciones =
        get("Configuraciones_para_la_exportacion_de_detenciones");
    public static final String Programas_y_opciones_para_exportacion_de_reportes =
        get("Programas_y_opciones_para_exportacion_de_reportes");
    public static final String Configuraciones_para_calculos_probabilisticos_e_historicos =
        get("Configuraciones_para_calculos_probabilisticos_e_historicos");
    public static final String Formato_Numerico = get("Formato_Numerico");
    public static final String Formato_de_Fechas = get("Formato_de_Fechas");
    public static final String Archivos_HTML = get("Archivos_HTML");
    public static final String Archivos_CSV = get("Archivos_CSV");
    public static final String Horas = get("Horas");
    public static final String Configuracion_de_programas_por_defecto = 
        get("Configuracion_de_programas_por_defecto");
    /**
     * The key ends in a question mark, which a Java identifier cannot contain, so the field name
     * drops it. Anyone looking up this key by its text must include the mark, because get passes
     * it on unchanged.
     */
    public static final String Mostrar_resultados_despues_de_exportar =
        get("Mostrar_resultados_despues_de_exportar?");
    /**
     * Every field here is fixed at class initialization. Text already stored in these constants
     * therefore cannot follow a later change in what Utilities.getString would return within the
     * same run of the JVM. Only the helper methods at the end of the class look up afresh on every
     * call.
     */
    public static final String Los_cambios_se_haran_efectivos_al_reiniciar_la_aplicacion =
        get("Los_cambios_se_haran_efectivos_al_reiniciar_la_aplicacion");
    public static final String Los_nuevos_valores_no_se_reflejaran_inmediatamente =
        get("Los_nuevos_valores_no_se_reflejaran_inmediatamente");
    public static final String Disponibilidad = get("Disponibilidad");
    public static final String Costos = get("Costos");
    public static final String Informacion = get("Informacion");
    public static final String Informe_de_turno = get("Informe_de_turno");
    public static final String Se_perderan_todas_las_configuraciones_personalizadas_Desea_continuar =
        get("Se_perderan_todas_las_configuraciones_personalizadas_Desea_continuar");
    public static final String Propiedades_por_defecto_asignadas =
        get("Propiedades_por_defecto_asignadas");
    public static final String Correccion_hacia_la_izquierda = 
        get("Correccion_hacia_la_izquierda");
    public static final String Excepcion = get("Excepcion");
    public static final String Politicas_de_Mantencion = get("Politicas_de_Mantencion");
    public static final String Debe_seleccionar_un_equipo_del_espacio_de_trabajo =
        get("Debe_seleccionar_un_equipo_del_espacio_de_trabajo");
    public static final String Debe_seleccionar_un_equipo = get("Debe_seleccionar_un_equipo");
    public static final String Funcion_no_habilitada_para_esta_configuracion =
        get("Funcion_no_habilitada_para_esta_configuracion");
    public static final String
        El_equipo_no_cuenta_con_datos_historicos_suficientes_para_determinar_una_distribucion = 
        get("El_equipo_no_cuenta_con_datos_historicos_suficientes_para_determinar_una_distribucion");
    /**
     * Horas above and horas here are separate fields, since Java names are case-sensitive, and
     * each passes its own literal to get. The two keys differ only in the case of the first
     * letter.
     */
    public static final String horas = get("horas");
    public static final String Realizando_tarea_por_favor_espere =
        get("Realizando_tarea_por_favor_espere");
    public static final String Tiempo_transcurrido = get("Tiempo_transcurrido");
    public static final String Propiedades_del_Equipo = get("Propiedades_del_Equipo");
    public static final String Indicadores_del_Equipo = get("Indicadores_del_Equipo");
    public static final String Costo_Intervencion_Promedio =
        get("Costo_Intervencion_Promedio");
    public static final String Fecha = get("Fecha");
    public static final String Fecha_inicial_no_debe_ser_mayor_a_fecha_final =
        get("Fecha_inicial_no_debe_ser_mayor_a_fecha_final");
    public static final String Fecha_final_no_debe_ser_menor_a_fecha_inicial =
        get("Fecha_final_no_debe_ser_menor_a_fecha_inicial");
    public static final String Duracion = get("Duracion");
    public static final String Tipo = get("Tipo");
    public static final String Costo = get("Costo");
    public static final String Nick = get("Nick");
    public static final String Modo_de_Falla = get("Modo_de_Falla");
    public static final String Sintoma = get("Sintoma");
    public static final String Sintomas = get("Sintomas");
    public static final String Efectos = get("Efectos");
    public static final String Causa = get("Causa");
    public static final String Orden = get("Orden");
    public static final String Impacto = get("Impacto");
    public static final String Detencion = get("Detencion");
    /**
     * Upper-case MTBF and the mixed-case Mtbf below are distinct fields filled from distinct keys,
     * one lookup each. The same pairing holds for MTBS, MTTR, MTTI, MTBME and MTBOE, while MTTS
     * has no mixed-case partner.
     */
    public static final String MTBF = get("MTBF");
    public static final String MTBS = get("MTBS");
    public static final String MTTR = get("MTTR");
    public static final String MTTI = get("MTTI");
    public static final String MTTS = get("MTTS");
    public static final String Mtbf = get("Mtbf");
    public static final String Mtbs = get("Mtbs");
    public static final String Mttr = get("Mttr");
    public static final String Mtti = get("Mtti");
    public static final String MTBME = get("MTBME");
    public static final String MTBOE = get("MTBOE");
    public static final String Mtbme = get("Mtbme");
    public static final String Mtboe = get("Mtboe");
    
    /**
     * Repositorio and Repositorios are looked up with separate keys. Nothing here derives a plural
     * from a singular, so each form of a word needs its own key and its own field.
     */
    public static final String Repositorio = get("Repositorio");
    public static final String Repositorios = get("Repositorios");
    public static final String Archivo_no_encontrado = get("Archivo_no_encontrado");
    public static final String Propiedades_del_Sistema = get("Propiedades_del_Sistema");
    public static final String Utilidades = get("Utilidades");
    public static final String Nombre = get("Nombre");
    public static final String Codigo_Equipo = get("Codigo_Equipo");
    public static final String Equipo_Planta = get("Equipo_Planta");
    public static final String Alias = get("Alias");
    public static final String Ver_Info = get("Ver_Info");
    public static final String Ver_Grilla = get("Ver_Grilla");
    public static final String Importar = get("Importar");
    public static final String El_Nickname_ya_existe = get("El_Nickname_ya_existe");
    public static final String Nombre_no_valido = get("Nombre_no_valido");
    public static final String Valor_no_valido = get("Valor_no_valido");
    public static final String Advertencia_el_nick_ingresado_ya_existeFrecuencia_Relativ =
        get("Advertencia_el_nick_ingresado_ya_existe");
    public static final String Nickname_invalido = get("Nickname_invalido");
    public static final String Frecuencia_Relativa = get("Frecuencia_Relativa");
    public static final String Advertencia_el_nick_ingresado_ya_existe =
        get("Advertencia_el_nick_ingresado_ya_existe");
    public static final String Frecuencia_Absoluta = get("Frecuencia_Absoluta");
    public static final String Manual = get("Manual");
    public static final String Datos_Importados = get("Datos_Importados");
    public static final String Fuente_de_Datos = get("Fuente_de_Datos");
    public static final String Propiedades_Linea = get("Propiedades_Linea");
    public static final String Propiedades_Paralelo = get("Propiedades_Paralelo");
    public static final String Propiedades_Standby = get("Propiedades_Standby");
    public static final String Propiedades_Redundancia = get("Propiedades_Redundancia");
    public static final String Propiedades_Fraccionamiento = get("Propiedades_Fraccionamiento");
    public static final String Propiedades_Stockpile = get("Propiedades_Stockpile");
    public static final String Nombre_Descriptivo = get("Nombre_Descriptivo");
    public static final String Nickname = get("Nickname");
    public static final String Impacto_Costo_Variable = get("Impacto_Costo_Variable");
    public static final String Facturacion_Anual = get("Facturacion_Anual");
    public static final String Equipos = get("Equipos");
    public static final String Capacidad_Nominal = get("Capacidad_Nominal");
    public static final String Flota = get("Flota");
    /**
     * These keys start in lower case, as do de, horas and anho elsewhere. get passes the literal
     * exactly as written, so a capitalised form such as Anho is a separate key with its own field
     * and its own lookup.
     */
    public static final String por_hora = get("por_hora");
    public static final String por_numero = get("por_numero");
    public static final String Configurar = get("Configurar");
    public static final String
        Grafico_no_disponible_para_configuraciones =
            get("Grafico_no_disponible_para_configuraciones");
    public static final String Ambos = get("Ambos");
    public static final String Propiedades = get("Propiedades");
    public static final String Grafico_Confiabilidad = get("Grafico_Confiabilidad");
    public static final String Grafico_Tasa_de_Fallas = get("Grafico_Tasa_de_Fallas");
    public static final String Confiabilidad = get("Confiabilidad");
    public static final String Modelo = get("Modelo");
    public static final String Reportes = get("Reportes");
    public static final String Agregar_Equipo = get("Agregar_Equipo");
    public static final String Utilizacion = get("Utilizacion");
    public static final String Utilizacion_Efectiva = get("Utilizacion_Efectiva");
    public static final String Tendencia = get("Tendencia");
    public static final String Acumulado = get("Acumulado");
    public static final String Promedio = get("Promedio");
    public static final String Periodo = get("Periodo");
    public static final String Administrador_de_Repositorios = 
        get("Administrador_de_Repositorios");
    public static final String Minimizar = get("Minimizar");
    public static final String Maximizar = get("Maximizar");
    public static final String Importar_a_planta = get("Importar_a_planta");
    public static final String Repositorios_Ingresados = get("Repositorios_Ingresados");
    public static final String Grafico_Jack_Knife = get("Grafico_Jack_Knife");
    public static final String Grafico_Jack_Knife_Modos_de_Falla = 
        get("Grafico_Jack_Knife_Modos_de_Falla");
    public static final String Todos = get("Todos");
    public static final String Subsistemas = get("Subsistemas");
    public static final String Seleccione_un_repositorio = get("Seleccione_un_repositorio");
    public static final String Agregar_Csv = get("Agregar_Csv");
    public static final String Agregar_Repositorio = get("Agregar_Repositorio");
    public static final String Ver_Subsistemas = get("Ver_Subsistemas");
    public static final String Agregar_CSV_al_repositorio_seleccionado = 
        get("Agregar_CSV_al_repositorio_seleccionado");
    public static final String Agrega_un_nuevo_repositorio_al_sistema = 
        get("Agrega_un_nuevo_repositorio_al_sistema");
    public static final String Cargar_los_datos_del_repositorio_a_la_planta = 
        get("Cargar_los_datos_del_repositorio_a_la_planta");
    public static final String Remover_repositorio_del_sistema = 
        get("Remover_repositorio_del_sistema");
    public static final String Ver_los_datos_importados_del_repositorio = 
        get("Ver_los_datos_importados_del_repositorio");
    public static final String Ver_subsistemas_asociados_al_repositorio = 
        get("Ver_subsistemas_asociados_al_repositorio");
    public static final String Repositorio_sin_subsistemas_asociados = 
        get("Repositorio_sin_subsistemas_asociados");
    public static final String Desea_continuar = get("Desea_continuar");
    public static final String General = get("General");
    public static final String Exportacion = get("Exportacion");
    public static final String Configuracion_Base =
        get("Configuracion_Base");
    public static final String Propiedades_Por_Defecto = get("Propiedades_Por_Defecto");
    public static final String Valores_Configurables = get("Valores_Configurables");
    public static final String Valores_Actuales = get("Valores_Actuales");
    public static final String Si = get("Si");
    public static final String No = get("No");
    public static final String Americano = get("Americano");
    public static final String Latino = get("Latino");
    public static final String Mostrar_resultados = get("Mostrar_resultados");
    public static final String Historica = get("Historica");
    public static final String Probabilistica = get("Probabilistica");
    public static final String Archivo = get("Archivo");
    public static final String Archivo_Guardado = get("Archivo_Guardado");
    public static final String Herramientas = get("Herramientas");
    public static final String El_fichero_no_existe = get("El_fichero_no_existe");
    public static final String Error_de_lectura = get("Error_de_lectura");
    public static final String Error_de_propagacion = get("Error_de_propagacion");
    public static final String Error_al_cerrar_el_fichero = get("Error_al_cerrar_el_fichero");
    public static final String
        Error_de_exportacion_Verifique_que_la_carpeta_no_sea_de_solo_lectura = 
            get("Error_de_exportacion_Verifique_que_la_carpeta_no_sea_de_solo_lectura");
    public static final String
        Cantidad_de_campos_no_valida = get("Cantidad_de_campos_no_valida");
    public static final String
        Cantidad_de_lineas_totales = get("Cantidad_de_lineas_totales");
    public static final String
        Cantidad_de_lineas_con_conflictos = get("Cantidad_de_lineas_con_conflictos");
    public static final String de = get("de");
    public static final String Resumen = get("Resumen");
    public static final String Revertir = get("Revertir");
    public static final String Detalles = get("Detalles");
    public static final String
        Fecha_con_formato_desconocido = get("Fecha_con_formato_desconocido");
    public static final String
        Duracion_con_formato_invalido = get("Duracion_con_formato_invalido");
    public static final String
        Duracion_invalida = get("Duracion_invalida");
    public static final String
        Tipo_desconocido = get("Tipo_desconocido");
    public static final String
        Tipo_invalido = get("Tipo_invalido");
    public static final String
        Costo_con_formato_invalido = get("Costo_con_formato_invalido");
    public static final String
        Costo_invalido = get("Costo_invalido");
    public static final String
        Nick_nulo_o_vacio = get("Nick_nulo_o_vacio");
    public static final String
        Modo_de_Falla_nulo_o_vacio = get("Modo_de_Falla_nulo_o_vacio");
    public static final String
        Elemento_nulo_o_vacio = get("Elemento_nulo_o_vacio");
    public static final String
        Causa_nula_o_vacia = get("Causa_nula_o_vacia");
    public static final String
        Orden_nulo_o_vacio = get("Orden_nulo_o_vacio");
    public static final String
        Impacto_invalido = get("Impacto_invalido");
    public static final String
        Detencion_del_sistema_con_formato_invalido = get("Detencion_del_sistema_con_formato_invalido");
    public static final String Mostrar = get("Mostrar");
    public static final String lineas_por_pagina = get("lineas_por_pagina");
    public static final String Paginas = get("Paginas");
    public static final String Conflicto = get("Conflicto");
    public static final String Sugerencia = get("Sugerencia");
    public static final String Ninguno = get("Ninguno");
    public static final String Ninguna = get("Ninguna");
    /**
     * These suggestion texts are fetched once, like every other field. Any figure or letter that
     * appears in a key's wording is only part of the key string and is not read or used by any
     * code in this class.
     */
    public static final String
        Cambie_el_formato_de_fechas_de_su_fichero_a_uno_aceptado_por_RMES =
        get("Cambie_el_formato_de_fechas_de_su_fichero_a_uno_aceptado_por_RMES");
    public static final String
        Modifique_el_formato_numerico_a_uno_acorde_al_seleccionado_en_las_configuraciones_del_sistema =
        get("Modifique_el_formato_numerico_a_uno_acorde_al_seleccionado_en_las_configuraciones_del_sistema");
    public static final String
        Cambie_la_duracion_a_un_numero_positivo_mayor_a_un_segundo_0_00028_h =
        get("Cambie_la_duracion_a_un_numero_positivo_mayor_a_un_segundo_0_00028_h");
    public static final String
        Modifique_los_campos_asociados_al_tipo_a_uno_aceptado_por_RMES_o_configure_el_nuevo_tipo_en_el_modulo_Avisos =
        get("Modifique_los_campos_asociados_al_tipo_a_uno_aceptado_por_RMES_o_configure_el_nuevo_tipo_en_el_modulo_Avisos");
    public static final String
        El_tipo_MCD_no_es_aceptado_Cambie_el_subtipo_D_a_un_subtipo_valido_E_I_M =
        get("El_tipo_MCD_no_es_aceptado_Cambie_el_subtipo_D_a_un_subtipo_valido_E_I_M");
    public static final String
        Cambie_el_costo_a_un_numero_positivo_mayor_a_cero =
        get("Cambie_el_costo_a_un_numero_positivo_mayor_a_cero");
    public static final String
        El_campo_no_debe_estar_vacio_ni_ser_nulo =
        get("El_campo_no_debe_estar_vacio_ni_ser_nulo");
    public static final String
        El_impacto_debe_ser_un_numero_decimal_entre_cero_y_uno =
        get("El_impacto_debe_ser_un_numero_decimal_entre_cero_y_uno");
    public static final String
        Este_campo_solo_acepta_1_o_0 =
        get("Este_campo_solo_acepta_1_o_0");
    public static final String Cantidad = get("Cantidad");
    public static final String Linea_en_CSV = get("Linea_en_CSV");
    public static final String Expandir = get("Expandir");
    public static final String Fichero = get("Fichero");
    public static final String Mensaje = get("Mensaje");
    public static final String
        Archivo_CSV_sin_problemas_Desea_crear_un_repositorio =
            get("Archivo_CSV_sin_problemas_Desea_crear_un_repositorio");
    public static final String Ingrese_nombre_del_repositorio = 
        get("Ingrese_nombre_del_repositorio");
    public static final String Conflictos = get("Conflictos");
    public static final String Advertencias = get("Advertencias");
    /**
     * Shares its key with Overlap at the top of the class. Both fields are filled by separate
     * calls to get with the same literal, and changing only one of the two literals would make
     * them differ.
     */
    public static final String Traslape = get("Traslape");
    public static final String Campo = get("Campo");
    public static final String Campo_Invalido = get("Campo_Invalido");
    public static final String
        Su_fichero_presenta_conflictos_y_no_podra_ser_cargado_como_repositorio =
            get("Su_fichero_presenta_conflictos_y_no_podra_ser_cargado_como_repositorio");
    public static final String
        Su_fichero_presenta_detalles_que_no_impiden_la_creacion_de_un_repositorio_sin_embargo_se_recomienda_corregirlos =
        get("Su_fichero_presenta_detalles_que_no_impiden_la_creacion_de_un_repositorio_sin_embargo_se_recomienda_corregirlos");
    public static final String
        Crear_repositorio = get("Crear_repositorio");
    public static final String
        Tuplas_importadas_correctamente = get("Tuplas_importadas_correctamente");
    public static final String
        Repositorio_no_creado_debido_a_fichero_con_conflictos = 
        get("Repositorio_no_creado_debido_a_fichero_con_conflictos");
    public static final String Crear_vacio = 
        get("Crear_vacio");
    public static final String Crear_desde_CSV = 
        get("Crear_desde_CSV");
    public static final String Crear_desde_Wizard = 
        get("Crear_desde_Wizard");
    public static final String Costos_de_Mantencion = 
        get("Costos_de_Mantencion");
    public static final String
        anho = get("anho");
    public static final String
        Tipo_con_formato_invalido_Verifique_que_el_siguiente_caracter_no_este_presente = 
            get("Tipo_con_formato_invalido_Verifique_que_el_siguiente_caracter_no_este_presente");
    public static final String Nick_no_encontrado = get("Nick_no_encontrado");
    public static final String La_detencion_no_se_ingresara_al_sistema = get("La_detencion_no_se_ingresara_al_sistema");
    public static final String Traslape_detectado = get("Traslape_detectado");
    public static final String Modos_de_Falla_no_encontrados = get("Modos_de_Falla_no_encontrados");
    public static final String Causas_no_encontradas = get("Causas_no_encontradas");
    public static final String Sintomas_no_encontrados = get("Sintomas_no_encontrados");
    public static final String Se_pueden_generar_inconsistencias_en_costos_modos_de_fallas_y_otras_propiedades =
        get("Se_pueden_generar_inconsistencias_en_costos_modos_de_fallas_y_otras_propiedades");
    public static final String Se_pueden_generar_inconsistencias_reportes_que_involucren_modos_de_falla =
        get("Se_pueden_generar_inconsistencias_reportes_que_involucren_modos_de_falla");
    public static final String Se_pueden_generar_inconsistencias_reportes_que_involucren_causas =
        get("Se_pueden_generar_inconsistencias_reportes_que_involucren_causas");
    public static final String Se_pueden_generar_inconsistencias_reportes_que_involucren_sintomas =
        get("Se_pueden_generar_inconsistencias_reportes_que_involucren_sintomas");
    public static final String Detenciones = get("Detenciones");
    public static final String Detenciones_Incluidas = get("Detenciones_Incluidas");
    public static final String Paradas_de_rendimiento_incluidas = get("Paradas_de_rendimiento_incluidas");
    public static final String Novedades_incluidas = get("Novedades_incluidas");
    public static final String Novedades = get("Novedades");
    public static final String Reemplazos = get("Reemplazos");
    public static final String Nuevo_Repositorio = get("Nuevo_Repositorio");
    public static final String Repositorio_desde_CSV = get("Repositorio_desde_CSV");
    public static final String Advertencia = get("Advertencia");
    public static final String Action_detenida_por_el_usuario = get("Action_detenida_por_el_usuario");
    public static final String
        Uno_o_mas_ficheros_poseen_confictos_El_repositorio_no_sera_creado =
        get("Uno_o_mas_ficheros_poseen_confictos_El_repositorio_no_sera_creado");
    public static final String Desea_ver_los_ficheros_con_conflictos = get("Desea_ver_los_ficheros_con_conflictos");
    public static final String
        Uno_o_mas_ficheros_poseen_advertencias_pero_el_repositorio_puede_ser_creado =
        get("Uno_o_mas_ficheros_poseen_advertencias_pero_el_repositorio_puede_ser_creado");
    public static final String Desea_crear_el_repositorio = get("Desea_crear_el_repositorio");
    public static final String Ver_Detalles = get("Ver_Detalles");
    public static final String Ficheros = get("Ficheros");
    public static final String Filtrado = get("Filtrado");
    public static final String Los_datos_seran_completamente_borrados_del_sistema_Desea_Continuar = get("Los_datos_seran_completamente_borrados_del_sistema_Desea_Continuar");
    public static final String Editar_repositorio = get("Editar_repositorio");
    public static final String Ver_Todo = get("Ver_Todo");
    public static final String Ver_por_Subsistema = get("Ver_por_Subsistema");
    public static final String Subsistema = get("Subsistema");
    public static final String Propiedad = get("Propiedad");
    public static final String Valor = get("Valor");
    public static final String Desea_actualizar_el_repositorio = get("Desea_actualizar_el_repositorio");
    public static final String Agregar_datos = get("Agregar_datos");
    public static final String Estimacion = get("Estimacion");
    public static final String Crear = get("Crear");
    public static final String Ver_Editar = get("Ver_Editar");
    public static final String Debe_asignar_un_repositorio_al_subsistema = get("Debe_asignar_un_repositorio_al_subsistema");
    public static final String Tarea_detenida_por_el_usuario = get("Tarea_detenida_por_el_usuario");
    public static final String Creacion_de_repositorio_no_realizada = get("Creacion_de_repositorio_no_realizada");
    public static final String No_existen_repositorios = get("No_existen_repositorios");
    public static final String No_se_encontraron_datos_para_el_sistema = get("No_se_encontraron_datos_para_el_sistema");
    public static final String Repositorio_Actual = get("Repositorio_Actual");
    public static final String Usar = get("Usar");
    public static final String Subsistemas_Totales = get("Subsistemas_Totales");
    public static final String Subsistemas_con_datos = get("Subsistemas_con_datos");
    public static final String Renombrar = get("Renombrar");
    public static final String Renombrar_repositorio = get("Renombrar_repositorio");
    public static final String Nombre_del_repositorio = get("Nombre_del_repositorio");
    public static final String Esta_configuracion_no_puede_contener_Fraccionamientos_o_Equipos_Plantas = get("Esta_configuracion_no_puede_contener_Fraccionamientos_o_Equipos_Plantas");
    public static final String Propiedades_Equipo_Planta = get("Propiedades_Equipo_Planta");
    public static final String Desea_crear_un_repositorio_vacio = get("Desea_crear_un_repositorio_vacio");
    public static final String Nro = get("Nro");
    public static final String Equipo = get("Equipo");
    public static final String Configuracion_de_conflictos_para_lectura_de_campos_en_ficheros_CSV = get("Configuracion_de_conflictos_para_lectura_de_campos_en_ficheros_CSV");
    /**
     * This label and the four Leer_linea_ labels below only hold text. No CSV line is read,
     * skipped or accepted by anything in this class; the options they name are applied elsewhere,
     * if at all.
     */
    public static final String No_leer_lineas_con_duracion_menor_a_1_s = get("No_leer_lineas_con_duracion_menor_a_1_s"); 
    public static final String Leer_linea_aunque_el_Modo_de_Falla_sea_nulo_o_vacio = get("Leer_linea_aunque_el_Modo_de_Falla_sea_nulo_o_vacio");
    public static final String Leer_linea_aunque_el_Elemento_sea_nulo_o_vacio = get("Leer_linea_aunque_el_Elemento_sea_nulo_o_vacio");
    public static final String Leer_linea_aunque_la_Causa_sea_nula_o_vacia = get("Leer_linea_aunque_la_Causa_sea_nula_o_vacia");
    public static final String Leer_linea_aunque_la_Orden_sea_nula_o_vacia = get("Leer_linea_aunque_la_Orden_sea_nula_o_vacia");
    public static final String Activado = get("Activado");
    public static final String Desactivado = get("Desactivado");
    public static final String Mantencion_Correctiva = get("Mantencion_Correctiva");
    public static final String Mantencion_Correctiva_Mecanica = get("Mantencion_Correctiva_Mecanica");
    public static final String Mantencion_Correctiva_Electrica = get("Mantencion_Correctiva_Electrica");
    public static final String Mantencion_Correctiva_Instrumentacion = get("Mantencion_Correctiva_Instrumentacion");
    public static final String Mantencion_Programada = get("Mantencion_Programada");
    public static final String Detencion_Programada = get("Detencion_Programada");
    public static final String Detencion_No_Programada = get("Detencion_No_Programada");
    public static final String Detencion_Operacional_No_Programada = get("Detencion_Operacional_No_Programada");
    public static final String Detencion_Operacional = get("Detencion_Operacional");
    public static final String Demora_Programada = get("Demora_Programada");
    public static final String Demora_No_Programada = get("Demora_No_Programada");
    public static final String Detencion_Causa_Exogena = get("Detencion_Causa_Exogena");
    public static final String Detencion_por_Detencion_de_Linea = get("Detencion_por_Detencion_de_Linea");
    public static final String Detenciones_del_Sistema = get("Detenciones_del_Sistema");
    public static final String Archivo_exportado_correctamente = get("Archivo_exportado_correctamente");
    public static final String Archivo_importado_correctamente = get("Archivo_importado_correctamente");
    public static final String Error_al_exportar_archivo = get("Error_al_exportar_archivo");
    public static final String Rango_de_fechas_incorrecto = get("Rango_de_fechas_incorrecto");
    public static final String Det_Sistema = get("Det_Sistema");
    public static final String Ver_Fallas = get("Ver_Fallas");
    public static final String Desconocido = get("Desconocido");
    public static final String Mantencion = get("Mantencion");
    public static final String Demora = get("Demora");
    public static final String Demora_Operacional = get("Demora_Operacional");
    public static final String Demora_Operacional_No_Programada = get("Demora_Operacional_No_Programada");
    public static final String Programada = get("Programada");
    public static final String No_Programada = get("No_Programada");
    public static final String Licencia_invalida_Por_favor_seleccione_una_licencia_valida = get("Licencia_invalida_Por_favor_seleccione_una_licencia_valida");
    public static final String Fichero_de_marcas_de_tiempo_invalido_o_no_encontrado = get("Fichero_de_marcas_de_tiempo_invalido_o_no_encontrado");
    public static final String Licencia_invalida_Verifique_el_tiempo_de_expiracion = get("Licencia_invalida_Verifique_el_tiempo_de_expiracion");
    public static final String Archivo_de_licencia = get("Archivo_de_licencia");
    public static final String
        Esta_accion_cambiara_todos_los_codigos_de_los_equipos_que_se_encuentran_en_conflicto_de_codigos_No_es_posible_revertir_esta_accion_Esta_seguro =
            get("Esta_accion_cambiara_todos_los_codigos_de_los_equipos_que_se_encuentran_en_conflicto_de_codigos_No_es_posible_revertir_esta_accion_Esta_seguro");
    public static final String
        Tabla_de_Disponibilidad_Utilizacion_Total_y_Productividad_de_Planta = get("Tabla_de_Disponibilidad_Utilizacion_Total_y_Productividad_de_Planta");
    public static final String Buscar = get("Buscar");
    public static final String Seleccione_un_archivo_de_licencia = get("Seleccione_un_archivo_de_licencia");
    public static final String Importar_licencia = get("Importar_licencia");
    public static final String Actualizar = get("Actualizar");
    public static final String Automatico = get("Automatico");
    public static final String Comun = get("Comun");
    public static final String Por_equipos = get("Por_equipos");
    public static final String Tiempo_Corrido_TC = get("Tiempo_Corrido_TC");
    public static final String Proxima_Detencion_TMP = get("Proxima_Detencion_TMP");
    public static final String Por_favor_seleccione_por_lo_menos_un_equipo = get("Por_favor_seleccione_por_lo_menos_un_equipo");
    public static final String Seleccione_al_menos_un_subsistema = get("Seleccione_al_menos_un_subsistema");
    public static final String Seleccione_al_menos_un_equipo = get("Seleccione_al_menos_un_equipo");
    public static final String Descripcion = get("Descripcion");
    public static final String Configuracion_Modos_de_falla_Elementos_y_Causa = get("Configuracion_Modos_de_falla_Elementos_y_Causa");
    /**
     * Modos_de_falla and Modos_de_Falla differ by the case of one letter, both in the field name
     * and in the key, and are filled by two separate lookups. Referring to the wrong one compiles
     * without complaint but shows the other key's text.
     */
    public static final String Modos_de_falla = get("Modos_de_falla");
    public static final String Modos_de_Falla = get("Modos_de_Falla");
    /**
     * The key contains a slash that the field name replaces with an underscore, and the lookup
     * uses the slash form exactly as written. Disponibilidad_Utilizacion_Efectiva,
     * Pareto_Modos_de_Falla_Detencion and Analisis_OEE_FPN further down follow the same pattern.
     */
    public static final String Modo_de_falla_detencion = get("Modo_de_falla/detencion");
    public static final String Modos_de_falla_detencion = get("Modos_de_falla/detencion");
    public static final String Causas = get("Causas");
    public static final String Configurar_Modos_de_Falla = get("Configurar_Modos_de_Falla");
    public static final String Configurar_Sintomas = get("Configurar_Sintomas");
    public static final String Configurar_Causas = get("Configurar_Causas");
    public static final String Agrega_nuevos_archivos_al_repositorio = get("Agrega_nuevos_archivos_al_repositorio");
    public static final String Remueve_el_archivo_seleccionado_del_repositorio = get("Remueve_el_archivo_seleccionado_del_repositorio");
    public static final String Quitar = get("Quitar");
    public static final String Agregar = get("Agregar");
    public static final String Conectar = get("Conectar");
    public static final String Agregar_Consulta = get("Agregar_Consulta");
    public static final String Renombrar_Consulta = get("Renombrar_Consulta");
    public static final String Eliminar_Consulta = get("Eliminar_Consulta");
    public static final String Consultar = get("Consultar");
    /**
     * These three fields are plain literals rather than get calls. They never pass through
     * Utilities.getString and show the same text whatever that method would return. Being constant
     * expressions, they are copied into the class files of the code that uses them at compile
     * time, so after changing one the using classes must be recompiled to see the new value.
     */
    public static final String XML = "XML";
    public static final String Crear_desde_XML = "Crear desde XML";
    public static final String Repositorio_desde_XML = "Repositorio desde XML";
    public static final String Configuracion = get("Configuracion");
    public static final String Error_de_parseo = get("Error_de_parseo");
    public static final String Total = get("Total");
    public static final String Datos = get("Datos");
    public static final String Datos_Invalidos = get("Datos_Invalidos");
    public static final String Reporte = get("Reporte");
    public static final String Iniciar = get("Iniciar");
    public static final String Parar = get("Parar");
    public static final String Indicador = get("Indicador");
    public static final String Iteraciones = get("Iteraciones");
    public static final String Capex = get("Capex");
    public static final String Opex_Fijo = get("Opex_Fijo");
    public static final String Opex_Variable = get("Opex_Variable");
    public static final String Indice_Escalamiento = get("Indice_Escalamiento");
    public static final String Capacidad_Productiva = get("Capacidad_Productiva");
    public static final String Verdadero = get("Verdadero");
    public static final String Falso = get("Falso");
    public static final String Chequear_todos_los_hijos = get("Chequear_todos_los_hijos");
    public static final String Deschequear_todos_los_hijos = get("Deschequear_todos_los_hijos");
    public static final String Calidad = get("Calidad");
    public static final String Rendimiento = get("Rendimiento");
    /**
     * Rendimiento, AUUE_TITLE_Rendimiento and Rendimiento_OEE are three separate keys. Choosing
     * among these fields only selects which lookup result is shown; no value is computed from them
     * here.
     */
    public static final String AUUE_TITLE_Rendimiento = get("AUUE_TITLE_Rendimiento");
    public static final String Rendimiento_OEE = get("Rendimiento_OEE");
    public static final String Numero = get("Numero");
    public static final String Desea_eliminar_el_objeto_seleccionado = get("Desea_eliminar_el_objeto_seleccionado");
    public static final String Desea_eliminar_el_elemento_seleccionado = get("Desea_eliminar_el_elemento_seleccionado");
    public static final String Catalogo_de_Fallas = get("Catalogo_de_Fallas");
    public static final String M_Falla = get("M_Falla");
    public static final String Seleccione_Catalogo_de_Sintomas = get("Seleccione_Catalogo_de_Sintomas");
    public static final String Seleccione_Catalogo_de_Modos_de_Falla = get("Seleccione_Catalogo_de_Modos_de_Falla");
    public static final String Seleccione_Catalogo_de_Causas = get("Seleccione_Catalogo_de_Causas");
    public static final String Nuevo = get("Nuevo");
    public static final String Abrir = get("Abrir");
    public static final String Linea = get("Linea");
    public static final String Fraccionamiento = get("Fraccionamiento");
    public static final String Paralelo = get("Paralelo");
    public static final String Redundancia = get("Redundancia");
    public static final String Standby = get("Standby");
    public static final String Formato = get("Formato");
    public static final String Formato_Incorrecto = get("Formato_Incorrecto");
    public static final String Error_de_escritura = get("Error_de_escritura");
    public static final String El_fichero_ya_existe = get("El_fichero_ya_existe");
    public static final String Seleccionar = get("Seleccionar");
    public static final String Cortar = get("Cortar");
    public static final String Valores_por_defecto_para_la_planta = get("Valores_por_defecto_para_la_planta");
    public static final String Bloques = get("Bloques");
    public static final String Catalogo = get("Catalogo");
    public static final String Exportar_Seleccionado = get("Exportar_Seleccionado");
    public static final String Exportar_Todo = get("Exportar_Todo");
    public static final String Parametros = get("Parametros");
    public static final String Opcion_valida_solo_para_configuraciones = get("Opcion_valida_solo_para_configuraciones");
    public static final String Seleccione_solo_una_configuracion = get("Seleccione_solo_una_configuracion");
    public static final String Inicio = get("Inicio");
    public static final String Fin = get("Fin");
    public static final String Intervalo = get("Intervalo");
    public static final String Desde = get("Desde");
    public static final String Hasta = get("Hasta");
    public static final String Debe_seleccionar_solo_un_grupo = get("Debe_seleccionar_solo_un_grupo");
    public static final String Grupo_de_Equipos = get("Grupo_de_Equipos");
    public static final String Grupo_de_Periodos = get("Grupo_de_Periodos");
    public static final String Grupo_de_Periodos_seleccionado = get("Grupo_de_Periodos_seleccionado");
    public static final String Desea_reemplazarlo = get("Desea_reemplazarlo");
    public static final String La_estructura_del_archivo_no_es_valida = get("La_estructura_del_archivo_no_es_valida");
    public static final String Mecanica = get("Mecanica");
    public static final String Electrica = get("Electrica");
    public static final String Instrumentacion = get("Instrumentacion");
    public static final String Desconocida = get("Desconocida");
    public static final String Fichero_invalido = get("Fichero_invalido");
    public static final String Debe_seleccionar_una_configuracion = get("Debe_seleccionar_una_configuracion");
    public static final String Seleccion_de_bloques_no_permitida = get("Seleccion_de_bloques_no_permitida");
    public static final String Continuar = get("Continuar");
    public static final String Datos_exportados_correctamente = get("Datos_exportados_correctamente");
    public static final String Datos_importados_correctamente = get("Datos_importados_correctamente");
    public static final String Nodo = get("Nodo");
    public static final String Anhos = get("Anhos");
    public static final String Absoluto = get("Absoluto");
    public static final String Relativo = get("Relativo");
    /**
     * The key capitalises Marcha while the field name does not, and the literal, not the field
     * name, decides the lookup. Crear_Stockpile, REPORTE_MTBF_MTTR and REPORTE_AUUE_EFF_USAGE just
     * below also differ from their keys in letter case.
     */
    public static final String Coeficiente_de_marcha = get("Coeficiente_de_Marcha");
    public static final String Arbol = get("Arbol");
    public static final String Disponibilidad_Nominal = get("Disponibilidad_Nominal");
    public static final String Utilizacion_Nominal = get("Utilizacion_Nominal");
    public static final String Utilizacion_Efectiva_Nominal = get("Utilizacion_Efectiva_Nominal");
    public static final String MTBF_Nominal = get("MTBF_Nominal");
    public static final String MTBS_Nominal = get("MTBS_Nominal");
    public static final String Simple = get("Simple");
    public static final String Multiple = get("Multiple");
    public static final String Historico = get("Historico");
    public static final String Distribucion = get("Distribucion");
    public static final String Stockpile = get("Stockpile");
    public static final String Crear_Stockpile = get("Crear_stockpile");
    public static final String REPORTE_MTBF_MTTR = get("Reporte_MTBF_MTTR");
    public static final String REPORTE_AUUE_EFF_USAGE = get("Reporte_AUUE_Eff_Usage");
    public static final String Elemento = get("Elemento");
    public static final String Error_al_persistir_libreria_xml = get("Error_al_persistir_libreria_xml");
    public static final String Error_al_cargar_libreria_xml = get("Error_al_cargar_libreria_xml");
    public static final String Seleccione_un_equipo = get("Seleccione_un_equipo");
    public static final String Lista = get("Lista");
    public static final String Seleccione_un_elemento_de_la_lista = get("Seleccione_un_elemento_de_la_lista");
    public static final String Distribuciones = get("Distribuciones");
    public static final String Seleccione_un_elemento_de_la_tabla = get("Seleccione_un_elemento_de_la_tabla");
    public static final String Desea_guardar_los_cambios_realizados = get("Desea_guardar_los_cambios_realizados");
    public static final String Informacion_almacenada = get("Informacion_almacenada");
    public static final String Base_de_datos = get("Base_de_datos");
    public static final String Host = get("Base_de_datos");
    public static final String Usuario = get("Usuario");
    public static final String Password = get("Password");
    public static final String Puerto = get("Puerto");
    public static final String Avanzado = get("Avanzado");
    public static final String Seleccione_un_subsistema = get("Seleccione_un_subsistema");
    public static final String Abierto = get("Abierto");
    public static final String Cerrado = get("Cerrado");
    public static final String Criticidad = get("Criticidad");
    public static final String Plan = get("Plan");
    public static final String Id = get("Id");
    public static final String Cuadrante = get("Cuadrante");
    public static final String Codigo_Equipo_RMES = get("Codigo_Equipo_RMES");
    public static final String Codigo_Equipo_PI = get("Codigo_Equipo_PI");
    
    /**
     * From here the MSG_ERROR_ field names no longer mirror their keys. Each short name stands for
     * a long key phrase, so finding the text behind a field means reading its literal, not its
     * name. The STOP and PERF groups use largely parallel keys, with ppr in the PERF keys where
     * the STOP keys say detenciones. Only the STOP group has ORDEN and TIPO entries.
     */
    public static final String MSG_ERROR_STOP_FECHA_INICIO = get("Una_o_mas_detenciones_no_poseen_fecha_inicio");
    public static final String MSG_ERROR_STOP_FECHA_TERMINO = get("Una_o_mas_detenciones_no_poseen_fecha_termino");
    public static final String MSG_ERROR_STOP_CODIGO_EQUIPO = get("Una_o_mas_detenciones_no_poseen_codigo_de_equipo");
    public static final String MSG_ERROR_STOP_DURACION_MIN = get("Una_o_mas_detenciones_no_poseen_duracion");
    public static final String MSG_ERROR_STOP_SINTOMA = get("Una_o_mas_detenciones_no_poseen_sintoma");
    public static final String MSG_ERROR_STOP_MODO = get("Una_o_mas_detenciones_no_poseen_modo");
    public static final String MSG_ERROR_STOP_CAUSA = get("Una_o_mas_detenciones_no_poseen_causa");
    public static final String MSG_ERROR_STOP_ORDEN = get("Una_o_mas_detenciones_no_poseen_orden");
    public static final String MSG_ERROR_STOP_COMENTARIO = get("Una_o_mas_detenciones_no_poseen_comentario");
    public static final String MSG_ERROR_STOP_TIPO = get("Una_o_mas_detenciones_no_poseen_un_tipo_configurado");
    public static final String MSG_ERROR_PERF_FECHA_INICIO = get("Una_o_mas_ppr_no_poseen_fecha_inicio");
    public static final String MSG_ERROR_PERF_FECHA_TERMINO = get("Una_o_mas_ppr_no_poseen_fecha_termino");
    public static final String MSG_ERROR_PERF_CODIGO_EQUIPO = get("Una_o_mas_ppr_no_poseen_codigo_de_equipo");
    public static final String MSG_ERROR_PERF_DURACION_MIN = get("Una_o_mas_ppr_no_poseen_duracion");
    public static final String MSG_ERROR_PERF_SINTOMA = get("Una_o_mas_ppr_no_poseen_sintoma");
    public static final String MSG_ERROR_PERF_MODO = get("Una_o_mas_ppr_no_poseen_modo");
    public static final String MSG_ERROR_PERF_COMENTARIO = get("Una_o_mas_ppr_no_poseen_comentario");
    public static final String MSG_ERROR_PERF_CAUSA = get("Una_o_mas_ppr_no_poseen_causa");
    /**
     * MSG_ERROR_DURACION and MSG_ERROR_COSTO hold message text only. Nothing in this class checks
     * whether a duration or a cost is numeric.
     */
    public static final String MSG_ERROR_DURACION = get("La_duracion_ingresada_debe_ser_un_dato_numerico");
    public static final String MSG_ERROR_COSTO = get("El_costo_ingresado_debe_ser_un_dato_numerico");
    
    /**
     * NO_CONFIGURADO and SIN_COMENTARIO follow the upper-case naming of the messages above, but
     * their keys are in mixed case and are looked up the same way as every other key.
     */
    public static final String NO_CONFIGURADO = get("No_configurado");
    public static final String SIN_COMENTARIO = get("Sin_comentario");
    /**
     * These two repeat the keys of Detenciones and Nombre, so each matches its earlier
     * counterpart's lookup. Editing only one literal of a pair would split them.
     */
    public static final String detencionesStr = get("Detenciones");
    public static final String nombreEquipoStr = get("Nombre");
    
    public static final String MSG_ERROR_PARSER = get("El_dato_ingresado_no_corresponde_con_el_formato_de_la_columna");
    
    public static final String Fecha_Inicio_Parada = get("Fecha_Inicio_Parada");
    public static final String Fecha_Termino_Parada = get("Fecha_Termino_Parada");
    public static final String Codigo_de_Equipo = get("Codigo_de_Equipo");
    public static final String Modo = get("Modo");
    public static final String Destino_Final_Evento = get("Destino_Final_Evento");
    public static final String Subcomponente_de_Sistema = get("Subcomponente_de_Sistema");
    public static final String Comentario = get("Comentario");
    public static final String Detiene_Sistema = get("Detiene_Sistema");
    public static final String Seleccione_Catalogo_de_Sistemas = get("Seleccione_Catalogo_de_Sistemas");
    public static final String Seleccione_Catalogo_de_Subsistemas = get("Seleccione_Catalogo_de_Subsistemas");
    public static final String Sistemas = get("Sistemas");
    /**
     * The key writes subcomponentes in lower case while the field name capitalises it. The lookup
     * uses Sistemas_y_subcomponentes as written.
     */
    public static final String Sistemas_y_Subcomponentes = get("Sistemas_y_subcomponentes");
    
    public static final String Las_fechas_seleccionadas_son_inconsistentes  = get("Las_fechas_seleccionadas_son_inconsistentes");
    public static final String Segundos  = get("Segundos");
    public static final String Seguridad  = get("Seguridad");
    public static final String Minutos  = get("Minutos");
    public static final String Unidad  = get("Unidad");
    public static final String Campos  = get("Campos");
    public static final String Planta  = get("Planta");
    public static final String Mina  = get("Mina");
    public static final String Administrador  = get("Administrador");
    public static final String Campo_Join  = get("Campo_Join");
    public static final String Subcomponente_reemplazado  = get("Subcomponente_reemplazado");
    public static final String Fecha_de_instalacion  = get("Fecha_de_instalacion");
    public static final String Fecha_de_Desmontaje  = get("Fecha_de_Desmontaje");
    public static final String Horometro_de_instalacion  = get("Horometro_de_instalacion");
    public static final String Horometro_de_desmontaje  = get("Horometro_de_desmontaje");
    public static final String Nro_Serie_Componente  = get("Nro_Serie_Componente");
    public static final String Costo_Subcomponente  = get("Costo_Subcomponente");
    public static final String Tiempo_Administrativo  = get("Tiempo_Administrativo");
    public static final String Tiempo_Apoyo_Logistico  = get("Tiempo_Apoyo_Logistico");
    public static final String Tiempo_Ejecucion  = get("Tiempo_Ejecucion");
    public static final String Reserva_Activa  = get("Reserva_Activa");
    public static final String Configuracion_de_reserva  = get("Configuracion_de_reserva");
    public static final String Estado = get("Estado");
    
    /**
     * Both MSG_ERROR_AGRUPACION texts are fetched through plain get. Any placeholder in the
     * returned text would therefore stay unfilled; format is the path for text that takes
     * parameters.
     */
    public static final String MSG_ERROR_AGRUPACION_CODIGO_EQUIPO  = get("Error_al_intentar_agrupar_detenciones_El_codigo_del_equipo_debe_ser_el_mismo");
    public static final String MSG_ERROR_AGRUPACION_FECHAS_INICIO_TERMINO  = get("Error_al_intentar_agrupar_detenciones_Las_fechas_de_inicio_y_termino_debe_estar_completadas");
    public static final String  Mantenimiento_Preventivo_Oportunista = get("Mantenimiento_Preventivo_Oportunista");
    public static final String  Inspeccion_de_Mantenimiento = get("Inspeccion_de_Mantenimiento");
    public static final String  Mantenimiento_Programado_Correctivo = get ("Mantenimiento_Programado_Correctivo");
    public static final String  Mantenimiento_Overhaul = get("Mantenimiento_Overhaul");
    public static final String  Mantencion_General_de_Planta = get("Mantencion_General_de_Planta");
    public static final String  Mantencion_Correctiva_Accidente = get("Mantencion_Correctiva_Accidente");
    public static final String  Parada_Planificada_de_Produccion = get("Parada_Planificada_de_Produccion");
    
    public static final String Tuplas_importadas_correctamente_al_repositorio_RMES = get("Tuplas_importadas_correctamente_al_repositorio_RMES");
    public static final String Capacidad_Instantanea = get("Capacidad_Instantanea");
    public static final String Tiempo_Posible = get("Tiempo_Posible");
    /**
     * These short upper-case keys are looked up like any other. Even abbreviations go through
     * Utilities.getString rather than being fixed in code, and each field name here equals its
     * key.
     */
    public static final String MC = get("MC");
    public static final String MCE = get("MCE");
    public static final String MCI = get("MCI");
    public static final String MCM = get("MCM");
    public static final String MP = get("MP");
    public static final String DO = get("DO");
    public static final String DONP = get("DONP");
    public static final String OD = get("OD");
    public static final String ODNP = get("ODNP");
    public static final String PPP = get("PPP");
    public static final String DCE = get("DCE");
    public static final String DDL = get("DDL");
    public static final String MPO = get("MPO");
    
    /**
     * One-letter keys, each passed unchanged to get; the field names equal the keys.
     */
    public static final String M = get("M");
    public static final String E = get("E");
    public static final String I = get("I");
    public static final String D = get("D");
    
    /**
     * Even these names are passed through get rather than written as literals, unlike XML above,
     * so their display text also comes from the lookup.
     */
    public static final String MySQL = get("MySQL");
    public static final String SQLServer = get("SQLServer");
    
    public static final String CSV = get("CSV");
    /**
     * The field name leaves out words that the key contains. The lookup uses
     * Solo_se_exportan_tuplas_completas exactly as written.
     */
    public static final String Solo_Exportan_Tuplas_Completas =  get("Solo_se_exportan_tuplas_completas");
    public static final String Metas =  get("Metas");
    public static final String GAP =  get("GAP");
    public static final String Desviacion =  get("Desviacion");
    public static final String Dias =  get("Dias");
    
    public static final String Usuario_Ultima_Modificacion = get("Usuario_Ultima_Modificacion");
    public static final String Fecha_Ultima_Modificacion = get("Fecha_Ultima_Modificacion");
    
    public static final String Tipo_de_Propagacion = get("Tipo_de_Propagacion");
    public static final String Completo = get("Completo");
    public static final String Parcial = get("Parcial");
    
    public static final String Modo_de_lectura_de_archivos_rmes = get("Modo_de_lectura_de_archivos_rmes");
    
    public static final String Control = get("Control");
    public static final String Lubricacion = get("Lubricacion");
    public static final String Hidraulica = get("Hidraulica");
    public static final String Vulcanizacion = get("Vulcanizacion");
    public static final String Mantencion_Correctiva_Control = get("Mantencion_Correctiva_Control");
    public static final String Mantencion_Correctiva_Lubricacion = get("Mantencion_Correctiva_Lubricacion");
    public static final String Mantencion_Correctiva_Hidraulica = get("Mantencion_Correctiva_Hidraulica");
    public static final String Mantencion_Correctiva_Vulcanizacion = get("Mantencion_Correctiva_Vulcanizacion");
    
    public static final String Pareto = get("Pareto");
    public static final String Pareto_Modos_de_Falla_Detencion = get("Pareto_Modos_de_Falla/Detencion");
    public static final String Produccion = get("Produccion");
    public static final String Global = get("Global");
    public static final String Hoy = get("Hoy");
    
    public static final String Opciones = get("Opciones");
    
    public static final String Codigo_Detencion = get("Codigo_Detencion");
    public static final String Codigo_Rendimiento = get("Codigo_Rendimiento");
    public static final String Codigo = get("Codigo");
    
    public static final String Tabla_Resumen = get("Tabla_Resumen");
    public static final String Jack_Knife = get("Jack_Knife");
    
    public static final String Calculando = get("Calculando");
    public static final String Cabecera_de_archivo_invalida = get("Cabecera_de_archivo_invalida");
    public static final String Generando_reporte = get("Generando_reporte");
    public static final String Excepcion_en_Propagacion_Historica = get("Excepcion_en_Propagacion_Historica");
    public static final String Reporte_de_confiabilidad_extendido = get("Reporte_de_confiabilidad_extendido");
    public static final String Debe_seleccionar_un_espacio_de_trabajo = get("Debe_seleccionar_un_espacio_de_trabajo");
    public static final String Detalle = get("Detalle");
    public static final String OT = get("OT");
    public static final String Plan_de_accion = get("Plan_de_accion");
    public static final String Indisponibilidad = get("Indisponibilidad");
    public static final String Elementos = get("Elementos");
    public static final String Clusters = get("Clusters");
    public static final String Disponibilidad_Utilizacion_Efectiva = get("Disponibilidad/Utilizacion_Efectiva");
    public static final String Anexo = get("Anexo");
    public static final String Anho = get("Anho");
    public static final String Mes = get("Mes");
    public static final String Semana = get("Semana");
    public static final String Configuracion_footer = get("Configuracion_footer");
    public static final String Subtipo = get("Subtipo");
    public static final String No_Configurar = get("No_Configurar");
    public static final String Tiempo_Calendario_Efectivo = get("Tiempo_Calendario_Efectivo");
    public static final String Orientacion = get("Orientacion");
    public static final String Etiquetas = get("Etiquetas");
    public static final String Capacidad_Productiva_Nominal = get("Capacidad_Productiva_Nominal");
    public static final String Metas_Acumulado = get("Metas_Acumulado");
    public static final String Se_perderan_los_cambios_realizados = get("Se_perderan_los_cambios_realizados");
    public static final String Seleccione_un_elemento_del_arbol = get("Seleccione_un_elemento_del_arbol");
    public static final String Validar = get("Validar");
    public static final String Variable = get("Variable");
    public static final String Caracteres_invalidos = get("Caracteres_invalidos");
    public static final String Tuplas_con_caracteres_invalidos = get("Tuplas_con_caracteres_invalidos");
    public static final String Se_pueden_generar_inconsistencias_en_los_modos_de_falla_causas_y_Sintomas = 
        get("Se_pueden_generar_inconsistencias_en_los_modos_de_falla_causas_y_Sintomas");
    public static final String Tiempo_Disponible = get("Tiempo_Disponible");
    /**
     * This field and Tiempo_Equivalente_de_Produccion two lines down put a de in the field name
     * that their keys leave out. Tiempo_Disponible and Tiempo_Calendario match their keys exactly.
     */
    public static final String Tiempo_Efectivo_de_Produccion = get("Tiempo_Efectivo_Produccion");
    public static final String Tiempo_Calendario = get("Tiempo_Calendario");
    public static final String Tiempo_Equivalente_de_Produccion = get("Tiempo_Equivalente_Produccion");
    public static final String Control_de_Procesos = get("Control_de_Procesos");
    public static final String Toneladas = get("Toneladas");
    /**
     * The field and its key use different words. Code naming Almacen_RMESdata receives the text
     * stored for the key Servidor_RMESdata.
     */
    public static final String Almacen_RMESdata = get("Servidor_RMESdata");
    /** ** Cálculos de RMES ** */
    public static final String Produccion_Calendario = get("Produccion_Calendario");
    /**
     * Produccion_Calendario, declared just above this line, and the Perdida_por_ and Produccion_
     * fields after it are each looked up on their own. Nothing here computes a loss from a
     * production figure; the fields hold labels only.
     */
    public static final String Perdida_por_PPP = get("Perdida_por_PPP");
    public static final String Produccion_Calendario_Efectivo = get("Produccion_Calendario_Efectivo");
    public static final String Perdida_por_DCE = get("Perdida_por_DCE");
    public static final String Perdida_por_DDL = get("Perdida_por_DDL");
    public static final String Produccion_Posible = get("Produccion_Posible");
    public static final String Perdida_por_MC = get("Perdida_por_MC");
    public static final String Perdida_por_MP = get("Perdida_por_MP");
    public static final String Produccion_Disponible = get("Produccion_Disponible");
    public static final String Perdida_por_DO = get("Perdida_por_DO");
    public static final String Perdida_por_DONP = get("Perdida_por_DONP");
    public static final String Perdida_por_CP = get("Perdida_por_CP");
    public static final String Produccion_Efectiva = get("Produccion_Efectiva");
    /**
     * The field Perdida_por_Rendimiento is filled from the key ending in _OEE, while
     * Perdida_por_Rendimiento_ppr has a key of its own. The two loss labels therefore exist side
     * by side and are not interchangeable.
     */
    public static final String Perdida_por_Rendimiento = get("Perdida_por_Rendimiento_OEE");
    public static final String Perdida_por_Rendimiento_ppr = get("Perdida_por_Rendimiento_ppr");
    public static final String Perdida_por_Calidad = get("Perdida_por_Calidad");
    public static final String Perdida = get("Perdida");
    public static final String Produccion_Equivalente = get("Produccion_Equivalente");
    public static final String Selector_de_colores = get("Selector_de_colores");
    public static final String Analisis_OEE_FPN = get("Analisis_OEE/FPN");
      /**
       * The deeper indentation of this block has no effect. These are ordinary static fields,
       * initialized in the same textual sequence as the rest.
       */
      public static final String Calendario = get("Calendario");
      public static final String N = get("N");
      public static final String Reporte_Flota = get("Reporte_Flota");
      public static final String Tiempos = get("Tiempos");
      public static final String Restaurar = get("Restaurar");
      /**
       * StandAlone and Server use fully upper-case keys, unlike their field names, so the lookup
       * sees STANDALONE and SERVER.
       */
      public static final String StandAlone = get("STANDALONE");
      public static final String Server = get("SERVER");
      public static final String Las_configuraciones_no_poseen_datos_de_modos_de_falla_detencion = get("Las_configuraciones_no_poseen_datos_de_modos_de_falla_detencion");
      public static final String Seleccionar_un_equipo_que_registre_datos_de_falla_detencion = get("Seleccionar_un_equipo_que_registre_datos_de_falla_detencion");
      public static final String Debe_seleccionar_un_equipo_que_registre_datos_de_falla_detencion = get("Debe_seleccionar_un_equipo_que_registre_datos_de_falla_detencion");
      public static final String Motivo = get("Motivo");
      public static final String Sin_datos = get("Sin_datos");
      public static final String Orientacion_principal = get("Orientacion_principal");
      public static final String Media_Movil = get("Media_Movil");
      
    public static final String Detalle_de_la_planificacion = get("Detalle_de_la_planificacion");
    public static final String Sin_Definir = get("Sin_Definir");
    /**
     * The key spells asignar in lower case while the field name uses Asignar. Sin_Definir just
     * above matches its key exactly.
     */
    public static final String Sin_Asignar = get("Sin_asignar");
    public static final String Sin_Novedades = get("Sin_Novedades");
    public static final String Tabla_Jack_Knife = get("Tabla_Jack_Knife");
    public static final String Horizontal = get("Horizontal");
    public static final String Vertical = get("Vertical");
    public static final String Perdidas_de_Produccion = get("Perdidas_de_Produccion");
    public static final String Error_en_la_apertura_del_reporte = get("Error_en_la_apertura_del_reporte");
    public static final String Error_al_calcular = get("Error_al_calcular");
    public static final String Error_al_ejectuar_tarea = get("Error_al_ejectuar_tarea");
    public static final String Ha_ocurrido_un_error_inesperado = get("Ha_ocurrido_un_error_inesperado");
    public static final String Archivo_Invalido = get("Archivo_Invalido");
    public static final String Linea_Incompleta = get("Linea_Incompleta");
    public static final String Tendencia_y_Correlacion = get("Tendencia_y_Correlacion");
    public static final String KPI = get("KPI");
    public static final String Histograma = get("Histograma");
    public static final String Grafico_Barras = get("Grafico_Barras");
    public static final String Efectividad_PM = get("Efectividad_PM");
    public static final String CP = get("CP");
    public static final String PPR = get("PPR");
    public static final String DNC = get("DNC");
    public static final String MI = get("MI");
    public static final String Reportes_Planta = get("Reportes_Planta");
    public static final String Analisis_de_Criticidad = get("Analisis_de_Criticidad");
    public static final String Equipos_Seleccionados = get("Equipos_Seleccionados");
    public static final String Importar_Data = get("Importar_Data");
    public static final String Modelar = get("Modelar");
    public static final String Pronosticar = get("Pronosticar");
    
    public static final String Crear_nuevo_proyecto = get("Crear_nuevo_proyecto");
    public static final String Importar_proyecto_existente = get("Importar_proyecto_existente");
    public static final String Exportar_proyecto = get("Exportar_proyecto");
    public static final String Duplica_el_proyecto_seleccionado = get("Duplica_el_proyecto_seleccionado");
    public static final String Cambiar_el_nombre_del_proyecto = get("Cambiar_el_nombre_del_proyecto");
    public static final String Eliminar_proyectos_seleccionados = get("Eliminar_proyectos_seleccionados");
    public static final String Cargar_proyecto = get("Cargar_proyecto");
    
    public static final String Reporte_por_Intervalo = get("Reporte_por_Intervalo");
    public static final String Reporte_por_Indicador = get("Reporte_por_Indicador");
    public static final String Costo_de_Oportunidad = get("Costo_de_Oportunidad");
    public static final String Visualizar_avisos = get("Visualizar_avisos");
    
    public static final String Vulnerabilidad = get("Vulnerabilidad");
    public static final String Reporte_principal = get("Reporte_principal");
    public static final String Consecuencia = get("Consecuencia");
    public static final String Etiqueta = get("Etiqueta");
    
    public static final String Ocultar  = get("Ocultar");
    
    /** ** Símbolos para indexar series en los gráficos ** */
    public static final String PLOT_SYMBOL_PERFORMANCE = get("(R)");
    /**
     * PLOT_SYMBOL_PERFORMANCE, declared just above, and the symbols here are looked up with their
     * parentheses, like the PLOT_SYMBOL_ fields at the top of the class. Each symbol has a
     * separate key, so series labels can be changed one at a time.
     */
    public static final String PLOT_SYMBOL_COEFICIENTE_MARCHA = get("(CM)");
    public static final String PLOT_SYMBOL_USAGE = get("(U)");
    /**
     * Another key ending in a question mark that the field name omits;
     * El_archivo_ya_existe_Desea_reemplazarlo further down does the same.
     */
    public static final String Desea_sobreescribirlo = get("Desea_sobreescribirlo?");
    
    public static final String Por_favor_seleccione_un_stockpile = get("Por_favor_seleccione_un_stockpile");
    
    public static final String Inicio_Original = get("Inicio_Original"); 
    public static final String Fin_Original = get("Fin_Original");
    public static final String Top_5 = get("Top_5");
    public static final String Top_3 = get("Top_3");
    public static final String Observaciones = get("Observaciones");
    
    public static final String MTTOW = get("MTTOW"); 
    public static final String MTBOW = get("MTBOW");
    
    public static final String Volver = get("Volver");
    public static final String Perdidas_por_Disponibilidad_Correctiva_TOP_3 = get("Perdidas_por_Disponibilidad_Correctiva_TOP_3");
    public static final String Perdidas_por_Utilizacion_TOP_3 = get("Perdidas_por_Utilizacion_TOP_3");
    public static final String Perdidas_por_Rendimiento_TOP_3 = get("Perdidas_por_Rendimiento_TOP_3");
    
    public static final String Archivo_Guardado_Exitosamente = get("Archivo_Guardado_Exitosamente");
    public static final String Intervalo_incorrecto = get("Intervalo_incorrecto");
    public static final String Eliminar_elementos_seleccionados = get("Eliminar_elementos_seleccionados");
    public static final String Error_al_guardar = get("Error_al_guardar");
    public static final String Seleccione_un_archivo = get("Seleccione_un_archivo");
    public static final String MTBF_TUM= get("MTBF_TUM");
    public static final String Desea_eliminar_los_elementos_seleccionados = get("Desea_eliminar_los_elementos_seleccionados");
    
    public static final String Generar = get("Generar");
    public static final String No_definido = get("No_definido");
    /**
     * Subsistema_seleccionado and Subsistema_Seleccionado are separate fields with separate keys
     * that differ by a single capital letter. Each is filled by its own lookup.
     */
    public static final String Subsistema_seleccionado = get("Subsistema_seleccionado"); 
    public static final String Subsistema_Seleccionado = get("Subsistema_Seleccionado"); 
    public static final String Modos = get("Modos");
    public static final String Marcar = get("Marcar");
    public static final String Desmarcar = get("Desmarcar");
    
    public static final String Intervalos = get("Intervalos");
    public static final String Paginacion = get("Paginacion");
    
    public static final String Termino = get("Termino");
    public static final String Meta = get("Meta");
    
    public static final String Importacion_exitosa = get("Importacion_exitosa");
    public static final String Exportacion_exitosa = get("Exportacion_exitosa");
    
    public static final String El_archivo_ya_existe_Desea_reemplazarlo = get("El_archivo_ya_existe_Desea_reemplazarlo?");
    
    public static final String Ir = get("Ir");
    
    public static final String Seleccione_al_menos_un_elemento_de_la_tabla = get("Seleccione_al_menos_un_elemento_de_la_tabla"); 
    
    
    public static final String Asignar = get("Asignar");
    public static final String Porcentual = get("Porcentual");
    public static final String Numerico = get("Numerico");
    public static final String Ingrese_un_nombre = get("Ingrese_un_nombre"); 
    public static final String El_nombre_ya_existe = get("El_nombre_ya_existe"); 
    
    
    public static final String Frecuencia = get("Frecuencia");
    
    public static final String Seleccione = get("Seleccione");
    public static final String Maquina = get("Maquina");
    public static final String Metodo = get("Metodo");
    public static final String Mano_de_Obra = get("Mano_de_Obra");
    public static final String Materia_Prima = get("Materia_Prima");
    public static final String Medio_Ambiente = get("Medio_Ambiente");
    
    public static final String A_tiempo = get("A_tiempo");
    public static final String Adelantada = get("Adelantada");
    public static final String Atrasada = get("Atrasada");
    public static final String Concluida = get("Concluida");
    
    public static final String Incluir = get("Incluir");
    
    public static final String Grafico_Vulnerabilidad = get("Grafico_Vulnerabilidad");
    public static final String DIAGRAMA_ISHIKAWA = get("DIAGRAMA_ISHIKAWA");
    
    public static final String Ambito = get("Ambito");

    
    public static final String Causa_Directa = get("Causa_Directa");
    public static final String Causa_Raiz = get("Causa_Raiz");
    

    public static final String Tabla_Vulnerabilidad = get("Tabla_Vulnerabilidad");
    public static final String Equipos_por_intervalo = get("Equipos_por_intervalo");
    
    
    /**
     * Resolves a key when called by delegating to Utilities.getString with the string unchanged,
     * spaces included. Every field initializer above goes through here. While Keys is still
     * initializing, a field read on the same thread, for instance from code reached by one of
     * these calls, is still null. A key written with spaces reaches a different lookup than its
     * underscore form; get2 does that conversion.
     */
    public static String get(String str) {
        return Utilities.getString(str);
    }

    /**
     * Converts a phrase written with spaces into key form before the lookup. String.replace(char,
     * char) swaps every space, so "Datos Importados" becomes "Datos_Importados" and reaches the
     * same lookup as the field Datos_Importados. Only the space character is replaced, so tabs and
     * other whitespace pass through. A null argument throws NullPointerException at the replace
     * call before any lookup.
     */
    public static String get2(String str) {
        String str2 = str.replace(' ', '_');
        return Utilities.getString(str2);
    }

    /**
     * Applies the same space-to-underscore conversion as get2 but resolves through
     * Utilities.getStringForce instead of Utilities.getString. The result is whatever that method
     * returns for the converted key. No field in this class is filled through it.
     */
    public static String getForce(String str) {
        String str2 = str.replace(' ', '_');
        return Utilities.getStringForce(str2);
    }

    /**
     * Looks the key up through get first, then uses the returned text as a String.format pattern
     * with params as its arguments. Worked example: if the text for a key were "%s de %s",
     * format(key, "2", "5") would return "2 de 5". A placeholder without a matching argument
     * throws MissingFormatArgumentException, while surplus arguments are ignored. A literal
     * percent sign in the text must appear as %% or it is read as a format specifier.
     */
    public static String format(String key, String... params) {
        // The cast makes the String array the argument array of String.format itself, so params[0]
        // fills the first placeholder, params[1] the second, and so on. With no params the array
        // is empty, and any argument-consuming placeholder in the text then throws.
        return String.format(get(key), (Object[]) params);
    }
    
    /**
     * Reduces a TupleType to the string from its name() and defers to the String overload, so the
     * code depends only on that name. A null argument throws NullPointerException at name() before
     * any lookup.
     */
    public static String getTypeCode(TupleType tt) {
        return getTypeCode(tt.name());
    }
    
    /**
     * Only name() is passed on. A FailureType, a TupleType and a MesTupleType with equal names
     * therefore get the same code, and the type of the argument plays no part in the lookup.
     */
    public static String getTypeCode(FailureType tt) {
        return getTypeCode(tt.name());
    }
    
    /**
     * Same reduction for MesTupleType. With the three overloads, a caller holding any of these
     * types can pass it directly, and the result equals calling the String overload with its
     * name().
     */
    public static String getTypeCode(MesTupleType tt) {
        return getTypeCode(tt.name());
    }
    
    /**
     * Fetches the decorator from RmesTupleTypeDecoratorFactory.get() on every call, keeps no copy
     * in this class, and returns that decorator's getCode answer for the name. Unlike the fields
     * above, the answer reflects the decorator at call time, so repeated calls can differ if what
     * the factory returns changes.
     */
    public static String getTypeCode(String ttName) {
        return RmesTupleTypeDecoratorFactory.get().getCode(ttName);
    }
    
    /**
     * Mirrors getTypeCode for TupleType but ends in the description lookup rather than the code
     * lookup. A null argument throws NullPointerException at name().
     */
    public static String getTypeDesc(TupleType tt) {
        return getTypeDesc(tt.name());
    }
    
    /**
     * As with getTypeCode, a FailureType gets the same description as any other type value whose
     * name() is equal.
     */
    public static String getTypeDesc(FailureType tt) {
        return getTypeDesc(tt.name());
    }
    
    /**
     * For MesTupleType the path is identical: name() is taken, then the String overload does the
     * lookup.
     */
    public static String getTypeDesc(MesTupleType tt) {
        return getTypeDesc(tt.name());
    }
    
    /**
     * Asks the decorator returned by RmesTupleTypeDecoratorFactory.get() for the description of
     * the given name, fetching it anew on each call. The name is passed as given, without the
     * space-to-underscore conversion that get2 applies.
     */
    public static String getTypeDesc(String ttName) {
        return RmesTupleTypeDecoratorFactory.get().getDescription(ttName);
    }
}
