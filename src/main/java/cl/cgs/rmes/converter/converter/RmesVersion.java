package cl.cgs.rmes.converter.converter;

import java.text.ParseException;

/**
 * Versions of the RMES project file format, as written in a project's "version" file.
 */
public enum RmesVersion {

    VERSION_6_3("6.3"),
    VERSION_7_0("7.0");

    private final String text;

    RmesVersion(String text) {
        this.text = text;
    }

    /**
     * The version whose number starts the given text, e.g. "6.3" or "7.0.1".
     */
    public static RmesVersion parse(String line) throws ParseException {
        if (line != null) {
            String s = line.trim();
            for (RmesVersion v : values()) {
                // The dot is required so "6.30" does not match 6.3, while "7.0.1" still gives
                // VERSION_7_0.
                if (s.equals(v.text) || s.startsWith(v.text + ".")) {
                    return v;
                }
            }
        }
        // Error offset is always 0. Null and blank input end up here.
        throw new ParseException("Version no reconocida: " + line, 0);
    }

    @Override
    public String toString() {
        return text;
    }
}
