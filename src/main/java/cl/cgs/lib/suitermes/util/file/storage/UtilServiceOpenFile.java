/*
 * Shows a file-open dialog filtered to the rmes extension and remembers a start directory across
 * calls in a static field shared by every caller.
 */
package cl.cgs.lib.suitermes.util.file.storage;

import cl.cgs.rmes.main.ExtensionFilter;

import java.awt.Frame;
import java.io.File;

import javax.swing.JFileChooser;

public class UtilServiceOpenFile {

    private static final String EXTENSION = "rmes";
    private static final String DESCRIPTION = "Archivos de mantencion";

    /**
     * Starts empty; after each getFile call it holds the absolute form of that call's start
     * directory.
     */
    private static String lastAbsoluteOpenPath = "";

    /**
     * Obtiene archivo para apertura -si puede
     *
     * @param parent Padre para dialogo
     * @param lastOpenPathRMES ultimo directorio de apertura, si es anterior a
     * mantener.
     * @return archivo seleccionado, o null si no se selecciona ninguno
     */
    public static File getFile(Frame parent, String lastOpenPathRMES) {
        File file = null;
        File lastOpenPathRMESFile;

        // A null or empty argument falls back to the remembered path, so getFile(frame, null)
        // after a call with "/data" opens in /data again.
        if (lastOpenPathRMES != null && !lastOpenPathRMES.isEmpty()) {
            lastOpenPathRMESFile = new File(lastOpenPathRMES);
        } else {
            lastOpenPathRMESFile = new File(lastAbsoluteOpenPath);
        }

        JFileChooser fileChooser = getFileChooser(lastOpenPathRMES);
        // Applied after getFileChooser, so this directory replaces any set there and is used
        // whether or not it exists.
        fileChooser.setCurrentDirectory(lastOpenPathRMESFile);
        int option = fileChooser.showOpenDialog(parent);
        if (option == JFileChooser.APPROVE_OPTION) {
            file = fileChooser.getSelectedFile();
        }
        // Stored even when the dialog is cancelled, and it records the starting directory rather
        // than the folder of the chosen file.
        lastAbsoluteOpenPath = lastOpenPathRMESFile.getAbsolutePath();
        return file;
    }

    /**
     * Makes the rmes filter the selected one and pre-sets the directory only when the given path
     * exists.
     */
    private static JFileChooser getFileChooser(String lastFolderPath) {
        JFileChooser fileChooser = new JFileChooser();
        ExtensionFilter filter = new ExtensionFilter(EXTENSION, DESCRIPTION);
        fileChooser.addChoosableFileFilter(filter);
        fileChooser.setFileFilter(filter);
        if (lastFolderPath != null) {
            File lastFolder = new File(lastFolderPath);
            if (lastFolder.exists()) {
                fileChooser.setCurrentDirectory(lastFolder);
            }
        }
        return fileChooser;
    }

}
