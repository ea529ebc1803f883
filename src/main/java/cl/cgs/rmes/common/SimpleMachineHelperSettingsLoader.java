/*
 * Reads the helper version from simplemachine.properties in the working directory, using "2" when
 * the key is absent; a missing file or any read error returns a default
 * SimpleMachineHelperSettings.
 */
package cl.cgs.rmes.common;

import java.io.File;
import java.io.FileReader;
import java.util.Properties;

public class SimpleMachineHelperSettingsLoader {
	
	public SimpleMachineHelperSettings load() {
	
		File file = new File("simplemachine.properties");
		
		if (file.exists()) {
			try (FileReader reader = new FileReader(file)) {
				Properties p = new Properties();
				p.load(reader);
				String versionStr = p.getProperty("version", "2");
				SimpleMachineHelperSettings s = new SimpleMachineHelperSettings();
				s.setVersion(versionStr);
				return s;
			}  catch (Exception ex) {
				// Every exception, including a malformed properties file, is only printed to
				// standard error.
				System.err.println("IOException" +
								"" +
								": error al leer settings para simple machine");
				return new SimpleMachineHelperSettings();
			} 
		} else {
			return new SimpleMachineHelperSettings();
		}
		
	}
}
