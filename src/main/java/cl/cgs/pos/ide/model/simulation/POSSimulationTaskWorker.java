/*
 * Runs a simulation core off the event thread and then shows its report. doInBackground chooses
 * the complete core for SISTEMIC runs and the base core otherwise, then wires in the monitor and
 * input that setMonitor and setInput must supply before execute. done stops the monitor and, if
 * the run succeeded, builds the report dialog inside an indeterminate task before showing it.
 */
package cl.cgs.pos.ide.model.simulation;

import cl.cgs.pos.ide.model.simulation.reportPanel.POSReportData;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.components.task.IndeterminateMesTask;

import java.util.Date;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import javax.swing.SwingWorker;

public class POSSimulationTaskWorker extends SwingWorker<Object, Object> {

    private static final transient PluginLogger LOG = PluginServices.getLogger(POSSimulationTaskWorker.class.getName());
    protected IPOSSimulationMonitor monitor;
    protected IPOSSimulationInput input;
    protected POSSimulationCore core;

    public void setInput(IPOSSimulationInput input) {
        this.input = input;
    }

    public void setMonitor(IPOSSimulationMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    protected Object doInBackground() throws Exception {

        if (input.getSimulationType().equals(POSSimulationType.SISTEMIC)) {
            core = new POSSimulationCompleteCore();
        } else {
            core = new POSSimulationCore();
        }
        core.setMonitor(monitor);
        core.setInput(input);

        core.simulate();
        return null;
    }

    @Override
    public void done() {
        monitor.stop();
        try {
            get();
            showReport();
        } catch (InterruptedException ex) {
            LOG.error(ex);
        } catch (ExecutionException ex) {
            LOG.error(ex);
            Utilities.showException(monitor.getWindowParent(), ex);
        } catch (CancellationException ex) {
            LOG.error(ex);
        } catch (Exception ex) {
            LOG.error(ex);
            Utilities.showException(monitor.getWindowParent(), ex);
        }
    }

    public POSSimulationOutput getOutputData() {
        return core.getSimulationOutput();
    }

    /**
     * The dialog is null if building the report data failed, and then nothing is shown.
     */
    public void showReport() {
        POSSimulationOutput output = getOutputData();
        CreateSimReportTask task = new CreateSimReportTask(monitor, output);
        Utilities.runIndeterminateTask(monitor.getWindowParent(), task);
        POSReportDialog reportDialog = task.getReportDialog();
        if (reportDialog != null) {
            reportDialog.showMe();
        }
    }

    /**
     * Collects the run's input, output and elapsed time into POSReportData and builds the dialog,
     * logging any failure instead of throwing it.
     */
    private class CreateSimReportTask extends IndeterminateMesTask {

        private IPOSSimulationMonitor monitor;
        private POSSimulationOutput output;
        private POSReportDialog reportDialog;

        private CreateSimReportTask(IPOSSimulationMonitor monitor, POSSimulationOutput output) {
            this.monitor = monitor;
            this.output = output;
        }

        @Override
        public void run() {
            try {
                POSReportData reportData = new POSReportData();
                reportData.setCalcType(input.getSimulationCalculationType());
                reportData.setIndicators(output.getIndicators());
                reportData.setMapData(output.getMapData());
                reportData.setIterations(Integer.toString(input.getSimulationIterations()));
                reportData.setPrintableSimulationTime(monitor.getElapsedTime());
                reportData.setSimulableNodeName(input.getSimulationNode().getName());
                reportData.setYears(input.getYears().toString());
                reportData.setSimulableNode(input.getSimulationNode());
                // Stamps the report with the time it was built, not the time the run started.
                reportData.setDate(new Date(System.currentTimeMillis()));
                reportDialog = new POSReportDialog(monitor.getWindowParent(), reportData);
            } catch (Exception ex) {
                LOG.error("Error", ex);
            }
        }

        public POSReportDialog getReportDialog() {
            return reportDialog;
        }
    }
}
