package cl.cgs.rmes.historicCoreImpl.fc;

/**
 * Tipos que cuentan como inoperatividad al calcular el costo de falla: solo las mantenciones
 * correctivas (MC) o correctivas y programadas (MC y MP).
 */
public enum FCAvailType {
	/**
	 * Declaration order fixes ordinal() and compareTo, so new values belong at the end.
	 */
	AVAIL_MC, AVAIL_MC_MP
}
