/*
 * Swing action that runs effectivenessality algorithm 2 for the panel's chain and refreshes the
 * panel's reports. calculate either asks for an interval in a dialog or uses the one already
 * stored, then generateChart runs EffectivenessCalculator.calculateDataAlg2 in a SwingWorker. On
 * success, done() refreshes the main, production and settings panels and enables PDF export. The
 * shared state is the panel's EffectivenessContext: the interval must be set before the
 * calculation, and the calculated data stored there is what the report panels read in updateForm.
 */
package cl.cgs.rmes.calculators.oee;

import cl.cgs.rmes.calculators.oee.refactor.EffectivenessCalculateData;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessCalculator;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessContext;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.propagation.RmesPropagationException;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.RmesLabelNotCalculatedYet;
import cl.cgs.rmes.utilities.components.RmesLabelNotPlotYet;
import cl.cgs.rmes.utilities.components.SimpleIntervalDialog;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.concurrent.ExecutionException;

import javax.swing.SwingWorker;

/**
 * Accion que se encarga de calcular el oee algoritmo2
 */
public class OeeCalculateActionAlg2 extends OeeCalculateActionAbstract
{
    private Window        window;

    private OeePanel        panel;

    /**
     * The action text comes from Keys.get2("Calcular") and the tooltip from Keys.Calcular.
     */
    public OeeCalculateActionAlg2(final Window window,
                                  final OeePanel panel) {
        super(Keys.get2("Calcular"));
        this.window = window;
        this.panel  = panel;

        this.putValue(SHORT_DESCRIPTION, Keys.Calcular);
    }

    /**
     * With showDialog, the dialog is preloaded with the current interval, and cancelling leaves
     * the context and labels untouched. Without it, an interval must already be set in the context
     * or a RuntimeException is thrown.
     */
    @Override
    public void calculate(boolean showDialog) {
        final EffectivenessContext context= this.panel.getContext();
        final RmesLabelNotCalculatedYet labelNotCalculatedYet= this.panel.getLabelNotCalculatedYet();
        final RmesLabelNotPlotYet labelNotPlotYet= this.panel.getLabelNotPlotYet();

        if(showDialog) {
            final SimpleIntervalDialog dialog= new SimpleIntervalDialog(this.window,context.getChain());
            if (context.getSelectedInterval() != null) {
                dialog.setInterval(context.getSelectedInterval());
            }
            dialog.showMe();
            if (dialog.isOk()) {
                // The interval is stored before generateChart, because the background task reads
                // it back from the context.
                context.setSelectedInterval(dialog.getInterval());
                this.generateChart();
                labelNotCalculatedYet.setVisible(false);
                labelNotPlotYet.setVisible(false);
            }
        }
        else{
            if(context.getSelectedInterval()==null)
                throw new RuntimeException("Intervalo no seteado en context!");
            this.generateChart();
            labelNotCalculatedYet.setVisible(false);
            labelNotPlotYet.setVisible(false);
        }
    }

    /**
     * A button press always goes through the interval dialog.
     */
    public void actionPerformed(final ActionEvent e) {
        this.calculate(true);
    }

    /**
     * Genera el gráfico con el algoritmo de OEE utilizando la cadena de subsistemas establecida.
     */
    private void generateChart() {
        // doInBackground runs off the event thread. RmesPropagationException is kept in a field so
        // done() can show its message; any other exception surfaces through get() as
        // ExecutionException.
        Utilities.runIndeterminateTask(this.window, new SwingWorker<Object, Object>() {
            private RmesPropagationException    exception;
            @Override
            protected Object doInBackground() {
                final EffectivenessContext context= OeeCalculateActionAlg2.this.panel.getContext();

                try {
                    final IInterval interval = context.getSelectedInterval();
                    final EffectivenessCalculator ec = new EffectivenessCalculator();
                    final EffectivenessCalculateData cdata = ec.calculateDataAlg2(context.getChain(), interval,
                                                                                  Configuration.getInstance());
                    // The result is placed in the shared context, where the updateForm calls in
                    // done() read it.
                    context.setCalculateData(cdata);

                } catch (final RmesPropagationException ex) {
                    exception = ex;
                }
                return null;
            }

            @Override
            public void done() {
                try {
                    // get() rethrows a failure from doInBackground wrapped in ExecutionException,
                    // which the second catch handles.
                    this.get();
                     // Panels are refreshed and PDF export is enabled only when no propagation
                     // error was captured.
                     if( exception==null){
                            OeeCalculateActionAlg2.this.panel.getPanelReportMain().updateForm();
                            OeeCalculateActionAlg2.this.panel.getPanelReportProduction().updateForm();
                            OeeCalculateActionAlg2.this.panel.getPanelSettings().updateForm();
                            OeeCalculateActionAlg2.this.panel.getButtonExportPdf().setEnabled(true);
                    }
                    else{
                        exception.printStackTrace();
                        Utilities.showWarn(OeeCalculateActionAlg2.this.window,exception.getMessage());
                    }
                    
                } catch (final InterruptedException ex) {
                    ex.printStackTrace();
                    Utilities.showWarn(OeeCalculateActionAlg2.this.window, Keys.get("Tarea_interrumpida"));
                }
                catch (final ExecutionException ex) {
                     ex.printStackTrace();
                     Utilities.showWarn(OeeCalculateActionAlg2.this.window,
                                        Keys.get("Tarea_interrumpida_inesperadamente"));
                }
            }
        });
        // This runs after the task is handed to runIndeterminateTask, not from done().
        this.panel.updateChartOrientation();
    }
}
