/*
 * Enumerates the event types, each with a fixed priority, an event and state code pair, an
 * optional cause code and two display names. The is* predicates classify a type only by its event
 * and state codes, so a new constant that reuses a pair changes what they report. Two factories
 * build fresh rank maps over every constant, ranked without reading the priority field. get
 * resolves a constant name and logs names it does not know.
 */
package cl.cgs.rmes.historicCore.interfacesRf;

import java.util.HashMap;

import org.apache.log4j.Logger;

/**
 * Enumeracion de los posibles tipos de eventos.
 */
public enum MesTupleType
{
	/**
	 * Only these ten constants pass isMc, because they alone pair event code 1 with state code 0.
	 * They are also the only ones with a cause code and a full name that differs from the short
	 * name.
	 */
	MCM(1000, "1", "0", "M", 	"Mantencion_Correctiva", 				"Mantencion_Correctiva_Mecanica"),
	MCE(2000, "1", "0", "E", 	"Mantencion_Correctiva", 				"Mantencion_Correctiva_Electrica"),
	MCI(3000, "1", "0", "I", 	"Mantencion_Correctiva", 				"Mantencion_Correctiva_Instrumentacion"),
	MCCTRL(4000, "1", "0", "CTRL", "Mantencion_Correctiva", 				"Mantencion_Correctiva_Control"),
	MCL(5000, "1", "0", "L", 	"Mantencion_Correctiva", 				"Mantencion_Correctiva_Lubricacion"),
	MCH(6000, "1", "0", "H", 	"Mantencion_Correctiva", 				"Mantencion_Correctiva_Hidraulica"),
	MCV(7000, "1", "0", "V", 	"Mantencion_Correctiva", 				"Mantencion_Correctiva_Vulcanizacion"),
	MCR(8000, "1", "0", "R", 	"Mantencion_Correctiva", 				"Mantencion_Correctiva_de_Revestimiento"),
	MCRF(9000, "1", "0", "RF", 	"Mantencion_Correctiva", 				"Mantencion_Correctiva_Refractaria"),
	MCG(10000, "1", "0", "G", 	"Mantencion_Correctiva", 				"Mantencion_Correctiva_General"),
	MP(11000, "1", "1", 										"Mantencion_Programada"),
	/**
	 * MCA has event code 19, so isMc is false for it despite its name. From here on, several
	 * constants share priority -1, so that value does not single out a type.
	 */
	MCA(-1, "19", "0", 											"Mantencion_Correctiva_Accidente"),
	DONP(12000, "0", "0", 										"Detencion_Operacional_No_Programada"),
	DO(13000, "0", "1", 										"Detencion_Operacional"),
	CP(14000, "8", "1", 										"Control_de_Procesos"),
	MPO(15000, "5", "1", 										"Mantenimiento_Preventivo_Oportunista"),
	MI(15100, "10", "1", 										"Inspeccion_de_Mantenimiento"),
	DAAB(15200, "12", "0", 									"Detencion_Aguas_Abajo"),
	DAAR(15300, "13", "0", 						 			"Detencion_Aguas_Arriba"),
	DDL(16000, "3", "0", 										"Detencion_por_Detencion_de_Linea"),
	ODNP(17000, "2", "0", 										"Demora_operacional_no_programada"),
	OD(18000, "2", "1", 										"Demora_operacional_programada"),
	DCE(19000, "4", "0", 										"Detencion_Causa_Exogena"),
	PPP(20000, "6", "1", 										"Parada_Planificada_de_Produccion"),
	PPR(21000, "7", "0", 						 				"Perdidas_por_Rendimiento"),
	/**
	 * No FailureType constant has this name, so FailureType.get(SBY) returns null.
	 */
	SBY(22000, "9", "0", 										"Equipo_en_Standby"),
	DNC(23000, "11", "0", 									"Detencion_no_clasificada"),
	MO(-1, "14", "1", 							 				"Mantenimiento_Overhaul"), 
	MPC(-1, "15", "1", 							 				"Mantenimiento_Programado_Correctivo"), 
	MGP(-1, "16", "1", 							 				"Mantencion_General_de_Planta"),
	EFF(-1, "17", "1", 							 				"Equipo_Fuera_de_Flota"), 
	ONP(-1, "18", "1", 							 				"Operativo_No_Productivo"), 
	DM(-1, "20", "1", 					     					"Desviacion_de_Mantenimiento"),
	MCO(-1, "21", "1", 											"Mantencion_Correctiva_por_Causa_Operacional"),
	RES(-1, "22", "1", 											"Reserva");

