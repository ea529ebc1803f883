package cl.cgs.rac.ui;

import cl.cgs.rmes.calculators.auuehist.AUUEHistCalculator;
import cl.cgs.rmes.calculators.mixmaint.MixMaintCalculator;
import cl.cgs.rmes.calculators.statisticshist.MeanTimesHistCalculator;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IIntervalCutter;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.PropagatorFactory;
import cl.cgs.rmes.probabilistic.PCalculator;
import cl.cgs.rmes.utilities.Keys;

/**
 * Runs the calculations the RAC report is built from: the chain is propagated from its root over
 * the full interval of the context's cutter, then availability/usage and mean times per period,
 * the mix and maintenance indicators and the probabilistic calculator are stored in the context.
 */
public class RacCalculator {

    /**
     * Any exception, checked or not, becomes a RacException carrying the localized prefix, the
     * cause's message and the cause. Setters already called stay applied, so a failure midway can
     * leave the context partly updated.
     */
    public void calculate(RacContext context) throws RacException {
        try {
            Chain chain = context.getChain();
            IIntervalCutter cutter = context.getIntervalCutter();
            IInterval fullInterval = cutter.getFullInterval();

            ISsPropagator propagator = PropagatorFactory.createPropagator();
            // Every calculator below reads this propagator, so it is propagated once, from the
            // root over the full interval, before any of them runs.
            propagator.propagate(chain.getRootSubsystem(), fullInterval);

            context.setPluginDataHistAuue(new AUUEHistCalculator().calculate(propagator, chain, cutter));
            context.setPluginDataHistStat(new MeanTimesHistCalculator().calculate(propagator, chain, cutter));
            context.setPluginDataMixMaint(MixMaintCalculator.calculate(propagator, chain, fullInterval,
                    context.getSelectedIndicatorsMixMaint()));
            context.setPc(new PCalculator(chain));
        } catch (Exception ex) {
            throw new RacException(Keys.get("Error_en_el_calculo") + ": " + ex.getMessage(), ex);
        }
    }
}
