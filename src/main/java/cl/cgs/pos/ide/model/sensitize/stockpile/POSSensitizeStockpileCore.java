package cl.cgs.pos.ide.model.sensitize.stockpile;

import cl.cgs.math.distributions.continuous.ContinuousAbsoluteDistribution;
import cl.cgs.math.distributions.tools.MathTools;
import cl.cgs.math.distributions.tools.SimplePoint;
import cl.cgs.pos.core.exception.POSSimulationException;
import cl.cgs.pos.core.main.POSStockpile;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.core.simulation.indicators.POSIndicator;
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
 * Runs one simulation per maximum-capacity point of a stockpile and collects, per indicator, the
 * inverse value at each configured probability.
 */
public class POSSensitizeStockpileCore implements IPOSSensitizeCore {

    private IPOSSensitizeMonitor monitor;
    private POSSensitizeStockpileInput input;
    private POSSimulationCore simulationCore;
    private POSSensitizeOutput output;

    public POSSensitizeStockpileCore(POSSensitizeStockpileInput input) {
        this.input = input;
        output = new POSSensitizeOutput();
    }

    @Override
    public IPOSSensitizeMonitor getMonitor() {
        return monitor;
    }

    @Override
    public void setMonitor(IPOSSensitizeMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public POSSensitizeInput getSensitizeInput() {
        return input;
    }

    @Override
    public POSSensitizeOutput getSensitizeOutput() {
        return output;
    }

    @Override
    public void sensitize() throws POSSimulationException {

        // SISTEMIC runs use the complete core; every other simulation type uses the basic one.
        if (input.getSimulationType().equals(POSSimulationType.SISTEMIC)) {
            simulationCore = new POSSimulationCompleteCore();
        } else {
            simulationCore = new POSSimulationCore();
        }

        simulationCore.setMonitor(monitor);
        simulationCore.setInput(input);

        // Obtener lista de puntos de la variable a sensibilizar
        IPOSSensitizeVarData selectedVar = input.getSelectedVar();
        List<Double> capacityPoints = selectedVar.getList();

        // Obtener nodo a sensibilizar
        POSTreeNode sensitizeNode = input.getSensitizeNode();
        // The node must be a POSStockpile, otherwise this cast throws before any state is changed.
        POSStockpile sp = (POSStockpile) sensitizeNode;

        // Obtener valores con que se comenzó la simulación para devolverlos en 
        // su estado original al terminar algún error que ocurra en la simulación
        double q0Aux = sp.getQ0();
        double qMaxAux = sp.getQMax();

        // Obtener arreglo de indicadores a evaluar
        POSIndicator[] indicators = input.getIndicators();

        // Crear arreglo de resultados
        int n = capacityPoints.size();
        output.initCapacityArray(n);

        // Inicializar contenedores para resultados inversos que se desean
        // calcular por cada indicador de desempeño
        output.initContainers(indicators);
        POSCalculationType calcType = input.getSimulationCalculationType();
        output.setCalcType(calcType);

        // Realizar sensibilización
        try {
            // Iterar sobre los puntos para sensibilizar
            for (int senIt = 0; senIt < n; senIt++) {

                // Obtener capacidad máxima sensibilizada por iteración
                double maxCapacity = capacityPoints.get(senIt);

                // Establecer valor en el nodo seleccionado que está siendo
                // variado para cada itereación que ocurre a continuación
                sp.setQMax(maxCapacity);
                output.setValueAt(senIt, maxCapacity);

                // En caso de dejar completo el stockpile se establece q0 = qMax
                if (input.isFullStockpile()) {
                    // A full stockpile starts at capacity, so q0 follows qMax; otherwise the
                    // original q0 is restored every iteration because an earlier one may have
                    // changed it.
                    sp.setQ0(maxCapacity);
                } else {
                    sp.setQ0(q0Aux);
                }

                // Realizar simulación
                simulationCore.simulate();

                // Obtener datos de la simulación realizada
                POSSimulationOutput simOutputData = simulationCore.getSimulationOutput();

                // Obtener mapa que contiene todos los indicadores evaluados
                // junto a sus datos
                Map<POSIndicator, List<SimplePoint>> mapData = simOutputData.getMapData();

                // Iterar sobre arreglo de indicadores de desempeño a evaluar
                for (int i = 0; i < indicators.length; i++) {

                    // Obtener lista de puntos para las n iteraciones de montecarlo
                    // del indicador de desempeño especificado
                    List<SimplePoint> pointList = mapData.get(indicators[i]);

                    // Crear arreglo de puntos propabilidad
                    double[] data = MathTools.spListToArray(pointList);

                    // Generar distribución a partir de dichos puntos
                    ContinuousAbsoluteDistribution dist = new ContinuousAbsoluteDistribution(data);

                    // Obtener contenedor de puntos inversos
                    POSSensitizeInversePointContainer ipCont = output.getInversePointContainer(indicators[i]);

                    // Obtener arreglo de puntos inversos con sus valores 
                    // ya establecidos
                    POSSensitizeInversePoint ipArray[] = ipCont.getInversePointArray();

                    // Iterar sobre arreglo de puntos inversos por cada indicador
                    // y hallarles su respetivo punto inverso
                    for (int j = 0; j < ipArray.length; j++) {
                        // Obtener punto inverso a calcular
                        POSSensitizeInversePoint ip = ipArray[j];

                        // Inicializar punto de probabilidad
                        ip.initPointArray(n);

                        // Establecer punto para sensibilización vs punto 
                        // probabilidad obtenido de distribución
                        ip.setValueAt(senIt, dist.getInverseAt(ip.getValue()));

                    }

                }

                // Actualizar monitor
                monitor.updateForSensitization(senIt);

            }
        } catch (Exception ex) {
           
            // Any failure, including runtime ones, is wrapped so callers deal only with
            // POSSimulationException.
            throw new POSSimulationException(ex);

        } finally {

            // Devolver nodo a sensibilizar a su estado original
            sp.setQMax(qMaxAux);
            sp.setQ0(q0Aux);

        }

    }

}
