package cl.cgs.rmes.exported.reportsexporter.exporters;

import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.extras.CommonReportImages;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableImage;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableRow;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableTable;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableText;
import cl.cgs.rmes.exported.reportsexporter.objects.IExportableCell;
import cl.cgs.rmes.exported.reportsexporter.objects.IExportableObject;
import cl.cgs.rmes.ide.cell.excel.ExcelCellExporterException;
import cl.cgs.rmes.ide.cell.excel.IExcelCellExporter;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableImage;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import org.apache.log4j.Logger;

public class ExcelExporter implements IExporter {
    
    /**
     * Extension a tipo de archivo: PNG
     */
    public static final String PNG = "PNG";
    private static transient Logger logger = Logger.getLogger(ExcelExporter.class.getName());
    /**
     * Variable para escribir el excel
     */
    private WritableWorkbook workbook;
    /**
     * Hoja actual en la que se escribe
     */
    private WritableSheet sheet;
    /**
     * Ultima etiqueta de celda escrita en la hoja
     */
    private Label label;
    private ExportableReport report;
    /**
     * Ancho personalizado de las columnas
     */
    private static final int CELL_WIDTH_CUSTOM = 15;
    private boolean distictSheets;
    /**
     * Utilizado para escribir en la hoja con respecto a la fila
     */
    private int rowPos = 0;
    /**
     * Utilizado para escribir en la hoja con respecto a la columna
     */
    private int colPos = 0;
    private int rowTemp = 0;
    private int colTemp = 0;
    private List<ExportableReport> reportsList;
    private static final int maxSheetNameLength = 28;
    /**
     * Indica si se usa el logo de Fondo
     */
    private boolean useBgLogo;

    /**
     * Constructor de la clase
     *
     * @param report Datos para exportar
     * @param extension Extensión del archivo a crear
     */
    public ExcelExporter(ExportableReport report, String extension) {
        // Single-report mode writes one sheet, and the background logo follows whether the report
        // has its own logo.
        this.report = report;
        this.distictSheets = false;
        this.useBgLogo = report.hasLogo();
    }

    /**
     * Constructor de la clase
     *
     * @param reports Lista de datos de la exportación
     * @param extension Extensión del archivo a crear
     */
    public ExcelExporter(List<ExportableReport> reports, String extension) {
        // List mode writes one sheet per report and leaves the background logo off.
        this.reportsList = reports;
        this.distictSheets = true;
        this.useBgLogo = false;
    }

    /**
     * Constructor de la clase
     *
     * @param reports Lista de datos de la exportación
     * @param useBgLogo Indica si se debe usar el logo de fondo
     * @param extension Extensión del archivo a crear
     */
    public ExcelExporter(List<ExportableReport> reports, boolean useBgLogo, String extension) {
        this.reportsList = reports;
        this.distictSheets = true;
        this.useBgLogo = useBgLogo;
    }

    /**
     * Modifica la lista de los datos
     *
     * @param reportsList La lista a setearse
     */
    public void setReportsList(List<ExportableReport> reportsList) {
        this.reportsList = reportsList;
    }

    /**
     * Modifica o establece el valor si para cada reporte se debe crear una hoja
     *
     * @param distictSheets El valor a establecerse
     */
    public void setDistinctSheets(boolean distictSheets) {
        this.distictSheets = distictSheets;
    }

