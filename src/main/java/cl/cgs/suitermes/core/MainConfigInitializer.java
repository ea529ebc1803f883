/*
 * Reads conf/app.properties, when both the conf directory and the file exist, and builds a
 * MainConfigData from it that it hands to MainConfig.getInstance(data). Each key that is missing
 * falls back to the value MainConfig already holds, as does an unknown flavor name. The new data
 * always uses installer run mode with copy, diagram and save permits on. A missing directory or
 * file returns early and passes nothing to MainConfig.
 */
package cl.cgs.suitermes.core;

import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.main.core.MainConfigData;
import cl.cgs.rmes.main.core.RunMode;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Properties;

public class MainConfigInitializer {

    public MainConfigInitializer() {

    }

    public void init() {
        MainConfig mainConfig = MainConfig.getInstance();
        File dir = new File("conf");
        if (!dir.exists()) {
            return;
        }
        File file = new File(dir, "app.properties");
        if (!file.exists()) {
            return;
        }
        FileReader reader = null;
        try {
            reader = new FileReader(file);
            Properties properties = new Properties();
            properties.load(reader);
            // getOrDefault returns the current flavor's name when the key is absent, so the
            // valueOf below succeeds unless the file holds a bad name.
            String flavorName = (String) properties.getOrDefault("actualFlavor",
                    mainConfig.getActualFlavor().name());
            Flavor flavor;
            try {
                // A name that matches no Flavor constant, such as a misspelling, makes valueOf
                // throw, and the current flavor is kept.
                flavor = Flavor.valueOf(flavorName);
            } catch (Exception e) {
                flavor = mainConfig.getActualFlavor();
            }
            String upperVersion = (String) properties.getOrDefault("upperVersion",
                    mainConfig.getAppUpperVersion());
            String lowerVersion = (String) properties.getOrDefault("lowerVersion",
                    mainConfig.getAppLowerVersion());
            String innerVersion = (String) properties.getOrDefault("number",
                    mainConfig.getAppInnerVersion());
            MainConfigData data = new MainConfigData(RunMode.INSTALLER);
            data.setActualFlavor(flavor);
            data.setUpperVersion(upperVersion);
            data.setLowerVersion(lowerVersion);
            data.setNumber(innerVersion);
            data.setCopyPermit(true);
            data.setDiagramPermit(true);
            data.setSavePermit(true);
            MainConfig.getInstance(data);
        } catch (IOException ex) {
            // A read failure is only printed, and MainConfig keeps its earlier data.
            System.err.println("Error a leer 'app.properties'");
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
