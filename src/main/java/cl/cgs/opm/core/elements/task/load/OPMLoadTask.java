/*
 * Base for tasks that build a dialog in run and then display it with showDialog.
 */
package cl.cgs.opm.core.elements.task.load;

import cl.cgs.rmes.utilities.components.task.IndeterminateMesTask;

import java.awt.Window;

public abstract class OPMLoadTask extends IndeterminateMesTask{

    protected final Window opmDialog;

    public OPMLoadTask(Window dialog) {
        this.opmDialog = dialog;
    }

    public abstract void showDialog();
}
