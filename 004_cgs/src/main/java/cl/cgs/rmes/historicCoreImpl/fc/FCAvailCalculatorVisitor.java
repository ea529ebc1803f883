package cl.cgs.rmes.historicCoreImpl.fc;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNodeSafeVisitor;
import cl.cgs.rmes.historicCore.metricRf.MetricSupport;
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
 *
 * <b>FCAvailCalculatorVisitor</b><br>
 * Visitor de cálculo de disponibilidad.
 * <p>
 * Recibe una lista de Tuplas (fallas,períodos inoperativos) y calcula la disponibilidad para un subsistema.<br>
 *
 */
public class FCAvailCalculatorVisitor implements IMesNodeSafeVisitor<Subsystem>
{
	private IInterval interval;
	private FCOptions options;
	private ImportedDataProcessor importedProcessor;
	private FCFailureDataProcessor fcFailureProcessor;
	private TransformerProcessor transformer;
	private ISsMetric metric;
	private Map<Subsystem, FCMetricData> ssToMetricData;
	
	private double chainRealBaseTime;
	private double chainRealFailTime;
	
	private FCAvailCalculatorContext context;
	private Configuration conf;
	
	public FCAvailCalculatorVisitor(IInterval interval)
	{
		this(interval, new FCOptions());
	}
	
	public FCAvailCalculatorVisitor(IInterval interval, FCOptions options)
	{
		super();
		this.interval = interval;
		this.options = options;
		this.importedProcessor = new ImportedDataProcessor();
		this.fcFailureProcessor = FCFailureDataProcessor.getInstance();
		
		this.conf = options.getConfiguration();
		
		this.transformer = new TransformerProcessor();
		
		this.metric = MetricFactory.getMetric();
		
		this.ssToMetricData = new HashMap<Subsystem, FCMetricData>();
		
		this.context = new FCAvailCalculatorContext(this.conf, interval);
	}

	/**
	 * Método visitado.
	 * @param ss Subsistema visitado.
	 * @throws VisitException
	 */
	@Override
	public void visit(Subsystem ss)	throws VisitException
	{
		FCMetricData metricData = new FCMetricData();
		this.calculateAvail(ss, metricData);		
		this.ssToMetricData.put(ss, metricData);
	}

	
	/**
	 * Runs the metric three times on the same data holder: all failures in simple mode, then
	 * imported data only, then everything with double coverages. The order matters because each
	 * step reuses and overwrites ssData.
	 */
	private void calculateAvail(Subsystem ss, FCMetricData fcMetricData)
		throws VisitException
	{
		try
		{
			// Cálculo del ss/máquina en análisis
			PropagationData ssData = new PropagationData();			
			IInterval contextInterval = this.context.getInterval();
			
			//legacy
			boolean odcActive = this.context.isOdcActive();
			this.context.getHelperLinear().setOdcActive(odcActive);
			
			// Transformar las fallas en el formato requerido
			this.fcFailureProcessor.processFailureData(ss, ssData, this.context, false);
			
			// The helpers hold node state, so they are shared across subsystems and must not be
			// used concurrently.
			this.transformer.process(ss, ssData, contextInterval, this.context.getHelperLinear(), this.context.getHelperFraction(), this.context.getHelperRedundant());
			
			
			
			// Procesar en modo simple
			this.metric.calculate(ssData, null, this.interval);
			double[] data = FCAvailCalculatorUtils.calculateOper(ss,this.metric, this.options);
			fcMetricData.setInoperSimple(data[0]);
			
			// Limpiar las fallas para solo tener las importadas
			ssData.getFailures().clear();
			
			// Procesar importados, no se consideran las dobles coberturas
			this.importedProcessor.processImportedData(ss, ssData, this.interval);
			
			// Procesar en modo simple de importados
			this.metric.calculate(ssData, null, this.interval);
			data = FCAvailCalculatorUtils.calculateOper(ss,this.metric, this.options);
			fcMetricData.setInoperOwn(data[0]);
			
			
			// Reestablecer las fallas de ss y considerar todas las dobles coberturas
			this.fcFailureProcessor.processFailureData(ss, ssData, this.context, true);
			
			this.transformer.process(ss, ssData, contextInterval, this.context.getHelperLinear(),this.context.getHelperFraction(), this.context.getHelperRedundant());
			
			// Cached before the final metric run so a parent can read this node's propagation
			// data.
			this.context.putCache(ss, 0, ssData);
			
			// Procesar todo
			this.metric.calculate(ssData, null, this.interval);
			data = FCAvailCalculatorUtils.calculateOper(ss, this.metric, this.options);
			fcMetricData.setInoper(data[0]);
			
			// Only the root, with no parent, sets the chain base and fail times; a later root
			// would overwrite them.
			if (ss.getParent() == null)
			{
				this.chainRealBaseTime = data[1];
				this.chainRealFailTime = data[2];
			}
			
			// Calcular el tiempo de cada tipo
			MetricSupport msp = this.metric.getMetricSupport();
			Map<String, Double> typeToTime = 
				MetricSupportUtils.calculateTimeByType(msp, this.options.getOperativeTypes());
			fcMetricData.setTypeToTime(typeToTime);
			
			// Calcular el costo del propio
			double mcostown = FCAvailCalculatorUtils.calculateMaintenanceCostOwn(ss, interval);
			fcMetricData.setMaintenanceCostOwn(mcostown);
			
			// Calcular el costo del ss
			if (ss.isEquipment())
			{
				fcMetricData.setMaintenanceCost(mcostown);
			}
			// Si el costo propio es superior a 0, se usa el costo propio
			else if (mcostown>0) 
			{
				fcMetricData.setMaintenanceCost(mcostown);
			}
			else
			{
				double mcost = 0;
				
				List<Subsystem> childs = ss.getChilds();
				for (Subsystem child : childs)
				{
					// A child that was not visited yet has no entry and throws a
					// NullPointerException, which is wrapped as a VisitException.
					mcost +=this.ssToMetricData.get(child).getMaintenanceCost();
				}
				
				fcMetricData.setMaintenanceCost(mcost);
			}
			
		}
		catch (Exception ex)
		{
			// Any failure is rethrown tagged with the subsystem being visited.
			throw new VisitException(ss, ex);
		}
	}

	public Map<Subsystem, FCMetricData> getSsToAvail()
	{
		return this.ssToMetricData;
	}

	public double getChainRealBaseTime()
	{
		return this.chainRealBaseTime;
	}

	public double getChainRealFailTime()
	{
		return this.chainRealFailTime;
	}

}
