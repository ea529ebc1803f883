/*
 * Holds the application's settings as a set of section objects plus a metric source, reachable
 * through a lazily created shared instance that reads conf/conf.xml on first access. Loading
 * restores a separate Configuration from the XML through the ODB XML platform and then copies its
 * values into this instance's existing sections with update, so section objects already handed out
 * see the new values. The metric source is not written into the XML; it is read from metric.txt
 * beside the configuration file or built by MetricSourceLoader. duplicate and update together let
 * a caller edit an independent copy and then apply it back.
 */
package cl.cgs.rmes.properties;

import cl.cgs.rmes.historicCore.PropagationVersion;
import cl.cgs.rmes.historicCore.interfacesRf.FractionProcessorType;
import cl.cgs.rmes.historicCore.metricRf.MetricSource;
import cl.cgs.rmes.historicCore.metricRf.MetricSourceLoader;
import cl.cgs.rmes.historicCore.metricRf.MetricSourceLoaderException;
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
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Locale;

import org.apache.log4j.Logger;
import org.json.JSONObject;

public final class Configuration implements ODBPersistent {

	private static final Logger LOG = Logger.getLogger(Configuration.class);
	/**
	 * Shared instance; null until the first getInstance call or until setInstance stores one.
	 */
	private static Configuration instance;

	/**
	 * Relative path, so java.io.File resolves it against the process working directory.
	 */
	private final File dir = new File("conf");
	private final File file = new File(dir, "conf.xml");

	/**
	 * Returned by getFieldSeparator.
	 */
	protected static final String FIELD_SEPARATOR = ";";

	private ConfigurationGeneral general = new ConfigurationGeneral();
	private ConfigurationDetention configurationDetention = new ConfigurationDetention();
	private ConfigurationPropagation propagation = new ConfigurationPropagation();
	private ConfigurationMetric configurationMetric = new ConfigurationMetric();
	private ConfigurationEffectiveness configurationEffectiveness = new ConfigurationEffectiveness();
	private ConfigurationProbabilistic configurationProbabilistic = new ConfigurationProbabilistic();
	private ConfigurationSupport support = new ConfigurationSupport();
	private ConfigurationPreferences configurationPreferences;
	private MetricSource metricSource = new MetricSource();

	public Configuration() {
		configurationPreferences = new ConfigurationPreferences();
	}

	/**
	 * The first call builds the instance and loads conf/conf.xml into it; later calls return the
	 * same object without reloading.
	 */
	public static Configuration getInstance() {
		if (instance == null) {
			instance = new Configuration();
			instance.load();
		}
		return instance;
	}

	public static void setInstance(Configuration conf) {
		instance = conf;
	}

	/**
	 * True only when both the conf directory and conf.xml inside it exist.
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

	public ConfigurationPreferences getConfigurationPreferences() {
		return configurationPreferences;
	}

	public String getFieldSeparator() {
		return FIELD_SEPARATOR;
	}

	@Override
	public String getDescriptorName() {
		return "Configuration";
	}

	/**
	 * Each section is written as a named reference that restore reads back under the same name.
	 * The metric source is not written here.
	 */
	public ODBElement persist(ODBContext ctx) throws ODBException {
		ODBElement e = ctx.createElement(this.getDescriptorName());

		e.setReference("general", general, ctx);
		e.setReference("detention", configurationDetention, ctx);
		e.setReference("propagation", propagation, ctx);
		e.setReference("metric", configurationMetric, ctx);
		e.setReference("configurationEffectiveness", configurationEffectiveness, ctx);
		e.setReference("support", support, ctx);
		e.setReference("configurationPreferences", configurationPreferences, ctx);
		return e;
	}

	/**
	 * Each section is restored on its own, so one unreadable section is replaced by a fresh
	 * default instance and the rest still load.
	 */
	@Override
	public void restore(ODBElement e, ODBContext ctx) {
		try {
			this.general = (ConfigurationGeneral) e.getReference("general", ctx);
		} catch (ODBException ex) {
			System.err.println("Error al restaurar 'ConfigurationGeneral'");
			this.general = new ConfigurationGeneral();
		}

		try {
			this.configurationDetention = (ConfigurationDetention) e.getReference("detention", ctx);
		} catch (ODBException ex) {
			System.err.println("Error al restaurar 'ConfigurationDetention': " + ex.getMessage());
			this.configurationDetention = new ConfigurationDetention();
		}

		try {
			this.propagation = (ConfigurationPropagation) e.getReference("propagation", ctx);
		} catch (ODBException ex) {
			System.err.println("Error al restaurar 'ConfigurationPropagation'");
			this.propagation = new ConfigurationPropagation();
		}

		try {
			this.configurationMetric = (ConfigurationMetric) e.getReference("metric", ctx);
		} catch (ODBException ex) {
			System.err.println("Error al restaurar 'ConfigurationMetric'");
			this.configurationMetric = new ConfigurationMetric();
		}

		try {
			this.configurationEffectiveness = (ConfigurationEffectiveness) e.getReference("configurationEffectiveness",
					ctx);
		} catch (ODBException ex) {
			System.err.println("Error al restaurar 'ConfigurationEffectiveness'");
			this.configurationEffectiveness = new ConfigurationEffectiveness();
		}

		try {
			this.support = (ConfigurationSupport) e.getReference("support", ctx);
		} catch (ODBException ex) {
			System.err.println("Error al restaurar 'ConfigurationSupport'");
			this.support = new ConfigurationSupport();
		}

		try {
			this.configurationPreferences = (ConfigurationPreferences) e.getReference("configurationPreferences", ctx);
		} catch (ODBException ex) {
			System.err.println("Error al restaurar 'ConfigurationPreferences'");
			this.configurationPreferences = new ConfigurationPreferences();
		}
		
		// The metric source is not read from the XML element but built by MetricSourceLoader.
		this.metricSource = new MetricSourceLoader().load();
	}

