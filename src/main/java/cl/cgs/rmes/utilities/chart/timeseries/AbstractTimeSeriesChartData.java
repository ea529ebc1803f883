package cl.cgs.rmes.utilities.chart.timeseries;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.chartThemes.chart.MesCategoryChart;
import cl.cgs.rmes.ide.chartThemes.chart.MesChart;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorPeriodData;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.chart.PeriodPoint;
import cl.cgs.rmes.utilities.chart.interfaces.IUIChartData;
import cl.cgs.rmes.utilities.chart.ui.UISimpleRow;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JTable;

import org.jfree.chart.ChartMouseListener;

/**
 * Base of the charts over a series of periods: two cards, the chart indexed by period number and
 * the chart with the period names on the x axis, each with its optional legend tables. Subclasses
 * fill the intervals, the x points and both charts.
 */
public abstract class AbstractTimeSeriesChartData implements IUIChartData {

    protected final DateFormatRmes dateFormatRmes = DateFormatRmes.getInstance();
    protected Map<PluginIndicator, List<Subsystem>> piToSubsystems;
    protected PluginCalculatorPeriodData pluginData;
    protected List<IInterval> intvList;
    protected List<PeriodPoint> xpointList;
    protected MesCategoryChart indexMesChart;
    protected MesCategoryChart noIndexMesChart;
    protected List<JTable> nameTableList;
    protected List<JTable> nickTableList;

    @Override
    public int getCardsCount() {
        // There are always two cards, index 0 and 1, matching the switch statements below. Any
        // other index yields null.
        return 2;
    }

    @Override
    public String getCardsNameAt(int cardIdx) {
        switch (cardIdx) {
            case 0:  return Keys.Indexado_por_Nombre;
            case 1:  return Keys.Sin_Indexado;
            default: return null;
        }
    }

    @Override
    public MesChart getMesChartAt(int cardIdx) {
        switch (cardIdx) {
            // These stay null until a subclass builds the charts.
            case 0:  return indexMesChart;
            case 1:  return noIndexMesChart;
            default: return null;
        }
    }

    @Override
    public ChartMouseListener getChartMouseListenerAt(int cardIdx) {
        // Neither card handles chart clicks.
        return null;
    }

    @Override
    public List<JTable> getTableListAt(int cardIdx) {
        switch (cardIdx) {
            case 0:  return nameTableList;
            case 1:  return nickTableList;
            default: return null;
        }
    }

    @Override
    public int getDefaultSelectedCard() {
        // Card 0 is shown first.
        return 0;
    }

    /**
     * Legend rows of the periods: one per interval of intvList, key the period number (from 1),
     * value the start date of the interval (dd/MM/yyyy).
     */
    protected List<UISimpleRow> getPeriodsRows() {
        List<UISimpleRow> rows = new ArrayList<UISimpleRow>();
        // A null intvList yields no rows. With three intervals the keys are "1", "2" and "3", each
        // paired with the start date of that interval.
        if (intvList != null) {
            for (int j = 0; j < intvList.size(); j++) {
                rows.add(new UISimpleRow(Integer.toString(j + 1),
                        dateFormatRmes.formatOnlyDateFormatB(intvList.get(j).getFromAsDate())));
            }
        }
        return rows;
    }

    @Override
    public String getTableNameAt(int cardIdx, int tableIdx) {
        // Every table of every card gets the same name, whatever the indexes.
        return Keys.Periodo;
    }
}
