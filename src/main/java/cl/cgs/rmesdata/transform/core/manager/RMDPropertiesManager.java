package cl.cgs.rmesdata.transform.core.manager;

import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Propiedades de RMESdata por numero de fuente (0 = generales). Cada grupo (detenciones,
 * rendimiento, produccion...) se lee de conf/rmesdata/&lt;grupo&gt;_&lt;fuente&gt;.properties; si
 * ese archivo no existe, del que viene con el programa. Una clave que no esta da null.
 */
public class RMDPropertiesManager {

	private static final PluginLogger log = PluginServices.getLogger(RMDPropertiesManager.class);

	public static final String CONF_DIR = "conf" + File.separator + "rmesdata";

	private static final Map<String, Properties> cache = new HashMap<>();

	protected RMDPropertiesManager() {
	}

	public static String getValue(int source, String key) {
		return getValue("rmd", source, key);
	}

	/**
	 * Valor de la clave en las propiedades del grupo y fuente dados; null si no esta.
	 */
	protected static String getValue(String group, int source, String key) {
		String value = getProperties(group, source).getProperty(key);
		// Values are trimmed, so trailing spaces in the file are ignored.
		return value != null ? value.trim() : null;
	}

	/**
	 * The method is synchronized because the shared HashMap cache is read and filled here.
	 */
	protected static synchronized Properties getProperties(String group, int source) {
		String name = group + "_" + source + ".properties";
		// The cache key is the file name, so each group and source pair is read once until reload.
		Properties props = cache.get(name);
		if (props == null) {
			props = new Properties();
			File file = new File(CONF_DIR, name);
			// A file in CONF_DIR takes precedence over the packaged resource. The resource name
			// has no leading slash, so it resolves relative to this class's package.
			try (InputStream in = file.isFile() ? new FileInputStream(file)
					: RMDPropertiesManager.class.getResourceAsStream(name)) {
				// When neither source exists, the empty Properties is still cached, and every key
				// gives null until reload.
				if (in != null) {
					props.load(new InputStreamReader(in, StandardCharsets.UTF_8));
				}
			} catch (IOException ex) {
				log.error("No se pudo leer " + name + ": " + ex.getMessage());
			}
			cache.put(name, props);
		}
		return props;
	}

	/**
	 * Olvida lo leido, para volver a leer los archivos en el proximo uso.
	 */
	public static synchronized void reload() {
		cache.clear();
	}
}
