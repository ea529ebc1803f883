/*
 * Extracts a version number as the run of digits at the start of a file's first line. read reports
 * a missing, unreadable or empty file as LauncherException, and readLocalVersion turns any such
 * failure into the string "-1".
 */
package cl.cgs.rmes.launcher.utils;

import cl.cgs.rmes.launcher.LauncherException;
import cl.cgs.rmes.launcher.LauncherKeys;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public final class VersionReader {

    public static String readLocalVersion(File file) {
        try {
            return read(file);
        } catch (LauncherException ex) {
            // read only ever returns digits or an empty string, so "-1" cannot be confused with a
            // real result.
            return "-1";
        }
    }

    // Returns the leading digits of the file's first line
    public static String read(File file) throws LauncherException {
        BufferedReader br = null;
        String line = "";
        try {
            br = new BufferedReader(new FileReader(file));
            // An empty file makes readLine return null, which is reported as a read error.
            String first = br.readLine();
            if (first == null) {
                throw new IOException();
            }
            // Example: a first line of "  42.1-beta" trims to "42.1-beta", the loop stops at '.',
            // and "42" is returned. A line such as "v3" gives an empty string rather than an
            // error.
            line = first.trim();
            String number = "";
            for (int i = 0; i < line.length(); i++) {
                char charAt = line.charAt(i);
                if (!Character.isDigit(charAt)) {
                    break;
                }
                number += charAt;
            }
            return number;
        } catch (FileNotFoundException ex) {
            // FileReader also raises FileNotFoundException when the path is a directory or cannot
            // be opened, so all of those cases get this message.
            throw new LauncherException(LauncherKeys.get("Archivo_no_encontrado") + "\n" + LauncherKeys.get("Recurso") + ": " + file.getPath());
        } catch (IOException ex) {
            throw new LauncherException(LauncherKeys.get("Error_de_lectura") + "\n" + LauncherKeys.get("Recurso") + ": " + file.getPath());
        } finally {
            // br is still null if opening failed, which close tolerates.
            LauncherUtils.close(br);
        }
    }
}
