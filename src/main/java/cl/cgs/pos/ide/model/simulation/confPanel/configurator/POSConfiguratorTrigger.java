/*
 * Identifies which kind of edit caused a monitor notification.
 */
package cl.cgs.pos.ide.model.simulation.confPanel.configurator;

public enum POSConfiguratorTrigger {
    PARAMETERS,
    TYPE,
    INIT,
    LOWER,
    UPPER;
}
