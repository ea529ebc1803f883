package cl.cgs.rmes.imported.tupleManagment;

import cl.cgs.rmes.utilities.Keys;

/**
 * Causa de una mantencion correctiva; cada causa corresponde a un tipo de tupla MC. The ids are the
 * cause strings of MesTupleType ("M", "E", ...).
 */
public enum TupleTypeCause {

    /**
     * parse matches ids ignoring case, so no two ids may differ only in case.
     */
    M("M", "Mantencion_Correctiva_Mecanica", TupleType.MCM),
    E("E", "Mantencion_Correctiva_Electrica", TupleType.MCE),
    I("I", "Mantencion_Correctiva_Instrumentacion", TupleType.MCI),
    CTRL("CTRL", "Mantencion_Correctiva_Control", TupleType.MCCTRL),
    L("L", "Mantencion_Correctiva_Lubricacion", TupleType.MCL),
    H("H", "Mantencion_Correctiva_Hidraulica", TupleType.MCH),
    V("V", "Mantencion_Correctiva_Vulcanizacion", TupleType.MCV),
    R("R", "Mantencion_Correctiva_de_Revestimiento", TupleType.MCR),
    RF("RF", "Mantencion_Correctiva_Refractaria", TupleType.MCRF),
    G("G", "Mantencion_Correctiva_General", TupleType.MCG);

    private final String id;
    private final String longName;
    private final TupleType tupleType;

    private TupleTypeCause(String id, String longName, TupleType tupleType) {
        this.id = id;
        this.longName = longName;
        this.tupleType = tupleType;
    }

    public String getId() {
        return id;
    }

    /** Localised name. */
    public String getLongName() {
        // longName is a lookup key, resolved on every call rather than stored translated.
        return Keys.get(longName);
    }

    /** The MC tuple type of this cause. */
    public TupleType getTupleType() {
        return tupleType;
    }

    /** The cause with the given id, ignoring case; null when there is none. */
    public static TupleTypeCause parse(String str) {
        // Null or empty input gives null instead of throwing. No trimming is done, so " M" also
        // gives null.
        if (str == null || str.isEmpty()) {
            return null;
        }
        for (TupleTypeCause c : values()) {
            // "ctrl" and "Ctrl" both return CTRL.
            if (c.id.equalsIgnoreCase(str)) {
                return c;
            }
        }
        return null;
    }
}
