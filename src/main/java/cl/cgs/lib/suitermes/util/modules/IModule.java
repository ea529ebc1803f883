package cl.cgs.lib.suitermes.util.modules;

import cl.cgs.lib.suitermes.core.SuiteContext;

import javax.swing.AbstractAction;

/**
 * Interfaz de m√≥dulo de la Suite.
 *
 */
public interface IModule {

    /**
     * Called again on every getAction, just before the module's action is requested.
     */
    void setSuiteContext(final SuiteContext suiteContext);

    AbstractAction getActionModule();

    String getId();
}
