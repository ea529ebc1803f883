package cl.cgs.pos.ide.model.sensitize.impact;

import cl.cgs.math.distributions.continuous.ContinuousAbsoluteDistribution;
import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.math.distributions.tools.MathTools;
import cl.cgs.math.distributions.tools.Probability;
import cl.cgs.math.distributions.tools.SimplePoint;
import cl.cgs.math.fit.DistributionChooser;
import cl.cgs.math.fit.FitException;
import cl.cgs.pos.core.exception.POSSimulationException;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Runs one simulation per impact value in the selected list, setting that impact on every selected
 * child, and stores the inverse of each indicator's distribution per point.
 */
public class POSSensitizeImpactCore implements IPOSSensitizeCore
{
	private IPOSSensitizeMonitor  monitor;
	private POSSensitizeImpactInput input;
	// Contiene la sensibilizacion propiamente tal
	private POSSimulationCore     simulationCore;
	// Contiene solo el output del proceso de sensibilizacion
	private POSSensitizeOutput    output;
	
	public POSSensitizeImpactCore(POSSensitizeImpactInput input)
	{
		this.input    = input;
		output        = new POSSensitizeOutput();
	}
	
	@Override
	public IPOSSensitizeMonitor getMonitor()
	{
		return monitor;
	}
	
	@Override
	public void setMonitor(IPOSSensitizeMonitor monitor) 
	{
		this.monitor = monitor;
	}
	
	@Override
	public POSSensitizeInput getSensitizeInput()
	{
		return input;
	}
	
	@Override
	public POSSensitizeOutput getSensitizeOutput() 
	{
		return output;
	}
	
	@Override
	public void sensitize() throws POSSimulationException 
	{
		// Se genera el core adecuado
		if(input.getSimulationType().equals(POSSimulationType.SISTEMIC))
			simulationCore = new POSSimulationCompleteCore();
		else
			simulationCore = new POSSimulationCore();
		
		// Monitor and input must be set before simulate() is called inside the loop.
		simulationCore.setMonitor(monitor);
		simulationCore.setInput(input);
		// La lista de puntos para sensibilizar
		IPOSSensitizeVarData selectedVar  = input.getSelectedVar();
		List<Double> impactPoints         = selectedVar.getList();
		// El fraccionamiento de impactos a sensibilizar
		POSTreeNode sensitizeNode = input.getSensitizeNode();
		// These children are the ones restored in finally, so their original impacts are copied
		// first.
		List<POSTreeNode> childs  = sensitizeNode.getChilds();

		// Lista con los impactos Auxiliares
		List<Probability> impactAuxList = new ArrayList<Probability>(childs.size());
		// Se guardan los impactos auxiliares
		for(POSTreeNode child : childs)
			impactAuxList.add(child.getImpactManualSafe().duplicate());
		
		// Los indicadores a sensibilizar
		POSIndicator[] indicators = input.getIndicators();
		List<POSImpactNode> impactNodeList = input.getImpactNodeList();
		
		// n fixes the length of every output array; an empty list runs no simulation and leaves
		// the arrays empty.
		final int n = impactPoints.size();
		// Los resultados se dejan en el arreglo de valores
		output.initCapacityArray(n);
		// Se inicializan los contenedores en base a los indicadores
		// que se van a sensibilizar
		output.initContainers(indicators);
		// El tipo de calculo utilizado en la simulacion
		POSCalculationType calcType = input.getSimulationCalculationType();
		// Se indica el tipo de calculo en output
		output.setCalcType(calcType);				
		
		// Se sensibiliza con detenido >:)
		try
		{
			// Each pass overwrites the selected children's impacts, so results depend only on the
			// current point, not on earlier passes.
			for(int senIt = 0; senIt < n; senIt++)
			{
				// The same value goes to every selected child, e.g. 0.4 with two selected children
				// gives both 0.4.
				double impact = impactPoints.get(senIt).doubleValue();
				// Se pone este valor en los puntos de sensibilizacion	
				output.setValueAt(senIt, impact);
				
				// A cada fraccionada se le pone el nuevo impacto
				// Se ponen los nuevos impactos manuales
				// Se pone en la fraccionada el impacto de este ciclo
				for(POSImpactNode inode : impactNodeList)
				{
					if(inode.isSelected())
					{
						POSTreeNode child = inode.getNode();
						// A new Probability per child keeps the children from sharing one
						// instance.
						child.setImpactManualSafe(new Probability(impact));
					}
				}
				
				// Se simula con el nuevo impacto
				simulationCore.simulate();
				// Se obtiene el output del modelo simulado
				POSSimulationOutput simOutputData = 
						simulationCore.getSimulationOutput();
				// Los datos de salida
				Map<POSIndicator, List<SimplePoint>> mapData = 
						simOutputData.getMapData();
				
				// Ahora se llenan todos los puntos del output de sensibilizacion				
				// Para cada indicador
				for(int i = 0; i < indicators.length; i++)
				{
					// Los datos del indicador i
					List<SimplePoint> pointList = mapData.get(indicators[i]);
					// Los datos transformados a double[]
					double[] data = MathTools.spListToArray(pointList); 
					// La distribucion
					ContinuousAbsoluteDistribution dist = 
						new ContinuousAbsoluteDistribution(data);
					
					// El container del indicador i
					POSSensitizeInversePointContainer ipCont =
						output.getInversePointContainer(indicators[i]);
					// El array de inverse point
					POSSensitizeInversePoint[] ipArray = 
						ipCont.getInversePointArray();
					
					// Para cada inverse point
					for(int j = 0; j < ipArray.length; j++)
					{
						// El inverse point a intervenir
						POSSensitizeInversePoint ip = ipArray[j];
						// Se inicializa el array de puntos del 
						// inverse point del tamano tipo
						ip.initPointArray(n);
						// Se pone el valor de la distribucion asociado
						// a este inverse point en el punto iesimo
						ip.setValueAt(senIt, dist.getInverseAt(ip.getValue()));
					}
				}
				
				// Actualizar el monitor con el nuevo valor
				monitor.updateForSensitization(senIt);
			} //Fin for iterator
		}
		catch(Exception ex)
		{
			// Any failure, including a missing indicator in the simulation output, is wrapped so
			// callers see a single exception type.
			throw new POSSimulationException(ex);
		}
		finally
		{
			// Se regresan a los valores iniciales
			for(int i = 0; i < childs.size(); i++)
			{
				// Children and the copies share indices because impactAuxList was filled in childs
				// order; restoring runs even after a failure, so the tree never keeps
				// sensitization values.
				POSTreeNode child = childs.get(i);
				Probability p     = impactAuxList.get(i);
				
				child.setImpactManualSafe(p);
			}
		}
	}

	/**
	 * Fitted-distribution alternative to the empirical ContinuousAbsoluteDistribution used in
	 * sensitize().
	 */
	@SuppressWarnings("unused")
	private IContinuousDistribution getDist(List<SimplePoint> pointList) 
		throws POSSimulationException
	{
		// Los datos transformados a double[]
		double[] data = MathTools.spListToArray(pointList); 
		
		IContinuousDistribution fittedDist;
		try 
		{
			fittedDist = DistributionChooser.fit(data);
		} 
		catch (FitException e) 
		{
			throw new POSSimulationException(e);
		}
		return fittedDist;
	}
}
