/*
 * Maps each MesTupleType to an enum constant stored through ODBSerializable, and classifies tuples
 * by kind. Each constant keeps the MesTupleType it was built with; the is… predicates compare
 * constant identity, except isMc, which asks that wrapped type. Event, state and cause are not
 * stored here but parsed on each call from strings the wrapped type supplies. Names and codes are
 * resolved on every call through the decorator from RmesTupleTypeDecoratorFactory, so they follow
 * whatever bundle it holds. Static lookups go the other way, from a MesTupleType, an enum name, or
 * an event, state and cause combination.
 */
package cl.cgs.rmes.imported.tupleManagment;

import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;
import cl.cgs.rmes.imported.tupleManagment.decorators.RmesTupleTypeDecorator;
import cl.cgs.rmes.imported.tupleManagment.decorators.RmesTupleTypeDecoratorFactory;
import cl.cgs.rmes.utilities.RmesRuntimeException;
import cl.garvonix.odb.serial.ODBSerializable;

public enum TupleType implements ODBSerializable
{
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
    DAC(MesTupleType.DAC),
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
    
    private TupleType(MesTupleType mesTupleType)
    {
        this.mtt=mesTupleType;
    }

    //<editor-fold defaultstate="collapsed" desc="identifico cada tipo de tupla para hacer switch por un base enum">
    public boolean isMCCTRL()
    {
        return this==MCCTRL;
    }

    public boolean isMCL()
    {
        return this==MCL;
    }
    
    public boolean isMCH()
    {
        return this==MCH;
    }
    
    public boolean isMCV()
    {
        return this==MCV;
    }
    
    public boolean isMCR()
    {
        return this==MCR;
    }
    
    public boolean isMCRF()
    {
        return this==MCRF;
    }
    
    public boolean isMCG()
    {
        return this==MCG;
    }
    
    public boolean isMCA()
    {
        return this==MCA;
    }
    
    public boolean isCP()
    {
        return this==CP;
    }

    public boolean isMI()
    {
        return this==MI;
    }
    
    public boolean isDAAB()
    {
        return this==DAAB;
    }
    
    public boolean isDAAR()
    {
        return this==DAAR;
    }
    
    public boolean isODNP()
    {
        return this==ODNP;
    }
    
    public boolean isOD()
    {
        return this==OD;
    }
    
    public boolean isSBY()
    {
        return this==SBY;
    }
    
    public boolean isDAC()
    {
        return this==DAC;
    }
    
    public boolean isMO()
    {
        return this==MO;
    }
    
    public boolean isMPC()
    {
        return this==MPC;
    }
    
    public boolean isMGP()
    {
        return this==MGP;
    }
    
    public boolean isEFF()
    {
        return this==EFF;
    }
    
    public boolean isONP()
    {
        return this==ONP;
    }
    
    public boolean isDM()
    {
        return this==DM;
    }
    
    public boolean isMCO()
    {
        return this==MCO;
    }
    
    public boolean isRES()
    {
        return this==RES;
    }
    
    //</editor-fold>
    
    
    public MesTupleType getMesTupleType()
    {
        return mtt;
    }
    
    /**
     * Delegates to the wrapped type instead of testing identity, so its answer is decided by
     * MesTupleType; getShortName also relies on it to pick the shared MC key.
     */
    public boolean isMc()
    {
        return mtt.isMc();
    }

    public boolean isMce()
    {
        return this==MCE;
    }

    public boolean isMci()
    {
        return this==MCI;
    }

    public boolean isMcm()
    {
        return this==MCM;
    }

    public boolean isMp()
    {
        return this==MP;
    }

    public boolean isDo()
    {
        return this==DO;
    }

    public boolean isDonp()
    {
        return this==DONP;
    }

    public boolean isPPP()
    {
        return this == PPP;
    }

    public boolean isDCE()
    {
        return this==DCE;
    }

    public boolean isDDL()
    {
        return this==DDL;
    }
    
    public boolean isMPO()
    {
       return this == MPO;
    }
    
    public boolean isDNC()
    {
        return this==DNC;
    }
    
    public boolean isPPR()
    {
        return this==PPR;
    }

    /**
     * TupleTypeEvent.parse yields null for a null, empty or unmatched id, and that case becomes an
     * RmesRuntimeException, so callers never receive null here.
     */
    public TupleTypeEvent getEvent()
    {
        TupleTypeEvent tte = TupleTypeEvent.parse(mtt.getEventStr());
        if(tte!=null) return tte;
        throw new RmesRuntimeException("Error inesperado, el evento de un tipo debe existir");
    }
    
    /**
     * Same pattern as getEvent: a state that TupleTypeState.parse does not resolve to a non-null
     * value raises RmesRuntimeException instead of returning null.
     */
    public TupleTypeState getState()
    {
        TupleTypeState tts = TupleTypeState.parse(mtt.getStateStr());
        if(tts!=null) return tts;
        throw new RmesRuntimeException("Error inesperado, el estado de un tipo debe existir");
    }
    
    /**
     * Unlike event and state, the parse result is returned without a null check, so callers must
     * handle whatever parse yields for a missing cause.
     */
    public TupleTypeCause getCause()
    {
        return TupleTypeCause.parse(mtt.getCauseStr());
    }
    
    /**
     * Obtiene TupleType a partir de MesTupleType
     * @param mtt
     * @return 
     */
    public static TupleType get(MesTupleType mtt)
    {
        // Linear scan comparing references; returns null when no constant wraps the given value,
        // including when it is null.
        for(TupleType tt:TupleType.values()) if(tt.getMesTupleType()==mtt) return tt;
        return null;
    }
    
