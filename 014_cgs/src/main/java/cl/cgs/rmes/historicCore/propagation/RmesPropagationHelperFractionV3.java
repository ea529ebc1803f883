/*
 * Merges the failure units of several composites into one composite spanning the configured
 * from/to, optionally letting an overcapacity absorb part of their impact. Units are ordered by
 * the macrotype comparator built from configuration, and the overcapacity is consumed from the
 * front of that order.
 */
package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.util.MacroType;
import cl.cgs.rmes.historicCore.util.MacroTypeUtils;
import cl.cgs.rmes.historicCore.util.RmesFailureComparatorMacrotype;
import cl.cgs.rmes.properties.Configuration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RmesPropagationHelperFractionV3  implements RmesPropagationHelperFraction{
	private Configuration conf;
	private List<MacroType> macroTypes;
	private RmesFailureComparatorMacrotype comparator;
	/**
	 * Bounds of the composite returned by process; they must be set through setFrom and setTo
	 * before calling it.
	 */
	private int from;
	private int to;
	private double overcapacity;
	
	public RmesPropagationHelperFractionV3(Configuration conf) {
		this.conf = conf;
		this.macroTypes = MacroTypeUtils.createMacrotypes(conf);
		this.comparator = new RmesFailureComparatorMacrotype(conf,macroTypes);
	}

	@Override
	public void setFrom(int from) {
		this.from = from;
	}

	@Override
	public void setTo(int to) {
		this.to = to;		
	}

	@Override
	public void setOvercapacity(double overcapacity) {
		this.overcapacity = overcapacity;
	}

	@Override
	public RmesFailureComposite process(List<RmesFailureComposite> fails) {
		if(fails == null || fails.isEmpty()){
			return null;
		}

		List<IFailure> runits = new ArrayList<IFailure>();
		for (RmesFailureComposite c : fails) {
			runits.addAll(c.getUnits());
		}

		// Example: with overcapacity 0.5 and sorted impacts 0.3 and 0.4, the stack drops to 0.2
		// and the first unit is removed. It then drops to -0.2, so the second unit keeps impact
		// 0.2 and the loop stops.
		if (this.overcapacity > 0) {
			runits.sort(this.comparator);
			double stack = this.overcapacity;

			Iterator<IFailure> iterator = runits.iterator();
			// i counts the units left to visit, so the loop also ends when the overcapacity
			// exceeds the total impact and every unit has been removed.
			int i = runits.size() - 1;
			while (i >= 0) {
				IFailure fail = iterator.next();
				double impact = fail.getImpact();
				stack -= impact;
				if (stack > 0) {
					// asumir todo el impacto y eliminar flujo
					iterator.remove();
					i--;
				} else if (Math.abs(stack) > 0) {
					fail.setImpact(Math.abs(stack));
					break;
				} else { // stack == 0
					iterator.remove();
					break;
				}
			}
		}

		// Null, not an empty composite, is returned when no units remain, the same as for null or
		// empty input.
		if(runits.size() > 0){
			RmesFailureComposite composite = new RmesFailureComposite(from,to);
			composite.addElements(runits);
			return composite;
		}
		
		return null;
		
	}

}
