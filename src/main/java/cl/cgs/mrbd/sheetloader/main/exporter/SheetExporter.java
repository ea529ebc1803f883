/*
 * Exports the equipment list in CSV form only: export asks Utilities for the exportable file
 * derived from the given file and "csv", then runs CSVExporter on it.
 */
package cl.cgs.mrbd.sheetloader.main.exporter;

import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.resources.Utilities;

import java.io.File;
import java.util.List;

public class SheetExporter {

    private File file;
    private List<Equipment> exportEqList;

    public SheetExporter(File file, List<Equipment> exportEqList) {
        this.file = file;
        this.exportEqList = exportEqList;
    }

    public void export() throws SheetExporterException {

        File efile = Utilities.getExportableFile(file, "csv");
        CSVExporter exporter = new CSVExporter(efile, exportEqList);
        exporter.export();
    }
}
