package cl.cgs.opm.budget.plugin;

import cl.cgs.opm.budget.data.BudgetData;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.plugins.PluginData;
import cl.cgs.rmes.plugins.PluginXmlSerializer;
import cl.garvonix.odb.core.ODBException;

/**
 * Budget data kept on the chain's root subsystem under "mes.opm.budget": the visible, editable
 * and time settings, the registered and the validated stops; stored as XML text.
 */
public class OpmBudgetPluginData implements PluginData {

    private BudgetData config;

    /**
     * Leaves config null until setConfig or deserialize sets it.
     */
    public OpmBudgetPluginData() {
    }

    /**
     * Data with the default settings and no stops.
     */
    public static OpmBudgetPluginData loadDefault() {
        OpmBudgetPluginData data = new OpmBudgetPluginData();
        data.setConfig(new BudgetData());
        return data;
    }

    public BudgetData getConfig() {
        return config;
    }

    public void setConfig(BudgetData config) {
        this.config = config;
    }

    @Override
    public String serialize() {
        try {
            // An ODBException comes back wrapped in a RuntimeException, so callers handle no
            // checked exception.
            return PluginXmlSerializer.serialize(config, getClass().getClassLoader());
        } catch (ODBException ex) {
            throw new RuntimeException(ex);
        }
    }

    @Override
    public void deserialize(String xml) {
        try {
            // XML holding another type fails the cast with ClassCastException; on any failure
            // config keeps its previous value.
            config = (BudgetData) PluginXmlSerializer.deserialize(xml, getClass().getClassLoader());
        } catch (ODBException ex) {
            throw new RuntimeException(ex);
        }
    }

    @Override
    public PluginData clone(Subsystem cloned) {
        return null;
    }
}
