package cl.cgs.rmes.ide.main.settings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Posts the description of an option when the mouse enters its component.
 */
public class SettingsUpdateDescriptionMouseAdapter extends MouseAdapter {

    private final EventBus eventBus;
    private final String description;

    public SettingsUpdateDescriptionMouseAdapter(EventBus eventBus, String description) {
        this.eventBus = eventBus;
        this.description = description;
    }

    /**
     * Only entering posts an event. Leaving the component posts nothing, so no event from this
     * adapter clears the description.
     */
    @Override
    public void mouseEntered(MouseEvent e) {
        eventBus.post(new SettingsUpdateDescriptionEvent(description));
    }
}
