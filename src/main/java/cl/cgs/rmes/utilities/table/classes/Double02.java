/*
 * Declares an empty class that only its own code can instantiate.
 */
package cl.cgs.rmes.utilities.table.classes;

public class Double02 {

	private Double02() {
	}
}
