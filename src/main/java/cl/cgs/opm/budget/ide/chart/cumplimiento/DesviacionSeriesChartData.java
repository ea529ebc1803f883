/*
 * Draws one line of deviation hours per month on a single axis, using the period setup of the base
 * class. Values come from getDesviacionHoras for each model column from index 2 on and are plotted
 * without scaling.
 */
package cl.cgs.opm.budget.ide.chart.cumplimiento;

import cl.cgs.opm.budget.table.mantencion.MantencionCellValue;
import cl.cgs.opm.budget.table.mantencion.MantencionTableModel;
import cl.cgs.rmes.ide.chartThemes.axis.MesNumberAxis;
import cl.cgs.rmes.ide.chartThemes.chart.MesCategoryChart;
import cl.cgs.rmes.ide.chartThemes.dataset.MesCategoryDataset;
import cl.cgs.rmes.ide.chartThemes.dataset.MesCategorySeries;
import cl.cgs.rmes.ide.chartThemes.renderer.MesCategoryRendererFactory;
import cl.cgs.rmes.ide.chartThemes.renderer.MesCategoryRendererI;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Color;

public class DesviacionSeriesChartData extends AbstractCumplimientoSeriesChartData {

    public DesviacionSeriesChartData(MantencionTableModel model) {
        super(model);
        // The charts are built here, after the base constructor has made the month lists that
        // getDataSet reads.
        indexMesChart = createChart(true);
        noIndexMesChart = createChart(false);
    }
        
    public String getTitle() {
        return Keys.Desviacion;
    }

    @Override
    protected final MesCategoryChart createChart(boolean isIndexed) {
        MesCategoryChart mesChart = new MesCategoryChart(false, false);
        mesChart.setTitle(getTitle());
        mesChart.setDomainTitle(Utilities.getString("Periodos"));
        if (!isIndexed) {
            // Only the chart keyed by bare period points rotates its domain labels.
            mesChart.spinDomainAxisLabels();
        }

        // The axis title and the series name both append " (Hrs)" to the deviation key.
        MesNumberAxis ax = new MesNumberAxis(false, 2);
        mesChart.addRangeAxis(ax, Keys.Desviacion + " (Hrs)");

        MesCategoryRendererI blue = MesCategoryRendererFactory.createMultipleLineAndShapeRendererCustom(Color.BLUE);
        mesChart.addDataset(ax, getDataSet(isIndexed), blue);
        return mesChart;
    }

    @Override
    protected MesCategoryDataset getDataSet(boolean indexed) {
        MesCategoryDataset dataset = new MesCategoryDataset(Keys.Desviacion);
        MesCategorySeries desviacion = new MesCategorySeries(Keys.Desviacion + " (Hrs)");

        for (int i = 2; i < model.getValues().length; i++) {
            // An empty cell becomes a new MantencionCellValue. Month i - 2 is read from column i,
            // so the values array may hold at most two more entries than there are months.
            MantencionCellValue value = model.getValues()[i] == null ? new MantencionCellValue() : model.getValues()[i];

            Comparable xPoint = indexed ? namePointList.get(i - 2) : (Comparable) xpointList.get(i - 2);
            desviacion.add(xPoint, value.getDesviacionHoras());
        }
        dataset.addSeries(desviacion);
        return dataset;
    }

    public String getReportTitle() {        
        // The title, report title and subtitle all use the same deviation key.
        return Keys.Desviacion;
    }

    public String getReportSubtitle() {
        return Keys.Desviacion;
    }

    
    
}
