package cl.cgs.rmes.calculators.mixmaint.ui;

import cl.cgs.rmes.calculators.mixmaint.MixMaintCalculator;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.PropagatorFactory;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorSimpleData;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Window;

/**
 * Calculates the maintenance mix of the context's chain over the context's interval with the
 * selected indicators: propagates the whole chain, then visits every subsystem. The result is read
 * with getPluginData after run; it is null when the calculation failed, and the error has then
 * been shown over the window.
 */
public class MixMaintTask implements Runnable {

    private static final PluginLogger LOG = PluginServices.getLogger(MixMaintTask.class);

    private final Window window;
    private final MixMaintContext context;
    private PluginCalculatorSimpleData pluginData;

    public MixMaintTask(Window window, MixMaintContext context) {
        this.window = window;
        this.context = context;
    }

    @Override
    public void run() {
        // Cleared first, so a failed run never leaves the previous run's result readable through
        // getPluginData.
        pluginData = null;
        Chain chain = context.getChain();
        IInterval interval = context.getInterval();
        try {
            ISsPropagator propagator = PropagatorFactory.createPropagator();
            // The whole chain is propagated from its root before the calculator runs, because the
            // calculator reads its values from this same propagator.
            propagator.propagate(chain.getRootSubsystem(), interval);
            pluginData = MixMaintCalculator.calculate(propagator, chain, interval,
                    context.getSelectedIndicators());
        } catch (PropagationException ex) {
            LOG.error("Error al propagar el mix de mantenimiento", ex);
            // Only these two exceptions are caught; any other exception leaves run with pluginData
            // still null.
            Utilities.showException(window, ex);
        } catch (VisitException ex) {
            LOG.error("Error al calcular el mix de mantenimiento", ex);
            Utilities.showException(window, ex);
        }
    }

    public PluginCalculatorSimpleData getPluginData() {
        return pluginData;
    }
}
