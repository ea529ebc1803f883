/*
 * Wraps a themed chart panel so exporters can reach its underlying JFreeChart panel; getChart
 * simply delegates to the wrapped panel's getChartPanel.
 */
package cl.cgs.opm.budget.ide.chart.export;

import cl.cgs.rmes.ide.chartThemes.chart.MesChartPanel;

import org.jfree.chart.ChartPanel;

public class BudgetExportableItems {

    private final MesChartPanel panel;
       
    public BudgetExportableItems(MesChartPanel panel){
        this.panel=panel;
    }

    public ChartPanel getChart() {
        return panel.getChartPanel();
    }
    
}
