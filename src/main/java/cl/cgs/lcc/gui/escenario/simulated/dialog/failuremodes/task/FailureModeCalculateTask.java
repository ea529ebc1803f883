/*
 * Background task that runs a reliability calculation over an interval for a root subsystem and an
 * auxiliary subsystem list, using a configuration manager. It keeps the result for later reading
 * through getData. A calculator failure is logged at SEVERE and swallowed, so getData then returns
 * null, as it also does before run finishes.
 */
package cl.cgs.lcc.gui.escenario.simulated.dialog.failuremodes.task;

import cl.cgs.rmes.calculators.reliability.HRCalculator;
import cl.cgs.rmes.calculators.reliability.HRCalculatorException;
import cl.cgs.rmes.calculators.reliability.HRData;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.utilities.configurator.reliability.HRConfigManager;
import cl.cgs.rmes.utilities.components.task.IndeterminateMesTask;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class FailureModeCalculateTask extends IndeterminateMesTask {

    private IInterval interval;

    private Subsystem ssRoot;

    private List<Subsystem> ssListAux;

    private HRConfigManager manager;

    private HRData data;

    public FailureModeCalculateTask(IInterval interval, Subsystem ssRoot, List<Subsystem> ssListAux, HRConfigManager manager) {
        this.interval = interval;
        this.ssRoot = ssRoot;
        this.ssListAux = ssListAux;
        this.manager = manager;
    }

    @Override
    public void run() {
        try {
            // A fresh calculator is made on each run, so no calculator state is carried between
            // runs.
            HRCalculator calculator = new HRCalculator();
            this.data = calculator.calculate(interval, ssRoot, manager, ssListAux);
        } catch (HRCalculatorException ex) {
            Logger.getLogger(FailureModeCalculateTask.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * data is a plain field with no synchronization; read it only after run has completed.
     */
    public HRData getData() {
        return data;
    }
}
