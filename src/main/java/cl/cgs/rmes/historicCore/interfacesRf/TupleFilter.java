/*
 * Boolean predicate over tuples that can be bound to a node.
 */
package cl.cgs.rmes.historicCore.interfacesRf;

import cl.cgs.rmes.imported.Tuple;

/**
 * 
 * Filtrado booleano.
 * 
 */
public interface TupleFilter {

	public boolean accept(Tuple tuple);

	public void setNode(IMesNode node);
}
