/*
 * Strips unwanted characters from text and splits long text onto two lines for display.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.util;

/**
 * Utility string support 
 *
 */
public class StringUtils {

    public static String cleanString(String input) {
        // Keeps letters, digits, space and - , . ( ) _ / ? @; everything else is removed.
        input = input.replaceAll("[^A-Za-z0-9 \\-,\\.\\(\\)\\_\\/\\?\\@]", "");
        return input;
    }

    public static String makeMultipleLines(String txt) {
        int length = txt.length();
        // Splits once after the tenth character: a 25-character text becomes 10 characters, a line
        // separator, then 15.
        if (length > 10) {
            String final1 = txt.substring(0, 10);
            String final2 = txt.substring(10);
            return final1 + System.getProperty("line.separator") + final2;
        } else {
            return txt;
        }
    }
}
