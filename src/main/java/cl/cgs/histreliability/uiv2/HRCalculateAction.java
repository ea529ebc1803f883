/*
 * Runs a full calculation over the subsystems held in the context. It refuses to start when no
 * subsystem is selected. Otherwise it collects the interval, threshold and TBF/TTR estimator
 * choices through a modal options dialog, stores them in the context, and saves the threshold to
 * the global configuration. It then runs HRProcessCalculate inside a progress dialog. Afterwards
 * it reads the saved state and the completed interval back from the context database to refresh
 * the owning HRPanel.
 */
package cl.cgs.histreliability.uiv2;

import cl.cgs.histreliability.context.HRContext;
import cl.cgs.histreliability.context.HRContextDb;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;

public class HRCalculateAction extends AbstractAction {

    private Window window;
    private HRPanel panel;
    private HRContext context;
    private Configuration conf;

    public HRCalculateAction(Window window, HRContext context, HRPanel panel) {
        // Without an explicit configuration, the process receives the shared Configuration
        // singleton.
        this(window, context, panel, Configuration.getInstance());
    }

    public HRCalculateAction(Window window, HRContext context, HRPanel panel, Configuration conf) {
        this.window = window;
        this.panel = panel;
        this.context = context;
        this.conf = conf;
        putValue(NAME, Keys.get("Calcular"));
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (context.getSsList().isEmpty()) {
            Utilities.showWarn(window, Keys.Seleccione_al_menos_un_subsistema);
            return;
        }
        //dialog options for process
        HRCalculateActionDialog dialogOptions = new HRCalculateActionDialog(window, context);
        // The options dialog is application-modal, so execution waits here; if the user closes or
        // cancels it, isOk is false and nothing in the context changes.
        dialogOptions.showMe();
        if (dialogOptions.isOk()) {
            IInterval interval = dialogOptions.getInterval();
            double threshold = dialogOptions.getThreshold();
            HREstimatorManager tbfManager = dialogOptions.getEstimatorManagerTbf();
            HREstimatorManager ttrManager = dialogOptions.getEstimatorManagerTtr();
            context.setInterval(interval);
            context.setThreshold(threshold);
            context.setTbfEstimatorManager(tbfManager);
            context.setTtrEstimatorManager(ttrManager);
            // The threshold goes to the singleton configuration and is written to the properties
            // store, which is where the next options dialog reads its initial value; the conf
            // field is only handed to the process.
            Configuration.getInstance().getConfigurationProbabilistic().setThreshold(threshold);
            Configuration.getInstance().storeProperties();
            //calculating
            HRProcessCalculate function = new HRProcessCalculate(context, conf);
            final HRProcessDialog dialogCalculating = new HRProcessDialog(window, function);
            // A "stop" property change on the progress dialog disposes it.
            dialogCalculating.addPropertyChangeListener("stop", new PropertyChangeListener() {
                public void propertyChange(PropertyChangeEvent evt) {
                    dialogCalculating.dispose();
                }
            });
            // The reads that follow expect the process results to be in the context database once
            // showMe returns.
            dialogCalculating.showMe();
            //when finish
            HRContextDb db = context.getDb();
            int state = db.loadState();
            // A stored state of exactly 1 shows the Continue button; any other value hides it.
            panel.getButtonContinue().setVisible(state == 1);
            IInterval intv = db.loadIntervalDone();
            // When no interval has been completed the label is blanked; otherwise it reads as the
            // formatted start date, " - ", and the formatted end date.
            if (intv != null) {
                DateFormatRmes df = DateFormatRmes.getInstance();
                String fromStr = df.format(intv.getFromAsDate());
                String toStr = df.format(intv.getToAsDate());
                panel.getLabelIntervalDone().setText(fromStr + " - " + toStr);
            } else {
                panel.getLabelIntervalDone().setText("");
            }
            // The form is refreshed with a null argument after every finished calculation.
            panel.updateForm(null);
        }
    }
}
