package cl.cgs.rmes.common;

import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.filter.AutoIntersectionFilter;
import cl.cgs.rmes.imported.filter.IITComparator;
import cl.cgs.rmes.utilities.historic.TupleListUtilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Version original del procesamiento simple, falla si hay tuplas
 * con tiempos traslapados
 * 
 * <p>
 * Provee una manera de procesar una maquina simple para generar
 * una lista de tuplas.
 */
public class SimpleMachineHelperV0 implements SimpleMachineHelper {

	/**
	 * Si 'tuples' es incompatible retorna false
	 */
	@Override
	public boolean check(List<Tuple> tuples) {
		// Sorts the caller's list in place, which the overlap test needs; callers see it
		// reordered.
		Collections.sort(tuples, IITComparator.getInstance());
		return !AutoIntersectionFilter.getInstance().intersect(tuples);
	}

	
	@Override
	public List<Tuple> process(IMesNode node, final IInterval intv) throws VisitException {
		
		// 1. colecta las duplas en el subarbol
		final List<Tuple> tuples = new ArrayList<Tuple>();
		// Walks the whole subtree in preorder, including the node itself.
		node.preOrden(new IMesNodeVisitor() {
			
			@Override
			public void visit(IMesNode n) {
				if (n.getTuples() == null || n.getTuples().isEmpty())
					return;

				List<Tuple> aux = TupleListUtilities.getTuplesInRange(n.getTuples(), intv);
				for (Tuple t : aux) {
					// Duplicates are changed instead of the originals, so the child nodes keep
					// their own tuples.
					Tuple d = t.duplicate();
					// clave en cambio de niveles
					d.setNickTuple(node.getNickname()); 
					tuples.add(d);
				}
			}
		});
		// 2. verifica traslapes
		if (!check(tuples))
			throw new VisitException("Error al procesar Maquina Simple '" + 
					node.getName() + "' por presencia de traslapes en niveles inferiores", node);

		return tuples;
	}
}
