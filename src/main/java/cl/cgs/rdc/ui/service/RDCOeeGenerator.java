/*
 * Builds an OEE chart and a detail table for one subsystem over the context's full interval. The
 * constructor calculates effectiveness data with the context's propagator and wraps the report,
 * subsystem, interval and data in a fixed context object. An OeePanelReportView then renders that
 * context, and its chart panel and table are kept for the getters. The chart's popup menu also
 * gains an entry that opens a modal settings dialog, whose Accept button re-renders the same view.
 */
package cl.cgs.rdc.ui.service;

import cl.cgs.rdc.gui.RDCContext;
import cl.cgs.rmes.calculators.oee.OeeChartPanel;
import cl.cgs.rmes.calculators.oee.OeePanelReportView;
import cl.cgs.rmes.calculators.oee.OeePanelSettings;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessCalculateData;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessCalculateDataByType;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessCalculator;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessContextInterface;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessReport;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.SimpleAction;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTable;

import org.jfree.chart.ChartPanel;

public class RDCOeeGenerator {

    private static final PluginLogger LOG = PluginServices.getLogger(RDCOeeGenerator.class);

    /**
     * Both fields are set once in the constructor and only returned by getChart and getTable.
     */
    private ChartPanel chartPanel;
    private JTable tableDetail;

    /**
     * Uses the effectiveness report currently selected in the context.
     */
    public RDCOeeGenerator(Window window, RDCContext context, Subsystem ss) {
        this(window, context, ss, context.getSelectedEffReport());
    }

    public RDCOeeGenerator(Window window, RDCContext context, Subsystem ss, EffectivenessReport report) {
        IInterval intv = context.getIntervalCutter().getFullInterval();
        // The calculation runs eagerly. A propagation failure yields empty data instead of
        // aborting construction.
        EffectivenessCalculateData cdata = calculateData(context.getRid().getPropagator(), ss, intv);

        final EffectivenessContextInterface effcontext = new EffectivenessContextSimple(report, ss, intv, cdata);

        final OeePanelReportView view = new OeePanelReportView(window, effcontext);
        // The view is rendered and oriented before its chart panel and table are fetched, so the
        // stored components reflect these steps.
        view.updateForm();
        view.getOeeChartPanel().setOrientation(true);
        setOeeSettings(effcontext, view);
        this.chartPanel = view.getOeeChartPanel().getChartPanel();
        this.tableDetail = view.getTable(true);
        // Hide the third column of the detail table
        this.tableDetail.getColumnModel().removeColumn(this.tableDetail.getColumnModel().getColumn(2));
    }

    /**
     * Calculates effectiveness data for the one subsystem. On PropagationException it returns a
     * data set holding only an empty entry keyed by ss, so the view still finds data for that
     * subsystem.
     */
    private EffectivenessCalculateData calculateData(ISsPropagator propagator, Subsystem ss, IInterval intv) {
        try {
            EffectivenessCalculator ec = new EffectivenessCalculator();
            return ec.calculateDataSingle(propagator, ss, intv);
        } catch (PropagationException ex) {
            LOG.error("Error de propagacion al calcular OEE en RDC", ex);
            // Fall back to empty data for the subsystem
            EffectivenessCalculateData cdata = new EffectivenessCalculateData();
            cdata.put(ss, new EffectivenessCalculateDataByType());
            return cdata;
        }
    }

    /**
     * Appends the settings action to the chart's existing popup menu. The captured effcontext and
     * view make edits apply to the same context that the chart was built from.
     */
    private void setOeeSettings(final EffectivenessContextInterface effcontext, final OeePanelReportView view) {
        OeeChartPanel oeeChartPanel = view.getOeeChartPanel();
        ChartPanel chartPanel = oeeChartPanel.getChartPanel();
        JPopupMenu popupMenu = chartPanel.getPopupMenu();
        SimpleAction action = new SimpleAction(Keys.Configurar_Modos_de_Falla) {
            @Override
            public void actionPerformed(ActionEvent e) {
                // With a null owner and APPLICATION_MODAL, setVisible(true) blocks input to the
                // application's other windows until the dialog is disposed.
                final JDialog dialog = new JDialog(null, Keys.Configurar_Modos_de_Falla, Dialog.ModalityType.APPLICATION_MODAL);
                // The icon comes from a classpath resource resolved through the anonymous action's
                // class.
                dialog.setIconImage(new ImageIcon(this.getClass().getResource("/icons/mes-logo-64.png")).getImage());
                dialog.setLayout(new BorderLayout());

                OeePanelSettings panelSettings = new OeePanelSettings(dialog, effcontext);
                dialog.add(panelSettings, BorderLayout.CENTER);
                JPanel panelbuttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));

                JButton buttonAccept = new JButton(new SimpleAction(Keys.Aceptar) {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        // Accept re-renders the view from the context so that settings changes
                        // show in the chart. Cancel only disposes the dialog and does not call
                        // updateForm.
                        view.updateForm();
                        dialog.dispose();
                    }
                });
                JButton buttonCancel = new JButton(new SimpleAction(Keys.Cancelar) {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        dialog.dispose();
                    }
                });
                panelbuttons.add(buttonAccept);
                panelbuttons.add(buttonCancel);
                dialog.add(panelbuttons, BorderLayout.SOUTH);
                dialog.setSize(800, 600);
                dialog.setLocationRelativeTo(null);
                dialog.setVisible(true);
            }
        };
        popupMenu.add(action);
    }

    /**
     * Fixed context that returns the report, subsystem, interval and data given at construction;
     * nothing in this class changes them afterwards.
     */
    private class EffectivenessContextSimple implements EffectivenessContextInterface {

        private EffectivenessReport report;
        private Subsystem selectedSubsystem;
        private IInterval selectedInterval;
        private EffectivenessCalculateData calculateData;

        private EffectivenessContextSimple(EffectivenessReport report, Subsystem ss, IInterval intv, EffectivenessCalculateData cdata) {
            this.report = report;
            this.selectedSubsystem = ss;
            this.selectedInterval = intv;
            this.calculateData = cdata;
        }

        @Override
        public EffectivenessReport getSelectedReport() {
            return this.report;
        }

        @Override
        public Subsystem getSelectedSubsystem() {
            return this.selectedSubsystem;
        }

        @Override
        public IInterval getSelectedInterval() {
            return this.selectedInterval;
        }

        @Override
        public EffectivenessCalculateData getCalculateData() {
            return this.calculateData;
        }
    }

    public ChartPanel getChart() {
        return this.chartPanel;
    }

    public JTable getTable() {
        return this.tableDetail;
    }
}
