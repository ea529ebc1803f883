/*
 * Checked exception for CSV type problems; the int constructor builds its message from a Keys text
 * and the bad field count.
 */
package cl.cgs.rmes.imported.tupleIO;

import cl.cgs.rmes.utilities.Keys;

public class UnknowCsvTypeException extends Exception {

	public UnknowCsvTypeException(int badFieldCount) {
		super(Keys.Cantidad_de_campos_no_valida + ": " + badFieldCount);
	}

	public UnknowCsvTypeException(String msg) {
		super(msg);
	}

	public UnknowCsvTypeException(String msg, Throwable t) {
		super(msg, t);
	}

}
