/*
 * Bundles the inputs of one mix-maintenance calculation: the chain, interval and propagator, plus
 * eight flags saying which maintenance types are included. The flags are set only in the
 * constructor, since just getters exist, and MixHoursTableModel relies on that to keep its columns
 * in step.
 */
package cl.cgs.rmes.calculators.mixmaint.ui;

import cl.cgs.rmes.calculators.mixmaint.MixSelectedIndicators;
import cl.cgs.rmes.calculators.mixmaint.MixSelectedIndicatorsFactory;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;

public class MixInputData {

	private Chain chain;
	private IInterval interval;
	private ISsPropagator propagator;

	/**
	 * Defaults used when no selection is passed: MC and MP on, the other six off.
	 */
	private boolean mcSelected = true;
	private boolean mpSelected = true;
	private boolean mpoSelected = false;
	private boolean miSelected = false;
	private boolean mpcSelected = false;
	private boolean moSelected = false;
	private boolean mgpSelected = false;
	private boolean mcaSelected = false;

	private MixSelectedIndicators selectedIndicators;

	/**
	 * This initializer never survives construction, because both constructors assign the field;
	 * the four-argument form passes false.
	 */
	private boolean usePercentual = true;

	public MixInputData(Chain chain, IInterval interval,
			ISsPropagator propagator,
			MixSelectedIndicators selectedIndicators, boolean usePercentual) {

		this.chain = chain;
		this.interval = interval;
		this.propagator = propagator;

		this.usePercentual = usePercentual;
		
		// A null selection keeps the defaults above instead of failing.
		if (selectedIndicators != null) {
			this.mcSelected = selectedIndicators.isMcSelected();
			this.mpSelected = selectedIndicators.isMpSelected();
			this.mpoSelected = selectedIndicators.isMpoSelected();
			this.miSelected = selectedIndicators.isMiSelected();
			this.mpcSelected = selectedIndicators.isMpcSelected();
			this.moSelected = selectedIndicators.isMoSelected();
			this.mgpSelected = selectedIndicators.isMgpSelected();
			this.mcaSelected = selectedIndicators.isMcaSelected();
		}

		// The stored selection is rebuilt through the factory from the copied flags rather than
		// kept as the argument, so getSelectedIndicators is derived from the same eight values the
		// getters return.
		this.selectedIndicators = MixSelectedIndicatorsFactory.get(mcSelected,
				mpSelected, mpoSelected, miSelected, mpcSelected, moSelected,
				mgpSelected, mcaSelected);
	}

	public MixInputData(Chain chain, IInterval interval,
			ISsPropagator propagator,
			MixSelectedIndicators selectedIndicators) {
		this(chain, interval, propagator, selectedIndicators, false);
	}

	public boolean usePercentual() {
		return usePercentual;
	}

	public void setUsePercentual(boolean usePercentual) {
		this.usePercentual = usePercentual;
	}

	public Chain getChain() {
		return this.chain;
	}

	public IInterval getInterval() {
		return this.interval;
	}

	public ISsPropagator getPropagator() {
		return this.propagator;
	}

	public boolean isMcSelected() {
		return mcSelected;
	}

	public boolean isMpSelected() {
		return mpSelected;
	}

	public boolean isMpoSelected() {
		return mpoSelected;
	}

	public boolean isMiSelected() {
		return miSelected;
	}

	public boolean isMpcSelected() {
		return mpcSelected;
	}

	public boolean isMoSelected() {
		return moSelected;
	}

	public boolean isMgpSelected() {
		return mgpSelected;
	}

	public boolean isMcaSelected() {
		return mcaSelected;
	}

	public MixSelectedIndicators getSelectedIndicators() {
		return selectedIndicators;
	}

}
