package cl.cgs.mixmaintenance.ide.export;

import javax.swing.JTable;

import org.jfree.chart.ChartPanel;

/**
 * Agrupa los elementos de pantalla que se exportan a un documento final.
 *
 *
 */
public class MixExportableItems {

    /**
     * Las imagenes de los diversos Charts a mostrar.
     */
    private ChartPanel chartPanelHours;
    /**
     * The chart and table for hours are rendered in the first section of the PDF, and those for
     * count in the second.
     */
    private ChartPanel chartPanelCount;
    /**
     * Los JTable de la pantalla a exportar.
     */
    private JTable tableHours;
    private JTable tableCount;
    /**
     * Stored and exposed through isFlag/setFlag, but MixPdfExporter reads only the charts and
     * tables.
     */
    private boolean flag;

    /**
     * Constructor por defecto.
     *
     * @param chartPanelHours
     * @param tableHours
     * @param chartPanelCount
     * @param tableCount
     * @param flag
     */
    public MixExportableItems(ChartPanel chartPanelHours, JTable tableHours, ChartPanel chartPanelCount, JTable tableCount, boolean flag) {
        // Arguments are not checked for null. MixPdfExporter calls getChart() on both chart
        // panels, so a null panel fails only at export time.
        this.chartPanelHours = chartPanelHours;
        this.chartPanelCount = chartPanelCount;
        this.tableHours = tableHours;
        this.tableCount = tableCount;
        this.flag = flag;        
    }

    /**
     * @return the chartPanelHours
     */
    public ChartPanel getChartPanelHours() {
        return chartPanelHours;
    }

    /**
     * @param aChartPanelMorning the chartPanelHours to set
     */
    public void setChartPanelHours(ChartPanel aChartPanelMorning) {
        // Setters replace the reference without copying it, so later changes to the panel or table
        // show up in the next export.
        this.chartPanelHours = aChartPanelMorning;
    }

    /**
     * @return the chartPanelCount
     */
    public ChartPanel getChartPanelCount() {
        return chartPanelCount;
    }

    /**
     * @param aChartPanelLunch the chartPanelCount to set
     */
    public void setChartPanelCount(ChartPanel aChartPanelLunch) {
        this.chartPanelCount = aChartPanelLunch;
    }

    /**
     * @return the tableHours
     */
    public JTable getTableHours() {
        return tableHours;
    }

    /**
     * @param aTableMorning the tableHours to set
     */
    public void setTableHours(JTable aTableMorning) {
        this.tableHours = aTableMorning;
    }

    /**
     * @return the tableCount
     */
    public JTable getTableCount() {
        return tableCount;
    }

    /**
     * @param aTableLunch the tableCount to set
     */
    public void setTableCount(JTable aTableLunch) {
        this.tableCount = aTableLunch;
    }    

    /**
     * @return the flag
     */
    public boolean isFlag() {
        return flag;
    }

    /**
     * @param flag the flag to set
     */
    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
