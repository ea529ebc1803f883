/*
 * Sums the impact of every element of every failure per failure type, bounding the total at 1. A
 * single input failure is returned unchanged. Otherwise one FailureUnit is built per type, with
 * the range taken from the first failure. The units are sorted by priority and kept until their
 * running sum reaches 1, with the last one trimmed. A composite holding a single unit is
 * unwrapped.
 */
package cl.cgs.rmes.historicCore.util;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.propagation.RmesPropagationHelperLinear;
import cl.cgs.rmes.historicCore.propagationRf.CompositeFailure;
import cl.cgs.rmes.historicCore.propagationRf.FailureUnit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Suma los impactos por tipo de falla y los acota a un total de 1.
 */
public class RmesPropagationHelperLinearLegacyV4_old implements RmesPropagationHelperLinear {
	private IMesNode node;

	public RmesPropagationHelperLinearLegacyV4_old() {
		super();
	}

	@Override
	public void setOdcActive(final boolean odcActive) {}

	@Override
	public void setNode(final IMesNode node) {
		this.node = node;
	}

	@Override
	public IFailure process(final List<IFailure> fails) {
		if ((fails == null) || fails.isEmpty()) {
			return null;
		}
		if (fails.size() == 1) {
			return fails.get(0);
		}
		final int from = fails.get(0).getFrom();
		final int to = fails.get(0).getTo();

		final Map<FailureType, Double> map = new HashMap<FailureType, Double>();
		Double actual;

		for (IFailure f : fails) {
			final int n = f.getElementCount();
			for (int i = 0; i < n; i++) {
				IFailure unit = f.getElementAt(i);
				FailureType ft = unit.getType();
				actual = map.get(ft);
				// The first time a type is seen, its sum starts at 0.
				if (actual == null) {
					actual = 0d;
					map.put(ft, actual);
				}
				actual = actual + unit.getImpact();
				map.put(ft, actual);
			}
		}
		final List<IFailure> units = new ArrayList<IFailure>();

		Set<Map.Entry<FailureType, Double>> entrySet = map.entrySet();
		for (Map.Entry<FailureType, Double> e : entrySet) {
			FailureType type = e.getKey();
			Double impact = e.getValue();
			units.add(new FailureUnit(from, from, to, type, impact.doubleValue(), null));
		}
		// Sorting by priority decides which types survive when the sum of 1 is reached.
		Collections.sort(units, FailureComparatorPriorityDefault.getInstance());
		double sum = 0;
		final CompositeFailure composite = new CompositeFailure(node);
		for (IFailure unit : units) {
			final double test = sum + unit.getImpact();
			// With sums 0.7 and 0.5, 0.7 is kept, 0.5 is cut to 0.3, and any further types are
			// dropped.
			if (test < 1) {
				composite.addElement(unit);
				sum += unit.getImpact();
			} else {
				final double diff = 1d - sum;
				unit.setImpact(diff);
				composite.addElement(unit);
				break;
			}
		}

		// A lone surviving unit is returned in place of its wrapper.
		if (composite.getElementCount() == 1) {
			return composite.getElementAt(0);
		}
		return composite;
	}

	@Override
	public void setFrom(int from) {
	}

	@Override
	public void setTo(int to) {
	}
}
