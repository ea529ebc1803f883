/*
 * Enumerates the deployment flavors the system can run as, each with a numeric id, a short name
 * and a description. The short name is the key: create scans the constants in declaration order
 * and returns the one whose short name matches exactly, and getCustomDir turns it into a directory
 * name under the configuration path. The is... predicates compare identity against one constant,
 * or two in the _Planta case. The deprecated predicates return false for every constant.
 */
package cl.cgs.rmes.main.core;

import java.io.File;

/**
 * Definición de los distintos flavor que manejará el sistema
 *
 */
public enum Flavor {

    Academy(40, "Academy", "Academy"),

    Amsa(34, "Amsa", "Antofagasta Minerals S.A."),

    Antucoya(41, "Antucoya", "Antofagasta Minerals S.A. - Antucoya"),

    Pelambres(42, "Pelambres", "Antofagasta Minerals S.A. - Pelambres"),

    Zaldivar(43, "Zaldivar", "Antofagasta Minerals S.A. - Zaldivar"),

    Candelaria(35, "Candelaria", "Candelaria"),

    Andina(26, "Andina", "Andina"),

    Antamina(23, "Antamina", "Antamina"),

    Cambiaso(13, "Cambiaso", "Cambiaso"),

    Centinela(25, "Centinela", "Centinela"),

    Centinela_muelle(28, "Centinela_muelle", "Centinela Muelle"),

    Chinalco(24, "Chinalco", "Chinalco"),

    Codelco_Corporativo(27, "Codelco_Corporativo", "Codelco_Corporativo"),

    Codelco_DMH(32, "Codelco_DMH", "Codelco_DMH"),

    Cgs(16, "Cgs", "CGS"),

    Demo(8, "Demo", "Demo"),

    ElAbra(15, "ElAbra", "El Abra"),

    Escondida(21, "Escondida", "Escondida"),

    Escondida_Planta(33, "Escondida_Planta", "Escondida_Planta"),

    Transelec(29, "Transelec", "Transelec"),

    Training(30, "Training", "Training"),

    Enterprise_Chuqui(31, "Enterprise_Chuqui", "Enterprise_Chuqui"),

    Chuqui(27, "Chuqui", "Chuqui"),

    Collahuasi(31, "Collahuasi", "Collahuasi"),

    Coloso(22, "Coloso", "Coloso"),

    Toquepala(50, "Toquepala", "Toquepala"),

    Spence(36, "Spence", "Spence"),

    Sierra_Gorda(36, "Sierra_Gorda", "Sierra_Gorda"),

    Leonardo(38, "Leonardo", "Leonardo"),

    @Deprecated
    Xstrata(10, "Xstrata", "Xstrata"),
    Mejillones(18, "Mejillones", "Puerto Mejillones, Angamos, TGN");
    private final int id;
    /**
     * Lookup key for create and the directory name built by getCustomDir; for every constant it
     * equals the constant's own declared name.
     */
    private final String shortName;
    /**
     * Filled from the constructor's longName argument and returned unchanged by getDescription.
     */
    private final String description;

    private Flavor(int id, String shortName, String longName) {
        this.id = id;
        this.shortName = shortName;
        this.description = longName;
    }

    public String getDescription() {
        return description;
    }

    public String getShortName() {
        return shortName;
    }

    /**
     * Retorna el nombre del directorio correspondiente al flavour en el path
     * conf (para la lectura de datos)
     *
     * @return nombre corto del flavor seguido del separador de archivos
     */
    public String getCustomDir() {
        // Appends the platform separator so a caller can add a file name directly, e.g. Demo gives
        // "Demo/" on Unix and "Demo\" on Windows.
        return shortName + File.separator;
    }

    /**
     * Returns false for every constant.
     */
    @Deprecated
    public boolean isCodelco() {
        return false;
    }

    /**
     * Returns false for every constant.
     */
    @Deprecated
    public boolean isXstrata() {

        return false;
    }

    public boolean isAcademy() {
        return this == Academy;
    }

    public boolean isAntamina() {
        return this == Antamina;
    }

    public boolean isCentinela() {
        return this == Centinela;
    }
    public boolean isCentinelaMuelle() {
        return this == Centinela_muelle;
    }

    public boolean isEscondida(){
        // True for both the base constant and its _Planta variant, so code branching on this
        // treats the two alike.
        return this == Escondida || this==Escondida_Planta;
    }


    public boolean isAndina() {
        return this == Andina;
    }

    public boolean isChuqui() {
        return this == Chuqui;
    }

    public boolean isCodelcoCorporativo() {
        return this == Codelco_Corporativo;
    }

    public boolean isCodelcoDMH() {
        return this == Codelco_DMH;
    }

    public boolean isEnterpriseChuqui() {
        return this == Enterprise_Chuqui;
    }

    public boolean isElabra() {
        return this == ElAbra;
    }

    public boolean isCollahuasi() {
        return this == Collahuasi;
    }


    public boolean isColoso() {
        return this == Coloso;
    }

    public boolean isAmsa() {
        return this == Amsa;
    }

    public boolean isCandelaria() {
        return this == Candelaria;
    }

    public boolean isToquepala() {
        return this == Toquepala;
    }

    /**
     * Same constant false as the other deprecated predicates; isLomasBayas and isTrial below
     * behave the same way.
     */
    @Deprecated
    public boolean isSiderar() {
        return false;
    }

    @Deprecated
    public boolean isLomasBayas() {
        return false;
    }

    @Deprecated
    public boolean isTrial() {
        return false;
    }

    public boolean isChinalco() {
        return this == Chinalco;
    }

    public boolean isLeonardo() {
        return this == Leonardo;
    }

    /**
     * Función que obtiene un objeto Flavor a partir de su nombre corto pasado
     * por parámetro en formato de cadena de texto.
     *
     * @param flavorName nombre del flavor seleccionado.
     * @return Flavor correspondiente al nombre especificado
     */
    public static Flavor create(String flavorName) {
        // Linear scan in declaration order; with a few dozen constants this costs little, and the
        // first match is returned.
        Flavor[] values = Flavor.values();
        for (Flavor f : values) {
            String fshortName = f.getShortName();
            // compareTo returning zero means the strings are exactly equal, case included: "Demo"
            // finds Demo but "demo" falls through to the exception. A null flavorName makes
            // compareTo throw NullPointerException before any match.
            if (fshortName.compareTo(flavorName) == 0) {
                return f;
            }
        }
        // Unchecked exception, so callers are not forced to handle it; an unknown name stops the
        // caller unless it catches RuntimeException.
        throw new RuntimeException("Flavor no encontrado: " + flavorName);
    }
}
