/*
 * Wraps a Tuple as a locked, all-day calendar appointment for one LCCContact and keeps the tuple's
 * from and to dates in step with its start and end. The constructor picks styles from the tuple
 * type. The time setters write every change back into the tuple, and the time getters read it out
 * again.
 */
package cl.cgs.lcc.gui.escenario.simulated.dialog.plan.calendar.data;

import cl.cgs.lcc.gui.escenario.simulated.dialog.plan.calendar.data.style.DoSelectedStyle;
import cl.cgs.lcc.gui.escenario.simulated.dialog.plan.calendar.data.style.DoStyle;
import cl.cgs.lcc.gui.escenario.simulated.dialog.plan.calendar.data.style.MPStyle;
import cl.cgs.lcc.gui.escenario.simulated.dialog.plan.calendar.data.style.MpSelectedStyle;
import cl.cgs.lcc.gui.escenario.simulated.dialog.plan.calendar.data.style.SelectedStyle;
import cl.cgs.lcc.gui.escenario.simulated.dialog.plan.calendar.data.time.LCCDateTime;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.utilities.Keys;

import com.mindfusion.common.DateTime;
import com.mindfusion.scheduling.model.Appointment;
import com.mindfusion.scheduling.model.Style;

import java.text.SimpleDateFormat;

public class LCCAppointment extends Appointment {

	private final Tuple tuple;
	private final LCCContact contact;
	private final TupleType tt;
	
	public LCCAppointment(final Tuple tuple, final LCCContact contact) {
		super();
		// Must be assigned before setStartTime and setEndTime below, because those overrides write
		// into the tuple.
		this.tuple = tuple;
		this.contact = contact;
		// Tuples whose type reports isMc are labelled with the fixed text "MC"; every other type
		// uses its own toString.
		final String type = tuple.getTupleType().isMc()?"MC":tuple.getTupleType().toString();
		this.setHeaderText(contact.getName()+" "+type);
		this.getContacts().add(contact);
		// Priority holds the tuple's duration in seconds.
		this.setPriority(tuple.getDurInSecs());
		final DateTime start = LCCDateTime.dateToDateTime(tuple.getFromAsDate());
		final DateTime end = LCCDateTime.dateToDateTime(tuple.getToAsDate());
		this.setStartTime(start);
		this.setEndTime(end);
		this.setAllDayEvent(true);
		this.setLocked(true);
		tt = tuple.getTupleType();
		// Types that are neither isMp nor isDo keep the base appointment style and get only
		// SelectedStyle; one style object serves the selected, pointed-selected and pointed
		// states.
		Style selectedStyle;
		if(tt.isMp()){
			this.setStyle(new MPStyle());
			selectedStyle = new MpSelectedStyle();
		}else if(tt.isDo()){
			this.setStyle(new DoStyle());
			selectedStyle = new DoSelectedStyle();
		}else{
			selectedStyle = new SelectedStyle();
		}
		this.setSelectedStyle(selectedStyle);
		this.setPointedSelectedStyle(selectedStyle);
		this.setPointedStyle(selectedStyle);
	}

	public Tuple getTuple() {
		return tuple;
	}
	
	public TupleType getTt() {
		return tt;
	}

	public LCCContact getContact() {
		return contact;
	}
	
	@Override
	public String toString() {
		return tuple.toString();
	}
	
	/**
	 * Builds four newline-terminated lines labelled through Keys: the contact name, the tuple's
	 * from and to dates as dd-MM-yy HH:mm:ss, and its duration in hours.
	 */
	public String createDescriptionText(){
		SimpleDateFormat df = new SimpleDateFormat("dd-MM-yy HH:mm:ss");
		return Keys.get("Equipo")+": "+contact.getName()
							+"\n"+Keys.get("Fecha_Inicio")+": "+df.format(tuple.getFromAsDate())
							+"\n"+Keys.get("Fecha_Termino")+": "+df.format(tuple.getToAsDate())
							+"\n"+Keys.get("Duracion")+": "+tuple.getDurInHours()+Keys.get("(H)")
							+"\n";
	}
	
	public String getStartDateString(){
		return new SimpleDateFormat("dd-MM-yy HH:mm:ss").format(tuple.getFromAsDate());
	}
	
	public String getEndDateString(){
		return new SimpleDateFormat("dd-MM-yy HH:mm:ss").format(tuple.getToAsDate());
	}
	
	/**
	 * Converted afresh from the tuple on each call, so a change made directly to the tuple shows
	 * here.
	 */
	public DateTime getStartTime() {
		return LCCDateTime.dateToDateTime(this.tuple.getFromAsDate());
	}
	
	public DateTime getEndTime() {
		return LCCDateTime.dateToDateTime(this.tuple.getToAsDate());
	}
	
	/**
	 * Updates the base appointment first, then stores the same instant in the tuple; this also
	 * runs from the constructor.
	 */
	@Override
	public void setStartTime(DateTime value) {
		super.setStartTime(value);
		this.tuple.setFromAsDate(LCCDateTime.DateTimetoDate(value));
	}
	
	@Override
	public void setEndTime(DateTime value) {
		super.setEndTime(value);
		this.tuple.setToAsDate(LCCDateTime.DateTimetoDate(value));
	}
}
