/*
 * Period kinds, each with a code and a display name. The first four codes are upper case ("MONTH"
 * equals IEngineConstants.metric), while the last four reuse their lower-case constant names.
 */
package cl.cgs.engine.constantes;

public enum Metrica {
    day("DAY", "Día"),
    week("WEEK", "Semana"),
    month("MONTH", "Mes"),
    year("YEAR", "Año"),
    ytd("ytd", "ytd"),
    mtd("mtd", "mtd"),
    my("my", "my"),
    fmtd("fmtd", "fmtd");

    private final String name;
    private final String code;

    /**
     * The arguments are in the order code, then name, the reverse of the field declarations. For
     * example, month gets code "MONTH" and name "Mes".
     */
    private Metrica(String code, String name) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return this.name;
    }

    public String getCode() {
        return this.code;
    }

}
