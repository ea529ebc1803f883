package cl.cgs.rmes.common;

/**
 * Forma en que el usuario da los tiempos medios de un equipo: directamente o por distribuciones.
 */
public enum EquipmentMeanTimesType {
	/**
	 * Persisted by name, so stored values must match these constant names or restore throws.
	 */
	DIRECT, DISTRIBUTION;

	public boolean isDirect() {
		return this == DIRECT;
	}
}
