package cl.cgs.rmes.plugins;

/**
 * A loaded plugin: its main class, the class of the data it keeps on subsystems and, for report
 * plugins, the action class and category read from META-INF/plugin.properties.
 */
public class Plugin {

    private final Class<?> dataClass;
    private final String actionClassName;
    private final String category;
    private final PluginInterface instance;

    public Plugin(Class<?> mainClass, Class<?> dataClass, ClassLoader loader) throws PluginException {
        // No action class or category means this is not a report plugin.
        this(mainClass, dataClass, null, null, loader);
    }

    /**
     * Creates the plugin's main object and calls its init with the plugin class loader.
     */
    public Plugin(Class<?> mainClass, Class<?> dataClass, String actionClassName, String category, ClassLoader loader) throws PluginException {
        this.dataClass = dataClass;
        this.actionClassName = actionClassName;
        this.category = category;
        // Checked before instantiation so a wrong class gets a clear message instead of a
        // ClassCastException.
        if (!PluginInterface.class.isAssignableFrom(mainClass)) {
            throw new PluginException("La clase " + mainClass.getName() + " no implementa PluginInterface");
        }
        try {
            // Needs an accessible no-argument constructor; any reflection failure becomes a
            // PluginException.
            this.instance = (PluginInterface) mainClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException ex) {
            throw new PluginException("No se ha podido crear el plugin " + mainClass.getName(), ex);
        }
        // init runs only after the instance exists and every field is set.
        this.instance.init(loader);
    }

    public PluginInterface getInstance() {
        return instance;
    }

    /**
     * Null when the plugin declares no report action.
     */
    public String getActionClassName() {
        return actionClassName;
    }

    public String getCategory() {
        return category;
    }

    /**
     * A new data object of the plugin filled from its serialized form.
     */
    public PluginData createDataObject(String sdata) throws PluginException {
        // A plugin without a data class cannot restore saved data.
        if (dataClass == null) {
            throw new PluginException("El plugin " + instance.getKey() + " no define datos");
        }
        try {
            // dataClass is first checked against PluginData here, so a ClassCastException is
            // caught as well.
            PluginData data = (PluginData) dataClass.getDeclaredConstructor().newInstance();
            data.deserialize(sdata);
            return data;
        } catch (ReflectiveOperationException | ClassCastException ex) {
            throw new PluginException("No se ha podido crear los datos del plugin " + instance.getKey(), ex);
        }
    }
}
