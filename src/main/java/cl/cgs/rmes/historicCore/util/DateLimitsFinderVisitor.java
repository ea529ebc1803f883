/*
 * Visitor that finds the earliest tuple start and the latest tuple end over every visited node.
 * Both bounds start at Integer.MIN_VALUE. As long as RmesDateManager.isNull reports from as unset,
 * the next tuple seeds both bounds, and later tuples only widen them.
 */
package cl.cgs.rmes.historicCore.util;

import cl.cgs.rmes.common.manager.RmesDateManager;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.imported.Tuple;

import java.util.List;

public class DateLimitsFinderVisitor implements IMesNodeVisitor {
	
	private int from = Integer.MIN_VALUE;
	private int to = Integer.MIN_VALUE;
	
	/**
	 * Package-private, so instances are created inside this package, as findGlobalInterval does.
	 */
	DateLimitsFinderVisitor() {
		super();
	}

	@Override
	public void visit(IMesNode node) {
		List<Tuple> tuples = node.getTuples();
		if (tuples != null && !tuples.isEmpty()) {
			for (Tuple t: tuples) {
				int fromTuple = t.getFrom();
				int toTuple = t.getTo();
				if (RmesDateManager.isNull(from)) {
					from = fromTuple;
					to = toTuple;
				} else {
					from = (fromTuple < from) ? fromTuple : from;
					to = (toTuple > to) ? toTuple : to;					
				}
			}
		}
	}


	public IInterval getInterval() {
		// Returns null unless both bounds have left the unset state, which is the case when no
		// visited node had tuples.
		return (!RmesDateManager.isNull(from) && !RmesDateManager.isNull(to)) ? IntervalFactory.create(from, to) : null;
	}
}
