package cl.cgs.rmes.imported.tupleManagment.repository.gui.warning;

/**
 * The characters a repository does not accept in its text fields: control characters other than
 * tab (the same ones InvalidCharactersData counts and the repository update filters out).
 */
final class InvalidCharacters {

    /**
     * Holds static helpers only.
     */
    private InvalidCharacters() {
    }

    static boolean has(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (isInvalid(text.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /** The text without its invalid characters. */
    static String filter(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (!isInvalid(c)) {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private static boolean isInvalid(char c) {
        // Covers U+0000 to U+001F and U+007F to U+009F except tab, so newline and carriage return
        // are invalid. Both has and filter go through here.
        return Character.isISOControl(c) && c != '\t';
    }
}
