/*
 * Provides ANSI terminal escape sequences as string constants for coloring and styling console
 * text. Every constant is built from one escape character assigned in a static block, so that
 * block must run before the constants are initialized. main reads the fields by reflection and
 * prints a sample line in each style.
 */
package cl.cgs.util;

import java.lang.reflect.Field;
import java.util.logging.Level;
import java.util.logging.Logger;

public class CGSUtilConsoleColors {

    private static char ESCAPE_CHARACTER;

    static {
        String property = System.getProperty("os.name");
        if (property.equalsIgnoreCase("linux")) {
            ESCAPE_CHARACTER = '\033';
        } else {
            ESCAPE_CHARACTER = '\033';
        }
    }

    /**
     * Code 0 clears all colors and styles set earlier, returning the console to its defaults.
     */
    public static final String RESET = ESCAPE_CHARACTER + "[0m";
    /**
     * Each sequence is ESC, '[', SGR codes separated by semicolons, then 'm'; here 0 resets first
     * and 30 to 37 pick the foreground color.
     */
    public static final String BLACK = ESCAPE_CHARACTER + "[0;30m";
    public static final String RED = ESCAPE_CHARACTER + "[0;31m";
    public static final String GREEN = ESCAPE_CHARACTER + "[0;32m";
    public static final String YELLOW = ESCAPE_CHARACTER + "[0;33m";
    public static final String BLUE = ESCAPE_CHARACTER + "[0;34m";
    public static final String PURPLE = ESCAPE_CHARACTER + "[0;35m";
    public static final String CYAN = ESCAPE_CHARACTER + "[0;36m";
    public static final String WHITE = ESCAPE_CHARACTER + "[0;37m";
    // BOLD                                                                  [1m
    public static final String BLACK_BOLD = ESCAPE_CHARACTER + "[1;30m";
    public static final String RED_BOLD = ESCAPE_CHARACTER + "[1;31m";
    public static final String GREEN_BOLD = ESCAPE_CHARACTER + "[1;32m";
    public static final String YELLOW_BOLD = ESCAPE_CHARACTER + "[1;33m";
    public static final String BLUE_BOLD = ESCAPE_CHARACTER + "[1;34m";
    public static final String PURPLE_BOLD = ESCAPE_CHARACTER + "[1;35m";
    public static final String CYAN_BOLD = ESCAPE_CHARACTER + "[1;36m";
    public static final String WHITE_BOLD = ESCAPE_CHARACTER + "[1;37m";
    // UNDERLINED                                                           [4m
    public static final String BLACK_UNDERLINED = ESCAPE_CHARACTER + "[4;30m";
    public static final String RED_UNDERLINED = ESCAPE_CHARACTER + "[4;31m";
    public static final String GREEN_UNDERLINED = ESCAPE_CHARACTER + "[4;32m";
    public static final String YELLOW_UNDERLINED = ESCAPE_CHARACTER + "[4;33m";
    public static final String BLUE_UNDERLINED = ESCAPE_CHARACTER + "[4;34m";
    public static final String PURPLE_UNDERLINED = ESCAPE_CHARACTER + "[4;35m";
    public static final String CYAN_UNDERLINED = ESCAPE_CHARACTER + "[4;36m";
    public static final String WHITE_UNDERLINED = ESCAPE_CHARACTER + "[4;37m";
    // BACKGROUND                                                           [40m
    public static final String BLACK_BACKGROUND = ESCAPE_CHARACTER + "[40m";
    public static final String RED_BACKGROUND = ESCAPE_CHARACTER + "[41m";
    public static final String GREEN_BACKGROUND = ESCAPE_CHARACTER + "[42m";
    public static final String YELLOW_BACKGROUND = ESCAPE_CHARACTER + "[43m";
    public static final String BLUE_BACKGROUND = ESCAPE_CHARACTER + "[44m";
    public static final String PURPLE_BACKGROUND = ESCAPE_CHARACTER + "[45m";
    public static final String CYAN_BACKGROUND = ESCAPE_CHARACTER + "[46m";
    public static final String WHITE_BACKGROUND = ESCAPE_CHARACTER + "[47m";
    // HIGH INTENSITY                                                       [0;90m
    public static final String BLACK_BRIGHT = ESCAPE_CHARACTER + "[0;90m";
    public static final String RED_BRIGHT = ESCAPE_CHARACTER + "[0;91m";
    public static final String GREEN_BRIGHT = ESCAPE_CHARACTER + "[0;92m";
    public static final String YELLOW_BRIGHT = ESCAPE_CHARACTER + "[0;93m";
    public static final String BLUE_BRIGHT = ESCAPE_CHARACTER + "[0;94m";
    public static final String PURPLE_BRIGHT = ESCAPE_CHARACTER + "[0;95m";
    public static final String CYAN_BRIGHT = ESCAPE_CHARACTER + "[0;96m";
    public static final String WHITE_BRIGHT = ESCAPE_CHARACTER + "[0;97m";
    // HIGH INTENSITY (bold)                                                [1;90m
    public static final String BLACK_BOLD_BRIGHT = ESCAPE_CHARACTER + "[1;90m";
    public static final String RED_BOLD_BRIGHT = ESCAPE_CHARACTER + "[1;91m";
    public static final String GREEN_BOLD_BRIGHT = ESCAPE_CHARACTER + "[1;92m";
    public static final String YELLOW_BOLD_BRIGHT = ESCAPE_CHARACTER + "[1;93m";
    public static final String BLUE_BOLD_BRIGHT = ESCAPE_CHARACTER + "[1;94m";
    public static final String PURPLE_BOLD_BRIGHT = ESCAPE_CHARACTER + "[1;95m";
    public static final String CYAN_BOLD_BRIGHT = ESCAPE_CHARACTER + "[1;96m";
    public static final String WHITE_BOLD_BRIGHT = ESCAPE_CHARACTER + "[1;97m";
    // HIGH INTENSITY backgrounds                                           [0;100m
    public static final String BLACK_BACKGROUND_BRIGHT = ESCAPE_CHARACTER + "[0;100m";
    public static final String RED_BACKGROUND_BRIGHT = ESCAPE_CHARACTER + "[0;101m";
    public static final String GREEN_BACKGROUND_BRIGHT = ESCAPE_CHARACTER + "[0;102m";
    public static final String YELLOW_BACKGROUND_BRIGHT = ESCAPE_CHARACTER + "[0;103m";
    public static final String BLUE_BACKGROUND_BRIGHT = ESCAPE_CHARACTER + "[0;104m";
    public static final String PURPLE_BACKGROUND_BRIGHT = ESCAPE_CHARACTER + "[0;105m";
    public static final String CYAN_BACKGROUND_BRIGHT = ESCAPE_CHARACTER + "[0;106m";
    public static final String WHITE_BACKGROUND_BRIGHT = ESCAPE_CHARACTER + "[0;107m";

