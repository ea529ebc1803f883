/*
 * Groups up to three day cells for one table position, real, budget and anterior, any of which may
 * be null.
 */
package cl.cgs.opm.budget.table.forecast.cell;

public class ForecastDoubleCell {

    private ForecastCell realCell;

    private ForecastCell budgetCell;

    private ForecastCell anteriorCell;

    public ForecastDoubleCell() {
    }

    public ForecastCell getRealCell() {
        return realCell;
    }

    public ForecastCell getBudgetCell() {
        return budgetCell;
    }

    public void setBudgetCell(ForecastCell budgetCell) {
        this.budgetCell = budgetCell;
    }

    public void setRealCell(ForecastCell realCell) {
        this.realCell = realCell;
    }

    public ForecastCell getAnteriorCell() {
        return anteriorCell;
    }

    public void setAnteriorCell(ForecastCell anteriorCell) {
        this.anteriorCell = anteriorCell;
    }

    @Override
    public String toString() {
        return realCell + " " + budgetCell + " " + anteriorCell;
    }

    /**
     * cellN 0 picks the real cell and 1 the anterior cell; any other value, or a null chosen cell,
     * falls back to the budget cell, and null is returned when that is absent too. Example: cellN
     * 0 with no real cell gives the budget tooltip.
     */
    public String toTooltip(String name, int cellN) {
        if(cellN == 0 && realCell != null) {
            return realCell.toTooltip(name);
        } else {
            if(cellN == 1 && anteriorCell != null) {
                return anteriorCell.toTooltip(name);
            } else {
                if(budgetCell != null) {
                    return budgetCell.toTooltip(name);
                } else {
                    return null;
                }
            }
        }
    }
}
