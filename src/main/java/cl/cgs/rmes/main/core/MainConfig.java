/*
 * Holds the application's startup settings in one lazily created shared instance: the active
 * flavor, version parts, run mode, copy/save/diagram permits, and the conf and img paths with two
 * filenames derived from the conf path. The private constructor fills hard-coded defaults and
 * relative paths. getInstance(MainConfigData) then overwrites most fields in place, so every
 * holder of the instance sees the new values. The authorization and rmesdata flags keep their
 * defaults because the data object never sets them.
 */
package cl.cgs.rmes.main.core;

import java.io.File;

/**
 * Clase que sirve para almacenar los valores iniciales
 */
public final class MainConfig {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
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

    /**
     * Incluir logo de RMES en todos los gráficos como imagen "de fondo"
     */
    public final boolean useLogoRmesInGraphs = true;
    /**
     * The field initializer runs before the constructor body, so setDefaultValues leaves this
     * false on every new instance.
     */
    private boolean authorizationRequired=true;
    private boolean onlyRmesdata=false;

    /**
     * asigna valores por defecto a los atributos
     */
    private void setDefaultValues() {
        // Values used until setMainConfigData replaces them; version 7.0.1 with inner number 3350.
        actual_flavor = Flavor.Sierra_Gorda;
        upperVersion = "7";
        lowerVersion = "0";
        minorVersion = "1";
        number = "3350";
        runMode = RunMode.INSTALLER;
        copy_permit = true;
        save_permit = true;
        diagram_permit = true;
        this.authorizationRequired=false;
        this.onlyRmesdata=false;
    }

    public final boolean isAuthorizationRequired(){
        return authorizationRequired;
    }

    public final boolean isOnlyRmesdata(){
        return onlyRmesdata;
    }

    public File getRmesDir(){
        // The working directory's parent, e.g. a process started in /opt/rmes/bin gives /opt/rmes.
        // getParentFile returns null when the working directory is a filesystem root.
        String homeDirName=System.getProperty("user.dir");
        File file=new File(homeDirName);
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

    /**
     * Returns the save permit, so true, the default, means saving is allowed.
     */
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
        if (mainConfig == null) {
            mainConfig = new MainConfig();
        }
        return mainConfig;
    }

    private MainConfig() {
        setDefaultValues();
        // Relative paths, resolved against the working directory when files are opened.
        this.confPath = "conf" + File.separator;
        this.imgPath = "img" + File.separator;
        // With the default conf path these become "conf/typeconf.xml" and "conf/conf.properties"
        // on Unix.
        this.typeconf_xml_filename = confPath + "typeconf.xml";
        this.conf_filename = confPath + "conf.properties";
    }

    /**
     * Inicializa los datos de configuración
     *
     * @param mainConfigData datos de configuración
     */
    void setMainConfigData(MainConfigData mainConfigData) {
        this.actual_flavor = mainConfigData.getActualFlavor();
        upperVersion = mainConfigData.getUpperVersion();
        lowerVersion = mainConfigData.getLowerVersion();
        number = mainConfigData.getNumber();
        runMode = mainConfigData.getRunMode();
        copy_permit = mainConfigData.isCopyPermit();
        save_permit = mainConfigData.isSavePermit();
        diagram_permit = mainConfigData.isDiagramPermit();
        
        // Replacing the conf path also requires rebuilding the two filenames below, or they would
        // still point into the old directory.
        this.confPath = mainConfigData.getConfPath();
        this.imgPath = mainConfigData.getImgPath();
        // Plain concatenation, so confPath must end with a separator: "cfg/" gives
        // "cfg/typeconf.xml", while "cfg" would give "cfgtypeconf.xml".
        this.typeconf_xml_filename = confPath + "typeconf.xml";
        this.conf_filename = confPath + "conf.properties";
    }

    /**
     * Obtiene la instancia única y le asigna los datos de configuración
     * indicados.
     *
     * @param mainConfigData Nuevos datos de configuración
     * @return instancia de configuración actualizada
     */
    public static MainConfig getInstance(MainConfigData mainConfigData) {
        MainConfig mc=getInstance();
        // Mutates the shared instance rather than building a new one. A null argument throws
        // NullPointerException at the first getter call.
        mc.setMainConfigData(mainConfigData);

        return mc;
    }

}
