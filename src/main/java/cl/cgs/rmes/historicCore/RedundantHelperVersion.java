/*
 * Three selectable versions, each carrying a Spanish display label that getName returns.
 */
package cl.cgs.rmes.historicCore;

public enum RedundantHelperVersion {

    DEFAULT("Por Defecto"),
    MACROTYPES("Por Macrotipos"),
    CONSUME_DATE_MACROTYPES("Consumo por fecha y macrotipos");

    private String name;

    RedundantHelperVersion(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

}
