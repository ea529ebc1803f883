/*
 * Caps combined impact per macro type and then overall, like the setter-based V4 helper. Here the
 * creator, node and range are passed to process, and the macro types are read from the
 * Configuration given to the constructor. A single input failure comes back unchanged, without
 * legacy conversion. The surviving units are added one by one to a composite from
 * creator.createComposite, with no merging by type.
 */
package cl.cgs.rmes.historicCore.util;

import cl.cgs.rmes.historicCore.interfacesRf.ICompositeFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.properties.Configuration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Completa macrotipos y considera subsecuencias en el encadenamiento lineal
 * 
*/
public class RmesPropagationHelperLinearV4Impl_todelete {
	private List<MacroType> macroTypes;

	public RmesPropagationHelperLinearV4Impl_todelete(final Configuration conf) {
		super();
		this.macroTypes = MacroTypeUtils.createMacrotypes(conf);
	}

	public IFailure process(final List<IFailure> fails,
			final RmesFailureCreator creator,
			final IMesNode node, final int from, final int to) {
		if ((fails == null) || fails.isEmpty()) {
			return null;
		}
		if (fails.size() == 1) {
			return fails.get(0);
		}

		// The overall cap is the largest impact of any single input failure.
		double maxTotal = 0d;

		final int n = fails.size();
		final CompositeFailureMacro[] mfailures = new CompositeFailureMacro[n];

		for (int i = 0; i < n; i++) {
			final IFailure composite = fails.get(i);
			maxTotal = Math.max(maxTotal, composite.getImpact());
			mfailures[i] = new CompositeFailureMacro(macroTypes, composite);
		}

		final List<IFailure> runits = new ArrayList<IFailure>();
		for (MacroType mt : macroTypes) {
			List<IFailure> units = new ArrayList<IFailure>();

			double maxImpactMacro = 0d;
			for (CompositeFailureMacro c : mfailures) {
				List<IFailure> aux = c.getUnits(mt);
				if (aux != null) {
					units.addAll(aux);
				}
				// A macro type missing from a failure counts as impact 0.
				final double impactMacro =
						c.getImpact(mt) != null ? c.getImpact(mt) : 0d;
				maxImpactMacro = Math.max(maxImpactMacro, impactMacro);
			}
			if (units.isEmpty()) {
				continue;
			}
			// Units are sorted by priority so that the higher-priority ones fill the cap first.
			Collections.sort(units, FailureComparatorPriorityDefault.getInstance());
			double sum = 0;
			for (IFailure unit : units) {
				final double impact = unit.getImpact();
				final double test = sum + impact;
				// With cap 0.6 and units 0.4 then 0.5, the first is kept and the second is cut to
				// 0.2, ending this macro type.
				if (test < maxImpactMacro) {
					runits.add(unit);
					sum += impact;
				} else {
					final double diff = maxImpactMacro - sum;
					unit.setImpact(diff);
					runits.add(unit);
					break;
				}
			}
		}
		// The same rule is applied again to the units gathered from all macro types, with maxTotal
		// as the cap.
		double sum = 0;
		final ICompositeFailure composite = creator.createComposite(node, from, to);
		for (IFailure unit : runits) {
			final double impact = unit.getImpact();
			final double test = sum + impact;
			if (test < maxTotal) {
				composite.addElement(unit);
				sum += impact;
			} else {
				final double diff = maxTotal - sum;
				unit.setImpact(diff);
				composite.addElement(unit);
				break;
			}
		}
		return composite;
	}
}
