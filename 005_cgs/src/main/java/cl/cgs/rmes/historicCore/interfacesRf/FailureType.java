/*
 * Ties each failure type to the MesTupleType constant of the same name and an optional group, and
 * forwards the classification tests to that event type. get scans for the failure type holding a
 * given event type, parse resolves a constant name, and sameType treats all corrective (isMc)
 * types as one kind.
 */
package cl.cgs.rmes.historicCore.interfacesRf;

import cl.cgs.rmes.imported.tupleManagment.TupleType;

/**
 * La enumeracion de los tipos de fallas del historial
 */
public enum FailureType
{
	MCM(MesTupleType.MCM,FailureType.GROUP_MAINTENANCE),
	MCE(MesTupleType.MCE,FailureType.GROUP_MAINTENANCE),
	MCI(MesTupleType.MCI,FailureType.GROUP_MAINTENANCE), 
	MCCTRL(MesTupleType.MCCTRL,FailureType.GROUP_MAINTENANCE), 
	MCL(MesTupleType.MCL,FailureType.GROUP_MAINTENANCE), 
	MCH(MesTupleType.MCH,FailureType.GROUP_MAINTENANCE), 
	MCV(MesTupleType.MCV,FailureType.GROUP_MAINTENANCE), 
	MCR(MesTupleType.MCR,FailureType.GROUP_MAINTENANCE),
	MCRF(MesTupleType.MCRF,FailureType.GROUP_MAINTENANCE),
	MCG(MesTupleType.MCG,FailureType.GROUP_MAINTENANCE),
	MP(MesTupleType.MP,FailureType.GROUP_MAINTENANCE),
	MCA(MesTupleType.MCA),
	DONP(MesTupleType.DONP,FailureType.GROUP_OPERATION),
	DO(MesTupleType.DO,FailureType.GROUP_OPERATION),
	CP(MesTupleType.CP,FailureType.GROUP_OPERATION),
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
	DNC(MesTupleType.DNC),
	MO(MesTupleType.MO, FailureType.GROUP_MAINTENANCE),
	MPC(MesTupleType.MPC, FailureType.GROUP_MAINTENANCE),
	MGP(MesTupleType.MGP),
	EFF(MesTupleType.EFF),
	ONP(MesTupleType.ONP), 
	DM(MesTupleType.DM), 
	MCO(MesTupleType.MCO), 
	RES(MesTupleType.RES);
	  
	public MesTupleType getMesTupleType() {
		return mtt;
	}
	
	public boolean isMc(){
		return mtt.isMc();
	}
	
	public boolean isMp(){
		return mtt.isMp();
	}
	
	public boolean isDonp(){
		return mtt.isDonp();
	}
	
	public boolean isDo(){
		return mtt.isDo();
	}
	
	/**
	 * Linear search over a fresh values() array; an event type with no counterpart here, such as
	 * MesTupleType.SBY, yields null.
	 */
	public static FailureType get(MesTupleType mtt) {
		FailureType[] rTypes = FailureType.values();
		for(FailureType ft : rTypes) {
			if (ft.getMesTupleType() == mtt) {
				return ft;
			}
		}
		return null;
	}
	
	public boolean isMpo(){
		return mtt.isMpo();
	}
	
	public boolean isDdl() {
		return mtt.isDdl();
	}
	
	public TupleType getTupleType() {
		return TupleType.get(mtt);
	}
	
	/**
	 * For an isMc type, any other isMc argument matches, e.g. MCM.sameType(MCE) is true; other
	 * types match only themselves, so MP.sameType(MCM) is false. A null argument throws when this
	 * type isMc and returns false otherwise.
	 */
	public boolean sameType(FailureType ft) {
		if (isMc()) {
			return ft.isMc();
		} else {
			return this == ft;
		}
	}
	
	/**
	 * An unknown name returns null, but a null string still throws NullPointerException, since
	 * only IllegalArgumentException is caught.
	 */
	public static FailureType parse(String str) {
		FailureType ft = null;
		try {
			ft = FailureType.valueOf(str);
		} catch (IllegalArgumentException ex) {
			// nombre desconocido: se retorna null
		}
		return ft;
	}
	private MesTupleType mtt;
	private int group;
	
	FailureType(MesTupleType mtt, int type) {
		this.mtt = mtt;
		this.group = type;
	}
	
	/**
	 * Types built without a group get GROUP_UNDEFINED, e.g. MCA and RES.
	 */
	FailureType(MesTupleType mtt) {
		this.mtt = mtt;
		this.group = GROUP_UNDEFINED;
	}

	/**
	 * These are compile-time constants, so the constant list above can refer to them through the
	 * type name even though they are declared further down.
	 */
	public static final int GROUP_UNDEFINED = -1;
	public static final int GROUP_OPERATION = 0;
	public static final int GROUP_MAINTENANCE = 1;
	
	public int getGroup() {
		return group;
	}

}
