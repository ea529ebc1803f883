/*
 * Collects forecast appointments during a subsystem tree walk and hands them to a calendar in one
 * batch. Call addAcepted after the walk; the list is never cleared, so each call adds every
 * collected item again.
 */
package cl.cgs.opm.budget.ide.dialog.forecast.visitor;

import cl.cgs.opm.budget.data.BudgetDataController;
import cl.cgs.opm.budget.data.BudgetDataManager;
import cl.cgs.opm.budget.ide.dialog.forecast.calendar.ForecastCalendar;
import cl.cgs.opm.budget.ide.dialog.forecast.data.BudgetAppointment;
import cl.cgs.opm.budget.ide.dialog.forecast.data.BudgetContact;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.imported.Tuple;

import java.util.ArrayList;
import java.util.List;

public class AppointmentVisitor implements IMesNodeVisitor<Subsystem> {

	private final ForecastCalendar calendar;

	private final List<BudgetAppointment> accepted;

	public AppointmentVisitor(ForecastCalendar budgetCalendar) {
		this.accepted = new ArrayList<>();
		this.calendar = budgetCalendar;
	}

	@Override
	public void visit(Subsystem node) {

		// One contact per visited node, shared by all of that node's appointments.
		BudgetContact contact = new BudgetContact(node);
		BudgetAppointment app;

		for (Tuple tuple : node.getTuples()) {
			// The negated after keeps tuples starting on or after budgetStart: a tuple starting
			// exactly at budgetStart passes, while one starting a day earlier is skipped.
			if (BudgetDataManager.getInstance().shouldShow(tuple) && !BudgetDataController.budgetStart.after(tuple.getFromAsDate())) {
				app = new BudgetAppointment(tuple, contact, calendar);
				accepted.add(app);
			}
		}
	}

	public void addAcepted() {
		calendar.getSchedule().getItems().addAll(accepted);
	}

}
