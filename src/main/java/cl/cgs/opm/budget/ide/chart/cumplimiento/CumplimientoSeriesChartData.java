/*
 * Builds a compliance chart over the same monthly periods as the other charts, as a standalone
 * class with its own copy of the period setup. Its constructor makes monthly intervals from the
 * static budget and forecast dates, then numbered period points and column-name labels. It then
 * builds two charts, one keyed by labels and one by bare points. Each chart has three line
 * datasets: the count and hours percentages share a percent axis, and the average deviation sits
 * on a second axis.
 */
package cl.cgs.opm.budget.ide.chart.cumplimiento;

import cl.cgs.opm.budget.data.BudgetDataController;
import cl.cgs.opm.budget.table.mantencion.MantencionCellValue;
import cl.cgs.opm.budget.table.mantencion.MantencionTableModel;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.ide.chartThemes.axis.MesAxisFactory;
import cl.cgs.rmes.ide.chartThemes.axis.MesNumberAxis;
import cl.cgs.rmes.ide.chartThemes.chart.MesCategoryChart;
import cl.cgs.rmes.ide.chartThemes.dataset.MesCategoryDataset;
import cl.cgs.rmes.ide.chartThemes.dataset.MesCategorySeries;
import cl.cgs.rmes.ide.chartThemes.renderer.MesCategoryRendererFactory;
import cl.cgs.rmes.ide.chartThemes.renderer.MesCategoryRendererI;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.IntervalUtilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.chart.PeriodPoint;
import cl.cgs.rmes.utilities.chart.timeseries.AbstractTimeSeriesChartData;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Older compliance chart: count and hours percentages on one axis plus an average deviation line
 * on a second axis. Month i is read from model column i + 2, after the two summary columns.
 */
public class CumplimientoSeriesChartData extends AbstractTimeSeriesChartData {

    private final MantencionTableModel model;
    private List<BudgetMonthLabel> namePointList;

    
    public CumplimientoSeriesChartData(MantencionTableModel model) {
        this.model = model;
        // Each step reads the one before it: points come from intvList, labels from xpointList,
        // and the charts from both, so these calls must keep this order.
        setIntervals();               
        xpointList=createXPointsNoIndex();
        createNamePointList();
        indexMesChart = createChart(true);  
        noIndexMesChart = createChart(false);       
    }
    
    /**
     * The chart title is a Keys entry, while the report header, title and subtitle come from
     * Utilities strings.
     */
    public String getTitle() {
        return Keys.get("Cumplimiento_del_plan");          
    }

    public String getReportHeader() {
        return Utilities.getString("Grafico_Estadistico");
    }

    
    public String getReportTitle() {
        return Utilities.getString("Reporte_Estadistico");
    }

    public String getReportSubtitle() {
        return Utilities.getString("Grafico_de_Reporte_Estadistico");
    }

    /**
     * The date range is read from static fields of BudgetDataController, so they must hold dates
     * before this object is built.
     */
    public Date getReportFrom() {
        return BudgetDataController.budgetStart;
    }

    public Date getReportTo() {
        return BudgetDataController.forecastStart;
    }

    // One interval per month, from the report start up to the report end
    private void setIntervals(){
        Calendar ini = new GregorianCalendar();
        ini.setTime(getReportFrom());
        intvList = new ArrayList<>();
        // The month starting exactly on the end date is still included, so the last interval
        // reaches one month past it; Jan 1 to Mar 1 gives three intervals. A start after the end
        // gives none.
        while (!ini.getTime().after(getReportTo())) {
            Date from = ini.getTime();
            ini.add(Calendar.MONTH, 1);

            Date to = ini.getTime();
            Interval interval = new Interval(from, to);
            intvList.add(interval);
        }                
    }           

