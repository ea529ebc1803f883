/*
 * Writes one or more ExportableReport objects into an XLSX workbook with Apache POI and saves it
 * to a file. export builds the workbook and either gives each report in the list its own sheet or
 * puts the single report on one sheet. For each sheet, initSheet draws the logo, title, subtitles
 * and date header, then the report's tables, images and texts are written in list order. Every
 * writer places its output at the shared cursor fields rowPos and colPos and moves them on, so
 * output order follows object order. The workbook and sheet fields hold the current target and are
 * only set inside export, so the private writers work only during an export call.
 */
package cl.cgs.rmes.exported.reportsexporter.exporters;

import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.extras.CommonReportImages;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableDataCell;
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
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.apache.log4j.Logger;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.ClientAnchor;
import org.apache.poi.ss.usermodel.CreationHelper;
import org.apache.poi.ss.usermodel.Drawing;
import org.apache.poi.ss.usermodel.Picture;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.util.IOUtils;
import org.apache.poi.util.Units;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFClientAnchor;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class ExcelExporterXLSX implements IExporter {

	/**
	 * Format name handed to ImageIO.write when the logos are re-encoded.
	 */
	public static final String PNG = "PNG";

	private static transient Logger logger = Logger.getLogger(ExcelExporterXLSX.class.getName());

	/**
	 * Report used in single-sheet mode; only the single-report constructor sets it.
	 */
	private ExportableReport report;

	private final static int CELL_WIDTH_CUSTOM = 15;

	/**
	 * True means one sheet per entry of reportsList; false means one sheet for report.
	 */
	private boolean distictSheets;

	/**
	 * Cursor for the report body: the next free row and the column where the current object
	 * starts.
	 */
	private int rowPos = 0;
	private int colPos = 0;

	/**
	 * Cursor for the header block laid out by initSheet, which then hands off to rowPos.
	 */
	private int rowTemp = 0;
	private int colTemp = 0;

	private List<ExportableReport> reportsList;

	/**
	 * Sheet names are cut to this many characters before a duplicate suffix is added, so a suffix
	 * can still fit.
	 */
	private final static int maxSheetNameLength = 28;

	/**
	 * Whether initSheet also draws the CommonReportImages.mes picture beside the header.
	 */
	private boolean useBgLogo;

	/**
	 * Workbook built by the current export call and the sheet being filled; both are replaced on
	 * every call.
	 */
	private XSSFWorkbook workbook;
	private XSSFSheet sheet;

	/**
	 * Single-sheet mode; the background logo is drawn only when the report has a logo.
	 */
	public ExcelExporterXLSX(ExportableReport report) {
		this.report = report;
		this.distictSheets = false;
		this.useBgLogo = report.hasLogo();
	}

	/**
	 * Multi-sheet mode without the background logo.
	 */
	public ExcelExporterXLSX(List<ExportableReport> reports) {
		this.reportsList = reports;
		this.distictSheets = true;
		this.useBgLogo = false;
	}

	public ExcelExporterXLSX(List<ExportableReport> reports, boolean useBgLogo) {
		this.reportsList = reports;
		this.distictSheets = true;
		this.useBgLogo = useBgLogo;
	}

	public void setReportsList(List<ExportableReport> reportsList) {
		this.reportsList = reportsList;
	}

	/**
	 * Setting false requires an instance built with the single-report constructor, because export
	 * then reads the report field, which the list constructors leave null.
	 */
	public void setDistinctSheets(boolean distictSheets) {
		this.distictSheets = distictSheets;
	}

	/**
	 * Builds a new workbook, fills it in the chosen mode and writes it to file; any failure,
	 * including I/O and POI errors, comes out as an ExporterException that wraps the cause.
	 */
	public void export(File file) throws ExporterException {

		try {
			workbook = new XSSFWorkbook();

			if (distictSheets) {

				List<String> listNames = new ArrayList<String>();

				for (int sheetIndex = 0; sheetIndex < reportsList.size(); sheetIndex++) {

					ExportableReport eReport = reportsList.get(sheetIndex);

					// Each sheet starts its layout at the top-left, so the cursors left by the
					// previous sheet are cleared.
					rowPos = 0;
					colPos = 0;

					rowTemp = 0;
					colTemp = 0;

					// A "/" is replaced because Excel does not allow it in sheet names.
					String sheetName = eReport.getSheetName();
					sheetName = sheetName.replace("/", "_");

					if (sheetName.length() > maxSheetNameLength) {
						sheetName = sheetName.substring(0, maxSheetNameLength);
					}

					// The counter is appended to the already suffixed name, e.g. with "Ventas" and
					// "Ventas1" taken, a third "Ventas" becomes "Ventas1" and then "Ventas12".
					int counter = 0;

					while (listNames.contains(sheetName)) {
						counter++;
						sheetName = sheetName + counter;
					}

					listNames.add(sheetName);

					// The header must be drawn before the objects because initSheet sets rowPos,
					// where the first object starts.
					sheet = workbook.createSheet(sheetName);

					initSheet(sheet, eReport);

					List<IExportableObject> expObjectList = eReport.getObjectsList();

					// Objects of any other type are skipped and leave the cursor unchanged.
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

				// The single sheet takes its name from the report header; names of 29 to 31
				// characters are kept whole, and longer ones are cut to maxSheetNameLength.
				String sheetName = report.getHeader();
				sheetName = sheetName.replace("/", "_");

				if (sheetName.length() > 31) {
					sheetName = sheetName.substring(0, maxSheetNameLength);
				}

				sheet = workbook.createSheet(sheetName);

				initSheet(sheet, report);

				List<IExportableObject> expObjectList = report.getObjectsList();

				for (int i = 0; i < expObjectList.size(); i++) {

					IExportableObject expObject = expObjectList.get(i);

					if (expObject instanceof ExportableTable) {
						ExportableTable table = (ExportableTable) expObject;
						// The one-argument overloads pass on the report field as the report
						// argument.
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

			// The workbook is only written once every sheet has been built, so a failure while
			// building leaves the file untouched.
			try {
				FileOutputStream out = new FileOutputStream(file);
				workbook.write(out);
				out.close();
				System.out.println("Archivo XLSX exportado.");
			} catch (Exception ex) {
				throw new ExporterException(ex);
			}

		} catch (Exception ex) {
			throw new ExporterException(ex);
		}

	}

	/**
	 * Draws the sheet header and sets rowPos to the first body row. The configured cell width and
	 * height act as pixel-per-cell divisors that turn image sizes into cell counts.
	 */
	private void initSheet(XSSFSheet sheet, ExportableReport eReport) throws IOException {

		final int CELL_DEFAULT_WIDTH = Configuration.getInstance().getConfigurationGeneral().getExcelCellWidth();
		final int CELL_DEFAULT_HEIGHT = Configuration.getInstance().getConfigurationGeneral().getExcelCellHeight();

		// --------------------------- LOGO -----------------------------

		BufferedImage inputLogo = null;

		// Size used for laying out the header when there is no logo, so the text still starts one
		// column and one row in.
		int logoWid = 20;
		int logoHei = 20;

		if (eReport.hasLogo()) {

			// The logo is anchored at the current cursor, which the multi-sheet loop zeroes before
			// each sheet.
			File logo = new File(CommonReportImages.logo);

			inputLogo = ImageIO.read(logo);
			logoWid = inputLogo.getWidth();
			logoHei = inputLogo.getHeight();

			ByteArrayOutputStream baosLogo = new ByteArrayOutputStream();

			ImageIO.write(inputLogo, ExcelExporterXLSX.PNG, baosLogo);
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			ImageIO.write(inputLogo, "png", os);
			InputStream stream = new ByteArrayInputStream(os.toByteArray());

			CreationHelper helper = workbook.getCreationHelper();
			Drawing drawing = sheet.createDrawingPatriarch();
			ClientAnchor anchor = helper.createClientAnchor();
			anchor.setAnchorType(ClientAnchor.AnchorType.MOVE_AND_RESIZE);

			// The second anchor corner is estimated from the image size in cells; resize below
			// then sets the picture back to its natural size.
			int pictureIndex = workbook.addPicture(IOUtils.toByteArray(stream), XSSFWorkbook.PICTURE_TYPE_PNG);
			anchor.setCol1(colPos);
			anchor.setRow1(rowPos);
			anchor.setRow2((int) (inputLogo.getHeight() / CELL_DEFAULT_HEIGHT));
			anchor.setCol2((int) (inputLogo.getWidth() / CELL_DEFAULT_WIDTH));

			Picture pict = drawing.createPicture(anchor, pictureIndex);
			pict.resize();

		}

		// ------------------------------------------------------------------
		// Posición del cursor en la planilla
		// ------------------------------------------------------------------

		colTemp = (int) (logoWid / CELL_DEFAULT_WIDTH) + 1;
		// Together with the column line above, the header text starts one cell to the right of the
		// logo and about half the logo's height down, using integer division. For example, a 200
		// by 100 logo with cells of 64 by 20 gives column 3 + 1 = 4 and row 5 / 2 + 1 = 3.
		rowTemp = (int) ((logoHei / CELL_DEFAULT_HEIGHT) / 2) + 1;

		// --------------------------------------------------------------
		// --------------------- TITLE ----------------------------------
		// --------------------------------------------------------------
		rowTemp++;
		// Two more rows put the title below the logo's midpoint, at row 5 in the example above.
		rowTemp++;

		Row rowTitle = sheet.createRow(rowTemp);

		Cell cellTitle = rowTitle.createCell(colTemp);
		cellTitle.setCellValue(eReport.getTitle());

		// Title Row
		XSSFFont font = sheet.getWorkbook().createFont();
		font.setBold(true);
		font.setFontHeightInPoints((short) 10);
		font.setFontName("Arial");

		XSSFCellStyle cellStyleBold = sheet.getWorkbook().createCellStyle();
		cellStyleBold.setFont(font);

		cellTitle.setCellStyle(cellStyleBold);

		// --------------------------------------------------------------
		// --------------------------------------------------------------

		rowTemp++;

		Row rowSubtitle = sheet.createRow(rowTemp);
		Cell cellSubtitle = rowSubtitle.createCell(colTemp);
		cellSubtitle.setCellValue(eReport.getSubtitle());

		rowTemp++;

		// The second subtitle row is only used when that subtitle is not the empty string;
		// otherwise the date moves up by one row.
		if (!"".equals(eReport.getSubtitle2())) {

			Row rowSubtitle2 = sheet.createRow(rowTemp);
			Cell cellSubtitle2 = rowSubtitle2.createCell(colTemp);
			cellSubtitle2.setCellValue(eReport.getSubtitle2());

			rowTemp++;
		}

		// Both values must be non-null because isEmpty is called on them. Labels are localized
		// through Utilities, and the date row is still created, left empty, when both values are
		// empty.
		String from = eReport.getFrom();
		String to = eReport.getTo();

		String dateText = "";

		if (!from.isEmpty() && !to.isEmpty()) {
			dateText = Utilities.getString("Desde") + ": " + from + " " + Utilities.getString("Hasta") + ": "
					+ to;
		} else if (!from.isEmpty()) {
			dateText = Utilities.getString("Desde") + ": " + from;
		} else if (!to.isEmpty()) {
			dateText = Utilities.getString("Hasta") + ": " + to;
		}

		// Cell Date
		Row rowDate = sheet.createRow(rowTemp);
		Cell cellDate = rowDate.createCell(colTemp);
		cellDate.setCellValue(dateText);
		cellDate.setCellStyle(cellStyleBold);
		// --------------------------------------------------------------

		rowTemp++;

		// --------------------------------------------------------------
		// ------------------ FONDO LOGO MES ------------------
		// --------------------------------------------------------------

		if (useBgLogo) {

			// The background picture is anchored from row 1, five columns right of the header
			// text, with its far corner estimated at 49 percent of its size in cells before resize
			// applies the natural size.
			File logoMes = new File(CommonReportImages.mes);

			BufferedImage input = ImageIO.read(logoMes);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ImageIO.write(input, ExcelExporterXLSX.PNG, baos);

			ByteArrayOutputStream os = new ByteArrayOutputStream();
			ImageIO.write(input, "png", os);
			InputStream stream = new ByteArrayInputStream(os.toByteArray());

			CreationHelper helper = workbook.getCreationHelper();
			Drawing drawing = sheet.createDrawingPatriarch();

			ClientAnchor anchor = helper.createClientAnchor();

			// -------------------------------------------------------------
			// ------ SHOW IMAGE ------------

			anchor.setAnchorType(ClientAnchor.AnchorType.MOVE_AND_RESIZE);

			int pictureIndex = workbook.addPicture(IOUtils.toByteArray(stream), XSSFWorkbook.PICTURE_TYPE_PNG);

			anchor.setCol1(colTemp + 5);
			anchor.setRow1(1);
			anchor.setRow2((int) (input.getHeight() / CELL_DEFAULT_HEIGHT * 0.49));
			anchor.setCol2((int) (input.getWidth() / CELL_DEFAULT_WIDTH * 0.49));

			Picture pict = drawing.createPicture(anchor, pictureIndex);
			pict.resize();

		}

		// rowTemp already points past the date row, so three more rows leave three empty rows
		// before the body; for example, a date at row 7 makes the body start at row 10 + 1 = 11.
		rowPos = rowTemp + 3;

	}

	/*
	 * ---------------------------------------------------------------------
	 * ---------------------------------------------------------------------
	 * ---------------------------------------------------------------------
	 * TABLES
	 * ---------------------------------------------------------------------
	 * ---------------------------------------------------------------------
	 */

	private void exportTable(ExportableTable table) throws ExcelCellExporterException {
		exportTable(table, report);
	}

	/**
	 * Writes a bold caption row and then each table row from column 0. The first row is the header
	 * and is painted blue, and a header cell equal to "Tendencia" marks the column whose numbers
	 * are shown as arrow pictures in the rows below.
	 */
	private void exportTable(ExportableTable table, ExportableReport eReport)
			throws ExcelCellExporterException {

		colPos = 0;

		String tableName = "";

		// An empty name still creates the caption row, but with an empty cell.
		if (!table.getName().isEmpty())
			tableName = table.getName() + ":";

		Row rowTableTitle = sheet.createRow(rowPos);
		Cell cellSubtitle2 = rowTableTitle.createCell(0);
		cellSubtitle2.setCellValue(tableName);

		// Title Row
		XSSFFont font = sheet.getWorkbook().createFont();
		font.setBold(true);
		font.setFontHeightInPoints((short) 10);
		font.setFontName("Arial");

		XSSFCellStyle cellStyle = sheet.getWorkbook().createCellStyle();
		cellStyle.setFont(font);

		cellSubtitle2.setCellStyle(cellStyle);

		rowPos++;

		List<ExportableRow> rows = table.getRowList();

		// colTend stays at -1, which no column index matches, unless the header row has a
		// "Tendencia" cell.
		int rowTableNumber = 0;
		int colTend = -1;

		for (ExportableRow row : rows) {

			Row rowNew = sheet.createRow(rowPos);

			List<IExportableCell> columns = row.getColumns();

			colPos = 0;

			for (IExportableCell exportableCell : columns) {

				Cell cellPOI = rowNew.createCell(colPos);
				IDataCellFormatter formatter = null;

				DoubleCellManager doubleCellManager = null;

				// A DoubleCellManager supplies the percent flags for numeric formatting; any other
				// manager is ignored.
				if ((exportableCell.getManager() != null)
						&& (exportableCell.getManager() instanceof DoubleCellManager)) {
					doubleCellManager = ((DoubleCellManager) exportableCell.getManager());
				}

				Object value = exportableCell.getValue();

				Color cellColor = exportableCell.getCellColor();

				if (rowTableNumber == 0) {
					cellColor = Color.blue;
					if (value instanceof String) {
						String valueStr = (String) value;
						if (valueStr.equals("Tendencia"))
							colTend = colPos;
					}
				} else {
					// Tendency column: the numeric value is replaced by an arrow image
					if ((colPos == colTend) && (value instanceof Number)) {

						// Only -1, 1 and 0 choose an arrow; any other value leaves the direction
						// empty and gives the file name tendency_.png. Doubles are truncated, so
						// 0.9 counts as center.
						int val = ((Number) value).intValue();
						if (value instanceof Integer) {
							Integer tendency = (Integer) value;
							val = tendency.intValue();
						} else if (value instanceof Double) {
							val = ((Double) value).intValue();
						}

						String direction = "";

						switch (val) {
						case -1:
							direction = "down";
							break;
						case 1:
							direction = "up";
							break;
						case 0:
							direction = "center";
							break;
						}

						// The number is blanked so the cell shows only the arrow; the value is
						// read again below for that reason.
						if (exportableCell instanceof ExportableDataCell) {
							ExportableDataCell expDataCell = (ExportableDataCell) exportableCell;
							expDataCell.setValue("");
						}

						// Arrow pictures are loaded from the report folder under the configured
						// image path; a missing file makes the whole export fail through the
						// RuntimeException below.
						String fileName = "tendency_" + direction + ".png";

						String imgPath = MainConfig.getInstance().getImgPath();
						String resourcePath = imgPath + "report/" + fileName;

						try {
							InputStream inputStream = new FileInputStream(resourcePath);
							byte[] bytes = IOUtils.toByteArray(inputStream);
							int pictureIdx = workbook.addPicture(bytes, XSSFWorkbook.PICTURE_TYPE_PNG);
							inputStream.close();

							CreationHelper helper = workbook.getCreationHelper();
							ClientAnchor anchor = helper.createClientAnchor();

							anchor.setCol1(colPos);
							anchor.setRow1(rowPos);

							anchor.setCol2(colPos + 1);
							anchor.setRow2(rowPos + 1);

							// Both corners start at the same cell, so the picture size comes only
							// from the offsets set next.
							XSSFClientAnchor newAnchor = new XSSFClientAnchor(0, 0, 0, 0, anchor.getCol1(),
									anchor.getRow1(), anchor.getCol1(), anchor.getRow1());

							double scaleX = 2.1;
							double scaleY = 1.0;
							// The far corner sits 2.1 times the default column width and one
							// default row height from the cell's top-left, with the values passed
							// to Units.toEMU as points; resize is not called, so this size stays.
							newAnchor.setDx2(Units.toEMU(sheet.getDefaultColumnWidth() * scaleX));
							newAnchor.setDy2(Units.toEMU(sheet.getDefaultRowHeightInPoints() * scaleY));

							Drawing drawing = sheet.createDrawingPatriarch();

							drawing.createPicture(newAnchor, pictureIdx);
						} catch (Exception e) {
							throw new RuntimeException("Error al agregar la img a la planilla Excel", e);
						}

					}

				}

				// Reading again picks up the empty string set above for arrow cells, which then
				// get the string formatter.
				value = exportableCell.getValue();

				// Numbers without a DoubleCellManager are formatted as plain, not percent, values.
				if (value instanceof Number) {
					formatter = new DoubleCellFormatter(doubleCellManager != null ? doubleCellManager.isPercentual()
							: false, doubleCellManager != null ? doubleCellManager.showPerSymbol() : false);
				} else {
					formatter = new StringCellFormatter(2);
				}

				// A new cell exporter is made for every cell because each one may need a different
				// formatter; it also gets the header row index so it can tell the header from the
				// data rows.
				DataExcelCellExporterXLSX exporter = new DataExcelCellExporterXLSX(formatter);
				exporter.export(sheet, value, colPos, rowPos, eReport, cellColor, cellPOI, workbook,
						rowTableNumber);

				colPos++;
			}

			rowPos++;
			rowTableNumber++;

		}

		// The extra row leaves one blank row between the table and the next object.
		rowPos++;

	}

	/*
	 * ---------------------------------------------------------------------
	 * ---------------------------------------------------------------------
	 * ---------------------------------------------------------------------
	 * GRAPH (imagen del gráfico generado)
	 * ---------------------------------------------------------------------
	 * ---------------------------------------------------------------------
	 */

	private void exportImage(ExportableImage graph) throws IOException {

		// TYPE: IMAGE
		final int CELL_DEFAULT_WIDTH = Configuration.getInstance().getConfigurationGeneral().getExcelCellWidth();
		final int CELL_DEFAULT_HEIGHT = Configuration.getInstance().getConfigurationGeneral().getExcelCellHeight();

		colPos = 0;

		BufferedImage buffImg = graph.getImage();

		// A graph can set its own pixel-per-cell size; when it does not, the configured default is
		// used.
		Double cellWidth = graph.getCellWidth();
		Double cellHeight = graph.getCellHeight();

		double cw = (cellWidth == null) ? CELL_DEFAULT_WIDTH : cellWidth;
		double ch = (cellHeight == null) ? CELL_DEFAULT_HEIGHT : cellHeight;

		double wInCells = buffImg.getWidth() / cw;
		double hInCells = buffImg.getHeight() / ch;

		ByteArrayOutputStream os = new ByteArrayOutputStream();
		ImageIO.write(buffImg, "png", os);

		InputStream stream = new ByteArrayInputStream(os.toByteArray());

		CreationHelper helper = workbook.getCreationHelper();
		Drawing drawing = sheet.createDrawingPatriarch();
		ClientAnchor anchor = helper.createClientAnchor();
		anchor.setAnchorType(ClientAnchor.AnchorType.MOVE_AND_RESIZE);

		int pictureIndex = workbook.addPicture(IOUtils.toByteArray(stream), XSSFWorkbook.PICTURE_TYPE_PNG);

		anchor.setCol1(colPos);
		anchor.setRow1(rowPos);
		// The anchor's far corner is only an estimate, since resize below gives the picture its
		// natural size.
		anchor.setRow2((int) wInCells);
		anchor.setCol2((int) hInCells);

		Picture pict = drawing.createPicture(anchor, pictureIndex);
		pict.resize();

		// The cursor moves past the picture using the configured cell height, not the graph's own,
		// with integer division; a 400 pixel tall image with 20 pixel cells moves it 20 rows, and
		// two more rows leave a gap.
		rowPos = (int) (rowPos + (buffImg.getHeight() / CELL_DEFAULT_HEIGHT));

		rowPos++;

		rowPos++;

	}

	/*
	 * ---------------------------------------------------------------------
	 * ---------------------------------------------------------------------
	 * ---------------------------------------------------------------------
	 * TEXT
	 * ---------------------------------------------------------------------
	 * ---------------------------------------------------------------------
	 */

	private void exportText(ExportableText etext) throws IOException {
		exportText(etext, report);
	}

	/**
	 * Writes the text in column 0 with two empty rows on each side; starting at rowPos 10, the
	 * text goes to row 12 and the cursor ends at 14.
	 */
	private void exportText(ExportableText etext, ExportableReport eReport) throws IOException {

		colPos = 0;

		rowPos++;

		rowPos++;

		Row row = sheet.createRow(rowPos);
		Cell textCell = row.createCell(colPos);
		textCell.setCellValue(etext.getText());

		rowPos++;

		rowPos++;

	}

}
