/*
 * Keeps an appointment's tuple in step with the calendar item when the user moves or resizes it.
 * Each time change reads the item's new start and end and hands the old and new dates to the
 * calendar. It then writes the new dates into the tuple and rebuilds the appointment's description
 * text.
 */
package cl.cgs.opm.budget.ide.dialog.forecast.listeners;

import cl.cgs.opm.budget.ide.dialog.forecast.calendar.ForecastCalendar;
import cl.cgs.opm.budget.ide.dialog.forecast.data.BudgetAppointment;
import cl.cgs.opm.budget.ide.dialog.forecast.data.OPMDateTime;
import cl.cgs.rmes.imported.Tuple;

import com.mindfusion.scheduling.model.ItemAdapter;
import com.mindfusion.scheduling.model.ItemTimeEvent;

import java.util.Date;

public class BudgetItemListener extends ItemAdapter{
	private final BudgetAppointment app;
	private final ForecastCalendar calendar;
	
	public BudgetItemListener(BudgetAppointment app,ForecastCalendar calendar){
		this.app=app;
		this.calendar=calendar;
	}
	
	@Override
	public void startTimeChanged(ItemTimeEvent ite) {
		super.startTimeChanged(ite);
		System.out.println("Start");
		Date from=OPMDateTime.DateTimetoDate(ite.getItem().getStartTime());
		Date to=OPMDateTime.DateTimetoDate(ite.getItem().getEndTime());
		Tuple tuple=app.getTuple();
		calendar.registerTuple(app.getTuple(), tuple.getFromAsDate(),from, tuple.getToAsDate(),to);
		tuple.setFromAsDate(from);
		tuple.setToAsDate(to);
		app.setDescriptionText(((BudgetAppointment)ite.getItem()).createDescriptionText());
	}
	/**
	 * Does the same work as startTimeChanged, without the console print and without calling the
	 * adapter's handler first.
	 */
	public void endTimeChanged(ItemTimeEvent ite) {
		Date from=OPMDateTime.DateTimetoDate(ite.getItem().getStartTime());
		Date to=OPMDateTime.DateTimetoDate(ite.getItem().getEndTime());
		Tuple tuple=app.getTuple();
		calendar.registerTuple(app.getTuple(), tuple.getFromAsDate(),from, tuple.getToAsDate(),to);
		tuple.setFromAsDate(from);
		tuple.setToAsDate(to);
		app.setDescriptionText(((BudgetAppointment)ite.getItem()).createDescriptionText());
	}
}
