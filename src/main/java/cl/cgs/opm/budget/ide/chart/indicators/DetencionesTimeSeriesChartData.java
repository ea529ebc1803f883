/*
 * Builds the two charts for the Detenciones indicator. The superclass gets the Disponibilidad
 * panel for its month labels, while series data and selected subsystems come from the Detenciones
 * panel. Both charts use a plain, non-percentage axis, and each selected subsystem adds its own
 * blue line-and-shape dataset.
 */
package cl.cgs.opm.budget.ide.chart.indicators;

import cl.cgs.opm.budget.data.BudgetDataController;
import cl.cgs.opm.budget.table.listtable.common.panel.BudgetListTablePanel;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.chartThemes.axis.MesNumberAxis;
import cl.cgs.rmes.ide.chartThemes.chart.MesCategoryChart;
import cl.cgs.rmes.ide.chartThemes.renderer.MesCategoryRendererFactory;
import cl.cgs.rmes.ide.chartThemes.renderer.MesCategoryRendererI;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Color;
import java.util.List;

public  class DetencionesTimeSeriesChartData extends AbstractBudgetTimeSeriesChartData{

    private final BudgetListTablePanel detenciones;
    private final List<Subsystem> selected;
    
    public DetencionesTimeSeriesChartData() {
        super(BudgetDataController.getTablePanel(Keys.Disponibilidad));
       // These fields must be set before createChart is called, because createChart calls
       // addDatasets and addDatasets reads them.
       detenciones= BudgetDataController.getTablePanel(Keys.Detenciones);
       selected = detenciones.getSelectedSubsystems();
       
       indexMesChart=createChart(true,false);
       noIndexMesChart=createChart(false,false);
    }

    @Override
    protected void addDatasets(MesCategoryChart chart, MesNumberAxis ax, boolean isIndexed) {
        for (Subsystem ss : selected) {
            MesCategoryRendererI blue = MesCategoryRendererFactory.createMultipleLineAndShapeRendererCustom(Color.BLUE);
            chart.addDataset(ax, getDatasets(detenciones, isIndexed, ss, Keys.Detenciones),blue);
        }
    }
}
