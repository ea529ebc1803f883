/*
 * Runs a throughput simulation off the event thread and then shows its report. doInBackground
 * builds a POSThrowputCore from the input and the monitor and runs the simulation. done then runs
 * on the event thread: it stops the monitor and either reports the failure or builds and shows the
 * report dialog. setInput and setMonitor must be called before the worker starts, since both the
 * background step and done use them.
 */
package cl.cgs.pos.ide.model.throwput;

import cl.cgs.pos.ide.model.simulation.IPOSSimulationInput;
import cl.cgs.pos.ide.model.simulation.IPOSSimulationMonitor;
import cl.cgs.pos.ide.model.simulation.POSReportDialog;
import cl.cgs.pos.ide.model.simulation.POSSimulationOutput;
import cl.cgs.pos.ide.model.simulation.reportPanel.POSReportData;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.components.task.IndeterminateMesTask;

import java.util.Date;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import javax.swing.SwingWorker;

public class POSThrowputTaskWorker extends SwingWorker<Object, Object> {
    
    private IPOSSimulationMonitor monitor;
    private IPOSSimulationInput input;
    private POSThrowputCore core;
    
    
    public void setInput(IPOSSimulationInput input) {
        this.input = input;
    }
    
    public void setMonitor(IPOSSimulationMonitor monitor) {
        this.monitor = monitor;
    }
    
    protected Object doInBackground() throws Exception {
        core = new POSThrowputCore();
        core.setMonitor(monitor);
        core.setInput(input);
        core.simulate();
        return null;
    }
    
    public void done() {
        // The monitor is stopped before the result is checked, so it halts on success, failure and
        // cancellation alike.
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
    
    public POSSimulationOutput getOutputData() {
        // core is null until doInBackground runs, so calling this earlier throws
        // NullPointerException.
        return core.getSimulationOutput();
    }
    
    public void showReport() {
        POSSimulationOutput output = getOutputData();
        
        CreateSimReportTask task = new CreateSimReportTask(monitor, output);
        // The report dialog is built inside an indeterminate task run against the monitor's
        // window. If the task did not create the dialog, nothing is shown.
        Utilities.runIndeterminateTask(monitor.getWindowParent(), task);
        POSReportDialog rdialog = task.getReportDialog();
        if (rdialog != null)
            rdialog.showMe();
    }
    
    /**
     * Gathers the input settings, the simulation output and the elapsed time into a POSReportData
     * and builds the dialog from it. As an inner class it reads the worker's input field.
     */
    private class CreateSimReportTask extends IndeterminateMesTask {
        private IPOSSimulationMonitor monitor;
        private POSSimulationOutput output;
        private POSReportDialog reportDialog;
        
        private CreateSimReportTask(IPOSSimulationMonitor monitor,
                                    POSSimulationOutput output) {
            this.monitor = monitor;
            this.output = output;
        }
        
        public void run() {
            POSReportData rdt = new POSReportData();
            rdt.setCalcType(input.getSimulationCalculationType());
            rdt.setIndicators(output.getIndicators());
            rdt.setMapData(output.getMapData());
            rdt.setIterations(Integer.toString(input.getSimulationIterations()));
            rdt.setPrintableSimulationTime(monitor.getElapsedTime());
            rdt.setSimulableNodeName(input.getSimulationNode().getName());
            rdt.setYears(input.getYears().toString());
            rdt.setSimulableNode(input.getSimulationNode());
            rdt.setDate(new Date(System.currentTimeMillis()));
            
            reportDialog = new POSReportDialog(monitor.getWindowParent(), rdt);
        } 
        
        public POSReportDialog getReportDialog() {
            return reportDialog;
        }
    }
    
}
