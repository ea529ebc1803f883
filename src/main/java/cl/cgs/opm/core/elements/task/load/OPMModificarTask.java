/*
 * Task that, in run, builds the planner modification dialog for one indicator, owned by the
 * constructor's window. showDialog displays it once run has set it.
 */
package cl.cgs.opm.core.elements.task.load;

import cl.cgs.opm.ide.dialog.modificar.OpmModificarPlannerDialog;
import cl.cgs.opm.ide.tables.indicators.principal.OPMIndicator;

import java.awt.Window;

public class OPMModificarTask extends OPMLoadTask {

    private final OPMIndicator indicator;
    private OpmModificarPlannerDialog modificar;

    public OPMModificarTask(OPMIndicator indicator, Window dialog) {
        super(dialog);
        this.indicator = indicator;
    }

    @Override
    public void showDialog() {
        modificar.showMe();
    }

    @Override
    public void run() {
        modificar = new OpmModificarPlannerDialog(indicator, opmDialog);
    }
}
