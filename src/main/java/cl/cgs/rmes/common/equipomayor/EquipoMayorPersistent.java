/*
 * Marker interface the loader names as the allowed type for stored mayor data.
 */
package cl.cgs.rmes.common.equipomayor;

import cl.garvonix.odb.core.ODBPersistent;

public interface EquipoMayorPersistent
	extends ODBPersistent{}
