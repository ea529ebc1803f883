/*
 * Looks for a certificate file at temp/updaterconf/remote/certificado.cer under the working
 * directory and makes sure the running JVM's cacerts trust store contains it. The certificate is
 * read as X.509 and compared against every entry in the store. If no entry is equal, it is added
 * under a new alias and the whole store is written back to the same file. Missing folders are
 * reported but do not stop the method; only a missing certificate file returns early. Exceptions
 * are logged and printed, never thrown to the caller.
 */
package cl.cgs.util;

import cl.cgs.rmes.resources.Utilities;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Enumeration;

import org.apache.log4j.Logger;

public class LDAPCerChecker {
    private static final Logger LOG = Logger.getLogger(LDAPCerChecker.class.getName());
    /**
     * Built from java.home, so it points at the cacerts of whichever JVM runs this code;
     * installing needs write access to that file.
     */
    private final String keystorePath = System.getProperty("java.home") + "/lib/security/cacerts";
    private final String keystorePassword = "changeit";

    /**
     * Results show up only in the log and in error dialogs; there is no return value.
     */
    public void checkCertificate() {

        //el certificado se busca en temp/updaterconf/remote/certificado.cer
        File tempDir = new File("temp");
        // The method does not return here. With any folder missing, the certificate file cannot
        // exist either, so the check below ends the method.
        if (!tempDir.exists()) {
            Utilities.showError(null, "No existe carpeta" + tempDir.getAbsolutePath());
            LOG.error("No existe carpeta" + tempDir.getAbsolutePath());
        }

         File updaterconfDir = new File(tempDir, "updaterconf");
        if (!updaterconfDir.exists()) {
            Utilities.showError(null, "No existe carpeta" + updaterconfDir.getAbsolutePath());
            LOG.error("No existe carpeta" + updaterconfDir.getAbsolutePath());
        }

        File dirbase = new File(updaterconfDir,"remote");
        if (!dirbase.exists()) {
            Utilities.showError(null, "No existe carpeta" + dirbase.getAbsolutePath());
            LOG.error("No existe carpeta" + dirbase.getAbsolutePath());
        }

        File certificado = new File(dirbase, "certificado.cer");
        // The only early exit, and it is logged at info level rather than as an error.
        if(!certificado.exists()){
            LOG.info("No existe certificado para realizar actualización de " + keystorePath);
            return;
        }

        // Ruta al archivo del certificado que deseas verificar
        String certFilePath = certificado.getAbsolutePath();

        try {
            // Cargar el certificado desde el archivo
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            FileInputStream certFileInputStream = new FileInputStream(certFilePath);
            // The stream must hold a single certificate in DER or PEM encoding, or an exception
            // goes to the outer catch.
            X509Certificate certificate = (X509Certificate) cf.generateCertificate(certFileInputStream);
            certFileInputStream.close();

            // Cargar el almacén de confianza JVM
            KeyStore trustStore = KeyStore.getInstance("JKS");
            FileInputStream trustStoreInputStream = new FileInputStream(keystorePath);
            // A wrong password or a store that is not JKS throws here and is handled by the outer
            // catch.
            trustStore.load(trustStoreInputStream, keystorePassword.toCharArray());
            trustStoreInputStream.close();

            // Verifica si el certificado está presente
            boolean certificateFound = false;
            Enumeration<String> aliases = trustStore.aliases();
            while (aliases.hasMoreElements()) {
                String alias = aliases.nextElement();
                X509Certificate storeCertificate = (X509Certificate) trustStore.getCertificate(alias);
                // Equality compares the encoded certificates, so a match under any alias counts as
                // installed.
                if (storeCertificate.equals(certificate)) {
                    certificateFound = true;
                    LOG.info("El certificado esta instalado en el almacen de la JVM con alias: " + alias);
                    break;
                }
            }

            if (!certificateFound) {
                LOG.info("El certificado NO esta instalado en el almacen de la JVM.");
                try {
                    // Generar un alias único para el certificado
                    String alias = "ldapserver_" + System.currentTimeMillis();

                    // Agregar el certificado al almacén de confianza
                    trustStore.setCertificateEntry(alias, certificate);

                    // Guardar el almacén de confianza
                    FileOutputStream trustStoreOutputStream = new FileOutputStream(keystorePath);
                    // Writes the full in-memory store, meaning all the loaded entries plus the new
                    // one, over the existing file.
                    trustStore.store(trustStoreOutputStream, keystorePassword.toCharArray());
                    trustStoreOutputStream.close();

                    LOG.info("Certificado instalado exitosamente en el almacen de la JVM con alias: " + alias);
                } catch (Exception e) {
                    // Kept separate from the outer catch so install failures are logged apart from
                    // loading and verification failures.
                    LOG.error("Error al instalar el certificado en el almacen: " + e.getMessage());
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            LOG.error("Error al verificar el certificado: " + e.getMessage());
            e.printStackTrace();
        }
    }


}
