package cl.cgs.rmes.exported.exportFileChooser;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter for one export/import format: accepts folders and the files whose name ends
 * with the format's extension.
 */
public abstract class MesFileFilter extends FileFilter {

    /**
     * Extension without the dot, e.g. "pdf".
     */
    protected String extension;
    protected String description;

    @Override
    public boolean accept(File f) {
        if (f.isDirectory()) {
            return true;
        }
        // The dot is included so that a name such as "notespdf" does not pass for "pdf".
        // Subclasses must set extension before accept is called.
        return f.getName().toLowerCase().endsWith("." + extension.toLowerCase());
    }

    @Override
    public String getDescription() {
        // For a pdf filter this yields the description followed by " (*.pdf)".
        return description + " (*." + extension + ")";
    }

    public String getExtension() {
        return extension;
    }
}
