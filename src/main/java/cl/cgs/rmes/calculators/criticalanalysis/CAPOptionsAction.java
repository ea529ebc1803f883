/*
 * Opens CAPOptionsDialog for the subcontext when triggered. When the dialog is confirmed, it
 * stores the selected operative time types in the subcontext's options. It also records whether
 * all operative types count as availability types.
 */
package cl.cgs.rmes.calculators.criticalanalysis;

import cl.cgs.rmes.calculators.criticalanalysis.context.CAPSubcontext;
import cl.cgs.rmes.historicCore.metricRf.Kpi;
import cl.cgs.rmes.historicCore.metricRf.MetricSource;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.SimpleAction;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.Set;

public class CAPOptionsAction extends SimpleAction {

    private final Window window;
    private final CAPSubcontext subcontext;
    private MetricSource source;

    public CAPOptionsAction(Window window, CAPSubcontext context) {
        super(Keys.get("Opciones"));
        
        // The metric source is captured once, at construction, and isAvailability reads its type
        // sets each time it runs.
        this.source = Configuration.getInstance().getMetricSource();
        
        this.window = window;
        this.subcontext = context;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        CAPOptionsDialog dialog = new CAPOptionsDialog(window, subcontext);
        dialog.showMe();
        if (dialog.isOk()){
            Set<String> selectedTypes = dialog.getPanelTypes().getSelectedTypes();
            subcontext.getOptions().setOperativeTimeTypes(selectedTypes);
            subcontext.getOptions().setUnavailDetected(isAvailability());
        }
    }
    /**
     * Returns true only if every operative type in the options is in the set that
     * Utilities.leftFilter builds from the TPOS and TDISP type sets. An empty set of operative
     * types gives true. It runs after the selected types have been stored.
     */
    private boolean isAvailability() {
        // the result is not used
        subcontext.getConfiguration();
        Set<String> operTypes = subcontext.getOptions().getOperativeTypes();
        Set<String> availTypes = Utilities.leftFilter(source.getTypes(Kpi.TPOS), source.getTypes(Kpi.TDISP));
        boolean avail = true;
        for (String type : operTypes){
            if (!availTypes.contains(type)){
                avail = false;
                break;
            }
        }
        return avail;
    }

}
