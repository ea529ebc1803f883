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
 * Visits subsystems and records three inoperativities per node: simple, own (imported) and full
 * (including children). Children must be visited before parents, because the maintenance cost of a
 * parent reads its children's results.
 */
public class FCAvailCalculatorVisitor implements IMesNodeSafeVisitor<Subsystem> {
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

	public FCAvailCalculatorVisitor(IInterval interval) {
		this(interval, new FCOptions());
	}

	public FCAvailCalculatorVisitor(IInterval interval, FCOptions options) {
		this.interval = interval;
		this.options = options;
		this.importedProcessor = new ImportedDataProcessor();
		this.fcFailureProcessor = FCFailureDataProcessor.getInstance();
		
		conf = options.getConfiguration();
		this.transformer = new TransformerProcessor();
		this.metric = MetricFactory.getMetric();
		this.ssToMetricData = new HashMap<>();
		
		this.context = new FCAvailCalculatorContext(conf, interval);
	}

	@Override
	public void visit(Subsystem ss) throws VisitException {
		FCMetricData metricData = new FCMetricData();
		this.calculateAvail(ss, metricData);

		this.ssToMetricData.put(ss, metricData);
	}

	// TODO Revisar FC
	// CUESTION importante. Actualmente en este metodo tengo repetido los
	// calculos (exactos) de tiempos para las MP. Esto es, tcalc, tpa y topa.
	// Yo creo que alcansa con realizar el calculo completo, salvar estos datos
	// de tiempo en un campo y en la impresion listarlos.
	private void calculateAvail(Subsystem ss, FCMetricData fcMetricData) throws VisitException {
		try {
			// Falta optimizar, esto es lo mas crudo

			// Calculo de este mismo nodo del arbol. Esto es, si al nodo le
			// importo una falla filtramos las menores (propias) y calculamos
			// base y operatividad

			// Voy a utilizar esto solo para las fallas.
			PropagationData ssData = new PropagationData();

			IInterval contextInterval = this.context.getInterval();
			// I Importante. Setear los campos nuevos.
			boolean odcActive = this.context.isOdcActive();
			// The helper is shared through the context, so the flag is refreshed before each use.
			this.context.getHelperLinear().setOdcActive(odcActive);

			this.fcFailureProcessor.processFailureData(ss, ssData, this.context, false);
			// Importante. El contexto tiene que estar *inicializado* con el
			// interval original, sin importar como este el data.
			this.transformer.process(ss, ssData, contextInterval, this.context.getHelperLinear(), this.context.getHelperFraction());
			// Importante. getMetricSupport recupera los campos validos, esto
			// es, quita las zonas no validas (porque el getTuple las puso)
			// Y setea bien el interval que acota.
			this.metric.calculate(ssData, null, this.interval);

			double[] data = FCAvailCalculatorUtils.calculateOper(ss, this.metric, this.options);
			fcMetricData.setInoperSimple(data[0]);

			// Removes the node's own failures so the imported-failure pass below counts only
			// imported data.
			ssData.getFailures().clear();

			// Calculo de lo importado por mi
			this.importedProcessor.processImportedData(ss, ssData, this.interval);
			// Importante, esto resetea la data (metricSupport) que tiene ssData
			// con la importada (que esta modificada).
			this.metric.calculate(ssData, null, this.interval);

			data = FCAvailCalculatorUtils.calculateOper(ss, this.metric, this.options);
			fcMetricData.setInoperOwn(data[0]);

			// Calculo de lo exportado hacia mi. Esto es, lo que digo mi hijo
			// pero filtrando por abajo tambien
			this.fcFailureProcessor.processFailureData(ss, ssData, this.context, true);
			this.transformer.process(ss, ssData, contextInterval, this.context.getHelperLinear(), this.context.getHelperFraction());

			this.context.putCache(ss, 0, ssData);
			
			// Esto es mas o menos lo que se ve en las lineas de Excel (soles,
			// negro). Esto es, la parada de este nodo con costo distinto de 0.
			this.metric.calculate(ssData, null, this.interval);

			// Lo restamos a la barra del calendario
			data = FCAvailCalculatorUtils.calculateOper(ss, this.metric, this.options);
			fcMetricData.setInoper(data[0]);

			// Only the root sets the chain totals; the values come from the full (last)
			// calculateOper call.
			if (ss.getParent() == null) {
				this.chainRealBaseTime = data[1];
				this.chainRealFailTime = data[2];
			}
			// En este punto hemos calculado openSimple, openOwn y open de este
			// nodo.

			// Por lo que agregue ss, con este valor.
			IMetricSupport msp = this.metric.getMetricSupport();
			Map<String, Double> typeToTime = MetricSupportUtils.calculateTimeByType(msp, this.options.getOperativeTypes());
			fcMetricData.setTypeToTime(typeToTime);

			double mcostown = FCAvailCalculatorUtils.calculateMaintenanceCostOwn(ss, this.interval);
			fcMetricData.setMaintenanceCostOwn(mcostown);

			if (ss.isEquipment()) {
				fcMetricData.setMaintenanceCost(mcostown);
			} else {
				// A node with its own maintenance cost above 0 reports that cost and ignores its
				// children's. Otherwise it sums them, which throws if a child was not visited
				// first, and that error is rethrown as VisitException.
				if (mcostown > 0) {
					fcMetricData.setMaintenanceCost(mcostown);
				} else {
					double mcost = 0;
					List<Subsystem> childs = ss.getChilds();
					for (Subsystem child : childs) {
						mcost += this.ssToMetricData.get(child).getMaintenanceCost();
					}
					fcMetricData.setMaintenanceCost(mcost);
				}
			}

		} catch (Exception ex) {
			throw new VisitException(ss, ex);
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
