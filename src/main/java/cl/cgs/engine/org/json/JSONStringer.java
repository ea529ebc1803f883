package cl.cgs.engine.org.json;

import java.io.StringWriter;

/**
 * JSONStringer provides a quick and convenient way of producing JSON text. The
 * texts produced strictly conform to JSON syntax rules. No whitespace is added,
 * so the results are ready for transmission or storage. Each instance of
 * JSONStringer can produce one JSON text.
 * <p>
 * 
 * A JSONStringer instance provides a <code>value</code> method for appending
 * values to the text, and a <code>key</code> method for adding keys before
 * values in objects. There are <code>array</code> and <code>endArray</code>
 * methods that make and bound array values, and <code>object</code> and
 * <code>endObject</code> methods which make and bound object values. All of
 * these methods return the JSONWriter instance, permitting a cascade style. For
 * example,
 * 
 * <pre>
 * new JSONStringer().object().key(&quot;JSON&quot;).value(&quot;Hello, World!&quot;).endObject()
 *     .toString();
 * </pre>
 * 
 * which produces the string
 * 
 * <pre>
 * {&quot;JSON&quot;:&quot;Hello, World!&quot;}
 * </pre>
 * <p>
 * The first method called must be <code>array</code> or <code>object</code>.
 */
public class JSONStringer extends JSONWriter {

    /**
     * Make a JSONStringer instance that wraps a StringWriter
     */
    public JSONStringer() {
        // The text accumulates in this in-memory writer, and toString reads it back from there.
        super(new StringWriter());
    }

    /**
     * Return the JSON text. This method is used to obtain the product of the
     * JSONStringer instance. It will return <code>null</code> if there was a
     * problem in the construction of the JSON text (such as the calls to
     * <code>array</code>
     * were not properly balanced with calls to <code>endArray</code>).
     * 
     * @return The JSON text.
     */
    @Override
    public String toString() {
        // Mode 'd' means the outermost array or object has been closed; in any other state the
        // text is incomplete and null is returned instead of partial JSON.
        return this.mode == 'd' ? this.writer.toString() : null;
    }
}
