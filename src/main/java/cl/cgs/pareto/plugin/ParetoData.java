/*
 * Declares an empty class with no fields or methods.
 */
package cl.cgs.pareto.plugin;

public class ParetoData {
  
}
