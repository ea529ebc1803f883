/*
 * Runs the jack knife calculation for the context's selected subsystems as a button action. It
 * first asks for options in JKCalculateOptionsDialog. Only if the user accepts are the
 * include-empty flag and the interval copied into the context and a background worker started. The
 * worker propagates the interval from the chain's root subsystem, runs JackKnifeCalculator and
 * stores the result in the context; the caller's ActionListener then gets done or error.
 */
package cl.cgs.rmes.calculators.jackknife;

import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.PropagatorFactory;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.task.RmesSwingWorker;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

public class JackKnifeCalculateAction extends AbstractAction {

    private Window window;
    private JackKnifeContext context;
    private ActionListener listener;
    /**
     * Set only by the accept button handler and read after the dialog returns; it is reset at the
     * start of each run so an earlier acceptance never carries over.
     */
    private boolean isOk = false;

    public JackKnifeCalculateAction(Window window, JackKnifeContext context,
            ActionListener listener) {
        this.window = window;
        this.context = context;
        this.listener = listener;

        putValue(Action.NAME, Keys.Calcular);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        isOk = false;
        // A null or empty selection shows a warning and starts nothing.
        if (context.getSelectedSsList() != null && !context.getSelectedSsList().isEmpty()) {
            JKCalculateOptionsDialog dialog = new JKCalculateOptionsDialog(window,
                    context);

            dialog.getButtonAccept().addActionListener(new java.awt.event.ActionListener() {

                @Override
                public void actionPerformed(ActionEvent evt) {
                    context.setIncludeEmptyNodes(dialog.isIncludeEmpty());
                    context.setInterval(dialog.getInterval());
                    dialog.dispose();
                    isOk = true;

                }
            });

            // The isOk check below relies on showMe returning only after the dialog closes,
            // because isOk changes only in the accept handler.
            dialog.showMe();

            if (isOk) {
                RmesSwingWorker worker = new RmesSwingWorker();
                worker.setTaskListener(new Listener());
                worker.setSucessListener(new RmesSwingWorker.SuccessListener() {

                    @Override
                    public void sucess(RmesSwingWorker.Result result) {
                        listener.done();
                    }
                });
                worker.setErrorListener(new RmesSwingWorker.ErrorListener() {

                    @Override
                    public void error(Exception exception, String userMsg) {
                        listener.error(exception, userMsg);
                    }
                });
                // Worker outcomes reach the caller's listener: success becomes done, and failure
                // passes the exception and user message through.
                Utilities.runIndeterminateTask(window, worker);
            }
        } else {
            Utilities.showWarn(window, Utilities.getString("Sin_subsistemas_seleccionados"));
        }
    }

    public interface ActionListener {

        void done();

        void error(Exception exception, String userMsg);
    }

    /*- worker -*/
    private class Listener implements RmesSwingWorker.TaskListener {

        @Override
        public RmesSwingWorker.Result doInBackground() {
            IInterval interval = context.getInterval();

            // A missing interval, or one whose duration is zero or negative, clears the
            // calculation data and still reports success, so readers of the context get null
            // results rather than stale ones.
            if (interval != null && interval.getDuration() > 0) {

                //Propagar intervalo

                //Calcular
                try {
                    ISsPropagator propagator;
                    propagator = PropagatorFactory.createPropagator();

                    // Propagation has to finish before calculate, which receives the same
                    // propagator and interval.
                    propagator.propagate(context.getChain().getRootSubsystem(),
                            interval);
                    JackKnifeCalculator calculator = new JackKnifeCalculator();
                    JackKnifeCalculateData calculateData = calculator.calculate(propagator,
                            context.getChain(), interval);
                    context.setCalculateData(calculateData);

                    return RmesSwingWorker.Result.done();
                } catch (PropagationException ex) {
                    // Propagation and visit failures become error results carrying the exception
                    // message, and the context's calculation data is left as it was.
                    return RmesSwingWorker.Result.error(ex, ex.getMessage());
                } catch (VisitException ex) {
                    return RmesSwingWorker.Result.error(ex, ex.getMessage());
                }

            }

            context.setCalculateData(null);
            return RmesSwingWorker.Result.done();
        }
    }
}
