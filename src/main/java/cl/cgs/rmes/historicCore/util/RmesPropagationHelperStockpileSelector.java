/*
 * Resolves a stockpile conflict between an upstream and a downstream failure by merging them into
 * one composite failure over the downstream failure's range. Units of both failures are grouped by
 * macro type. Each group is sorted by priority and trimmed to the larger of the two failures'
 * impacts for that type. The kept units are then trimmed to the downstream failure's total impact.
 * The result is returned as built by the creator when it is an RmesFailureComposite, otherwise
 * rebuilt through the PropagationUtils legacy helpers.
 */
package cl.cgs.rmes.historicCore.util;

import cl.cgs.rmes.common.StockpileMachine;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.ICompositeFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.Stockpile;
import cl.cgs.rmes.historicCore.propagation.RmesFailureComposite;
import cl.cgs.rmes.properties.Configuration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class RmesPropagationHelperStockpileSelector {
	private RmesFailureCreator creator;
	private List<MacroType> macroTypes;
	private List<MacroType> macroTypesWithUndefined;

	public RmesPropagationHelperStockpileSelector(Configuration conf, RmesFailureCreator creator) {
		this.creator = creator;
		macroTypes = MacroTypeUtils.createMacrotypes(conf);
		macroTypesWithUndefined = new ArrayList<>(macroTypes);
		macroTypesWithUndefined.add(MacroType.UNDEFINED);
	}

	public IFailure selectOnConflict(Stockpile sp, IFailure failUp, IFailure failDown) {
		if (failUp == null) {
			throw new RuntimeException("En este punto, falla AAR no debe ser nula");
		}
		if (failDown == null) {
			throw new RuntimeException("En este punto, falla AAB no debe ser nula");
		}
		int from = failDown.getFrom();
		int to = failDown.getTo();
		// The downstream impact caps the merged total: with downstream 8 and kept units 5, 2, 4,
		// the first two are kept whole and 4 is cut to 1.
		double maxTotal = failDown.getImpact();
		CompositeFailureMacro[] mfailures = new CompositeFailureMacro[2];
		mfailures[0] = new CompositeFailureMacro(macroTypes, failUp);
		mfailures[1] = new CompositeFailureMacro(macroTypes, failDown);
		List<IFailure> runits = new ArrayList<>();
		for (MacroType mt : macroTypesWithUndefined) {
			List<IFailure> units = new ArrayList<>();
			double maxImpactMacro = 0D;
			for (CompositeFailureMacro c : mfailures) {
				List<IFailure> aux = c.getUnits(mt);
				if (aux != null) {
					units.addAll(aux);
				}
				// The per-type cap is the larger of the two impacts, not their sum.
				double impactMacro = c.getImpactOrZero(mt);
				maxImpactMacro = Math.max(maxImpactMacro, impactMacro);
			}

			if (!units.isEmpty()) {
				Collections.sort(units, FailureComparatorPriorityDefault.getInstance());
				double sum = 0;
				for (IFailure unit : units) {
					double impact = unit.getImpact();
					double test = sum + impact;
					if (test < maxImpactMacro) {
						runits.add(unit);
						sum += impact;
					} else {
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
		// sp must be both a StockpileMachine and an IMesNode, since it is cast to each.
		IFailure composite = creator.createComposite((StockpileMachine) sp, from, to);
		for (IFailure unit : runits) {
			// Units with impact at or below 1e-06, including any cut to 0 in the first pass, are
			// skipped and never added.
			if (unit.getImpact() > 1e-06) {
				double impact = unit.getImpact();
				double test = sum + impact;
				if (test < maxTotal) {
					composite.addElement(unit);
						sum += impact;
				} else {
					double diff = maxTotal - sum;
					unit.setImpact(diff);
					composite.addElement(unit);
					break;
				}
			}
		}
		if (composite instanceof RmesFailureComposite) {
			return composite;
		} else {
			// Elements are copied into a list so the legacy helper can rebuild a type-to-impact
			// composite for the stockpile.
			List<IFailure> auxs = new ArrayList<>();
			for (IFailure f : composite.getElements()) {
				auxs.add(f);
			}
			Map<FailureType, Integer> map = PropagationUtils.createTypeToImpactMapLegacy(auxs);
			ICompositeFailure cc = PropagationUtils.createCompositeLegacy(creator, (IMesNode) sp, from, to, map);
			return PropagationUtils.returnFailLegacy(cc);
		}
	}

}
