/*
 * Fixed set of three languages, each carrying a resource file name, a display name, a short suffix
 * and a Locale built from language and region codes. toString returns the display name, so any
 * list that shows the constants shows that name.
 */
package cl.cgs.rmes.properties.values;

import java.util.Locale;

/**
 *
 * Idiomas disponibles, con su archivo, nombre, sufijo y Locale.
 *
 */
public enum LanguageValue {

    /**
     * Each constant's suffix equals the language code of its Locale, and the region sets the
     * country, for example es with CL.
     */
    ESPANHOL("espanol", "Espanol", "es", new Locale.Builder().setLanguage("es").setRegion("CL").build()),
    ITALIANO("italiano", "Italiano", "it", new Locale.Builder().setLanguage("it").setRegion("IT").build()),
    ENGLISH("english", "Ingles", "en", new Locale.Builder().setLanguage("en").setRegion("US").build());
    //------------------------------------------------------------------------------//
    //                                 ATRIBUTOS                                    //
    //------------------------------------------------------------------------------//


    private final String filename;
    private final String name;
    private final String suffix;
    private final Locale loc;

    private LanguageValue(String filename, String name, String suffix, Locale loc) {
        this.filename = filename;
        this.name = name;
        this.suffix = suffix;
        this.loc = loc;
    }

    public Locale getLocale() {
        return loc;
    }

    public String getFilename() {
        return filename;
    }

    /**
     * Returns the same display name that toString returns.
     */
    public String geName() {
        return name;
    }

    public String getSuffix() {
        return this.suffix;
    }

    @Override
    public String toString() {
        return name;
    }
}
