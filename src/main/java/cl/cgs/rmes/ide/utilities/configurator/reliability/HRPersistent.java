package cl.cgs.rmes.ide.utilities.configurator.reliability;

import cl.garvonix.odb.core.ODBPersistent;

/**
 * Reliability configuration objects stored with the project.
 */
public interface HRPersistent extends ODBPersistent {
}
