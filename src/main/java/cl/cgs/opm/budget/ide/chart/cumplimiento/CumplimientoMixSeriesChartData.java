/*
 * Draws a two-axis compliance chart for either counts or hours, chosen by the cantidad flag. A
 * line of the done percentage sits on a percent axis. Bars of real against approved values sit on
 * a second axis. Each month's values are read from model columns from index 2 on. The constructor
 * builds both the name-labelled and the plain period versions once.
 */
package cl.cgs.opm.budget.ide.chart.cumplimiento;

import cl.cgs.opm.budget.table.mantencion.MantencionCellValue;
import cl.cgs.opm.budget.table.mantencion.MantencionTableModel;
import cl.cgs.rmes.ide.chartThemes.axis.MesAxisFactory;
import cl.cgs.rmes.ide.chartThemes.axis.MesNumberAxis;
import cl.cgs.rmes.ide.chartThemes.chart.MesCategoryChart;
import cl.cgs.rmes.ide.chartThemes.dataset.MesCategoryDataset;
import cl.cgs.rmes.ide.chartThemes.dataset.MesCategorySeries;
import cl.cgs.rmes.ide.chartThemes.renderer.MesCategoryRendererFactory;
import cl.cgs.rmes.ide.chartThemes.renderer.MesCategoryRendererI;
import cl.cgs.rmes.ide.common.importedDataPanel.MesBarPainter;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.awt.Color;

import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.renderer.category.BarRenderer;

public class CumplimientoMixSeriesChartData extends AbstractCumplimientoSeriesChartData {

   
   private final boolean cantidad;
    
    public CumplimientoMixSeriesChartData(MantencionTableModel model, boolean cantidad) {
        super(model);      
        this.cantidad = cantidad;    
        // The charts are built only after cantidad is set, since every title and dataset reads it;
        // inside the superclass constructor the field would still hold its default false.
        indexMesChart = createChart(true);
        noIndexMesChart = createChart(false);       
    }    

    
    public String getTitle() {
        return cantidad ? Keys.get("Ratio_de_mantenciones_realizadas_cantidad") : Keys.get("Ratio_de_mantenciones_realizadas_horas");        
    }
    
    @Override
    protected final MesCategoryChart createChart(boolean isIndexed) {
        MesCategoryChart mesChart = new MesCategoryChart(false, false);
        mesChart.setTitle(getTitle());
        mesChart.setDomainTitle(Utilities.getString("Periodos"));
        if (!isIndexed) {
            mesChart.spinDomainAxisLabels();
        }

        String percentualAxisTitle = Keys.get("Cumplimiento") + "[%]";
        MesNumberAxis percentualAx = MesAxisFactory.createPorcentualAxis();

        String promedioAxisTitle = cantidad ? Keys.Detenciones : Keys.horas;        
        // Second axis for the bar values; its title comes from Keys.Detenciones for counts and
        // Keys.horas for hours.
        MesNumberAxis promedioAx = new MesNumberAxis(false, 2);

        mesChart.addRangeAxis(percentualAx, percentualAxisTitle);
        mesChart.addRangeAxis(promedioAx, promedioAxisTitle);

        MesCategoryRendererI blue = MesCategoryRendererFactory.createMultipleLineAndShapeRendererCustom(Color.BLUE);
        mesChart.addDataset(percentualAx, getRadioDataSet(isIndexed), blue);

        MesCategoryRendererI red = MesCategoryRendererFactory.createBarRenderer();

        // The cast assumes createBarRenderer returns a JFreeChart BarRenderer; the painter and
        // shadow settings are applied through it.
        BarRenderer rendererTmp = (BarRenderer) red.getRenderer();
        rendererTmp.setBarPainter(new MesBarPainter());
        rendererTmp.setShadowVisible(false);        

        // In the label pattern, {2} is the item's value, so each bar is labelled with its value in
        // the zero-decimal format.
        rendererTmp.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", RmesNumberFormat.getDecimalFormat(0)));

        mesChart.addDataset(promedioAx, getDataSet(isIndexed), red);   
        return mesChart;
    }

    @Override
    protected MesCategoryDataset getDataSet(boolean indexed) {
        
        String title = cantidad ? Keys.get("Cantidad") : Keys.get("Horas");         
        MesCategoryDataset dataset = new MesCategoryDataset(title);

        MesCategorySeries real = new MesCategorySeries(Keys.get("Real"));
        MesCategorySeries aprobadas = new MesCategorySeries(Keys.get("Aprobado"));
        
        real.setColor(Color.BLUE);
        aprobadas.setColor(Color.RED);
                        
        
        // Month i - 2 comes from model column i, and an empty cell is replaced by a new
        // MantencionCellValue. The values array must not hold more than two entries beyond the
        // number of months, or the list lookups fall out of range.
        for (int i = 2; i < model.getValues().length; i++) {
            MantencionCellValue value = model.getValues()[i] == null ? new MantencionCellValue() : model.getValues()[i];

            // Indexed charts use BudgetMonthLabel categories, and plain charts use the PeriodPoint
            // itself.
            Comparable xPoint = indexed ? namePointList.get(i - 2) : (Comparable) xpointList.get(i - 2);
            
            // Counts are widened to double so both branches yield a number; hours are used as
            // returned.
            Double yReal = cantidad ? (double) value.getCantidadRealizadas() : value.getHorasRealizadas();
            Double yAprobado = cantidad ? (double) value.getCantidadPlaneadas() : value.getHorasPlaneadas();
                      
            real.add(xPoint, yReal);
            aprobadas.add(xPoint, yAprobado);            
        }

        dataset.addSeries(real);
        dataset.addSeries(aprobadas);
        
        return dataset;
    }

    private MesCategoryDataset getRadioDataSet(boolean indexed) {
        
        String title = cantidad ? Keys.get("Cumplimiento_[%]") : Keys.get("Duracion_[%]");    
        MesCategoryDataset dataset = new MesCategoryDataset(title);

        MesCategorySeries ratio = new MesCategorySeries(title);        
        ratio.setColor(Color.MAGENTA);        
                        
        for (int i = 2; i < model.getValues().length; i++) {
            MantencionCellValue value = model.getValues()[i] == null ? new MantencionCellValue() : model.getValues()[i];
            
            Comparable xPoint = indexed ? namePointList.get(i - 2) : (Comparable) xpointList.get(i - 2);
            
            Double yReal = cantidad ? value.getPorcentajeRealizado() 
                                    : value.getPorcentajeRealizadoHoras();

            // Percentages are divided by 100 to become fractions for the percent axis, so 85
            // becomes 0.85.
            ratio.add(xPoint, yReal / 100d);            
        }

        dataset.addSeries(ratio);        
        return dataset;
    }

    
    public String getReportTitle() {
        // The report title and subtitle use the same keys as getTitle.
        return cantidad? Keys.get("Ratio_de_mantenciones_realizadas_cantidad"):Keys.get("Ratio_de_mantenciones_realizadas_horas");
    }

    public String getReportSubtitle() {
        return cantidad? Keys.get("Ratio_de_mantenciones_realizadas_cantidad"):Keys.get("Ratio_de_mantenciones_realizadas_horas");
    }

    
}