    /**
     * Realiza la exportación del archivo
     *
     * @param file Archivo en el cual se debe escribir
     * @throws ExporterException
     */
    @Override
    public void export(File file) throws ExporterException {
        try {
            workbook = Workbook.createWorkbook(file);
            if (distictSheets) {
                List<String> listNames = new ArrayList<String>();
                for (int sheetIndex = 0; sheetIndex < reportsList.size(); sheetIndex++) {
                    ExportableReport eReport = reportsList.get(sheetIndex);
                    // Position fields are shared by every sheet, so they are reset here or each
                    // new sheet would continue at the previous sheet's last row.
                    rowPos = 0;
                    colPos = 0;
                    rowTemp = 0;
                    colTemp = 0;
                    // Obtener nombre de la hoja en Excel
                    String sheetName = eReport.getSheetName().replace("/", "_");
                    // Names longer than 31 characters are cut to 28 characters, while names of 29
                    // to 31 characters are kept whole.
                    if (sheetName.length() > (maxSheetNameLength + 3)) {
                        sheetName = sheetName.substring(0, maxSheetNameLength);
                    }
                    int counter = 0;
                    // The counter is appended to the name built so far rather than to the base
                    // name, so three reports named "Ventas" become "Ventas", "Ventas1" and
                    // "Ventas12".
                    while (listNames.contains(sheetName)) {
                        counter++;
                        sheetName += counter;
                    }
                    listNames.add(sheetName);
                    // The sheet index follows the list order, so sheets appear in the same order
                    // as the reports.
                    sheet = workbook.createSheet(sheetName, sheetIndex);
                    initSheet(sheet, eReport);
                    List<IExportableObject> expObjectList = eReport.getObjectsList();
                    for (int i = 0; i < expObjectList.size(); i++) {
                        IExportableObject expObject = expObjectList.get(i);
                        if (expObject instanceof ExportableTable) {
                            ExportableTable table = (ExportableTable) expObject;
                            exportTable(table, eReport);
                        } else if (expObject instanceof ExportableImage) {
                            ExportableImage graph = (ExportableImage) expObject;
                            exportImage(graph);
                        } else if (expObject instanceof ExportableText) {
                            ExportableText etext = (ExportableText) expObject;
                            exportText(etext, eReport);
                        }
                    }
                }
            } else {
                // Obtener nombre de la hoja en Excel
                String sheetName = report.getHeader().replace("/", "_");
                if (sheetName.length() > (maxSheetNameLength + 3)) {
                    sheetName = sheetName.substring(0, maxSheetNameLength);
                }
                sheet = workbook.createSheet(sheetName, 0);
                initSheet(sheet);
                List<IExportableObject> expObjectList = report.getObjectsList();
                for (int i = 0; i < expObjectList.size(); i++) {
                    IExportableObject expObject = expObjectList.get(i);
                    if (expObject instanceof ExportableTable) {
                        ExportableTable table = (ExportableTable) expObject;
                        exportTable(table);
                    } else if (expObject instanceof ExportableImage) {
                        ExportableImage graph = (ExportableImage) expObject;
                        exportImage(graph);
                    } else if (expObject instanceof ExportableText) {
                        ExportableText etext = (ExportableText) expObject;
                        exportText(etext);
                    }
                }
            }
            // The workbook must be written before it is closed, or the file is left without
            // content.
            workbook.write();
            workbook.close();
        } catch (Exception ex) {
            // Every failure, including image reading and cell export, reaches the caller as an
            // ExporterException.
            throw new ExporterException(ex);
        }
    }

    /**
     * Escribe el encabezado del reporte en la hoja
     *
     * @param sheet La hoja en la que se escribe
     */
    private void initSheet(WritableSheet sheet) throws IOException, WriteException {
        initSheet(sheet, report);
    }

