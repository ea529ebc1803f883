package cl.cgs.rmes.imported.tupleManagment.repository.gui.warning;

import cl.cgs.rmes.imported.tupleIO.TupleField;
import cl.cgs.rmes.utilities.Keys;

/**
 * Advertencias al cargar tuplas: no impiden cargar la tupla, pero se informan. Each warning's mask
 * is 1 << index, so a set of warnings fits in the bits of one int.
 */
public enum Warning {

    /**
     * Indexes must be distinct and below 32 for the masks to fit in an int. WarningPanel also uses
     * them as counter slots, so they run 0 to 5 in declaration order.
     */
    NICK_NOT_FOUND(0, Keys.Nick_no_encontrado),
    OVERLAP(1, Keys.Traslape_detectado),
    FAILUREMODE_NOT_FOUND(2, Keys.Modos_de_Falla_no_encontrados),
    CAUSE_NOT_FOUND(3, Keys.Causas_no_encontradas),
    SYMPTOM_NOT_FOUND(4, Keys.Sintomas_no_encontrados),
    INVALID_CHARACTERS(5, Keys.Caracteres_invalidos);

    private final int index;
    private final int mask;
    private final String warningMsg;

    private Warning(int index, String warningMsg) {
        this.index = index;
        // For example, index 3 gives mask 8 and index 5 gives 32.
        this.mask = 1 << index;
        this.warningMsg = warningMsg;
    }

    public int getIndex() {
        return index;
    }

    public int getMask() {
        return mask;
    }

    public String getWarningMsg() {
        return warningMsg;
    }

    /**
     * The warnings that can be reported for the given field; null when the field has none.
     */
    public static Warning[] getPosibleConflictsFor(TupleField field) {
        // INVALID_CHARACTERS is never returned here and any other field gives null, so callers
        // must check before looping.
        switch (field) {
            case NICK:
                return new Warning[] { NICK_NOT_FOUND };
            case DATE:
            case DURATION:
                return new Warning[] { OVERLAP };
            case FAILURE_MODE:
                return new Warning[] { FAILUREMODE_NOT_FOUND };
            case CAUSE:
                return new Warning[] { CAUSE_NOT_FOUND };
            case SYMPTOM:
                return new Warning[] { SYMPTOM_NOT_FOUND };
            default:
                return null;
        }
    }
}
