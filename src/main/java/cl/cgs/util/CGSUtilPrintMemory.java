/*
 * Declares a public class with no fields or methods.
 */
package cl.cgs.util;

public class CGSUtilPrintMemory {
}
