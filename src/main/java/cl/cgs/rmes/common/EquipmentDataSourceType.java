package cl.cgs.rmes.common;

/**
 * Origen de los datos de un equipo: los datos historicos importados o los valores ingresados por
 * el usuario.
 */
public enum EquipmentDataSourceType {
	/**
	 * Persisted by name, so stored values must match these constant names or restore throws.
	 */
	DATA, MANUAL;
}
