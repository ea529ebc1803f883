/*
 * Holds the application's process-wide configuration in one lazily created instance. It covers
 * flavor, version parts, run mode, copy, save and diagram permissions, and the configuration and
 * image directories plus the file paths derived from them. The private constructor loads built-in
 * defaults and relative paths. getInstance with a MainConfigData then overwrites most of them, and
 * the no-argument getInstance returns whatever the last call left.
 */
package cl.cgs.rmes.main.core;

import java.io.File;

public final class MainConfig {
	// La idea de esta clase es centralizar una serie de datos criticos para la aplicacion
	// esta clase por ahora ocupa un esquema singleton.
	// Tambien tiene los metodos de acceso relacionados con las acciones de copiar, salvar, etc
	// El directorio padre del directorio de trabajo se obtiene con getRmesDir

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
	 * The true initializer does not survive construction. Field initializers run before the
	 * constructor body, and setDefaultValues sets both flags to false, which setMainConfigData
	 * never changes.
	 */
	private boolean authorizationRequired = true;
	private boolean onlyRmesdata = false;

	private static MainConfig mainConfig=null;

	private void setDefaultValues() {
		actual_flavor = Flavor.Amsa;
		upperVersion = "7";
		lowerVersion = "0";
		minorVersion = "1";
		number = "3333";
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

	/**
	 * Resolves the parent of the JVM working directory, e.g. a working directory of /opt/rmes/bin
	 * gives /opt/rmes. Returns null when the working directory has no parent.
	 */
	public File getRmesDir() {
		String homeDirName = System.getProperty("user.dir");
		File file = new File(homeDirName);
		return file.getParentFile();
	}

	public String getAboutSiderar() {
		return about_siderar;
	}

	public Flavor getActualFlavor() {
		return actual_flavor;
	}

	public String getAppInnerVersion() { return number; }
	public String getAppUpperVersion() { return upperVersion; }
	public String getAppLowerVersion() { return lowerVersion; }
	public String getAppMinorVersion() { return minorVersion; }

	public String getConfigurationFilename() {
		return this.conf_filename;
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

	public RunMode getRunMode() { return runMode; }

    public String getConfPath() {
        return confPath;
    }

    public String getImgPath() {
        return imgPath;
    }

    /**
     * Creates the single instance on the first call and returns that same object on every later
     * call.
     */
    public static MainConfig getInstance() {
		if (mainConfig == null) {
			mainConfig = new MainConfig();
		}
		return mainConfig;
	}
	
	
	private MainConfig() {
		setDefaultValues();

		confPath = "conf" + File.separator;

		imgPath = "img" + File.separator;

        // File names are built on confPath, giving conf/typeconf.xml and conf/conf.properties with
        // the defaults on Unix-like systems.
        typeconf_xml_filename = confPath + "typeconf.xml";
		conf_filename = confPath + "conf.properties";

	}

	void setMainConfigData(final MainConfigData data) {
		actual_flavor = data.getActualFlavor();
		upperVersion = data.getUpperVersion();
		lowerVersion = data.getLowerVersion();
		number = data.getNumber();
		runMode = data.getRunMode();
		copy_permit = data.isCopyPermit();
		save_permit = data.isSavePermit();
		diagram_permit = data.isDiagramPermit();

        confPath = data.getConfPath();

        imgPath = data.getImgPath();
		
		// Recomputed here because both paths depend on confPath; without this they would still
		// point into the previous configuration directory.
		typeconf_xml_filename = confPath + "typeconf.xml";
		conf_filename = confPath + "conf.properties";
	}

	/**
	 * Applies the given data on every call, so each call replaces values set by any earlier one on
	 * the shared instance.
	 */
	public static MainConfig getInstance(final MainConfigData mainConfigData) {
		final MainConfig mc = getInstance();
		mc.setMainConfigData(mainConfigData);
		return mc;
	}
}
