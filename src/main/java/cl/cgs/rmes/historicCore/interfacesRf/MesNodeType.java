package cl.cgs.rmes.historicCore.interfacesRf;

import cl.cgs.rmes.resources.Utilities;

/**
 * Enumeración que define la naturaleza de un equipo.
 *
 *
 */
public enum MesNodeType {

    /**
     * The display names are resolved once, when the enum is loaded, so a later change of locale
     * does not update them.
     */
    EQUIPMENT("Equipo", Utilities.getString("Equipo"), "(E)"),
    PARALLEL("Paralelo", Utilities.getString("Paralelo"), "(P)"),
    FRACTION("Fraccionamiento", Utilities.getString("Fraccionamiento"), "(F)"),
    REDUNDANT("Redundancia", Utilities.getString("Redundancia"), "(R)"),
    STANDBY("StandBy", Utilities.getString("StandBy"), "(S)"),
    LINEAR("Linea", Utilities.getString("Linea"), "(L)"),
    /**
     * STOCKPILE uses a fixed display name and getType has no case for it, so getType("STOCKPILE")
     * returns null.
     */
    STOCKPILE("Stockpile", "Stockpile", "(SP)");

    private final String name;
    private final String i18nName;
    private final String nick;

    private MesNodeType(String name, String i18nName, String nick) {
        this.name = name;
        this.i18nName = i18nName;
        this.nick = nick;
    }

    /**
     * Obtiene el nombre del tipo de equipo
     *
     * @return El nombre de que identifica al tipo de equipo
     */
    public String getName() {
        return name;
    }

    public String getI18NName() {
        return i18nName;
    }

    public String getNick() {
        return nick;
    }

    /**
     * Devuelve el tipo de acuerdo a la descripcion
     *
     * @param name Descripcion del tipo
     * @return Tipo MesNodeType equivalente sino null
     */
    public static MesNodeType getType(String name) {
        if (name.equals("EQUIPMENT")) {
            return EQUIPMENT;
        }
        if (name.equals("PARALLEL")) {
            return PARALLEL;
        }
        if (name.equals("FRACTION")) {
            return FRACTION;
        }
        if (name.equals("REDUNDANT")) {
            return REDUNDANT;
        }
        if (name.equals("STANDBY")) {
            return STANDBY;
        }
        if (name.equals("LINEAR")) {
            return LINEAR;
        }
        return null;
    }

    @Override
    public String toString() {
        // Returns the translated name, so this value must not be fed back into getType or valueOf.
        return i18nName;
    }

    /**
     * Cualqueira de los tipos de redundancia.
     */
    public boolean isRedundantClass() {
        // Groups REDUNDANT, PARALLEL and STANDBY; isRedundant alone is true only for REDUNDANT.
        return (this == REDUNDANT || this == PARALLEL || this == STANDBY);
    }

    /**
     * Indica que la clase de equipo es de tipo redundante -Requiere de otros
     * equipos para estar disponible.
     */
    public boolean isRedundant() {
        return this == REDUNDANT;
    }

    /**
     * Clase de equipo que se caracteriza por el fraccionamiento en procesos
     */
    public boolean isFraction() {
        return this == FRACTION;
    }

    public boolean isLinear() {
        return this == LINEAR;
    }

    public boolean isEquipment() {
        return this == EQUIPMENT;
    }

    public boolean isParallel() {
        return this == PARALLEL;
    }

    public boolean isStandby() {
        return this == STANDBY;
    }

    public boolean isStockpile() {
        return this == STOCKPILE;
    }
}
