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

/**
 * Clase de soporte de acceso a informacion de configuracion. Las propiedades estan divididas en
 * secciones que corresponden a las clases *Configuration Cada seccion ofrece specific getters para
 * acceder a las propiedades dentro de ellas. Ademas de realizar acciones sobre las propiedades,
 * coo load (carga desde archivo), store (persistencia en archivo), etc.
 */
public final class Configuration implements ODBPersistent {

	/**
	 * Instancia para obtener mensajes de consola
	 */
	private static final Logger LOG = Logger.getLogger(Configuration.class);

	/**
	 * Instancia "singleton" de la clase
	 */
	private static Configuration instance;

	/**
	 * Archivo de properties
	 */
	private final File dir = new File("conf");
	private final File file = new File(dir, "conf.xml");

	/**
	 * This is the single field separator for .txt and .csv messages. The ';'-separated preference
	 * lists in ConfigurationConstants use the same character.
	 */
	protected static final String FIELD_SEPARATOR = ";";

	/**
	 * Properties generales de RMES
	 */
	private ConfigurationGeneral general = new ConfigurationGeneral();

	/**
	 * Properties para las detenciones en el RMES
	 */
	private ConfigurationDetention configurationDetention = new ConfigurationDetention();

	/**
	 * Properties para la propagacion d efallas en el RMES
	 */
	private ConfigurationPropagation propagation = new ConfigurationPropagation();

	/**
	 * Properties para las metricas de los recursos en RMES
	 */
	private ConfigurationMetric configurationMetric = new ConfigurationMetric();

	/**
	 * Properties para indicadores de efectividad en RMES
	 */
	private ConfigurationEffectiveness configurationEffectiveness = new ConfigurationEffectiveness();

	/**
	 * Properties para los calculos probabilistas en RMES
	 */
	private ConfigurationProbabilistic configurationProbabilistic = new ConfigurationProbabilistic();

	/**
	 * Properties de archivos recientes
	 */
	private ConfigurationSupport support = new ConfigurationSupport();

	/**
	 * Properties con preferencias de inferfz
	 */
	private ConfigurationPreferences configurationPreferences;

	/**
	 * Configuracion de las fuentes Metricas
	 */
	private MetricSource metricSource = new MetricSource();

	/**
	 * Constructor unico
	 */
	public Configuration() {
		// Preferences are built here, unlike the other sections, which are built in their field
		// initializers. Every section therefore exists before load() or update() calls into it.
		configurationPreferences = new ConfigurationPreferences();
	}

	/**
	 * Acceso a la unica instancia de configuracion global
	 *
	 * @return Instancia con la unica configuracion global
	 */
	public static Configuration getInstance() {
		// The first call builds the instance and loads it from "conf/conf.xml", so any load
		// failure is absorbed here and the caller still gets an instance holding defaults.
		if (instance == null) {
			instance = new Configuration();
			// load() runs on the new instance before it is returned. Later calls skip this block
			// and never reload from disk.
			instance.load();
		}
		return instance;
	}

	/**
	 * Modifica la instancia global de configuracion
	 *
	 * @param conf
	 */
	public static void setInstance(Configuration conf) {
		// This replaces the global instance outright. Passing null makes the next getInstance()
		// build and load a fresh one.
		instance = conf;
	}

	/**
	 * @return True si el archivo de propiedades existe False de otro modo
	 */
	public boolean exists() {
		// The directory is checked first, so a missing "conf" folder reports false without probing
		// the file.
		if (dir.exists()) {
			return file.exists();
		}
		return false;
	}

	/**
	 * Obtiene la configuracion general del RMES
	 *
	 * @return
	 */
	public ConfigurationGeneral getConfigurationGeneral() {
		return general;
	}

	/**
	 * Obtiene la confguracion de detenciones del RMES
	 *
	 * @return
	 */
	public ConfigurationDetention getConfigurationDetention() {
		return configurationDetention;
	}

	/**
	 * Obtiene la configuracion de propagacion de fallas del RMES
	 *
	 * @return
	 */
	public ConfigurationPropagation getConfigurationPropagation() {
		return propagation;
	}

