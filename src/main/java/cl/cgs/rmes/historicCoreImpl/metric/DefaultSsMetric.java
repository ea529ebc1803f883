package cl.cgs.rmes.historicCoreImpl.metric;

import cl.cgs.rmes.properties.Configuration;

/**
 * Version Multinivel del modelo de confiabilidad de asarco
 * 
 */
public class DefaultSsMetric extends AAsarcoSsMetric {

	/**
	 * Adds nothing to the parent; it only gives a concrete, instantiable type.
	 */
	public DefaultSsMetric() {
		super();
	}

	public DefaultSsMetric(Configuration conf) {
		super(conf);
	}


}
