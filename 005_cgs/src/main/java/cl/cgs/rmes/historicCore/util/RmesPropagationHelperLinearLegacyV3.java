/*
 * Merges the failures seen along a linear chain into one failure, handling each section of the
 * chain separately. process hands the list to PropagationVisitorSectionProcessorLegacy, which
 * exposes units by failure index and section index. For each section it keeps only the units whose
 * type fits that section and reduces them to one unit. It then sums impact per type into a
 * CompositeFailure and passes it through PropagationUtils.returnFailLegacy. setCreator and setNode
 * must be called before process, since the creator is used to build every unit and composite.
 */
package cl.cgs.rmes.historicCore.util;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.ICompositeFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IFailureUnit;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.propagationRf.CompositeFailure;
import cl.cgs.rmes.historicCore.propagationRf.PropagationVisitorSectionProcessorLegacy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Esta pensado para considerar subsecuencias en el encadenamiento lineal
 * 
 */
public class RmesPropagationHelperLinearLegacyV3 implements RmesPropagationHelperLinearLegacy {
	private boolean odcActive = false;
	private IMesNode node = null;
	private RmesFailureCreator creator;

	public RmesPropagationHelperLinearLegacyV3() {
		super();
	}

	@Override
	public void setOdcActive(final boolean odcActive) {
		this.odcActive = odcActive;
	}

	@Override
	public void setNode(final IMesNode node) {
		this.node = node;
	}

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

		final PropagationVisitorSectionProcessorLegacy processor =
				new PropagationVisitorSectionProcessorLegacy();
		processor.setCreator(creator);
		processor.process(fails);

		// The range comes from the first failure; setFrom and setTo store nothing.
		final int from = fails.get(0).getFrom();
		final int to = fails.get(0).getTo();

		final int n = fails.size();
		final int m = processor.getSectionCount();
		final ICompositeFailure composite = creator.createCompositeLegacy(node);
		for (int j = 0; j < m; j++) {
			final FailureType sectionType = processor.getSectionType(j);
			final List<IFailure> filterUnitsByType = new ArrayList<IFailure>(n);
			for (int i = 0; i < n; i++) {
				final IFailure unit = processor.getUnit(i, j);
				if (unit != null) {
					// An MC section accepts a unit of any MC type, while other sections need exact
					// type equality.
					if (sectionType.isMc()) {
						if (unit.getType().isMc()) {
							filterUnitsByType.add(unit);
						}
					} else if (sectionType == unit.getType()) {
						filterUnitsByType.add(unit);
					}
				}
			}
			// A single matching unit is added as is.
			if (filterUnitsByType.size() == 1) {
				composite.addElement(filterUnitsByType.get(0));
			} else {
				// A merged unit takes the first match's impact, not a sum of the matches.
				final double impact = filterUnitsByType.get(0).getImpact();
				FailureType ftAux = sectionType;
				// tipos MC distintos en la misma seccion se agrupan como MCG
				if (sectionType.isMc()) {
					for (IFailure fut : filterUnitsByType) {
						FailureType ft2 = fut.getType();
						if (!ftAux.equals(ft2)) {
							ftAux = FailureType.MCG;
							break;
						}
					}
				}
				final IFailureUnit u = creator.createUnitLegacy(null);
				u.setFrom(from);
				u.setTo(to);
				u.setType(ftAux);
				// Impact is scaled by 1000000 and truncated to int, so 0.25 becomes 250000.
				u.setImpactInt((int) (impact * 1000000));
				composite.addElement(u);
			}
		}
		// Sums impact per type across sections: sections reduced to MCG 0.2 and MCG 0.1 yield a
		// single MCG of 0.3.
		final Map<FailureType, Double> map = new HashMap<FailureType, Double>();
		for (IFailure unit : composite.getElements()) {
			FailureType ft = unit.getType();
			Double aux = (map.get(ft) == null) ? 0 : map.get(ft);
			map.put(ft, aux + unit.getImpact());
		}
		// The output units follow HashMap order, which is unspecified.
		final CompositeFailure response = new CompositeFailure(node);
		final Set<Map.Entry<FailureType, Double>> entrySet = map.entrySet();
		for (Map.Entry<FailureType, Double> e : entrySet) {
			final IFailureUnit u = creator.createUnitLegacy(null);
			u.setFrom(from);
			u.setTo(to);
			u.setType(e.getKey());
			u.setImpactInt((int) (e.getValue() * 1000000));
			response.addElement(u);
		}
		return PropagationUtils.returnFailLegacy(response);
	}

	@Override
	public void setFrom(int from) {
	}

	@Override
	public void setTo(int to) {
	}
}
