/*
 * Runs as a background task with no measurable progress. It walks a subsystem tree in pre-order
 * with a tuple-collecting visitor and stores the tuples it gathers. getTuples returns null until
 * run has finished.
 */
package cl.cgs.opm.core.elements.systems.exporter;

import cl.cgs.opm.core.elements.systems.visitor.OPMTuplesVisitor;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.utilities.components.task.IndeterminateMesTask;

import java.util.List;

public class OPMExporterTask extends IndeterminateMesTask {
    private final Subsystem system;
    private List<Tuple> tuples;

    public OPMExporterTask(Subsystem system){
        this.system = system;
    }
    @Override
    public void run() {
        OPMTuplesVisitor visitor = new OPMTuplesVisitor();
        // The visitor collects tuples as it is passed to each node, so the list reflects the whole
        // tree below the system.
        system.preOrden(visitor);
        this.tuples = visitor.getTuples();
    }

    public List<Tuple> getTuples() {
        return tuples;
    }
}
