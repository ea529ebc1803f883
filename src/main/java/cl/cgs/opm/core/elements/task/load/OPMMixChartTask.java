/*
 * Task that creates a mix chart dialog from the indicator list in run and displays it in
 * showDialog, which relies on run having set mixDialog first.
 */
package cl.cgs.opm.core.elements.task.load;

import cl.cgs.opm.ide.dialog.charts.mix.dialog.MixChartDialog;
import cl.cgs.opm.ide.tables.indicators.principal.OPMIndicator;

import java.awt.Window;
import java.util.List;

public class OPMMixChartTask extends OPMLoadTask {

    private final List<OPMIndicator> indicators;
    private MixChartDialog mixDialog;

    public OPMMixChartTask(Window dialog, List<OPMIndicator> indicators) {
        super(dialog);
        this.indicators = indicators;
    }

    @Override
    public void showDialog() {
        mixDialog.showMe();
    }

    public void run() {
        mixDialog = new MixChartDialog(indicators);
    }
}
