/*
 * Builds the monthly category axis shared by the compliance charts and leaves chart and dataset
 * building to subclasses. The constructor splits the range from BudgetDataController.budgetStart
 * to forecastStart into monthly intervals. It turns each interval into a numbered PeriodPoint and
 * pairs each point with a model column name in a BudgetMonthLabel. Subclasses build indexMesChart
 * and noIndexMesChart in their own constructors, after this one returns and their own fields are
 * set.
 */
package cl.cgs.opm.budget.ide.chart.cumplimiento;

import cl.cgs.opm.budget.data.BudgetDataController;
import cl.cgs.opm.budget.table.mantencion.MantencionTableModel;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.ide.chartThemes.chart.MesCategoryChart;
import cl.cgs.rmes.ide.chartThemes.chart.MesChart;
import cl.cgs.rmes.ide.chartThemes.dataset.MesCategoryDataset;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.IntervalUtilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.chart.PeriodPoint;
import cl.cgs.rmes.utilities.chart.timeseries.AbstractTimeSeriesChartData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public abstract class AbstractCumplimientoSeriesChartData extends AbstractTimeSeriesChartData {

    protected MantencionTableModel model;
    protected List<BudgetMonthLabel> namePointList;

    public AbstractCumplimientoSeriesChartData(MantencionTableModel model) {
        this.model = model;
        // Each step reads the one before it: the x points come from intvList and the labels from
        // xpointList, so these calls must keep this order.
        setIntervals();                
        xpointList=createXPointsNoIndex();
        createNamePointList(); 
    }
    
    // One interval per month, from the report start up to the report end
    private void setIntervals(){
        Calendar ini = new GregorianCalendar();
        ini.setTime(getReportFrom());
        intvList = new ArrayList<>();
        // The loop runs while the start is not after the end, so a month that begins exactly on
        // the end date is still added. For Jan 1 to Mar 1 this gives three intervals, ending Feb
        // 1, Mar 1 and Apr 1. A start after the end gives an empty list.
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
            xpoints.add(new PeriodPoint(pName, j + 1));
        }     
        return xpoints;
    }    
    
    
    private void createNamePointList(){
        namePointList = new ArrayList<BudgetMonthLabel>();
        for (int i = 0; i < xpointList.size(); i++) { 
            // Assumes the model has at least two more columns than there are months.
            namePointList.add(new BudgetMonthLabel(model.getColumnName(i+2), xpointList.get(i)));
        }
    }

    public String getReportHeader() {
        return Utilities.getString("Cumplimiento_del_plan");
    }    
    
    public Date getReportFrom() {
        return BudgetDataController.budgetStart;
    }

    public Date getReportTo() {
        return BudgetDataController.forecastStart;
    }

    
    public int getCardsCount() {        
        return 2;
    }

    public String getCardsNameAt(int cardIdx) {
        switch (cardIdx) {
            case 0:  return Keys.Indexado_por_Nombre;
            case 1:  return Keys.Sin_Indexado;
            default: return null;
           }
    }

    /**
     * Card 0 gets the chart keyed by BudgetMonthLabel and card 1 the chart keyed by bare
     * PeriodPoints, matching getCardsNameAt.
     */
    public MesChart getMesChartAt(int cardIdx) {
        switch (cardIdx) {
            case 0:  return indexMesChart;
            case 1:  return noIndexMesChart;
            case 2:  return indexMesChart;
            default: return null;
           }
    }
            
    protected abstract MesCategoryChart createChart(boolean isIndexed);      
    
    protected abstract MesCategoryDataset getDataSet(boolean indexed);
    
}
