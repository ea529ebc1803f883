/*
 * Swing file filter that accepts folders and files ending in a dot plus the given extension,
 * compared without regard to case.
 */
package cl.cgs.rmes.main;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter for one extension (given without the dot); folders stay visible.
 */
public class ExtensionFilter extends FileFilter {

    private final String extension;
    private final String description;

    public ExtensionFilter(String extension, String description) {
        this.extension = extension;
        this.description = description;
    }

    @Override
    public boolean accept(File f) {
        return f.isDirectory() || f.getName().toLowerCase().endsWith("." + extension.toLowerCase());
    }

    @Override
    public String getDescription() {
        // For example, extension csv with description Data gives "Data (*.csv)"; a null or empty
        // description gives "*.csv".
        return (description == null || description.isEmpty()) ? "*." + extension : description + " (*." + extension + ")";
    }

    public String getExtension() {
        return extension;
    }
}
