/*
 * Holds one Pareto entry: the source FmParetoData, its plotted value, its share of the total and
 * the running share. Its label defaults to the source's toString and also serves as this entry's
 * toString. Natural order is by descending value, so sorting puts the largest entry first.
 */
package cl.cgs.kpicluster.uicore.report.fm;

import cl.cgs.rmes.calculators.pareto.FmParetoData;
import cl.cgs.rmes.utilities.components.jfree.utils.RmesChartCategoryPoint;
import cl.cgs.rmes.utilities.components.jfree.utils.RmesChartUtils;

public class KpiClusterSimocaParetoData implements Comparable<KpiClusterSimocaParetoData>, RmesChartCategoryPoint {

    FmParetoData fmParetoData;
    double value;
    double per;
    double perAcum;
    private String label;

    public KpiClusterSimocaParetoData(FmParetoData fmParetoData) {
        this.fmParetoData = fmParetoData;
        this.label = fmParetoData.toString();
    }

    public FmParetoData getFmParetoData() {
        return fmParetoData;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public double getValue() {
        return value;
    }

    public double getPer() {
        return per;
    }

    public void setPer(double per) {
        this.per = per;
    }

    public double getPerAcum() {
        return perAcum;
    }

    public void setPerAcum(double perAcum) {
        this.perAcum = perAcum;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public String toString() {
        return label;
    }

    @Override
    public int compareTo(KpiClusterSimocaParetoData o) {
        // The negated compare gives descending order. Equal values compare as 0, so
        // Collections.sort, which is stable, keeps them in input order.
        return -Double.compare(value, o.getValue() );
    }

    /**
     * Rewraps the current label through RmesChartUtils for the given number of lines, replacing
     * the stored label.
     */
    public void divide(int lines) {
        this.label = RmesChartUtils.divide(label, lines);
    }
}
