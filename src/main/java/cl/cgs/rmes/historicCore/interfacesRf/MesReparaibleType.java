package cl.cgs.rmes.historicCore.interfacesRf;

import cl.cgs.rmes.utilities.Keys;

/**
 * Si un sistema se repara al fallar o queda fuera de servicio.
 */
public enum MesReparaibleType {

	REPARAIBLE(true, "Reparable"), NO_REPARAIBLE(false, "No_reparable");

	private final boolean reparaible;
	private final String key;

	private MesReparaibleType(boolean reparaible, String key) {
		this.reparaible = reparaible;
		this.key = key;
	}

	/**
	 * True only for REPARAIBLE.
	 */
	public boolean isReparaible() {
		return reparaible;
	}

	@Override
	public String toString() {
		// Translated label from Keys; use name() for a stable identifier.
		return Keys.get(key);
	}
}
