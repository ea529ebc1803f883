/*
 * Outage of a node with redundant children: a visitor picks at most one stop per child inside the
 * window, and when at least needed children are stopped the end is taken from one of those stops;
 * otherwise start and end both stay at from and the delay is zero.
 */
package cl.cgs.pos.core.estocastico.evento;

import cl.cgs.pos.core.estocastico.visitor.RedundanceVisitor;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.rmes.imported.Tuple;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RedundanceDelay extends Delay {

	private int realFrom;
	private int needed;
	private int realTo;

	public RedundanceDelay(POSTreeNode sys, int from, int to) {
		super(sys, from, to);
		realFrom = from;
		realTo = from;
		needed = sys.getChildCount() - getSys().getMinToWork();
		List<Tuple> stops = new ArrayList<Tuple>();
		for (POSTreeNode hijo : sys.getChilds()) {
			RedundanceVisitor visitor = new RedundanceVisitor(hijo, from, to);
			Tuple fija = visitor.getSelected();
			if (fija != null) {
				stops.add(fija);
			}
		}
		/*
		 * Verificar si pueden aspirar al trabajo...
		 */
		if (needed > 0 && stops.size() >= needed) {
			calculateTime(stops);
		}
	}

	@Override
	public int getFrom() {
		return realFrom;
	}

	@Override
	public int getTo() {
		return realTo;
	}

	private void calculateTime(List<Tuple> tuples) {
		Collections.sort(tuples, new Comparator<Tuple>() {

			@Override
			public int compare(Tuple o1, Tuple o2) {
				return o1.getFrom() - o2.getFrom();
			}
		});
		// Stops are sorted by start. For example, four stops with needed 2 select index 2, the
		// third-earliest start, and that stop's end becomes realTo.
		realTo = tuples.get(tuples.size() - (needed)).getTo();
		realFrom = from;
	}

}
