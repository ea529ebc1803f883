package cl.cgs.pos.ide.model.sensitize.flow;

import cl.cgs.math.distributions.continuous.ContinuousAbsoluteDistribution;
import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.math.distributions.tools.MathTools;
import cl.cgs.math.distributions.tools.SimplePoint;
import cl.cgs.math.fit.DistributionChooser;
import cl.cgs.math.fit.FitException;
import cl.cgs.pos.core.exception.POSSimulationException;
import cl.cgs.pos.core.main.POSMachine;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.core.simulation.indicators.POSIndicator;
import cl.cgs.pos.ide.model.flow.POSFlow;
import cl.cgs.pos.ide.model.flow.POSFlowProcessor;
import cl.cgs.pos.ide.model.sensitize.IPOSSensitizeCore;
import cl.cgs.pos.ide.model.sensitize.IPOSSensitizeMonitor;
import cl.cgs.pos.ide.model.sensitize.IPOSSensitizeVarData;
import cl.cgs.pos.ide.model.sensitize.POSSensitizeInput;
import cl.cgs.pos.ide.model.sensitize.POSSensitizeInversePoint;
import cl.cgs.pos.ide.model.sensitize.POSSensitizeInversePointContainer;
import cl.cgs.pos.ide.model.sensitize.POSSensitizeOutput;
import cl.cgs.pos.ide.model.simulation.POSCalculationType;
import cl.cgs.pos.ide.model.simulation.POSSimulationCompleteCore;
import cl.cgs.pos.ide.model.simulation.POSSimulationCore;
import cl.cgs.pos.ide.model.simulation.POSSimulationOutput;
import cl.cgs.pos.ide.model.simulation.POSSimulationType;

import java.util.List;
import java.util.Map;

/**
 * Contiene toda la lógica necesaria para realizar una sensibilziación
 * sobre el resultado del flujo principal. Para esto se necesita
 * el monitor, los datos de entrada listos (puntos de sensibilización)
 * y la sumatoria de la capacidad máxima del sistema.
 */
public class POSSensitizeFlowCore implements IPOSSensitizeCore {

	//
	// Atributos.
	//
	
	// Monitor.
	private IPOSSensitizeMonitor monitor;
	// Entrada de los datos.
	private POSSensitizeFlowInput input;
	// Nucleo de la simulación.
	private POSSimulationCore simulationCore;
	// Resultado de los datos y algunas cosas más.
	private POSSensitizeOutput output;
	// Procesador del flujo.
	private POSFlowProcessor fp;

	//
	// Constructor.
	//

	/**
	 * Construye el núcleo de la sensibilización para
	 * el flujo principal. <br>
	 * Se necesita la entrada de los datos necesarios
	 * para esta operación.
	 *
	 * @param input datos de entrada.
	 */
	public POSSensitizeFlowCore(POSSensitizeFlowInput input) {
		this.input = input;
		output = new POSSensitizeOutput();
		fp = new POSFlowProcessor();
	}

	//
	// Implementación de la sensibilización.
	//

	/**
	 * @see IPOSSensitizeCore#getMonitor()
	 */
	@Override
	public IPOSSensitizeMonitor getMonitor() {
		return monitor;
	}

	/**
	 * @see IPOSSensitizeCore#setMonitor(IPOSSensitizeMonitor)
	 */
	@Override
	public void setMonitor(IPOSSensitizeMonitor monitor) {
		this.monitor = monitor;
	}

	/**
	 * @see IPOSSensitizeCore#getSensitizeInput()
	 */
	@Override
	public POSSensitizeInput getSensitizeInput() {
		return input;
	}

	/**
	 * @see IPOSSensitizeCore#getSensitizeOutput()
	 */
	@Override
	public POSSensitizeOutput getSensitizeOutput() {
		return output;
	}

