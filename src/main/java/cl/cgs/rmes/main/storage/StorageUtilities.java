package cl.cgs.rmes.main.storage;

import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.main.ExtensionFilter;
import cl.cgs.rmes.main.MainSystem;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Component;
import java.io.File;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * Archivo .rmes donde se guarda un espacio de trabajo. El archivo elegido queda asociado al
 * espacio de trabajo, asi los guardados siguientes no vuelven a preguntar (salvo "guardar como").
 */
public class StorageUtilities {

    public static final String EXTENSION = "rmes";

    /**
     * Weak keys: a workspace no longer referenced elsewhere loses its entry instead of being kept
     * alive by this map.
     */
    private static final Map<Workspace, File> FILES = new WeakHashMap<Workspace, File>();

    private StorageUtilities() {
    }

    /**
     * File to save the workspace in: the one already chosen for it unless saveAs, else the one the
     * user picks; null when there is no workspace, the chooser is cancelled or overwriting is
     * refused.
     */
    public static File getSaveFile(Workspace ws, boolean saveAs) {
        if (ws == null) {
            return null;
        }
        File file = FILES.get(ws);
        if (!saveAs && file != null) {
            return file;
        }
        // Reached on the first save and on every saveAs; a cancelled chooser leaves any earlier
        // association in place.
        file = chooseFile();
        if (file != null) {
            FILES.put(ws, file);
            // The next chooser opens in this file's folder.
            Configuration.getInstance().setLastFolder(file.getParentFile().getAbsolutePath());
        }
        return file;
    }

    /**
     * Associates a file with the workspace (e.g. the one it was opened from).
     */
    public static void setSaveFile(Workspace ws, File file) {
        // Opening a file this way means a later plain save writes back to it without asking.
        FILES.put(ws, file);
    }

    private static File chooseFile() {
        Component parent = MainSystem.getInstance().getMainForm();
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        fc.setFileFilter(new ExtensionFilter(EXTENSION, "RMES"));
        if (fc.showSaveDialog(parent) != JFileChooser.APPROVE_OPTION) {
            return null;
        }
        File file = Utilities.getExportableFile(fc.getSelectedFile(), EXTENSION);
        if (!file.exists()) {
            return file;
        }
        int answer = JOptionPane.showConfirmDialog(parent,
                Utilities.getString("El_fichero_existe._Desea_sobreescribirlo?"),
                Utilities.getString("Aviso"), JOptionPane.YES_NO_OPTION);
        // A refusal returns null so nothing is saved, and the chooser is not reopened.
        return answer == JOptionPane.YES_OPTION ? file : null;
    }
}
