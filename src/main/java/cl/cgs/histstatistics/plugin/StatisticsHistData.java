/*
 * Declares an empty class with no fields or methods.
 */
package cl.cgs.histstatistics.plugin;

public class StatisticsHistData {
}
