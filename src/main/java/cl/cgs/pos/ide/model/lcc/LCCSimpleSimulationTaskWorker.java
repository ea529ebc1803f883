/*
 * Runs one LCC simulation off the Swing event thread and, once it finishes, builds and shows its
 * report. setInput and setMonitor must both be called before execute, because doInBackground hands
 * them to a new LCCSimpleSimulationCore and done calls monitor.stop without a null check. done
 * runs on the event thread, where get rethrows any failure from the simulation. Only a successful
 * run reaches showReport, which builds the report dialog inside an indeterminate task and then
 * shows it.
 */
package cl.cgs.pos.ide.model.lcc;

import cl.cgs.math.distributions.tools.SimplePoint;
import cl.cgs.pos.ide.model.simulation.IPOSSimulationMonitor;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.components.task.IndeterminateMesTask;

import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import javax.swing.SwingWorker;

public class LCCSimpleSimulationTaskWorker extends SwingWorker<Object, Object> {

    private IPOSSimulationMonitor monitor;
    private LCCSimpleSimulationInputRf input;
    private LCCSimpleSimulationCore core;

    public void setInput (LCCSimpleSimulationInputRf input) {
        this.input = input;
    }

    public void setMonitor (IPOSSimulationMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    protected Object doInBackground() throws Exception {
        // A fresh core is made for each run and kept in the field so getOutputData can read its
        // output later; until then the field is null.
        core = new LCCSimpleSimulationCore();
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
            System.out.println("InterruptedException");

        } catch (ExecutionException ex) {
            Utilities.showException(monitor.getWindowParent(), ex);

        } catch (CancellationException ex) {
            System.out.println("CancellationException");

        } catch (Exception ex) {
            Utilities.showException(monitor.getWindowParent(), ex);
        }
    }

    /**
     * Only meaningful after doInBackground has assigned core.
     */
    public LCCSimpleSimulationOutput getOutputData () {
        return core.getOutput();
    }

    public void showReport() {
        LCCSimpleSimulationOutput output = getOutputData();
        CreateSimReportTask task = new CreateSimReportTask(
            monitor, output);
        Utilities.runIndeterminateTask(
            monitor.getWindowParent(), task);
        // The dialog is read right after the task call; if the task did not build it, this is null
        // and nothing is shown.
        LCCSimpleSimulationReportDialog reportDialog = task.getReportDialog();
        if (reportDialog != null) {
            reportDialog.showMe();
        }
    }

    private class CreateSimReportTask extends IndeterminateMesTask {
        private IPOSSimulationMonitor monitor;
        private LCCSimpleSimulationOutput output;
        private LCCSimpleSimulationReportDialog reportDialog;

        private CreateSimReportTask(IPOSSimulationMonitor monitor,
            LCCSimpleSimulationOutput output) {

            this.monitor = monitor;
            this.output = output;
        }

        public void run() {
            // input is the outer worker's field, so the iteration count comes from the same input
            // that was simulated, while the time is read from the monitor when the report is
            // built.
            String it = Integer.toString(input.getIterations());
            String time = monitor.getElapsedTime();
            List<SimplePoint> points = output.getPoints();

            LCCSimpleSimulationReportData reportData = new
                LCCSimpleSimulationReportData(it, time, points);
            reportDialog = new LCCSimpleSimulationReportDialog(monitor.getWindowParent(),
                reportData);
        }

        public LCCSimpleSimulationReportDialog getReportDialog () {
            return reportDialog;
        }
    }
}
