/*
 * Builds a Configuration for a flavor from classpath resources kept in a folder named after the
 * flavor. It reads the flavor's conf.xml, together with a metric file looked up beside it and then
 * in a shared location. Without a conf.xml it falls back to default values, and a null flavor
 * returns the shared instance.
 */
package cl.cgs.rmes.utilities.conf;

import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.properties.Configuration;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;

public class ConfigurationLoader {

    public static Configuration load(Flavor flavor) {
        if (flavor == null) {
            return Configuration.getInstance();
        }

        // The folder name is the flavor's enum constant name.
        InputStream is = ConfigurationLoader.class.getResourceAsStream("/cl/cgs/rmes/utilities/conf/" + flavor.name() + "/conf.xml");

        Configuration conf = new Configuration();

        if (is != null) {
            // The flavor's metric.txt sits beside its conf.xml; without one, the default metric.
            InputStream isMetric = ConfigurationLoader.class.getResourceAsStream("/cl/cgs/rmes/utilities/conf/" + flavor.name() + "/metric.txt");
            if (isMetric == null) {
                isMetric = ConfigurationLoader.class.getResourceAsStream("/metric/metric.txt");
            }
            // With no metric file anywhere, an empty reader is passed.
            conf.load(new InputStreamReader(is), isMetric != null ? new InputStreamReader(isMetric) : new StringReader(""));
        } else {
            System.err.println("Configuraciones por defecto no encontradas para flavor " + flavor);
            System.err.println("Cargando valores por defecto");
            conf.reloadDefaults();
        }

        return conf;
    }
}
