/*
 * Limits the combined impact of several failures, first within each macro type and then overall.
 * The constructor loads the macro types from a Configuration, by default the shared instance.
 * process wraps each failure in a CompositeFailureMacro. For each macro type it gathers the units
 * of all failures and caps them at the largest impact any single failure has for that type. A
 * second pass caps the result at the largest total impact of any one failure, and the surviving
 * units are folded by type into a composite. setCreator, setNode, setFrom and setTo must be called
 * first; setOdcActive has no effect.
 */
package cl.cgs.rmes.historicCore.util;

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
	private List<MacroType> macroTypes;
	private RmesFailureCreator creator;
	private int from;
	private int to;
	private IMesNode node;

	public RmesPropagationHelperLinearLegacyV4() {
		this(Configuration.getInstance());
	}

	public RmesPropagationHelperLinearLegacyV4(final Configuration conf) {
		this.macroTypes = MacroTypeUtils.createMacrotypes(conf);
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
	public void setNode(final IMesNode node) {
		this.node = node;
	}

	@Override
	public void setOdcActive(final boolean odcActive) {}

	@Override
	public void setCreator(final RmesFailureCreator creator) {
		this.creator = creator;
	}

	@Override
	public IFailure process(final List<IFailure> fails) {
		if ((fails == null) || fails.isEmpty()) {
			return null;
		}
		if (fails.size() == 1) {
			return PropagationUtils.returnFailLegacy(fails.get(0));
		}
		double maxTotal = 0d;
		final int n = fails.size();
		final CompositeFailureMacro[] mfailures = new CompositeFailureMacro[n];
		for (int i = 0; i < n; i++) {
			final IFailure composite = fails.get(i);
			// maxTotal is the overall cap for the second pass.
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
			// Macro types that no failure has are skipped.
			if (units.isEmpty()) {
				continue;
			}
			// Units are sorted by priority so that the higher-priority ones are kept when the cap
			// is reached.
			Collections.sort(units, FailureComparatorPriorityDefault.getInstance());
			double sum = 0;
			for (IFailure unit : units) {
				final double impact = unit.getImpact();
				final double test = sum + impact;
				// With cap 0.5 and units 0.3 then 0.4, the first is kept (sum 0.3) and the second
				// is cut to 0.2, which ends the loop. A unit that reaches the cap exactly keeps
				// its impact. Either way, every later unit is dropped.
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
		// Same capping rule applied with maxTotal over runits, which are ordered by macro type.
		double sum = 0;
		final List<IFailure> aux = new ArrayList<IFailure>();
		for (IFailure unit : runits) {
			final double impact = unit.getImpact();
			final double test = sum + impact;
			if (test < maxTotal) {
				aux.add(unit);
				sum += impact;
			} else {
				final double diff = maxTotal - sum;
				unit.setImpact(diff);
				aux.add(unit);
				break;
			}
		}
		// Units are folded into one integer impact per type before the composite is built.
		final Map<FailureType, Integer> map =
				PropagationUtils.createTypeToImpactMapLegacy(aux);
		final ICompositeFailure composite =
				PropagationUtils.createCompositeLegacy(creator, node, from, to, map);
		return PropagationUtils.returnFailLegacy(composite);
	}
}
