/*
 * Bundles the state that the critical analysis views share for one chain: the chain, its
 * configuration, a base interval taken from the root subsystem, and one percentual, one decimal
 * and one integer converter. It then builds the consequence, critical and risk subcontexts,
 * handing each this context so they can read that state through its getters.
 */
package cl.cgs.rmes.calculators.criticalanalysis.context;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.converter.DoubleRmesConverter;
import cl.cgs.rmes.utilities.converter.IntegerConverter;

public class CAPContext {

	private final Chain chain;
	private final Configuration configuration;
	private final CAPContextConsecuence contextConsecuence;
	private final CAPContextCritical contextCritical;
	private final CAPContextRisk contextRisk;
	private final IInterval baseInterval;
	private final DoubleRmesConverter basePerConverter;
	private final DoubleRmesConverter baseDblConverter;
	private final IntegerConverter baseIntConverter;

	/**
	 * Contexto de la aplicacion
	 * @param chain rbdToShow
	 */
	public CAPContext(Chain chain) {
		this(chain, Configuration.getInstance());
	}

	/**
	 * Contexto de la aplicacion
	 * @param chain rbdToShow
	 * @param configuration interna
	 */
	public CAPContext(Chain chain, Configuration configuration) {
		this.chain = chain;
		this.configuration = configuration;
		// Uses the root subsystem's data interval, or a default when there is none; subcontexts
		// start from this value.
		this.baseInterval = Utilities.getDataIntervalOrDefault(chain.getRootSubsystem());
		// The two double converters differ only by this boolean flag.
		this.basePerConverter = new DoubleRmesConverter(true);
		this.baseDblConverter = new DoubleRmesConverter(false);
		this.baseIntConverter = new IntegerConverter();
		// Subcontexts are built last because CAPContextConsecuence reads getChain and
		// getBaseInterval in its constructor, so those fields must already be set.
		this.contextConsecuence = new CAPContextConsecuence(this);
		this.contextCritical = new CAPContextCritical(this);
		this.contextRisk = new CAPContextRisk(this);
		
	}
	
	public IInterval getBaseInterval() {
		return baseInterval;
	}

	public DoubleRmesConverter getBasePerConverter() {
		return basePerConverter;
	}

	public DoubleRmesConverter getBaseDblConverter() {
		return baseDblConverter;
	}

	public IntegerConverter getBaseIntConverter() {
		return baseIntConverter;
	}

	public Chain getChain() {
		return chain;
	}

	public Configuration getConfiguration() {
		return configuration;
	}

	public CAPContextConsecuence getContextConsecuence() {
		return contextConsecuence;
	}

	public CAPContextCritical getContextCritical() {
		return contextCritical;
	}

	public CAPContextRisk getContextRisk() {
		return contextRisk;
	}

}
