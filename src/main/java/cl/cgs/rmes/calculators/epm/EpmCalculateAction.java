/*
 * Runs the calculation for the subsystems checked in the panel's tree table. It asks for an
 * interval and options through a modal EpmCalculateDialog and stores the selection and interval in
 * the shared EpmContext. A SwingWorker then builds the classes, propagates the chain over the
 * interval and runs EpmCalculator, writing each result back into the context. The panel is
 * refreshed in done() only after the background work ends, so it reads a context whose classes,
 * propagator and data are all set.
 */
package cl.cgs.rmes.calculators.epm;

import cl.cgs.rmes.calculators.RmesCalculatorEpmUtils;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.PropagatorFactory;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.swing.AbstractAction;
import javax.swing.SwingWorker;

public class EpmCalculateAction extends AbstractAction {

    private Window window;
    /**
     * Shared state between dialog, worker and panel: the dialog writes mode, config data and
     * analysis type, and the worker reads them back.
     */
    private EpmContext context;
    private EpmMainPanel panel;

    public EpmCalculateAction(final Window window, final EpmContext context, final EpmMainPanel panel) {
        this.window = window;
        this.context = context;
        this.panel = panel;
        putValue(NAME, Keys.Calcular);
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        // Obtener valores (calcular)

        List<Subsystem> ssList = panel.getTree()
                                      .getTreeTable()
                                      .getTreeTableModel()
                                      .getCheckedData();
        // With nothing checked, a warning is shown and no dialog opens.
        if (ssList.isEmpty()) {
            Utilities.showWarn(window, Utilities.getString("Debe_seleccionar_al_menos_un_equipo"));
            return;
        }

        EpmCalculateDialog dialog = new EpmCalculateDialog(window, context);
        // An interval from an earlier run becomes the dialog's starting interval.
        if (context.getInterval() != null) {
            dialog.setInterval(context.getInterval());
        }

        // The dialog is application modal, so this call blocks until the user closes it, and isOk
        // is read afterwards.
        dialog.showMe();
        if (dialog.isOk()) {
            IInterval interval = dialog.getInterval();
            // A null interval means the calendar panel could not produce one; in that case nothing
            // is stored or computed.
            if (interval == null) {
                return;
            }

            context.setSsList(ssList);
            context.setInterval(interval);

            Utilities.runIndeterminateTask(window, new SwingWorker() {

                @Override
                protected Object doInBackground() throws Exception {
                    Chain chain = context.getChain();
                    int mode = context.getMode();
                    int[] configData = context.getConfigData();
                    // Classes are built from the mode and config data that the dialog just wrote
                    // into the context.
                    List<EpmClass> classes = RmesCalculatorEpmUtils.createClasses(mode, configData);
                    context.setClasses(classes);

                    ISsPropagator propagator = PropagatorFactory.createPropagator();
                    // Propagation must come before EpmCalculator.calculate, because the event
                    // creators read propagator.getData for non-equipment subsystems.
                    propagator.propagate(chain.getRootSubsystem(), context.getInterval());
                    context.setPropagator(propagator);

                    EpmCalculatorData data = EpmCalculator.calculate(context);
                    context.setData(data);
                    return null;
                }

                @Override
                public void done() {
                    try {
                        get();
                        panel.updateGuiCalculate();
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                    } catch (ExecutionException ex) {
                        ex.printStackTrace();
                    }
                }

            });
        }
    }

}
