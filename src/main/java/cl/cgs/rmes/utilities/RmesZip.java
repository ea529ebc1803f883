/*
 * Writes the contents of a folder into a zip file, walking subfolders recursively. zipFolder opens
 * the output stream and hands each top-level child to addFileToZip. That method skips names
 * matching an optional regex, copies files into entries, and passes folders to addFolderToZip.
 * addFolderToZip recurses, appending the folder name to the entry path.
 */
package cl.cgs.rmes.utilities;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class RmesZip {

    public static void zipFolder(File srcFolder, File destZipFile) throws RmesZipException {
        zipFolder(srcFolder, destZipFile, "");
    }

    public static void zipFolder(File srcFolder, File destZipFile, String sExpression) throws RmesZipException {
        ZipOutputStream zip = null;
        try {
            FileOutputStream fileWriter = null;
            fileWriter = new FileOutputStream(destZipFile);


            zip = new ZipOutputStream(fileWriter);
            // A null or empty expression means no filtering; otherwise the pattern is compiled
            // once and passed down the whole walk.
            final Pattern pattern = sExpression!=null && !sExpression.isEmpty() ? Pattern.compile(sExpression) : null;
            File[] listFiles = srcFolder.listFiles();
            for (File file : listFiles) {
                addFileToZip("", file, zip, pattern);
            }
            zip.flush();
            zip.close();
        } catch (IOException e) {
            throw new RmesZipException(Keys.get("Error_al_comprimir_directorio")+": " + srcFolder.getName(), e);
        } finally {
            // Closing writes the zip's central directory; the try block closes the stream first, so
            // an error here is only printed while an earlier error is already being reported.
            if (zip != null) {
                try {
                    zip.close();
                } catch (IOException ex) {
                    System.err.println("Error al cerrar flujo del zip");
                }
            }
        }

    }

    private static void addFileToZip(String path, File src, ZipOutputStream zip, Pattern pattern)
            throws IOException {

        // matches() requires the whole name to match, e.g. ".*\.tmp" skips "a.tmp"; a skipped
        // folder drops everything under it.
        if ( pattern!=null && pattern.matcher(src.getName()).matches() ) {
            return;
        }
        if (src.isDirectory()) {
            addFolderToZip(path, src, zip, pattern);
        } else {
            // Copies in 1024-byte chunks; putNextEntry closes any entry still open, so entries are
            // not closed one by one here.
            byte[] buf = new byte[1024];
            int len;
            try (FileInputStream in = new FileInputStream(src)) {
                zip.putNextEntry(new ZipEntry(path + "/" + src.getName()));
                while ((len = in.read(buf)) > 0) {
                    zip.write(buf, 0, len);
                }
            }
        }
    }

    private static void addFolderToZip(String path, File srcFolder, ZipOutputStream zip, Pattern pattern)
            throws IOException {
        // Entry paths grow by folder name, so a file c inside source subfolder a/b is stored as
        // a/b/c. Only files create entries, so an empty folder leaves nothing in the archive.
        for (String fileName : srcFolder.list()) {
            if (path.equals("")) {
                addFileToZip(srcFolder.getName(), new File(srcFolder, fileName), zip, pattern);
            } else {
                addFileToZip(path + "/" + srcFolder.getName(), new File(srcFolder, fileName), zip, pattern);
            }
        }
    }
    
}
