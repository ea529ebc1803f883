package cl.cgs.rmes.imported;

/**
 * Codificaciones de caracteres aceptadas al leer archivos de tuplas; the first one is the default
 * offered to the user.
 */
public enum RmesCharset {

    WINDOWS_1252("windows-1252"),
    UTF_8("UTF-8"),
    ISO_8859_1("ISO-8859-1");

    private final String code;

    private RmesCharset(String code) {
        this.code = code;
    }

    /** The charset name Java knows it by. */
    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        // The charset name rather than the constant name: UTF_8 shows as UTF-8.
        return code;
    }
}
