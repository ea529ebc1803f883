package cl.cgs.rmes.historicCoreImpl.fc;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNodeSafeVisitor;
import cl.cgs.rmes.historicCore.metricRf.IMetricSupport;
import cl.cgs.rmes.historicCore.metricRf.MetricSupportUtils;
import cl.cgs.rmes.historicCore.propagationRf.TransformerProcessor;
import cl.cgs.rmes.historicCore.util.ImportedDataProcessor;
import cl.cgs.rmes.historicCore.util.PropagationData;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;
import cl.cgs.rmes.historicCoreImpl.metric.MetricFactory;
import cl.cgs.rmes.properties.Configuration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * FCAvailCalculatorVisitor, a visitor for calculate the avail for a chain
 * with the model AvailMC. Visitor pattern for calculate the avail for a
 * chain, with the option of compute first the failures, then the propagates
 * (without add the failures of child).
 * 
 * @see FCAvailCalculatorVisitorScope
 */
public class FCAvailCalculatorVisitor implements IMesNodeSafeVisitor<Subsystem> {
	private IInterval interval;
	private FCOptions options;
	/** The processor imported data */
	private ImportedDataProcessor importedProcessor;
	/** The processor external failures*/
	private FCFailureDataProcessor fcFailureProcessor;
	private TransformerProcessor transformer;
	private ISsMetric metric;
	/** The output, a mapping from subsystem to avail metric data */
	private Map<Subsystem, FCMetricData> ssToMetricData;
	/** The real base time for calculate the chain */
	private double chainRealBaseTime;
	/** The real failure time for calculate the chain. */
	private double chainRealFailTime;
	/** The context */
	private FCAvailCalculatorContext context;
	/** The configuration */
	private Configuration conf;
        
	public FCAvailCalculatorVisitor(IInterval interval) {
            this(interval, new FCOptions());
	}
	
	public FCAvailCalculatorVisitor(IInterval interval, FCOptions options) {
            this.interval = interval;
            this.options = options;
            importedProcessor = new ImportedDataProcessor();
            fcFailureProcessor = FCFailureDataProcessor.getInstance();
            conf = options.getConfiguration();

            transformer = new TransformerProcessor();
            this.metric = MetricFactory.getMetric();

            ssToMetricData = new HashMap<Subsystem, FCMetricData>();
            context = new FCAvailCalculatorContext(conf, interval);
	}
	
	@Override
	public void visit(Subsystem ss) throws VisitException {
            FCMetricData metricData = new FCMetricData();
           
            // Fills metricData before it is stored, so parents visited later can read it from
            // ssToMetricData.
            calculateAvail(ss, metricData);		
            
            ssToMetricData.put(ss, metricData);
	}
		
	/**
	 * Calculate the avail
	 * @param ss, the subsystem
	 * @param fcMetricData, the fail cost metric data for this node
	 */
	private void calculateAvail(Subsystem ss, FCMetricData fcMetricData) throws VisitException {
		//TODO ¿Discriminar en null todos estos helpers de acuerdo al tipo de
		//nodo? Hoy en día carga un helper linear mesmo que el nodo no tenga 
		//influencia lineal
            try {	
                PropagationData ssData = new PropagationData(ss);
                IInterval contextInterval = context.getInterval();
                boolean odcActive = context.isOdcActive();

                // The linear helper takes its ODC flag from the context on each node before
                // propagation runs.
                context.getHelperLinear().setOdcActive(odcActive);

                // First pass with false: processes failure data for the simple inoperative, before
                // the own and total passes.
                fcFailureProcessor.processFailureData(ss, ssData, context, false);
                                                
                transformer.process(ss, ssData, contextInterval, context.getHelperLinear(),  
                        context.getHelperFraction(), context.getHelperRedundant());
                                                
                // Calculate the simple inoperative
                metric.calculate(ssData, null, interval);
                // The metric holds the result of the last calculate call, so calculateInoper must
                // run right after each calculate.
                double[] data = FCAvailCalculatorUtils.calculateInoper(ss, metric, options);

                // Failures are cleared next so the own pass counts only this node's imported
                // failures.
                fcMetricData.setInoperSimple(data[0]);
                // Calculate the inoperative own					
                // Clean the failures
                ssData.getFailures().clear();

                // Process the imported failures and rediscount the other previous part,
                // and get the metric data					
                importedProcessor.processImportedData(ss, ssData, interval);
                // calculate					
                metric.calculate(ssData, null, interval);							

                // The own inoperative reuses ssData after the imported data is reprocessed into
                // it.
                data = FCAvailCalculatorUtils.calculateInoper(ss, metric, options);
                        
                fcMetricData.setInoperOwn(data[0]);
                // Calculate the inoperative total						        					           					
                fcFailureProcessor.processFailureData(ss, ssData, context, true);	
                
                // Second propagation, after failure data processed with true, gives the total
                // inoperative; the result is cached under key 0 for later nodes.
                transformer.process(ss, ssData, contextInterval, context.getHelperLinear(),  
                context.getHelperFraction(), context.getHelperRedundant());
                
                context.putCache(ss, 0, ssData);
                				
                metric.calculate(ssData, null, interval);							

                data = FCAvailCalculatorUtils.calculateInoper(ss, metric, options);

                fcMetricData.setInoper(data[0]);	                	                                
                
                // Only the root node sets the chain base and fail times, taken from the total
                // pass.
                if (ss.getParent() == null) {
                    this.chainRealBaseTime = data[1];
                    this.chainRealFailTime = data[2];				
                }
                
                IMetricSupport msp = metric.getMetricSupport();
                // Times by operative type come from the metric support of the last calculate, the
                // total pass.
                Map<String, Double> typeToTime = MetricSupportUtils.calculateTimeByType(msp, options.getOperativeTypes());                

                fcMetricData.setTypeToTime(typeToTime);
                // Calculate maintenance cost
		double mcostown = FCAvailCalculatorUtils.calculateMaintenanceCostOwn(ss, interval);
                
                fcMetricData.setMaintenanceCostOwn(mcostown);
                // For equipments, the cost is the own
                if (ss.isEquipment()) {
                    fcMetricData.setMaintenanceCost(mcostown);
                } else if (mcostown > 0.0) {
                    // The own cost has priority over the cost of child
                    fcMetricData.setMaintenanceCost(mcostown);
                } else {
                    double mcost = 0.0;
                    List<Subsystem> childs = ss.getChilds();
                    
                    for (Subsystem child : childs) {
                        // Needs every child already in ssToMetricData, so nodes must be visited
                        // children first; a missing child throws and is wrapped below.
                        mcost += this.ssToMetricData.get(child).getMaintenanceCost();
                    }
                    
                    fcMetricData.setMaintenanceCost(mcost);
                }
            } catch (Exception ex) {
                // Any failure is rethrown as a VisitException carrying the node being visited.
                throw new VisitException(ss, ex);
            }
	}
			
	/** 
	 * Get a map with the calculated metrics:
	 * Is a map for subsystem to metric data
	 * @return the map
	 */
	public Map<Subsystem, FCMetricData> getSsToAvail() {
            return ssToMetricData;
	}
	
	/**
	 * Get the real base time for calculate the chain, it is the avail time (real)
	 * @return the base time
	 */
	public double getChainRealBaseTime() {
            return this.chainRealBaseTime;
	}

	/**
	 * Get the real time for calculate the chain, it is the fail time (real)
         * @return the fail time
	 */
	public double getChainRealFailTime() {
            return this.chainRealFailTime;
	}
}
