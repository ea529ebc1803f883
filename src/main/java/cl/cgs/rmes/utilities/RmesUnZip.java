/*
 * Extracts each entry of a zip archive into a destination folder. It creates the folders it needs
 * and copies each file's bytes. Any IOException, including a rejected entry, is wrapped in an
 * RmesUnzipException that names the archive.
 */
package cl.cgs.rmes.utilities;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Descomprime un archivo zip (por ejemplo un proyecto .rmes hecho con RmesZip) en una carpeta.
 */
public class RmesUnZip {

    private RmesUnZip() {
    }

    public static void unzip(File zipFile, File destDir) throws RmesUnzipException {
        try (ZipFile zip = new ZipFile(zipFile)) {
            // The trailing separator makes the prefix test match only paths inside the folder.
            // Without it, a sibling folder whose name starts with the same text would also pass.
            String destPath = destDir.getCanonicalPath() + File.separator;
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String name = entry.getName();
                // Leading slashes or backslashes are stripped so that every name resolves relative
                // to destDir. A name that consists only of separators becomes empty and is
                // skipped.
                while (name.startsWith("/") || name.startsWith("\\")) {
                    name = name.substring(1);
                }
                if (name.isEmpty()) {
                    continue;
                }
                File target = new File(destDir, name);
                // Una entrada no puede quedar fuera de la carpeta destino.
                if (!target.getCanonicalPath().startsWith(destPath)) {
                    throw new IOException("Entrada fuera de la carpeta destino: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                File parent = target.getParentFile();
                // Archives may list a file without listing its folder first, so the parent folders
                // are created on demand.
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                try (InputStream in = zip.getInputStream(entry); OutputStream out = new FileOutputStream(target)) {
                    byte[] buf = new byte[4096];
                    int len;
                    // Copies in 4096-byte blocks until read returns -1 at the end of the entry. A
                    // file entry is written over any existing file of the same name.
                    while ((len = in.read(buf)) > 0) {
                        out.write(buf, 0, len);
                    }
                }
            }
        } catch (IOException e) {
            throw new RmesUnzipException(Keys.get("Error_al_descomprimir_archivo") + ": " + zipFile.getName(), e);
        }
    }
}
