/*
 * Task that, in run, builds a DetencionesDialog for the indicator's system, owned by the window
 * given to the constructor. showDialog then displays it and needs run to have finished first.
 */
package cl.cgs.opm.core.elements.task.load;

import cl.cgs.opm.ide.dialog.detenciones.DetencionesDialog;
import cl.cgs.opm.ide.tables.indicators.principal.OPMIndicator;

import java.awt.Window;

public class OPMDetencionesTask extends OPMLoadTask {

    private final OPMIndicator indicator;
    private DetencionesDialog detencionesDialog;

    public OPMDetencionesTask(OPMIndicator indicator, Window dialog) {
        super(dialog);
        this.indicator = indicator;
    }

    @Override
    public void showDialog() {
        detencionesDialog.showMe();
    }

    @Override
    public void run() {
        detencionesDialog = new DetencionesDialog(indicator.getSystem(), opmDialog);
    }
}
