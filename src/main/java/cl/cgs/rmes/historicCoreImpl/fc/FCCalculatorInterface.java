package cl.cgs.rmes.historicCoreImpl.fc;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.FCCalculatorException;
import cl.cgs.rmes.properties.Configuration;

import java.util.Map;

/**
 * Calcula el costo de falla de cada subsistema de la cadena en el intervalo.
 */
public interface FCCalculatorInterface {

	/**
	 * The options are left to the implementation; FCCalculatorScope uses a default FCOptions.
	 */
	public Map<Subsystem, FCDataInterface> calculate(Chain chain, IInterval interval) throws FCCalculatorException;

	/**
	 * The caller chooses the operative types and goals through the options.
	 */
	public Map<Subsystem, FCDataInterface> calculate(Chain chain, IInterval interval, FCOptions options)
			throws FCCalculatorException;

	/**
	 * Con las opciones (tipos y metas de operatividad) de la configuracion dada.
	 */
	public Map<Subsystem, FCDataInterface> calculate(Configuration conf, Chain chain, IInterval interval)
			throws FCCalculatorException;
}
