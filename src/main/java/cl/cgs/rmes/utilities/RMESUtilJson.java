/*
 * Reads a type list stored under a key of a JSON object. It accepts either an array of codes or
 * the value's text form.
 */
package cl.cgs.rmes.utilities;

import cl.cgs.engine.org.json.JSONArray;
import cl.cgs.engine.org.json.JSONException;
import cl.cgs.engine.org.json.JSONObject;
import cl.cgs.rmes.properties.values.TypeList;

import java.util.ArrayList;
import java.util.List;

/**
 * Lectura de valores de configuracion desde JSON.
 */
public class RMESUtilJson {

    /**
     * La lista de tipos guardada bajo key: un arreglo de codigos (["MC","MP"]) o su forma
     * serializada en texto.
     */
    public TypeList getTypeList(JSONObject json, String key) throws JSONException {
        JSONArray array;
        try {
            // getJSONArray throws when the value is not an array. The value is then read as text
            // and passed to the TypeList string constructor, and any JSONException from getString
            // propagates.
            array = json.getJSONArray(key);
        } catch (JSONException e) {
            return new TypeList(json.getString(key));
        }
        List<String> codes = new ArrayList<String>();
        // Works on the array's serialized text. For ["MC","MP"], the brackets are removed, the
        // text is split at the comma, and the quotes are stripped, which gives MC and MP. For [],
        // the one empty piece is skipped, so the list has no codes.
        String text = array.toString().trim();
        if (text.startsWith("[") && text.endsWith("]")) {
            text = text.substring(1, text.length() - 1);
        }
        for (String part : text.split(",")) {
            String code = part.trim();
            if (code.startsWith("\"") && code.endsWith("\"") && code.length() >= 2) {
                code = code.substring(1, code.length() - 1);
            }
            if (!code.isEmpty()) {
                codes.add(code);
            }
        }
        return new TypeList(codes.toArray(new String[codes.size()]));
    }
}
