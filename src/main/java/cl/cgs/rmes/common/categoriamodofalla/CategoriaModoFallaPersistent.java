/*
 * Marker interface the loader names as the allowed type for stored categories.
 */
package cl.cgs.rmes.common.categoriamodofalla;

import cl.garvonix.odb.core.ODBPersistent;

public interface CategoriaModoFallaPersistent
	extends ODBPersistent{}
