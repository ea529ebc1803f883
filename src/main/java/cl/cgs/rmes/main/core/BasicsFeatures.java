/*
 * Exposes the application name, license name and version strings as static helpers. Version parts
 * and flavor are read from the shared MainConfig instance on each call, so they reflect its latest
 * data.
 */
package cl.cgs.rmes.main.core;

public class BasicsFeatures {
	// Application NAME
	public static String getAppName() {
		return "Reliability And Maintainability Engineering System";
	}

	public static String getLicenseName() {
		return "RMES";
	}

	// Version number
	public static String getAppUpperVersion() {
		return MainConfig.getInstance().getAppUpperVersion();
	}

	public static String getAppLowerVersion() {
		return MainConfig.getInstance().getAppLowerVersion();
	}
	
	public static String getAppMinorVersion() {
		return MainConfig.getInstance().getAppMinorVersion();
	}
	
	public static String getAppInnerVersion() {
		return MainConfig.getInstance().getAppInnerVersion();
	}
	
	// Flavor
	public static String getAppClientVersion() {
		Flavor actualFlavor = MainConfig.getInstance().getActualFlavor();
		return actualFlavor.getDescription();
	}
	
	public static String getAppClientVersionShortName() {
		Flavor actualFlavor = MainConfig.getInstance().getActualFlavor();
		return actualFlavor.getShortName();
	}
	
	public static String getVersion() {
		return getAppUpperVersion() + "." + getAppLowerVersion() + "." + getAppMinorVersion();
	}

	/**
	 * With the built-in defaults this yields "Client Alpha 7.0.1.3333": the description, a space,
	 * the dotted version, then the inner number.
	 */
	public static String getFullVersion() {
		return getAppClientVersion() + " " + getVersion() + "." + getAppInnerVersion();
	}
	
	public static String getTietleVersion() {
		return getAppClientVersion() + " " + getVersion();
	}
	
	/**
	 * The serial number is the inner version number itself.
	 */
	public static String getSerialNumber() {
		return getAppInnerVersion();
	}

}
