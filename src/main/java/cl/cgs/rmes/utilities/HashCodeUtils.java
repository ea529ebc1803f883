package cl.cgs.rmes.utilities;

/**
 * Hash de los campos con que se arma hashCode.
 */
public class HashCodeUtils {

    private HashCodeUtils() {
    }

    public static int hash(int value) {
        return value;
    }

    public static int hash(Object value) {
        // A null field hashes to 0 instead of throwing.
        return value == null ? 0 : value.hashCode();
    }
}
