/*
 * Distinguishes a development run from an installer build, each with a predicate for itself.
 */
package cl.cgs.rmes.main.core;

public enum RunMode {
	
	DEVELOPMENT,  //Desarrollo
	INSTALLER;   //Para generar instalador
	
	public boolean isDevelopment() {
		return this == RunMode.DEVELOPMENT;
	}
	
	public boolean isIntaller() {
		return this == RunMode.INSTALLER;
	}
}
