/*
 * Merges a fraction's child failures into a composite of per-type totals, like V1. It then
 * consumes the overcapacity unit by unit instead of scaling the total. The units are sorted by a
 * comparator chosen from the configured PropagationVersion, and the first units are removed or
 * reduced until the overcapacity is used up.
 */
package cl.cgs.rmes.historicCore.util;

import cl.cgs.rmes.historicCore.PropagationVersion;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.ICompositeFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.properties.Configuration;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RmesPropagationHelperFractionLegacyV2 implements RmesPropagationHelperFractionLegacy {

	private Configuration conf;
	private IMesNode node;
	private double overcapacity;
	private RmesFailureCreator creator;
	
	public RmesPropagationHelperFractionLegacyV2(Configuration conf) {
		super();
		this.conf = conf;
	}

	@Override
	public void setNode(IMesNode node) {
		this.node = node;
	}

	@Override
	public void setOvercapacity(double overcapacity) {
		this.overcapacity = overcapacity;
	}

	@Override
	public void setCreator(RmesFailureCreator creator) {
		this.creator = creator;
	}

	@Override
	public IFailure process(List<IFailure> fails) {
		if (fails == null || fails.isEmpty())
			return null;
		
		// Regular:
		final IFailure first = fails.get(0);
		final int from = first.getFrom();
		final int to   = first.getTo();
		
		// Se crea el MAPA!
		Map<FailureType, Integer> map = PropagationUtils.createTypeToImpactMapLegacy(fails);
		
		// Se crea el COMPOSITE:
		ICompositeFailure cfFraction = PropagationUtils.createCompositeLegacy(creator, node, from, to, map);
		
		// Consumo de la sobrecapacidad
		if (overcapacity>0) {
			// The sort and the removals act on the list that getElements returns.
			List<? extends IFailure> units = cfFraction.getElements();
			
			PropagationVersion version = conf
					.getConfigurationPropagation()
					.getPropagationVersion();
				
			// V10 uses its own consume comparator; every other version uses the default one.
			switch (version) {
				
			case V10:
				units.sort(FailureComparatorFractionConsumeV10Legacy.getInstance());
				break;
			default:
				units.sort(FailureComparatorFractionConsumeLegacy.getInstance());
			}

			double stack = overcapacity;
			for (Iterator<? extends IFailure> iterator = units.iterator(); iterator.hasNext();) {
				IFailure fail = iterator.next();
				
				double impact = fail.getImpact();
				// Example: overcapacity 0.5 with sorted unit impacts 0.3 and 0.4 removes the 0.3
				// (stack 0.2) and sets the 0.4 to 0.2. A stack that lands exactly on 0 removes the
				// unit and stops.
				stack -= impact;
				if (stack > 0) {
					iterator.remove();
				} else if (Math.abs(stack) > 0) {
					fail.setImpact(Math.abs(stack));
					break;
				} else { // == 0:
					iterator.remove();
					break;
				}				
			}
		} // END-SOBRECAPACIDAD
		
		return PropagationUtils.returnFailLegacy(cfFraction);
	}
}
