/*
 * Merges a fraction's child failures into one composite of per-type totals, with every unit
 * sharing the first failure's range. It then lowers the composite's total impact by the node's
 * overcapacity. The method returns null when nothing remains and unwraps a composite that has one
 * element.
 */
package cl.cgs.rmes.historicCore.util;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.ICompositeFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.properties.Configuration;

import java.util.List;
import java.util.Map;

public class RmesPropagationHelperFractionLegacyV1 implements RmesPropagationHelperFractionLegacy {

	private Configuration conf;
	private IMesNode node;
	private double overcapacity;
	private RmesFailureCreator creator;
	
	public RmesPropagationHelperFractionLegacyV1(Configuration conf) {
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
		IFailure first = fails.get(0);
		int from = first.getFrom();
		int to   = first.getTo();
		
		// Se crea el MAPA!
		Map<FailureType, Integer> map = PropagationUtils.createTypeToImpactMapLegacy(fails);
		
		// Se crea el COMPOSITE:
		ICompositeFailure cfFraction = PropagationUtils.createCompositeLegacy(creator, node, from, to, map);
		
		
		//****** Calcular sobre capacidad!
		double oldImpact = cfFraction.getImpact();
		// Example: total 0.8 with overcapacity 0.3 gives a target of 0.5, which is passed to
		// reduceImpact together with the old total.
		double value = oldImpact - overcapacity;
		
		if (overcapacity>0) {
			cfFraction.reduceImpact(value, oldImpact);
		}
		
		// When overcapacity is 1.0 against a total of 0.8, value is -0.2, which is clamped to 0,
		// so null is returned.
		value = (value <= 0) ? 0 : value;
		
		// Ultima validacion!!
		if (value <= 1E-7) return null;		
		
		return (PropagationUtils.returnFailLegacy(cfFraction));
	}

}
