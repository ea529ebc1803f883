package cl.cgs.opm.ide.dialog.modificar.planner.menu.modificar;

import cl.cgs.opm.core.elements.systems.data.OPMTuplaFija;
import cl.cgs.opm.core.elements.systems.visitor.IOPMVisitor;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.ide.dialog.modificar.planner.calendar.OPMCalendar;
import cl.cgs.opm.ide.dialog.modificar.planner.data.OPMAppointment;
import cl.cgs.opm.ide.dialog.modificar.planner.data.OPMContact;
import cl.cgs.opm.ide.dialog.modificar.planner.menu.agregar.AddVisitor;
import cl.cgs.opm.ide.models.spinners.OPMHolguraSpinnerModel;
import cl.cgs.opm.ide.models.spinners.OPMSpinnerDateModel;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.utilities.Keys;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.util.Date;

import javax.swing.AbstractAction;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * Opens a modal form to change the start, duration (hours) and slack (days) of a planned stop
 * shown in the planner calendar, or to delete it. Saving replaces the stop by a new one on the
 * same equipment, both in the system tree and in the calendar; the caller redraws the calendar.
 */
public class ModificarAction extends AbstractAction {

    private final OPMAppointment appointment;
    private final OPMCalendar calendar;
    private final boolean deleteAllowed;

    /**
     * @param appointment the stop to modify.
     * @param calendar the planner calendar showing it.
     * @param deleteAllowed whether the form also offers to delete the stop.
     */
    public ModificarAction(OPMAppointment appointment, OPMCalendar calendar, boolean deleteAllowed) {
        super(Keys.get("Modificar"));
        this.appointment = appointment;
        this.calendar = calendar;
        this.deleteAllowed = deleteAllowed;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        final OPMTuplaFija fija = appointment.getFija();

        JSpinner inicioSpinner = new JSpinner(new OPMSpinnerDateModel(fija.getFromAsDate()));
        // Seconds are rounded to whole hours, with at least 1. For example, 5400 s gives 1.5,
        // which rounds to 2 h, and 600 s rounds to 0, which is raised to 1 h.
        int hours = Math.max(1, (int) Math.round(fija.getDurInSecs() / 3600.0));
        // SpinnerNumberModel throws if its initial value is outside 1..168, so the hours are
        // clamped first. A 200 h stop therefore opens as 168.
        JSpinner duracionSpinner = new JSpinner(new SpinnerNumberModel(Math.min(hours, 168), 1, 168, 1));
        OPMHolguraSpinnerModel holguraModel = new OPMHolguraSpinnerModel();
        // A negative slack is treated as none; the model then keeps its own default value.
        if (fija.getDiasHolgura() >= 0) {
            holguraModel.setValue((double) fija.getDiasHolgura());
        }
        JSpinner holguraSpinner = new JSpinner(holguraModel);

        JPanel form = new JPanel(new GridLayout(3, 2, 6, 6));
        form.add(new JLabel(Keys.get("Fecha_Inicio")));
        form.add(inicioSpinner);
        form.add(new JLabel(Keys.get("Duracion") + " [h]"));
        form.add(duracionSpinner);
        form.add(new JLabel(Keys.get("Holgura") + " [d]"));
        form.add(holguraSpinner);

        String save = Keys.get("Guardar");
        String delete = Keys.get("Eliminar");
        String cancel = Keys.get("Cancelar");
        Object[] options = deleteAllowed ? new Object[]{save, delete, cancel} : new Object[]{save, cancel};
        int option = JOptionPane.showOptionDialog(calendar, form,
                appointment.getHeaderText(), JOptionPane.DEFAULT_OPTION,
                JOptionPane.PLAIN_MESSAGE, null, options, save);
        // -1 means the form was closed without choosing an option. Options are compared by
        // identity with the strings built above.
        if (option < 0 || options[option] == cancel) {
            return;
        }

        final Subsystem equipo = fija.getSys();
        // The old stop is always removed first. Deleting stops here, and saving adds a replacement
        // on the same equipment.
        remove(fija, equipo);
        if (options[option] == delete) {
            return;
        }

        // Hours are converted to milliseconds; for example, 3 h gives 10,800,000 ms.
        long durMillis = ((Number) duracionSpinner.getValue()).longValue() * 3600L * 1000L;
        Tuple tuple = new Tuple((Date) inicioSpinner.getValue(), durMillis);
        Object holguraValue = holguraSpinner.getValue();
        // A non-numeric slack is stored as -1, the same "no slack" value that is skipped when the
        // form is filled.
        int holgura = holguraValue instanceof Number ? ((Number) holguraValue).intValue() : -1;
        OPMTuplaFija nueva = new OPMTuplaFija(tuple, equipo, holgura);
        // The new stop goes both into the equipment's tuples in the tree and into the calendar.
        // Both places must stay in step with the removal above.
        calendar.getRoot().preOrden(new AddVisitor(equipo, nueva));
        calendar.getSchedule().getItems().add(new OPMAppointment(nueva, new OPMContact(equipo)));
    }

    /**
     * Takes the stop out of its equipment's tuples and out of the calendar.
     */
    private void remove(final OPMTuplaFija fija, final Subsystem equipo) {
        calendar.getRoot().preOrden(new IOPMVisitor<OPMSystem>() {
            @Override
            public void visit(OPMSystem node) {
                // Only the node equal to the stop's equipment loses the tuple; all other nodes are
                // left untouched.
                if (node.equals(equipo)) {
                    node.getTuples().remove(fija);
                }
            }
        });
        calendar.getSchedule().getItems().remove(appointment);
    }
}