    /**
     * Escribe el encabezado del reporte (logo, titulos y fechas) en la hoja
     *
     * @param sheet La hoja en la que se escribe
     * @param eReport El reporte
     */
    private void initSheet(WritableSheet sheet, ExportableReport eReport) throws IOException,
            WriteException {
        final int CELL_DEFAULT_WIDTH = Configuration.getInstance().getConfigurationGeneral().getExcelCellWidth();
        final int CELL_DEFAULT_HEIGHT = Configuration.getInstance().getConfigurationGeneral().getExcelCellHeight();
        BufferedImage inputLogo = null;
        // These 20 px defaults still decide where the title goes when there is no logo.
        int logoWid = 20;
        int logoHei = 20;
        if (eReport.hasLogo()) {
            File logo = new File(CommonReportImages.logo);
            inputLogo = ImageIO.read(logo);
            logoWid = inputLogo.getWidth();
            logoHei = inputLogo.getHeight();
            ByteArrayOutputStream baosLogo = new ByteArrayOutputStream();
            ImageIO.write(inputLogo, PNG, baosLogo);
            // The image size is given in cells using integer division, so a 200 px wide logo with
            // a cell width of 64 takes 3 cells, and any remainder is dropped.
            sheet.addImage(new WritableImage(colPos, rowPos, inputLogo.getWidth() / CELL_DEFAULT_WIDTH, inputLogo.getHeight() / CELL_DEFAULT_HEIGHT, baosLogo.toByteArray()));
        }
        WritableFont wfont = new WritableFont(WritableFont.ARIAL, eReport.getReportStyle().getTitleFontSizeInt());
        WritableCellFormat cellFormat = new WritableCellFormat(wfont);
        // The title starts one column to the right of the logo, so with logoWid 20 and a cell
        // width of 10 it goes in column 3.
        colTemp = logoWid / CELL_DEFAULT_WIDTH + 1;
        // The title sits about halfway down the logo, so with logoHei 100 and a cell height of 20
        // it goes in row 100 / 20 / 2 + 1 = 3.
        rowTemp = logoHei / CELL_DEFAULT_HEIGHT / 2 + 1;
        label = new Label(colTemp, rowTemp, eReport.getTitle(), cellFormat);
        sheet.addCell(label);
        rowTemp++;
        wfont = new WritableFont(WritableFont.ARIAL, eReport.getReportStyle().getSubtitleFontSizeInt());
        cellFormat = new WritableCellFormat(wfont);
        label = new Label(colTemp, rowTemp, eReport.getSubtitle(), cellFormat);
        sheet.addCell(label);
        rowTemp++;
        // The second subtitle gets a row only when it is not empty, while the first subtitle
        // always takes a row even if it is empty.
        if (!"".equals(eReport.getSubtitle2())) {
            wfont = new WritableFont(WritableFont.ARIAL, eReport.getReportStyle().getSubtitleFontSizeInt());
            cellFormat = new WritableCellFormat(wfont);
            label = new Label(colTemp, rowTemp, eReport.getSubtitle2(), cellFormat);
            sheet.addCell(label);
            rowTemp++;
        }
        String from = eReport.getFrom();
        String to = eReport.getTo();
        String dateText = "";
        wfont = new WritableFont(WritableFont.ARIAL, eReport.getReportStyle().getDateFontSizeInt());
        cellFormat = new WritableCellFormat(wfont);
        // When both dates are empty the text stays empty, but a date row is still written.
        if (!from.isEmpty() && !to.isEmpty()) {
            dateText = Utilities.getString("Desde") + ": " + from + " " + Utilities.getString("Hasta") + ": " + to;
        } else if (!from.isEmpty()) {
            dateText = Utilities.getString("Desde") + ": " + from;
        } else if (!to.isEmpty()) {
            dateText = Utilities.getString("Hasta") + ": " + to;
        }
        label = new Label(colTemp, rowTemp, dateText, cellFormat);
        sheet.addCell(label);
        rowTemp++;
        if (this.useBgLogo) {
            File logoMes = new File(CommonReportImages.mes);
            BufferedImage input = ImageIO.read(logoMes);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ImageIO.write(input, PNG, baos);
            // The background logo is placed five columns right of the title on row 1 and scaled to
            // 0.49 of its size in cells.
            sheet.addImage(new WritableImage(colTemp + 5, 1, input.getWidth() / CELL_DEFAULT_WIDTH * 0.49, input.getHeight() / CELL_DEFAULT_HEIGHT * 0.49, baos.toByteArray()));
        }
        // Content begins three rows below the last header row.
        rowPos = rowTemp + 3;
    }

    /**
     * Utilizado para exportar una tabla: escribe el nombre de la tabla y luego
     * sus filas
     *
     * @param table Tabla a crear
     */
    private void exportTable(ExportableTable table) throws WriteException, ExcelCellExporterException {
        exportTable(table, report);
    }

