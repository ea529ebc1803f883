/*
 * An immutable row of the histogram data table, filled by
 * KpiClusterLosHistogramTableModel.updateData and read column by column in getValueAt.
 */
package cl.cgs.kpicluster.uicore.report.histo;

public class KpiClusterLosHistogramRowBean {

    private final String histogramTitle;
    private final String ssName;
    private final String intvName;
    /**
     * The value is stored as a primitive double. getValueAt boxes it to Double, which the renderer
     * casts back.
     */
    private final double value;

    public KpiClusterLosHistogramRowBean(String histogramTitle, String ssName, String intvName, double value) {
        this.histogramTitle = histogramTitle;
        this.ssName = ssName;
        this.intvName = intvName;
        this.value = value;
    }

    public String getHistogramTitle() {
        return histogramTitle;
    }

    public String getSsName() {
        return ssName;
    }

    public String getIntvName() {
        return intvName;
    }

    public double getValue() {
        return value;
    }
}
