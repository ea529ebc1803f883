/*
 * Adapts a single MesChart and its time interval to IUIChartData as a one-card chart report. The
 * report dates come from the interval, while the title, header and subtitle are empty strings.
 * Every per-card method ignores its index, returning the same chart, no mouse listener and no
 * tables.
 */
package cl.cgs.mixmaintenance.ide.chart;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.chartThemes.chart.MesChart;
import cl.cgs.rmes.utilities.chart.interfaces.IUIChartData;

import java.util.Date;
import java.util.List;

import javax.swing.JTable;

import org.jfree.chart.ChartMouseListener;

public class MixChartData implements IUIChartData
{

    /**
     * Initialised as empty strings and returned unchanged by the title, header and subtitle
     * getters.
     */
    private String title = "";
    private String header = "";
    private String subtitle = "";
    private IInterval interval;
    private MesChart chart;

    public MixChartData(MesChart chart, IInterval interval)
    {
        this.chart = chart;
        this.interval = interval;
    }

    @Override
    public String getTitle()
    {
        return title;
    }

    @Override
    public String getReportHeader()
    {
        return header;
    }

    @Override
    public String getReportTitle()
    {
        return title;
    }

    @Override
    public String getReportSubtitle()
    {
        return subtitle;
    }

    @Override
    public Date getReportFrom()
    {
        return interval.getFromAsDate();
    }

    @Override
    public Date getReportTo()
    {
        return interval.getToAsDate();
    }

    /**
     * Exactly one card, so 0 is the only meaningful index; getMesChartAt returns the same chart
     * for any index.
     */
    @Override
    public int getCardsCount()
    {
        return 1;
    }

    @Override
    public String getCardsNameAt(int cardIdx)
    {
        return "";
    }

    @Override
    public MesChart getMesChartAt(int cardIdx)
    {
        return chart;
    }

    @Override
    public ChartMouseListener getChartMouseListenerAt(int cardIdx)
    {
        return null;
    }

    /**
     * Returns null, not an empty list, for any card index.
     */
    @Override
    public List<JTable> getTableListAt(int cardIdx)
    {
        return null;
    }

    @Override
    public int getDefaultSelectedCard()
    {
        return 0;
    }

    @Override
    public String getTableNameAt(int cardIdx, int tableIdx)
    {
        return "";
    }
}
