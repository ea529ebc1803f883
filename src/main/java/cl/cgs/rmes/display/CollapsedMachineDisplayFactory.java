package cl.cgs.rmes.display;

import cl.cgs.rmes.common.Subsystem;

/**
 * Builds the small displays of the children drawn inside an element of the diagram.
 */
public class CollapsedMachineDisplayFactory {

    public CollapsedMachineDisplay create(Subsystem ss, DisplayInterfaceModel model) {
        // Always a new display; nothing is cached or shared between calls.
        return new CollapsedMachineDisplay(ss, model);
    }
}
