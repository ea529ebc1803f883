/*
 * Builds a Configuration for one flavor by loading conf.xml and metric.txt from
 * conf-custom/<flavor name>, throwing a RuntimeException when either file is absent.
 */
package cl.cgs.rmes.utilities.conf;

import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.properties.Configuration;

import java.io.File;

/**
 * Carga las configuraciones especificas para el flavor
 */
public class ConfigurationFactory {
    
    /**
     * This relative path resolves against the process working directory.
     */
    private static final File DIR = new File("conf-custom");
    
    public static Configuration load(Flavor flavor) {
     
        File flavorDir = new File(DIR, flavor.name());
                
        File fileConf = new File(flavorDir, "conf.xml");    
        File fileMetric = new File(flavorDir, "metric.txt");    
                        
        // Both files are checked before the Configuration is created, so a missing metric.txt
        // fails before anything is loaded.
        if(!fileConf.exists())  throw new RuntimeException("Archivo no encontrado: " + fileConf);
        if(!fileMetric.exists())  throw new RuntimeException("Archivo no encontrado: " + fileMetric);
        
        Configuration conf = new Configuration();
        conf.load(fileConf, fileMetric);
        
        return conf;
    }
    
}
