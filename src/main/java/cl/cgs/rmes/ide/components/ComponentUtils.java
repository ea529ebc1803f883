package cl.cgs.rmes.ide.components;

/**
 * Argument checks of the IDE components.
 */
public final class ComponentUtils {

    private ComponentUtils() {
    }

    /**
     * Throws a RuntimeException with the message when the condition holds (a programming error in
     * the caller).
     */
    public static void throwCRE(boolean condition, String message) {
        // It throws when the condition is true, so callers pass the failure case, not the
        // requirement.
        if (condition) {
            throw new RuntimeException(message);
        }
    }
}
