/*
 * Writes a Configuration to a file as JSON. export first loads the configuration from a file, and
 * exportConf converts it with SettingsUtils.toJson and writes the text.
 */
package cl.cgs.rmes.utilities;

import cl.cgs.engine.exceptions.RmesException;
import cl.cgs.rmes.ide.main.settings.SettingsUtils;
import cl.cgs.rmes.properties.Configuration;

import java.io.File;
import java.io.FileWriter;

import org.json.JSONObject;

public class JsonConfigurationExporter {
	
	public void export(File fileConf, File output) throws RmesException {
		
		
		Configuration conf = new Configuration();
		conf.load(fileConf);
		
		exportConf(conf, output);
		
		
	}
	
	public void exportConf(Configuration conf, File output) throws RmesException {
		
		
		JSONObject json = SettingsUtils.toJson(conf, false);
		
		// Any failure while writing is rethrown as RmesException.
		try (FileWriter fw = new FileWriter(output)) {
			fw.write(json.toString());
		}
		catch (Exception ex) {
			throw new RmesException("Error", ex);
		}

		
	}
	
}
