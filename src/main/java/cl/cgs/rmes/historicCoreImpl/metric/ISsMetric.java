package cl.cgs.rmes.historicCoreImpl.metric;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;

/**
 * Metrica de un subsistema: calcula sus indicadores en el intervalo a partir de los datos que
 * dejo la propagacion.
 */
public interface ISsMetric extends IMetric {

	/**
	 * SsMetricCalculator calls this once on each new metric it creates, one per subsystem.
	 */
	public void calculate(ISsPropagator propagator, Subsystem subsystem, IInterval interval);
}
