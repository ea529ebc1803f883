package cl.cgs.opm.budget.module;

import cl.cgs.opm.budget.ide.module.BudgetContext;
import cl.cgs.rmes.context.ModulePluginContext;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginContextFactory;

/**
 * Creates the plugin contexts of the budget module window; every one reads the module's context
 * at call time.
 */
public class ModuleBudgetPluginContextFactory implements PluginContextFactory {

    private final BudgetContext context;

    public ModuleBudgetPluginContextFactory(BudgetContext context) {
        this.context = context;
    }

    @Override
    public PluginContext createContext() {
        // Each call builds a new ModulePluginContext around the same BudgetContext; the first
        // argument is always null.
        return new ModulePluginContext(null, context);
    }
}
