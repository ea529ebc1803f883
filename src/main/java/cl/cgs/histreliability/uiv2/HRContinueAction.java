/*
 * Resumes an unfinished calculation by running HRProcessContinue inside a progress dialog. It then
 * refreshes the owning HRPanel from the context database: Continue button visibility from the
 * stored state, the completed-interval label, and a form reset with null. With dispose set, which
 * is what the short constructor does, the owning window is closed before the process starts.
 */
package cl.cgs.histreliability.uiv2;

import cl.cgs.histreliability.context.HRContext;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;

public class HRContinueAction extends AbstractAction {

    private Window window;
    private HRPanel panel;
    private HRContext context;
    private Configuration conf;
    /**
     * Defaults to true and is true for the three-argument constructor.
     */
    private boolean dispose = true;

    public HRContinueAction(Window window, HRPanel panel, HRContext context) {
        this(window, panel, context, Configuration.getInstance(), true);
    }

    public HRContinueAction(Window window, HRPanel panel, HRContext context, Configuration conf, boolean dispose) {
        this.window = window;
        this.panel = panel;
        this.context = context;
        this.conf = conf;
        this.dispose = dispose;
        putValue(NAME, Keys.get("Continuar"));
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (dispose) {
            // The disposed window is also the owner passed to the progress dialog below.
            window.dispose();
        }
        HRProcessContinue function = new HRProcessContinue(context, conf);
        final HRProcessDialog dialogCalculating = new HRProcessDialog(window, function);
        dialogCalculating.addPropertyChangeListener("stop", new PropertyChangeListener() {

            public void propertyChange(PropertyChangeEvent evt) {
                dialogCalculating.dispose();
            }
        });
        dialogCalculating.showMe();
        int state = context.getDb().loadState();
        // A state of 1 keeps the Continue button visible so the process can be resumed again.
        panel.getButtonContinue().setVisible(state == 1);
        // The interval is formatted without a null check, so this path expects loadIntervalDone to
        // return an interval after the process.
        IInterval intv = context.getDb().loadIntervalDone();
        DateFormatRmes df = DateFormatRmes.getInstance();
        String fromStr = df.format(intv.getFromAsDate());
        String toStr = df.format(intv.getToAsDate());
        panel.getLabelIntervalDone().setText(fromStr + " - " + toStr);
        panel.updateForm(null);
    }
}
