/*
 * Builds an .xlsx workbook with Apache POI from either one report or a list of reports, one sheet
 * per report, and writes it to a file. For each sheet, initSheet2 first lays out a header block:
 * an optional logo picture, title, subtitles, a date range and an optional background logo. Each
 * report object is then dispatched by its runtime type to the table, image or text writer. All
 * writers share the current workbook2 and sheet2 plus the cursor fields rowPos and colPos, so each
 * object starts on the row where the previous one stopped. Any failure surfaces as an
 * ExporterException.
 */
package cl.cgs.rmes.exported.reportsexporter.exporters;

import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.extras.CommonReportImages;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableImage;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableRow;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableTable;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableText;
import cl.cgs.rmes.exported.reportsexporter.objects.IExportableCell;
import cl.cgs.rmes.exported.reportsexporter.objects.IExportableObject;
import cl.cgs.rmes.ide.cell.excel.DataExcelCellExporterXLSX;
import cl.cgs.rmes.ide.cell.excel.ExcelCellExporterException;
import cl.cgs.rmes.ide.cell.formatter.DoubleCellFormatter;
import cl.cgs.rmes.ide.cell.formatter.IDataCellFormatter;
import cl.cgs.rmes.ide.cell.formatter.StringCellFormatter;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.SwingConstants;

import org.apache.log4j.Logger;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.ClientAnchor;
import org.apache.poi.ss.usermodel.CreationHelper;
import org.apache.poi.ss.usermodel.Drawing;
import org.apache.poi.ss.usermodel.Picture;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.util.IOUtils;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * The export mode is fixed by the constructor used and can be changed later through the two
 * setters.
 */
public class ExcelExporterXLSX implements IExporter {

    /**
     * Format name handed to ImageIO.write when re-encoding the logo images.
     */
    public static final String PNG = "PNG";
    private static transient Logger logger = Logger.getLogger(ExcelExporter.class.getName());
    private ExportableReport report;
    private static final int CELL_WIDTH_CUSTOM = 15;
    

    /**
     * When true, export walks reportsList and gives each report its own sheet; when false, it
     * writes the single report field.
     */
    private boolean distictSheets;
    /**
     * Next free sheet row for body objects; each writer advances it past what it wrote.
     */
    private int rowPos = 0;
    /**
     * Column cursor; every writer resets it to 0 before placing cells or pictures.
     */
    private int colPos = 0;
    /**
     * Header cursor filled by initSheet2; colTemp stays set afterwards and also places table
     * titles in the header's text column.
     */
    private int rowTemp = 0;
    private int colTemp = 0;
    private List<ExportableReport> reportsList;
    /**
     * Cut length for long sheet names, kept under the 31-character limit Excel enforces.
     */
    private static final int maxSheetNameLength = 28;
    /**
     * Whether initSheet2 also draws the second, background image into the header.
     */
    private boolean useBgLogo;
    /**
     * Recreated on every export call and read by all writer methods, so these are only valid
     * during an export.
     */
    private XSSFWorkbook workbook2;
    private XSSFSheet sheet2;

    /**
     * Single-report mode; the background logo is drawn only when this report has a logo.
     */
    public ExcelExporterXLSX(ExportableReport report) {
        this.report = report;
        this.distictSheets = false;
        this.useBgLogo = report.hasLogo();
    }
    
    /**
     * List mode without the background logo.
     */
    public ExcelExporterXLSX(List<ExportableReport> reports){
        this.reportsList = reports;
        this.distictSheets = true;
        this.useBgLogo = false;
    }
    
    public ExcelExporterXLSX(List<ExportableReport> reports,boolean useBgLogo){
        this.reportsList = reports;
        this.distictSheets = true;
        this.useBgLogo = useBgLogo;
    }
    
    /**
     * Export reads this at call time, so a non-null list is needed whenever distinct sheets are
     * on.
     */
    public void setReportsList(List<ExportableReport> reportsList){
        this.reportsList = reportsList;
    }
    public void setDistinctSheets(boolean distictSheets){
        this.distictSheets = distictSheets;
    }

