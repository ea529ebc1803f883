/*
 * Simulation dialog whose start() hands the run to an EstocasticoTaskWorker. start() resets
 * values, primes the preview panel, and sizes the status panel by the iteration count. It then
 * wires the worker to this dialog and the input, and launches it alongside a clock worker. A
 * POSException is shown as an error message.
 */
package cl.cgs.pos.ide.model.simulation;

import cl.cgs.pos.core.estocastico.EstocasticoTaskWorker;
import cl.cgs.pos.core.exception.POSException;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Window;

public class POSSimulationCompleteDialog extends POSSimulationDialog {

    public POSSimulationCompleteDialog(Window parent, POSSimulationInput input) {
        super(parent, input);
    }

    @Override
    protected void start() {
        try {
            startValues();
            previewPanel.start();
            statusPanel.start(input.getSimulationIterations());
            taskWorker = new EstocasticoTaskWorker();
            // This dialog is the worker's monitor.
            taskWorker.setMonitor(this);
            taskWorker.setInput(input);
            clockWorker = new POSSimulationClockWorker(this);
            taskWorker.execute();
            clockWorker.execute();
        } catch (POSException ex) {
            Utilities.showError(this, ex.getI18NMessage());
        }
    }
}
