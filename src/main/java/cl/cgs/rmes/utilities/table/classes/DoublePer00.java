/*
 * Has only a private constructor, so no instance can be created.
 */
package cl.cgs.rmes.utilities.table.classes;

public class DoublePer00 {

	private DoublePer00() {
	}
}
