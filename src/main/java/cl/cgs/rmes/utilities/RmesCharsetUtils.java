package cl.cgs.rmes.utilities;

/**
 * Codificaciones de texto que se ofrecen al leer o escribir archivos.
 */
public class RmesCharsetUtils {

    /**
     * Standard charset names, each usable with Charset.forName.
     */
    public static final String[] CHARSETS = { "UTF-8", "ISO-8859-1", "windows-1252", "US-ASCII", "UTF-16" };

    private RmesCharsetUtils() {
    }
}
