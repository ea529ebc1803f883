package cl.cgs.pos.ide.model.util;

import cl.cgs.rmes.resources.Utilities;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Shows folders and production simulation project files (*.pos) in a file chooser.
 */
public class POSFileFilter extends FileFilter {

    @Override
    public boolean accept(File f) {
        // Folders are always accepted so the chooser can still browse into them. The extension
        // check ignores case, so both "plant.pos" and "PLANT.POS" match.
        return f.isDirectory() || f.getName().toLowerCase().endsWith(".pos");
    }

    @Override
    public String getDescription() {
        return Utilities.getString("Archivo_POS") + " (*.pos)";
    }
}
