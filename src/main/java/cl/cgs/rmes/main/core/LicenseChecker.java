/*
 * Validates the installed license before the system starts. check() requires three files in the
 * working directory and refreshes the license file from the configured server when that server is
 * reachable. It then reads the license and validates it against this build's name, version, flavor
 * and serial number, plus a counter from the time marks. The license file name is built once from
 * those four values as name-version-number-flavor.lic under the conf directory.
 */
package cl.cgs.rmes.main.core;

import cl.cge.nofuture.MarkFileException;
import cl.cgs.engine.exceptions.RmesException;
import cl.cgs.rmes.server.ConfigServer;
import cl.cgs.rmes.server.LicenseImporterUtility;
import cl.cgs.rmes.server.URLSuite;

import com.garvonix.licensegenerator.exception.LicenseException;
import com.garvonix.licensegenerator.exception.LicensesValidatorException;
import com.garvonix.licensegenerator.xmllicense.XMLLicense;
import com.garvonix.licensegenerator.xmllicense.XMLLicensesReader;
import com.garvonix.licensegenerator.xmllicense.XMLLicensesValidator;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class LicenseChecker {

    /**
     * Read once, when the class is initialized; the same values name the license file and are
     * passed to the validator.
     */
    private static final String name = BasicsFeatures.getLicenseName();
    private static final String version = BasicsFeatures.getVersion();
    private static final String number = BasicsFeatures.getSerialNumber();
    private static final String flavor = BasicsFeatures.getAppClientVersionShortName();
    private static final String licenseName = name + "-" + version + "-" + number + "-" + flavor + ".lic";
    private static final String licenseDir = "conf" + File.separator;

    /**
     * A missing file fails with an RmesException, which the IDE start loop shows without offering
     * the license dialog. If the server is unreachable or returns no license, the file already on
     * disk is validated as it is.
     */
    public static void check() throws LicenseException, LicensesValidatorException, MarkFileException, RmesException {

        //Check if all needed file exists
        if (!new File("public.key").exists()) {
            throw new RmesException("Archivo 'public.key' no encontrado.\nNo es posible iniciar el sistema.");
        }

        if (!new File("rmesmarks_install.properties").exists()) {
            throw new RmesException("Archivo 'rmesmarks_install.properties' no encontrado.\nNo es posible iniciar el sistema.");
        }

        if (!new File("rmesmarks_run.properties").exists()) {
            throw new RmesException("Archivo 'rmesmarks_run.properties' no encontrado.\nNo es posible iniciar el sistema.");
        }

        File licFile = new File(getLicenseRelPath());
        updateLicenseFromServer(licFile);

        check(licFile);

    }

    /**
     * Outside installer mode it fails with an unchecked exception. The marks are updated before
     * the license is read, so every validation also updates them, and the resulting counter is
     * passed to the validator.
     */
    public static void check(File licFile) throws LicenseException, LicensesValidatorException, MarkFileException {
        RunMode runMode = MainConfig.getInstance().getRunMode();

        if (!runMode.isIntaller()) {
            throw new RuntimeException("Solo se debe entrar a esta clase si el RunMode es INSTALLER");
        }

        int actualCounter = TimeMarkerUtilities.updateMarks();
        XMLLicensesReader xmlLicense = new XMLLicensesReader();

        List<XMLLicense> lics = xmlLicense.read(licFile);

        XMLLicensesValidator validator = new XMLLicensesValidator();
        validator.check(name, version, flavor, number, actualCounter, lics);
    }

    /**
     * Relative to the working directory, ending with the platform file separator.
     */
    public static String getLicenseDir() {
        return licenseDir;
    }

    public static String getLicenseRelPath() {
        return licenseDir + licenseName;
    }

    public static void main(String[] args) {
    }

    /**
     * Builds an http-remoting provider URL from the configured server's host and port. Only a
     * non-null download overwrites the license file. An IOException is logged under the
     * LicenseLoaderPanel logger name and is not rethrown.
     */
    private static void updateLicenseFromServer(File file) {

        URLSuite url = ConfigServer.getServerURL();
        String host = url.getHost();
        String port = url.getPort();
        String providerURL = "http-remoting://" + host + ":" + port;

        LicenseImporterUtility importer = new LicenseImporterUtility(LicenseChecker.class.getClassLoader(), providerURL);
        boolean ok = importer.testConnection();

        if (ok) {
            String fileLicense = importer.downloadLicenseFile(licenseName);
            if (fileLicense != null) {
                try {
                    FileWriter writer = new FileWriter(file);
                    writer.write(fileLicense);
                    writer.close();

                } catch (IOException ex) {
                    Logger.getLogger(LicenseLoaderPanel.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }
    }
}
