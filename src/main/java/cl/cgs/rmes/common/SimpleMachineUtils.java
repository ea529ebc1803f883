/*
 * Walks the subsystem and its descendants in pre-order, skipping nodes whose tuple list is null or
 * empty, and appends each node's tuples to one new list as the same objects, without duplicating
 * them.
 */
package cl.cgs.rmes.common;

import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;
import cl.cgs.rmes.imported.Tuple;

import java.util.ArrayList;
import java.util.List;

public class SimpleMachineUtils {
	
	public static List<Tuple> getAllTuples(Subsystem ss) {
		
		final List<Tuple> tuples = new ArrayList<Tuple>();
		
		ss.preOrden(new ISubsystemVisitor() {
			
			@Override
			public void visit(Subsystem node) {
				if (node.getTuples() == null || node.getTuples().isEmpty())
					return;
				
				tuples.addAll(node.getTuples());
			}
		});
		
		return tuples;
	}
}
