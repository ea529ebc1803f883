package cl.cgs.rmes.ide.main.settings;

/**
 * Asks the settings window to show a description (HTML) of the option under the mouse.
 */
public class SettingsUpdateDescriptionEvent {

    private final String description;

    /**
     * The description is stored as given; a null value is not rejected here and is passed on
     * unchanged.
     */
    public SettingsUpdateDescriptionEvent(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
