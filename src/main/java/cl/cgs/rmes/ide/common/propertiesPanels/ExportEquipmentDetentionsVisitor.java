/*
 * For every visited subsystem that is an equipment with a non-null, non-empty tuple list, puts
 * that list into the caller's map under the subsystem. Other subsystems are skipped, and the map
 * is filled in place.
 */
package cl.cgs.rmes.ide.common.propertiesPanels;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;
import cl.cgs.rmes.imported.Tuple;

import java.util.List;
import java.util.Map;

/**
 * Junta las detenciones (tuplas) de cada equipo visitado en el mapa dado, para exportarlas.
 */
public class ExportEquipmentDetentionsVisitor implements ISubsystemVisitor {

	private final Map<Subsystem, List<Tuple>> ssToTuples;

	public ExportEquipmentDetentionsVisitor(Map<Subsystem, List<Tuple>> ssToTuples) {
		this.ssToTuples = ssToTuples;
	}

	@Override
	public void visit(Subsystem ss) {
		if (ss.isEquipment()) {
			List<Tuple> tuples = ss.getTuples();
			if (tuples != null && !tuples.isEmpty()) {
				ssToTuples.put(ss, tuples);
			}
		}
	}
}
