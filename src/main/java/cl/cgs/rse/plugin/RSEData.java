/*
 * Declares an empty class with no fields, methods or explicit constructors.
 */
package cl.cgs.rse.plugin;

public class RSEData {

}
