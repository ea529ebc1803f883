package cl.cgs.rmes.plugins.calculator;

import cl.cgs.rmes.historicCore.indicator.IIndicator;

/**
 * An indicator a plugin calculator reports: its key (e.g. "mes.auuehist.avail"), the name shown,
 * the historic indicator it is computed with and that indicator's index.
 */
public class PluginIndicator {

    /**
     * No equals or hashCode is defined here, so map lookups keyed by an indicator match by
     * identity.
     */
    private String key;
    private String name;
    private IIndicator indicator;
    private int index;
    private final java.util.Map<String, String> properties = new java.util.HashMap<String, String>();

    public PluginIndicator() {
    }

    /**
     * The index is copied from the indicator here, and a later setIndicator does not update it. A
     * null indicator throws NullPointerException.
     */
    public PluginIndicator(String key, String name, IIndicator indicator) {
        this.key = key;
        this.name = name;
        this.indicator = indicator;
        this.index = indicator.getIndex();
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public IIndicator getIndicator() {
        return indicator;
    }

    public void setIndicator(IIndicator indicator) {
        this.indicator = indicator;
    }

    /**
     * Stores a property of the indicator (e.g. its drawing style).
     */
    public void put(String key, String value) {
        properties.put(key, value);
    }

    /**
     * The property stored under key, null when there is none.
     */
    public String get(String key) {
        return properties.get(key);
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public String toString() {
        return name;
    }
}
