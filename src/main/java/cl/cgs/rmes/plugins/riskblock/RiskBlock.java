package cl.cgs.rmes.plugins.riskblock;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.chart.interfaces.IUIChartData;

import org.jfree.chart.ChartPanel;

/**
 * Criticality of one equipment: its failure cost, its incidence and the consequence (risk) they
 * give, plus the charts of its report. Natural order puts the highest consequence first.
 */
public class RiskBlock implements Comparable<RiskBlock> {

    public Subsystem subsystem;
    public double failCost;
    public double incidence;
    public double incidencePercentual;
    public double consecuence;
    public IUIChartData uiChartHours;
    public IUIChartData uiChartCount;
    private ChartPanel panelDispersion;

    public Subsystem getSubsystem() {
        return subsystem;
    }

    /**
     * Sets the incidence; the consequence becomes incidence times failure cost.
     */
    public void setIncidence(double incidence) {
        // Uses the failCost in place now, so failCost must be set before the incidence. A later
        // failCost change does not update the consequence.
        this.incidence = incidence;
        this.consecuence = incidence * failCost;
    }

    public double getIncidencePercentual() {
        return incidencePercentual;
    }

    /**
     * Replaces the product set by setIncidence until the next setIncidence.
     */
    public void setConsecuence(double consecuence) {
        this.consecuence = consecuence;
    }

    public ChartPanel getPanelDispersion() {
        return panelDispersion;
    }

    public void setPanelDispersion(ChartPanel panelDispersion) {
        this.panelDispersion = panelDispersion;
    }

    @Override
    public int compareTo(RiskBlock o) {
        // The arguments are reversed to give descending order: consequences 4 and 10 sort as 10,
        // 4.
        return Double.compare(o.consecuence, consecuence);
    }
}
