/*
 * Keeps the last folder and the last opened path as two string properties of a settings section.
 * The getters cast each stored value to String. duplicate starts from a fresh section and hands it
 * to duplicateHelper.
 */
package cl.cgs.rmes.properties;

import cl.cgs.rmes.properties.commons.RmesStringProperty;

/**
 * Datos de apoyo de la interfaz: ultimas rutas utilizadas.
 */
public final class ConfigurationSupport extends ConfigurationAbstract implements ConfigurationConstants {

	public ConfigurationSupport() {
		put(new RmesStringProperty(LAST_FOLDER, LAST_FOLDER_VAL));
		put(new RmesStringProperty(LAST_OPEN_PATH_RMES, LAST_OPEN_PATH_RMES_VAL));
		reloadDefaults();
	}

	public String getLastFolder() {
		// The cast holds while only Strings or null are stored. The setters accept any String,
		// including null.
		return (String) get(LAST_FOLDER).getValue();
	}

	public void setLastFolder(String lastFolder) {
		get(LAST_FOLDER).setValue(lastFolder);
	}

	public String getLastOpenPathRMES() {
		return (String) get(LAST_OPEN_PATH_RMES).getValue();
	}

	public void setLastOpenPathRMES(String lastOpenPathRMES) {
		get(LAST_OPEN_PATH_RMES).setValue(lastOpenPathRMES);
	}

	@Override
	public String getDescriptorName() {
		return "ConfigurationSupport";
	}

	@Override
	public ConfigurationSupport duplicate() {
		// The new instance already holds both properties with their default values before it is
		// passed on.
		ConfigurationSupport duplicate = new ConfigurationSupport();
		duplicateHelper(duplicate);
		return duplicate;
	}

	@Override
	public String toString() {
		return toStringHelper("SUPPORT");
	}
}
