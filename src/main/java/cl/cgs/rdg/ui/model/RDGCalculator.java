/*
 * Computes availability, effective usage, MTBF and MTTR for every subsystem of every selected list
 * over the context interval. It first propagates once from the root subsystem over that interval,
 * then runs one shared metric against the propagator for each subsystem. It copies the four
 * results into arrays indexed like the list. The results are returned in a HashMap keyed by list,
 * and the report panel reads them by row position.
 */
package cl.cgs.rdg.ui.model;

import cl.cgs.rdg.ui.RDGContext;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;
import cl.cgs.rmes.historicCoreImpl.metric.MetricFactory;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.PropagatorFactory;
import cl.cgs.rmes.ide.listReportSelector.models.ListOfSubsystems;
import cl.cgs.rmes.resources.Utilities;

import java.util.HashMap;
import java.util.Map;

public class RDGCalculator {
    private final RDGContext context;

    public RDGCalculator( RDGContext context ) {
        this.context = context;
    }

    /**
     * Any VisitException or PropagationException ends the call, so no map is returned.
     */
    public Map<ListOfSubsystems, RDGIndicators> calculate() throws VisitException, PropagationException {
        Map<ListOfSubsystems, RDGIndicators> data = new HashMap<ListOfSubsystems, RDGIndicators>();
        final Subsystem ssRoot = context.getChain().getRootSubsystem();
        final ISsMetric metric = MetricFactory.getMetric();
        Utilities.getDataInterval( ssRoot );
        final ISsPropagator propagator = PropagatorFactory.createPropagator();
        // Must happen before the loop, because each metric calculation is handed this propagator.
        propagator.propagate( ssRoot, context.getInterval() );
        for ( ListOfSubsystems los : context.getSelectedListSs() ) {
            RDGIndicators indicators = new RDGIndicators( los );
            // Each array has one slot per subsystem; for a list of 3 subsystems, index i holds the
            // value for los.getData().get(i).
            final double[] availArray = new double[los.getData().size()];
            final double[] usageArray = new double[los.getData().size()];
            final double[] mtbfArray = new double[los.getData().size()];
            final double[] mttrArray = new double[los.getData().size()];
            for ( int i = 0; i < los.getData().size(); i++ ) {
                Subsystem ss = los.getData().get( i );
                // A single metric instance is reused, so its four values are read right after each
                // calculate call, before the next subsystem replaces them.
                metric.calculate( propagator, ss, context.getInterval() );
                availArray[i] = metric.getAvailability();
                usageArray[i] = metric.getEffectiveUsage();
                mtbfArray[i] = metric.getMtbf();
                mttrArray[i] = metric.getMttr();
            }
            indicators.setAvailAccum( availArray );
            indicators.setUsageAccum( usageArray );
            indicators.setMtbfAccum( mtbfArray );
            indicators.setMttrAccum( mttrArray );
            // If two selected lists are equal keys, the later list replaces the earlier entry.
            data.put( los, indicators );
        }
        return data;
    }
}
