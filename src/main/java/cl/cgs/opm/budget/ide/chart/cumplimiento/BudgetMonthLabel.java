/*
 * Pairs a month's column name with its PeriodPoint, so chart categories print the name but sort by
 * period.
 */
package cl.cgs.opm.budget.ide.chart.cumplimiento;

import cl.cgs.rmes.utilities.chart.PeriodPoint;

public class BudgetMonthLabel implements Comparable<BudgetMonthLabel>{

    private String label;       
    private PeriodPoint point;
    
    public BudgetMonthLabel(String label, PeriodPoint point) {
        this.label = label;
        this.point = point;        
    }       
    
    @Override
    public int compareTo(BudgetMonthLabel o) {
        // Two labels with the same point compare as equal, whatever their text.
        return point.compareTo(o.getPoint());
    }

    public PeriodPoint getPoint() {
        return point;
    }
    
    @Override
    public String toString() {
        return label;
    }
    
}
