package cl.cgs.rmes.historicCoreImpl.fc;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.TupleFilter;
import cl.cgs.rmes.historicCore.metricRf.IMetricSupport;
import cl.cgs.rmes.historicCore.metricRf.MetricSupportUtils;
import cl.cgs.rmes.historicCore.propagationScope.PropagationVisitorScoped;
import cl.cgs.rmes.historicCore.util.PropagationData;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;
import cl.cgs.rmes.historicCoreImpl.metric.MetricFactory;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Scoped variant used by FCCalculator. Equipment nodes skip the machine pass, and their imported
 * data doubles as the cached data. Post-order traversal is required for the child sums.
 */
public class FCAvailCalculatorVisitorScope extends PropagationVisitorScoped {
	private static final PluginLogger LOG = PluginServices.getLogger(FCAvailCalculatorVisitorScope.class);
	
	private ISsMetric metric;
	private FCOptions fcOptions;
	private Map<Subsystem, FCMetricData> ssToMetricData;
	private double chainRealBaseTime;
	private double chainRealFailTime;

	public FCAvailCalculatorVisitorScope(IInterval interval, FCOptions fcOptions) {
		this.fcOptions = fcOptions;
		this.metric = MetricFactory.getMetric(fcOptions.getConfiguration());
		this.ssToMetricData = new HashMap<>();

		this.context = new FCAvailCalculatorContext(fcOptions.getConfiguration(), interval);
		// Option 0 is the only option the context caches.
		this.setOption(0);
	}

	@Override
	protected void process(TupleFilter filter) throws VisitException {
		FCMetricData metricData = new FCMetricData();
		this.calculateAvail((Subsystem) this.nodeAux, metricData);

		this.ssToMetricData.put((Subsystem) this.nodeAux, metricData);
	}

	public void calculateAvail(Subsystem ss, FCMetricData fcMetricData) {
		IInterval interval = this.context.getInterval();

		// Voy a utilizar esto solo para las fallas y formar la cadena
		this.importedDataAux = new PropagationData();
		if (!ss.isEquipment()) {
			// Calculo de este mismo nodo del arbol (this.processMachine()). De
			// otro modo, si por es padre importo una falla filtramos las
			// menores (propias) y calculamos base y operatividad
			this.machineDataAux = new PropagationData();
			this.processMachine(false);

			// Importante. getMetricSupport recupera los campos validos, esto
			// es, quita las zonas no validas (porque el getTuple las puso) y
			// setea bien el interval que acota.
			this.metric.calculate(this.machineDataAux, null, interval);
			// Base y Operatividad. NO HAY FALLAS INTERNAS
			double[] data = FCAvailCalculatorUtils.calculateOper(ss, this.metric, this.fcOptions);
			fcMetricData.setInoperSimple(data[0]);
		}
		else {
			// Equipment has no machine data, so its simple inoperativity is fixed at 0.
			fcMetricData.setInoperSimple(0.0);
		}

		// Usamos la data importada y la procesamos para que sea una falla
		this.importedDataAux.getFailures().clear();
		// Calculo de lo importado por mi (this.importedProcessor)
		this.importedProcessor.processImportedData(ss, this.importedDataAux, interval);
		// Calculamos Base y Operatividad
		// this.importedDataAux tiene solo fallas importadas por ss
		this.metric.calculate(this.importedDataAux, null, interval);
		// Base y Operatividad
		// UNICOS Y EXCLUSIVOS SOPORTES LAS IMPORTADAS
		double[] data = FCAvailCalculatorUtils.calculateOper(ss, this.metric, this.fcOptions);
		fcMetricData.setInoperOwn(data[0]);

		if (!ss.isEquipment()) {
			// Calculo de lo exportado hacia mi. Esto es, lo que digo mi hijo
			// pero filtrando por abajo tambien
			this.machineDataAux = new PropagationData();
			this.processMachine(true);
			this.context.putCache(ss, 0, this.machineDataAux);

			// Esto es mas o menos lo que se ve en las lineas de Excel (soles,
			// negro). Esto es, la parada de este nodo con costo distinto de 0.
			this.metric.calculate(this.machineDataAux, null, interval);
		}
		else {
			// Ya que esta la datas la pasamos al cache pues vamos a usar
			// importedDataAux mas adelante.
			this.context.putCache(ss, 0, this.importedDataAux);
			this.metric.calculate(this.importedDataAux, null, interval);
		}

		// Lo restamos a la barra del calendario
		data = FCAvailCalculatorUtils.calculateOper(ss, this.metric, this.fcOptions);
		fcMetricData.setInoper(data[0]);

		// nodeAux is the node being processed (process passes it in as ss); only the root stores
		// chain totals.
		if (this.nodeAux.getParent() == null) {
			this.chainRealBaseTime = data[1];
			this.chainRealFailTime = data[2];
		}
		// En este punto hemos calculado openSimple, openOwn y open de este
		// nodo.

		// Por lo que agregue ss, con este valor.
		IMetricSupport msp = this.metric.getMetricSupport();
		Map<String, Double> typeToTime = MetricSupportUtils.calculateTimeByType(msp, this.fcOptions.getOperativeTypes());
		fcMetricData.setTypeToTime(typeToTime);

		double mcostown = FCAvailCalculatorUtils.calculateMaintenanceCostOwn(ss, interval);
		fcMetricData.setMaintenanceCostOwn(mcostown);

		if (ss.isEquipment()) {
			fcMetricData.setMaintenanceCost(mcostown);
		} else {
			if (mcostown > 0) {
				fcMetricData.setMaintenanceCost(mcostown);
			} else {
				double mcost = 0;
				List<Subsystem> childs = ss.getChilds();
				for (Subsystem child : childs) {
					// get(child) is null if a child has not been processed, which would throw
					// NullPointerException; this needs the post-order traversal.
					mcost += this.ssToMetricData.get(child).getMaintenanceCost();
				}
				fcMetricData.setMaintenanceCost(mcost);
			}
		}
	}

	public Map<Subsystem, FCMetricData> getSsToAvail() {
		return this.ssToMetricData;
	}

	public double getChainRealBaseTime() {
		return this.chainRealBaseTime;
	}

	public double getChainRealFailTime() {
		return this.chainRealFailTime;
	}
}
