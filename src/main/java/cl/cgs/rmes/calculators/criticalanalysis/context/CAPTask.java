package cl.cgs.rmes.calculators.criticalanalysis.context;

import cl.cgs.math.tools.IFunctionExtended;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;

import java.util.concurrent.ExecutionException;

import javax.swing.SwingWorker;

/**
 * A critical-analysis calculation that can run in the background (as a SwingWorker) or directly
 * through calculate. Besides storing its results in its context, it may give the functions of the
 * plot's iso-curves (z and y as functions of x). When run in the background it fires the property
 * "done" once the calculation has ended without error.
 */
public abstract class CAPTask extends SwingWorker<Object, Object> {

    private static final PluginLogger LOG = PluginServices.getLogger(CAPTask.class);

    /**
     * Both functions stay null until a subclass sets them inside calculate; read them only after
     * "done".
     */
    private IFunctionExtended zFunction;
    private IFunctionExtended yFunction;

    /**
     * Runs the whole calculation on the calling thread.
     */
    public abstract void calculate() throws Exception;

    public IFunctionExtended getZFunction() {
        return zFunction;
    }

    protected void setZFunction(IFunctionExtended zFunction) {
        this.zFunction = zFunction;
    }

    public IFunctionExtended getYFunction() {
        return yFunction;
    }

    protected void setYFunction(IFunctionExtended yFunction) {
        this.yFunction = yFunction;
    }

    @Override
    protected Object doInBackground() throws Exception {
        calculate();
        return null;
    }

    @Override
    protected void done() {
        // get() rethrows whatever calculate threw, so "done" fires only after a calculation that
        // completed; listeners never read the functions of a failed run.
        try {
            get();
            firePropertyChange("done", false, true);
        } catch (InterruptedException ex) {
            LOG.error("Calculo interrumpido", ex);
        } catch (ExecutionException ex) {
            // The cause is logged rather than the wrapper, since the wrapper only says that the
            // background call failed.
            LOG.error("Error en el calculo", ex.getCause());
        }
    }
}
