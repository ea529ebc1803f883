/*
 * Holds the application settings as one process-wide object, split into sections: general,
 * detention, propagation, metric, effectiveness, probabilistic and support. It moves those
 * settings between memory and conf/conf.xml through the ODB XML platform. getInstance builds the
 * object once and loads the file. load restores a temporary Configuration from XML and hands each
 * of its sections to the matching live section's update, so the live section fields are never
 * reassigned there and callers keep the same section objects. persist and restore map sections to
 * named element references, and store writes the current state back. Most of the convenience
 * getters and setters forward to a field of a single section.
 */
package cl.cgs.rmes.properties;

import cl.cgs.engine.org.json.JSONObject;
import cl.cgs.rmes.historicCore.PropagationVersion;
import cl.cgs.rmes.historicCore.interfacesRf.FractionProcessorType;
import cl.cgs.rmes.historicCore.metricRf.MeanTimesCategory;
import cl.cgs.rmes.historicCore.metricRf.MetricSupportBaseTime;
import cl.cgs.rmes.properties.commons.RmesPropertyInterface;
import cl.cgs.rmes.properties.values.LanguageValue;
import cl.cgs.rmes.properties.values.WorkdayTime;
import cl.cgs.rmes.properties.values.WorkdayTimeException;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;
import cl.garvonix.odb.xml.ODBXMLPlatform;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.Locale;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Implements ODBPersistent so ODBXMLPlatform can write it through persist and rebuild it through
 * restore, using getDescriptorName as the element name.
 */
public final class Configuration implements ODBPersistent {

    private static final Logger LOG = Logger.getLogger(Configuration.class);
    /**
     * Created lazily by getInstance and null until the first call.
     */
    private static Configuration instance;
    /**
     * Both paths are relative, so conf/conf.xml is resolved against the working directory of the
     * process.
     */
    private final File dir = new File("conf");
    private final File file = new File(dir, "conf.xml");
    /**
     * Returned by getFieldSeparator; being protected and static, other classes in this package can
     * also read it directly.
     */
    protected static final String FIELD_SEPARATOR = ";";
    /**
     * Each section starts from its own constructor defaults, and those stay in effect when
     * conf.xml is missing or cannot be restored.
     */
    private ConfigurationGeneral general = new ConfigurationGeneral();
    private ConfigurationDetention configurationDetention = new ConfigurationDetention();
    private ConfigurationPropagation propagation = new ConfigurationPropagation();
    private ConfigurationMetric configurationMetric = new ConfigurationMetric();
    private ConfigurationEffectiveness configurationEffectiveness = new ConfigurationEffectiveness();
    private ConfigurationProbabilistic configurationProbabilistic = new ConfigurationProbabilistic();
    private ConfigurationSupport support = new ConfigurationSupport();

    /**
     * The first call creates the instance and immediately calls load, so the file is read once per
     * process; later calls return the same object even if the file changes on disk.
     */
    public static Configuration getInstance() {
        if (instance == null) {
            instance = new Configuration();
            instance.load();
        }
        return instance;
    }

   

    /**
     * True only when the conf directory and conf.xml inside it both exist; a missing directory
     * returns false without checking the file.
     */
    public boolean exists() {
        if (dir.exists()) {
            return file.exists();
        }
        return false;
    }

    public ConfigurationGeneral getConfigurationGeneral() {
        return general;
    }

    public ConfigurationDetention getConfigurationDetention() {
        return configurationDetention;
    }

    public ConfigurationPropagation getConfigurationPropagation() {
        return propagation;
    }

    public ConfigurationMetric getConfigurationMetric() {
        return configurationMetric;
    }

    public ConfigurationEffectiveness getConfigurationEffectiveness() {
        return configurationEffectiveness;
    }

    public ConfigurationProbabilistic getConfigurationProbabilistic() {
        return configurationProbabilistic;
    }

    public ConfigurationSupport getSupport() {
        return support;
    }

    public String getFieldSeparator() {
        return FIELD_SEPARATOR;
    }

    @Override
    public String getDescriptorName() {
        return "Configuration";
    }

