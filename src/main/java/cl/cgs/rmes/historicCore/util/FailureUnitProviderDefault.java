/*
 * Default provider that builds a FailureUnit whose bounds come from the clipped interval, and
 * whose origin date, type and impact come from the tuple.
 */
package cl.cgs.rmes.historicCore.util;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IFailureUnit;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.TupleFilter;
import cl.cgs.rmes.historicCore.propagationRf.FailureUnit;
import cl.cgs.rmes.imported.Tuple;

public class FailureUnitProviderDefault implements FailureUnitProvider {
	

	/**
	 * Returns null when there is no overlap, when FailureType does not know the tuple type, or
	 * when the filter rejects the tuple. The node is set on the filter before accept, so the
	 * filter carries per-call state.
	 */
	public IFailureUnit createUnit(IMesNode node, Tuple iit, IInterval cut, TupleFilter filter) {
		if (cut == null) {
			return null;
		}
		FailureType type = FailureType.get(iit.getMesTupleType());
		if (type == null) {
			return null;
		}
		
		if (filter != null) {
			filter.setNode(node);
			if (!filter.accept(iit)) {
				return null;
			}
		}
		
		IFailureUnit unit = new FailureUnit(node);
		// The origin date is the tuple start, while from and to come from the clip. For example,
		// tuple 100–500 clipped to 200–500 gives origin 100, from 200 and to 500.
		unit.setOrDate(iit.getFrom());
		unit.setFrom(cut.getFrom());
		unit.setTo(cut.getTo());
		unit.setType(FailureType.get(iit.getMesTupleType()));
		unit.setImpact(iit.getImpact());
		return unit;
	}
}
