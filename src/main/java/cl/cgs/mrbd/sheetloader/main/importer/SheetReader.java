package cl.cgs.mrbd.sheetloader.main.importer;

import cl.cgs.rmes.resources.schemas.sheetloader.jxb.Propiedad;
import cl.cgs.rmes.resources.schemas.sheetloader.jxb.Sheetloader;
import cl.cgs.rmes.utilities.Keys;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import jxl.Sheet;
import jxl.Workbook;
import jxl.WorkbookSettings;

import org.apache.commons.io.FileUtils;

public class SheetReader {

    private File file;

    public SheetReader(File file) {
        this.file = file;
    }
    
    /**
     * Always reads the file as CSV, whatever its extension.
     */
    public List<ImportedSheet> read() throws SheetImporterException {
        return getSheetsFromCSV(file);
    }

    /**
     * Obtiene las máquinas de un archivo CSV
     * 
     * @param file archivo
     * @return listado de máquinas
     * @throws SheetImporterException
     */
    public List<ImportedSheet> getSheetsFromCSV(File file) throws SheetImporterException {
        List<ImportedSheet> sheets = new ArrayList<ImportedSheet>();

        try {
            // Read as ISO-8859-1, so UTF-8 accented characters are garbled.
            List<String> lines = FileUtils.readLines(file, "ISO-8859-1");

            for (String line : lines) {
                if (line != null && !line.isEmpty()) {
                    line = preprocessLine(line);
                    ImportedSheet isheet = parseCSVLine(line);
                    sheets.add(isheet);
                } else {
                    // The first empty line ends the data; any lines after it are ignored.
                    break;
                }
            }
            return sheets;
        } catch (Exception ex) {
            // Any failure, including a parse error from a line, is rewrapped here with the
            // read-error key and the original as cause.
            throw new SheetImporterException(Keys.Error_de_lectura, ex);
        }
    }

    /**
     * Realiza el parseo de una linea en formato CSV
     * 
     * @param line
     * @return máquina importada
     */
    private ImportedSheet parseCSVLine(String line) throws SheetImporterException {
        // Empty fields such as in "a;;b" are kept, so every value stays in its own position.
        Iterator<String> stk = Arrays.asList(line.split(";", -1)).iterator();

        try {
            ImportedSheet isheet = new ImportedSheet();
            // Exactly 12 fields in order are expected; fewer throw NoSuchElementException, wrapped
            // as a parse error, while extra fields are ignored.
            isheet.setName(stk.next());
            isheet.setNickname(stk.next());
            isheet.setMtbf(stk.next());
            isheet.setMttr(stk.next());
            isheet.setMtti(stk.next());
            isheet.setTO(stk.next());
            isheet.setCIP(stk.next());
            isheet.setCapex(stk.next());
            isheet.setOpexFixed(stk.next());
            isheet.setOpexVariable(stk.next());
            isheet.setIndiceEscalamiento(stk.next());
            isheet.setCapacidadProductiva(stk.next());
            return isheet;
        } catch (Throwable t) {
            throw new SheetImporterException(Keys.Error_de_parseo, t);
        }
    }

    /**
     * Preprocesa una línea tomada desde un archivo en formato CSV
     * 
     * @param line
     * @return línea preprocesada
     */
    private String preprocessLine(String line) {
        String newline;
        newline = line;

        //si líne contiene comillas, las reemplazamos por blancos.
        newline = newline.replace('"', ' ');
        newline = newline.trim();

        return newline;
    }

    /**
     * Obtiene las máquinas importadas desde un archivo XLS
     * 
     * @param file archivo
     * @return listado de máquinas
     * @throws SheetImporterException
     */
    public List<ImportedSheet> getSheetsFromXLS(File file) throws SheetImporterException {
        List<ImportedSheet> sheets = new ArrayList<ImportedSheet>();
        Workbook workbook = null;

        try {
            WorkbookSettings ws = new WorkbookSettings();
            ws.setEncoding("ISO-8859-1");

            workbook = Workbook.getWorkbook(file, ws);
            // Only the first sheet is read, and every row becomes a machine, including any header
            // row.
            Sheet excelSheet = workbook.getSheet(0); //obtenemos la primera hoja de calculo

            //realizar parseo
            for (int row = 0; row < excelSheet.getRows(); row++) {
                ImportedSheet isheet = parseXLSLine(excelSheet,row);
                sheets.add(isheet);
            }

            return sheets;
        } catch (Throwable t) {
            
            throw new SheetImporterException(Keys.Error_de_parseo, t);
        } finally {
            // The workbook is closed even when parsing fails.
            if (workbook != null) {
                workbook.close();
            }
        }
    }

    /**
     * Realiza el parseo de una fila desde un archivo en formato xls
     * 
     * @param excelSheet hoja de calculo
     * @param row fila
     * @return máquina importada
     */
    private ImportedSheet parseXLSLine(Sheet excelSheet, int row) throws SheetImporterException {
        ImportedSheet isheet = new ImportedSheet();
        
        // A row needs no fixed width; columns missing from the sheet leave the default values.
        for (int column = 0; column < excelSheet.getColumns(); column++) {
            try {
                isheet.set(column,excelSheet.getCell(column, row));
            } catch (Exception ex) {
                throw new SheetImporterException(Keys.Error_de_parseo, ex);
            }
        }
        return isheet;
    }
    
    /**
     * Realiza el parseo de un archivo XML devolviendo la lista con la información.
     * @param file
     * @return listado de máquinas
     */
    public List<ImportedSheet> getSheetsFromXML(File file) throws SheetImporterException {
        List<ImportedSheet> sheets = new ArrayList<ImportedSheet>();

        XmlConnectorSheetLoader conn = new XmlConnectorSheetLoader(file, getClass().getClassLoader());
        // The connector logs a read failure (missing file, invalid document) and returns null.
        Sheetloader sheetloader = (Sheetloader)conn.unmarshall();
        if (sheetloader == null) {
            throw new SheetImporterException(Keys.Error_de_lectura);
        }
        List<Propiedad> propiedades = sheetloader.getPropiedades().getPropiedad();

        try {
            for (Propiedad propiedad : propiedades) {
                ImportedSheet isheet = new ImportedSheet();
                
                isheet.setName(propiedad.getNombre());
                isheet.setNickname(propiedad.getNickname());
                isheet.setMtbf(propiedad.getMtbf());
                isheet.setMttr(propiedad.getMttr());
                isheet.setMtti(propiedad.getMtti());
                isheet.setTO(propiedad.getTo());
                isheet.setCIP(propiedad.getCip());
                isheet.setCapex(propiedad.getCapex());
                isheet.setOpexFixed(propiedad.getOpexFijo());
                isheet.setOpexVariable(propiedad.getOpexVariable());
                isheet.setIndiceEscalamiento(propiedad.getIndiceEscalamiento());
                isheet.setCapacidadProductiva(propiedad.getCapacidadProductiva());
                sheets.add(isheet);
            }

            return sheets;
        } catch (Throwable t) {
            throw new SheetImporterException(Keys.Error_de_parseo, t);
        }
    }
    
    public static void main(String[] args) {
        try {
            File file = new File("/home/user/temp/sheetloader/sample.csv");
            
            new SheetReader(file).read();
        } catch (SheetImporterException ex) {
            ex.printStackTrace();
        }
    }
}
