package cl.cgs.rmes.historicCore.util;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.ICompositeFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IFailureUnit;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.propagationRf.CompositeFailure;
import cl.cgs.rmes.historicCore.propagationRf.PropagationVisitorSectionProcessorLegacy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Merges the failures of several sections into one composite. Section-wise grouping is delegated
 * to the section processor; this class then keeps one entry per failure type, summing impacts of
 * the same type.
 */
public class RmesPropagationHelperLinearLegacyV3 implements RmesPropagationHelperLinearLegacy
{
	private boolean odcActive;
	private IMesNode node;
	private RmesFailureCreator creator;
	
	public RmesPropagationHelperLinearLegacyV3()
	{
		odcActive = false;
		node = null;
	}

	@Override
	public void setOdcActive(boolean odcActive)
	{
		this.odcActive = odcActive;
	}

	@Override
	public void setNode(IMesNode node)
	{
		this.node = node;
	}

	@Override
	public void setCreator(RmesFailureCreator creator)
	{
		this.creator = creator;
	}
		
	
	@Override
	public IFailure process(List<IFailure> fails)
	{
		// Agrupar las fallas por sección y tipo, y luego sumar los impactos de cada tipo
		if (fails == null || fails.isEmpty())
		{
			return null;
		}

		// A single failure needs no grouping and is returned through the same legacy wrapper as
		// the merged result.
		if (fails.size() == 1)
		{
			return PropagationUtils.returnFailLegacy(fails.get(0));
		}
		
		
		// Procesador de fallas compuesto
		PropagationVisitorSectionProcessorLegacy processor = new PropagationVisitorSectionProcessorLegacy();
		processor.setCreator(this.creator);
		processor.process(fails);
		
		// Every unit built below takes the range of the first failure, so all input failures are
		// expected to share that range.
		int from = fails.get(0).getFrom();
		int to = fails.get(0).getTo();
		int n = fails.size();
		
		
		int m = processor.getSectionCount();

		// Crear la falla compuesta
		ICompositeFailure composite = this.creator.createCompositeLegacy(this.node);
		
		// Procesar cada sección
		for (int j = 0; j < m; j++)
		{	
			FailureType sectionType = processor.getSectionType(j);
			
			// Filtrar las fallas
			List<IFailure> filterUnitsByType = new ArrayList<IFailure>(n);
			for (int i = 0; i < n; i++)
			{
				// The processor grid is indexed by failure i and section j; a null cell means that
				// failure has nothing in this section.
				IFailure unit = processor.getUnit(i, j);
				if (unit == null)
				{
					continue;
				}
				
				// An MC section collects every MC-kind unit, whatever its exact type; other
				// sections need an exact type match.
				if (sectionType.isMc())
				{
					if (unit.getType().isMc())
					{
						filterUnitsByType.add(unit);
					}
				}
				else
				{
					if (sectionType.equals(unit.getType()))
					{
						filterUnitsByType.add(unit);
					}
				}
			}
			
			// Si existe un solo elemento, agregarlo a la falla compuesta y continuar
			if (filterUnitsByType.size() == 1)
			{
				composite.addElement(filterUnitsByType.get(0));
				continue;
			}
			

			// Tomar el impacto de la primera falla
			double impact = filterUnitsByType.get(0).getImpact();
			
			// Crear la nueva falla
			FailureType ftAux = sectionType;
			// Mixed MC types collapse to MCG; if all share one type, that type is kept.
			if (sectionType.isMc())
			{
				// Obtener el tipo resultante
				for (IFailure fut : filterUnitsByType)
				{
					FailureType ft2 = fut.getType();
					
					// Si los tipos son iguales continuar
					if (ftAux.equals(ft2))
					{
						continue;
					}
					
					// En caso de ser distintos, el tipo resultante es MCG
					ftAux = FailureType.MCG;
					break;
				}
			}
			
			IFailureUnit u = this.creator.createUnitLegacy(null);
			u.setFrom(from);
			u.setTo(to);
			u.setType(ftAux);
			// Impact is stored as an integer in millionths, so 0.25 becomes 250000; the cast
			// truncates rather than rounds.
			u.setImpactInt((int) (impact * 1E06));
			
			composite.addElement(u);
		}
		
		// Fusionar las fallas del compuesto para el mismo tipo
		
		
		// Sumar cada tipo en su diccionario
		Map<FailureType, Double> map = new HashMap<FailureType, Double>();
		// Summing by type can push a total past 1.0, for example two 0.6 impacts give 1.2, stored
		// as 1200000.
		for (IFailure unit : composite.getElements())
		{
			FailureType ft = unit.getType();
			Double aux = map.get(ft)==null?0d:map.get(ft);
			map.put(ft, aux + unit.getImpact());
		}
		
		
		CompositeFailure response = new CompositeFailure(this.node);
		
		Set<Map.Entry<FailureType, Double>> entrySet = map.entrySet();
		for (Map.Entry<FailureType, Double> e : entrySet)
		{
			IFailureUnit u = this.creator.createUnitLegacy(null);
			u.setFrom(from);
			u.setTo(to);
			u.setType(e.getKey());
			u.setImpactInt((int) (e.getValue() * 1E06));
			
			response.addElement(u);
		}

		
		
		
		// HashMap order is unspecified, so the order of elements in the response can vary between
		// runs.
		return PropagationUtils.returnFailLegacy(response);
	}

	/**
	 * Range setters are accepted but ignored; the range always comes from the first failure.
	 */
	@Override
	public void setFrom(int from)
	{
		
	}

	@Override
	public void setTo(int to)
	{
		
	}
}
