package cl.cgs.pos.ide.model.simulation.confPanel.configurator;

/**
 * Observer variant that receives the trigger as an argument instead of reading it from the
 * monitor.
 */
public interface IPOSDistObserver {

    /**
     * @param trigger the configurator trigger.
     */
    void update(POSConfiguratorTrigger trigger);
}
