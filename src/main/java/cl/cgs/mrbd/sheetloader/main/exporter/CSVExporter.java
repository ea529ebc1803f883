/*
 * Writes a list of equipment to a text file as semicolon-separated lines, one line per equipment
 * and no header. export opens the file and passes the shared writer to writeCsv for each equipment
 * in list order. It closes the writer in a finally block, and failures surface as
 * SheetExporterException carrying a message key.
 */
package cl.cgs.mrbd.sheetloader.main.exporter;

import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

public class CSVExporter {

    private File file;
    private List<Equipment> exportEqList;

    public CSVExporter(File file, List<Equipment> exportEqList) {
        this.file = file;
        this.exportEqList = exportEqList;
    }

    /**
     * Any exception while opening or writing is wrapped with the export-error key, and a failure
     * while closing is wrapped with the close-error key. An empty list still creates or truncates
     * the file and leaves it empty.
     */
    public void export() throws SheetExporterException {
        BufferedWriter out = null;
        try {
            // FileWriter(File) uses the platform default encoding.
            FileWriter fstream = new FileWriter(file);
            out = new BufferedWriter(fstream);
            for (Equipment eq : exportEqList) {
                writeCsv(out, eq);
            }
        } catch (Exception ex) {
            throw new SheetExporterException(Keys.Error_al_exportar_archivo, ex);
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException ex) {
                throw new SheetExporterException(Keys.Error_al_cerrar_el_fichero, ex);
            }
        }
    }

    /**
     * Formato: Nombre;Nickname;MTBF;MTTR;MTTI;TO;CIP;Capex;Opfijo;Opvar;Indice
     * de Escalamiento;Capacidad Productiva
     *
     * @param out
     * @param eq
     * @throws IOException
     */
    private void writeCsv(BufferedWriter out, Equipment eq) throws IOException {
        // Builds twelve fields joined by eleven separators. Name and nickname go in unquoted, so a
        // semicolon inside them reads as an extra field, and a null one appears as the text null.
        StringBuilder sb = new StringBuilder();
        sb.append(eq.getName());
        sb.append(";");
        sb.append(eq.getNickname());
        sb.append(";");
        sb.append(RmesNumberFormat.format(2, eq.getUserMtbf()));
        sb.append(";");
        sb.append(RmesNumberFormat.format(2, eq.getUserMttr()));
        sb.append(";");
        sb.append(RmesNumberFormat.format(2, eq.getUserMtti()));
        sb.append(";");
        sb.append(RmesNumberFormat.format(2, eq.getUserOperationTime()));
        sb.append(";");
        sb.append(RmesNumberFormat.format(2, eq.getUserMaintenanceCost()));
        sb.append(";");
        sb.append(RmesNumberFormat.format(2, eq.getUserCapex()));
        sb.append(";");
        sb.append(RmesNumberFormat.format(2, eq.getUserOpexFixed()));
        sb.append(";");
        sb.append(RmesNumberFormat.format(2, eq.getUserOpexVariable()));
        sb.append(";");
        sb.append(RmesNumberFormat.format(2, eq.getUserIndiceEscalamiento()));
        sb.append(";");
        sb.append(RmesNumberFormat.format(2, eq.getUserCapacidadProductiva()));
        // Line endings follow the system that writes the file.
        sb.append(System.getProperty("line.separator"));
        out.write(sb.toString());

    }
}
