/*
 * Categories given to microevent rows, each with a localized display name; NONE has an empty name.
 */
package cl.cgs.rmes.calculators.microevents;

import cl.cgs.rmes.utilities.Keys;

public enum MicroeventosCategory {

	NONE(""), DETENTION(Keys.get("Detencion")), RESTRICTION(Keys.get("Restriccion"));

	private String name;

	MicroeventosCategory(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

}
