package cl.cgs.rmes.historicCoreImpl.fc;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.TupleFilter;
import cl.cgs.rmes.historicCore.metricRf.MetricSupport;
import cl.cgs.rmes.historicCore.metricRf.MetricSupportUtils;
import cl.cgs.rmes.historicCore.propagationScope.PropagationVisitorScoped;
import cl.cgs.rmes.historicCore.util.PropagationData;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * <b>FCAvailCalculatorVisitorScope</b><br>
 * Visitor de cálculo de disponibilidad.
 * <p>
 * Recibe una lista de Tuplas (fallas,períodos inoperativos) y calcula la disponibilidad para un subsistema.<br>
 *
 */
public class FCAvailCalculatorVisitorScope extends PropagationVisitorScoped
{
	private static final PluginLogger LOG = PluginServices.getLogger(FCAvailCalculatorVisitorScope.class);

	private ISsMetric metric;	
	private FCOptions fcOptions;
	private Map<Subsystem, FCMetricData> ssToMetricData;
	
	private double chainRealBaseTime;
	private double chainRealFailTime;
	
	
	public FCAvailCalculatorVisitorScope(ISsMetric metric,IInterval interval, FCOptions fcOptions)
	{
		super();
		this.fcOptions = fcOptions;
		this.metric = metric;
		
		this.ssToMetricData = new HashMap<Subsystem, FCMetricData>();
		this.context = new FCAvailCalculatorContext(fcOptions.getConfiguration(), interval);
		
		// Option 0 selects fc mode; it is the only option the context caches.
		this.setOption(0); // Modo fc
	}
	
	
	@Override
	protected void process(TupleFilter filter) throws VisitException
	{
		FCMetricData metricData = new FCMetricData();
		this.calculateAvail((Subsystem)nodeAux, metricData);		
		this.ssToMetricData.put((Subsystem)nodeAux, metricData);
	}
	
	/**
	 * Works on the inherited nodeAux and working data fields, so calls must not overlap.
	 */
	public void calculateAvail(Subsystem ss, FCMetricData fcMetricData)
	{
		IInterval interval = context.getInterval();
		// Cálculo del ss/máquina en análisis
		
		this.importedDataAux = new PropagationData();			
		
		// Procesar en modo simple
		if (!ss.isEquipment())
		{			
			this.subsystemDataAux = new PropagationData();			
			
			// Transformar las fallas en el formato requerido
		
			this.processMachine(false);
	
			this.metric.calculate(this.subsystemDataAux, null, interval);
			double[] data = FCAvailCalculatorUtils.calculateOper(ss,this.metric, this.fcOptions);
			fcMetricData.setInoperSimple(data[0]);
		} 
		else
		{
			// Equipment has no simple-mode propagation, so its simple inoperability is zero.
			fcMetricData.setInoperSimple(0d);
		}
		
		// Limpiar las fallas para solo tener las importadas
		this.importedDataAux.getFailures().clear();
		
		// Procesar importados, no se consideran las dobles coberturas
		this.importedProcessor.processImportedData(ss, this.importedDataAux, interval);
		
		// Procesar en modo simple de importados
		this.metric.calculate(this.importedDataAux, null, interval);
		double[] data = FCAvailCalculatorUtils.calculateOper(ss,this.metric, this.fcOptions);
		fcMetricData.setInoperOwn(data[0]);
		
		if (!ss.isEquipment())
		{			
			// A fresh holder keeps simple-mode failures out of the full run with double coverages.
			this.subsystemDataAux = new PropagationData();
			
			
			// Reestablecer las fallas de ss y considerar todas las dobles coberturas
			this.processMachine(true);
			
			this.context.putCache(ss, 0, this.subsystemDataAux);
			
			// Procesar todo
			this.metric.calculate(this.subsystemDataAux, null, interval);
		}
		else
		{			
			// Procesar todo
			this.context.putCache(ss, 0, this.importedDataAux);

			this.metric.calculate(this.importedDataAux, null, interval);
		}
		
		data = FCAvailCalculatorUtils.calculateOper(ss, this.metric, this.fcOptions);
		fcMetricData.setInoper(data[0]);
		
		// Tests nodeAux rather than ss; the two match when called through process.
		if (nodeAux.getParent() == null)
		{
			this.chainRealBaseTime = data[1];
			this.chainRealFailTime = data[2];
		}
		
		// Calcular el tiempo de cada tipo
		MetricSupport msp = this.metric.getMetricSupport();
		Map<String, Double> typeToTime = 
			MetricSupportUtils.calculateTimeByType(msp, this.fcOptions.getOperativeTypes());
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
				// Children must already be present in ssToMetricData; a missing one throws a
				// NullPointerException that is not wrapped here.
				mcost +=this.ssToMetricData.get(child).getMaintenanceCost();
			}
			
			fcMetricData.setMaintenanceCost(mcost);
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
