/*
 * Declares an empty class with no fields or methods.
 */
package cl.cgs.opm.budget.ide.dialog.forecast.listeners;

public class TTChecksListener {
}