        /**
         * @see IPOSSensitizeCore#sensitize()
         */
	@Override
	public void sensitize() throws POSSimulationException {
		// Creo el núcleo de la simulación.
		if (input.getSimulationType().equals(POSSimulationType.SISTEMIC))
			simulationCore = new POSSimulationCompleteCore();
		else
			simulationCore = new POSSimulationCore();
		simulationCore.setMonitor(monitor);
		simulationCore.setInput(input);

		// Obtengo datos necesarios.
		IPOSSensitizeVarData selectedVar = input.getSelectedVar();
		List<Double> flowPoint = selectedVar.getList();
		POSTreeNode sensitizeNode = input.getSensitizeNode();
		POSMachine machine = (POSMachine)sensitizeNode;
		POSFlow flow = machine.getFlow();
		double flowValueAux = flow.getValue();
		POSIndicator[] indicators = input.getIndicators();

		// Inicializo los contenedores.
		int n = flowPoint.size();
		output.initCapacityArray(n);
		output.initContainers(indicators);
		POSCalculationType calcType = input.getSimulationCalculationType();
		output.setCalcType(calcType);

		// Nodo raiz que servirá para el resto del proceso.
		POSTreeNode rootNode = input.getWorkspace().getRootNode();

		// Recorro los puntos a sensibilizar.
		try {
			// Each sensitization point reuses the same flow object and output containers, indexed
			// by senIt from 0 to n-1.
			for (int senIt=0; senIt<n; senIt++) {
				// Estableceo el nuevo punto de sensibilizacin.
				double flowValue = flowPoint.get(senIt);
				// The machine's flow is overwritten in place for this point; the finally block
				// puts the saved value back even if a step fails.
				flow.setValue(flowValue);

				// Proceso indicadores IF para calcular la capacidad.
				fp.process(rootNode);
				
				// Agrego el punto a los contenedores de los puntos inversos.
				output.setValueAt(senIt, flowValue);
				// Corro la simulacin.
				simulationCore.simulate();
				// The simulation must run after fp.process so capacity indicators reflect the flow
				// value just set.
				POSSimulationOutput simOutputData = simulationCore.getSimulationOutput();
				// Proceso el mapa entregado por el núcleo de la simulación.
				// Identifico los indicadores que debo buscar.
				Map<POSIndicator,List<SimplePoint>> mapData = simOutputData.getMapData();
				for (int i=0; i<indicators.length; i++) {
					// A null list here means the simulation produced no data for this indicator.
					List<SimplePoint> pointList = mapData.get(indicators[i]);
					// Obtengo la distribución de forma absoluta.
					// Esto me genera para un punto N. N-1 intervalos.
					double[] data = MathTools.spListToArray(pointList);
					ContinuousAbsoluteDistribution dist =
							new ContinuousAbsoluteDistribution(data);
					POSSensitizeInversePointContainer ipCont =
							output.getInversePointContainer(indicators[i]);
					POSSensitizeInversePoint[] ipArray = ipCont.getInversePointArray();
					// Recorro cada punto inverso asociado a cada uno de los IP correspondientes
					// a este indicador.
					for(int j=0; j<ipArray.length; j++) {
						POSSensitizeInversePoint ip = ipArray[j];
						// Entrego un punto N, que me dar N-1 intervalos con un valor promedio que detalle.
						ip.initPointArray(n);
						// Each inverse point stores, for this flow value, the value of the
						// absolute distribution at its own probability.
						ip.setValueAt(senIt, dist.getInverseAt(ip.getValue()));
					}
				}
				
				// Informo el avance al monitor.
				monitor.updateForSensitization(senIt);
			}
		} catch (Exception ex) {
			// Any failure, including unchecked ones, is wrapped so callers see a single simulation
			// exception type.
			throw new POSSimulationException(ex);
		} finally {
			// Restores the flow value read before the loop, so the model is left as the user
			// defined it.
			flow.setValue(flowValueAux);
		}
	}


	//
	// MÃ©todos referentes a las clases necesarias en las distribuciones.
	//

	/**
	 * Busca la forma de la distribución que mejor se ajusta a los datos
	 * (Distribution Chooser).
	 */
	private IContinuousDistribution getDist(List<SimplePoint> pointList) throws POSSimulationException {
		// This helper is not called from sensitize, which builds an absolute distribution
		// directly.
		double[] data = MathTools.spListToArray(pointList);
		try {
			return DistributionChooser.fit(data);
		} catch (FitException e) {
			throw new POSSimulationException(e);
		}
	}
}