    @Override
    public void export(File file) throws ExporterException {
        try {
            
            // A fresh workbook per call keeps repeated exports independent of each other.
            workbook2 = new XSSFWorkbook();
            
            if(distictSheets){
                List<String> listNames = new ArrayList<String>();
                for(int sheetIndex = 0; sheetIndex < reportsList.size(); sheetIndex++){
                    ExportableReport eReport = reportsList.get(sheetIndex);
                    // Cursors are reset per sheet because every sheet starts laying out from row 0
                    // again.
                    rowPos=0; 
                    colPos = 0; 
                    rowTemp = 0; 
                    colTemp = 0;
                    // Slashes are replaced because Excel does not allow them in sheet names.
                    String sheetName = eReport.getSheetName().replace("/", "_");
                    // Excel rejects sheet names longer than 31 characters, so longer names are cut
                    // to the first 28 characters, leaving room for the numeric suffix below.
                    if (sheetName.length() > maxSheetNameLength)
                        sheetName = sheetName.substring(0, maxSheetNameLength);
                    // Duplicate names get a counter appended until they are unique; a second
                    // "Ventas" becomes "Ventas1", and a third tries "Ventas1" and then becomes
                    // "Ventas12", because the suffix is added to the already-changed name.
                    int counter = 0;
                    while(listNames.contains(sheetName)){counter++; sheetName = sheetName+counter;};
                    listNames.add(sheetName);

                    sheet2 = workbook2.createSheet(sheetName);
                    initSheet2(sheet2,eReport);
                    List<IExportableObject> expObjectList = eReport.getObjectsList();

                    for (int i = 0; i < expObjectList.size(); i++) {
                        IExportableObject expObject = expObjectList.get(i);
                        if (expObject instanceof ExportableTable) {
                            ExportableTable table = (ExportableTable) expObject;
                            // In list mode the owning report is passed explicitly; the
                            // single-report branch below uses the overloads that default to the
                            // report field.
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
            }else{
                // In single mode the sheet is named from the report header; only names longer than
                // 31 characters are cut to 28.
                String sheetName = report.getHeader().replace("/", "_");
                if(sheetName.length()>31)
                    sheetName = sheetName.substring(0,maxSheetNameLength);
                
                sheet2 = workbook2.createSheet(sheetName);
                initSheet2(sheet2,report);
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

            // The workbook is only written after every sheet has been filled, so a failure while
            // laying out leaves the target file untouched.
            try {
                FileOutputStream out = new FileOutputStream(file);
                workbook2.write(out);
                out.close();
                System.out.println("Archivo XLSX exportado.");
            } catch (Exception ex) {
                throw new ExporterException(ex);
            }
        } catch (Exception ex) {
            // Wraps any layout failure, including image read and encode errors, into the
            // exporter's own exception type.
            throw new ExporterException(ex);
        }
    }

    /**
     * Lays out one sheet's header and sets rowPos to where body objects begin; it draws pictures
     * on the sheet2 field, so export assigns sheet2 before calling it.
     */
    private void initSheet2(XSSFSheet sheet, ExportableReport eReport) throws IOException {
        // Configured cell width and height in pixels, used to convert image pixel sizes into cell
        // counts.
        int CELL_DEFAULT_WIDTH = Configuration.getInstance().getConfigurationGeneral().getExcelCellWidth();
        int CELL_DEFAULT_HEIGHT = Configuration.getInstance().getConfigurationGeneral().getExcelCellHeight();
        BufferedImage inputLogo = null;
        // Without a logo these 20-pixel defaults still drive the header offset computed below.
        int logoWid = 20;
        int logoHei = 20;
        if(eReport.hasLogo()){
            File logo = new File(CommonReportImages.logo);
            inputLogo = ImageIO.read(logo);
            logoWid = inputLogo.getWidth();
            logoHei = inputLogo.getHeight();
            
            ByteArrayOutputStream baosLogo = new ByteArrayOutputStream();
            ImageIO.write(inputLogo, PNG, baosLogo);

            
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            ImageIO.write(inputLogo, "png", os);
            InputStream stream = new ByteArrayInputStream(os.toByteArray());
            CreationHelper helper = workbook2.getCreationHelper();
            Drawing drawing = sheet2.createDrawingPatriarch();
            ClientAnchor anchor = helper.createClientAnchor();
            anchor.setAnchorType(ClientAnchor.AnchorType.MOVE_AND_RESIZE);
            //add a picture shape
            int pictureIndex = workbook2.addPicture(IOUtils.toByteArray(stream), Workbook.PICTURE_TYPE_PNG);
            // Anchored at the current cursors, which are 0 right after a sheet reset;
            // pict.resize() then sizes the picture to its own dimensions from that top-left cell.
            anchor.setCol1(colPos);
            anchor.setRow1(rowPos);
            anchor.setRow2(inputLogo.getHeight()/CELL_DEFAULT_HEIGHT);
            anchor.setCol2(inputLogo.getWidth()/CELL_DEFAULT_WIDTH);
            Picture pict = drawing.createPicture(anchor, pictureIndex);
            //auto-size picture relative to its top-left corner
            pict.resize();
        }
        
        // Header text starts just right of, and halfway down, the logo; for example, with a
        // configured width of 64 and height of 20 and a 200x100 logo, colTemp = 200/64+1 = 4 and
        // rowTemp = (100/20)/2+1 = 3, using integer division throughout.
        colTemp = (logoWid/CELL_DEFAULT_WIDTH)+1;
        rowTemp = (logoHei/CELL_DEFAULT_HEIGHT)/2+1;
        
        // Two more rows of spacing, so in the example above the title lands on row 5.
        rowTemp++;
	rowTemp++;
        Row rowTitle = sheet.createRow(rowTemp);
        Cell cellTitle = rowTitle.createCell(colTemp);
        cellTitle.setCellValue(eReport.getTitle());
        
        rowTemp++;
        Row rowSubtitle = sheet.createRow(rowTemp);
        Cell cellSubtitle = rowSubtitle.createCell(colTemp);
        cellSubtitle.setCellValue(eReport.getSubtitle());
        
        // The row after the subtitle goes to subtitle2 only when it is non-empty; otherwise the
        // date line takes it.
        rowTemp++;
        if(!"".equals(eReport.getSubtitle2())){
            Row rowSubtitle2 = sheet.createRow(rowTemp);
            Cell cellSubtitle2 = rowSubtitle2.createCell(colTemp);
            cellSubtitle2.setCellValue(eReport.getSubtitle2());
            rowTemp++;
        }
        
        // Both values must be non-null, since isEmpty is called on each.
        String from = eReport.getFrom();
        String to = eReport.getTo();
        String dateText = "";
        
        // Builds "Desde: from Hasta: to" when both ends are given, or only the present side when
        // one is missing; the labels come from Utilities.getString.
        if(!from.isEmpty() && !to.isEmpty()){
            dateText = Utilities.getString("Desde") + ": " + from + " " + Utilities.getString("Hasta") + ": " + to;
        }else if(!from.isEmpty()){
            dateText = Utilities.getString("Desde") + ": " + from;
        }else if(!to.isEmpty()){
            dateText = Utilities.getString("Hasta") + ": " + to;
        }
        
        // The date row is always created, holding an empty string when neither end is set.
        Row rowDate = sheet.createRow(rowTemp);
        Cell cellDate = rowDate.createCell(colTemp);
        cellDate.setCellValue(dateText);
        rowTemp++;
        
        // The background image sits five columns right of the header text, starting at row 1, so
        // it shares rows with the title block.
        if(useBgLogo){
            File logoMes = new File(CommonReportImages.mes);
            BufferedImage input = ImageIO.read(logoMes);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ImageIO.write(input, PNG, baos);

            ByteArrayOutputStream os = new ByteArrayOutputStream();
            ImageIO.write(input, "png", os);
            InputStream stream = new ByteArrayInputStream(os.toByteArray());
            CreationHelper helper = workbook2.getCreationHelper();
            Drawing drawing = sheet2.createDrawingPatriarch();
            ClientAnchor anchor = helper.createClientAnchor();
            anchor.setAnchorType(ClientAnchor.AnchorType.MOVE_AND_RESIZE);
            //add a picture shape
            int pictureIndex = workbook2.addPicture(IOUtils.toByteArray(stream), Workbook.PICTURE_TYPE_PNG);
            anchor.setCol1(colTemp+5);
            anchor.setRow1(1);
            // The end cells set here are scaled from the image size, but pict.resize() below
            // recomputes the picture size from its top-left anchor.
            anchor.setRow2((int)(input.getHeight()/CELL_DEFAULT_HEIGHT*0.49));
            anchor.setCol2((int)(input.getWidth()/CELL_DEFAULT_WIDTH*0.49));
            Picture pict = drawing.createPicture(anchor, pictureIndex);
            //auto-size picture relative to its top-left corner
            pict.resize();
        }
        
        // Leaves blank rows between the header and the first body object.
        rowPos = rowTemp + 3;
    }

    /**
     * Single-report overload that styles cells against the report field.
     */
    private void exportTable(ExportableTable table) throws ExcelCellExporterException {
        exportTable(table, report);
    }
    
    /**
     * Writes a title row, then one sheet row per table row with cells from column 0, and leaves
     * one blank row after the table.
     */
    private void exportTable(ExportableTable table, ExportableReport eReport) throws ExcelCellExporterException {
        colPos = 0;
        String tableName = "";
        if(!table.getName().isEmpty()){
            tableName = table.getName()+":";
        }
        // The title row is created even for an unnamed table and then holds an empty string, so
        // every table takes one row before its data.
        Row rowTableTitle = sheet2.createRow(rowPos);
        Cell cellSubtitle2 = rowTableTitle.createCell(colTemp);
        cellSubtitle2.setCellValue(tableName);
        rowPos++;
        List<ExportableRow> rows = table.getRowList();
        for (ExportableRow row : rows) {
            Row row2 = sheet2.createRow(rowPos);
            List<IExportableCell> columns = row.getColumns();
            colPos = 0;
            for (IExportableCell cell : columns) {
                Cell cell2 = row2.createCell(colPos);
                DoubleCellManager doubleCellManager = null;
                if (cell.getManager() != null && cell.getManager() instanceof DoubleCellManager) {
                    doubleCellManager = (DoubleCellManager) cell.getManager();
                }

                Object value = cell.getValue();
                Color cellColor = cell.getCellColor();

                IDataCellFormatter formatter = null;
                // Numbers get a numeric formatter whose percent flags come from a
                // DoubleCellManager when the cell has one, and default to false otherwise; every
                // other value is formatted as left-aligned text.
                if (value instanceof Number) {
                    formatter = new DoubleCellFormatter(doubleCellManager != null ? doubleCellManager.isPercentual() : false, doubleCellManager != null ? doubleCellManager.showPerSymbol() : false);
                } else {
                    formatter = new StringCellFormatter(SwingConstants.LEFT);
                }

                // A new cell exporter is built per cell because the formatter can differ from one
                // cell to the next; it writes the value and its styling into cell2.
                DataExcelCellExporterXLSX exporter2 = new DataExcelCellExporterXLSX(formatter);
                exporter2.export(sheet2, value, colPos, rowPos, eReport, cellColor, cell2, workbook2);
                colPos++;
            }
            rowPos++;
        }
        rowPos++;
    }

    /**
     * Places a chart or image at column 0 of the current row and moves rowPos below it.
     */
    private void exportImage(ExportableImage graph) throws IOException {
        int CELL_DEFAULT_WIDTH = Configuration.getInstance().getConfigurationGeneral().getExcelCellWidth();
        int CELL_DEFAULT_HEIGHT = Configuration.getInstance().getConfigurationGeneral().getExcelCellHeight();

        colPos = 0;
        BufferedImage buffImg = graph.getImage();

        // A per-image cell size overrides the configured default when it is set.
        Double cellWidth = graph.getCellWidth();
        Double cellHeight = graph.getCellHeight();
        double cw = (cellWidth == null) ? CELL_DEFAULT_WIDTH : cellWidth;
        double ch = (cellHeight == null) ? CELL_DEFAULT_HEIGHT : cellHeight;

        double wInCells = (buffImg.getWidth() / cw);
        double hInCells = (buffImg.getHeight() / ch);
        
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        ImageIO.write(buffImg, "png", os);
        InputStream stream = new ByteArrayInputStream(os.toByteArray());
        CreationHelper helper = workbook2.getCreationHelper();
        Drawing drawing = sheet2.createDrawingPatriarch();
        ClientAnchor anchor = helper.createClientAnchor();
        anchor.setAnchorType(ClientAnchor.AnchorType.MOVE_AND_RESIZE);
        //add a picture shape
        int pictureIndex = workbook2.addPicture(IOUtils.toByteArray(stream), Workbook.PICTURE_TYPE_PNG);
        // pict.resize() below sizes the picture from this top-left anchor using its own pixel
        // dimensions.
        anchor.setCol1(colPos);
        anchor.setRow1(rowPos);
        anchor.setRow2((int)wInCells);
        anchor.setCol2((int)hInCells);
        Picture pict = drawing.createPicture(anchor, pictureIndex);
	//auto-size picture relative to its top-left corner
	pict.resize();
        
                
        // The row advance uses the configured default cell height even when the image supplies its
        // own; for example, a 300-pixel image with a height of 20 moves rowPos down by 300/20+1+1
        // = 17 rows.
        rowPos = rowPos + (buffImg.getHeight() / CELL_DEFAULT_HEIGHT) + 1;
        rowPos++;
    }

    /**
     * Single-report overload forwarding the report field.
     */
    private void exportText(ExportableText etext) throws IOException {
        exportText(etext, report);
    }
    /**
     * Writes the text into one cell at column 0, with two blank rows before it and two after it.
     */
    private void exportText(ExportableText etext, ExportableReport eReport) throws IOException {
        colPos = 0;
        rowPos++;
        rowPos++;
        Row row = sheet2.createRow(rowPos);
        Cell cell = row.createCell(colPos);
        cell.setCellValue(etext.getText());
        
        rowPos++;
        rowPos++;
    }


}
