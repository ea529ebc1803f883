package cl.cgs.opm.budget.ide.dialog.forecast.data;

import cl.cgs.opm.budget.ide.dialog.forecast.calendar.ForecastCalendar;
import cl.cgs.opm.budget.ide.dialog.forecast.listeners.BudgetItemListener;
import cl.cgs.opm.budget.ide.dialog.forecast.style.DONPStyle;
import cl.cgs.opm.budget.ide.dialog.forecast.style.DoSelectedStyle;
import cl.cgs.opm.budget.ide.dialog.forecast.style.DoStyle;
import cl.cgs.opm.budget.ide.dialog.forecast.style.DonpSelectedStyle;
import cl.cgs.opm.budget.ide.dialog.forecast.style.IncompleteStyle;
import cl.cgs.opm.budget.ide.dialog.forecast.style.MPStyle;
import cl.cgs.opm.budget.ide.dialog.forecast.style.McSelectedStyle;
import cl.cgs.opm.budget.ide.dialog.forecast.style.McStyle;
import cl.cgs.opm.budget.ide.dialog.forecast.style.MpSelectedStyle;
import cl.cgs.opm.budget.ide.dialog.forecast.style.SelectedStyle;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.utilities.Keys;

import com.mindfusion.common.DateTime;
import com.mindfusion.scheduling.model.Appointment;
import com.mindfusion.scheduling.model.Style;

import java.text.SimpleDateFormat;

/**
 * Representa un registro de prediccion del sistema.
 */
public class BudgetAppointment extends Appointment {

    private final Tuple tuple;
    private final TupleType tt;
    private final BudgetContact contact;

    /**
     * Constructor.
     * @param tuple que se va a representar
     * @param contact a quien pertenece la tupla
     */
    public BudgetAppointment(Tuple tuple, BudgetContact contact, ForecastCalendar calendar) {
        this.tuple = tuple;
        this.contact = contact;
        String type;
        // MC tuples get the fixed label "MC" in the header; every other type uses its own string
        // form.
        if (tuple.getTupleType().isMc()) {
            type = "MC";
        } else {
            type = tuple.getTupleType().toString();
        }
        /*Encabezado indicando tipo de evento e identificador de subsistema*/
        setHeaderText(contact.getName() + " " + type);

        // Registering the contact ties the appointment to its subsystem's row in the calendar.
        getContacts().add(contact);
        // Priority is the tuple's duration in seconds, so longer events get a higher priority
        // value.
        setPriority(tuple.getDurInSecs());

        DateTime end;
        // These setters are overridden below and also write back into the tuple, so the tuple's
        // dates are reassigned from their own converted values.
        DateTime start = OPMDateTime.dateToDateTime(tuple.getFromAsDate()); //Convertir fecha de inicio a formato usado por el calendario
        end = OPMDateTime.dateToDateTime(tuple.getToAsDate());//Convertir fecha de termino a formato usado por el calendario
        setStartTime(start);
        setEndTime(end);
        setAllDayEvent(true);//Se muestra en el eje de dias completos
        // Locked, so the user cannot drag or resize the event directly in the calendar.
        setLocked(true);

        // Assigned after the setters above run, so an overridden setter must not read tt.
        tt = tuple.getTupleType(); //tipo de evento
        Style selectedStyle;
        if (tt.isMp()) {
            setStyle(new MPStyle());
            selectedStyle = new MpSelectedStyle();
        } else if (tt.isMc()) {
            setStyle(new McStyle());
            selectedStyle = new McSelectedStyle();
        } else if (tt.isDo()) {
            setStyle(new DoStyle());
            selectedStyle = new DoSelectedStyle();
        } else if (tt.isDonp()) {
            setStyle(new DONPStyle());
            selectedStyle = new DonpSelectedStyle();
        } else {
            selectedStyle = new SelectedStyle();
        }
        // The same style instance serves as selected, pointed and pointed-selected, so hovering
        // looks the same as selecting.
        setSelectedStyle(selectedStyle);
        setPointedSelectedStyle(selectedStyle);
        setPointedStyle(selectedStyle);

        // The listener receives this appointment and the calendar, so calendar item events can
        // reach the owning view.
        addItemListener(new BudgetItemListener(this, calendar));
    }

    /**
     * Obtiene el evento del sistema de presupuesto.
     * @return el evento
     */
    public Tuple getTuple() {
        return tuple;
    }

    /**
     * Obtiene el tipo de evento.
     * @return el tipo de evento
     */
    public TupleType getTt() {
        return tt;
    }

    /**
     * Obtiene el contacto correspondiente al equipo al que pertenece el evento.
     * @return el contacto
     */
    public BudgetContact getContact() {
        return contact;
    }

    @Override
    public String toString() {
        return tuple.toString();
    }

    /**
     * Crea un texto descriptivo del evento.
     * @return el texto
     */
    public String createDescriptionText() {
        // A new SimpleDateFormat is made on every call because that class is not thread-safe to
        // share.
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yy HH:mm:ss");

        return Keys.get("Equipo") + ": " + contact.getName() + "\n"
                + Keys.get("Fecha_Inicio") + ": " + df.format(tuple.getFromAsDate()) + "\n"
                + Keys.get("Fecha_Termino") + ": " + df.format(tuple.getToAsDate()) + "\n"
                + Keys.get("Duracion") + ": " + tuple.getDurInHours() + Keys.get("(H)") + "\n";
    }

    /**
     * Obtiene el dia de inicio del evento.
     * @return dia de inicio como String
     */
    public String getStartDateString() {
        return new SimpleDateFormat("dd-MM-yy HH:mm:ss").format(tuple.getFromAsDate());
    }

    /**
     * Obtiene el dia de termino del evento.
     * @return dia de termino como String
     */
    public String getEndDateString() {
        return new SimpleDateFormat("dd-MM-yy HH:mm:ss").format(tuple.getToAsDate());
    }

    /**
     * Start and end are always read from the tuple, so the tuple is the single source of truth
     * over the value kept by the superclass.
     */
    @Override
    public DateTime getStartTime() {
        return OPMDateTime.dateToDateTime(tuple.getFromAsDate());
    }

    @Override
    public DateTime getEndTime() {
        return OPMDateTime.dateToDateTime(tuple.getToAsDate());
    }

    /**
     * Keeps the tuple in step with the calendar: each change of start is copied back into the
     * tuple.
     */
    @Override
    public void setStartTime(DateTime value) {
        super.setStartTime(value);
        tuple.setFromAsDate(OPMDateTime.DateTimetoDate(value));
    }

    @Override
    public void setEndTime(DateTime value) {
        super.setEndTime(value);
        tuple.setToAsDate(OPMDateTime.DateTimetoDate(value));
    }

    /**
     * Cambia el estilo del evento para destacar que este no tiene efecto en el sistema.
     */
    public void changeStyle(IncompleteStyle style) {
        setPointedSelectedStyle(style);
        setStyle(style);
        setSelectedStyle(style);
        setPointedStyle(style);
    }

    /**
     * Indica si el evento es de prediccion o no.
     * @return true si es evento prediccion ; false si es evento real
     */
    public boolean isForecast() {
        // Base appointments are forecast ones; RealAppointment overrides this to return false.
        return true;
    }
}
