package cl.cgs.rmes.historicCoreImpl.fc;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.FCCalculatorException;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;
import cl.cgs.rmes.historicCoreImpl.metric.MetricFactory;
import cl.cgs.rmes.properties.Configuration;

import java.util.Map;

/**
 * Entrega el calculador de costo de falla.
 */
public class FCCalculatorFactory {

	/**
	 * Only static create methods; the factory is never instantiated.
	 */
	private FCCalculatorFactory() {
	}

	/**
	 * Con la metrica por defecto.
	 */
	public static FCCalculatorInterface create() {
		return new FCCalculator();
	}

	/**
	 * La disponibilidad de cada subsistema se calcula con la metrica dada.
	 */
	public static FCCalculatorInterface create(ISsMetric metric) {
		return new FCCalculator(metric);
	}

	/**
	 * Con la metrica y las opciones (tipos operativos) de la configuracion dada.
	 */
	public static FCCalculatorInterface create(final Configuration conf) {
		// One calculator per create call, shared by every call on the returned object; its metric
		// comes from conf at creation.
		final FCCalculator calculator = new FCCalculator(MetricFactory.getMetric(conf));
		return new FCCalculatorInterface() {
			@Override
			public Map<Subsystem, FCDataInterface> calculate(Chain chain, IInterval interval) throws FCCalculatorException {
				// The two-argument form forwards the configuration given at creation, so options
				// come from conf.
				return calculator.calculate(conf, chain, interval);
			}

			@Override
			public Map<Subsystem, FCDataInterface> calculate(Chain chain, IInterval interval, FCOptions options)
					throws FCCalculatorException {
				// Options given explicitly are passed on unchanged, ignoring conf.
				return calculator.calculate(chain, interval, options);
			}

			@Override
			public Map<Subsystem, FCDataInterface> calculate(Configuration configuration, Chain chain, IInterval interval)
					throws FCCalculatorException {
				return calculator.calculate(configuration, chain, interval);
			}
		};
	}
}
