/*
 * Offers only the shared CSV filter, already selected, because the all-files option is turned off.
 */
package cl.cgs.rmes.exported.exportFileChooser;

import java.awt.Component;

/**
 * Save dialog for CSV files.
 */
public class MesSaveCSVFileChooser extends MesExporterSaveFileChooser {

    public MesSaveCSVFileChooser(Component parent) {
        super(parent, CsvFileFilter.getInstance());
    }
}
