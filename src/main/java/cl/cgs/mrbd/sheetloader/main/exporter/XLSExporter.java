/*
 * Writes the equipment list to an Excel workbook through the jxl library, using one sheet with one
 * row per equipment, starting at row 0 with no header. export creates the workbook and calls
 * writeXsl once per equipment with a growing row index. It then writes the workbook and closes it
 * in a finally block. Errors are wrapped in SheetExporterException with a message key.
 */
package cl.cgs.mrbd.sheetloader.main.exporter;

import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.io.File;
import java.io.IOException;
import java.util.List;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

public class XLSExporter {

    private File file;
    private List<Equipment> exportEqList;

    public XLSExporter(File file, List<Equipment> exportEqList) {
        this.file = file;
        this.exportEqList = exportEqList;
    }

    public void export() throws SheetExporterException {
        WritableWorkbook workbook = null;
        try {
            workbook = Workbook.createWorkbook(file);
            // create an Excel sheet
            WritableSheet sheet = workbook.createSheet(Utilities.getString("Datos_Exportados"), 0);
            // one row per equipment
            int row = 0;
            // Row follows list order, so the equipment at list index i lands on sheet row i.
            for (Equipment eq : exportEqList) {

                writeXsl(sheet, eq, row);

                row++;
            }

            // The workbook is written once, after every row is added, and only then closed in the
            // finally block.
            workbook.write();
        } catch (Exception ex) {
            // Any failure while creating, filling or writing the workbook is wrapped with the
            // export-error key. Close failures, of either checked type jxl declares, use the
            // close-error key.
            throw new SheetExporterException(Keys.Error_al_exportar_archivo, ex);
        } finally {
            if (workbook != null) {
                try {
                    workbook.close();
                } catch (IOException ex) {
                    throw new SheetExporterException(Keys.Error_al_cerrar_el_fichero, ex);
                } catch (WriteException ex) {
                    throw new SheetExporterException(Keys.Error_al_cerrar_el_fichero, ex);
                }
            }
        }
    }

    /**
     * Columnas: Nombre, Nickname, MTBF, MTTR, MTTI, TO, CIP, Capex, Opfijo, Opvar, Indice
     * de Escalamiento, Capacidad Productiva
     *
     * @param sheet
     * @param eq
     * @param row
     * @throws WriteException
     */
    private void writeXsl(WritableSheet sheet, Equipment eq, int row) throws WriteException {
        // Columns 0 and 1 are text cells. Columns 2 to 11 are numeric cells holding the raw
        // values, not passed through RmesNumberFormat as in the CSV and XML exporters; maintenance
        // cost sits in column 6 as in the CSV.
        Label label = new Label(0, row, eq.getName());
        sheet.addCell(label);
        label = new Label(1, row, eq.getNickname());
        sheet.addCell(label);
        jxl.write.Number number = new jxl.write.Number(2, row, eq.getUserMtbf());
        sheet.addCell(number);
        number = new jxl.write.Number(3, row, eq.getUserMttr());
        sheet.addCell(number);
        number = new jxl.write.Number(4, row, eq.getUserMtti());
        sheet.addCell(number);
        number = new jxl.write.Number(5, row, eq.getUserOperationTime());
        sheet.addCell(number);
        number = new jxl.write.Number(6, row, eq.getUserMaintenanceCost());
        sheet.addCell(number);
        number = new jxl.write.Number(7, row, eq.getUserCapex());
        sheet.addCell(number);
        number = new jxl.write.Number(8, row, eq.getUserOpexFixed());
        sheet.addCell(number);
        number = new jxl.write.Number(9, row, eq.getUserOpexVariable());
        sheet.addCell(number);
        number = new jxl.write.Number(10, row, eq.getUserIndiceEscalamiento());
        sheet.addCell(number);
        number = new jxl.write.Number(11, row, eq.getUserCapacidadProductiva());
        sheet.addCell(number);

    }
}
