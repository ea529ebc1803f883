/*
 * Gathers, while a subsystem tree is walked, the tuples of the one subsystem whose nickname
 * matches the one given at construction. A tuple is kept when it is MP, starts on or between the
 * budget start and the forecast start, and the shared map does not yet mark it as validated.
 * Callers run the traversal first, then read getTuples.
 */
package cl.cgs.opm.budget.ide.dialog.validate.calendar.menu;

import cl.cgs.opm.budget.data.BudgetDataController;
import cl.cgs.opm.budget.data.BudgetValidatedTupleList;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.imported.Tuple;

import java.util.ArrayList;
import java.util.Map;

public class ForecastTuplesVisitor implements IMesNodeVisitor<Subsystem> {

    private final Subsystem real;
    private final ArrayList<Tuple> tuples = new ArrayList<Tuple>();
    private final Map<String, BudgetValidatedTupleList> map;

    public ForecastTuplesVisitor(Subsystem real, 
            Map< String, BudgetValidatedTupleList> map) {
        this.real = real;
        this.map = map;
    }

    @Override
    public void visit(Subsystem node) {
        if (real.getNickname().equals(node.getNickname())) {
            for (Tuple tuple : node.getTuples()) {
                // Both dates are inclusive: a tuple starting exactly at forecastStart passes. The
                // map is read only after the date and type tests pass, and it must then hold a
                // list for this nickname.
                if (!tuple.getFromAsDate().before(BudgetDataController.budgetStart) &&
                        !tuple.getFromAsDate().after(BudgetDataController.forecastStart) &&
                        tuple.getTupleType().isMp() &&
                        !map.get(node.getNickname()).isTupleValidated(tuple)) {
                    tuples.add(tuple);
                }
            }
        }
    }

    /**
     * Returns the list the visitor fills, not a copy, so it grows with every matching visit.
     */
    public ArrayList<Tuple> getTuples() {
        return tuples;
    }
}
