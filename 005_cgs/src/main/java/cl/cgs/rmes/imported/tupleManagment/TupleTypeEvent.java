/*
 * Defines the events a tuple can have, each with a numeric id kept as a string and an untranslated
 * name key. parse maps an id string back to its event, getName translates the key through Keys,
 * and toString returns the key as is.
 */
package cl.cgs.rmes.imported.tupleManagment;

import cl.cgs.rmes.utilities.Keys;

/**
 * <p>Descripción: Identifica el evento de una tupla.</p>
 */

public enum TupleTypeEvent {
	
	/**
	 * The ids run from "-1" to "22", each given once. parse compares them as exact strings, so the
	 * trailing numbers only restate the id.
	 */
	UNKNOWN("-1","Desconocido"),				// -1
	DETENTION("0","Detencion"),					// 0
	MAINTENANCE("1","Mantencion"),				// 1
	OPERATIONAL_DELAY("2","Demora_operacional"), // 2
	LINE_DETENTION("3", "Detencion_por_Detencion_de_Linea"), // 3
	DETENTION_EXOGENOUS("4","Detencion_Causa_Exogena"), // 4
	MAINTENANCE_OPPORTINUSTIC("5", "Mantenimiento_Preventivo_Oportunista"), // 5
	PARADA_PLANIFICADA_PRODUCCION("6","Parada_Planificada_de_Produccion"), // 6
	PERDIDAS_POR_RENDIMIENTO("7","Perdidas_por_Rendimiento"), // 7
	CONTROL_DE_PROCESOS("8","Control_de_Procesos"), // 8
	STANDBY("9","Equipo_en_Standby"), // 9
	MAINTENANCE_INSPECTION("10","Inspeccion_de_Mantenimiento"), // 10
	NO_CLASIFICATION("11","Detencion_no_clasificada"), // 11
	AGUAS_ABAJO("12","Detencion_Aguas_Abajo"), // 12
	AGUAS_ARRIBA("13","Detencion_Aguas_Arriba"), // 13
	MANTENIMIENTO_OVERHAUL("14","Mantenimiento_Overhaul"), // 14
	MANTENIMIENTO_PROGRAMADO_CORRECTIVO("15","Mantenimiento_Programado_Correctivo"), // 15
	MANTENCION_GENERAL_DE_PLANTA("16","Mantencion_General_de_Planta"), // 16
	EQUIPO_FUERA_DE_FLOTA("17","Equipo_Fuera_de_Flota"), // 17
	OPERATIVO_NO_PRODUCTIVO("18","Operativo_No_Productivo"), // 18
	MANTENCION_CORRECTIVA_ACCIDENTE("19", "Mantencion_Correctiva_Accidente"), // 19
	DESVIACION_DE_MANTENIMIENTO("20","Desviacion_de_Mantenimiento"), // 20
	MANTENCION_CORRECTIVA_POR_CAUSA_OPERACIONAL("21","Mantencion_Correctiva_por_Causa_Operacional"), // 21
	RESERVA("22", "Mantencion_Correctiva_Accidente"); // 22
	
	
	private String id;
	
	private String name;
	
	/**
	 * 
	 * <p>Descripción: constructor.</p>
	 * 
	 * @param id identificador del evento
	 * @param noInterName clave del nombre sin internacionalizar
	 * 
	 */
	private TupleTypeEvent(final String id, final String noInterName){
		this.id = id;
		this.name = noInterName;
	}


	/**
	 * 
	 * <p>Descripción: describe el tipo de evento.</p>
	 * 
	 * @return nombre internacionalizado del evento
	 * 
	 */
	public String getName(){
		// The stored key is looked up through Keys on every call; toString skips this and returns
		// the raw key.
		return Keys.get(this.name);
	}
	
	/*
	 * (non-Javadoc)
	 *
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		return this.name;
	}
	
	public String getId(){
		return this.id;
	}
	
	public static TupleTypeEvent parse(String str){
		
		// Null or empty input returns null without scanning the values.
		if(str != null && !str.isEmpty()){
			
			TupleTypeEvent[] values = TupleTypeEvent.values();
			for(TupleTypeEvent event : values){
				// Matching is exact and case-sensitive, so "5" finds MAINTENANCE_OPPORTINUSTIC
				// while "05" or " 5" match nothing.
				if(event.getId().equals(str)){
					return event;
				}
			}
		}
		
		// Callers get null rather than an exception when no id matches.
		return null;
	}

}
