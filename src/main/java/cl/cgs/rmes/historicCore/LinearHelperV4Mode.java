/*
 * Two selectable modes, each carrying a Spanish display label that getName returns.
 */
package cl.cgs.rmes.historicCore;

public enum LinearHelperV4Mode {
    DEFAULT("Por Defecto"),
    SAME_TYPE("Mismo Tipo");

    private String name;

    private LinearHelperV4Mode(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
