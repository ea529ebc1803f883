/*
 * Base for the budget indicator charts. On construction it splits the budget period into one-month
 * intervals, numbers them as x points and pairs each with a month name from the table panel.
 * Subclasses supply the series through addDatasets, which createChart calls, so each subclass sets
 * the fields addDatasets reads before calling createChart in its own constructor. getDatasets
 * turns one subsystem's twelve monthly cells into real/forecast, budget and previous series,
 * divides the values by 100, and keeps only the series chosen in BudgetIndicatorConfig.
 */
package cl.cgs.opm.budget.ide.chart.indicators;

import cl.cgs.opm.budget.data.BudgetDataController;
import cl.cgs.opm.budget.ide.chart.cumplimiento.BudgetMonthLabel;
import cl.cgs.opm.budget.table.listtable.common.cell.BudgetIndicator;
import cl.cgs.opm.budget.table.listtable.common.config.indicator.BudgetIndicatorConfig;
import cl.cgs.opm.budget.table.listtable.common.panel.BudgetListTablePanel;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.ide.chartThemes.axis.MesAxisFactory;
import cl.cgs.rmes.ide.chartThemes.axis.MesNumberAxis;
import cl.cgs.rmes.ide.chartThemes.chart.MesCategoryChart;
import cl.cgs.rmes.ide.chartThemes.chart.MesChart;
import cl.cgs.rmes.ide.chartThemes.dataset.MesCategoryDataset;
import cl.cgs.rmes.ide.chartThemes.dataset.MesCategorySeries;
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

public abstract class AbstractBudgetTimeSeriesChartData extends AbstractTimeSeriesChartData{

    /**
     * Month-name labels, one per x point and in the same order, used as the categories when a
     * chart is indexed.
     */
    protected List<BudgetMonthLabel> namePointList;
    
    /**
     * This initialiser runs before any subclass field is assigned. An override of getTitle called
     * here must therefore not read subclass fields.
     */
    protected final String title=getTitle();
    private final BudgetListTablePanel model;

    /**
     * The three steps depend on this order: intervals first, then x points built from them, then
     * name labels that index into the x points.
     */
    public AbstractBudgetTimeSeriesChartData(BudgetListTablePanel model) {
        this.model=model;
        setIntervals();
        xpointList=createXPointsNoIndex();
        createNamePointList();
    }
    
    @Override
    public String getTitle(){
        return Keys.get("Indicadores_de_desempeno");
    }
    
    @Override
    public String getReportHeader() {
        return Utilities.getString("Grafico_Estadistico");
    }

    @Override
    public String getReportTitle() {
        return Utilities.getString("Reporte_Estadistico");
    }

    @Override
    public String getReportSubtitle() {
        return Utilities.getString("Grafico_de_Reporte_Estadistico");
    }

    /**
     * Both report dates come from static fields of BudgetDataController and must be set before
     * construction, because setIntervals passes the start date to Calendar.setTime.
     */
    @Override
    public Date getReportFrom() {
        return BudgetDataController.budgetStart;
    }

    @Override
    public Date getReportTo() {
        return BudgetDataController.budgetEnd;
    }

    @Override
    public int getCardsCount() {
        return 2;
    }

    @Override
    public String getCardsNameAt(int cardIdx) {
        switch (cardIdx) {
            case 0:
                return Keys.Indexado_por_Nombre;
           case 1:
                return Keys.Sin_Indexado;
 
            default:
                return null;
        }
    }

    @Override
    public MesChart getMesChartAt(int cardIdx) {
        switch (cardIdx) {
            case 0:
                return indexMesChart;
            case 1:
                return noIndexMesChart;
            case 2:
                return indexMesChart;
  
            default:
                return null;
        }
    }

    /**
     * Steps one calendar month at a time while the current date is before the end, so each
     * interval is [from, from + 1 month) and the last one may run past the end. For example, 1 Jan
     * to 31 Dec gives 12 intervals, the last ending on 1 Jan. A start on or after the end gives an
     * empty list. A start on 31 Jan steps to 28 or 29 Feb and stays on that day of the month
     * afterwards.
     */
    private void setIntervals(){
        Calendar ini = new GregorianCalendar();
        ini.setTime(getReportFrom());
        intvList = new ArrayList<>();
        while (ini.getTime().before(getReportTo())) {
            Date from = ini.getTime();
            ini.add(Calendar.MONTH, 1);
            Date to = ini.getTime();
            Interval interval = new Interval(from, to);
            intvList.add(interval);
        }
    }
    
/**Generador de lista de XPoints NumericXPoint**/
    