    /**
     * Prints one sample line per string constant; getDeclaredFields returns the fields in no
     * guaranteed order.
     */
    public static void main(String[] args) {

        CGSUtilConsoleColors instance = new CGSUtilConsoleColors();
        final Class<? extends CGSUtilConsoleColors> cls = instance.getClass();
        final Field[] declaredFields = cls.getDeclaredFields();
        for (Field declaredField : declaredFields) {

            try {
                final Class<?> type = declaredField.getType();
                // Skips the escape character field, leaving only the string constants.
                final boolean isCharType = type == char.class;
                if (isCharType) {
                    continue;
                }
                // For a String field this makes an empty string; Field.get ignores that argument
                // for static fields and returns the constant itself.
                Object object = type.newInstance();
                final Object value = declaredField.get(object);
                // The sequence comes first so it styles the text after it; no RESET follows, so
                // the style carries on until a later sequence changes it.
                System.out.println(value + "Este es un texto de prueba " + declaredField.getName());
            } catch (IllegalArgumentException | IllegalAccessException | InstantiationException ex) {
                // A field that cannot be read or instantiated is logged at SEVERE and the loop
                // moves on.
                Logger.getLogger(CGSUtilConsoleColors.class
                        .getName()).log(Level.SEVERE, null, ex);
            }

        }

    }

}
