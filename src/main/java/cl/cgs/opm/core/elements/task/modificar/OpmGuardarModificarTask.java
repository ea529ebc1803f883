/*
 * Runs the simulation for a modified plan. run first applies an OPMOverlapFix visitor in pre-order
 * over the tree under root, then passes root and the starting indicator to the configured simular
 * with the Modificado action. The best indicator's system is recorded as the last one, and the
 * indicator is appended to the shared results. Progress text pairs the last partial message with
 * the current one.
 */
package cl.cgs.opm.core.elements.task.modificar;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.core.elements.systems.data.rules.OPMAction;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.core.elements.systems.visitor.OPMOverlapFix;
import cl.cgs.opm.core.elements.task.OpmIndeterminateTask;
import cl.cgs.opm.ide.dialog.modificar.OpmModificarPlannerDialog;
import cl.cgs.opm.ide.tables.indicators.principal.OPMIndicator;
import cl.cgs.rmes.utilities.components.task.IndeterminateMesTask;

public class OpmGuardarModificarTask extends IndeterminateMesTask implements OpmIndeterminateTask {

    private OPMSystem root;
    private OpmModificarPlannerDialog dialog;
    private OPMIndicator indicator;
    private String message;

    public OpmGuardarModificarTask(OPMSystem root, OpmModificarPlannerDialog dialog, OPMIndicator indicator) {
        this.root = root;
        this.dialog = dialog;
        this.indicator = indicator;
    }

    public void run() {
        root.preOrden(new OPMOverlapFix());
        OPMIndicator mejor = OpmDataController.getConfiguration().simular(this, root, indicator, OPMAction.Modificado);
        OpmDataController.setLast(mejor.getSystem());
        OpmDataController.getResults().add(mejor);
    }

    @Override
    public void setMessage(String message) {
        // The stored partial message becomes the first line and the new message the second; before
        // any setPartialMessage call, the first line reads null.
        setProgressMessage("<html>"+this.message+"<br>"+message+"</html>");
    }

    @Override
    public void setPartialMessage(String message) {        
        this.message = message;
    }

}
