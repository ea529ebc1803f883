package cl.cgs.rmes.imported.tupleManagment;

import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;
import cl.cgs.rmes.imported.tupleManagment.decorators.RmesTupleTypeDecorator;
import cl.cgs.rmes.imported.tupleManagment.decorators.RmesTupleTypeDecoratorFactory;
import cl.cgs.rmes.utilities.RmesRuntimeException;
import cl.garvonix.odb.serial.ODBSerializable;

/**
 * 
 * <p>Title: TupleType</p>
 * <p>Description: Tipo de tupla Historica y de tiempo real disponibles en el sistema</p>
 */
public enum TupleType implements ODBSerializable{
	
	/**
	 * Constants are serialized and resolved by name, so renaming one breaks stored values and
	 * parse, valueOf and valueOfRmes lookups; reordering changes ordinal().
	 */
	MCM(MesTupleType.MCM),
	MCE(MesTupleType.MCE), 
	MCI(MesTupleType.MCI), 
	
	
    MCCTRL(MesTupleType.MCCTRL),
	
	
	MCL(MesTupleType.MCL),
	MCH(MesTupleType.MCH),
	MCV(MesTupleType.MCV),
	MCR(MesTupleType.MCR),
	MCRF(MesTupleType.MCRF),
	MCG(MesTupleType.MCG),
	
	MP(MesTupleType.MP),
	MCA(MesTupleType.MCA),
	DONP(MesTupleType.DONP),
	DO(MesTupleType.DO),
	CP(MesTupleType.CP),
	MPO(MesTupleType.MPO),
	MI(MesTupleType.MI),
	DAAB(MesTupleType.DAAB),
	DAAR(MesTupleType.DAAR),
	DDL(MesTupleType.DDL),
	ODNP(MesTupleType.ODNP),
	OD(MesTupleType.OD),
	DCE(MesTupleType.DCE),
	PPP(MesTupleType.PPP),
	PPR(MesTupleType.PPR),
	SBY(MesTupleType.SBY),
	DNC(MesTupleType.DNC),
	MO(MesTupleType.MO),
	MPC(MesTupleType.MPC),
	MGP(MesTupleType.MGP),
	EFF(MesTupleType.EFF),
	ONP(MesTupleType.ONP),
	DM(MesTupleType.DM),
	MCO(MesTupleType.MCO),
	RES(MesTupleType.RES);
	
    static final long serialVersionUID = 1L;
			
	private MesTupleType mtt;
	
	private TupleType(MesTupleType mtt){
		this.mtt = mtt;
	}
	
	public MesTupleType getMesTupleType(){
		return this.mtt;
	}
	
	public boolean isMc(){
		return this.mtt.isMc();
	}
	
	public boolean isMce(){
		return this == MCE;
	}
	
	public boolean isMci(){
		return this == MCI;
	}
	
	public boolean isMcm(){
		return this == MCM;
	}
	
	public boolean isMp(){
		return this == MP;	
	}
	
	public boolean isDo(){
		return this == DO;	
	}
	
	public boolean isDonp(){
		return this == DONP;	
	}
	
	
	public boolean isPPP(){
		return this == PPP;	
	}
	
	public boolean isDCE(){
		return this == DCE;	
	}
	
	public boolean isDDL(){
		return this == DDL;	
	}
	
	public boolean isMPO(){
		return this == MPO;	
	}
	
	public boolean isDNC(){
		return this == DNC;	
	}	
	
	public boolean isPPR(){
		return this == PPR;
	}
	
	/**
	 * Entrega el tipo de evento asociado al tipo de tupla
	 * @return {@link TupleTypeEvent}
	 */
	public TupleTypeEvent getEvent(){
		
		// The event comes from the MesTupleType's event string, matched against TupleTypeEvent ids
		// such as "0" or "1"; an unmatched or empty string ends in the exception below.
		TupleTypeEvent tte = TupleTypeEvent.parse(this.mtt.getEventStr());
		
		if(tte != null){
			return tte;
			
		}else{
			
			throw new RmesRuntimeException("Error inesperado, el evento de un tipo debe existir");
		}
	}
	
	
	/**
	 * Entrega el tipo de estado asociado al tipo de tupla
	 * @return {@link TupleTypeState}
	 */
	public TupleTypeState getState(){
		
		TupleTypeState tts = TupleTypeState.parse(this.mtt.getStateStr());
		
		if(tts != null){
			return tts;
			
		}else{
			
			throw new RmesRuntimeException("Error inesperado, el estado de un tipo debe existir");
		}
	}
	
	/**
	 * Entrega el tipo de causa asociado al tipo de tupla
	 * @return {@link TupleTypeCause}
	 */
	public TupleTypeCause getCause(){
		// Unlike getEvent and getState, a missing cause is not an error here; whatever parse
		// returns for an unmatched string is passed through.
		return TupleTypeCause.parse(this.mtt.getCauseStr());
	}
	
	/**
	 * Entrega el tipo de tupla conrespecto al MesTupleType
	 * @param mtt
	 * @return {@link TupleType}
	 */
	public static TupleType get(MesTupleType mtt){
		
		// Compared by identity, so the first constant wrapping mtt wins; null comes back when no
		// constant wraps it.
		TupleType ret = null;
		
		TupleType[] tts = TupleType.values();
		for(TupleType tt : tts){
			
			if(tt.getMesTupleType() == mtt){
				ret = tt;
				break;
			}
		}
		
		return ret;
	}
	
