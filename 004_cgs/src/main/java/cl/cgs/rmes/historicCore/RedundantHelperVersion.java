package cl.cgs.rmes.historicCore;

/**
 * Versiones de tratamiento y aplicacion del modelo normal/redundante.
 * 
 */
public enum RedundantHelperVersion {
	/**
	 * The constructor argument is the display label returned by getName, not the enum constant
	 * name.
	 */
	DEFAULT("Por Defecto"),
	MACROTYPES("Por Macrotipos");

	private String name;

	RedundantHelperVersion(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
