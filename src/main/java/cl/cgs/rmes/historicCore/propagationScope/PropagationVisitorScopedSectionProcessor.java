/*
 * Splits a list of unit and composite failures into aligned impact sections. process first
 * collects cut points. These are 0, each unit's impact, and the running sums of each composite's
 * elements after they are sorted by tuple-type priority and then impact. Each failure's elements
 * are then sliced at every cut within their range, and piece j goes into sectionArray[failure][j].
 * sectionType[j] keeps the highest-priority type seen in section j. The getters work only after
 * process has run.
 */
package cl.cgs.rmes.historicCore.propagationScope;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;
import cl.cgs.rmes.historicCore.util.FailureTypeComparatorPriorityDefault;
import cl.cgs.rmes.historicCore.util.MesTupleTypeComparatorPriorityDefault;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

public class PropagationVisitorScopedSectionProcessor {

	private List<IFailure> fails;
	private TreeSet<Double> cuts;
	private IFailure[][] sectionArray;
	private FailureType[] sectionType;

	public PropagationVisitorScopedSectionProcessor(List<IFailure> fails) {
		this.fails = fails;

	}

	public void process() {
		cuts = new TreeSet<>();
		cuts.add(0.);
		for (IFailure fail : fails) {
			if (fail instanceof FailureUnitScope) {
				FailureUnitScope unit = (FailureUnitScope) fail;
				cuts.add(unit.getImpact());
			} else { // Its composite
				// Any failure that is not a FailureUnitScope must be a CompositeFailureScope, or
				// this cast throws.
				CompositeFailureScope composite = (CompositeFailureScope) fail;
				List<IFailure> units = composite.getElements();
				// Sorts the element list of the composite in place, by tuple-type priority and
				// then by ascending impact.
				Collections.sort(units, new Comparator<IFailure>() {
					@Override
					public int compare(IFailure o1, IFailure o2) {
						MesTupleType t1 = o1.getType().getMesTupleType();
						MesTupleType t2 = o2.getType().getMesTupleType();
						int diff = MesTupleTypeComparatorPriorityDefault.getInstance().compare(t1, t2);
						if (diff == 0) {
							diff = Double.compare(o1.getImpact(), o2.getImpact());
						}
						return diff;
					}
				});

				double accum = 0.;
				for (IFailure unit : units) {
					accum += unit.getImpact();
					cuts.add(accum);
				}
			}
		}
		int n = fails.size();
		// m counts the gaps between cuts; for example, a unit of 0.5 plus a composite of 0.3 and
		// 0.4 give cuts {0, 0.3, 0.5, 0.7} and m = 3.
		int m = cuts.size() - 1;
		// Rows whose failure does not reach the last cut leave their trailing entries null; in the
		// example, the 0.5 unit fills sections 0 and 1 with 0.3 and 0.2 and leaves section 2 null.
		sectionArray = new FailureUnitScope[n][m];
		sectionType = new FailureType[m];

		int i = 0;
		for (IFailure fail : fails) {
			List<IFailure> elements = new ArrayList<>();
			if (fail instanceof FailureUnitScope) {
				FailureUnitScope unit = (FailureUnitScope) fail;
				elements.add(unit);
			} else {
				CompositeFailureScope composite = (CompositeFailureScope) fail;
				elements.addAll(composite.getElements());
			}
			double from = 0.;
			double to = 0.;
			int j = 0;
			for (IFailure unit : elements) {
				from = to;
				to += unit.getImpact();
				// Inclusive bounds return every cut from the element's start to its end, so
				// consecutive pairs give its pieces; the first next() needs the start to be a cut.
				SortedSet<Double> subset = cuts.subSet(from, true, to, true);
				Iterator<Double> iteratorSubset = subset.iterator();
				double cutTo = iteratorSubset.next();
				while (iteratorSubset.hasNext()) {
					double cutFrom = cutTo;
					cutTo = iteratorSubset.next();
					double impact = cutTo - cutFrom;
					// Each piece keeps the unit's time range and type; only the impact becomes the
					// section width.
					sectionArray[i][j] = new FailureUnitScope(unit.getFrom(),
							unit.getFrom(),
							unit.getTo(),
							unit.getType(),
							impact);
					// can be optimized using a comparator array mapped by piority
					if (sectionType[j] == null) {
						sectionType[j] = sectionArray[i][j].getType();
					} else {
						FailureType max = sectionType[j];
						FailureType ft = sectionArray[i][j].getType();
						// Keeps whichever type the default priority comparator orders first; on a
						// tie the existing type stays.
						sectionType[j] = FailureTypeComparatorPriorityDefault.getInstance().compare(ft, max) < 0 ? ft : max;
					}
					++j;
				}
			}
			++i;
		}
	}

	/**
	 * Equals the number of cuts minus one.
	 */
	public int getSectionCount() {
		return sectionType.length;
	}

	public IFailure getUnit(int failIndex, int sectionIndex) {
		return sectionArray[failIndex][sectionIndex];
	}

	public FailureType getSectionType(int sectionIndex) {
		return sectionType[sectionIndex];
	}

}