	/**
	 * Entrega un tipo de tupla de acuerdo al parse ingresado
	 * @param ttName nombre del tipo de tupla
	 * @return {@link TupleType}
	 */
	public static TupleType parse(String ttName){
		
		TupleType[] values = TupleType.values();
		for(TupleType tt : values){
			// Exact, case-sensitive match on the constant name; a null ttName matches nothing and
			// yields null.
			if(tt.name().equals(ttName)){
				return tt;
			}
		}
		return null;
	}
	
	
	public String getName(){
		return name(); 
	}
	
	
	public String getShortName(){
		
		RmesTupleTypeDecorator decorator = RmesTupleTypeDecoratorFactory.get();
		
		
		// Every MC variant shares the one "MC" description, while getFullName keeps the
		// per-variant description.
		if(this.isMc()){
			return decorator.getDescription("MC"); 
		}else{
			return decorator.getDescription(this.mtt.name());
		}
	}
	
	
	public String getFullName(){
		
		RmesTupleTypeDecorator decorator = RmesTupleTypeDecoratorFactory.get();
		return decorator.getDescription(this.mtt.name());
	}
	
	
	public String toString(){
		
		RmesTupleTypeDecorator decorator = RmesTupleTypeDecoratorFactory.get();
		// toString returns the decorator code rather than the enum name, so use getName or name()
		// where the constant name is needed.
		return decorator.getCode(this.mtt.name());
	}
	
	/**
	 * Dado un evento y un estado, entrega el tipo de tupla asociado
	 * @param {@link TupleTypeEvent} e
	 * @param {@link TupleTypeState} s
	 * @return {@link TupleType}
	 */
	public static TupleType get(TupleTypeEvent e, TupleTypeState s){		
		// Without a cause, a non-programmed maintenance resolves through TupleTypeCause.E.
		return get(e, s, TupleTypeCause.E);		
		
	}
	
	/**
	 * Dado un evento, un estado y una causa, entrega el tipo de tupla asociado
	 * @param {@link TupleTypeEvent} e
	 * @param {@link TupleTypeState} s
	 * @param {@link TupleTypeCause} c
	 * @return {@link TupleType}
	 */
	public static TupleType get(TupleTypeEvent e, TupleTypeState s, TupleTypeCause c){
		
		// A null event throws NullPointerException at the switch. For MAINTENANCE, DETENTION and
		// OPERATIONAL_DELAY the state is required and picks the programmed or non-programmed type;
		// other events ignore s and c.
		switch (e) {
		case MAINTENANCE:
			// For a non-programmed maintenance the cause decides the concrete type, so c must not
			// be null on this path.
			if(s.isProgramed()) return MP;
			else if(s.isNonProgramed()) return c.getTupleType();
			else return null;
		case DETENTION:
			if(s.isProgramed()) return DO;
			else if(s.isNonProgramed()) return DONP; 
			else return null;
		case OPERATIONAL_DELAY:
			if(s.isProgramed()) return OD;
			else if(s.isNonProgramed()) return ODNP;
			else return null;
		case LINE_DETENTION:
			return DDL;
		case DETENTION_EXOGENOUS:
			return DCE;
		case MAINTENANCE_OPPORTINUSTIC:
			return MPO;
		case MAINTENANCE_INSPECTION:
			return MI;
		case PARADA_PLANIFICADA_PRODUCCION:
			return PPP;
		case PERDIDAS_POR_RENDIMIENTO:
			return PPR;
		case CONTROL_DE_PROCESOS:
			return CP;
		case STANDBY:
			return SBY;
		case NO_CLASIFICATION:
			return DNC;
		case AGUAS_ABAJO:
			return DAAB;
		case AGUAS_ARRIBA:
			return DAAR;
		case MANTENIMIENTO_OVERHAUL:
			return MO;
		case MANTENIMIENTO_PROGRAMADO_CORRECTIVO:
			return MPC;
		case MANTENCION_GENERAL_DE_PLANTA:
			return MGP;
		case EQUIPO_FUERA_DE_FLOTA:
			return EFF;
		case OPERATIVO_NO_PRODUCTIVO:
			return ONP;
		case MANTENCION_CORRECTIVA_ACCIDENTE:
			return MCA;
		case DESVIACION_DE_MANTENIMIENTO:
			return DM;
		case MANTENCION_CORRECTIVA_POR_CAUSA_OPERACIONAL:
			return MCO;
		case RESERVA:
			return RES;
		// UNKNOWN and any event without a case give null.
		default:
			return null;
		}
	}
	
	/**
	 * Variante de valueOf: "MC" se traduce a {@link #MCM} y un nombre
	 * desconocido entrega null en vez de lanzar una excepcion
	 * @param name
	 * @return {@link TupleType}
	 */
	public static TupleType valueOfRmes(String name){
		TupleType tt = null;
		// A null name throws NullPointerException here instead of returning null.
		if(name.equals("MC")){
			tt = TupleType.MCM;
		}else {
			try{
				tt = TupleType.valueOf(name);
			}catch(IllegalArgumentException e){
				tt = null;
			}
		}
		return tt;
	}
	
}
