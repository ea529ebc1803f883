/*
 * Wraps one CriticalFailureObject and stores it in two ways. As plugin data, serialize and
 * deserialize convert it to and from XML text through PluginXmlSerializer, using the held class
 * loader. As an ODB object, persist and restore store it as the reference "data". The loader
 * defaults to the one that loaded this class; setClassLoader must be called before deserialize for
 * a different loader to take effect.
 */
package cl.cgs.critialfailuremode.plugin;

import cl.cgs.critialfailuremode.main.manager.CriticalFailureObject;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.plugins.PluginData;
import cl.cgs.rmes.plugins.PluginXmlSerializer;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

/**
 * Critical failure mode data of a subsystem (its failure modes and action plans), kept on the
 * subsystem as XML text or in the chain's map; classes are resolved with the plugin's loader.
 */
public class CriticalFailureModeData implements PluginData, ODBPersistent {

    private CriticalFailureObject data;
    private ClassLoader classLoader;

    public CriticalFailureModeData() {
        this(CriticalFailureModeData.class.getClassLoader());
    }

    public CriticalFailureModeData(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    public void setClassLoader(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    public CriticalFailureObject getData() {
        return data;
    }

    public void setData(CriticalFailureObject data) {
        this.data = data;
    }

    @Override
    public String serialize() {
        // Serializing without data is refused with an unchecked exception rather than writing
        // empty XML.
        if (data == null) {
            throw new RuntimeException("Datos nulos");
        }
        try {
            return PluginXmlSerializer.serialize(data, classLoader);
        } catch (ODBException ex) {
            // The plugin data interface declares no checked exception, so ODB failures are
            // rethrown wrapped in RuntimeException.
            throw new RuntimeException(ex);
        }
    }

    @Override
    public void deserialize(String xml) {
        try {
            // Replaces data; XML whose root is not a CriticalFailureObject makes the cast throw
            // ClassCastException.
            data = (CriticalFailureObject) PluginXmlSerializer.deserialize(xml, classLoader);
        } catch (ODBException ex) {
            throw new RuntimeException(ex);
        }
    }

    @Override
    public PluginData clone(Subsystem cloned) {
        return null;
    }

    @Override
    public ODBElement persist(ODBContext ctx) throws ODBException {
        ODBElement element = ctx.createElement(getDescriptorName());
        // The key "data" must match the one read in restore.
        element.setReference("data", data, ctx);
        return element;
    }

    @Override
    public String getDescriptorName() {
        return "CriticalFailureModeData";
    }

    @Override
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        data = e.getReference("data", ctx, true);
    }
}
