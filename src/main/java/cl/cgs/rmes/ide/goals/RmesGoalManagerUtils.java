package cl.cgs.rmes.ide.goals;

import java.text.SimpleDateFormat;

/**
 * Shared format of goal dates, on screen and in goal files.
 */
public final class RmesGoalManagerUtils {

    /**
     * Example: 5 March 2024 at 14:07 formats as "05-03-2024 14:07"; seconds are not kept.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd-MM-yyyy HH:mm");

    private RmesGoalManagerUtils() {
    }
}
