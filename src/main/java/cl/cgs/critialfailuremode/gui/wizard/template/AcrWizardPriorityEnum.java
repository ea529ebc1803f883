package cl.cgs.critialfailuremode.gui.wizard.template;

import cl.cgs.rmes.utilities.Keys;

/**
 * Priority of the analysis chosen on the wizard's first page; stored by name(), shown translated.
 */
public enum AcrWizardPriorityEnum {

    HIGH("Alta"),
    MEDIUM("Media"),
    LOW("Baja");

    private final String key;

    AcrWizardPriorityEnum(String key) {
        this.key = key;
    }

    /**
     * Returns translated text, so comparing or storing a priority should use name(), not
     * toString().
     */
    @Override
    public String toString() {
        return Keys.get(key);
    }
}
