/*
 * Background simulation task reading "planSS" and "PluginContext" from its parameters. run makes
 * sure the OPMDataManager singleton exists and calls initRandom on its config. It then converts
 * the plan subsystem to an OPMSystem, prepares every node with OPMSimulationServiceVisitor for the
 * start date, and runs an EstocasticoTask on the same thread with this task as its message sink.
 * The resulting system is read back through getSystem.
 */
package cl.cgs.opm.core.elements.service.budget;

import cl.cgs.opm.core.elements.config.options.OPMDataManager;
import cl.cgs.opm.core.elements.estocastico.EstocasticoTask;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystemGenerator;
import cl.cgs.opm.core.elements.systems.visitor.OPMSimulationServiceVisitor;
import cl.cgs.opm.core.elements.task.OpmIndeterminateTask;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginException;
import cl.cgs.rmes.utilities.components.task.IndeterminateMesTask;

import java.util.Date;
import java.util.Map;

public class SimulationServiceTask extends IndeterminateMesTask implements OpmIndeterminateTask {

    private final Map<String, Object> params;
    private final Date date;
    private OPMSystem system;
    private final Date end;

    public SimulationServiceTask(Map<String, Object> params, Date date, Date end) {
        this.params = params;
        this.date = date;
        this.end = end;
    }

    public void run() {

        try {

            Subsystem ss = (Subsystem) params.get("planSS");
            PluginContext context = (PluginContext) params.get("PluginContext");
            // Built on every run, but used only when the data manager has not been initialized
            // yet.
            OPMSystem original = OPMSystemGenerator.getOPMSystem(context.getSelectedChain().getRootSubsystem());
            // Only the first run's chain initializes the manager; later runs reuse it.
            if (OPMDataManager.getInstance() == null) {
                OPMDataManager.initInstance(original);
            }
            // initRandom is called on every run, before the system is built and simulated.
            OPMDataManager.getInstance().getConfig().initRandom();
            system = OPMSystemGenerator.getOPMSystem(ss);

            system.preOrden(new OPMSimulationServiceVisitor(date));

            EstocasticoTask task = new EstocasticoTask(system, date, end, this);

            // Called directly, so the simulation runs on this task's thread and finishes before
            // run returns.
            task.run();
        } catch (PluginException ex) {
            System.out.println("eXCEPTION");
            ex.printStackTrace();
        }

    }

    public OPMSystem getSystem() {
        return system;
    }

    @Override
    public void setMessage(String message) {
        setProgressMessage(message);
    }

    @Override
    public void setPartialMessage(String message) {
    }

}
