/*
 * Merges several failures into one legacy composite failure for a node over a time range. Callers
 * set the range, node and creator through the setters before calling process, which reads them as
 * shared state. Each input is wrapped in a CompositeFailureMacro, and its units are regrouped by
 * macro type. Within each macro type, the units are sorted by priority and trimmed to the largest
 * impact any input has for that type. The kept units are then trimmed to the largest input impact,
 * and the result is built through PropagationUtils. Outside DEFAULT mode, inputs whose units all
 * share one failure type short-circuit to the highest-impact input.
 */
package cl.cgs.rmes.historicCore.util;

import cl.cgs.rmes.historicCore.LinearHelperV4Mode;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.ICompositeFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.properties.Configuration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class RmesPropagationHelperLinearLegacyV4 implements RmesPropagationHelperLinearLegacy {

	private Configuration conf;
	private List<MacroType> macroTypes;
	/**
	 * Same as macroTypes with UNDEFINED appended, so UNDEFINED units are trimmed last and land
	 * after every named macro type in the merged list.
	 */
	private List<MacroType> macroTypesWithUndefined;
	private RmesFailureCreator creator;
	private int from;
	private int to;
	private IMesNode node;

	public RmesPropagationHelperLinearLegacyV4() {
		this(Configuration.getInstance());
	}

	public RmesPropagationHelperLinearLegacyV4(Configuration conf) {
		this.conf = conf;
		macroTypes = MacroTypeUtils.createMacrotypes(conf);
		macroTypesWithUndefined = new ArrayList<>(macroTypes);
		macroTypesWithUndefined.add(MacroType.UNDEFINED);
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
	public void setNode(IMesNode node) {
		this.node = node;
	}

	@Override
	public void setOdcActive(boolean odcActive) {

	}

	@Override
	public void setCreator(RmesFailureCreator creator) {
		this.creator = creator;
	}

	@Override
	public IFailure process(List<IFailure> fails) {
		if (fails == null || fails.isEmpty()) {
			return null;
		}
		if (fails.size() == 1) {
			return PropagationUtils.returnFailLegacy(fails.get(0));
		}
		IFailure f = allFailureAreOfTheSameTypeCase(fails);
		if (f != null) {
			return f;
		}
		// Largest impact among the inputs; the second pass caps the merged total to it.
		double maxTotal = 0;
		int n = fails.size();
		CompositeFailureMacro[] mfailures = new CompositeFailureMacro[n];
		for (int i = 0; i < n; i++) {
			IFailure composite = fails.get(i);
			maxTotal = Math.max(maxTotal, composite.getImpact());
			mfailures[i] = new CompositeFailureMacro(macroTypes, composite);
		}

		List<IFailure> runits = new ArrayList<>();
		for (MacroType mt : macroTypesWithUndefined) {
			List<IFailure> units = new ArrayList<>();
			double maxImpactMacro = 0D;
			for (CompositeFailureMacro c : mfailures) {
				List<IFailure> aux = c.getUnits(mt);
				if (aux != null) {
					units.addAll(aux);
				}
				// A macro type absent from an input counts as 0, so each type's cap is the largest
				// single-input impact for it, not the sum.
				double impactMacro = c.getImpact(mt) != null ? c.getImpact(mt) : 0D;
				maxImpactMacro = Math.max(maxImpactMacro, impactMacro);
			}

			if (!units.isEmpty()) {
				Collections.sort(units, FailureComparatorPriorityDefault.getInstance());
				double sum = 0;
				for (IFailure unit : units) {
					double impact = unit.getImpact();
					double test = sum + impact;
					// Example with cap 10 and sorted impacts 4, 5, 3: 4 and 5 are kept whole (sum
					// 9), then 3 would reach 12, so it is cut to 1 and the loop stops; with cap 0
					// the first unit is cut to 0.
					if (test < maxImpactMacro) {
						runits.add(unit);
						sum += impact;
					} else {
						// setImpact changes the unit object returned by getUnits in place.
						double diff = maxImpactMacro - sum;
						unit.setImpact(diff);
						runits.add(unit);
						break;
					}
				}
			}
		}
		/**
		 * Ahora las macros conservadas en runits son las que deben seguir ordenadas por
		 * prioridad.
		 */
		double sum = 0;
		List<IFailure> aux = new ArrayList<>();
		for (IFailure unit : runits) {
			double impact = unit.getImpact();
			double test = sum + impact;
			// Same trimming over all kept units, in macro-type order and then priority order,
			// against maxTotal.
			if (test < maxTotal) {
				aux.add(unit);
				sum += impact;
			} else {
				double diff = maxTotal - sum;
				unit.setImpact(diff);
				aux.add(unit);
				break;
			}
		}
		Map<FailureType, Integer> map = PropagationUtils.createTypeToImpactMapLegacy(aux);
		ICompositeFailure composite = PropagationUtils.createCompositeLegacy(creator, node, from, to, map);
		return PropagationUtils.returnFailLegacy(composite);
	}

	/**
	 * Returns the input with the largest impact when every unit carries the same failure type,
	 * otherwise null. Units are the elements of composites, or the failure itself. It always
	 * returns null in DEFAULT mode. If every impact is 0, no failure is selected and null is
	 * returned, sending process down the general merge.
	 */
	private IFailure allFailureAreOfTheSameTypeCase(List<IFailure> fails) {
		if (conf.getConfigurationPropagation().getLinearHelperV4Mode() == LinearHelperV4Mode.DEFAULT) {
			return null;
		}
		IFailure selectedFailure = null;
		FailureType type = null;
		double maxTotal = 0d;
		int n = fails.size();
		boolean areEquals = true;
		// The loop stops after the first failure that contains a type mismatch.
		for (int i = 0; i < n && areEquals; i++) {
			IFailure fail = fails.get(i);
			if (fail.getImpact() > maxTotal) {
				maxTotal = fail.getImpact();
				selectedFailure = fail;
			}
			if (fail.isComposite()) {
				for (IFailure unit : fail.getElements()) {
					if (type == null) {
						type = unit.getType();
					} else {
						if (unit.getType() != type) {
							areEquals = false;
						}
					}
				}
			} else {
				if (type == null) {
					type = fail.getType();
				} else {
					if (fail.getType() != type) {
						areEquals = false;
					}
				}
			}
		}
		if (!areEquals) {
			return null;
		}
		return selectedFailure;
	}

}
