package cl.cgs.rmes.launcher;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

/**
 * Clase principal para centralizar el uso de las KEYS mediante el Bundle de propiedades.
 * <br>Utiliza el bundle: <b>bundle/app</b>
 */

public class LauncherKeys {

    /**
     * One bundle is cached per locale, loaded on first use.
     */
    private static LauncherKeys instance;
    private Map<Locale, ResourceBundle> bundleMap;

    public static LauncherKeys getInstance() {
        instance = instance == null ? new LauncherKeys() : instance;
        return instance;
    }

    private LauncherKeys() {
        bundleMap = new HashMap<>();
    }

    public String getString(String key) {
        return getString(key, Locale.getDefault());
    }

    public String getString(String key, Locale locale) {
        ResourceBundle bundle = bundleMap.get(locale);
        if (bundle == null) {
            // getBundle sits outside the try, so a missing bundle/app resource throws to the
            // caller.
            bundle = ResourceBundle.getBundle("bundle/app", locale);
            bundleMap.put(locale, bundle);
        }
        try {
            // A missing key returns the key itself, so displayed text is never null.
            return bundle.getString(key);
        } catch (Exception e) {
            System.out.println("== BUNDLE ERROR == " + key + "=" + key);
            return key; //si la llave no tiene valor la retorna igual
        }
    }

    public static String get(String key) {
        return LauncherKeys.get(key, Locale.getDefault());
    }

    public static String get(String key, Locale locale) {
        return LauncherKeys.getInstance().getString(key, locale);
    }
}
