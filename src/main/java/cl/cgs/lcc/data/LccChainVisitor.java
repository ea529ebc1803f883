/*
 * Propagates costs up a subsystem tree. For each visited subsystem it adds the costs of every
 * direct child into the parent's propagated totals, in the scenario's data map. For each of five
 * cost kinds, a child contributes its own value when that value is positive and its propagated
 * value otherwise. Children therefore need their entries, and their own totals, before the parent
 * is visited. Visiting the same parent twice adds its children again, because the totals grow from
 * their current values.
 */
package cl.cgs.lcc.data;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;

import java.util.List;

public class LccChainVisitor implements ISubsystemVisitor 
{
	private final LccEscenario escenario;
	
	public LccChainVisitor(LccEscenario escenario)
	{
		this.escenario = escenario;
	}
	
	
	
	@Override
	public void visit(Subsystem ssWithChilds) 
	{
		//Se busca el dataSubsystem asociado
		LccDataSubsystem dataSs = escenario.getDataSubsystems().get(ssWithChilds);
		
		// A new entry is stored by the put at the end of visit.
		if(dataSs == null)
			dataSs = new LccDataSubsystem(ssWithChilds); //lo crea si aun no existe
		
		//Actualiza los costos propagados a partir de sus subsistemas hijos
		List<Subsystem> childs = ssWithChilds.getChilds();
		for(Subsystem child : childs)
		{
			// A child with no entry gives null here, and the first getter call then throws
			// NullPointerException.
			LccDataSubsystem dataChild = escenario.getDataSubsystems().get(child);
			
			
			double value = 0.0;
				
			//sumo los costos fijos asociados a los costos del producto del hijo
			value = dataChild.getCostoProdFijo() > 0.0 ? dataChild.getCostoProdFijo() : dataChild.getCostoProdFijoPropagated();
			dataSs.setCostoProdFijoPropagated( dataSs.getCostoProdFijoPropagated() + value);
			
			value = dataChild.getCostoInsumos() > 0.0 ? dataChild.getCostoInsumos() : dataChild.getCostoInsumosPropagated();
			dataSs.setCostoInsumosPropagated( dataSs.getCostoInsumosPropagated() + value);
			
			value = dataChild.getCostoProdVariable() > 0.0 ? dataChild.getCostoProdVariable() : dataChild.getCostoProdVariablePropagated();
			dataSs.setCostoProdVariablePropagated( dataSs.getCostoProdVariablePropagated() + value);
			
			value = dataChild.getValorActivoFijo() > 0 ? dataChild.getValorActivoFijo() : dataChild.getValorActivoFijoPropagated();
			dataSs.setValorActivoFijoPropagated( dataSs.getValorActivoFijoPropagated() + value);
			
			value = dataChild.getDepreciacion() > 0.0 ? dataChild.getDepreciacion() : dataChild.getDepreciacionPropagated();
			dataSs.setDepreciacionPropagated( dataSs.getDepreciacionPropagated() + value);
			
		}
		
		//guarda el calculo
		escenario.getDataSubsystems().put(ssWithChilds, dataSs);
	}

}
