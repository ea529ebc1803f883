package cl.cgs.rmes.display;

import cl.cgs.rmes.common.Subsystem;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the elements of the diagram; every listener registered here is told of each element
 * built afterwards.
 */
public class ExpandedMachineDisplayFactory {

    private final List<ExpandedMachineDisplayListener> listeners = new ArrayList<ExpandedMachineDisplayListener>();

    /**
     * Only the listeners in the list at this moment are added; a listener registered later never
     * reaches displays already built.
     */
    public ExpandedMachineDisplay create(DisplayPanel panel, Subsystem ss, DisplayInterfaceModel model) {
        ExpandedMachineDisplay display = new ExpandedMachineDisplay(panel, ss, model);
        for (ExpandedMachineDisplayListener listener : listeners) {
            display.addExpandedMachineDisplayListener(listener);
        }
        return display;
    }

    /**
     * The live list is returned, so listeners are registered by adding to it.
     */
    public List<ExpandedMachineDisplayListener> getListeners() {
        return listeners;
    }
}
