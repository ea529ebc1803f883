/*
 * Extracts every entry of a zip file under a destination folder, creating folders as needed and
 * replacing files that already exist.
 */
package cl.cgs.rmes.launcher.utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Descomprime un paquete zip descargado por el actualizador en una carpeta.
 */
public class UnZip {

    private UnZip() {
    }

    public static void unzip(File zipFile, File destDir) throws IOException {
        try (ZipFile zip = new ZipFile(zipFile)) {
            // The trailing separator stops a sibling folder whose name merely starts with the
            // destination name from passing the prefix check below.
            String destPath = destDir.getCanonicalPath() + File.separator;
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File target = new File(destDir, entry.getName());
                // Una entrada no puede quedar fuera de la carpeta destino.
                if (!target.getCanonicalPath().startsWith(destPath)) {
                    throw new IOException("Entrada fuera de la carpeta destino: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                target.getParentFile().mkdirs();
                try (InputStream in = zip.getInputStream(entry)) {
                    Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
