/*
 * Walks a subsystem tree and adds one validate appointment to the calendar for each MP tuple that
 * starts on or between the budget start and the forecast start. Each appointment is flagged with
 * whether the shared map already records its tuple as validated. Along the way it creates a map
 * entry for every subsystem with at least one qualifying tuple; ForecastTuplesVisitor and
 * ValidateItemDialog then read that entry.
 */
package cl.cgs.opm.budget.ide.dialog.validate.calendar.visitor;

import cl.cgs.opm.budget.data.BudgetDataController;
import cl.cgs.opm.budget.data.BudgetValidatedTupleList;
import cl.cgs.opm.budget.ide.dialog.forecast.data.BudgetAppointment;
import cl.cgs.opm.budget.ide.dialog.forecast.data.BudgetContact;
import cl.cgs.opm.budget.ide.dialog.validate.calendar.calendar.ValidateCalendar;
import cl.cgs.opm.budget.ide.dialog.validate.calendar.data.BudgetValidateAppointment;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.imported.Tuple;

import java.util.Map;

/**
 * Agrega al calendario las tuplas MP del presupuesto que deben ser validadas
 */
public class ValidateBudgetVisitor implements IMesNodeVisitor<Subsystem> {

    /**
     * Target calendar; each qualifying tuple becomes an item in its schedule.
     */
    private ValidateCalendar calendar;
    private final Map<String, BudgetValidatedTupleList> map;

    public ValidateBudgetVisitor(ValidateCalendar calendar,
            Map<String, BudgetValidatedTupleList> map) {
        this.calendar = calendar;
        this.map = map;
    }
    
    @Override
    public void visit(Subsystem node) {
        // One contact per visited node, shared by all appointments from that node, including nodes
        // with no qualifying tuple.
        BudgetContact contact = new BudgetContact(node);
        for (Tuple tuple : node.getTuples()) {
            /** Tupla entre las fechas del presupuesto y de tipo MP */
            if (!tuple.getFromAsDate().before(BudgetDataController.budgetStart)
                    && !tuple.getFromAsDate().after(BudgetDataController.forecastStart)
                    && tuple.getTupleType().isMp()) {
                // Lazily created, so nodes without qualifying tuples get no map entry.
                if(map.get(node.getNickname()) == null){
                    map.put(node.getNickname(), new BudgetValidatedTupleList());
                }
                BudgetValidatedTupleList list = map.get(node.getNickname());
                // Tuples already validated are still added to the calendar, only flagged through
                // the third argument.
                BudgetAppointment app = new BudgetValidateAppointment(tuple, contact, 
                        list.isTupleValidated(tuple));
                calendar.getSchedule().getItems().add(app);
            }
        }
    }
}
