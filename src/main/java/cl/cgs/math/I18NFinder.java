/*
 * Returns every lookup key unchanged, so the key itself is displayed.
 */
package cl.cgs.math;

public class I18NFinder {

    public static String getString(String s) {
        return s;
    }

}
