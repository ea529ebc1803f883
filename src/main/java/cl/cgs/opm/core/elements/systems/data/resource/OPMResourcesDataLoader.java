/*
 * Reads resources from a semicolon-separated file whose first line must be exactly the five column
 * names in CSV_FORMAT, validates each data line and returns the valid ones as OPMResource objects.
 * All state is static: the file set by setFile, four warning flags, the rejected rows in
 * failedResources and the codes counted as taken in resourceCodes. The expected order is setFile,
 * optionally addResourceCode for existing codes, then getData, and finally showWarn, which reports
 * the gathered warnings and resets every flag and both lists for the next load.
 */
package cl.cgs.opm.core.elements.systems.data.resource;

import cl.cgs.opm.ide.dialog.configuracion.recursos.OPMResourceLoaderWarnDialog;
import cl.cgs.opm.plugin.OPMKeys;

import java.awt.Dialog;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OPMResourcesDataLoader {


    private static final String[] CSV_FORMAT = new String[]{
            "Codigo", "Nombre", "Tipo_Codigo", "Tipo", "Cantidad"
    };
    /**
     * Column positions within a split line, matching the order of CSV_FORMAT and shared with
     * OPMResourceFailed.
     */
    public static final int CODIGO = 0;
    public static final int NOMBRE = 1;
    public static final int TIPO_CODIGO = 2;
    public static final int TIPO = 3;
    public static final int CANTIDAD = 4;

    private static File file = null;

    private static boolean warnHeader = false;
    private static boolean warnInvalidData = false;
    private static boolean warnNoData = false;
    private static boolean warnRepeatedResource = false;
    public static List<OPMResourceFailed> failedResources = new ArrayList<OPMResourceFailed>();
    /**
     * Only addResourceCode adds to this list, so validLine flags a line as repeated only against
     * codes registered that way.
     */
    public static List<String> resourceCodes = new ArrayList<String>();

    private OPMResourcesDataLoader() {
    }

    public static void setFile(File sourceFile) {
        file = sourceFile;
    }

    /**
     * Any failure, including no file being set, returns the Archivo_Invalido text instead of
     * throwing.
     */
    public static String getFilePath() {
        try {
            return file.getCanonicalPath();
        } catch (Exception e) {
            return OPMKeys.Archivo_Invalido;
        }
    }

    public static boolean fileIsSet() {
        return file != null;
    }

    public static void addResourceCode(String code) {
        resourceCodes.add(code);
    }

    /**
     * Keeps only the first failure recorded for a given line number.
     */
    private static void addInvalid(OPMResourceFailed resFail) {
        boolean found = false;
        for (OPMResourceFailed buff : failedResources) {
            if (buff.getLine() == resFail.getLine())
                found = true;
        }

        if (!found) {
            failedResources.add(resFail);
        }
    }

    public static boolean validLine(int lineNumber, String[] dataline) {

        boolean failed = false;


        // One cause per column, where an empty string means the column passed.
        String[] causas = new String[5];
        for (int i = 0; i < causas.length; i++) {
            causas[i] = "";
        }

        // String.split drops trailing empty fields, so a line like "A;B;;;" yields two values and
        // is treated here as incomplete.
        if (dataline.length < CSV_FORMAT.length) {
                warnInvalidData = true;
                failed = true;

                // Short lines are padded to five values with empty strings so OPMResourceFailed
                // can read every column, and all five causes are marked incomplete.
                String[] dataline2 = new String[5];
                for (int i = 0; i < dataline.length; i++) {
                    dataline2[i] = dataline[i];
                    causas[i] = OPMKeys.Linea_Incompleta;
                }

                for (int i = dataline.length; i < dataline2.length; i++) {
                    dataline2[i] = "";
                    causas[i] = OPMKeys.Linea_Incompleta;
                }

                OPMResourceFailed resFail = new OPMResourceFailed(lineNumber, dataline2);

                for (int i = 0; i < causas.length; i++)
                    resFail.setCausa(i, causas[i]);

                addInvalid(resFail);
                return false;

        } else {


            // The duplicate and empty-code checks write the same cause slot, so for an empty code
            // Datos_invalidos replaces Codigo_Repetido.
            if (resourceCodes.contains(dataline[CODIGO])) {
                warnRepeatedResource = true;
                failed = true;
                causas[CODIGO] = OPMKeys.Codigo_Repetido;
            }
            if ("".equals(dataline[CODIGO])) {
                failed = true;
                warnInvalidData = true;
                causas[CODIGO] = OPMKeys.Datos_invalidos;
            }

            // The quantity must parse as an int: "12" passes while "12.5" or "" fail; columns
            // beyond the fifth are ignored.
            try {
                Integer.parseInt(dataline[CANTIDAD]);
            } catch (Exception e) {
                failed = true;
                causas[CANTIDAD] = OPMKeys.Error_de_Formato;
            }

            if (failed) {
                // Every failure raises the invalid-data flag, including one caused only by the
                // quantity.
                warnInvalidData = true;
                OPMResourceFailed resFail = new OPMResourceFailed(lineNumber, dataline);
                for (int i = 0; i < causas.length; i++)
                    resFail.setCausa(i, causas[i]);

                addInvalid(resFail);
                return false;
            } else {
                return true;
            }

        }
    }

    public static List<OPMResource> getData() {
        List<OPMResource> resources = new ArrayList<OPMResource>();
        // Starts at 1 for the header and is incremented before each data line is validated, so the
        // first data line is numbered 2; skipped separator lines are not counted.
        int lineNumber = 1;
        try {
            BufferedReader bufferReader = new BufferedReader(new FileReader(file));
            String stringReader;
            String delimitator = ";";
            boolean isFirsLine = true;
            boolean isFormatted = false;

            while ((stringReader = bufferReader.readLine()) != null) {

                if (isFirsLine) {
                    isFirsLine = false;
                    String[] dataline = stringReader.split(delimitator);
                    // The header must match CSV_FORMAT exactly, including case and order;
                    // otherwise every later line only sets warnHeader and no data is read.
                    if (dataline.length != CSV_FORMAT.length || !Arrays.equals(dataline, CSV_FORMAT))
                        isFormatted = false;
                    else
                        isFormatted = true;
                } else {
                    if (isFormatted) {
                        // A line of eight semicolons is treated as blank and skipped.
                        if (!stringReader.equals(";;;;;;;;")) {
                            String[] dataline = stringReader.split(delimitator);
                            lineNumber++;
                            if (validLine(lineNumber, dataline)) {
                                // validLine returns true only after this same quantity text parsed
                                // as an int, so this parse succeeds.
                                OPMResource newRes = new OPMResource(dataline[NOMBRE], Integer.parseInt(dataline[CANTIDAD]), dataline[CODIGO], dataline[TIPO_CODIGO], dataline[TIPO]);
                                resources.add(newRes);
                            }

                        }

                    } else {
                        warnHeader = true;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, such as no file being set or a read error, is printed and the
            // resources read so far are returned.
            System.out.println(e);
        }

        // Also reached when the header is invalid, so that case raises both the header and the
        // no-data warning.
        if (resources.isEmpty())
            warnNoData = true;

        return resources;
    }

    public static void showWarn(Dialog parent) {
        OPMResourceLoaderWarnDialog dialog = new OPMResourceLoaderWarnDialog(parent, true);
        // Only the header message is followed by a line break; the other messages are appended
        // with no separator.
        String newLine = "<br>";
        String mainMsg = "<html>";

        if (warnHeader)
            mainMsg += OPMKeys.Cabecera_de_archivo_invalida + newLine;
        if (warnNoData)
            mainMsg += OPMKeys.Archivo_sin_Datos;
        if (warnInvalidData)
            mainMsg += OPMKeys.Datos_invalidos;
        if (warnRepeatedResource)
            mainMsg += OPMKeys.Codigo_Repetido;
        // With no warning pending, the dialog is disposed without being shown.
        if (!warnHeader && !warnNoData && !warnInvalidData && !warnRepeatedResource) {
            dialog.dispose();
        } else {
            dialog.setMainMsg(mainMsg);
            dialog.setVisible(true);

        }

        // Resetting here limits each showWarn call to what was gathered since the previous one;
        // anything needing failedResources must read it before this point.
        warnHeader = false;
        warnNoData = false;
        warnInvalidData = false;
        warnRepeatedResource = false;
        failedResources.clear();
        resourceCodes.clear();
    }
}
