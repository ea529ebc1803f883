package cl.cgs.rmes.historicCore.interfacesRf;

import cl.cgs.rmes.utilities.Keys;

/**
 * Configuracion de una redundancia: las unidades de respaldo funcionan a la par (caliente) o
 * esperan detenidas (fria).
 */
public enum MesConfigurationType {

	HOT("Caliente"), COLD("Fria");

	private final String key;

	private MesConfigurationType(String key) {
		this.key = key;
	}

	@Override
	public String toString() {
		// Returns the translated label; use name() where a stable identifier is needed.
		return Keys.get(key);
	}
}
