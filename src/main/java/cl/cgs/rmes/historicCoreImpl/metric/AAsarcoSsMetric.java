/*
 * Abstract multilevel variant of the asarco reliability metric that adds the ISsMetric contract on
 * top of AAsarcoMetric; calculate passes the propagator, subsystem and interval unchanged to the
 * superclass.
 */
package cl.cgs.rmes.historicCoreImpl.metric;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.metricRf.AAsarcoMetric;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.properties.Configuration;

/**
 * Version Multinivel del modelo de confiabilidad de asarco
 * 
 */
public abstract class AAsarcoSsMetric extends AAsarcoMetric implements ISsMetric {
	
	public AAsarcoSsMetric() {
		super();
	}
	
	public AAsarcoSsMetric(Configuration conf){
		super(conf);
	}
	
	@Override
	public void calculate(ISsPropagator propagator, Subsystem subsystem, IInterval interval) {

		super.calculate(propagator, subsystem, interval);

	}
	
}
