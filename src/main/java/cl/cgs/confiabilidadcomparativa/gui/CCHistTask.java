/*
 * Runs the comparative-reliability calculation for one chain as a task. It propagates the chain's
 * root subsystem over the cutter's full interval, then walks that subsystem tree in post-order
 * with a period-calculator visitor built from the same propagator, the cutter, the indicator set
 * and the configuration. The visitor's collected data is kept for getData. A propagation or visit
 * failure is stored as a CCException for getException rather than thrown, so callers check both
 * getters after run returns.
 */
package cl.cgs.confiabilidadcomparativa.gui;

import cl.cgs.rmes.calculators.DefaultCalculatorPeriodVisitor;
import cl.cgs.rmes.calculators.confiabiolidadcomparativa.ConfiabilidadComparativaIndicators;
import cl.cgs.rmes.calculators.interfaces.IContainerIndicators;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IIntervalCutter;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.PropagatorFactory;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorPeriodData;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.DurationUtil;
import cl.cgs.rmes.utilities.components.task.IndeterminateMesTask;

import java.util.Date;

public class CCHistTask extends IndeterminateMesTask {
    private PluginLogger logger = PluginServices.getLogger(CCHistTask.class.getSimpleName());
    private Chain chain;
    private IIntervalCutter cutter;
    private PluginCalculatorPeriodData data;
    /**
     * Set only when run catches a propagation or visit failure; it stays null on success.
     */
    private CCException exception;

    public CCHistTask(Chain chain, IIntervalCutter cutter) {
        this.chain = chain;
        this.cutter = cutter;
    }

    @Override
    public void run() {
            //preparo el calculo
            try {
                Date initDate = new Date();
                logger.info("Hora de inicio "+initDate);
                ISsPropagator propagator = PropagatorFactory.createPropagator();
                // Propagation over the full interval runs before the visitor exists, so the
                // propagator handed to the visitor below has already been run.
                propagator.propagate(chain.getRootSubsystem(), cutter.getFullInterval());
                IContainerIndicators kpis = ConfiabilidadComparativaIndicators.getInstance();
                Subsystem ssRoot = chain.getRootSubsystem();
                DefaultCalculatorPeriodVisitor visitor = new DefaultCalculatorPeriodVisitor(propagator, cutter, kpis, Configuration.getInstance());
                // Post-order means each child subsystem is visited before its parent.
                ssRoot.postOrdenSafe(visitor);
                //recuperar data
                data = visitor.getData();
                Date endDate = new Date();
                logger.info("Hora de termino "+endDate+" - Duración: "+DurationUtil.getMillisToHoursMinutesSeconds(initDate, endDate));
            } catch (PropagationException ex) {
                // Only these two checked exceptions are caught; each is wrapped with its own
                // message, and the original is kept as the cause.
                exception = new CCException(ex.getMessage(), ex);
            } catch (VisitException ex) {
                exception = new CCException(ex.getMessage(),ex);
            }
        
    }

    /**
     * Null until run finishes the visit, and still null if run failed.
     */
    public PluginCalculatorPeriodData getData() {
        return data;
    }

    public CCException getException() {
        return exception;
    }


    

  
}
