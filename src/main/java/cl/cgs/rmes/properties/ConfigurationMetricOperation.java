/*
 * Holds the operational metric settings as named properties. These are a base time, a numeric
 * threshold, a flag and a counter used with that threshold, one boolean correction flag per
 * MeanTimesCategory, and an integer option for undefined values. The correction keys are built
 * from each category's MTB symbol, so adding a category adds a key in the constructor, in
 * reloadDefaultsForDefault and in JSON loading alike. loadFromnJSON replaces entries from a JSON
 * object and falls back to previous values only for the base time and the counter, while a missing
 * undefined option becomes 0.
 */
package cl.cgs.rmes.properties;

import cl.cgs.engine.org.json.JSONObject;
import cl.cgs.rmes.historicCore.metricRf.MeanTimesCategory;
import cl.cgs.rmes.historicCore.metricRf.MetricCounter;
import cl.cgs.rmes.historicCore.metricRf.MetricCounterConverter;
import cl.cgs.rmes.historicCore.metricRf.MetricCounterUiConverter;
import cl.cgs.rmes.historicCore.metricRf.MetricSupportBaseTime;
import cl.cgs.rmes.historicCore.metricRf.MetricSupportBaseTimeConverter;
import cl.cgs.rmes.historicCore.metricRf.MetricSupportBaseTimeUiConverter;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.properties.commons.RmesBooleanProperty;
import cl.cgs.rmes.properties.commons.RmesDoubleProperty;
import cl.cgs.rmes.properties.commons.RmesIntegerProperty;
import cl.cgs.rmes.properties.commons.RmesProperty;
import cl.cgs.rmes.properties.commons.RmesPropertyInterface;

