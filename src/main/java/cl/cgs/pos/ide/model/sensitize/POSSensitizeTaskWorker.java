/*
 * Runs the sensitize core's sensitize() on a SwingWorker background thread, then builds and shows
 * a report when it finishes. done() runs after the background step ends. It stops the core's
 * monitor first, then calls get() to surface any failure. On success, an indeterminate task reads
 * the core's input and output into report data, and the dialog it creates is shown. Failures are
 * shown relative to the monitor's parent window, while interruption and cancellation are only
 * printed.
 */
package cl.cgs.pos.ide.model.sensitize;

import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.components.task.IndeterminateMesTask;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import javax.swing.SwingWorker;

public class POSSensitizeTaskWorker extends SwingWorker<Object,Object> {

    private IPOSSensitizeCore sensitizeCore;

    public POSSensitizeTaskWorker(IPOSSensitizeCore sensitizeCore) {
        this.sensitizeCore = sensitizeCore;
    }

    @Override
    protected Object doInBackground() throws Exception {
        // Results stay inside the core and are read back later through getSensitizeOutput(), so
        // the returned null carries nothing.
        sensitizeCore.sensitize();
        return null;
    }

    @Override
    public void done() {
        IPOSSensitizeMonitor monitor = sensitizeCore.getMonitor();
        // Stopping before get() means the monitor stops whether the run succeeded, failed or was
        // cancelled.
        monitor.stop();
        try {
            get();
            // Reached only when get() threw nothing, meaning sensitize() completed normally.
            showReport();
        } catch (InterruptedException ex) {
            System.out.println("InterruptedException");
        } catch (ExecutionException ex) {
            Utilities.showException(monitor.getWindowParent(), ex);
        } catch (CancellationException ex) {
            System.out.println("CancellationException");
        } catch (Exception ex) {
            // Also catches runtime exceptions raised while building or showing the report in
            // showReport().
            Utilities.showException(monitor.getWindowParent(), ex);
        }
    }

    public POSSensitizeOutput getSenOutputData() {
        return sensitizeCore.getSensitizeOutput();
    }

    public void showReport() {
        IPOSSensitizeMonitor monitor = sensitizeCore.getMonitor();
        CreateSenReportTask task = new CreateSenReportTask(monitor,getSenOutputData());
        Utilities.runIndeterminateTask(monitor.getWindowParent(),task);

        // Stays null when run() did not reach its final assignment, for example if building the
        // report data threw; then no dialog is shown.
        POSSensitizeReportDialog reportDialog = task.getReportDialog();
        if (reportDialog!=null)
            reportDialog.showMe();
    }

    /**
     * Non-static inner class, so run() reads sensitizeCore from the enclosing worker while the
     * output is passed in explicitly.
     */
    private class CreateSenReportTask extends IndeterminateMesTask {

        private IPOSSensitizeMonitor monitor;
        private POSSensitizeOutput output;
        private POSSensitizeReportDialog reportDialog;

        private CreateSenReportTask(IPOSSensitizeMonitor monitor, POSSensitizeOutput output) {
            this.monitor = monitor;
            this.output = output;
        }

        public void run() {
            IPOSSensitizeInput input = sensitizeCore.getSensitizeInput();
            POSSensitizeReportData reportData = new POSSensitizeReportData();
            reportData.setSenOutputData(output);
            reportData.setSensitizeNode(input.getSensitizeNode());
            reportData.setSimulationNode(input.getSimulationNode());
            reportDialog = new POSSensitizeReportDialog(monitor.getWindowParent(),reportData);
        }

        public POSSensitizeReportDialog getReportDialog() {
            return reportDialog;
        }


    }

}
