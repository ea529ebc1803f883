/*
 * Merges several failures that hit one node over the same span into one failure with a capped
 * impact. process returns trivial cases directly. Outside DEFAULT mode, it may return the
 * strongest input when all units share one type. Otherwise it splits each input by macro type and
 * trims each macro type's units to the largest impact any input reports for that type. It then
 * trims the combined list to the largest overall input impact. setNode, setFrom and setTo must be
 * called beforehand, because the resulting composite is built from those values.
 */
package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.historicCore.LinearHelperV4Mode;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.ICompositeFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.util.CompositeFailureMacro;
import cl.cgs.rmes.historicCore.util.FailureComparatorPriorityDefault;
import cl.cgs.rmes.historicCore.util.MacroType;
import cl.cgs.rmes.historicCore.util.MacroTypeUtils;
import cl.cgs.rmes.historicCore.util.RmesFailureCreator;
import cl.cgs.rmes.properties.Configuration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RmesPropagationHelperLinearV4 implements RmesPropagationHelperLinear {

	private Configuration conf;
	
	private List<MacroType> macroTypes;
	
	private List<MacroType> macroTypesWithUndefined;

	private final RmesFailureCreator creator = new RmesFailureCreatorImpl();
	
	private IMesNode node;
	
	private int from;
	
	private int to;
	
	public RmesPropagationHelperLinearV4(Configuration conf) {
		this.conf = conf;
		macroTypes = MacroTypeUtils.createMacrotypes(conf);
		// Copy with UNDEFINED appended, so the per-macro pass also collects the units in that
		// bucket, after every configured macro type.
		macroTypesWithUndefined = new ArrayList<MacroType>(macroTypes);
		macroTypesWithUndefined.add(MacroType.UNDEFINED);
	}

	@Override
	public void setOdcActive(boolean odcActive) {
	}
		
	/**
	 * 
	 * Normar  el nivel de afectancias macro tipo por macro tipo.
	 * Las afectancias dentro de un macrotipo se ordenan por prioridad. La
	 * prioridad se define con criterios pre establecidos.
	 * 
	 *
	 * Cada macro tipo tiene un afectancia maxima definida por la maxima de su macrotipo.
	 * Las afectancias de cada macro tipo no pueden superar la afectancia maxima.
	 * 
	 * Por ultimo la afectancia total del nodo condicionador queda definida por una afectancia
	 * maxima. Esta afectancia se define por la mayor afectancia de todas las afectancias definidas
	 * por node.
	 * 
	 */
	@Override
	public IFailure process(List<IFailure> fails) {
		// Null or empty input yields null, and a single failure is returned unchanged, with no
		// capping.
		if (fails != null && !fails.isEmpty()) {
			if (fails.size() == 1) {
				return fails.get(0);
			} else {
				
				IFailure f = allFailureAreOfTheSameTypeCase(fails);
				if (f != null) return f;
				
				// Overall cap: the highest impact among the input failures, used by the second
				// trimming pass.
				double maxTotal = 0.0;
				int n = fails.size();
				

				CompositeFailureMacro[] mfailures = new CompositeFailureMacro[n];
				for (int i = 0; i < n; i++) {
					IFailure composite = fails.get(i);
					maxTotal = Math.max(maxTotal, composite.getImpact());
					mfailures[i] = new CompositeFailureMacro(macroTypes, composite);
				}

				List<IFailure> runits = new ArrayList<IFailure>();
				// For each macro type, units from all inputs are pooled and their sum is capped at
				// the largest impact any single input reports for that type; a missing impact
				// counts as 0.
				for (MacroType mt : macroTypesWithUndefined) {
					List<IFailure> units = new ArrayList<IFailure>();
					double maxImpactMacro = 0.0;
					
					for (CompositeFailureMacro c : mfailures) {
						List<IFailure> aux = c.getUnits(mt);
						if (aux != null) {
							units.addAll(aux);
						}
						double impactMacro = 
								(c.getImpact(mt) != null ? c.getImpact(mt) : 0.0);
						maxImpactMacro = Math.max(maxImpactMacro, impactMacro);
					}
					if (!units.isEmpty()) {
						// Units are taken in priority order. While the running sum stays below the
						// cap, a unit is kept whole; the first unit that would reach or pass it is
						// cut to the remainder and ends the list. Example: cap 0.5 with units 0.3
						// then 0.4 keeps 0.3 and cuts the second to 0.2. setImpact changes the
						// input units themselves.
						Collections.sort(units, 
								FailureComparatorPriorityDefault.getInstance());
						double sum = 0.0;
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
				
				// Ordenamiento total acotado por un impacto maximo
				double sum = 0.0;
				ICompositeFailure composite = creator.createComposite(node, from, to);
				for (IFailure unit : runits) {
						// Units cut to zero or near zero in the first pass are skipped here, so a
						// unit that exactly filled its macro cap does not enter the composite.
						if (unit.getImpact() > 1e-6) {
							double impact = unit.getImpact();
							double test = sum + impact;
							// Same cut rule as above, now against maxTotal across all macro types,
							// in macroTypesWithUndefined order.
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
				
				return composite;
			}
		}
		return null;
	}
	
	private IFailure allFailureAreOfTheSameTypeCase(List<IFailure> fails) {

		// In DEFAULT mode this shortcut is off and process always takes the general merge path.
		if (conf.getConfigurationPropagation().getLinearHelperV4Mode() == LinearHelperV4Mode.DEFAULT) return null;
		
		IFailure selectedFailure = null;
		FailureType type = null;
		double maxTotal = 0.0;
		int n = fails.size();
		boolean areEquals = true;
		// Keeps the first unit type seen and stops scanning after the failure in which a different
		// type appears; meanwhile keeps the failure with the strictly highest impact.
		for (int i = 0; i < n && areEquals; i++) {
			IFailure composite = fails.get(i);
			if (composite.getImpact() > maxTotal) {
				maxTotal = composite.getImpact();
				selectedFailure = composite;
			}
			for (IFailure unit : composite.getElements()) {
				if (type == null) {
					type = unit.getType();
				} else if(unit.getType() != type) {
					areEquals = false;
				}
			}
		}

		// Returns null on mixed types, and also when no failure has impact above 0, so process
		// falls through to the general merge.
		if (!areEquals) return null;
		return selectedFailure;
	}

	@Override
	public void setNode(IMesNode node) {
		this.node = node;
	}

	@Override
	public void setFrom(int from) {
		this.from = from;
	}

	@Override
	public void setTo(int to) {
		this.to = to;
	}

}
