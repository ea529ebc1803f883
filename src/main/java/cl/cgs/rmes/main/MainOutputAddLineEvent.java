package cl.cgs.rmes.main;

/**
 * Posted on the MainOutput's event bus for each text added to the console.
 */
public class MainOutputAddLineEvent {

    /**
     * Set once in the constructor, so handlers on any thread can read it.
     */
    private final String line;

    public MainOutputAddLineEvent(String line) {
        this.line = line;
    }

    /**
     * The text as written, line break included.
     */
    public String getLine() {
        return line;
    }
}
