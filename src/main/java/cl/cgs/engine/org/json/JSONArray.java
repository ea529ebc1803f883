package cl.cgs.engine.org.json;

import java.util.Collection;

/**
 * An ordered sequence of values, read and written by org.json.
 */
public class JSONArray {

    private final org.json.JSONArray array;

    public JSONArray() {
        this(new org.json.JSONArray());
    }

    /**
     * Parses a JSON array text.
     */
    public JSONArray(String source) throws JSONException {
        try {
            this.array = new org.json.JSONArray(source);
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    /**
     * One element per item of the collection; beans become JSON objects built from their getters.
     */
    public JSONArray(Collection<?> collection) {
        this(new org.json.JSONArray(collection));
    }

    JSONArray(org.json.JSONArray array) {
        this.array = array;
    }

    org.json.JSONArray unwrap() {
        return array;
    }

    /**
     * Wrappers from this package are unwrapped first, so the stored element is the org.json value.
     * Without this, org.json would treat a wrapper as a bean and store its getters.
     */
    public JSONArray put(Object value) {
        Object plain = JSONObject.unwrap(value);
        // A collection is added as one element holding a nested array. It is not spread into this
        // array.
        if (plain instanceof Collection) {
            array.put((Collection<?>) plain);
        } else {
            array.put(org.json.JSONObject.wrap(plain));
        }
        return this;
    }

    public int length() {
        return array.length();
    }

    public JSONObject getJSONObject(int index) throws JSONException {
        try {
            return new JSONObject(array.getJSONObject(index));
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    @Override
    public String toString() {
        return array.toString();
    }
}
