/*
 * Shows three tabs for one subsystem: a Pareto of failure modes, one chart per mean-time
 * indicator, and an availability chart, all drawn from a shared RelProContext. A boolean passed to
 * the constructor picks either the critical-equipment or the bad-actor lists, intervals and data.
 * initComponents builds the empty Swing tree first, because initResources and initValues write
 * into its panels. After that, tab titles replace the placeholders, and the mean-time,
 * availability and Pareto content is filled in that order. The getters hand out the built charts
 * so callers can reuse them outside the panel.
 */
package cl.cgs.relpro.ui.optionalReports;

import cl.cgs.relpro.model.RelProContext;
import cl.cgs.relpro.ui.RelProMeanTimesChart;
import cl.cgs.rmes.calculators.failuremodes.FailureModesCalculateTask;
import cl.cgs.rmes.calculators.pareto.FailureModesUtilities;
import cl.cgs.rmes.calculators.pareto.FmParetoData;
import cl.cgs.rmes.calculators.pareto.ParetoFmReportPanel;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelAxisDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelLegendMenu;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelOptionsDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelResizeAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelSeriesDialogAction;

import java.awt.Window;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.title.TextTitle;

public class RelProOptionalChartsPanel extends JPanel {

    private final RelProContext context;
    private final Subsystem ss;
    /**
     * Mean-time indicators for the chosen mode; each one becomes its own tab in tabbedMeanT.
     */
    private final List<PluginIndicator> indicators;

    private final Window window;

    /**
     * Selects the context lists and intervals, and becomes mode code 1 (critical) or 2 (bad
     * actors) for the mean-time charts.
     */
    private boolean isCritEquip;

    private RelProOptionalAvailChart availChart;
    private List<JFreeChart> meanTCharts;
    /**
     * Index 0 holds the failure-count Pareto and index 1 the hours Pareto, as set in setPareto.
     */
    private JFreeChart[] paretos;

    public RelProOptionalChartsPanel(Window window, RelProContext context, Subsystem ss, boolean critEquip) {
        this.window = window;
        this.context = context;
        this.ss = ss;
        indicators =
                critEquip ? context.getListIndicatorsMeanTimesCriticalEquips() : context.getListIndicatorsMeanTimesBadActors();

        isCritEquip = critEquip;

        initComponents();
        initResources();
        initValues();
    }

    /**
     * Tab indices 0, 1 and 2 follow the addTab order in initComponents, so reordering those tabs
     * would mislabel them.
     */
    private void initResources() {
        tabbed.setTitleAt(0, Keys.Pareto_Modos_de_Falla_Detencion);
        tabbed.setTitleAt(1, Keys.Tiempos_Medios);
        tabbed.setTitleAt(2, Keys.Disponibilidad);
    }

    private void initValues() {
        setMeanTimes();
        setAvail();
        setPareto();
    }

    /**
     * Builds one chart per indicator, passing its index and the mode code. It adds the subsystem
     * name as a subtitle and keeps a reference for getMeanTCharts before wrapping the chart in a
     * panel.
     */
    private void setMeanTimes() {
        meanTCharts = new ArrayList<JFreeChart>();

        tabbedMeanT.setTabPlacement(SwingConstants.BOTTOM);

        for (PluginIndicator indicator : indicators) {
            RelProMeanTimesChart chart =
                new RelProMeanTimesChart(indicator.getName(), context, ss, indicator.getIndex(), isCritEquip ? 1 : 2);

            chart.getChart().addSubtitle(new TextTitle(ss.getName()));
            meanTCharts.add(chart.getChart());

            ChartPanel chartMeanT = new ChartPanel(chart.getChart());

            // Extends the chart's default popup menu with legend, resize, series, axis and options
            // actions, the same set used for the availability chart.
            JPopupMenu popupMenu = chartMeanT.getPopupMenu();
            popupMenu.add(new JSeparator());
            popupMenu.add(new RmesChartPanelLegendMenu(chartMeanT.getChart()));
            popupMenu.add(new RmesChartPanelResizeAction(window, chartMeanT));
            popupMenu.add(new RmesChartPanelSeriesDialogAction(window, chartMeanT.getChart()));
            popupMenu.add(new RmesChartPanelAxisDialogAction(window, chartMeanT.getChart()));
            popupMenu.add(new JSeparator());
            RmesChartPanelOptionsDialogAction optAction =
                new RmesChartPanelOptionsDialogAction(window, chartMeanT.getChart());
            optAction.setUpdateLineNumbersValidation(true);
            popupMenu.add(optAction);

            // Each chart goes into its own bottom-placed tab named after the indicator.
            tabbedMeanT.add(indicator.getName(), chartMeanT);
        }
    }

