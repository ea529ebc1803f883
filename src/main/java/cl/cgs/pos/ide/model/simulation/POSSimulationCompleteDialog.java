/*
 * Progress dialog for stochastic runs: start resets the values, starts the preview and status
 * panels, then runs an EstocasticoTaskWorker, with this dialog as monitor, alongside the clock
 * worker.
 */
package cl.cgs.pos.ide.model.simulation;

import cl.cgs.pos.core.estocastico.EstocasticoTaskWorker;
import cl.cgs.pos.core.exception.POSException;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Window;

public class POSSimulationCompleteDialog extends POSSimulationDialog {

    private static final PluginLogger LOG = PluginServices.getLogger(POSSimulationCompleteDialog.class);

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
            taskWorker.setMonitor(this);
            taskWorker.setInput(input);
            clockWorker = new POSSimulationClockWorker(this);
            // Both workers are started only after setup succeeds; a POSException is shown to the
            // user and logged, and nothing runs.
            taskWorker.execute();
            clockWorker.execute();
        } catch (POSException ex) {
            Utilities.showError(this, ex.getI18NMessage());
            LOG.error(ex);
        }
    }
}
