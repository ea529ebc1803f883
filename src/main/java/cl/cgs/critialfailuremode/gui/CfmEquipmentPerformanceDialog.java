/*
 * Builds a two-tab chart dialog for one equipment from an existing propagation. The constructor
 * computes period data over the cutter's intervals for the critical failure mode indicators. It
 * selects only this equipment for each indicator and wraps the result in time-series chart data
 * spanning the full interval. From that data it builds one availability / effective usage chart
 * and one MTBF / MTTR chart. If the computation fails, the error is logged and shown, and the
 * dialog opens with no tabs. showMe sizes and displays the dialog.
 */
package cl.cgs.critialfailuremode.gui;

import cl.cgs.critialfailuremode.gui.AcrContext.AcrGuiContext;
import cl.cgs.critialfailuremode.gui.chart.TimeSeriesChartDataAvailEffUsage;
import cl.cgs.critialfailuremode.gui.chart.TimeSeriesChartDataMtbfMttr;
import cl.cgs.rmes.calculators.criticalfailuremode.CriticalFailureModeIndicators;
import cl.cgs.rmes.calculators.statisticshist.MeanTimesHistCalculator;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IIntervalCutter;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.ide.chartThemes.chart.MesChart;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorPeriodData;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.chart.timeseries.DefaultTimeSeriesChartData;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import org.jfree.chart.ChartPanel;

/**
 * Performance of one equipment over the periods of the calendar: availability with effective
 * usage, and MTBF with MTTR, one chart each, from the propagation already run.
 */
public class CfmEquipmentPerformanceDialog extends JDialog {

    private static final PluginLogger LOG = PluginServices.getLogger(CfmEquipmentPerformanceDialog.class);

    public CfmEquipmentPerformanceDialog(IIntervalCutter intervalCutter, ISsPropagator propagator, Subsystem equipment,
            String metricPeriodName, AcrGuiContext context) {
        // The owner and the chain both come from the shared GUI context.
        super(context.getDirectParent(), Dialog.ModalityType.APPLICATION_MODAL);
        setTitle(Keys.get("Rendimiento") + " - " + equipment.getName());
        getContentPane().setLayout(new BorderLayout());
        JTabbedPane tabs = new JTabbedPane();
        try {
            CriticalFailureModeIndicators indicators = CriticalFailureModeIndicators.getInstance();
            // Runs the mean-times calculator over the propagation results for every interval of
            // the cutter, limited to this indicator set.
            PluginCalculatorPeriodData data = new MeanTimesHistCalculator().calculate(propagator, context.getChain(),
                    intervalCutter, indicators);
            // Each indicator maps to its own one-element list holding only this equipment, so each
            // chart draws a single series. With no indicators the map is empty.
            Map<PluginIndicator, List<Subsystem>> selected = new HashMap<PluginIndicator, List<Subsystem>>();
            for (PluginIndicator pi : indicators.getOrderIndicators()) {
                List<Subsystem> list = new ArrayList<Subsystem>();
                list.add(equipment);
                selected.put(pi, list);
            }
            // The chart's time axis runs from the start to the end of the cutter's full interval.
            // The equipment name is passed as the last argument.
            DefaultTimeSeriesChartData chartData = new DefaultTimeSeriesChartData(indicators, selected, data,
                    intervalCutter.getFullInterval().getFromAsDate(), intervalCutter.getFullInterval().getToAsDate(),
                    equipment.getName());
            // Only the first chart each builder produces is used. The false flag is passed through
            // unchanged to both builders.
            MesChart chartAvail = new TimeSeriesChartDataAvailEffUsage(chartData, false, metricPeriodName).getMesChartAt(0);
            MesChart chartMeanTimes = new TimeSeriesChartDataMtbfMttr(chartData, false, metricPeriodName).getMesChartAt(0);
            tabs.addTab(Keys.Disponibilidad + " / " + Keys.Utilizacion_Efectiva, new ChartPanel(chartAvail.getChart()));
            tabs.addTab(Keys.MTBF + " / " + Keys.MTTR, new ChartPanel(chartMeanTimes.getChart()));
        } catch (VisitException ex) {
            LOG.error("Error", ex);
            Utilities.showError(context.getDirectParent(), ex.getMessage());
        }
        getContentPane().add(tabs, BorderLayout.CENTER);
        JPanel panelButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton buttonClose = new JButton(Keys.get("Cerrar"));
        buttonClose.addActionListener(e -> dispose());
        panelButtons.add(buttonClose);
        getContentPane().add(panelButtons, BorderLayout.SOUTH);
    }

    /**
     * The caller must call this after construction. It fixes the size, centres the dialog on the
     * screen, and blocks until the modal dialog closes.
     */
    public void showMe() {
        setSize(Utilities.get1280x680());
        setLocationRelativeTo(null);
        setVisible(true);
    }
}
