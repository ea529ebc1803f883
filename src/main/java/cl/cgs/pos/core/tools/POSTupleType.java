/*
 * Maps each POS tuple kind to an integer index and to the TupleType it stands for, and maps back
 * again. get(int) and get(FailureType) resolve a POSTupleType, toTupleType yields its TupleType,
 * and translate chains the index lookup with that conversion.
 */
package cl.cgs.pos.core.tools;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.imported.tupleManagment.TupleType;

public enum POSTupleType {
    MC(0, TupleType.MCM),
    MP(1, TupleType.MP),
    DONP(2, TupleType.DONP),
    DO(3, TupleType.DO),
    DDL(4, TupleType.DDL);
    
    private int index;
    private TupleType tt;
    
    private POSTupleType(int index, TupleType tt) {
        this.index = index;
        this.tt = tt;
    }
    
    public int getIndex() {
        return index;
    }
    
    public TupleType toTupleType() {
        return tt;
    }
    
    /**
     * Indices run from 0 to 4 in declaration order; any other value, such as 5 or -1, throws a
     * RuntimeException.
     */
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
                throw new RuntimeException("Indice no soportado: "+index);
        }
    }
    
    /**
     * The three MC failure kinds MCE, MCM and MCI all collapse to MC, so MCI gives MC and then
     * TupleType.MCM. A FailureType that no case matches falls out of the switch and returns null.
     */
    public static POSTupleType get(FailureType ft) {
        switch (ft) {
            case MCE:
                return MC;
            case MCM:
                return MC;
            case MCI:
                return MC;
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
    
    public static TupleType translate(int index) {
        return get(index).toTupleType();
    }
}
