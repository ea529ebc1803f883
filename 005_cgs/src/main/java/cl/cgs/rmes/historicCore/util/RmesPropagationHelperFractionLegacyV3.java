/*
 * Merges the failures of a fraction's children into one result, first using up the node's
 * overcapacity on the failures that sort first by macro type. Composite inputs are flattened one
 * level, and the survivors are summed per failure type into a new composite through
 * PropagationUtils.
 */
package cl.cgs.rmes.historicCore.util;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.ICompositeFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.properties.Configuration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Esta clase reciben las caidas de los hijos de una fraccion,
 * pero se ordenan por MACROTIPOS.
 *
 */
public class RmesPropagationHelperFractionLegacyV3 implements RmesPropagationHelperFractionLegacy {

	private Configuration conf;
	
	private List<MacroType> macroTypes;
	private RmesComsumeByMacrotypeComparator comparator;
	
	private IMesNode node;
	private double overcapacity;
	private RmesFailureCreator creator;
	
	
	public RmesPropagationHelperFractionLegacyV3(Configuration conf) {
		super();
		this.conf = conf;
		
		// The macro types are built once per helper, so the comparator's ordering is fixed for the
		// helper's lifetime.
		macroTypes = MacroTypeUtils.createMacrotypes(conf);
		comparator = new RmesComsumeByMacrotypeComparator(macroTypes);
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
		IFailure first = fails.get(0);
		// The result's time range is taken from the first failure only; the other failures' ranges
		// are not checked.
		int from = first.getFrom();
		int to   = first.getTo();
		
		// Recoleccion de tuplas:
		List<IFailure> runits = new ArrayList<>();
		for (IFailure c : fails) {
			// Flattens one level only; elements that are themselves composite are added unchanged.
			if (c.isComposite())
				runits.addAll(c.getElements());
			else
				runits.add(c);
		}
		// =============================================
		
		if (overcapacity>0) {
			// COMPARATOR MACROTYPES
			runits.sort(comparator);

			double stack = overcapacity;
			Iterator<IFailure> iterator = runits.iterator();
			// i counts the units that are left, so the loop ends once every unit has been removed.
			// Example: overcapacity 0.5 with sorted impacts 0.3 and 0.4 removes the 0.3 (stack
			// 0.2), then sets the 0.4 to 0.2 and stops.
			for (int i=runits.size()-1; i>=0;) {
				IFailure fail = iterator.next();
				
				double impact = fail.getImpact();
				stack -= impact;
				if (stack > 0) {
					iterator.remove();
					i--;
				} else if (Math.abs(stack) > 0) {
					// The impact is changed on the caller's own failure object, since runits holds
					// the same references as the input.
					fail.setImpact(Math.abs(stack));
					break;
				} else { // == 0:
					iterator.remove();
					break;
				}				
			}
		} // END-SOBRECAPACIDAD
		
		// When the overcapacity covers every impact, all units are removed and the method returns
		// null.
		if (runits.size() > 0) {
			Map<FailureType, Integer> map = PropagationUtils.createTypeToImpactMapLegacy(runits);
			ICompositeFailure composite = PropagationUtils.createCompositeLegacy(creator, node, from, to, map);
			return PropagationUtils.returnFailLegacy(composite);			
		} else {
			return null;
		}
	}

}
