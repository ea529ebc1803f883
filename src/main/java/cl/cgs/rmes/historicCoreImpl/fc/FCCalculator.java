package cl.cgs.rmes.historicCoreImpl.fc;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.FCCalculatorException;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;
import cl.cgs.rmes.historicCoreImpl.metric.MetricFactory;
import cl.cgs.rmes.properties.Configuration;

import java.util.HashMap;
import java.util.Map;

/**
 * This is the class that calculate the fc for a chain, including the real metric
 * for each node. 
 */
public class FCCalculator implements FCCalculatorInterface {
	private ISsMetric metric;
		
        /**
         * Constructor, using the default factory metric
         */
	public FCCalculator() {
            this.metric = MetricFactory.getMetric();
	}	
	
	/**
	 * This constructor is for use a fixed metric, no matter the configuration
	 * @param metric, the fixed metric
	 */
	public FCCalculator(ISsMetric metric) {
            this.metric = metric;
	}
	
	@Override
	public Map<Subsystem, FCDataInterface> calculate(Chain chain, IInterval interval) throws FCCalculatorException {
            // Defaults to AVAIL_MC_MP, which counts both MC and MP as operative types.
            return this.calculate(chain, interval, FCAvailType.AVAIL_MC_MP);
	}
	
	public Map<Subsystem, FCDataInterface> calculate(Chain chain, IInterval interval, 
            FCAvailType type) throws FCCalculatorException {
            FCOptions options = this.createOptions(type);
		
            return this.calculate(chain, interval, options);		
	}
	
	/**
	 * Create the options
	 * @param type, the fc type
	 * @return the options
	 */
	private FCOptions createOptions(FCAvailType type) {
            return this.createOptions(type, new FCOptions());
	}
	
	/** 
	 * Create the options
	 * @param type, the type
	 * @param configuration, the configuration
	 * @return the options
	 */
	private FCOptions createOptions(FCAvailType type, Configuration configuration) {
            return this.createOptions(type, new FCOptions(configuration));
	}
	
	/**
	 * Define the fc options
	 * @param type, the type
	 * @param options, the options
	 * @return the options
	 */
	private FCOptions createOptions(FCAvailType type, FCOptions options) {
            // AVAIL_MC_MP counts MC and MP as operative types; any other type counts only MC.
            if (type == FCAvailType.AVAIL_MC_MP) {
                // Add the preventive failures
                options.setOpertiveTypes("MC", "MP");
            } else {
                options.setOpertiveTypes("MC");
            }
		
            return options;
	}
	
	@Override
	public Map<Subsystem, FCDataInterface> calculate(Chain chain, IInterval interval, 
            FCOptions options) throws FCCalculatorException {
            try {
                Subsystem ssRoot = chain.getRootSubsystem();
                // Calculates the real inoperative for all
                FCAvailCalculatorVisitorScope fcp = new FCAvailCalculatorVisitorScope(metric, interval, options);
                // Post-order: children are computed before parents, which the maintenance cost sum
                // needs.
                ssRoot.postOrdenSafe(fcp);

                Map<Subsystem, FCMetricData> ssToFcMetricData = fcp.getSsToFcMetricData();

                // Gets for chain
                FCMetricData chainMetricData = ssToFcMetricData.get(ssRoot);
                // The root's total inoperative drives the chain fail cost.
                double inoper = chainMetricData.getInoper();
                double inoperSimple = chainMetricData.getInoperSimple();

		double time = fcp.getChainRealBaseTime();
		// The chain cost gets availability as 1 - inoper together with the root base time.
		double chainTotalFc =  chain.getChainFailureCost(1 - inoper, time);			
		// The shared part is the simple share of the total. Example: inoper 0.1, simple 0.04,
		// total 1000 gives 400; zero inoper gives 0.
		double chainShareFc = (inoper > 0.0) ? inoperSimple / inoper * chainTotalFc : 0;

		// Calculates the fail cost for all, from chain to equipments, the visitor
		// skip the nodes of type equipments 
                Map<Subsystem, FCDataInterface> ssToFc = new HashMap<Subsystem, FCDataInterface>();

                // The root gets rate and incidence 1 and must be in ssToFc before FCVisitor splits
                // its cost.
                ssToFc.put(ssRoot, new FCData(chainTotalFc, chainShareFc, inoper, 1, chainMetricData));

                FCVisitor visitor = new FCVisitor(ssToFcMetricData, ssToFc, chainTotalFc);

                // Pre-order: a parent's FCData must exist before its children are split from it.
                ssRoot.preOrdenSafe(visitor);

                return ssToFc;
            } catch (Exception ex) {
                throw new FCCalculatorException(ex);
            }		
	}
	
	/**
         * Calculate the standard metric
	 * @param chain, the chain
	 * @param interval, the interval
	 * @param fcOptions, the options
	 * @return an array with, in the order:
	 * <ul>
	 * <li> a mapping from subsystem to fail cost
	 * <li> the chain real base time
	 * <li> the chain real fail time
	 * </ul>
	 * @throws FCCalculatorException in case of exception
	 */
	public Object[] calculatePro(Chain chain, IInterval interval, FCOptions fcOptions) throws FCCalculatorException {				
            // Same steps as calculate, but also returns the chain base and fail times.
            try {
                Subsystem ssRoot = chain.getRootSubsystem();

                // Calculates the real inoperative for all
                FCAvailCalculatorVisitorScope fcp = new FCAvailCalculatorVisitorScope(metric, interval, fcOptions);
                ssRoot.postOrdenSafe(fcp);

                Map<Subsystem, FCMetricData> ssToFcMetricData = fcp.getSsToFcMetricData();

                // Gets for chain
                FCMetricData chainMetricData = ssToFcMetricData.get(ssRoot);
                double inoper = chainMetricData.getInoper();
                double inoperSimple = chainMetricData.getInoperSimple();

                double time = fcp.getChainRealBaseTime();
                double globalChain = chain.getChainFailureCost(1 - inoper, time);
                double shareChain  = (inoper > 0.0) ? inoperSimple / inoper * globalChain : 0;

                // Calculates the fail cost for all, from chain to equipments, the visitor
                // skip the nodes of type equipments 
                Map<Subsystem, FCDataInterface> ssToFc = new HashMap<Subsystem, FCDataInterface>();

                ssToFc.put(ssRoot, new FCData(globalChain, shareChain, chainMetricData.getInoper(), 1, chainMetricData));

                FCVisitor visitor = new FCVisitor(ssToFcMetricData, ssToFc, globalChain);		
                ssRoot.preOrdenSafe(visitor);
		
                // Order: map, base time as Double, fail time as Double.
                return new Object[]{ssToFc, fcp.getChainRealBaseTime(), fcp.getChainRealFailTime()};
            } catch (Exception ex) {
                throw new FCCalculatorException(ex);
            }
	}
	
	@Override
	public Map<Subsystem, FCDataInterface> calculate(Configuration configuration, Chain chain,
                IInterval interval) throws FCCalculatorException {
            return this.calculate(configuration, chain, interval, FCAvailType.AVAIL_MC_MP);		
	}
	
	private Map<Subsystem, FCDataInterface> calculate(Configuration configuration, Chain chain,
            IInterval interval, FCAvailType type) throws FCCalculatorException {
            // The configuration only builds the options; the metric stays the one fixed at
            // construction.
            FCOptions options = createOptions(type, configuration);
		
            return this.calculate(chain, interval, options);					
	}
}
