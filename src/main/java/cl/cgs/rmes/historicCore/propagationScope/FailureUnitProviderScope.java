/*
 * Builds a failure unit from an imported tuple, clipped to the cut interval; returns null if the
 * cut is null, the tuple type maps to no FailureType, or a filter rejects the tuple.
 */
package cl.cgs.rmes.historicCore.propagationScope;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IFailureUnit;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.TupleFilter;
import cl.cgs.rmes.historicCore.util.FailureUnitProvider;
import cl.cgs.rmes.imported.Tuple;

public class FailureUnitProviderScope implements FailureUnitProvider {

	@Override
	public IFailureUnit createUnit(IMesNode node, Tuple iit, IInterval cut, TupleFilter filter) {
		if (cut == null)
			return null;
		FailureType type = FailureType.get(iit.getMesTupleType());
		if (type == null)
			return null;
		// A null filter accepts every tuple; otherwise the filter is bound to the node before it
		// tests the tuple.
		if (filter != null) {
			filter.setNode(node);
			if (!filter.accept(iit))
				return null;
		}
		IFailureUnit unit = new FailureUnitScope();
		// OrDate keeps the tuple's own start, while from and to come from the clipped cut.
		unit.setOrDate(iit.getFrom());
		unit.setFrom(cut.getFrom());
		unit.setTo(cut.getTo());
		unit.setType(FailureType.get(iit.getMesTupleType()));
		unit.setImpact(iit.getImpact());
		return unit;
	}
}
