package cl.cgs.rmes.properties;

import cl.garvonix.odb.core.ODBPersistent;

/**
 * A settings section that is persisted through ODB and can be reset, merged and copied.
 */
public interface ConfigurationInterface extends ODBPersistent {

	/**
	 * Resets every registered property to its declared default.
	 */
	void reloadDefaults();

	/** Copies the values of the given section, of the same kind, into this one. */
	void update(ConfigurationInterface section);

	/**
	 * Returns a new section of the same kind carrying this one's values.
	 */
	ConfigurationInterface duplicate();
}
