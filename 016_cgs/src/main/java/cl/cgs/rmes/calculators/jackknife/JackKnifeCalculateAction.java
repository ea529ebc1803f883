/*
 * Runs the jack-knife calculation for the subsystems selected in the shared JackKnifeContext,
 * warning the user instead when none are selected. An options dialog's accept handler writes the
 * chosen options into the context and JackKnifeConstants, and a background worker then reads them
 * back. The worker propagates the chain, computes the metrics and stores the result in the
 * context. The caller's ActionListener then hears of success or failure.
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

/**
 * Clase para la creacion del action para el calculo de las metricas jack knife 
 */
public class JackKnifeCalculateAction extends AbstractAction {
    
    private Window window;
    private JackKnifeContext context;
    private ActionListener listener;
    /**
     * Set only by the dialog's accept handler and reset at the start of each run, so a dialog
     * closed any other way leaves it false and no calculation starts.
     */
    private boolean isOk = false;
    
    public JackKnifeCalculateAction(Window window, JackKnifeContext context, ActionListener listener){
        this.window = window;
        this.context = context;
        this.listener = listener;
        this.putValue(NAME, Keys.Calcular);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        isOk = false;
        if(context.getSelectedSsList() != null && !context.getSelectedSsList().isEmpty()){
            final JKCalculateOptionsDialog dialog = new JKCalculateOptionsDialog(window, context);
            dialog.getButtonAccept().addActionListener(new java.awt.event.ActionListener(){
                public void actionPerformed(ActionEvent evt) {
                    context.setIncludeEmptyNodes(dialog.isIncludeEmpty());
                    context.setInterval(dialog.getInterval());
                    JackKnifeConstants.setSelectedMT(dialog.getSelectedMT());
                    dialog.dispose();
                    isOk = true;
                }
            });
            // isOk is read right after this call, so the worker is only built if the accept
            // handler has already run by the time showMe returns.
            dialog.showMe();

            if(isOk){
            RmesSwingWorker worker = new RmesSwingWorker();
            worker.setTaskListener(new RmesSwingWorker.TaskListener() {
                public RmesSwingWorker.Result doInBackground() {
                    IInterval interval = context.getInterval();
                    // With no interval, or a zero or negative duration, nothing is propagated: the
                    // context's data is cleared to null and the run still reports success, so
                    // listeners see an empty result.
                    if(interval != null && interval.getDuration() > 0){
                        try {
                            ISsPropagator propagator = PropagatorFactory.createPropagator();
                            // Propagation over the whole chain from its root must finish before
                            // the calculator reads metrics from the same propagator.
                            propagator.propagate(context.getChain().getRootSubsystem(), interval);
                            // The MT choice is read back from JackKnifeConstants, where the accept
                            // handler stored it.
                            JackKnifeCalculator calculator = new JackKnifeCalculator(JackKnifeConstants.getSelectedMT());
                            JackKnifeCalculateData calculateData = calculator.calculate(propagator, context.getChain(), interval);
                            context.setCalculateData(calculateData);
                            return RmesSwingWorker.Result.done();
                        } catch (PropagationException ex) {
                            return RmesSwingWorker.Result.error(ex, ex.getMessage());
                        } catch (VisitException ex) {
                            return RmesSwingWorker.Result.error(ex, ex.getMessage());
                        }
                    }else{
                        context.setCalculateData(null);
                        return RmesSwingWorker.Result.done();
                    }
                }
            });
            worker.setSucessListener(new RmesSwingWorker.SuccessListener() {
                public void sucess(RmesSwingWorker.Result result) {
                    listener.done();
                }
            });
            worker.setErrorListener(new RmesSwingWorker.ErrorListener() {
                public void error(Exception exception, String userMsg) {
                    listener.error(exception, userMsg);
                }
            });

            Utilities.runIndeterminateTask(window, worker);
            }
            
        }else{
            Utilities.showWarn(window, Utilities.getString("Sin_subsistemas_seleccionados"));
        }
    }
    
    /**
     * Callback for the outcome of a run: done after the worker succeeds, error with the exception
     * and its message when it fails.
     */
    public interface ActionListener {
        public void done();
        public void error(Exception ex, String message);
    }
}