public final class ConfigurationMetricOperation
        extends
        ConfigurationAbstract implements ConfigurationConstants {

    /**
     * Only loadFromnJSON logs, when the base time cannot be read or parsed.
     */
    private static final transient PluginLogger LOG = PluginServices.getLogger(ConfigurationMetricOperation.class.getName());

    public ConfigurationMetricOperation() {

        put(new RmesProperty("metric.ope.base.time", BASETIME_VAL,
                        new MetricSupportBaseTimeConverter(), new MetricSupportBaseTimeUiConverter()));

        put(new RmesDoubleProperty("metric.ope.threshold", 0.0));

        put(new RmesBooleanProperty(
                        "metric.ope.eq.imp.for.threshold", false));

        put(new RmesProperty("metric.ope.def.eq.imp.for.threshold",
                        DEF_COUNTER_VAL, new MetricCounterConverter(), new MetricCounterUiConverter()));

        // One key per category, each defaulting to true; for example, a category whose symbol is X
        // gets metric.ope.def.mtb.correction.X.
        for (MeanTimesCategory value : MeanTimesCategory.values()) {
            put(new RmesBooleanProperty(getMtbCorrKey(value), true));
        }

        put(new RmesIntegerProperty("metric.ope.def.mtb.on.undefined.option", 0));

        reloadDefaults();
    }

    /**
     * getMtbCorrection and setMtbCorrection build the same key inline, so the prefix must stay
     * identical in all three places.
     */
    private String getMtbCorrKey(MeanTimesCategory value) {
        return "metric.ope.def.mtb.correction." + value.getMtbSymbol();
    }

    public RmesPropertyInterface getProperty(String key) {
        return get(key);
    }

    @Override
    public String getDescriptorName() {
        return "ConfigurationMetricOperation";
    }

    @Override
    public ConfigurationInterface duplicate() {
        ConfigurationMetricOperation duplicate = new ConfigurationMetricOperation();
        duplicateHelper(duplicate);
        return duplicate;
    }

    @Override
    public String toString() {
        return toStringHelper("METRIC");
    }

    /**
     * Resets only the counter, the per-category correction flags and the undefined option; base
     * time, threshold and the threshold flag keep their current values.
     */
    public void reloadDefaultsForDefault() {
        getProperty("metric.ope.def.eq.imp.for.threshold").reloadDefault();
        for (MeanTimesCategory value : MeanTimesCategory.values()) {
            getProperty(getMtbCorrKey(value)).reloadDefault();
        }
        getProperty("metric.ope.def.mtb.on.undefined.option").reloadDefault();
    }

    public MetricSupportBaseTime getMetricBaseTime() {
        return getProperty("metric.ope.base.time").getValue(MetricSupportBaseTime.class);
    }

    public void setMetricBaseTime(MetricSupportBaseTime value) {
        getProperty("metric.ope.base.time").setValue(value);
    }

    public double getThreshold() {
        return getProperty("metric.ope.threshold").getValue(Double.class);
    }

    public void setThreshold(double value) {
        getProperty("metric.ope.threshold").setValue(value);
    }

    public boolean getThresholdEqImpActive() {
        return getProperty("metric.ope.eq.imp.for.threshold").getValue(Boolean.class);
    }

    public void setThresholdEqImpActive(boolean value) {
        getProperty("metric.ope.eq.imp.for.threshold").setValue(value);
    }

    public MetricCounter getCounter() {
        return (MetricCounter) getProperty("metric.ope.def.eq.imp.for.threshold").getValue();
    }

    public void setCounter(MetricCounter value) {
        getProperty("metric.ope.def.eq.imp.for.threshold").setValue(value);
    }

    public boolean getMtbCorrection(MeanTimesCategory category) {
        return (Boolean) getProperty("metric.ope.def.mtb.correction." + category.getMtbSymbol()).getValue();
    }

    public void setMtbCorrection(MeanTimesCategory category, boolean value) {
        getProperty("metric.ope.def.mtb.correction." + category.getMtbSymbol()).setValue(value);
    }

    public int getMtbOnUndefinedOption() {
        return getProperty("metric.ope.def.mtb.on.undefined.option").getValue(Integer.class);
    }

    public void setMtbOnUndefinedOption(int value) {
        getProperty("metric.ope.def.mtb.on.undefined.option").setValue(value);
    }

    public void loadFromnJSON(JSONObject json) {
        RmesPropertyInterface mbVal = getProperties().get(
                        "metric.ope.base.time");
        try {
            MetricSupportBaseTimeConverter msbtc = new MetricSupportBaseTimeConverter();
            // The base time arrives as a nested object whose name field is parsed; any failure is
            // logged and the previous value is kept.
            String toString = json.getJSONObject(mbVal.getName()).getString("name");
            put(new RmesProperty(mbVal.getName(), msbtc.parse(toString),
                            new MetricSupportBaseTimeConverter(),
                            new MetricSupportBaseTimeUiConverter()));
        } catch (Exception e) {
            LOG.error(e);
            put(new RmesProperty(mbVal.getName(), mbVal.getValue(),
                            new MetricSupportBaseTimeConverter(),
                            new MetricSupportBaseTimeUiConverter()));
        }
        RmesPropertyInterface mthVal = getProperties().get(
                        "metric.ope.threshold");
        // No fallback here. An exception while reading the threshold, the threshold flag or any
        // correction flag stops the rest of the method, and entries already replaced stay
        // replaced.
        put(new RmesDoubleProperty(mthVal.getName(), json.getDouble(mthVal.getName())));

        RmesPropertyInterface mteiaVal = getProperties().get(
                        "metric.ope.eq.imp.for.threshold");
        put(new RmesBooleanProperty(mteiaVal.getName(), json.getBoolean(mteiaVal.getName())));
        RmesPropertyInterface dcVal = getProperties().get(
                        "metric.ope.def.eq.imp.for.threshold");

        try {
            MetricCounterConverter mcc = new MetricCounterConverter();
            // The counter is parsed from a plain string, unlike the base time, which comes from a
            // nested object.
            put(new RmesProperty(dcVal.getName(), mcc.parse(json.getString(dcVal.getName())),
                            new MetricCounterConverter(), new MetricCounterUiConverter()));
        } catch (Exception e) {
            put(new RmesProperty(dcVal.getName(), dcVal.getValue(),
                            new MetricCounterConverter(), new MetricCounterUiConverter()));
        }
        for (MeanTimesCategory value : MeanTimesCategory.values()) {
            RmesPropertyInterface mtbVal = getProperties().get(
                            getMtbCorrKey(value));
            put(new RmesBooleanProperty(mtbVal.getName(), json.getBoolean(mtbVal.getName())));
        }
        RmesPropertyInterface mtbUndefined = getProperties().get(
                        "metric.ope.def.mtb.on.undefined.option");
        String pname = mtbUndefined.getName();
        // Unlike the other keys, a missing undefined option becomes 0, the constructor default,
        // instead of throwing.
        int pval = (json.has(pname)) ? json.getInt(pname) : 0;
        put(new RmesIntegerProperty(pname, pval));
    }

}
