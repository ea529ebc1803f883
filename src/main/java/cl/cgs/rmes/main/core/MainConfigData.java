/*
 * Mutable holder of installation settings that is handed to MainConfig. The flavor and the three
 * version parts start from the current MainConfig instance, and the run mode is fixed when the
 * object is built. Callers may change every other value through setters except the two folder
 * paths, which have no setter. The three permission flags start false, and the conf and img
 * folders are relative paths ending in the platform's file separator.
 */
package cl.cgs.rmes.main.core;

import java.io.File;

/**
 * Settings of an installation that MainConfig.getInstance(MainConfigData) applies: client
 * flavor, version, run mode, permissions and folders.
 */
public class MainConfigData {

    private Flavor actualFlavor;
    private String upperVersion;
    private String lowerVersion;
    private String number;
    /**
     * The run mode is final, so the one given to the constructor cannot change later.
     */
    private final RunMode runMode;
    private boolean copyPermit;
    private boolean savePermit;
    private boolean diagramPermit;
    /**
     * A relative path such as "conf/" on Unix-like systems or "conf\" on Windows, so it resolves
     * against the working directory.
     */
    private String confPath = "conf" + File.separator;
    private String imgPath = "img" + File.separator;

    /**
     * Flavor and version start as those MainConfig holds now; permissions start denied.
     */
    public MainConfigData(RunMode runMode) {
        // MainConfig.getInstance() must already be usable when this object is built, because the
        // starting values are read from it.
        MainConfig mc = MainConfig.getInstance();
        this.runMode = runMode;
        this.actualFlavor = mc.getActualFlavor();
        this.upperVersion = mc.getAppUpperVersion();
        this.lowerVersion = mc.getAppLowerVersion();
        // number takes the inner version, the third of the three version parts.
        this.number = mc.getAppInnerVersion();
    }

    public Flavor getActualFlavor() {
        return actualFlavor;
    }

    public void setActualFlavor(Flavor actualFlavor) {
        this.actualFlavor = actualFlavor;
    }

    public String getUpperVersion() {
        return upperVersion;
    }

    public void setUpperVersion(String upperVersion) {
        this.upperVersion = upperVersion;
    }

    public String getLowerVersion() {
        return lowerVersion;
    }

    public void setLowerVersion(String lowerVersion) {
        this.lowerVersion = lowerVersion;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public RunMode getRunMode() {
        return runMode;
    }

    public boolean isCopyPermit() {
        return copyPermit;
    }

    public void setCopyPermit(boolean copyPermit) {
        this.copyPermit = copyPermit;
    }

    public boolean isSavePermit() {
        return savePermit;
    }

    public void setSavePermit(boolean savePermit) {
        this.savePermit = savePermit;
    }

    public boolean isDiagramPermit() {
        return diagramPermit;
    }

    public void setDiagramPermit(boolean diagramPermit) {
        this.diagramPermit = diagramPermit;
    }

    public String getConfPath() {
        return confPath;
    }

    public String getImgPath() {
        return imgPath;
    }
}