    /**
     * Parse TupleType a partir del enum
     * @param ttName
     * @return 
     */
    public static TupleType parse(String ttName)
    {
        // Exact, case-sensitive match on the enum name, not on toString's decorated code; a null
        // or unknown name matches nothing and returns null.
        for(TupleType tt:TupleType.values()) if(tt.name().equals(ttName)) return tt;
        return null;
    }

    /**
     * The stable enum name; toString returns a bundle code instead, so use this value when the
     * result must round-trip through parse.
     */
    public String getName()
    {
        return this.name();
    }
    
    /**
     * Nombre corto de un tipo de tupla
     * Nombre es decodificado de MesTupleType --> corto
     * @return 
     */
    public String getShortName()
    {
        RmesTupleTypeDecorator decorator = RmesTupleTypeDecoratorFactory.get();
        // Every type for which isMc is true shares the description stored under the MC key; the
        // rest use their own MesTupleType name as the key.
        return isMc()?decorator.getDescription("MC"):decorator.getDescription(mtt.name());
    }

    /**
     * Nombre completo de un tipo de tupla
     * Nombre es decodificado de MesTupleType --> completo
     * @return 
     */
    public String getFullName()
    {
        RmesTupleTypeDecorator decorator = RmesTupleTypeDecoratorFactory.get();
        return decorator.getDescription(mtt.name());
    }
    
    /**
     * Returns the decorator's code for the wrapped type's name rather than the enum name, so the
     * text can change with the loaded bundle; do not pass it to parse or valueOf.
     */
    @Override
    public String toString()
    {
        RmesTupleTypeDecorator decorator = RmesTupleTypeDecoratorFactory.get();
        return decorator.getCode(mtt.name());
    }
    
    public static TupleType get(TupleTypeEvent e,TupleTypeState s)
    {
        //se usa la causa E por omision
    	return get(e,s,TupleTypeCause.E);
    }
    
    /**
     * Only MAINTENANCE, DETENTION and OPERATIONAL_DELAY consult the state, and only non-programmed
     * MAINTENANCE consults the cause; every other event maps to one fixed type. For example
     * DETENTION with a programmed state gives DO, non-programmed gives DONP, and a state that is
     * neither gives null.
     */
    public static TupleType get(TupleTypeEvent e,TupleTypeState s, TupleTypeCause c)
    {
    	switch(e)
    	{
    		case MAINTENANCE:
			{
				if(s.isProgramed()) return TupleType.MP;
				// The cause decides the type here, so the result depends on
				// TupleTypeCause.getTupleType.
				if(s.isNonProgramed()) return
					c.getTupleType();
			   return null;
			}
    		case DETENTION:
			{
				if(s.isProgramed()) return TupleType.DO;
				if(s.isNonProgramed()) return TupleType.DONP;
				return null;
			}
    		case OPERATIONAL_DELAY:
			{
				if(s.isProgramed()) return TupleType.OD;
				if(s.isNonProgramed()) return TupleType.ODNP;
				return null;
			}
			case LINE_DETENTION:
				return TupleType.DDL;
			case DETENTION_EXOGENOUS:
				return TupleType.DCE;
			case MAINTENANCE_OPPORTINUSTIC:
				return TupleType.MPO;
			case MAINTENANCE_INSPECTION:
				return TupleType.MI;
			case PARADA_PLANIFICADA_PRODUCCION:
				return TupleType.PPP;
			case PERDIDAS_POR_RENDIMIENTO:
				return TupleType.PPR;
			case CONTROL_DE_PROCESOS:
				return TupleType.CP;
			case STANDBY:
				return TupleType.SBY;
			case NO_CLASIFICATION:
				return TupleType.DNC;
			case AGUAS_ABAJO:
				return TupleType.DAAB;
			case AGUAS_ARRIBA:
				return TupleType.DAAR;
			case MANTENIMIENTO_OVERHAUL:
				return TupleType.MO;
			case MANTENIMIENTO_PROGRAMADO_CORRECTIVO:
				return TupleType.MPC;
			case MANTENCION_GENERAL_DE_PLANTA:
				return TupleType.MGP;
			case EQUIPO_FUERA_DE_FLOTA:
				return TupleType.EFF;
			case OPERATIVO_NO_PRODUCTIVO:
				return TupleType.ONP;
			case MANTENCION_CORRECTIVA_ACCIDENTE:
				return TupleType.MCA;
			case DESVIACION_DE_MANTENIMIENTO:
				return TupleType.DM;
			case MANTENCION_CORRECTIVA_POR_CAUSA_OPERACIONAL:
				return TupleType.MCO;
			case RESERVA:
				return TupleType.RES;
			case DETENCION_AUTO_CLASIFICADA:
				return TupleType.DAC;
    		// Reached only by UNKNOWN, which has no matching type, so callers must allow null.
    		default: return null;
    	}
    }

    /**
     * Accepts the shared MC key as an alias resolving to MCM, and otherwise the exact enum name;
     * name must not be null, since equals is called on it.
     */
    public static TupleType valueOfRmes(String name) {
		if (name.equals("MC")) {
			return MCM;
		} else {
			try {
				// valueOf throws IllegalArgumentException for an unknown name; it is turned into
				// null so this method, like parse, signals a miss with null.
				return valueOf(name);
			} catch (IllegalArgumentException e) {
				return null;
			}
		}

	}
}