	/**
	 * Creates the conf directory if needed, then loads conf.xml from it.
	 */
	public void load() {
		if (!dir.exists()) {
			dir.mkdir();
		}
		load(file);
	}

	/**
	 * metric.txt is looked up in the same directory as the given file. If the configuration file
	 * is missing, FileReader throws before the metric file is read, so the sections and the metric
	 * source keep their current values.
	 */
	public void load(File file) {
		File metricFile = new File(file.getParentFile(), "metric.txt");
		try {
			this.load(new FileReader(file));
			// Runs only after the XML load call returns; a failure here leaves the sections
			// already updated but the metric source unchanged.
			metricSource = new MetricSourceLoader().load(metricFile);
		} catch (FileNotFoundException ex) {
			System.out.println("Buscando: " + file.getAbsolutePath());
			LOG.error("Archivo 'conf.xml' no encontrado. Creando configuraciones. Usando parametros por defecto");
			System.err.println("Archivo 'conf.xml' no encontrado. Creando configuraciones. Usando parametros por defecto");
		} catch(MetricSourceLoaderException ex){
			System.out.println("Buscando: " + metricFile);
			LOG.error("Archivo '" + metricFile + "' no encontrado. Creando configuraciones. Usando parametros por defecto");
			System.err.println("Archivo '" + metricFile + "' no encontrado. Creando configuraciones. Usando parametros por defecto");
		}
	}