	/**
	 * Obtiene la configuracion de metricas de recursos del RMES
	 *
	 * @return
	 */
	public ConfigurationMetric getConfigurationMetric() {
		return configurationMetric;
	}

	public boolean isPerformanceKpiOneIfUndefined() {
		return getConfigurationMetric().getConfigurationMetricProduction().isOneIfUndefined();
	}

	/**
	 * Obtiene la configuracion de indicadores de efectividad del RMES
	 *
	 * @return
	 */
	public ConfigurationEffectiveness getConfigurationEffectiveness() {
		return configurationEffectiveness;
	}

	/**
	 * Obtiene la configuracion de calculos probabilisticos del RMES
	 *
	 * @return
	 */
	public ConfigurationProbabilistic getConfigurationProbabilistic() {
		return configurationProbabilistic;
	}

	public ConfigurationSupport getSupport() {
		return support;
	}

	/**
	 * @return Configuracion de las preferencias
	 */
	public ConfigurationPreferences getConfigurationPreferences() {
		return configurationPreferences;
	}

	/**
	 * @return Caracter separador de campo de los mensajes en archivos .txt y .csv
	 */
	public String getFieldSeparator() {
		return FIELD_SEPARATOR;
	}

	@Override
	public String getDescriptorName() {
		return "Configuration";
	}

	/**
	 * The reference names written here must match the names read back in restore(). Renaming one
	 * side loses that section on the next load.
	 */
	public ODBElement persist(ODBContext ctx) throws ODBException {
		ODBElement e = ctx.createElement(getDescriptorName());
		e.setReference("general", general, ctx);
		e.setReference("detention", configurationDetention, ctx);
		e.setReference("propagation", propagation, ctx);
		e.setReference("metric", configurationMetric, ctx);
		e.setReference("configurationEffectiveness", configurationEffectiveness, ctx);
		e.setReference("support", support, ctx);
		e.setReference("configurationPreferences", configurationPreferences, ctx);

		return e;
	}

