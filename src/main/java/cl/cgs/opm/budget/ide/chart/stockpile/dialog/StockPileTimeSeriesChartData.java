/*
 * Builds the whole chart once in the constructor and then serves it through IUIChartData as a
 * single card with no tables and no mouse listener. For each selected stockpile it adds a real
 * series. It also adds a budget series when the subsystem with the same nickname in the budget
 * tree is a stockpile that has points. createSeries sorts a copy of the points, drops those
 * outside the dates and divides each by the stockpile's capacity. findByNick searches the budget
 * tree depth-first.
 */
package cl.cgs.opm.budget.ide.chart.stockpile.dialog;

import cl.cgs.opm.budget.ide.chart.stockpile.point.StockPileComparator;
import cl.cgs.rmes.common.StockpileMachine;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.chartThemes.axis.MesAxisFactory;
import cl.cgs.rmes.ide.chartThemes.axis.MesNumberAxis;
import cl.cgs.rmes.ide.chartThemes.chart.MesChart;
import cl.cgs.rmes.ide.chartThemes.chart.MesXYChart;
import cl.cgs.rmes.ide.chartThemes.dataset.MesXYDataset;
import cl.cgs.rmes.ide.chartThemes.dataset.MesXYSeries;
import cl.cgs.rmes.ide.chartThemes.renderer.MesXYRendererFactory;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.StockpilePoint;
import cl.cgs.rmes.utilities.chart.interfaces.IUIChartData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JTable;

import org.jfree.chart.ChartMouseListener;
import org.jfree.chart.axis.DateAxis;

/**
 * Fill level of the selected stockpiles between two dates, as a fraction of each stockpile's
 * capacity: one line per stockpile of the real chain and, where the budget holds a stockpile
 * with the same nickname and recorded points, one for the budget.
 */
public class StockPileTimeSeriesChartData implements IUIChartData {

    private final Date from;
    private final Date to;
    private final MesXYChart chart;

    /**
     * selected must not be null. budget may be null, in which case findByNick returns null and
     * only real series are added.
     */
    public StockPileTimeSeriesChartData(Subsystem real, Subsystem budget, List<StockpileMachine> selected, Date from, Date to) {
        this.from = from;
        this.to = to;
        chart = new MesXYChart();
        chart.setTitle(Keys.get("Llenado_de_StockPile"));
        chart.getPlot().setDomainAxis(new DateAxis(Keys.get("Fecha")));
        MesXYDataset dataset = new MesXYDataset();
        for (StockpileMachine sp : selected) {
            dataset.addSeries(createSeries(sp.getName() + " (" + Keys.get("Real") + ")", sp));
            // The first matching node in depth-first order is used, so a nickname repeated in the
            // budget tree resolves to the node reached first.
            Subsystem budgetNode = findByNick(budget, sp.getNickname());
            // The instanceof test also rejects null, so a missing match adds nothing. A budget
            // stockpile with no points is skipped rather than drawn as an empty line.
            if (budgetNode instanceof StockpileMachine && !((StockpileMachine) budgetNode).getStockpilePoints().isEmpty()) {
                dataset.addSeries(createSeries(sp.getName() + " (" + Keys.get("Budget") + ")", (StockpileMachine) budgetNode));
            }
        }
        MesNumberAxis axis = MesAxisFactory.createPorcentualAxis();
        chart.addRangeAxis(axis, Keys.get("Carga"));
        chart.addDataset(axis, dataset, MesXYRendererFactory.createDefaultLineRenderer());
    }

    private MesXYSeries createSeries(String name, StockpileMachine sp) {
        MesXYSeries series = new MesXYSeries(name);
        // Sorting a copy leaves the stockpile's own list in its original order.
        List<StockpilePoint> points = new ArrayList<StockpilePoint>(sp.getStockpilePoints());
        points.sort(new StockPileComparator());
        double max = sp.getQMax();
        for (StockpilePoint p : points) {
            Date x = p.getX();
            // A null from or to leaves that side of the range open. Points exactly on a boundary
            // are kept, because before and after are strict comparisons.
            if ((from != null && x.before(from)) || (to != null && x.after(to))) {
                continue;
            }
            // Dividing by the capacity gives a fraction: with a QMax of 500, a point of 250 plots
            // 0.5. When QMax is zero or negative, the raw value is plotted instead so there is no
            // division by zero.
            series.add(x.getTime(), max > 0 ? p.getY() / max : p.getY());
        }
        return series;
    }

    private static Subsystem findByNick(Subsystem node, String nick) {
        if (node == null) {
            return null;
        }
        // A null nick never matches, so a stockpile without a nickname gets no budget series.
        if (nick != null && nick.equals(node.getNickname())) {
            return node;
        }
        // Children are searched in their list order, and the search stops at the first hit.
        for (Subsystem child : node.getChilds()) {
            Subsystem found = findByNick(child, nick);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Override
    public String getTitle() {
        return Keys.get("Llenado_de_StockPile");
    }

    @Override
    public String getReportHeader() {
        return Keys.get("Llenado_de_StockPile");
    }

    @Override
    public String getReportTitle() {
        return Keys.get("Llenado_de_StockPile");
    }

    @Override
    public String getReportSubtitle() {
        return "";
    }

    /**
     * The report range is the same range used to filter the points, so either side may be null.
     */
    @Override
    public Date getReportFrom() {
        return from;
    }

    @Override
    public Date getReportTo() {
        return to;
    }

    @Override
    public int getCardsCount() {
        return 1;
    }

    @Override
    public String getCardsNameAt(int cardIdx) {
        return Keys.get("Llenado_de_StockPile");
    }

    @Override
    public MesChart getMesChartAt(int cardIdx) {
        return chart;
    }

    @Override
    public ChartMouseListener getChartMouseListenerAt(int cardIdx) {
        return null;
    }

    /**
     * Returns null rather than an empty list, so callers must treat null as meaning there are no
     * tables.
     */
    @Override
    public List<JTable> getTableListAt(int cardIdx) {
        return null;
    }

    @Override
    public int getDefaultSelectedCard() {
        return 0;
    }

    @Override
    public String getTableNameAt(int cardIdx, int tableIdx) {
        return "";
    }
}
