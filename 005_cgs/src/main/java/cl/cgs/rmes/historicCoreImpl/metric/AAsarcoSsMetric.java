/*
 * Binds the base metric calculation to the subsystem metric interface; calculate adds nothing and
 * hands the propagator, subsystem and interval to the inherited implementation.
 */
package cl.cgs.rmes.historicCoreImpl.metric;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.metricRf.AAsarcoMetric;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;

public abstract class AAsarcoSsMetric extends AAsarcoMetric implements ISsMetric {    
    @Override
    public void calculate( ISsPropagator propagator, Subsystem ss, IInterval interval ) {
        super.calculate( propagator, ss, interval );
    }
}