    private List<PeriodPoint> createXPointsNoIndex() {
        List<PeriodPoint> xpoints = new ArrayList<>();
        for (int j = 0; j < intvList.size(); j++) {
            // Each x point is labelled with its interval's text and numbered from 1, so index j
            // holds month number j + 1.
            String pName = IntervalUtilities.toString(intvList.get(j));
            //Lo que pondremos es el nro del mes
            xpoints.add(new PeriodPoint(pName, j + 1));
        }
        return xpoints;
    }
    
    private void createNamePointList(){
        namePointList=new ArrayList<>();
        // Asks the panel for a month name at every x point index, so the panel must answer for as
        // many months as there are intervals.
        for (int i=0;i<xpointList.size();i++){
            namePointList.add(new BudgetMonthLabel(model.getMonthName(i), xpointList.get(i)));
        }
    }
    
    /**Metodo que inicializa el chart de acuerdo a los datos del modelo**/
     protected final MesCategoryChart createChart(boolean isIndexed, boolean percentual) {

        MesCategoryChart mesChart=new MesCategoryChart(false,false);
        mesChart.setTitle( title);
        mesChart.setDomainTitle(Utilities.getString("Periodos"));

        String axisTitle;
        axisTitle = Keys.Indicador+"[%]";

        // A percentual chart gets the factory's percentage axis and any other chart a plain number
        // axis. The axis title carries [%] in both cases.
        MesNumberAxis ax=percentual?MesAxisFactory.createPorcentualAxis(2):new MesNumberAxis(false, 2);

        mesChart.addRangeAxis(ax, axisTitle);

        // In the non-indexed chart the categories are the interval strings rather than month
        // names, and only that chart rotates its domain labels.
        if (!isIndexed) {
            mesChart.spinDomainAxisLabels();
        }
      
        // Calls the subclass hook, so every subclass field it reads must be assigned before
        // createChart runs.
        addDatasets(mesChart,ax,isIndexed);
        return mesChart;
    }

    abstract protected void addDatasets(MesCategoryChart mesChart, MesNumberAxis ax, boolean isIndexed);

    protected MesCategoryDataset getDatasets(BudgetListTablePanel model, boolean indexed, Subsystem ss, String indicator) {

        MesCategoryDataset datasets = new MesCategoryDataset(indicator + " " + ss.getName() );
        MesCategorySeries real = new MesCategorySeries(indicator + " " + Keys.get("Real") + "/" + Keys.get("Forecast") + ": " + ss.getName());
        MesCategorySeries budget = new MesCategorySeries(indicator + " " + Keys.get("Budget") + ": " + ss.getName());
        MesCategorySeries anterior = new MesCategorySeries(indicator + " " + Keys.get("Anterior") + ": " + ss.getName());

        //now add data
        for (int i = 0; i < 12; i++) {

            // The loop runs over a fixed 12 months, so namePointList and xpointList need at least
            // 12 entries or get throws IndexOutOfBoundsException. Indexed charts use the
            // month-name labels as categories, the others the numbered period points.
            Comparable xPoint=indexed?namePointList.get(i):(Comparable) xpointList.get(i);

            BudgetIndicator cell = model.getMonth(ss, i);

            // Months up to and including mesActual take the real value and later ones the
            // forecast. With mesActual 3, months 0 to 3 are real and months 4 to 11 are forecast.
            double realForecast = i <= BudgetDataController.mesActual ? cell.getReal() : cell.getForecast();
            // Cell values are divided by 100, so a stored 95.5 is plotted as 0.955.
            double realData=realForecast/100.0;
            double budgetData=cell.getAprobado()/100.0;
            double anteriorData=cell.getAnterior()/100.0;
            real.add(xPoint, realData);
            budget.add(xPoint, budgetData);
            anterior.add(xPoint, anteriorData);
        }
        

        //add series to dataset
        if (BudgetIndicatorConfig.isRealSelected() || BudgetIndicatorConfig.isForecastSelected()) {
            // All three series are filled above, but only the ones chosen in BudgetIndicatorConfig
            // are added. The real series appears if either real or forecast is selected, and with
            // nothing selected the dataset is empty.
            datasets.addSeries(real);
        }
        if (BudgetIndicatorConfig.isAprobadoSelected()) {
            datasets.addSeries(budget);
        }
        if (BudgetIndicatorConfig.isAnteriorSelected()) {
            datasets.addSeries(anterior);
        }

        return datasets;
    }
    
}