	/**
	 * An ODBException is logged and swallowed, so on a malformed document every section keeps its
	 * current values.
	 */
	public void load(Reader reader) {
		try {
			ClassLoader classLoader = this.getClass().getClassLoader();
			ODBXMLPlatform plat = new ODBXMLPlatform(classLoader);
			// The XML is restored into a separate Configuration object rather than into this one.
			Configuration sConfiguration = (Configuration) plat.restoreXml(reader);

			// Copies the restored values into this instance's existing section objects instead of
			// replacing them.
			update(sConfiguration);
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
	 * Exceptions from persisting are logged and not rethrown, so callers cannot tell whether the
	 * file was written.
	 */
	public void store(File storeFile) {
		try {
			// When the target file does not exist yet, the metric source is rebuilt through
			// MetricSourceLoader before saving.
			if (!storeFile.exists())
				metricSource = new MetricSourceLoader().load();
			ODBXMLPlatform plat = new ODBXMLPlatform(this.getClass().getClassLoader());
			plat.persistXmlOnFile(this, storeFile);
		} catch (ODBException ex) {
			LOG.error("No fue posible persistir los cambios", ex);
			System.err.println("No fue posible persistir los cambios");
		}
	}

	/**
	 * Resets every section to its defaults in place, and replaces the metric source with the
	 * loader's defaults.
	 */
	public void reloadDefaults() {
		this.general.reloadDefaults();
		this.configurationDetention.reloadDefaults();
		this.propagation.reloadDefaults();
		this.configurationMetric.reloadDefaults();
		this.configurationEffectiveness.reloadDefaults();
		this.configurationProbabilistic.reloadDefaults();
		metricSource = new MetricSourceLoader().reloadDefaults();
		this.support.reloadDefaults();
		this.configurationPreferences.reloadDefaults();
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
		this.support.setLastFolder(lastFolder);
	}

	public String getProductionUnit() {
		return general.getProductionUnit();
	}

	public String getLastOpenPathRMES() {
		return support.getLastOpenPathRMES();
	}

	public void setLastOpenPathRMES(String lastFolder) {
		this.support.setLastOpenPathRMES(lastFolder);
	}

	public double getOverlapTolerance() {
		return configurationDetention.getOverlapTolerance();
	}

	/**
	 * Builds an independent copy from each section's own duplicate, so edits to the copy do not
	 * reach this instance until they are applied with update.
	 */
	public Configuration duplicate() {
		Configuration duplicate = new Configuration();
		duplicate.general = this.general.duplicate();
		duplicate.configurationDetention = this.configurationDetention.duplicate();
		duplicate.propagation = this.propagation.duplicate();
		duplicate.configurationMetric = this.configurationMetric.duplicate();
		duplicate.configurationEffectiveness = this.configurationEffectiveness.duplicate();
		duplicate.configurationProbabilistic = this.configurationProbabilistic.duplicate();
		duplicate.support = this.support.duplicate();
		duplicate.metricSource = this.metricSource.duplicate();
		duplicate.configurationPreferences = this.configurationPreferences.duplicate();
		return duplicate;
	}

	/**
	 * Sections are updated in place from the matching section of buffer, so references to this
	 * instance's sections stay valid.
	 */
	public void update(Configuration buffer) {
		this.general.update(buffer.general);
		this.configurationDetention.update(buffer.configurationDetention);
		this.propagation.update(buffer.propagation);
		this.configurationMetric.update(buffer.configurationMetric);
		this.configurationEffectiveness.update(buffer.configurationEffectiveness);
		this.configurationProbabilistic.update(buffer.configurationProbabilistic);
		this.support.update(buffer.support);
		// The metric source is replaced by a copy, so later changes to buffer's metric source do
		// not reach this instance.
		this.metricSource = buffer.getMetricSource().duplicate();
		this.configurationPreferences.update(buffer.configurationPreferences);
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
		sb.append(metricSource.toString()).append("\n");
		sb.append(configurationPreferences.toString()).append("\n");
		return sb.toString();
	}

	/**
	 * Flattens the properties of the sections into one map keyed by property name; if two sections
	 * share a name, the section read later wins, so preferences take precedence. Support and the
	 * metric source are not included.
	 */
	public HashMap<String, Object> toMap() {
		HashMap<String, Object> hm = new HashMap<String, Object>();

		for (Object key : general.getProperties().keySet()) {
			RmesPropertyInterface p = general.getProperties().get(key);
			hm.put(p.getName(), p.getValue());
		}

		for (Object key : configurationDetention.getProperties().keySet()) {
			RmesPropertyInterface p = configurationDetention.getProperties().get(key);
			hm.put(p.getName(), p.getValue());
		}

		for (Object key : propagation.getProperties().keySet()) {
			RmesPropertyInterface p = propagation.getProperties().get(key);
			hm.put(p.getName(), p.getValue());
		}

		for (Object key : configurationMetric.getProperties().keySet()) {
			RmesPropertyInterface p = configurationMetric.getProperties().get(key);
			hm.put(p.getName(), p.getValue());
		}

		for (Object key : configurationEffectiveness.getProperties().keySet()) {
			RmesPropertyInterface p = configurationEffectiveness.getProperties().get(key);
			hm.put(p.getName(), p.getValue());
		}

		for (Object key : configurationProbabilistic.getProperties().keySet()) {
			RmesPropertyInterface p = configurationProbabilistic.getProperties().get(key);
			hm.put(p.getName(), p.getValue());
		}
		
		// Runs last, so these values overwrite any same-named entries from earlier sections.
		for (Object key : configurationPreferences.getProperties().keySet()) {
			RmesPropertyInterface p = configurationPreferences.getProperties().get(key);
			hm.put(p.getName(), p.getValue());
		}

		return hm;
	}

	/**
	 * Each section reads its own keys from the same JSON object. Support is not read from JSON,
	 * and the metric source is replaced by one built from the JSON.
	 */
	public void loadFromJSON(JSONObject json) {
		general.loadFromJSON(json);
		configurationDetention.loadFromJSON(json);
		propagation.loadFromJSON(json);
		configurationMetric.loadFromJSON(json);
		configurationEffectiveness.loadFromJSON(json);
		configurationProbabilistic.loadFromJSON(json);
		metricSource = new MetricSourceLoader().loadFromJson(json);
		configurationPreferences.loadFromJSON(json);
	}

	/**
	 * If WorkdayTime rejects the values, the exception's stack trace is printed and the previous
	 * workday time stays in place.
	 */
	public void setWorkingTime(int hour, int min, int sec) {
		try {
			WorkdayTime wt = new WorkdayTime(hour, min, sec);
			getConfigurationGeneral().setWorkdayTime(wt);
		} catch (WorkdayTimeException ex) {
			ex.printStackTrace();
		}
	}

	public void setPropagationFractionProcessor(FractionProcessorType type) {
		getConfigurationPropagation().setFractionProcessorType(type);
	}

	public void setPropagationVersion(PropagationVersion version) {
		getConfigurationPropagation().setPropagationVersion(version);
	}

	public void setProdutcionUnit(String productionUnit) {
		general.setProductionUnit(productionUnit);
	}

	public Locale getLocale() {
		return general.getLanguage().getLocale();
	}

	public MetricSource getMetricSource() {
		return metricSource;
	}

	public void setMetricSource(MetricSource metricSource) {
		this.metricSource = metricSource;
	}

	/**
	 * Unwraps the stored value object into a java.math.RoundingMode.
	 */
	public RoundingMode getRoundingMode() {
		return general.getRoundingMode().getValue();
	}

	/**
	 * Unwraps the stored decimals value into a plain int.
	 */
	public int getDecimals() {
		return general.getDecimals().getValue();
	}
}
