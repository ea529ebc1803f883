/*
 * Keeps the docs, analytics and support server URLs in one Properties map, loaded at construction
 * from conf/server.properties in the working directory. Setters change only memory, and
 * savePropertiesData writes the whole map to the file and reloads it. If loading fails the error
 * is logged and the map stays empty, so every getter returns null.
 */
package cl.cgs.suitermes.core;

import cl.cgs.lib.suitermes.util.log.ILogger;
import cl.cgs.lib.suitermes.util.log.UtilServiceLog;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class ServerConfigManager {
	private static final ILogger LOG 					= UtilServiceLog.getLogger(ServerConfigManager.class);
	private static final String SERVER_CONFIG_FILE = "conf/server.properties";
	/**
	 * The single store behind every getter and setter, changed in place by setters and reloads.
	 */
	private final transient Properties properties = new Properties();


	public ServerConfigManager() {
		// Load server properties file.
		InputStream propfile = null;
		try {
			propfile =new FileInputStream(SERVER_CONFIG_FILE);
			properties.load(propfile);
		} catch (Exception e) {
			LOG.error(e);
		}finally{
			if (propfile != null) {
				try {
					propfile.close();
				} catch (IOException e) {
					LOG.error(e);
				}
			}
		}
	}

	/**
	 * Properties.load merges into the existing map: keys read from the file overwrite matching
	 * ones, and keys held only in memory are kept.
	 */
	private void updatePropertiesData() {
		// Load server properties file.
		InputStream propfile = null;
		try {
			propfile =new FileInputStream(SERVER_CONFIG_FILE);
			properties.load(propfile);
		} catch (Exception e) {
			LOG.error(e);
		}finally{
			if (propfile != null) {
				try {
					propfile.close();
				} catch (IOException e) {
					LOG.error(e);
				}
			}
		}
	}

	/**
	 * Writes all entries plus a timestamp header, since the comment is null. It then reloads from
	 * the same file, so the map matches what was stored.
	 */
	public void savePropertiesData(){
		OutputStream output = null;
		try {
			output = new FileOutputStream(SERVER_CONFIG_FILE);
			properties.store(output, null);
			this.updatePropertiesData();
		} catch (IOException io) {
			LOG.error(io);
		} finally {
			if (output != null) {
				try {
					output.close();
				} catch (IOException e) {
					LOG.error(e);
				}
			}

		}
	}
	/**
	 * Docs properties
	 */
	@SuppressWarnings("unused")
	public String getDocs(){
		// Returns null when the key is absent from the file and was never set.
		return this.properties.getProperty("server.docs.url");
	}
	@SuppressWarnings("unused")
	public void setDocs(String docs){
		this.properties.setProperty("server.docs.url", docs);
	}

	/**
	 * Analytics properties
	 */

	public String getAnalytics(){
		return this.properties.getProperty("server.analytics.url");
	}
	@SuppressWarnings("unused")
	public void setAnalytics(String analytics){
		this.properties.setProperty("server.analytics.url", analytics);
	}
	
	/**
	 * Support  properties
	 */
	public String getSupport() {
		return this.properties.getProperty("server.support.url");
	}
	@SuppressWarnings("unused")
	public void setSupport(String support) {
		this.properties.setProperty("server.support.url", support);
	}

}
