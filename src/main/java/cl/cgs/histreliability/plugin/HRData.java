/*
 * Declares an empty public class with no fields or methods.
 */
package cl.cgs.histreliability.plugin;

public class HRData {
}