    private List<PeriodPoint> createXPointsNoIndex(){
        List<PeriodPoint> xpoints = new ArrayList<PeriodPoint>();
        for (int j = 0; j < intvList.size(); j++) {
            String pName = IntervalUtilities.toString(intvList.get(j));
            // Points are numbered from 1, so point j + 1 stands for interval j; its name is the
            // interval's text form.
            xpoints.add(new PeriodPoint(pName, j + 1));
        }     
        return xpoints;
    }
    
    
    private MesCategoryChart createChart(boolean isIndexed) {
        MesCategoryChart mesChart = new MesCategoryChart(false, false);
        mesChart.setTitle(getTitle());
        mesChart.setDomainTitle(Utilities.getString("Periodos"));
        // Only the chart keyed by bare period points rotates its domain labels.
        if (!isIndexed) {
            mesChart.spinDomainAxisLabels();
        }

        String percentualAxisTitle = Keys.get("Cumplimiento") + "[%]";
        MesNumberAxis percentualAx = MesAxisFactory.createPorcentualAxis();

        String promedioAxisTitle = Keys.get("Promedio_(Hrs.)");
        MesNumberAxis promedioAx = new MesNumberAxis(false, 2);

        mesChart.addRangeAxis(percentualAx, percentualAxisTitle);
        mesChart.addRangeAxis(promedioAx, promedioAxisTitle);

        MesCategoryRendererI blue = MesCategoryRendererFactory.createMultipleLineAndShapeRendererCustom(Color.BLUE);
        // Both percent datasets share the first axis, so counts and hours are compared on one
        // scale.
        MesCategoryRendererI green = MesCategoryRendererFactory.createMultipleLineAndShapeRendererCustom(Color.GREEN);
        mesChart.addDataset(percentualAx, getCantidadDataSet(isIndexed), blue);
        mesChart.addDataset(percentualAx, getHorasDataSet(isIndexed), green);

        MesCategoryRendererI red = MesCategoryRendererFactory.createMultipleLineAndShapeRendererCustom(Color.RED);
        // The deviation goes on the second axis, since its values are not scaled to fractions like
        // the percentages.
        mesChart.addDataset(promedioAx, getAverageDataSet(isIndexed), red);

        return mesChart;
    }

    private MesCategoryDataset getCantidadDataSet(boolean indexed) {
        MesCategoryDataset dataset = new MesCategoryDataset(Keys.get("Cumplimiento"));
        MesCategorySeries cantidad = new MesCategorySeries(Keys.get("Cantidad"));
        cantidad.setColor(Color.BLUE);
        // The loop starts at 2 and indexes the month lists with i - 2, so month i - 2 is read
        // with model column i.
        for (int i = 2; i < model.getValues().length; i++) {
            // A missing cell becomes a fresh MantencionCellValue, so the month still gets a point.
            MantencionCellValue value = model.getValues()[i] == null ? new MantencionCellValue() : model.getValues()[i];

            Comparable xPoint = indexed ? namePointList.get(i - 2) : (Comparable) xpointList.get(i - 2);
            // The percentage is divided by 100 for the percent axis, so 75 becomes 0.75.
            Double yPoint = value.getPorcentajeRealizado() / 100d;

            cantidad.add(xPoint, yPoint);
        }

        dataset.addSeries(cantidad);
        return dataset;
    }

    private MesCategoryDataset getHorasDataSet(boolean indexed) {
        MesCategoryDataset dataset = new MesCategoryDataset(Keys.get("Cumplimiento_(Horas)"));
        MesCategorySeries cantidad = new MesCategorySeries(Keys.get("Horas"));
        cantidad.setColor(Color.GREEN);
        // Same walk as the count dataset, but with the hours percentage; the series variable keeps
        // the name cantidad.
        for (int i = 2; i < model.getValues().length; i++) {
            MantencionCellValue value = model.getValues()[i] == null ? new MantencionCellValue() : model.getValues()[i];
            
            Comparable xPoint = indexed ? namePointList.get(i - 2) : (Comparable) xpointList.get(i - 2);
            Double yPoint = value.getPorcentajeRealizadoHoras() / 100d;

            cantidad.add(xPoint, yPoint);
        }
        dataset.addSeries(cantidad);
        return dataset;
    }   
    
    private MesCategoryDataset getAverageDataSet(boolean indexed) {
        MesCategoryDataset dataset = new MesCategoryDataset(Keys.get("Desviacion"));
        // No colour is set on this series, unlike the two percent series; the red renderer is
        // passed in createChart.
        MesCategorySeries desviacion = new MesCategorySeries(Keys.get("Desviacion"));
                        
        for (int i = 2; i < model.getValues().length; i++) {
            MantencionCellValue value = model.getValues()[i] == null ? new MantencionCellValue() : model.getValues()[i];
            
            Comparable xPoint = indexed ? namePointList.get(i - 2) : (Comparable) xpointList.get(i - 2);

            // The average deviation is added as returned, without the division by 100.
            desviacion.add(xPoint, value.getDesviacionPromedio());            
        }
        dataset.addSeries(desviacion);        
        return dataset;
    }
    
    
    private void createNamePointList(){
        namePointList = new ArrayList<BudgetMonthLabel>();
        for (int i = 0; i < xpointList.size(); i++) { 
            // Month i is labelled from column i+2, the same offset of 2 as the base class.
            namePointList.add(new BudgetMonthLabel(model.getColumnName(i+2), xpointList.get(i)));
        }
    }
}
