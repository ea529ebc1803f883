package cl.cgs.rmes.common;

import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.filter.AutoIntersectionFilterDelegatePro;
import cl.cgs.rmes.utilities.historic.TupleListUtilities;

import java.util.ArrayList;
import java.util.List;

/**
 * Same as V1, except that overlaps are resolved with AutoIntersectionFilterDelegatePro; this is
 * the default when the properties file omits the version.
 */
public class SimpleMachineHelperV2 implements SimpleMachineHelper {
	
	/**
	 * c_tor por default
	 */
	public SimpleMachineHelperV2() {
		super();
	}

	/**
	 * Siempre retorna true; los traslapes se resuelven en process
	 */
	@Override
	public boolean check(List<Tuple> tuples) {
		return true;
	}

	
	/**
	 * 1. Obtiene las tuplas en el intervalo para cada nodo en el
	 * subarbol
	 * 2. El resultado se pasa por un intersection filter y el resultado
	 * se devuelve
	 */
	@Override
	public List<Tuple> process(IMesNode node, final IInterval intv) {
		
		// 1. colecta las duplas en el subarbol
		final List<Tuple> tuples = new ArrayList<Tuple>();
		node.preOrden(new IMesNodeVisitor() {
			
			@Override
			public void visit(IMesNode n) {
				if (n.getTuples() == null || n.getTuples().isEmpty())
					return;

				List<Tuple> aux = TupleListUtilities.getTuplesInRange(n.getTuples(), intv);
				for (Tuple t : aux) {
					// Duplicated so the retagging below leaves the child nodes' tuples unchanged.
					Tuple d = t.duplicate();
					// clave en cambio de niveles
					d.setNickTuple(node.getNickname()); 
					tuples.add(d);
				}
			}
		});
		// 2. filtra intersecciones
		return new AutoIntersectionFilterDelegatePro().applyFilter(tuples, true);
	}
	

}
