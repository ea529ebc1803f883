package cl.cgs.rmes.historicCore.propagationScope;

import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNodeSafeVisitor;
import cl.cgs.rmes.historicCore.interfacesRf.IReserveUnit;
import cl.cgs.rmes.historicCore.util.PropagationContext;
import cl.cgs.rmes.historicCore.util.PropagationData;
import cl.cgs.rmes.utilities.IntervalUtilities;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Copies full-impact parent failures down to every child as reserve units, merged in time order
 * with each child's own failures.
 */
public class ReservationVisitor implements IMesNodeSafeVisitor {

	private PropagationContext context;
	private int option;

	public ReservationVisitor() {
	}

	public void setContext(PropagationContext context) {
		this.context = context;
	}

	public void setOption(int option) {
		this.option = option;
	}

	@Override
	public void visit(IMesNode node) throws VisitException {
		process(node, option == 0);// option 0 is production
	}

	private void process(IMesNode parentNode, boolean production) {

		PropagationData pData = context.getCache(parentNode, production ? 0 : 1);
		List<IFailure> failList = pData.getFailures();
		LinkedList<IFailure> reserveList = new LinkedList<IFailure>();
		for (IFailure fail : failList) {
			// 999999 or more counts as full impact, the 1000000 given to selected redundant
			// failures.
			if (fail.getImpactInt() >= 999999) {// Create Reserve Unit
				IFailure reserve = new ReserveUnitDefault(fail);
				reserveList.add(reserve);
			}
		}

		if (reserveList.isEmpty()) {
			return;
		}

		/*
		 * Dispatch the reserve failures of the parent to all childs, merging them
		 * with the cached failures of each child
		 */
		List<? extends IMesNode> childs = parentNode.getChilds();

		for (IMesNode child : childs) {
			PropagationData childPData = context.getCache(child, production ? 0 : 1);
			List<IFailure> childFailList = childPData.getFailures();

			// A child with no failures simply receives a clone of each reserve.
			if (childFailList.isEmpty()) {
				for (IFailure r : reserveList) {
					IFailure duplicate = r.clone(null);
					childFailList.add(duplicate);
				}
				continue;
			}
			// if is not empty we join and replace all failures for this method
			List<IFailure> joinList = join(reserveList, childFailList);
			// The child's list is changed in place, so the cached data holds the merged result.
			childFailList.clear();
			for (IFailure r : joinList) {
				childFailList.add(r);
			}

		}

	}

	/**
	 * Merges the two lists by start time; both lists must be non-empty and sorted by start, since
	 * the first elements are read unchecked.
	 */
	private List<IFailure> join(LinkedList<IFailure> reserveList, List<IFailure> childFailList) {

		LinkedList<IFailure> joinList = new LinkedList<IFailure>();

		//list of reserve, selected reserve failures 
		Iterator<IFailure> riterator = reserveList.iterator();
		//list of childs failures
		Iterator<IFailure> fiterator = childFailList.iterator();

		IFailure fail;
		IFailure reserve;
		// get The first of each list.
		reserve = riterator.next();
		fail = fiterator.next();

		if (reserve.getFrom() <= fail.getFrom()) {
			joinList.add(reserve.clone(reserve.getNodeClon()));
			reserve = riterator.hasNext() ? riterator.next() : null;
		} else {
			joinList.add(fail);
			fail = fiterator.hasNext() ? fiterator.next() : null;
		}

		// Each step takes the earliest remaining failure and resolves its overlap with the last
		// merged entry.
		for (;;) {

			IFailure selected = null;

			// get the last of the list
			IFailure last = joinList.getLast();

			// select the next failure by start time
			if (reserve != null && fail != null) {
				if (fail.getFrom() <= reserve.getFrom()) {
					selected = fail;
					fail = fiterator.hasNext() ? fiterator.next() : null;
				} else {
					selected = reserve;
					reserve = riterator.hasNext() ? riterator.next() : null;
				}
			} else if (reserve != null && fail == null) {
				selected = reserve;
				reserve = riterator.hasNext() ? riterator.next() : null;
			} else if (reserve == null && fail != null) {
				selected = fail;
				fail = fiterator.hasNext() ? fiterator.next() : null;
			} else {
				return joinList;
			}

			// validate the intersection or adjacent .
			int[] points = IntervalUtilities.intersectPoints(last.getFrom(), last.getTo(), selected.getFrom(), selected.getTo());

			// if not intersect just add a copy
			if (points == null) {
				IFailure duplicate = selected.clone(selected.getNodeClon());
				addAndJoin(joinList, duplicate);
				continue;
			}

			IFailure cut;
			int from;
			int to;
			int diff;

			// if something intersect cut object
			//remove last failures
			joinList.removeLast();

			//(1). Before intersection 
			from = last.getFrom();
			to = points[0];
			diff = to - from;
			if (diff > 0) {
				cut = last.cut(IntervalFactory.create(from, to));
				addAndJoin(joinList, cut);
			}
			
			//(2) Intersection
			from = points[0];
			to = points[1];
			diff = to - from;
			// In the overlap a real failure wins over a reserve unit; when both are real, the
			// earlier-merged one is kept.
			if (diff > 0) {
				if ((last instanceof IReserveUnit)) {
					// last is a reserve, keep the selected failure
					cut = selected.cut(IntervalFactory.create(from, to));
					addAndJoin(joinList, cut);
				} else {
					// last isn't reserve, keep the last failure
					cut = last.cut(IntervalFactory.create(from, to));
					addAndJoin(joinList, cut);
				}
			}
			
			//(3) After intersection 
			from = points[1];
			// add the other
			if (last.getTo() > selected.getTo()) {
				to = last.getTo();
				diff = to - from;
				if (diff > 0) {
					cut = last.cut(IntervalFactory.create(from, to));
					addAndJoin(joinList, cut);
				}
			} else {
				to = selected.getTo();
				diff = to - from;
				if (diff > 0) {
					cut = selected.cut(IntervalFactory.create(from, to));
					addAndJoin(joinList, cut);
				}
			}
		}
	}

	private void addAndJoin(LinkedList<IFailure> joinList, IFailure fail) {
		joinList.add(fail);
	}
}
