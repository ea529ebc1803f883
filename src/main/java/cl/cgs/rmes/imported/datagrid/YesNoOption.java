package cl.cgs.rmes.imported.datagrid;

import cl.cgs.rmes.utilities.Keys;

/**
 * Si / No de la columna "detiene el sistema" de la grilla de datos.
 */
public enum YesNoOption {

	/**
	 * Labels are read from Keys once, when the enum is initialised.
	 */
	YES(true, Keys.get("Si")), NO(false, Keys.get("No"));

	private final boolean value;
	private final String text;

	private YesNoOption(boolean value, String text) {
		this.value = value;
		this.text = text;
	}

	public boolean getValue() {
		return value;
	}

	public static YesNoOption get(boolean value) {
		// Inverse of getValue, used to render the stored boolean.
		return value ? YES : NO;
	}

	@Override
	public String toString() {
		return text;
	}
}
