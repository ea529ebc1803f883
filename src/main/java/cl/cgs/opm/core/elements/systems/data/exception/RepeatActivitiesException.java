/*
 * A checked exception for an activity that appears twice, with a Spanish message built from the
 * activity's getDescripcion value.
 */
package cl.cgs.opm.core.elements.systems.data.exception;

import cl.cgs.opm.core.elements.systems.data.rules.criteriosmp.OPMCriterioActivity;

public class RepeatActivitiesException extends Exception {

    public RepeatActivitiesException(OPMCriterioActivity act) {
        super("Actividad: " + act.getDescripcion() + " ya esta repetida");
    }
}
