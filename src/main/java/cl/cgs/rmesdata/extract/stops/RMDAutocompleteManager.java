package cl.cgs.rmesdata.extract.stops;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmesdata.transform.core.data.stops.IRMDStop;
import cl.cgs.rmesdata.transform.table.stops.visitor.AutoCompleteVisitor;

import java.util.List;
import java.util.Map;

/**
 * Traspasa los datos de una detencion (tipo, modo, causa y sintoma) a las detenciones que se le
 * traslapan en los subsistemas bajo su equipo (ver AutoCompleteVisitor).
 */
public class RMDAutocompleteManager {

	/**
	 * The stop whose type, mode, cause and symptom are copied to the overlapping stops. The same
	 * object is also handed to the visitor and used to count overlaps.
	 */
	private final IRMDStop stop;
	private final boolean modeCreate;

	/**
	 * @param modeCreate la detencion se acaba de crear: tambien se traspasa su comentario
	 */
	public RMDAutocompleteManager(IRMDStop stop, boolean modeCreate) {
		this.stop = stop;
		// Passed through to the visitor as its last argument. It is the only flag of this manager
		// that the caller chooses.
		this.modeCreate = modeCreate;
	}

	/**
	 * @return {detenciones modificadas, detenciones traslapadas no modificadas}
	 */
	public int[] autoComplete(Subsystem ss, Map<String, List<IRMDStop>> mapStops, List<Boolean> minFields) {
		// Climbs to the nearest ancestor of type LINEAR. If there is none, the loop stops at the
		// root, and the root is passed as linearParent.
		Subsystem linearParent = ss;
		while (linearParent.getParent() != null && linearParent.getMesNodeType() != MesNodeType.LINEAR) {
			linearParent = linearParent.getParent();
		}
		AutoCompleteVisitor visitor = new AutoCompleteVisitor(mapStops, 0L, TupleType.parse(stop.getTipoDetencion()),
				stop.getModoFalla(), stop.getCausaFalla(), stop.getSintomaFalla(), stop, ss, minFields, linearParent,
				false, false, modeCreate);
		ss.preOrden(visitor);
		int modified = visitor.getAffected();
		int overlapped = 0;
		// Counts stops in the descendants of ss that equal the causing stop by equals(other, 0L),
		// whether or not the visitor changed them.
		for (Subsystem child : ss.getChildrenAll()) {
			List<IRMDStop> stops = mapStops.get(child.getNickname());
			if (stops != null) {
				for (IRMDStop other : stops) {
					if (stop.equals(other, 0L)) {
						overlapped++;
					}
				}
			}
		}
		// The second value is clamped at zero so it never goes negative. Example: 5 modified and 3
		// overlapped give {5, 0}.
		return new int[] { modified, Math.max(0, overlapped - modified) };
	}
}