    /**
     * Creates an element named by getDescriptorName and attaches sections as named references.
     * These names must match the ones restore reads back, for example detention for
     * configurationDetention and metric for configurationMetric.
     */
    public ODBElement persist(ODBContext ctx) throws ODBException {
        ODBElement e = ctx.createElement(getDescriptorName());
        e.setReference("general", general, ctx);
        e.setReference("detention", configurationDetention, ctx);
        e.setReference("propagation", propagation, ctx);
        e.setReference("metric", configurationMetric, ctx);
        e.setReference("configurationEffectiveness", configurationEffectiveness, ctx);
        e.setReference("support", support, ctx);
        return e;
    }

    @Override
    public void restore(ODBElement e, ODBContext ctx) {
        // Each section is read in its own try block, so a failing reference replaces only that
        // section with a new default instance and the other sections still restore.
        try {
            general = (ConfigurationGeneral) e.getReference("general", ctx);
        } catch (ODBException ex) {
            System.err.println("Error al restaurar 'ConfigurationGeneral'");
            general = new ConfigurationGeneral();
        }
        try {
            configurationDetention = (ConfigurationDetention) e.getReference("detention", ctx);
        } catch (ODBException ex) {
            System.err.println("Error al restaurar 'ConfigurationDetention': " + ex.getMessage());
            configurationDetention = new ConfigurationDetention();
        }
        try {
            propagation = (ConfigurationPropagation) e.getReference("propagation", ctx);
        } catch (ODBException ex) {
            System.err.println("Error al restaurar 'ConfigurationPropagation'");
            propagation = new ConfigurationPropagation();
        }
        try{
            configurationMetric = (ConfigurationMetric) e.getReference("metric", ctx);
        }catch(ODBException ex){
            System.err.println("Error al restaurar 'ConfigurationMetric'");
            configurationMetric=new ConfigurationMetric();
        }
        try {
            configurationEffectiveness = (ConfigurationEffectiveness) e.getReference("configurationEffectiveness", ctx);
        } catch (ODBException ex) {
            System.err.println("Error al restaurar 'ConfigurationEffectiveness'");
            configurationEffectiveness = new ConfigurationEffectiveness();
        }
        try {
            support = (ConfigurationSupport) e.getReference("support", ctx);
        } catch (ODBException ex) {
            System.err.println("Error al restaurar 'ConfigurationSupport'");
            support = new ConfigurationSupport();
        }

    }

    public void load() {
      
        // Creates the conf directory before reading, so that a later store into conf.xml has a
        // directory to write into.
        if (!dir.exists()) {
            dir.mkdir();
        }
        try {
            // A missing file is only logged and printed; the current section values stay as they
            // are.
            load(new FileReader(file));
        } catch (FileNotFoundException ex) {
            LOG.error("Archivo 'conf.xml' no encontrado. Creando configuraciones. Usando parametros por defecto");
            System.err.println("Archivo 'conf.xml' no encontrado. Creando configuraciones. Usando parametros por defecto");
        }
    }

    /**
     * Reads settings from the given file instead of conf/conf.xml and, unlike load(), creates no
     * directory; a missing file prints the absolute path searched and logs an error.
     */
    public void load(File file) {
        try {
            load(new FileReader(file));
        } catch (FileNotFoundException ex) {
            System.out.println("Buscando: " + file.getAbsolutePath());
            LOG.error("Archivo 'conf.xml' no encontrado. Creando configuraciones. Usando parametros por defecto");
            System.err.println("Archivo 'conf.xml' no encontrado. Creando configuraciones. Usando parametros por defecto");

        }

    }

    public void load(Reader reader) {
        try {
            ClassLoader cl1 = this.getClass().getClassLoader();
            ODBXMLPlatform plat = new ODBXMLPlatform(cl1);
            // The XML root must restore to a Configuration, because a different type fails this
            // cast and only ODBException is caught. The result is merged through update rather
            // than assigned, and on ODBException the current values are left in place.
            update((Configuration) plat.restoreXml(reader));
        } catch (ODBException ex) {
            LOG.error("Error al cargar objectos. Usando parametros por defecto", ex);
            System.err.println("Error al cargar objectos. Usando parametros por defecto");
            ex.printStackTrace();
        }

    }

    public void createDir() {
        if (!dir.exists()) {
            dir.mkdir();
        }
    }

    public void storeProperties() {
        store(file);
    }

