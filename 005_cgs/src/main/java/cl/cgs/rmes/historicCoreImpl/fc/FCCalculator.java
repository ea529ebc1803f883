/*
 * Computes failure cost per subsystem of a chain in two passes. A post-order pass with
 * FCAvailCalculatorVisitorScope fills inoperability and cost metrics from the leaves up. The
 * chain's failure cost and the root's share are then derived from the root's metrics. A pre-order
 * FCVisitor then receives the metric map and the result map, which already holds the root entry.
 * The singleton has no instance fields.
 */
package cl.cgs.rmes.historicCoreImpl.fc;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.FCCalculatorException;

import java.util.HashMap;
import java.util.Map;

public class FCCalculator implements FCCalculatorInterface {
	/**
	 * Created on the first getInstance call.
	 */
	private static FCCalculator instance;

	private FCCalculator() {
	}

	public static FCCalculator getInstance() {
		if (instance == null) {
			instance = new FCCalculator();
		}
		return instance;
	}

	@Override
	public Map<Subsystem, FCDataInterface> calculate(Chain chain, IInterval interval) throws FCCalculatorException {
		// Defaults to availability that counts both MC and MP.
		return this.calculate(chain, interval, FCAvailType.AVAIL_MC_MP);
	}

	public Map<Subsystem, FCDataInterface> calculate(Chain chain, IInterval interval, FCAvailType type) throws FCCalculatorException {
		FCOptions options = this.createOptions(type);
		return this.calculate(chain, interval, options);
	}

	/**
	 * Any type other than AVAIL_MC_MP counts MC alone. setOpertiveTypes drops names that are among
	 * the configuration's possible time types.
	 */
	private FCOptions createOptions(FCAvailType type) {
		FCOptions options = new FCOptions();
		if (type == FCAvailType.AVAIL_MC_MP) {
			options.setOpertiveTypes("MC", "MP");
		}
		else {
			options.setOpertiveTypes("MC");
		}

		return options;
	}

	@Override
	public Map<Subsystem, FCDataInterface> calculate(Chain chain, IInterval interval, FCOptions options) throws FCCalculatorException {
		try {
			Subsystem ssRoot = chain.getRootSubsystem();

			// Busco primero por abajo, esto es la disponibilidad
			FCAvailCalculatorVisitorScope fcp = new FCAvailCalculatorVisitorScope(interval, options);
			// Post-order is required because a parent with no own maintenance cost sums its
			// children's entries, which must already be in the map.
			ssRoot.postOrdenSafe(fcp);

			Map<Subsystem, FCMetricData> ssToAvail = fcp.getSsToAvail();
			FCMetricData chainMetricData = ssToAvail.get(ssRoot);
			double realInoper = chainMetricData.getInoper();
			double simpleInoper = chainMetricData.getInoperSimple();
			// Base hours recorded while visiting the subsystem that has no parent.
			double hoursToAnalize = fcp.getChainRealBaseTime();

			// Clacula el costo de fallas al 100% disp.
			double chainFc = chain.getChainFailureCost(1.0 - realInoper, hoursToAnalize);
			// The share scales the cost by simple over real inoperability. A real value of 0 gives
			// NaN or infinity, which is replaced by 0. Example: simple 0.02, real 0.08 and cost
			// 1000 give 250.
			double chainShare = simpleInoper / realInoper * chainFc;
			chainShare = !Double.isNaN(chainShare) && !Double.isInfinite(chainShare) ? chainShare : 0;

			Map<Subsystem, FCDataInterface> ssToFc = new HashMap<>();
			// The root entry is put in before the pre-order visitor receives the map.
			ssToFc.put(ssRoot, new FCData(chainFc, chainShare, chainMetricData.getInoper(), 1.0, chainMetricData));

			FCVisitor visitor = new FCVisitor(ssToAvail, ssToFc, chainFc);
			ssRoot.preOrdenSafe(visitor);

			return ssToFc;
		} catch (Exception ex) {
			// Any failure, including a missing root entry, is wrapped in FCCalculatorException.
			throw new FCCalculatorException(ex);
		}
	}

	/**
	 * Same computation as the three-argument calculate. It returns an array holding the result
	 * map, the root's base hours and the root's failure hours, in that order.
	 */
	public Object[] calculatePro(Chain chain, IInterval interval, FCOptions options) throws FCCalculatorException {
		try {
			Subsystem ssRoot = chain.getRootSubsystem();

			FCAvailCalculatorVisitorScope fcp = new FCAvailCalculatorVisitorScope(interval, options);
			ssRoot.postOrdenSafe(fcp);

			Map<Subsystem, FCMetricData> ssToAvail = fcp.getSsToAvail();
			FCMetricData chainMetricData = ssToAvail.get(ssRoot);
			double realInoper = chainMetricData.getInoper();
			double simpleInoper = chainMetricData.getInoperSimple();
			double hoursToAnalize = fcp.getChainRealBaseTime();

			double globalChain = chain.getChainFailureCost(1.0 - realInoper, hoursToAnalize);
			double shareChain = simpleInoper / realInoper * globalChain;
			shareChain = !Double.isNaN(shareChain) && !Double.isInfinite(shareChain) ? shareChain : 0;

			Map<Subsystem, FCDataInterface> ssToFc = new HashMap<>();
			ssToFc.put(ssRoot, new FCData(globalChain, shareChain, chainMetricData.getInoper(), 1.0, chainMetricData));

			FCVisitor visitor = new FCVisitor(ssToAvail, ssToFc, globalChain);
			ssRoot.preOrdenSafe(visitor);

			return new Object[] { ssToFc, fcp.getChainRealBaseTime(), fcp.getChainRealFailTime() };
		} catch (Exception ex) {
			throw new FCCalculatorException(ex);
		}
	}
}
