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

public class RmesPropagationHelperFractionLegacyV3
		implements
		RmesPropagationHelperFractionLegacy {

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

	/**
	 * El problema de la sobre-capacidad es permitir que solo pasen las fallas que
	 * superan la fraccion requerida para mantenerse en en nivel 1.
	 * <p>
	 * Las fallas se ordenan con un comparador definido a partir de los macro
	 * tipos configurados en Properties.
	 */
	@Override
	public IFailure process(List<IFailure> fails) {
		// node and creator must be set beforehand; overcapacity keeps its last value between
		// calls.
		if (fails == null || fails.isEmpty())
			return null;

		IFailure first = fails.get(0);
		// All resulting units take the interval of the first failure, so the failures passed in
		// are expected to share one interval.
		int from = first.getFrom();
		int to = first.getTo();

		/**
		 * Si la falla es compuesta se toma cada hijo por separado.
		 */
		List<IFailure> runits = new ArrayList<IFailure>();
		for (IFailure c : fails) {
			if (c.isComposite()) {
				// Adds the children themselves, not copies, so setImpact below also changes the
				// caller's composites.
				runits.addAll(c.getElements());
			} else {
				runits.add(c);
			}
		}

		/**
		 * La funcion de comparador esta definida a partir de los macro tipos, y
		 * estos a partir de properties.
		 */
		if (overcapacity > 0) {
			runits.sort(comparator);

			/**
			 * Se descuenta la sobre-capacidad de las primeras fallas: las que quedan
			 * completamente cubiertas se eliminan y la ultima se reduce al resto.
			 */
			
			double stack = overcapacity;
			Iterator<IFailure> iterator = runits.iterator();
			// i only bounds the count of iterations; the iterator does the walking. Example:
			// overcapacity 0.3 with sorted impacts 0.2 and 0.5 removes the 0.2 unit, leaving 0.1,
			// and sets the 0.5 unit to 0.4.
			for (int i = runits.size() - 1; i >= 0; i--) {
				IFailure fail = iterator.next();
				
				double impact = fail.getImpact();
				stack -= impact;
				
				if (stack > 0) {
					iterator.remove();
				} else {
					// A remainder within 1e-6 of zero means the unit is fully absorbed, so it is
					// removed rather than kept with a tiny impact.
					if(Math.abs(stack) > 1e-6) {
						fail.setImpact(Math.abs(stack));
						break;
					}
					iterator.remove();
					break;
				}
			}
		}

		/**
		 * Con esto se aterrizan todas las fallas o reduce de nivel. Luego hay que
		 * garantizas la integridad de las fallas. Una simple y una compuesta con una
		 * simple debe convertirse en simple.
		 * <p>
		 * Tambien con una compuesta/simple con 2 o mas simples deben mantenerse.
		 */
		if(runits.size() > 0) {
			
			// Units of the same type are merged by summing, so the result has at most one unit per
			// type.
			Map<FailureType, Integer> map = PropagationUtils
					.createTypeToImpactMapLegacy(runits);
			
			ICompositeFailure composite = PropagationUtils
					.createCompositeLegacy(creator, node, from, to, map);
			return PropagationUtils.returnFailLegacy(composite);
		}
		else {
			return null;
		}
	}



}
