/*
 * Holds the plugin's user-facing texts as static constants. Each one is resolved once when the
 * class is first initialized: most through Keys.get, some through Utilities.getString, and a few
 * kept as raw literal strings. Because the fields are final, each text looked up at initialization
 * stays fixed for the life of the class, and later changes to the underlying resources are not
 * seen. Callers read the fields directly, and the class has no methods and no other state.
 */
package cl.cgs.opm.plugin;

import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

/**
 * Fields are initialized in declaration order. A lookup that throws during initialization makes
 * the class fail to initialize, taking every other constant with it.
 */
public class OPMKeys {

    /**
     * Field names mostly mirror their lookup keys, but not always, so search by the key string
     * when tracing a text back to its resource.
     */
    public static final String Abrir = Keys.get("Abrir");

    public static final String Acciones = Keys.get("Acciones");
    public static final String Actividad = Keys.get("Actividad");
    public static final String Actividad_Inexistente = Keys.get("Actividad_Inexistente");
    public static final String Actividad_no_Encontrada = Keys.get("Actividad_no_Encontrada");
    /**
     * This field reads the key Asociado_Principal, not a key spelled with Primario, unlike the two
     * fields after it, whose names and keys match.
     */
    public static final String AsociadoPrimario = Keys.get("Asociado_Principal");
    public static final String AsociadoSecundario = Keys.get("Asociado_Secundario");
    public static final String AsociadoTerciario = Keys.get("Asociado_Terciario");
    /**
     * Drawn through Utilities.getString rather than Keys.get. Borde_Inferior, Borde_Superior,
     * Budget, Cargar, Distribucion, Duplicar, Limite_Inferior and Limite_Superior use the same
     * lookup.
     */
    public static final String Agregar = Utilities.getString("Agregar");
    public static final String Aceptar = Keys.get("Aceptar");
    public static final String Archivo = Keys.get("Archivo");
    public static final String Archivo_no_Seleccionado = Keys.get("Archivo_no_Seleccionado");
    public static final String Archivo_Invalido = Keys.get("Archivo_Invalido");
    public static final String Archivo_sin_Datos = Keys.get("Archivo_sin_Datos");
    public static final String Asignar = Keys.get("Asignar");
    /**
     * The key Asignar_DO has an upper-case suffix while the field is AsignarDo; AsignarMp reads
     * Asignar_MP the same way.
     */
    public static final String AsignarDo = Keys.get( "Asignar_DO" );
    /**
     * These four keys are lower case after their first word, so a case-sensitive search by field
     * name will not find them.
     */
    public static final String Asignar_Manual_Plan_Mantencion = Keys.get("Asignar_manual_plan_mantencion");
    public static final String Asignar_Manual_Plan_Operacional = Keys.get("Asignar_manual_plan_operacional");
    public static final String Asignar_Plan_Mantencion_Equipos = Keys.get("Asignar_plan_mantencion_equipos");
    public static final String Asignar_Plan_Operacional_Equipos = Keys.get("Asignar_plan_operacional_equipos");
    public static final String AsignarMp = Keys.get( "Asignar_MP" );
    public static final String Anterior = Keys.get("Anterior");
    public static final String Asociar = Keys.get("Asociar");
    /**
     * The field name is shorter than its key, Asociar_a_otro_equipo_entre.
     */
    public static final String AsociarEntre = Keys.get("Asociar_a_otro_equipo_entre");
    public static final String Asociar_Plan_De_Mantenimiento = Keys.get("Asociar_plan_de_mantenimiento_a_otro_equipo");
    public static final String Asociar_Plan_De_Operaciones = Keys.get("Asociar_plan_de_operaciones_a_otro_equipo");
    public static final String Base = Keys.get("Base");
    public static final String Borde_Inferior = Utilities.getString("Borde_Inferior");
    public static final String Borde_Superior = Utilities.getString("Borde_Superior");
    public static final String Budget = Utilities.getString("Budget");
    public static final String Bruto = Keys.get("Bruto");
    /**
     * The key Categoria_por_defecto differs in case from the field name, as do the keys of the
     * three Configuracion_ fields below.
     */
    public static final String Categoria_Por_Defecto = Keys.get("Categoria_por_defecto");
    public static final String Cancelar = Keys.get( "Cancelar" );
    public static final String Cargar = Utilities.getString( "Cargar" );
    /**
     * The key is the lower-case cada, unlike the capitalised field Cada.
     */
    public static final String Cada = Keys.get("cada");
    public static final String Cantidad = Keys.get( "Cantidad" );
    public static final String Codigo_Tipo = Keys.get("Codigo_Tipo");
    /**
     * The field name describes where the text is used rather than echoing its key.
     * ConfirmarCancelar, ElPeriodoDebeSerMenorUnAno, ProcederSimulacion and
     * PlanificarDetencionesOperacionales likewise read full-sentence keys.
     */
    public static final String CategorizeTitle = Keys.get("Equipos_Seleccion_de_las_Categorias");
    public static final String Cerrar = Keys.get("Cerrar");
    public static final String Codigo = Keys.get("Codigo");
    public static final String Codigo_Repetido = Keys.get("Codigo_Repetido");
    public static final String Configuracion = Keys.get("Configuracion");
    public static final String Configuracion_General = Keys.get("Configuracion_general");
    public static final String Configuracion_Equipos = Keys.get("Configuracion_equipos");
    public static final String Configuracion_Recursos = Keys.get("Configuracion_recursos");
    public static final String ConfirmarCancelar = Keys.get("Al_Salir_Se_Perderan_Todos_Los_Cambios");
    public static final String Costo = Keys.get("Costo");
    /**
     * Several cost keys end in a bracketed unit, _[$], which is part of the key string itself;
     * Costo_de_Intervencion has no such suffix.
     */
    public static final String Costo_Global = Keys.get("Costo_Global_[$]");
    public static final String Costo_de_Intervencion = Keys.get("Costo_de_intervencion");
    public static final String Costo_de_la_Falta = Keys.get("Costo_de_la_Falta_[$]");
    public static final String Costo_de_Mantencion = Keys.get("Costo_de_mantencion_[$]");
    public static final String Csv = Keys.get( "CSV" );
    public static final String Criterio = Keys.get("Criterio");
    public static final String Criterio_MP = Keys.get("Criterio_MP");
    public static final String Criterio_DO = Keys.get("Criterio_DO");
    public static final String Criterio_Planificacion = Keys.get("Criterio_de_la_Planificacion");
    public static final String Catalogo_Recursos = Keys.get("Catalogo_Recursos");
    /**
     * The initializer is split over two lines, but it is the same single lookup as the rest.
     */
    public static final String Cabecera_de_archivo_invalida = 
            Keys.get("Cabecera_de_archivo_invalida");
    public static final String Categoria = Keys.get("Categoria");
    public static final String Datos = Keys.get("Datos");
    public static final String Datos_invalidos = Keys.get("Datos_invalidos");
    public static final String Debe_seleccionar_al_menos_un_equipo = Keys.get("Debe_seleccionar_al_menos_un_equipo");
    public static final String DefinirPlanMantenimiento = Keys.get("Definir_Plan_de_Mantenimiento");
    public static final String DefinirCriterioAsignacion = Keys.get("Definir_Criterio_Asignacion");
    public static final String Desfase = Keys.get( "Desfase" );
    public static final String Desfase_de_la_frecuencia = Keys.get("Desfase_de_la_frecuencia");  
    public static final String Densidad = Keys.get("Densidad");
    public static final String Descripcion = Keys.get("Descripcion");
    public static final String Detalle = Keys.get("Detalle");
    public static final String Detalle_de_la_planificacion = Keys.get("Detalle_de_la_planificacion");
    public static final String Detenciones = Keys.get("Detenciones");
    public static final String Disponibilidad = Keys.get( "Disponibilidad" );
    /**
     * This field reads the key ending in [%], while Disponibilidad above reads the plain key.
     * Utilizacion and Utilizacion_efectiva also read [%] keys.
     */
    public static final String Disponibilidad_p = Keys.get("Disponibilidad_[%]");
    public static final String Distribucion = Utilities.getString("Distribucion");
    public static final String Duracion = Keys.get( "Duracion" );
    public static final String Duplicar = Utilities.getString("Duplicar");
    public static final String ElPeriodoDebeSerMenorUnAno = Keys.get("El_Periodo_debe_ser_menor_a_un_ano");
    public static final String Error = Keys.get("Error");
    public static final String Equipo = Keys.get("Equipo");
    public static final String Equipo_Primario_Sin_Datos = Keys.get("Equipo_Primario_Sin_Datos");
    public static final String Equipos_Principales = Keys.get( "Equipos_Principales" );
    public static final String Equipos_sin_datos = Keys.get("Equipos_sin_datos");
    public static final String Equipos_Secundarios = Keys.get( "Equipos_Secundarios" );
    public static final String Equipos_Terciarios = Keys.get("Equipos_Terciarios");
    public static final String Equipos_Seleccionados = Keys.get("Equipos_Seleccionados");
    public static final String Error_de_Formato = Keys.get("Error_de_Formato");
    public static final String Exportar = Keys.get("Exportar");
    public static final String Eliminar = Keys.get( "Eliminar" );
    public static final String Fecha = Keys.get( "Fecha" );
    public static final String Fecha_Inicio = Keys.get( "Fecha_Inicio" );
    public static final String Frecuencia = Keys.get("Frecuencia");
    public static final String Fuente = Keys.get( "Fuente" );
    /**
     * Fuente_MP and Fuente_DO pair with Criterio_MP and Criterio_DO, and each pair has a plain
     * counterpart, Fuente and Criterio.
     */
    public static final String Fuente_MP = Keys.get( "Fuente_MP" );
    public static final String Fuente_DO = Keys.get( "Fuente_DO" );
    public static final String Fuente_De_Datos = Keys.get("Fuente_de_Datos");
    public static final String Fecha_Invalida = Keys.get("Fecha_Invalida");  
    public static final String Guardar = Keys.get("Guardar");
    public static final String Hora = Keys.get("Hora");
    public static final String Indefinida = Keys.get("Indefinida");
    public static final String Importar = Keys.get("Importar");
    public static final String Importacion_con_Problemas = Keys.get("Importacion_con_Problemas");
    public static final String Importacion_exitosa = Keys.get("Importacion_exitosa"); 
    public static final String Inexistente = Keys.get("Inexistente");
    /**
     * HORAS and Dias read keys that carry parentheses, (Hrs.) and (Dias), as literal key text.
     */
    public static final String HORAS = Keys.get("(Hrs.)");  
    public static final String Iteraciones = Keys.get("Iteraciones");
    public static final String KPIs = Keys.get("KPIs");
    /**
     * ID reads the key Id, which differs only in case.
     */
    public static final String ID = Keys.get("Id");
    public static final String  Linea= Keys.get("Linea");
    public static final String Linea_Incompleta = Keys.get("Linea_Incompleta");
    public static final String Linea_no_reconocida = Keys.get("Linea_no_Reconocida");
    public static final String Limite_Inferior = Utilities.getString("Limite_Inferior");
    public static final String Limite_Superior = Utilities.getString("Limite_Superior");
    public static final String Modificar = Keys.get("Modificar");
    public static final String Modificado = Keys.get("Modificado");
    public static final String Manual = Keys.get("Manual");
    /**
     * The field is spelled MixManteniento while its key is MixMantencion, so callers and resources
     * use different spellings.
     */
    public static final String MixManteniento = Keys.get("MixMantencion");
    public static final String Nombre = Keys.get( "Nombre" );
    public static final String Nombre_Equipo = Keys.get("Nombre_Equipo");
    public static final String Nombre_Repetido = Keys.get("Nombre_Repetido");
    public static final String Nombre_Tipo = Keys.get("Nombre_Tipo");
    public static final String Ninguno = Keys.get("Ninguno");
    public static final String Ok = Keys.get("Ok");
    public static final String Optimizado = Keys.get( "Optimizado" );
    public static final String OPM = Keys.get( "OPM" );
    public static final String OPM_PLAN = Keys.get( "OPM_PLAN" );
    public static final String OPM_SIM = Keys.get( "OPM_SIM" );
    public static final String Optimizar = Keys.get( "Optimizar" );
    public static final String Opciones_de_simulacion = Keys.get("Opciones_de_simulacion");
    public static final String OptimizacionGanttKpiReports = Keys.get("Optimizacion_Gantt_Kpi_y_Reportes");
    /**
     * OptimizarTitle and DefineMpTitle both look up Plan_de_Mantenimiento, so changing that
     * resource changes both titles.
     */
    public static final String OptimizarTitle = Keys.get("Plan_de_Mantenimiento");
    public static final String Plan = Keys.get( "Plan" );
    public static final String PlanificarDetencionesOperacionales = Keys.get("Planificar_las_detenciones_operacionales_para_el_proximo_ano");
    public static final String Project = Keys.get( "Microsoft_Project" );
    public static final String ProcederSimulacion = Keys.get("Al_continuar_se_realizara_una_simulacion_desea_continuar");
    public static final String POS = Keys.get( "POS" );
    public static final String Promedio = Keys.get("Promedio");
    public static final String Precision_StockPile = Keys.get("Precision_Stockpile");
    /**
     * A raw literal rather than a lookup. Its value, like those of SecundariosKey and the four
     * rule constants below, stays the same whatever the resources hold.
     */
    public static final String PrincipalesKey = "EQUIPOS_PRINCIPALES_OPM";
    public static final String Principal = Keys.get("Principal");
    public static final String Proxima_Parada = Keys.get( "Proxima_Parada" );
    /**
     * RulesDo and RulesMp differ from RuleDo and RuleMp by the plural and the EQUIPOS suffix, so
     * the pairs must not be swapped.
     */
    public static final String RulesDo = "REGLAS_DO_EQUIPOS";
    public static final String RulesMp = "REGLAS_MP_EQUIPOS";
    public static final String RuleDo = "REGLA_DO";
    public static final String RuleMp = "REGLA_MP";
    public static final String Revisar_el_formato_del_archivo = Keys.get("Revisar_el_formato_del_archivo");
    public static final String Resumen = Keys.get("Resumen");
    public static final String Repositorio = Keys.get("Repositorio");
    public static final String Repetir = Keys.get("Repetir");
    public static final String Remover = Keys.get("Remover");
    /**
     * RemoveAction and addAction look up the single-character keys - and +; addAction alone starts
     * with a lower-case letter.
     */
    public static final String RemoveAction = Keys.get( "-" );
    public static final String addAction = Keys.get( "+" );
    public static final String Recurso = Keys.get("Recurso");
    public static final String Recurso_Inexistente = Keys.get("Recurso_Inexistente");
    public static final String Recursos = Keys.get("Recursos");
    public static final String Simulacion = Keys.get( "Simulacion" );
    public static final String Sin_definir = Keys.get( "Sin_Definir" );
    public static final String Sin_asignar = Keys.get( "Sin_asignar" );
    public static final String Siguiente = Keys.get( "Siguiente" );
    public static final String Seleccionado = Keys.get("Seleccionado");
    public static final String Seleccion_de_actividad = Keys.get("Seleccion_de_actividad");
    public static final String SecundariosKey = "EQUIPOS_SECUNDARIOS_OPM";
    public static final String Secundario = Keys.get("Secundario");
    public static final String SAP = Keys.get( "SAP" );
    public static final String DefineDoTitle = Keys.get("Plan_de_operaciones");
    public static final String DefineMpTitle = Keys.get("Plan_de_Mantenimiento");
    /**
     * The key Unidades Tiempo contains a space rather than an underscore, unlike most keys here.
     */
    public static final String Tiempo = Keys.get( "Unidades Tiempo" );
    public static final String Tiempo_Optimo = Keys.get( "Tiempo_Optimo" );  
    public static final String Tipo = Keys.get("Tipo");
    public static final String Tipo_Codigo = Keys.get("Tipo_Codigo");
    public static final String TiposDetencion = Keys.get("Tipos_de_Detencion");
    public static final String Tipo_de_Detencion_Invalido = Keys.get("Tipo_de_Detencion_Invalido");
    public static final String Trabajador = Keys.get("Trabajador");
    public static final String Ultima_Parada = Keys.get("Ultima_Parada");
    public static final String Usar_Semilla = Keys.get("Usar_Semilla");
    public static final String Utilizacion = Keys.get("Utilizacion_[%]");
    public static final String Utilizacion_efectiva = Keys.get("Utilizacion_Efectiva_[%]");
    /**
     * The slash is part of the key Veces/ano.
     */
    public static final String Veces_al_ano = Keys.get( "Veces/ano" );
    public static final String Plan_Nuevo = Keys.get("Plan_Nuevo");
    public static final String Dias = Keys.get("(Dias)");
    public static final String Por_Actividad = Keys.get("Por_Actividad");
    public static final String Por_Equipo = Keys.get("Por_Equipo");
    public static final String Todos = Keys.get("Todos");
    public static final String Probabilidad = Keys.get("Probabilidad");
    /**
     * The key contains the accented character ú, so the literal matches the resource only if the
     * source file is read with a matching encoding.
     */
    public static final String ErrorBorrarUltima = Keys.get("No_es_posible_eliminar_el_único_plan");
}
