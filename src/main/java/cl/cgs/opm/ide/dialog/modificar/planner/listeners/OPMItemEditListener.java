/*
 * Keeps an appointment's tuple in step with calendar edits. When the item's start or end time
 * changes, both the new start and the new end are converted to Date and stored in the tuple. The
 * appointment's description is then rebuilt from the tuple.
 */
package cl.cgs.opm.ide.dialog.modificar.planner.listeners;

import cl.cgs.opm.ide.dialog.modificar.planner.data.OPMAppointment;
import cl.cgs.opm.ide.dialog.modificar.planner.data.OPMDateTime;

import com.mindfusion.scheduling.model.ItemAdapter;
import com.mindfusion.scheduling.model.ItemTimeEvent;

import java.util.Date;

/**
 * Listener de item del calendario, hace cambios en la data despues de editar un item
 *
 */
public class OPMItemEditListener extends ItemAdapter {
    private final OPMAppointment app;

    public OPMItemEditListener(OPMAppointment app){
        this.app = app;
    }

    @Override
    public void startTimeChanged(ItemTimeEvent ite) {
        super.startTimeChanged(ite);

        //setea la data con las fechas nuevas del item modificado
        Date from = OPMDateTime.DateTimetoDate(ite.getItem().getStartTime());
        Date to = OPMDateTime.DateTimetoDate(ite.getItem().getEndTime());

        // Both dates are copied whichever one changed, so fija always matches the item's full
        // span; the description is refreshed afterwards so it shows the new dates.
        app.getFija().setFromAsDate(from);
        app.getFija().setToAsDate(to);
        app.setDescriptionText(app.getFija().getDescription());
    }

    /**
     * Same synchronization as for start changes, run when only the end time is changed.
     */
    public void endTimeChanged(ItemTimeEvent ite){
        Date from = OPMDateTime.DateTimetoDate(ite.getItem().getStartTime());
        Date to = OPMDateTime.DateTimetoDate(ite.getItem().getEndTime());

        app.getFija().setFromAsDate(from);
        app.getFija().setToAsDate(to);
        app.setDescriptionText(app.getFija().getDescription());
    }

}
