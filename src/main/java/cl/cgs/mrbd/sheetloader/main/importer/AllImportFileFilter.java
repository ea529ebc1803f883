package cl.cgs.mrbd.sheetloader.main.importer;

import cl.cgs.rmes.resources.Utilities;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter for import files: directories are always shown so the user can browse, and
 * regular files only when their extension is exactly xls, csv or xml (case-sensitive).
 */
public class AllImportFileFilter extends FileFilter {

    @Override
    public boolean accept(File f) {
        if (f != null && f.exists()) {
            if (f.isFile()) {
                //Buscamos la extensión del archivo
                String ext = getExtension(f);
                if (ext != null && !ext.isEmpty()) {
                    return (ext.compareTo("xls") == 0 ||
                            ext.compareTo("csv") == 0 ||
                            ext.compareTo("xml") == 0);

                } else return false;
            } else {
                //si es un directorio entonces retorna true siempre
                return true;
            }
        }
        return false;
    }

    public String getExtension(File f) {
        // solo se reconoce la extensión si el nombre tiene exactamente un punto
        String[] split = f.getName().split("\\.");

        // "a.b.xls" splits into three parts and "noext" into one, so both return null and the file
        // is rejected.
        if (split != null && split.length == 2) {
            return split[1];
        }
        return null;
    }

    @Override
    public String getDescription() {
        return Utilities.getString("Archivos_de_Importacion") + " (*.xls, *.csv, *.xml)";
    }
}
