/*
 * Wraps an org.json JSONObject and turns each org.json JSONException into this package's
 * JSONException. Values going in pass through the static unwrap, so JSONObject and JSONArray
 * wrappers are stored as their underlying org.json objects. Nested objects and arrays coming out
 * are wrapped again around the stored instance. Changes made through a returned wrapper therefore
 * show up in this object.
 */
package cl.cgs.engine.org.json;

import java.util.Collection;

/**
 * An unordered set of name/value pairs, read and written by org.json.
 */
public class JSONObject {

    private final org.json.JSONObject object;

    public JSONObject() {
        this(new org.json.JSONObject());
    }

    /**
     * Parses a JSON object text.
     */
    public JSONObject(String source) throws JSONException {
        try {
            this.object = new org.json.JSONObject(source);
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    /**
     * Package-private so that JSONArray can wrap the elements it returns around the stored
     * org.json object.
     */
    JSONObject(org.json.JSONObject object) {
        this.object = object;
    }

    org.json.JSONObject unwrap() {
        return object;
    }

    /**
     * Puts a value under the key; collections become JSON arrays and beans JSON objects built
     * from their getters.
     */
    public JSONObject put(String key, Object value) throws JSONException {
        try {
            // Unwrapping first makes a wrapper get stored as its org.json value, so it is not
            // treated as a bean.
            Object plain = unwrap(value);
            // A null value removes the key, so put(key, null) deletes the entry instead of storing
            // a JSON null.
            if (plain == null) {
                object.remove(key);
            } else if (plain instanceof Collection) {
                // Collections use org.json's put overload, which builds a JSONArray from the
                // elements.
                object.put(key, (Collection<?>) plain);
            } else {
                // An org.json object or array unwrapped above passes through wrap unchanged.
                object.put(key, org.json.JSONObject.wrap(plain));
            }
            return this;
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public boolean has(String key) {
        return object.has(key);
    }

    public String getString(String key) throws JSONException {
        try {
            // The library getters throw when the key is missing or its value cannot be converted,
            // and the catch turns that into this package's exception.
            return object.getString(key);
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public int getInt(String key) throws JSONException {
        try {
            return object.getInt(key);
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public double getDouble(String key) throws JSONException {
        try {
            return object.getDouble(key);
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public boolean getBoolean(String key) throws JSONException {
        try {
            return object.getBoolean(key);
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public JSONObject getJSONObject(String key) throws JSONException {
        try {
            return new JSONObject(object.getJSONObject(key));
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public JSONArray getJSONArray(String key) throws JSONException {
        try {
            return new JSONArray(object.getJSONArray(key));
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    /**
     * Pretty-printed text, each level indented by the given number of spaces.
     */
    public String toString(int indentFactor) throws JSONException {
        try {
            return object.toString(indentFactor);
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    @Override
    public String toString() {
        return object.toString();
    }

    /**
     * Anything other than the two wrappers, null included, is returned unchanged.
     */
    static Object unwrap(Object value) {
        if (value instanceof JSONObject) {
            return ((JSONObject) value).object;
        }
        if (value instanceof JSONArray) {
            return ((JSONArray) value).unwrap();
        }
        return value;
    }
}
