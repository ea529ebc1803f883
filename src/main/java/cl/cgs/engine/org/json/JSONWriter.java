package cl.cgs.engine.org.json;

import java.io.Writer;

/**
 * Writes JSON text to a writer; the writing itself is done by org.json.
 */
public class JSONWriter extends org.json.JSONWriter {

    /**
     * All writing methods come from org.json.JSONWriter. This subclass only gives it this
     * package's name.
     */
    public JSONWriter(Writer w) {
        super(w);
    }
}
