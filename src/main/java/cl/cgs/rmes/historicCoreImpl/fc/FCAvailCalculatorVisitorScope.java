package cl.cgs.rmes.historicCoreImpl.fc;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.TupleFilter;
import cl.cgs.rmes.historicCore.metricRf.MetricSupportUtils;
import cl.cgs.rmes.historicCore.propagationScope.PropagationVisitorScoped;
import cl.cgs.rmes.historicCore.util.PropagationData;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;
import cl.cgs.rmes.historicCoreImpl.metric.MetricFactory;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;

import java.util.HashMap;
import java.util.Map;

/** 
 * FCAvailCalculatorVisitorScope, a visitor for calculate the avail for a 
 * chain with the model AvailMC. Propagation using the ideal approach... 
 * This means first calculate all the failures, then calculate the propagation. 
 * This way, the propagation not include the own node. 
 * Visitor pattern for calculate the fail propagation. 
 * Alternative option with scope. Alternative processing for use with the 
 * visitor by scope.
 */	
public class FCAvailCalculatorVisitorScope extends PropagationVisitorScoped {
        private static final PluginLogger LOG = PluginServices.getLogger(FCAvailCalculatorVisitorScope.class);
	/** The metric */
	private  ISsMetric metric;
	/** The fc options */
	private  FCOptions fcOptions;
	/** The output, a mapping from subsystem to  avail metric data */
	private  Map<Subsystem, FCMetricData> ssToMetricData = new HashMap<Subsystem, FCMetricData>();
	/** The real base time for calculate the chain */
	private double chainRealBaseTime;
	/** The real failure time for calculate the chain. */
	private double chainRealFailTime;	
		
        /**
         * Constructor
         * @param fcOptions, the option
         * @param interval, the calculate interval
         */
	public FCAvailCalculatorVisitorScope(FCOptions fcOptions,  IInterval interval) {
		// The metric is taken from the factory using the options' configuration.
		this(MetricFactory.getMetric(fcOptions.getConfiguration()), interval, fcOptions);
	}
	
        /**
         * Constructor
         * @param metric, the metric
         * @param interval, the calculate interval
         * @param fcOptions, the options
         */
	public FCAvailCalculatorVisitorScope(ISsMetric metric,  IInterval interval, FCOptions fcOptions) {
		super(new FCAvailCalculatorContext(fcOptions.getConfiguration(), interval));
		this.fcOptions = fcOptions;
		this.metric = metric;         
		ssToMetricData = new HashMap<Subsystem, FCMetricData>();
		// Option 0 is passed to the scoped base visitor.
		setOption(0);
	}	
	
	/** 
	 * Process the subsystem 
	 * @param filter, is not used... only one kind of filter by tuples 
	 * @param node, the subsystem
	 * @throws VisitException, in case of exception
	 */
	@Override
	protected void process(TupleFilter filter, IMesNode node) throws VisitException {
            FCMetricData metricData = new FCMetricData();
            
            // Works on nodeAux rather than the node argument; the filter argument is not used.
            calculateAvail((Subsystem) nodeAux, metricData);		

            ssToMetricData.put((Subsystem) nodeAux, metricData);         
	}
		
	/**
	 * Calculate the avail
	 * @param ss, the subsystem
	 * @param fcMetricData, the fcMetricData
	 */
	public void calculateAvail(Subsystem ss, FCMetricData fcMetricData) {
            // The interval comes from the context built in the constructor, not from a field.
            IInterval interval = context.getInterval();

            // Process all the failures in the subtree of the subsystem, this is the total
            // with own + child
            importedDataAux = new PropagationData(ss);               

            // Equipments skip the simple pass and get a simple inoperative of 0.
            if (!ss.isEquipment()) {
                subsystemDataAux = new PropagationData(ss);					

                // processMachine(false) fills subsystemDataAux for the simple inoperative.
                this.processMachine(false); 

                // Calculate the simple inoperative
                metric.calculate(subsystemDataAux, null, interval);

                double[] dataSimple = FCAvailCalculatorUtils.calculateInoper(ss, metric, fcOptions);

                fcMetricData.setInoperSimple(dataSimple[0]);
            } else {
                fcMetricData.setInoperSimple(0.0);
            }

            // Calculate the inoperative own
            // Clean the failures
            importedDataAux.getFailures().clear();

            // Process the imported failures and rediscount the other previous part,
            // and get the metric data    	

            importedProcessor.processImportedData(ss, importedDataAux, interval);

            // calculate
            metric.calculate(importedDataAux, null, interval);

            // Own inoperative uses only this node's imported failures, after the earlier failures
            // were cleared.
            double[] dataOwn = FCAvailCalculatorUtils.calculateInoper(ss, metric, fcOptions);

            fcMetricData.setInoperOwn(dataOwn[0]);

            // Calculate the inoperative total				
            if (!ss.isEquipment()) {
                // A fresh, empty PropagationData so the total pass does not add to the simple
                // pass.
                subsystemDataAux = new PropagationData(ss); // Vacío

                this.processMachine(true); 					

                // The total result is cached under key 0 in the context; equipments cache their
                // own data instead.
                context.putCache(ss,0, subsystemDataAux);

                // calculate			
                metric.calculate(subsystemDataAux, null, interval); 
            } else {    					
                context.putCache(ss, 0, importedDataAux);

                // calculate			
                metric.calculate(importedDataAux, null, interval);
            }
            
            // The metric holds the last calculate, so this is the total inoperative for either
            // branch.
            double[] dataReal = FCAvailCalculatorUtils.calculateInoper(ss, metric, fcOptions);

            fcMetricData.setInoper(dataReal[0]);

            // Only the root sets the chain times, used afterward by FCCalculator.
            if (nodeAux.getParent() == null) {       
                this.chainRealBaseTime = dataReal[1];
                this.chainRealFailTime = dataReal[2];				
            }

            // Times by type come from the total pass, the last calculate before this line.
            fcMetricData.setTypeToTime(MetricSupportUtils.calculateTimeByType(metric.getMetricSupport(), this.fcOptions.getOperativeTypes()));

            // Calculate maintenance cost
            double mcostown = FCAvailCalculatorUtils.calculateMaintenanceCostOwn(ss, interval);

            fcMetricData.setMaintenanceCostOwn(mcostown);

            // Own cost has priority; otherwise the children's costs are summed, which needs
            // post-order so children are already stored.
            if (mcostown > 0.0 || ss.isEquipment()) {
                // The own cost has priority over the cost of child
                fcMetricData.setMaintenanceCost(mcostown);
            } else {
                double mcost = 0.0;
                
                for (Subsystem child : ss.getChilds()) {
                    mcost += this.ssToMetricData.get(child).getMaintenanceCost();
                }
                    
                fcMetricData.setMaintenanceCost(mcost);
            }                
	}
			
	/** 
	 * Get a map with the calculated metrics:
	 * Is a map for subsystem to metric data
         * @return the map
	 */
	public Map<Subsystem, FCMetricData> getSsToFcMetricData() {
            return ssToMetricData;
	}
	
	/**
	 * Get the real base time for calculate the chain, this is the avail time (real)
         * @return the real base time
	 */
	public double getChainRealBaseTime() {
		return this.chainRealBaseTime;
	}

	/**
	 * Get the real time for calculate the chain, this is the fail time (real)
	 * @return the real fail time
	 */
	public double getChainRealFailTime() {
		return this.chainRealFailTime;
	}
}
