/*
 * Merges redundant failures by counting full-impact failures; once fbc of them are found, the list
 * is priority-sorted and its first element is returned, otherwise the result is null.
 */
package cl.cgs.rmes.historicCore.util;

import cl.cgs.rmes.historicCore.PropagationVersion;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.properties.Configuration;

import java.util.Collections;
import java.util.List;

public class RmesPropagationHelperRedundantLegacyV1 implements RmesPropagationHelperRedundantLegacy
{
	private Configuration conf;
	private IMesNode node;
	private RmesFailureCreator creator;
	
	public RmesPropagationHelperRedundantLegacyV1(Configuration conf)
	{
		this.conf = conf;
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

		// One failure is returned as-is when one failure is enough to break the node.
		if (fails.size() == 1 && fbc <= 1)
		{
			return PropagationUtils.returnFailLegacy(fails.get(0));
		}

		// Contar las fallas de impacto total hasta alcanzar fbc
		int acum = 0;
		IFailure fSel = null;
		for (int i = 0; i < fails.size(); i++)
		{
			IFailure fail = fails.get(i);
			int impInt = fail.getImpactInt();
			// 1000000 is full impact, as impact 1.0 scaled by 1E06. With fbc 2 and impact ints
			// [1000000, 500000, 1000000], acum reaches 2 at index 2; a lone failure with fbc 2
			// never gets there and yields null.
			if (impInt == 1000000 && ++acum >= fbc)
			{
				// Ordenar por prioridad
				PropagationVersion version = Configuration.getInstance().getConfigurationPropagation().getPropagationVersion();
				// The caller's list is sorted in place, and the returned element is the
				// top-priority one, which need not have full impact.
				if(version == PropagationVersion.V10)
				{
					Collections.sort(fails, FailureComparatorPriorityRedundantV10.getInstance());
				}
				else
				{
					Collections.sort(fails, FailureComparatorPriorityRedundant.getInstance());
				}
				fSel = fails.get(0);
				break;
			}
			
		}
		
		return fSel;
	}

}