    /**
     * Serializes this object through persist; a failure is logged and printed but not rethrown, so
     * callers get no signal that the write did not happen.
     */
    public void store(File storeFile) {
        try {
            ODBXMLPlatform plat = new ODBXMLPlatform(this.getClass().getClassLoader());
            plat.persistXmlOnFile(this, storeFile);
        } catch (ODBException ex) {
            LOG.error("No fue posible persistir los cambios", ex);
            System.err.println("No fue posible persistir los cambios");
        }

    }

    /**
     * Resets all seven sections in place through each section's own reloadDefaults; nothing
     * reaches disk until store or storeProperties is called.
     */
    public void reloadDefaults() {
        general.reloadDefaults();
        configurationDetention.reloadDefaults();
        propagation.reloadDefaults();
        configurationMetric.reloadDefaults();
        configurationEffectiveness.reloadDefaults();
        configurationProbabilistic.reloadDefaults();
        support.reloadDefaults();
    }

    public LanguageValue getLanguage() {
        return general.getLanguage();
    }

    public double getAnnualOpHours() {
        return general.getAnnualOpHours();
    }

    public char getDecimalSeparator() {
        return general.getDfs().getDecimalSeparator();
    }

    public char getGroupingSeparator() {
        return general.getDfs().getGroupingSeparator();
    }

    public double getDefaultMtbf() {
        return general.getDefaultMtbf();
    }

    public double getDefaultMttr() {
        return general.getDefaultMttr();

    }

    public double getDefaultMtti() {
        return general.getDefaultMtti();
    }

    public double getDefaultOt() {
        return general.getDefaultOt();
    }

    

    public String getLastFolder() {
        return support.getLastFolder();
    }

    public void setLastFolder(String lastFolder) {
        support.setLastFolder(lastFolder);

    }

    public String getProductionUnit() {
        return general.getProductionUnit();
    }

    public String getLastOpenPathRMES() {
        return support.getLastOpenPathRMES();
    }

    public void setLastOpenPathRMES(String lastFolder) {
        support.setLastOpenPathRMES(lastFolder);
    }

    public double getOverlapTolerance() {
        return configurationDetention.getOverlapTolerance();
    }

    /**
     * Reads the oneIfUndefined flag from the production part of the metric section.
     */
    public boolean isPerformanceKpiOneIfUndefined() {
        return configurationMetric.getConfigurationMetricProduction().isOneIfUndefined();
    }

    /**
     * Builds a detached copy. The new object comes from the plain constructor, so no file is read,
     * and each section field is set to that section's duplicate.
     */
    public Configuration duplicate() {
        Configuration duplicate = new Configuration();
        duplicate.general = general.duplicate();
        duplicate.configurationDetention = configurationDetention.duplicate();
        duplicate.propagation = propagation.duplicate();
        duplicate.configurationMetric = configurationMetric.duplicate();
        duplicate.configurationEffectiveness = configurationEffectiveness.duplicate();
        duplicate.configurationProbabilistic = configurationProbabilistic.duplicate();
        duplicate.support = support.duplicate();
        return duplicate;
    }

    /**
     * Passes each section of buffer to the matching section's update, so buffer must be non-null.
     */
    public void update(Configuration buffer) {
        general.update(buffer.general);
        configurationDetention.update(buffer.configurationDetention);
        propagation.update(buffer.propagation);
        configurationMetric.update(buffer.configurationMetric);
        configurationEffectiveness.update(buffer.configurationEffectiveness);
        configurationProbabilistic.update(buffer.configurationProbabilistic);
        support.update(buffer.support);

    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("==========CONFIGURACIONES==============").append("\n");
        sb.append(general.toString()).append("\n");
        sb.append(configurationDetention.toString()).append("\n");
        sb.append(propagation.toString()).append("\n");
        sb.append(configurationMetric.toString()).append("\n");
        sb.append(configurationEffectiveness.toString()).append("\n");
        sb.append(configurationProbabilistic.toString()).append("\n");
        sb.append(support.toString()).append("\n");
        return sb.toString();
    }

    /**
     * Looks up the type set stored under the key metric.types.possible in the metric types
     * subsection; getAvailabilityTypes does the same with metric.types.avail.
     */
    public Set<String> getPossibleTimeTypes() {
        return configurationMetric.getConfigurationMetricTypes().getTypes("metric.types.possible").getValues();
    }

