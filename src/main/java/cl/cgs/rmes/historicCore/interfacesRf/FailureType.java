/*
 * Wraps each MesTupleType in a detention kind of the same name and adds a group code: maintenance,
 * operation or undefined. The classification checks (isMc, isMp and the rest) are passed straight
 * to the wrapped MesTupleType, so both enums must keep matching constants. Lookups go two ways:
 * get finds the wrapper for a MesTupleType and parse finds a constant by its name. sameType treats
 * every corrective-maintenance kind as one type.
 */
package cl.cgs.rmes.historicCore.interfacesRf;

import cl.cgs.rmes.imported.tupleManagment.TupleType;

/**
 * Tipos de detenciones que reconoce el sistema.
 */
public enum FailureType {

    /**
     * The second argument is the group; constants given only a MesTupleType get GROUP_UNDEFINED.
     * MCM through MP, plus MO and MPC, are maintenance; DONP, DO and CP are operation.
     */
    MCM(MesTupleType.MCM, FailureType.GROUP_MAINTENANCE),
    MCE(MesTupleType.MCE, FailureType.GROUP_MAINTENANCE),
    MCI(MesTupleType.MCI, FailureType.GROUP_MAINTENANCE),
    MCCTRL(MesTupleType.MCCTRL, FailureType.GROUP_MAINTENANCE),
    MCL(MesTupleType.MCL, FailureType.GROUP_MAINTENANCE),
    MCH(MesTupleType.MCH, FailureType.GROUP_MAINTENANCE),
    MCV(MesTupleType.MCV, FailureType.GROUP_MAINTENANCE),
    MCR(MesTupleType.MCR, FailureType.GROUP_MAINTENANCE),
    MCRF(MesTupleType.MCRF, FailureType.GROUP_MAINTENANCE),
    MCG(MesTupleType.MCG, FailureType.GROUP_MAINTENANCE),
    MP(MesTupleType.MP, FailureType.GROUP_MAINTENANCE),
    MCA(MesTupleType.MCA),
    DONP(MesTupleType.DONP, FailureType.GROUP_OPERATION),
    DO(MesTupleType.DO, FailureType.GROUP_OPERATION),
    CP(MesTupleType.CP, FailureType.GROUP_OPERATION),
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
    // TODO estandarizar estados
    MO(MesTupleType.MO, FailureType.GROUP_MAINTENANCE),
    MPC(MesTupleType.MPC, FailureType.GROUP_MAINTENANCE),
    MGP(MesTupleType.MGP),
    EFF(MesTupleType.EFF),
    ONP(MesTupleType.ONP),
    DM(MesTupleType.DM),
    MCO(MesTupleType.MCO),
    RES(MesTupleType.RES);

    /**
     * Set once by the constructor and never reassigned; every constant passes a non-null value.
     */
    private MesTupleType mtt;

    private int group;
    public static final int GROUP_UNDEFINED = -1;
    public static final int GROUP_OPERATION = 0;
    public static final int GROUP_MAINTENANCE = 1;
    FailureType(MesTupleType mtt) {
        this.mtt = mtt;
        this.group = GROUP_UNDEFINED;
    }

    FailureType(MesTupleType mtt, int propagationType) {
        this.mtt = mtt;
        this.group = propagationType;
    }

    public MesTupleType getMesTupleType() {
        return this.mtt;
    }

    public boolean isMc() {
        return mtt.isMc();
    }

    public boolean isMp() {
        return mtt.isMp();
    }

    public boolean isDonp() {
        return mtt.isDonp();
    }

    public boolean isDo() {
        return mtt.isDo();
    }

    /**
     * Scans the constants in declaration order and returns the first wrapper. It returns null when
     * nothing matches, so a new MesTupleType constant with no FailureType constant here is never
     * found.
     */
    public static FailureType get(MesTupleType mtt) {
        FailureType[] array = FailureType.values();
        for (FailureType ft : array) {
            if (ft.getMesTupleType() == mtt) {
                return ft;
            }
        }
        return null;
    }

    public boolean isMpo() {
        return mtt.isMpo();
    }

    public boolean isDdl() {
        return mtt.isDdl();
    }

    public TupleType getTupleType() {
        return TupleType.get(mtt);
    }

    /**
     * The ten MC kinds (event "1", state "0") count as one type, so MCE.sameType(MCG) is true. MCA
     * has event "19", so it matches only itself.
     */
    public boolean sameType(FailureType other) {
        if (this.isMc()) {
            return other.isMc();
        }
        return (this == other);
    }

    /**
     * Names are exact and case-sensitive. Only IllegalArgumentException becomes null, so an
     * unknown name such as "mcm" returns null.
     */
    public static FailureType parse(String name) {
        try {
            return FailureType.valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public int getGroup() {
        return group;
    }
}