	/**
	 * Used only by get to report unknown names.
	 */
	private static final Logger LOG = Logger.getLogger(MesTupleType.class);

	/**
	 * Read only through the deprecated getPriority; neither rank map uses it.
	 */
	private final int priority;
	/**
	 * eventStr and stateStr form the pair the is* predicates test. Types can share an event code:
	 * ODNP and OD both use 2 and differ only in state.
	 */
	private final String eventStr;
	private final String stateStr;
	/**
	 * Null for every constant built with the four-argument constructor.
	 */
	private final String causeStr;
	private final String shortName;
	private final String fullName;

	/**
	 * Constructor de los posibles eventos.
	 * @param priority es la prioridad del evento.
	 * @param eventStr es la primera parte del Id string.
	 * @param stateStr es la segunda parte del Id string.
	 * @param causeStr es la causa del evento.      
	 * @param shortName es el nombre corto del tipo de evento.
	 * @param fullName es el nombre completo de un evento dado.
	 */
	MesTupleType(int priority, String eventStr, String stateStr, String causeStr, String shortName, String fullName) {
		this.priority = priority;
		this.eventStr = eventStr;
		this.stateStr = stateStr;
		this.causeStr = causeStr;
		this.shortName = shortName;
		this.fullName = fullName;
	}
	
	/**
	 * Leaves causeStr null and reuses shortName as fullName, so getFullName equals getShortName
	 * for these types.
	 */
	MesTupleType(int priority, String eventStr, String stateStr, String shortName) {
		this(priority, eventStr, stateStr, null, shortName, shortName);
	}
	
	/**
	 * Retorna la prioridad fija del evento.
	 * @return prioridad del evento
	 */
	@Deprecated
	public int getPriority() {
		return priority;
	}


	public String getEventStr() {
		return eventStr;
	}


	public String getStateStr() {
		return stateStr;
	}


	public String getCauseStr() {
		return causeStr;
	}


	public String getShortName() {
		return shortName;
	}


	public String getFullName() {
		return fullName;
	}
	
	public boolean isMc() {
		return (eventStr.equals("1") && stateStr.equals("0"));		
	}
	
	/**
	 * With the current constants, isMp, isDonp, isDo, isMpo and isDdl each match exactly one type:
	 * MP, DONP, DO, MPO and DDL respectively.
	 */
	public boolean isMp() {
		return (eventStr.equals("1") && stateStr.equals("1"));		
	}
	
	public boolean isDonp(){
		return (eventStr.equals("0") && stateStr.equals("0"));		
	}
	
	public boolean isDo(){
		return (eventStr.equals("0") && stateStr.equals("1"));		
	}
	
	public boolean isMpo() {
		return (eventStr.equals("5") && stateStr.equals("1"));		
	}
	
	public boolean isDdl() {
		return (eventStr.equals("3") && stateStr.equals("0"));		
	}
	
	/**
	 * Mapa de prioridad por defecto. Retorna una tabla hash<MesTupleType, Integer>.
	 * El mapeo es la relacion entre un tipo de evento y un valor entero no negativo.
	 * @return Retorna una  tabla Hash cuyos valores son no negativos y menor mientras mas alta sea la prioridad.
	 */
	public static HashMap<MesTupleType, Integer> createPriorityMapDefault() {
		// Ranks come from insertion order through i++, so moving a put line shifts every later
		// rank. All 35 constants are listed, so ranks run from 0 (PPP) to 34 (EFF). A constant
		// left out would get no entry, and lookups for it would return null. Each call builds a
		// new map.
		int i = 0;
		HashMap<MesTupleType, Integer> priorityMap = new HashMap<MesTupleType, Integer>(); 
		priorityMap.put(MesTupleType.PPP, i++);
		priorityMap.put(MesTupleType.DCE, i++);
		
		// Example: MCM is the third put, so i is 2 when it is read and MCM ranks 2.
		priorityMap.put(MesTupleType.MCM, i++);
		priorityMap.put(MesTupleType.MCE, i++);
		priorityMap.put(MesTupleType.MCI, i++);
		priorityMap.put(MesTupleType.MCCTRL, i++);
		priorityMap.put(MesTupleType.MCH, i++);
		priorityMap.put(MesTupleType.MCL, i++);
		priorityMap.put(MesTupleType.MCR, i++);
		priorityMap.put(MesTupleType.MCRF, i++);
		priorityMap.put(MesTupleType.MCV, i++);
		priorityMap.put(MesTupleType.MCG, i++);
		priorityMap.put(MesTupleType.MCO, i++);

		priorityMap.put(MesTupleType.MGP, i++);
		priorityMap.put(MesTupleType.MO, i++);
		priorityMap.put(MesTupleType.DM, i++);
		priorityMap.put(MesTupleType.MP, i++);
		priorityMap.put(MesTupleType.MPC, i++);
		priorityMap.put(MesTupleType.MCA, i++);
		
		priorityMap.put(MesTupleType.DONP, i++);
		priorityMap.put(MesTupleType.DO, i++);
		priorityMap.put(MesTupleType.CP, i++);
		priorityMap.put(MesTupleType.ODNP, i++);
		priorityMap.put(MesTupleType.OD, i++);
		priorityMap.put(MesTupleType.MPO, i++);
		priorityMap.put(MesTupleType.MI, i++);
		priorityMap.put(MesTupleType.DNC, i++);
		priorityMap.put(MesTupleType.DDL, i++);
		priorityMap.put(MesTupleType.RES, i++);
		priorityMap.put(MesTupleType.DAAB, i++);
		priorityMap.put(MesTupleType.DAAR, i++);
		priorityMap.put(MesTupleType.PPR, i++);
		priorityMap.put(MesTupleType.SBY, i++);
		priorityMap.put(MesTupleType.ONP, i++);
		priorityMap.put(MesTupleType.EFF, i++);
		
		return priorityMap;
	}
	
