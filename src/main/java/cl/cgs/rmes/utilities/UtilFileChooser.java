/*
 * Wraps a Swing open dialog limited to extension filters that starts in the folder remembered by
 * the shared Configuration. After each approved selection it saves the chosen file's parent folder
 * back to the Configuration and persists it, so the next chooser opens there.
 */
package cl.cgs.rmes.utilities;

import cl.cgs.rmes.main.ExtensionFilter;
import cl.cgs.rmes.properties.Configuration;

import java.io.File;

import javax.swing.JFileChooser;

public class UtilFileChooser {

    private JFileChooser fileChooser;

    /**
     * When no folder was stored, the chooser keeps its own default start directory.
     */
    public UtilFileChooser(String extension, String titleDialog) {
        fileChooser = new JFileChooser();
        fileChooser.addChoosableFileFilter(new ExtensionFilter(extension, titleDialog));
        String path = this.getLastFolder();
        if (path != null) {
            fileChooser.setCurrentDirectory(new File(path));
        }
        setAcceptAllFileFilterUsed(false);
    }

    public final void setAcceptAllFileFilterUsed(boolean use) {

        this.fileChooser.setAcceptAllFileFilterUsed(false);
    }

    private String getLastFolder() {
        return Configuration.getInstance().getLastFolder();
    }

    public void addExtension(String extension, String titleDialog) {
        fileChooser.addChoosableFileFilter(new ExtensionFilter(extension, titleDialog));

    }

    /**
     * Returns null when the dialog is cancelled or closed, and the stored folder stays unchanged;
     * only an approved choice stores its parent folder.
     */
    public File getFile() {

        File file = null, lastFolderFile;

        int returnVal = fileChooser.showOpenDialog(null);

        if (JFileChooser.APPROVE_OPTION == returnVal) {
            file = fileChooser.getSelectedFile();

            /* se almacena la nueva carpeta de los archivos modificados. */
            lastFolderFile = file.getParentFile();
            Configuration.getInstance().setLastFolder(lastFolderFile.getAbsolutePath());
            Configuration.getInstance().storeProperties();
        }

        return file;
    }
}