	@Override
	public void restore(ODBElement e, ODBContext ctx) {
		try {
			// The element names "general", "detention" and "metric" differ from the field names.
			// Only these strings tie the XML to the fields.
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
		try {
			configurationMetric = (ConfigurationMetric) e.getReference("metric", ctx);
		} catch (ODBException ex) {
			System.err.println("Error al restaurar 'ConfigurationMetric'");
			configurationMetric = new ConfigurationMetric();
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
		try {
			configurationPreferences = (ConfigurationPreferences) e.getReference("configurationPreferences", ctx);
		} catch (ODBException ex) {
			System.err.println("Error al restaurar 'ConfigurationPreferences'");
			configurationPreferences = new ConfigurationPreferences();
		}
	}

	/**
	 * Carga las propiedades desde el archivo de propiedades. Si no existe el directorio de
	 * propiedades se crea.
	 */
	public void load() {
		// The directory is created before reading, so a later store() into "conf" has somewhere to
		// write even when this first load finds no file.
		if (!dir.exists()) {
			dir.mkdir();
		}
		load(file);
	}

	/**
	 * Carga las propiedades desde en archivo de propiedades especificado, junto al archivo de
	 * metricas ubicado en el mismo directorio.
	 */
	public void load(File confFile) {
		// The metric file is always taken from the same folder as the configuration file. For
		// "conf/conf.xml" that gives "conf/metric.txt".
		File metricFile = new File(confFile.getParentFile(), "metric.txt");

		try {
			// Both readers are opened before anything is parsed. A FileNotFoundException for
			// either file skips the whole load, and the current in-memory values stay as they are.
			load(new FileReader(confFile), new FileReader(metricFile));

		} catch (FileNotFoundException ex) {
			System.out.println("Buscando: " + confFile.getAbsolutePath());

			LOG.error("Archivo 'conf.xml' no encontrado. "
				+ "Creando configuraciones. Usando parametros por defecto");
			System.err.println("Archivo 'conf.xml' no encontrado. "
				+ "Creando configuraciones. Usando parametros por defecto");

		}
	}

	/**
	 * Carga las configuraciones desde archivos en lo especificados
	 *
	 * @param confFile   Otro archivo de configuracion
	 * @param metricFile Otro archivo de configuracion de metricas
	 */
	public void load(File confFile, File metricFile) {

		try {
			// Both files are given explicitly here, so the metric file need not sit next to the
			// configuration file.
			load(new FileReader(confFile), new FileReader(metricFile));

		} catch (FileNotFoundException ex) {
			// Each file is checked separately, so the log names whichever of the two is missing.
			if (!confFile.exists()) {
				System.out.println("Buscando: " + confFile.getAbsolutePath());
				LOG.error("Archivo 'conf.xml' no encontrado. "
					+ "Creando configuraciones. Usando parametros por defecto");
				System.err.println("Archivo 'conf.xml' no encontrado. "
					+ "Creando configuraciones. Usando parametros por defecto");
			}
			if (!metricFile.exists()) {
				LOG.error("Archivo 'metric.txt' no encontrado.");
				System.err.println("Archivo 'metric.txt' no encontrado.");
			}
		}
	}

	/**
	 * Carga las configuraciones desde los lectores especificados.
	 *
	 * @param readerConf   Lector de configuraciones evntualmente desde alguna fuente que no sea
	 *                     necesariamente un archivo
	 * @param readerMetric Reader de configuracio metrica
	 * @see Configuration#restore(ODBElement, ODBContext)
	 */
	public void load(Reader readerConf, Reader readerMetric) {
		try {
			ClassLoader cl1 = getClass().getClassLoader();
			ODBXMLPlatform plat = new ODBXMLPlatform(cl1);
			// The parsed XML becomes a temporary Configuration that is merged into this one
			// through update(). Existing section objects are therefore changed in place rather
			// than replaced.
			update((Configuration) plat.restoreXml(readerConf));

			// Carga de la metrica
			metricSource = new MetricSourceLoader().load(readerMetric);
		} catch (ODBException ex) {
			// If the XML cannot be read, nothing from it is merged and the metric reader is not
			// consumed, so the previous values and metric source remain.
			LOG.error("Error al cargar objectos. Usando parametros por defecto", ex);
			System.err.println("Error al cargar objectos. Usando parametros por defecto");

			ex.printStackTrace();

		} catch (MetricSourceLoaderException ex) {
			// Here the configuration sections have already been updated; only the metric source
			// keeps its previous value.
			LOG.error("Error al cargar metrica. Creando configuraciones. Usando parametros por defecto");

		}
	}

	/**
	 * Crea el directorio de propiedades
	 */
	public void createDir() {
		if (!dir.exists()) {
			dir.mkdir();
		}
	}

	/**
	 * Salva las propiedades en el archivo de propiedades
	 */
	public void storeProperties() {
		store(file);
	}

	public void store(File archivo) {
		try {
			// When the target file does not exist yet, the metric source is rebuilt from the
			// loader's own defaults before the first write.
			if (!archivo.exists()) {
				metricSource = new MetricSourceLoader().load();
			}

			ODBXMLPlatform plat = new ODBXMLPlatform(getClass().getClassLoader());
			// Everything that persist() attaches is written through the same XML platform that
			// load() reads with. The class loader is passed so restore can find these classes.
			plat.persistXmlOnFile(this, archivo);

		} catch (ODBException ex) {
			LOG.error("No fue posible persistir los cambios", ex);
			System.err.println("No fue posible persistir los cambios");
		}
	}

	/**
	 * Recarga los todos los valores por defecto
	 */
	public void reloadDefaults() {
		// Every section resets its own values. The metric source is replaced by a new default
		// object, not reset in place.
		general.reloadDefaults();
		configurationDetention.reloadDefaults();
		propagation.reloadDefaults();
		configurationMetric.reloadDefaults();
		configurationEffectiveness.reloadDefaults();
		configurationProbabilistic.reloadDefaults();

		metricSource = new MetricSourceLoader().reloadDefaults();
		support.reloadDefaults();
		configurationPreferences.reloadDefaults();
	}

	/**
	 * @return Lenguaje para los textos de la interfaz
	 */
	public LanguageValue getLanguage() {
		return general.getLanguage();
	}

	/**
	 * @return Horas de operacion anuales
	 */
	public double getAnnualOpHours() {
		return general.getAnnualOpHours();
	}

	/**
	 * @return Separador decimal para los numeros en la interfaz (JTextFields y JOptionPane)
	 */
	public char getDecimalSeparator() {
		return general.getDfs().getDecimalSeparator();
	}

	/**
	 * @return Separador de agrupacion de numeros en la interfaz (JTextFields y JOptionPane)
	 */
	public char getGroupingSeparator() {
		return general.getDfs().getGroupingSeparator();
	}

	/**
	 * @return Valor por defecto de {@code MTBF}
	 */
	public double getDefaultMtbf() {
		return general.getDefaultMtbf();
	}

	/**
	 * @return Valor por defecto de {@code MTTR}
	 */
	public double getDefaultMttr() {
		return general.getDefaultMttr();
	}

	/**
	 * @return Valor por defecto de {@code MTTI}
	 */
	public double getDefaultMtti() {
		return general.getDefaultMtti();
	}

	/**
	 * @return Valor por defecto de {@code OT}
	 */
	public double getDefaultOt() {
		return general.getDefaultOt();
	}

	/**
	 * @return Ruta de la ultima carpeta accedida
	 */
	public String getLastFolder() {
		return support.getLastFolder();
	}

	/**
	 * Asigna como ultima carpeta a lastFolder
	 *
	 * @param lastFolder Carpeta a asignar
	 */
	public void setLastFolder(String lastFolder) {
		support.setLastFolder(lastFolder);
	}

	/**
	 * @return Nombre de unidad de produccion
	 */
	public String getProductionUnit() {
		return general.getProductionUnit();
	}

	/**
	 * @return Ruta del ultimo directorio accedido con una venta openPath
	 */
	public String getLastOpenPathRMES() {
		return support.getLastOpenPathRMES();
	}

	/**
	 * Asigna como ultimo {@code path} a accedido con una ventana openPath
	 *
	 * @param lastFolder Directorio accedido
	 */
	public void setLastOpenPathRMES(String lastFolder) {
		support.setLastOpenPathRMES(lastFolder);
	}

	/**
	 * Variacion de maximo overlap segun el criterio decidido en el modulo de perspectiva developer del
	 * csv
	 */
	public double getOverlapTolerance() {
		return configurationDetention.getOverlapTolerance();
	}

	/**
	 * Duplica el objeto
	 *
	 * @return Copia esencial del objeto
	 */
	public Configuration duplicate() {
		// Each section is duplicated separately, so changes to the copy never reach this instance
		// through shared section objects.
		Configuration duplicate = new Configuration();

		duplicate.general = general.duplicate();
		duplicate.configurationDetention = configurationDetention.duplicate();
		duplicate.propagation = propagation.duplicate();
		duplicate.configurationMetric = configurationMetric.duplicate();
		duplicate.configurationEffectiveness = configurationEffectiveness.duplicate();
		duplicate.configurationProbabilistic = configurationProbabilistic.duplicate();
		duplicate.support = support.duplicate();
		duplicate.metricSource = metricSource.duplicate();
		duplicate.configurationPreferences = configurationPreferences.duplicate();

		return duplicate;
	}

	/**
	 * Actualiza la configuracion con otra
	 *
	 * @param buffer Configuracion a actualizar
	 */
	public void update(Configuration buffer) {
		// Sections are updated in place, so anyone already holding a section reference sees the
		// new values. The metric source is the exception: it is replaced by a duplicate of the
		// buffer's.
		general.update(buffer.general);
		configurationDetention.update(buffer.configurationDetention);
		propagation.update(buffer.propagation);
		configurationMetric.update(buffer.configurationMetric);
		configurationEffectiveness.update(buffer.configurationEffectiveness);
		configurationProbabilistic.update(buffer.configurationProbabilistic);
		support.update(buffer.support);
		// Duplicating keeps this instance from sharing the buffer's metric source object.
		metricSource = buffer.getMetricSource().duplicate();
		configurationPreferences.update(buffer.configurationPreferences);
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
	 * Serializa la configuracion en un Map
	 *
	 * @return Mapa que representa sus configuraciones
	 */
	public HashMap<String, Object> toMap() {
		// All sections write into one flat map keyed by property name. If two sections share a
		// name, the section handled later overwrites the earlier one.
		HashMap<String, Object> hm = new HashMap<>();
		RmesPropertyInterface p;

		// General
		for (Object key : general.getProperties().keySet()) {
			p = general.getProperties().get(key);
			hm.put(p.getName(), p.getValue());
		}

		// Detention
		for (Object key : configurationDetention.getProperties().keySet()) {
			p = configurationDetention.getProperties().get(key);
			hm.put(p.getName(), p.getValue());
		}

		// Propagation
		for (Object key : propagation.getProperties().keySet()) {
			p = propagation.getProperties().get(key);
			hm.put(p.getName(), p.getValue());
		}

		// Metric
		for (Object key : configurationMetric.getProperties().keySet()) {
			p = configurationMetric.getProperties().get(key);
			hm.put(p.getName(), p.getValue());
		}

		// Effectiveness
		for (Object key : configurationEffectiveness.getProperties().keySet()) {
			p = configurationEffectiveness.getProperties().get(key);
			hm.put(p.getName(), p.getValue());
		}

		// Probabilistics
		for (Object key : configurationProbabilistic.getProperties().keySet()) {
			p = configurationProbabilistic.getProperties().get(key);
			hm.put(p.getName(), p.getValue());
		}

		// Configuracion de preferencias
		for (Object key : configurationPreferences.getProperties().keySet()) {
			p = configurationPreferences.getProperties().get(key);
			hm.put(p.getName(), p.getValue());
		}

		return hm;
	}

	/**
	 * Carga las configuraciones desde un Json
	 *
	 * @param json Objeto Json con las configuraciones
	 */
	public void loadFromJSON(JSONObject json) {
		// Each section reads its own keys from the same JSON object. The metric source is rebuilt
		// by the loader from that same JSON.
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
	 * Modifica la configuracion de horario laboral
	 *
	 * @param hour Horas
	 * @param min  Minutos
	 * @param sec  Segundos
	 */
	public void setWorkingTime(int hour, int min, int sec) {
		// An invalid time is rejected by WorkdayTime. The exception is only printed, and the
		// previous workday time stays in place.
		try {
			WorkdayTime wt = new WorkdayTime(hour, min, sec);
			getConfigurationGeneral().setWorkdayTime(wt);
		} catch (WorkdayTimeException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Modifica la configuracion de algoritmo de procesamiento
	 *
	 * @param type Tipo de algoritmo de procesamiento
	 */
	public void setPropagationFractionProcessor(FractionProcessorType type) {
		getConfigurationPropagation().setFractionProcessorType(type);
	}

	public void setPropagationVersion(PropagationVersion version) {
		getConfigurationPropagation().setPropagationVersion(version);
	}

	/**
	 * Modifica la nombre de la unidad de produccion
	 *
	 * @param productionUnit Nombre de unidad de produccion
	 */
	public void setProdutcionUnit(String productionUnit) {
		general.setProductionUnit(productionUnit);
	}

	/**
	 * Busca la localidad a partir del lenguaje
	 *
	 * @return Localidad
	 */
	public Locale getLocale() {
		// The locale always follows the configured language. There is no separate locale setting.
		return general.getLanguage().getLocale();
	}

	/**
	 * Acceso a la configuracion para las métricas
	 *
	 * @return Source para la métrica actual
	 */
	public MetricSource getMetricSource() {
		return metricSource;
	}

	/**
	 * Modifica el source actual de metricas
	 *
	 * @param metricSource Nuevo source de métrica
	 */
	public void setMetricSource(MetricSource metricSource) {
		// The reference is stored as given, with no copy, so later changes by the caller show up
		// here.
		this.metricSource = metricSource;
	}

	/**
	 * Obtiene el modo de redondeo desde las configuraciones
	 *
	 * @return Modo de redondeo configurado
	 */
	public RoundingMode getRoundingMode() {
		// The value is unwrapped from the configuration's own value type into the JDK
		// RoundingMode.
		return general.getRoundingMode().getValue();
	}

	/**
	 * Obtiene la cantidad de decimales desde las configuraciones
	 *
	 * @return Cantidad de decimales configurados
	 */
	public int getDecimals() {
		return general.getDecimals().getValue();
	}
}
