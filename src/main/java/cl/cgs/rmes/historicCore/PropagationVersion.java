package cl.cgs.rmes.historicCore;

/**
 * Version del algoritmo de propagacion; cada constante lleva el texto que muestra getName.
 */
public enum PropagationVersion {

	V10("Version 1.0"), V20("Version 2.0");

	private String name;

	private PropagationVersion(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}

	@Override
	public String toString() {
		// Shows the display text, so lists and string concatenation print "Version 1.0" instead of
		// V10.
		return this.name;
	}
}
