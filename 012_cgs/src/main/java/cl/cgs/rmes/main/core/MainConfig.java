/*
 * Keeps application-wide settings in one shared instance. The first getInstance call builds it
 * with fixed defaults and relative conf and img directory paths. getInstance with a MainConfigData
 * then copies flavor, version parts, run mode, permits and both directory paths onto that same
 * instance. The two file names are built from confPath, so they are rebuilt whenever confPath
 * changes, and other code reads every value through the getters.
 */
package cl.cgs.rmes.main.core;

import java.io.File;

public final class MainConfig {
	private static MainConfig mainConfig;
	private Flavor actual_flavor;
	private String number;
	private String upperVersion;
	private String lowerVersion;
	private String minorVersion;
	private RunMode runMode;
	private boolean copy_permit;
	private boolean save_permit;
	private boolean diagram_permit;
	private String development_dir;
	private String typeconf_xml_filename;
	private String conf_filename;
	private String about_siderar;
	private String confPath;
	private String imgPath;

	public final boolean useLogoRmesInGraphs = true;

	/**
	 * Construction runs setDefaultValues, which sets this to false, so the true initializer never
	 * shows; setMainConfigData leaves this field and onlyRmesdata unchanged.
	 */
	private boolean authorizationRequired = true;
	private boolean onlyRmesdata = false;
	private void setDefaultValues() {
		actual_flavor = Flavor.Candelaria;
		upperVersion = "7";
		lowerVersion = "0";
		minorVersion = "1";
		number = "3363";
		runMode = RunMode.INSTALLER;
		copy_permit = true;
		save_permit = true;
		diagram_permit = true;
		authorizationRequired = false;
		onlyRmesdata = false;
	}


	public final boolean isAuthorizationRequired() {

		return authorizationRequired;
	}

	public final boolean isOnlyRmesdata() {

		return onlyRmesdata;
	}

	// Parent of the current working directory.
	public File getRmesDir() {
		String homeDirName = System.getProperty("user.dir");
	    File    file = new File(homeDirName);
	    // Gives null when the working directory has no parent, such as a filesystem root.
	    return file.getParentFile();
	}

	public String getAboutSiderar() {
		return about_siderar;
	}

	public Flavor getActualFlavor() {
		return actual_flavor;
	}

	public String getAppInnerVersion() {
		return number;
	}

	public String getAppUpperVersion() {
		return upperVersion;
	}

	public String getAppLowerVersion() {
		return lowerVersion;
	}

	public String getAppMinorVersion() {
		return minorVersion;
	}

	public String getConfigurationFilename() {
		return conf_filename;
	}

	public boolean getCopyPermit() {
		return copy_permit;

	}

	public boolean getDiagramPermit() {
		return diagram_permit;

	}

	public boolean getReadOnly() {
		return save_permit;
	}

	public String getTypeconfXmlFilename() {
		return typeconf_xml_filename;
	}

	public RunMode getRunMode() {
		return runMode;
	}
	public String getConfPath() {
		return confPath;
	}
	
	public String getImgPath() {
		return imgPath;
	}
	public static MainConfig getInstance() {
		
		// The object is built on the first call, and every later call returns the same one.
		if (mainConfig == null) {

			mainConfig = new MainConfig();
		}
		
		return mainConfig;
	}
	
	private MainConfig() {

		setDefaultValues();
		// These paths stay relative and so resolve against the working directory; on Unix the
		// names below become conf/typeconf.xml and conf/conf.properties.
		confPath = "conf" + File.separator;
		imgPath = "img" + File.separator;
		typeconf_xml_filename = confPath + "typeconf.xml";
		conf_filename = confPath + "conf.properties";
		
	}
	
	void setMainConfigData(MainConfigData mainConfigData) {
		actual_flavor = mainConfigData.getActualFlavor();
		upperVersion = mainConfigData.getUpperVersion();
		lowerVersion = mainConfigData.getLowerVersion();
		number = mainConfigData.getNumber();
		runMode = mainConfigData.getRunMode();
		copy_permit = mainConfigData.isCopyPermit();
		save_permit = mainConfigData.isSavePermit();
		diagram_permit = mainConfigData.isDiagramPermit();
		confPath = mainConfigData.getConfPath();
		imgPath = mainConfigData.getImgPath();
		// Rebuilt here because both names come from confPath; without this they would still point
		// into the default conf directory.
		typeconf_xml_filename = confPath + "typeconf.xml";
		conf_filename = confPath + "conf.properties";
	}

	public static MainConfig getInstance(MainConfigData mainConfigData) {
		// This changes the shared instance, so any earlier holder of it sees the new values too.
		MainConfig mc = getInstance();
		mc.setMainConfigData(mainConfigData);
		return mc;
	}
	
	
}