    private void setAvail() {
        availChart = new RelProOptionalAvailChart(context, ss, isCritEquip);
        ChartPanel chartAvailPanel = new ChartPanel(availChart.getChart());
        JPopupMenu popupMenu = chartAvailPanel.getPopupMenu();
        popupMenu.add(new JSeparator());
        popupMenu.add(new RmesChartPanelLegendMenu(chartAvailPanel.getChart()));
        popupMenu.add(new RmesChartPanelResizeAction(window, chartAvailPanel));
        popupMenu.add(new RmesChartPanelSeriesDialogAction(window, chartAvailPanel.getChart()));
        popupMenu.add(new RmesChartPanelAxisDialogAction(window, chartAvailPanel.getChart()));
        popupMenu.add(new JSeparator());
        RmesChartPanelOptionsDialogAction optAction =
            new RmesChartPanelOptionsDialogAction(window, chartAvailPanel.getChart());
        optAction.setUpdateLineNumbersValidation(true);
        popupMenu.add(optAction);

        // Clearing the area first means it only ever holds the newest availability chart.
        panelAvailArea.removeAll();
        panelAvailArea.add(chartAvailPanel);
    }

    /**
     * Computes failure-mode Pareto data for this one subsystem over the full interval of the
     * current mode, limited to the consequence types the user selected.
     */
    private void setPareto() {
        panelParetoArea.removeAll();

        List<Subsystem> listSs = new ArrayList<Subsystem>();
        listSs.add(ss);

        IInterval interval = isCritEquip ? context.getFullIntervalCritEquip() : context.getFullIntervalBadActors();

        Set<TupleType> setTypes = new HashSet<TupleType>();
        // The name "MC" expands to the eleven corrective types listed below; for example,
        // selecting only "MC" yields a set of 11 types. Any other name must match a TupleType
        // constant exactly, or valueOf throws IllegalArgumentException. Because this is a set, a
        // name listed twice is stored once.
        for (String typeName : context.getOptionsConsecuence().getSelectedTypes()) {
            if (typeName.equals("MC")) {
                setTypes.add(TupleType.MCM);
                setTypes.add(TupleType.MCE);
                setTypes.add(TupleType.MCI);
                setTypes.add(TupleType.MCCTRL);
                setTypes.add(TupleType.MCL);
                setTypes.add(TupleType.MCH);
                setTypes.add(TupleType.MCV);
                setTypes.add(TupleType.MCR);
                setTypes.add(TupleType.MCRF);
                setTypes.add(TupleType.MCG);
                setTypes.add(TupleType.MCA);
            } else {
                TupleType tt = TupleType.valueOf(typeName);
                setTypes.add(tt);
            }
        }
        FailureModesCalculateTask task =
            new FailureModesCalculateTask(listSs, interval.getFromAsDate(), interval.getToAsDate(), context.getChain(),
                                          setTypes);
        // run() is called directly, so the calculation finishes on the calling thread before the
        // list is read.
        task.run();
        List<FmParetoData> fmParetoDataList = task.getFmParetoDataList();

        // The copy keeps removeInvalidFMData from altering the task's own list.
        List<FmParetoData> cloneList = new ArrayList<FmParetoData>(fmParetoDataList);

        FailureModesUtilities.removeInvalidFMData(cloneList);
        ParetoFmReportPanel panelPareto =
            new ParetoFmReportPanel(window, listSs, cloneList.isEmpty() ? Keys.Sin_datos : "", cloneList);
        panelPareto.showTable(false);

        panelParetoArea.add(panelPareto);
        // Both Pareto charts come from the panel just added, so they match the data it shows.
        paretos = new JFreeChart[2];
        paretos[0] = panelPareto.getParetoChartCount().getChart();
        paretos[1] = panelPareto.getParetoChartHours().getChart();
    }

    /**
     * Valid only after setAvail has run, which the constructor guarantees.
     */
    public JFreeChart getAvailChart() {
        return availChart.getChart();
    }

    public List<JFreeChart> getMeanTCharts() {
        return meanTCharts;
    }

    public JFreeChart[] getParetos() {
        return paretos;
    }

    public String getSubSystenName() {
        return ss.getName();
    }

    /**
     * Tab order here fixes the indices used by initResources. The angle-bracket titles are
     * placeholders that initResources overwrites, and the mean-time tabs sit in a nested tabbed
     * pane inside their own area.
     */
    private void initComponents() {
        tabbed = new JTabbedPane();
        panelParetoArea = new JPanel();
        panelMeanTArea = new JPanel();
        tabbedMeanT = new JTabbedPane();
        panelAvailArea = new JPanel();

        setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));

        tabbed.setToolTipText("");

        panelParetoArea.setLayout(new BoxLayout(panelParetoArea, BoxLayout.LINE_AXIS));
        tabbed.addTab("<Pareto>", panelParetoArea);

        panelMeanTArea.setLayout(new BoxLayout(panelMeanTArea, BoxLayout.LINE_AXIS));
        panelMeanTArea.add(tabbedMeanT);

        tabbed.addTab("<MeanT>", panelMeanTArea);

        panelAvailArea.setLayout(new BoxLayout(panelAvailArea, BoxLayout.LINE_AXIS));
        tabbed.addTab("<disp>", panelAvailArea);

        add(tabbed);
    }


    // Variables declaration - do not modify
    private JPanel panelAvailArea;
    /**
     * These components are created only in initComponents, which the constructor calls before
     * anything else reads them.
     */
    private JPanel panelMeanTArea;
    private JPanel panelParetoArea;
    private JTabbedPane tabbed;
    private JTabbedPane tabbedMeanT;
    // End of variables declaration
}
