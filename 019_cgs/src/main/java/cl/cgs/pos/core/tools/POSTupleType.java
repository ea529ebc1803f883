/*
 * Fixes five tuple categories, each with a position 0 to 4 and a matching TupleType, and converts
 * among positions, FailureType and TupleType values. The int lookup throws for any other position.
 * The FailureType and TupleType lookups map anything reporting isMc() to MC and return null for
 * values outside the listed cases.
 */
package cl.cgs.pos.core.tools;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.imported.tupleManagment.TupleType;

public enum POSTupleType {
    /**
     * The index values follow declaration order, so get(i) and values()[i] name the same constant;
     * MC is paired with TupleType.MCM.
     */
    MC(0, TupleType.MCM), MP(1, TupleType.MP), DONP(2, TupleType.DONP),
    DO(3, TupleType.DO), DDL(4, TupleType.DDL);

    private int index;
    private TupleType tt;

    private POSTupleType(int index, TupleType tt) {
        this.index = index;
        this.tt = tt;
    }

    public int getIndex() {
        return this.index;
    }

    public TupleType toTupleType() {
        return this.tt;
    }

    public static POSTupleType get(int index) {
        switch (index) {
            case 0:
                return MC;
            case 1:
                return MP;
            case 2:
                return DONP;
            case 3:
                return DO;
            case 4:
                return DDL;
            default:
                throw new RuntimeException("Indice no soportado: " + index);
        }
    }

    public static POSTupleType get(FailureType ft) {
        if(ft.isMc()) return MC;
        switch (ft) {
            
            case MP:
                return MP;
            case DONP:
                return DONP;
            case DO:
                return DO;
            case DDL:
                return DDL;
        }
        return null;
    }

    public static POSTupleType get(TupleType tt) {
        if(tt.isMc()) return MC;
        switch (tt) {
            
            case MP:
                return MP;
            case DONP:
                return DONP;
            case DO:
                return DO;
            case DDL:
                return DDL;
        }
        return null;
    }

    /**
     * Fails with the RuntimeException from get for indexes outside 0 to 4.
     */
    public static TupleType translate(int index) {
        return POSTupleType.get(index).toTupleType();
    }
}
