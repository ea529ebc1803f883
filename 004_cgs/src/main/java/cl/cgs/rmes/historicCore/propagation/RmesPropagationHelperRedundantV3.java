/*
 * Picks one failure to represent a redundant node when several children fail over the same
 * interval. process sorts the candidates with the shared FailureComparatorPriorityRedundant
 * instance and compares the two highest-ranked. A leader of group -1 is returned as is unless the
 * runner-up has the same type, in which case a new single-unit composite is built for the node.
 * When the top two share a group, the gap between that group's two most recent orDates decides
 * between the latest failure and a combined synthetic one. Otherwise the top-ranked failure wins.
 */
package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.util.FailureComparatorPriorityRedundant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class RmesPropagationHelperRedundantV3 implements RmesPropagationHelperRedundant {
	/**
	 * Largest orDate gap between the two most recent same-group failures that still yields one
	 * combined failure; a larger gap returns the latest failure unchanged.
	 */
	private static final int REDUNDANT_THRESHOLD = 90;

	@Override
	public RmesFailureComposite process(List<RmesFailureComposite> fails, IMesNode node, int failBreakCount) {
		// A lone candidate needs no ranking; the else branch reads two elements, so it relies on
		// the list holding at least two.
		if (fails.size() == 1) {
			return fails.get(0);
		} else {
			// Sorts the caller's list in place, so the caller sees the new order afterwards.
			Collections.sort(fails, FailureComparatorPriorityRedundant.getInstance());

			Iterator<RmesFailureComposite> iterator = fails.iterator();
			RmesFailureComposite first = iterator.next();
			RmesFailureComposite second = iterator.next();

			if (first.getType().getGroup() == -1) {
				if (!first.getType().sameType(second.getType())) {
					return first;
				} else {
					// The replacement keeps the first unit's orDate and impact, is attributed to
					// the current node and spans the first failure's interval.
					RmesFailureUnit firstUnit = first.getUnits().get(0);
					RmesPropagationTuple fakeTuple = new RmesPropagationTuple((int) firstUnit.getOrDate(),
							first.getType());
					RmesFailureUnit fakeUnit = new RmesFailureUnit(node, fakeTuple, firstUnit.getImpact());
					RmesFailureComposite confFail = new RmesFailureComposite(first.getFrom(), first.getTo());
					confFail.addUnit(fakeUnit);
					return confFail;
				}
			}

			if (first.getType().getGroup() == second.getType().getGroup()) {
				List<RmesFailureComposite> failsSameGroup = new ArrayList<>();
				for (RmesFailureComposite fail : fails) {
					if (fail.getType().getGroup() == first.getType().getGroup()) {
						failsSameGroup.add(fail);
					}
				}

				// Newest first by the first unit's orDate, so index 0 is the latest failure;
				// example: orDates 1000 and 1050 sort as 1050, then 1000.
				Collections.sort(failsSameGroup, new Comparator<RmesFailureComposite>() {
					@Override
					public int compare(RmesFailureComposite o1, RmesFailureComposite o2) {
						long orDate1 = o1.getUnits().get(0).getOrDate();
						long orDate2 = o2.getUnits().get(0).getOrDate();
						return -(int) (orDate1 - orDate2);
					}
				});

				RmesFailureComposite last = failsSameGroup.get(0);
				RmesFailureComposite beforeLast = failsSameGroup.get(1);

				// With the example above diff is 50, not above 90, so a combined failure is built
				// instead of returning the latest one.
				int diff = (int) Math
						.abs(last.getUnits().get(0).getOrDate() - beforeLast.getUnits().get(0).getOrDate());
				if (diff > REDUNDANT_THRESHOLD) {
					return last;
				} else {
					RmesFailureUnit lastUnit = last.getUnits().get(0);

					// A leader whose type reports isMc is recorded as FailureType.MCG; any other
					// keeps its own type.
					FailureType fakeType = first.getType().isMc() ? FailureType.MCG : first.getType();
					RmesPropagationTuple fakeTuple = new RmesPropagationTuple((int) lastUnit.getOrDate(), fakeType);
					RmesFailureUnit fakeUnit = new RmesFailureUnit(node, fakeTuple, lastUnit.getImpact());
					RmesFailureComposite confFail = new RmesFailureComposite(last.getFrom(), last.getTo());
					confFail.addUnit(fakeUnit);

					return confFail;
				}

			}

			// The top two belong to different groups, so the highest-ranked failure is returned
			// unchanged.
			return first;
		}
	}
}
