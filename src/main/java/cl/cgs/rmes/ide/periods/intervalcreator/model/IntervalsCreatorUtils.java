/*
 * Turns a failed check into an IntervalsCreatorException that carries the given message; a false
 * condition returns without any effect.
 */
package cl.cgs.rmes.ide.periods.intervalcreator.model;

/**
 * Checks of the interval generation.
 */
public final class IntervalsCreatorUtils {

    private IntervalsCreatorUtils() {
    }

    public static void throwEx(boolean condition, String userMsg) throws IntervalsCreatorException {
        if (condition) {
            throw new IntervalsCreatorException(userMsg);
        }
    }
}
