/*
 * Merges redundant failures by macrotype: every failure must be a unit, at least fbc of them must
 * be present, and the first unit after sorting with the macrotype comparator is returned.
 */
package cl.cgs.rmes.historicCore.util;

import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IFailureUnit;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.properties.Configuration;

import java.util.ArrayList;
import java.util.List;

public class RmesPropagationHelperRedundantLegacyV4 implements RmesPropagationHelperRedundantLegacy
{
	private Configuration conf;
	private List<MacroType> macroTypes;
	private RmesComsumeByMacrotypeComparator comparator;
	private IMesNode node;
	private RmesFailureCreator creator;
	
	public RmesPropagationHelperRedundantLegacyV4()
	{
		this(Configuration.getInstance());
	}
	
	public RmesPropagationHelperRedundantLegacyV4(Configuration conf)
	{
		this.conf = conf;
		this.macroTypes = MacroTypeUtils.createMacrotypes(conf);
		this.comparator = new RmesComsumeByMacrotypeComparator(this.macroTypes);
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
	public IFailure process(List<IFailure> fails, int fbc)
	{
		if (fails == null || fails.isEmpty())
		{
			return null;
		}

		
		// Tiene que ser todas unitarias si o si
		List<IFailureUnit> units = new ArrayList<IFailureUnit>();
		for (IFailure f : fails)
		{
			if (f.isComposite())
			{
				// A composite anywhere in the list aborts the whole call, even after earlier units
				// were collected.
				throw new RuntimeException("En redundancia no se permiten fallas compuestas");
			}
			
			IFailureUnit unit = (IFailureUnit)f;
			units.add(unit);
		}
	
		// Si no hay suficiente cantidad, no hay falla
		if (units.size() < fbc) 
		{			
			return null;
		}
				
		// Ordenar segun el macrotipo
		units.sort(this.comparator);

		return units.get(0);
	}

}
