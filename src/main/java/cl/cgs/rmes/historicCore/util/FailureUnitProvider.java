/*
 * Strategy that turns one tuple into a unit failure for a node, bounded by an already clipped
 * interval and an optional filter. ImportedDataProcessor calls it once per tuple and discards null
 * results.
 */
package cl.cgs.rmes.historicCore.util;

import cl.cgs.rmes.historicCore.interfacesRf.IFailureUnit;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.TupleFilter;
import cl.cgs.rmes.imported.Tuple;

public interface FailureUnitProvider {

	IFailureUnit createUnit(IMesNode node, Tuple iit, IInterval cutInterval, TupleFilter filter);
}
