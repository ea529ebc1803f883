package cl.cgs.rmes.imported.tupleManagment;

import cl.cgs.rmes.utilities.Keys;

/**
 * Estado de una detencion: no programada (id "0") o programada (id "1"), como en los estados de
 * MesTupleType.
 */
public enum TupleTypeState {

    /**
     * The ids "0" and "1" must stay in step with the states of MesTupleType.
     */
    NON_PROGRAMED("0", "No_programada"),
    PROGRAMED("1", "Programada");

    private final String id;
    private final String name;

    private TupleTypeState(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    /**
     * The stored name is a message key, so the text is looked up on every call.
     */
    public String getName() {
        return Keys.get(name);
    }

    public boolean isProgramed() {
        return this == PROGRAMED;
    }

    public boolean isNonProgramed() {
        return this == NON_PROGRAMED;
    }

    /** The state with the given id; null when there is none. */
    public static TupleTypeState parse(String str) {
        if (str == null || str.isEmpty()) {
            return null;
        }
        // Matching is exact, so " 1" or "01" gives null, as an unknown id does.
        for (TupleTypeState s : values()) {
            if (s.id.equals(str)) {
                return s;
            }
        }
        return null;
    }
}