    public Set<String> getAvailabilityTypes() {
        return configurationMetric.getConfigurationMetricTypes().getTypes("metric.types.avail").getValues();
    }

    /**
     * Flattens the properties of the general, detention, propagation, metric, effectiveness and
     * probabilistic sections into one map keyed by each property's getName; support is not
     * included. Every value in these property maps must be an RmesPropertyInterface for the cast.
     * A name that appears in two sections keeps the value from the later loop.
     */
    public HashMap<String, Object> toMap() {
        HashMap<String, Object> hm = new HashMap<>();
        for (Object key : general.getProperties().keySet()) {
            RmesPropertyInterface p = (RmesPropertyInterface) general.getProperties().get(key);
            hm.put(p.getName(), p.getValue());

        }
        for (Object key : configurationDetention.getProperties().keySet()) {
            RmesPropertyInterface p = (RmesPropertyInterface) configurationDetention.getProperties().get(key);
            hm.put(p.getName(), p.getValue());

        }
        for (Object key : propagation.getProperties().keySet()) {
            RmesPropertyInterface p = (RmesPropertyInterface) propagation.getProperties().get(key);
            hm.put(p.getName(), p.getValue());

        }
        for (Object key : configurationMetric.getProperties().keySet()) {
            RmesPropertyInterface p = (RmesPropertyInterface) configurationMetric.getProperties().get(key);
            hm.put(p.getName(), p.getValue());

        }
        for (Object key : configurationEffectiveness.getProperties().keySet()) {
            RmesPropertyInterface p = (RmesPropertyInterface) configurationEffectiveness.getProperties().get(key);
            hm.put(p.getName(), p.getValue());

        }

        for (Object key : configurationProbabilistic.getProperties().keySet()) {
            RmesPropertyInterface p = (RmesPropertyInterface) configurationProbabilistic.getProperties().get(key);
            hm.put(p.getName(), p.getValue());

        }

        return hm;
    }

    /**
     * Hands the same JSON object to each of the six listed sections, each of which reads its own
     * keys from it; the support section is not read here.
     */
    public void loadFromJSON(JSONObject json) {
        general.loadFromJSON(json);
        configurationDetention.loadFromJSON(json);
        propagation.loadFromJSON(json);
        configurationMetric.loadFromJSON(json);
        configurationEffectiveness.loadFromJSON(json);
        configurationProbabilistic.loadFromJSON(json);

    }

    /**
     * Builds a WorkdayTime from the hour, minute and second and stores it in the general section.
     * If the constructor rejects the values with WorkdayTimeException, the trace is printed and
     * the previous workday time stays.
     */
    public void setWorkingTime(int hour,int min,int sec){
        try {
            WorkdayTime wt=new WorkdayTime(hour,min,sec);
            getConfigurationGeneral().setWorkdayTime(wt);
        } catch (WorkdayTimeException ex) {
            ex.printStackTrace();
        }
        
    }
	
    /**
     * Applies the same correction flag to every MeanTimesCategory constant, so after the call all
     * categories share one setting.
     */
    public void setMeanTimesCorrectionPlusOne(boolean correction) {
        ConfigurationMetricOperation confOpe = getConfigurationMetric().getConfigurationMetricOperation();
        MeanTimesCategory[] values = MeanTimesCategory.values();
        for (MeanTimesCategory val : values) {
            confOpe.setMtbCorrection(val, correction);
        }
    }

    public void setMeanTimesOnUndefinedOption(int option) {
        ConfigurationMetricOperation confOpe = getConfigurationMetric().getConfigurationMetricOperation();
        confOpe.setMtbOnUndefinedOption(option);
    }

    public void setPropagationFractionProcessor(FractionProcessorType type) {
        getConfigurationPropagation().setFractionProcessorType(type);
    }

    public void setPropagationVersion(PropagationVersion version) {
        getConfigurationPropagation().setPropagationVersion(version);
    }
    
    public void setBaseTime(MetricSupportBaseTime baseTime){
        getConfigurationMetric().getConfigurationMetricOperation().setMetricBaseTime(baseTime);
    }
    
    public void setProdutcionUnit(String productionUnit){
        general.setProductionUnit(productionUnit);
    }
    
    /**
     * Takes the locale from the language value of the general section, the same value getLanguage
     * returns.
     */
    public Locale getLocale(){
        return general.getLanguage().getLocale();
    }
    
}