    /**
     * Utilizado para exportar una tabla: escribe el nombre de la tabla y luego
     * sus filas
     *
     * @param table Tabla a crear
     * @param eReport El reporte
     */
    private void exportTable(ExportableTable table, ExportableReport eReport) throws WriteException,
            ExcelCellExporterException {
        // Every table starts at column 0, whatever was exported before it.
        colPos = 0;
        WritableFont wfont = new WritableFont(WritableFont.ARIAL, eReport.getReportStyle().getFontSizeInt());
        wfont.setBoldStyle(WritableFont.BOLD);
        WritableCellFormat cellFormat = new WritableCellFormat(wfont);
        String tableName = "";
        // An empty table name still takes a row, written as an empty label.
        if (!table.getName().isEmpty()) {
            tableName = table.getName() + ":";
        }
        label = new Label(colPos, rowPos, tableName, cellFormat);
        sheet.addCell(label);
        rowPos++;
        List<ExportableRow> rows = table.getRowList();
        for (ExportableRow row : rows) {
            List<IExportableCell> columns = row.getColumns();
            colPos = 0;
            for (IExportableCell cell : columns) {
                ICellManager manager = cell.getManager();
                IExcelCellExporter exporter = manager.getExcelCellExporter();
                Object value = cell.getValue();
                Color cellColor = cell.getCellColor();
                try {
                    // Each used column is set to CELL_WIDTH_CUSTOM; a NumberFormatException here
                    // is ignored so the cell is still exported.
                    sheet.setColumnView(colPos, CELL_WIDTH_CUSTOM);
                } catch (NumberFormatException nfe) {
                }
                // Each cell's manager supplies its own Excel writer, which controls the value
                // format and the colour.
                exporter.export(sheet, value, colPos, rowPos, eReport, cellColor, workbook);
                colPos++;
            }
            rowPos++;
        }
        // One blank row is left after each table.
        rowPos++;
    }

    /**
     * Utilizado para exportar una imagen en el archivo Excel
     *
     * @param graph Gráfico a utilizar
     */
    private void exportImage(ExportableImage graph) throws IOException {
        final int CELL_DEFAULT_WIDTH = Configuration.getInstance().getConfigurationGeneral().getExcelCellWidth();
        final int CELL_DEFAULT_HEIGHT = Configuration.getInstance().getConfigurationGeneral().getExcelCellHeight();
        colPos = 0;
        BufferedImage imageGraph = graph.getImage();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ImageIO.write(imageGraph, PNG, baos);
        Double cellWidth = graph.getCellWidth();
        Double cellHeight = graph.getCellHeight();
        // A null cell size in the image falls back to the configured default, which only changes
        // how many cells the image covers.
        double cw = cellWidth == null ? CELL_DEFAULT_WIDTH : cellWidth;
        double ch = cellHeight == null ? CELL_DEFAULT_HEIGHT : cellHeight;
        double wInCells = ((double) imageGraph.getWidth() / cw);
        double hInCells = ((double) imageGraph.getHeight() / ch);
        sheet.addImage(new WritableImage(colPos, rowPos, wInCells, hInCells, baos.toByteArray()));
        // The row advance always uses the configured default height, not the image's own cell
        // height. For example, 300 px over a height of 20 gives 15 + 1 rows, and the next step
        // adds one more, so 17 rows in all.
        rowPos += imageGraph.getHeight() / CELL_DEFAULT_HEIGHT + 1;
        rowPos++;
    }

    /**
     * Utilizado para escribir un texto en el archivo excel
     *
     * @param etext Texto a escribir
     */
    private void exportText(ExportableText etext) throws WriteException, IOException {
        exportText(etext, report);
    }

    /**
     * Utilizado para escribir un texto en el archivo excel
     *
     * @param etext Texto a escribir
     * @param eReport El reporte
     */
    private void exportText(ExportableText etext, ExportableReport eReport) throws IOException, WriteException {
        colPos = 0;
        // Text is surrounded by two blank rows above and two below.
        rowPos++;
        rowPos++;
        WritableFont wfont = new WritableFont(WritableFont.ARIAL, eReport.getReportStyle().getFontSizeInt());
        wfont.setBoldStyle(WritableFont.BOLD);
        WritableCellFormat cellFormat = new WritableCellFormat(wfont);
        label = new Label(colPos, rowPos, etext.getText(), cellFormat);
        sheet.addCell(label);
        rowPos++;
        rowPos++;
    }
}
