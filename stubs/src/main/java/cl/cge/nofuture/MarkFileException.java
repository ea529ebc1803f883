// Stand-in for the time-mark library cl.cge.nofuture (not served by any registry): the checked
// exception of mark-file problems that callers declare and catch.
package cl.cge.nofuture;

public class MarkFileException extends Exception {

    private static final long serialVersionUID = 1L;

    public MarkFileException(String message) {
        super(message);
    }
}
