/*
 * Wraps an OPMTuplaFija as a scheduling Appointment. The constructor copies the tuple's system
 * name, start and end dates and duration into the appointment. It picks an MP or DO style pair by
 * tuple type, registers an OPMItemEditListener so calendar edits flow back into the tuple, and
 * attaches the given contact. changeStyle puts one style into all four style slots, and resetStyle
 * restores the base style chosen at construction. Ordering is by duration in hours, and the
 * date-string getters format the tuple's own dates rather than the appointment's times.
 */
package cl.cgs.opm.ide.dialog.modificar.planner.data;

import cl.cgs.opm.core.elements.systems.data.OPMTuplaFija;
import cl.cgs.opm.ide.dialog.modificar.planner.listeners.OPMItemEditListener;
import cl.cgs.opm.ide.dialog.modificar.planner.style.DOStyle;
import cl.cgs.opm.ide.dialog.modificar.planner.style.DoSelectedStyle;
import cl.cgs.opm.ide.dialog.modificar.planner.style.MPStyle;
import cl.cgs.opm.ide.dialog.modificar.planner.style.MpSelectedStyle;

import com.mindfusion.common.DateTime;
import com.mindfusion.scheduling.model.Appointment;
import com.mindfusion.scheduling.model.Style;

import java.text.SimpleDateFormat;

public class OPMAppointment extends Appointment implements Comparable<OPMAppointment>{

    /**
     * Holds the data for dates, tooltip, priority and ordering; calendar edits are written back
     * into it by the item listener.
     */
    private final OPMTuplaFija fija;
    private final OPMContact contact;
    /**
     * Keeps the unselected base style (MPStyle or DOStyle) so resetStyle can restore it after
     * changeStyle has overwritten every slot.
     */
    private Style style;

    public OPMAppointment(OPMTuplaFija fija, OPMContact contact) {
        this.fija = fija;
        setHeaderText(fija.getSys().getName());

        // The conversion keeps only year through second, so any milliseconds in the tuple's dates
        // are dropped on the calendar side.
        DateTime start = OPMDateTime.dateToDateTime(fija.getFromAsDate());
        DateTime end = OPMDateTime.dateToDateTime(fija.getToAsDate());
        setStartTime(start);
        setEndTime(end);

        setPriority(fija.getDurInSecs());

        Style selectedStyle;
        if (fija.getTupleType().isMp()) {
            style = new MPStyle();
            setStyle(style);
            selectedStyle = new MpSelectedStyle();

        } else {
            style = new DOStyle();
            setStyle(style);
            selectedStyle = new DoSelectedStyle();
        }

        // One selected-style object fills the selected, pointed and pointed-selected slots, so
        // hovering an item draws it the same as selecting it.
        setSelectedStyle(selectedStyle);
        setPointedSelectedStyle(selectedStyle);
        setPointedStyle(selectedStyle);

        setAllDayEvent(false);

        // Each later change to start or end time made in the calendar is copied back into fija by
        // this listener.
        this.addItemListener(new OPMItemEditListener(this));
        
        this.contact = contact;
        this.getContacts().add(contact);
    }
    public OPMAppointment(OPMTuplaFija fija, OPMContact contact, boolean locked) {
      this(fija,contact);  
    }

    public OPMTuplaFija getFija() {
        return fija;
    }
    
    public OPMContact getContact(){
        return contact;
    }

    @Override
    public String toString() {
        return fija.toString();
    }

    /**
     * Reads the duration from fija on every call, so it follows later changes to the tuple instead
     * of the value given to setPriority at construction.
     */
    public int getPriority() {
        return fija.getDurInSecs();
    }

    public final void changeStyle(Style style) {
        setPointedSelectedStyle(style);
        setStyle(style);
        setSelectedStyle(style);
        setPointedStyle(style);
    }

    public void resetStyle(){
        changeStyle(style);
    }

    /**
     * Ascending by duration in hours: for example, 1.5 against 4.0 gives a negative result, so
     * shorter tuples sort first.
     */
    public int compareTo(OPMAppointment o) {
        return Double.compare(this.fija.getDurInHours(), o.getFija().getDurInHours());
    }

    public String getTooltipText(){
        return fija.getTooltip();
    }
    
    public String getStartDateString(){
        // A new formatter is built on each call, giving day-month-two-digit-year followed by
        // 24-hour time.
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yy HH:mm:ss");
        return df.format(fija.getFromAsDate());
    }
    
    public String getEndDateString(){
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yy HH:mm:ss");
        return df.format(fija.getToAsDate());
    }
}
