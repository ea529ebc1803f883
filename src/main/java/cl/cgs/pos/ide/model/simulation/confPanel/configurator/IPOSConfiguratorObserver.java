/*
 * Callback for panels that refresh themselves when the configurator monitor notifies them.
 */
package cl.cgs.pos.ide.model.simulation.confPanel.configurator;

public interface IPOSConfiguratorObserver {
    void update();
}
