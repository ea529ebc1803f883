/*
 * Reduces a group of failures by a fixed overcapacity before merging them into one composite.
 * process flattens composites into their unit failures and sorts the units with the macrotype
 * comparator. It then subtracts the overcapacity from their impacts in that order, dropping the
 * units it fully absorbs and shrinking the first one it does not. The surviving units are grouped
 * by failure type into a composite built by the creator for the node, spanning the first failure's
 * from and to. process relies on setNode, setOvercapacity and setCreator having been called first.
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

public class RmesPropagationHelperFractionLegacyV3  implements RmesPropagationHelperFractionLegacy{

    private Configuration conf;
	private List<MacroType> macroTypes;
	private RmesFailureComparatorMacrotype comparator; 

	private IMesNode node;
	private double overcapacity;
	private RmesFailureCreator creator;


	public RmesPropagationHelperFractionLegacyV3(Configuration conf) {
		super();
		this.conf = conf;
		this.macroTypes = MacroTypeUtils.createMacrotypes(conf);
		this.comparator = new RmesFailureComparatorMacrotype(conf, macroTypes);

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
		if (fails == null || fails.isEmpty()) {
			return null;
		} else {
			int from;
			int to;

			IFailure first = fails.get(0);

			// The interval of the result comes from the first failure only; the other failures'
			// intervals are not compared.
			from = first.getFrom();
			to = first.getTo();

			List<IFailure> runits = new ArrayList<>();
			Iterator<IFailure> iterator; 

			for (IFailure c : fails) { 
				if (c.isComposite()) {
					runits.addAll(c.getElements());
				} else {
					runits.add(c);
				}
			}

			// A zero or negative overcapacity skips the reduction, so every unit is kept with its
			// impact unchanged.
			if (overcapacity > 0) {
				runits.sort(comparator);
				double stack=overcapacity;
				iterator = runits.iterator();

				// i only bounds the number of steps; the iterator walks the sorted list from its
				// start. Example: overcapacity 5 and impacts 2 then 4 give stack 3, which removes
				// the first unit, then stack -1, which sets the second unit's impact to 1 and
				// stops.
				for(int i = runits.size()-1; i >= 0; i--){   
					IFailure fail = iterator.next();
					double impact = fail.getImpact();
					stack = stack - impact; 

					if (stack > 0.0d ) {
						iterator.remove();
					} else if (Math.abs(stack) > 0.0d ) {
						// Mutates the unit object itself; units after this one keep their impacts.
						fail.setImpact(Math.abs(stack));
						break;
					} else {
						iterator.remove();
						break;
					}
				}
			}

			// The list is empty when the overcapacity absorbed every unit, and the method then
			// returns null as it does for empty input.
			if (runits.size() > 0) {
				Map<FailureType, Integer> map = PropagationUtils.createTypeToImpactMapLegacy(runits);
				ICompositeFailure composite = PropagationUtils.createCompositeLegacy(creator, node, from, to, map);
				return PropagationUtils.returnFailLegacy(composite);

			} else {
				return null;
			}
		}
	} 



}
