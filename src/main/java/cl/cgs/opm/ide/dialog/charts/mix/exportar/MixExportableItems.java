/*
 * Holds the two charts and two tables that MixPdfExporter turns into a PDF report, together with a
 * boolean flag. The exporter draws the hours chart and table in its first section and the count
 * chart and table in its second.
 */
package cl.cgs.opm.ide.dialog.charts.mix.exportar;

import javax.swing.JTable;

import org.jfree.chart.ChartPanel;

/**
 * Class wrap the chart and table to export to pdf.
 */
public class MixExportableItems {
  
  // charts
  private ChartPanel chartPanelHours;
  private ChartPanel chartPanelCount;
  // tables
  private JTable tableHours;
  private JTable tableCount;
  private boolean flag;

  /**
   * Constructor.
   * @param chartPanelHours
   * @param tableHours
   * @param chartPanelCount
   * @param tableCount
   * @param flag 
   */
  public MixExportableItems(ChartPanel chartPanelHours, JTable tableHours, ChartPanel chartPanelCount, JTable tableCount,
  boolean flag) {
    // Arguments come in chart-then-table pairs, hours first and count second. Passing the count
    // pair in the hours position still compiles, but it swaps the two report sections.
    this.chartPanelHours = chartPanelHours;
    this.chartPanelCount = chartPanelCount;
    this.tableHours = tableHours;
    this.tableCount = tableCount;
    this.flag = flag;
  }

  /* !!!getter/setter!!! */
  public ChartPanel getChartPanelHours() {
    return chartPanelHours;
  }

  /**
   * None of the setters check for null. MixPdfExporter calls getChart on both panels and getModel
   * on both tables, so a null stored here makes the export fail.
   */
  public void setChartPanelHours(ChartPanel chartPanelHours) {
    this.chartPanelHours = chartPanelHours;
  }

  public ChartPanel getChartPanelCount() {
    return chartPanelCount;
  }

  public void setChartPanelCount(ChartPanel chartPanelCount) {
    this.chartPanelCount = chartPanelCount;
  }

  public JTable getTableHours() {
    return tableHours;
  }

  public void setTableHours(JTable tableHours) {
    this.tableHours = tableHours;
  }

  public JTable getTableCount() {
    return tableCount;
  }

  public void setTableCount(JTable tableCount) {
    this.tableCount = tableCount;
  }

  public boolean isFlag() {
    return flag;
  }

  public void setFlag(boolean flag) {
    this.flag = flag;
  }

}
