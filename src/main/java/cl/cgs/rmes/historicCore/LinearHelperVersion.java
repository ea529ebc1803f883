/*
 * Lists four helper versions, each carrying a readable label such as "Version 2.0" that getName
 * returns unchanged.
 */
package cl.cgs.rmes.historicCore;

public enum LinearHelperVersion {

	V10("Version 1.0"), V20("Version 2.0"), V30("Version 3.0"), V40(
			"Version 4.0");

	private String name;

	private LinearHelperVersion(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}
}
