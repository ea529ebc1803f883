/*
 * Holds the state shared by the calculator, dialog, actions and row builder: chain, configuration,
 * selected interval and the propagator from the last successful calculation. Actions set the
 * interval and then the propagator, while row building and table actions read the propagator and
 * return early while it is null. It also keeps the flavor tuple types with an on/off flag each,
 * all on at start, and resolves failure mode codes to display names.
 */
package cl.cgs.rmes.calculators.microevents;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IPropagator;
import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;
import cl.cgs.rmes.historicCore.interfacesRf.MesTupleTypeUtils;
import cl.cgs.rmes.properties.Configuration;

import java.util.EnumMap;
import java.util.Map;

/**
 * Contexto de la calculadora de microeventos. Contiene contexto de ejecucion.
 */
public class MicroeventosContext {

	/**
	 * La cadena de subsistemas.
	 */
	private Chain chain;

	/**
	 * La configuracion del sistema.
	 */
	private Configuration configuration;

	/**
	 * El intervalo de evaluacion.
	 */
	private IInterval selectedInterval;

	/**
	 * Propagador de datos
	 */
	private IPropagator propagator;

	/**
	 * Flavor tuple types taken from MesTupleTypeUtils once, at construction.
	 */
	private MesTupleType[] mtts;

	/**
	 * One flag per flavor type; setMapTupleTypes replaces the whole map instead of merging into
	 * it.
	 */
	private Map<MesTupleType, Boolean> mapTupleTypes;

	/**
	 * Constructor con cadena y configuracion por defecto
	 */
	public MicroeventosContext(Chain chain) {
		this(chain, Configuration.getInstance());
	}

	/**
	 * Constructor con cadena y configuracion
	 */
	public MicroeventosContext(Chain chain, Configuration conf) {
		this.chain = chain;
		this.configuration = conf;

		// Otros valores iniciales
		mtts = MesTupleTypeUtils.getFlavorTypes();
		// EnumMap keeps its entries in the enum's declaration order.
		mapTupleTypes = new EnumMap<MesTupleType, Boolean>(MesTupleType.class);
		for (MesTupleType mtt : mtts) {
			mapTupleTypes.put(mtt, true);
		}
	}

	public Chain getChain() {
		return chain;
	}

	public Configuration getConfiguration() {
		return configuration;
	}

	public IInterval getSelectedInterval() {
		return selectedInterval;
	}

	public void setSelectedInterval(IInterval selectedInterval) {
		this.selectedInterval = selectedInterval;
	}

	public IPropagator getPropagator() {
		return propagator;
	}

	public void setPropagator(IPropagator propagator) {
		this.propagator = propagator;
	}

	public MesTupleType[] getMtts() {
		return mtts;
	}

	public Map<MesTupleType, Boolean> getMapTupleTypes() {
		return mapTupleTypes;
	}

	public void setMapTupleTypes(Map<MesTupleType, Boolean> mapTupleTypes) {
		this.mapTupleTypes = mapTupleTypes;
	}

	public String formatFailureMode(String mode) {
		// A null code and a code unknown to the chain's failure-mode manager both give an empty
		// string, so callers never receive null.
		if (mode != null) {
			FailureModeRf fm = chain.getSimocaManager().getFailureMode(mode);
			return fm != null ? fm.getName() : "";
		} else {
			return "";
		}
	}


}
