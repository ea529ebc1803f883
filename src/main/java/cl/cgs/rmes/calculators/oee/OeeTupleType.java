package cl.cgs.rmes.calculators.oee;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.utilities.Keys;

/**
 * Tipos de tupla que entran al calculo de OEE (algoritmo antiguo). El indice ubica cada tipo en los
 * acumuladores de perdida (0..10) y en las banderas de uso de {@link OeeSubsystemSettings}.
 * Etapas: PPP rebaja el tiempo calendario; DCE, DDL, DAAB y DAAR el tiempo posible; MP, MC y MPO
 * el tiempo disponible; DO, DONP y CP el tiempo efectivo de produccion.
 */
public enum OeeTupleType {

    PPP(0),
    DCE(1),
    DDL(2),
    MP(3),
    MC(4),
    DO(5),
    DONP(6),
    CP(7),
    MPO(8),
    DAAB(9),
    DAAR(10);

    private final int index;

    private OeeTupleType(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Tipo OEE de una falla; todas las correctivas (MCM, MCE, ...) van a MC. Null si el tipo no
     * participa del OEE.
     */
    public static OeeTupleType get(FailureType type) {
        if (type == null) {
            return null;
        }
        // Checked before the name match, so a corrective type maps to MC even if its own name is
        // not a constant here.
        if (type.isMc()) {
            return MC;
        }
        // Matched by enum name; a FailureType without a constant of the same name here gives null.
        for (OeeTupleType tt : values()) {
            if (tt.name().equals(type.name())) {
                return tt;
            }
        }
        return null;
    }

    /**
     * Tipo con el indice dado, null si ninguno lo tiene.
     */
    public static OeeTupleType getTupleType(int index) {
        // Indices run 0..10; any other value gives null.
        for (OeeTupleType tt : values()) {
            if (tt.index == index) {
                return tt;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        // Gives the description text rather than the code, so use name() where the code is needed.
        return Keys.getTypeDesc(name());
    }
}
