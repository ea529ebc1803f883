package cl.cgs.rmes.display;

import java.util.EventListener;

/**
 * Told when an element of the diagram is selected, or opened with a double click.
 */
public interface ExpandedMachineDisplayListener extends EventListener {

    /**
     * Called when the element is selected; displayOpened follows a double click.
     */
    void displaySelected(ExpandedMachineDisplay display);

    void displayOpened(ExpandedMachineDisplay display);
}