	/**
	 * Uses the same scheme as the default map and also covers all 35 constants, in another order.
	 * PPR moves from rank 31 to 0, and MI, MPO, DONP, DO and CP rank ahead of the corrective
	 * group, so MCM drops from 2 to 8. MP now ranks before DM.
	 */
	public static HashMap<MesTupleType, Integer> createPriorityMapRedundant() {
		HashMap<MesTupleType, Integer> priorityMap = new HashMap<MesTupleType, Integer>();
		int i = 0;
		priorityMap.put(MesTupleType.PPR, i++);
		priorityMap.put(MesTupleType.PPP, i++);
		priorityMap.put(MesTupleType.DCE, i++);
		priorityMap.put(MesTupleType.MI, i++);
		priorityMap.put(MesTupleType.MPO, i++);
		priorityMap.put(MesTupleType.DONP, i++);
		priorityMap.put(MesTupleType.DO, i++);
		priorityMap.put(MesTupleType.CP, i++);
		priorityMap.put(MesTupleType.MCM, i++);
		priorityMap.put(MesTupleType.MCE, i++);
		priorityMap.put(MesTupleType.MCI, i++);
		priorityMap.put(MesTupleType.MCCTRL, i++);
		priorityMap.put(MesTupleType.MCH, i++);
		priorityMap.put(MesTupleType.MCL, i++);
		priorityMap.put(MesTupleType.MCR, i++);
		priorityMap.put(MesTupleType.MCRF, i++);
		priorityMap.put(MesTupleType.MCV, i++);
		priorityMap.put(MesTupleType.MCG, i++);
		priorityMap.put(MesTupleType.MCO, i++);
		priorityMap.put(MesTupleType.MGP, i++);
		priorityMap.put(MesTupleType.MO, i++);
		priorityMap.put(MesTupleType.MP, i++);
		priorityMap.put(MesTupleType.DM, i++);
		priorityMap.put(MesTupleType.MPC, i++);
		priorityMap.put(MesTupleType.MCA, i++);
		priorityMap.put(MesTupleType.ODNP, i++);
		priorityMap.put(MesTupleType.OD, i++);
		priorityMap.put(MesTupleType.DNC, i++);
		priorityMap.put(MesTupleType.DDL, i++);
		priorityMap.put(MesTupleType.DAAB, i++);
		priorityMap.put(MesTupleType.DAAR, i++);
		priorityMap.put(MesTupleType.RES, i++);
		priorityMap.put(MesTupleType.SBY, i++);
		priorityMap.put(MesTupleType.ONP, i++);
		priorityMap.put(MesTupleType.EFF, i++);
		return priorityMap;
	}

	/**
	 * Retorna el tipo de evento correspondiente al nombre entregado.
	 * @param name String que corresponde al nombre de un evento
	 * @return Retorna el evento correspondiente, o null si el evento no ha sido registrado.
	 */
	public static MesTupleType get(String name) {
		// valueOf needs the exact constant name, case included. An unknown name is logged at error
		// level and null is returned, while a null name throws NullPointerException because only
		// IllegalArgumentException is caught.
		MesTupleType valueOf = null;
		try {
			valueOf = MesTupleType.valueOf(name);
		} catch (IllegalArgumentException ex) {
			LOG.error("El nombre: " + name + " no existe entre los tipos, se retorna un tipo nulo");
		}
		return valueOf;
	}
}
