/*
 * Declares an empty class with no fields or methods.
 */
package cl.cgs.maintenance.plugin;

public class MaintenanceData {
}
