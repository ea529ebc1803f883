package cl.cgs.rmes.display;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.Keys;

/**
 * What the title bar of an element of the diagram shows.
 */
public enum MachineDisplayTitle {

    NAME(Keys.get("Nombre")),
    NICKNAME(Keys.get("Nick")),
    /**
     * The label joins the two translated words with " - ", while getTitle puts the nickname in
     * parentheses.
     */
    NAME_AND_NICKNAME(Keys.get("Nombre") + " - " + Keys.get("Nick"));

    private final String i18nName;

    private MachineDisplayTitle(String i18nName) {
        this.i18nName = i18nName;
    }

    /**
     * The title text of ss in this style.
     */
    public String getTitle(Subsystem ss) {
        switch (this) {
            case NICKNAME:
                return ss.getNickname();
            case NAME_AND_NICKNAME:
                return ss.getName() + " (" + ss.getNickname() + ")";
            // NAME, and any style without its own case, shows the name alone.
            default:
                return ss.getName();
        }
    }

    /**
     * Lists show the translated label, not the constant name.
     */
    @Override
    public String toString() {
        return i18nName;
    }
}
