package cl.cgs.opm.ide.dialog.modificar.planner.visitor;

import cl.cgs.opm.core.elements.systems.data.OPMTuplaFija;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.core.elements.systems.visitor.IOPMVisitor;
import cl.cgs.opm.ide.dialog.modificar.planner.calendar.OPMCalendar;
import cl.cgs.opm.ide.dialog.modificar.planner.data.OPMAppointment;
import cl.cgs.opm.ide.dialog.modificar.planner.data.OPMContact;
import cl.cgs.rmes.common.Subsystem;

/**
 * Adds to the planner calendar one appointment for every planned stop (fixed tuple) of each
 * visited system, with the stop's equipment as contact.
 */
public class AppointmentsVisitor implements IOPMVisitor<OPMSystem> {

    private final OPMCalendar calendar;

    public AppointmentsVisitor(OPMCalendar calendar) {
        this.calendar = calendar;
    }

    @Override
    public void visit(OPMSystem system) {
        // Adds one appointment per fixed tuple. Items go onto the schedule list with no check for
        // duplicates, so visiting the same system twice adds its appointments twice.
        for (OPMTuplaFija fija : system.getOPMTuples()) {
            // A tuple with no subsystem of its own uses the visited system's original system as
            // the contact.
            Subsystem equipo = fija.getSys() != null ? fija.getSys() : system.getOriginalSystem();
            calendar.getSchedule().getItems().add(new OPMAppointment(fija, new OPMContact(equipo)));
        }
    }
}
