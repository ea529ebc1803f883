/*
 * Pairs a validated tuple with its equipment nickname. It formats the forecast and real tuples as
 * start date and duration in hours with two decimals, using the date format shared with
 * BudgetMatchTableModel.
 */
package cl.cgs.opm.budget.table.validate.review;

import cl.cgs.opm.budget.data.BudgetValidatedTuple;
import cl.cgs.opm.budget.table.validate.match.BudgetMatchTableModel;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;

public class BudgetReviewTableRow {

    private final BudgetValidatedTuple validatedTuple;
    private final String nickname;

    public BudgetReviewTableRow(BudgetValidatedTuple validatedTuple, String nickname) {
        this.validatedTuple = validatedTuple;
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }

    public BudgetValidatedTuple getValidatedTuple() {
        return validatedTuple;
    }

    private String formatTuple(Tuple tuple) {
        return Keys.Inicio + ": " + BudgetMatchTableModel.df.format(tuple.getFromAsDate())
                + " - " + Keys.Duracion + ": " + RmesNumberFormat.format(2, tuple.getDurInHours());
    }

    public String getRealTupleString() {
        return this.formatTuple(validatedTuple.getRealTuple());
    }

    public String getBudgetTupleString() {
        return this.formatTuple(validatedTuple.getForecastTuple());
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof BudgetReviewTableRow) {
            // Another row is equal only if it is the same object; hashCode is not overridden, so
            // hash maps also key rows by identity.
            return super.equals(obj);
        } else if (obj instanceof BudgetValidatedTuple) {
            // A bare validated tuple matches when it equals the wrapped one.
            return validatedTuple.equals(obj);
        } else {
            return false;
        }
    }
}
