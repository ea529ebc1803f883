/*
 * Builds a cost report PDF. makePdf first picks fonts, colours and header texts for the active
 * flavor, then writes a title box with the interval, a numbered chapter heading with a rule, an
 * image of the chart and a table copied from the Swing table model. createTable and format are
 * static and read the static tableBorderColor that makePdf assigns, so makePdf must set it before
 * createTable runs. Column and row counts are also static fields, shared by every instance.
 */
package cl.cgs.opm.ide.dialog.charts.costos.exportar;

import cl.cgs.opm.ide.dialog.charts.costos.CostChartDialog;
import cl.cgs.opm.plugin.OPMKeys;
import cl.cgs.rmes.exported.pdf.PdfExporter;
import cl.cgs.rmes.exported.pdf.PdfExporterLayoutEvent;
import cl.cgs.rmes.exported.pdf.PdfExporterTitleElement;
import cl.cgs.rmes.exported.pdf.PdfExporterTitleInput;
import cl.cgs.rmes.exported.pdf.PdfExporterUtils;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.ChapterAutoNumber;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.draw.LineSeparator;

import java.awt.Component;
import java.awt.image.BufferedImage;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

public class CostPdfExporter extends PdfExporter {
	
	private final CostChartDialog dialog;
	private final CostExportableItems exportableItems;
	private final CostInputExporterHeaderInfo headerInfo;
	/**
	 * These fonts and colours stay null until makePdf assigns them for the current flavor.
	 */
	private Font chapterFont;
	private Font subtitleFont;
	private Font parragraphFont;
	private BaseColor intervalColor;
	private BaseColor descriptionColor;
	private BaseColor subtitleColor;
	private BaseColor titleColor;
	private BaseColor boxColor;
	/**
	 * Subtitle and description texts stay empty unless the Escondida flavor fills them in.
	 */
	private String subText = "";
	private String descriptionText ="";
	/**
	 * Static so the static createTable can use it; makePdf writes it before calling createTable.
	 */
	private static BaseColor tableBorderColor;
	/**
	 * Column and row counts of the table most recently converted, used as loop bounds and passed
	 * to the border helper.
	 */
	private static int columnCount;
	private static int rowCount ;
	/**
	 * Width and height handed to createPdfImage along with the chart image, which is rendered at
	 * 1000x384 pixels.
	 */
	private float[] imagesDimension = {500f, 210f};
	
	public CostPdfExporter(CostChartDialog dialog, CostExportableItems exportableItems, CostInputExporterHeaderInfo headerInfo) {
		this.dialog = dialog;
		this.exportableItems = exportableItems;
		this.headerInfo = headerInfo;
	}
	
	/**
	 * Arma el Reporte PDF con la cabecera, el gráfico y la tabla.
	 */
	@Override
	public void makePdf(PdfWriter pdfWriter, Document document) throws ExporterException, DocumentException {
		// The Escondida flavor gets its own fonts, colours and fixed subtitle and description
		// lines; any other flavor uses the default text font, black texts, a gray interval and
		// empty subtitle and description.
		if (MainConfig.getInstance().getActualFlavor() == Flavor.Escondida) {
			chapterFont = PdfExporterUtils.FONT_CHAPTER;
			subtitleFont= PdfExporterUtils.FONT_TEXTESCONDIDA;
			parragraphFont = PdfExporterUtils.FONT_TITLESCONDIDA;
			titleColor = PdfExporterUtils.COLOR_TITLE_ESCONDIDA;
			subtitleColor = PdfExporterUtils.COLOR_SUBTITLE_ESCONDIDA;
			descriptionColor = PdfExporterUtils.COLOR_DESCRIPTION_ESCONDIDA;
			intervalColor = PdfExporterUtils.COLOR_INTERVAL_ESCONDIDA;
			boxColor = BaseColor.WHITE;
			tableBorderColor = PdfExporterUtils.COLOR_TABLE_HEADER_BG_ESCONDIDA;
			subText="Superintendence Analysis & Improvement CH";
            descriptionText="Manager Maintenance Concentrate Handling";
		} else {
			chapterFont = PdfExporterUtils.FONT_CHAPTER;
			subtitleFont = PdfExporterUtils.FONT_TEXT;
			parragraphFont = PdfExporterUtils.FONT_TEXT;
			titleColor = PdfExporterUtils.COLOR_TITLE_MAIN;
			subtitleColor = BaseColor.BLACK;
			descriptionColor = BaseColor.BLACK;
			intervalColor= BaseColor.GRAY;
			boxColor = BaseColor.WHITE;
			tableBorderColor = PdfExporterUtils.COLOR_TABLE_HEADER_BG;
		}
		
		//Header
		DateFormatRmes dfr = DateFormatRmes.getInstance();
		// The header info must hold an interval with both dates, because they are formatted
		// without a null check.
		IInterval interval = this.headerInfo.getInterval();
		String intervalo = "Desde: " + dfr.formatOnlyDateFormatB(interval.getFromAsDate())+" - Hasta: "+ dfr.formatOnlyDateFormatB(interval.getToAsDate());
		PdfExporterTitleInput inputHeader = new PdfExporterTitleInput();
		String title = this.headerInfo.getTitle();
		inputHeader.setTitle(title);
		inputHeader.setTitleColor(titleColor);
		inputHeader.setSubtitle(subText);
		inputHeader.setSubtitleColor(subtitleColor);
		inputHeader.setDescription(descriptionText);
		inputHeader.setDescriptionColor(descriptionColor);
		inputHeader.setInterval(intervalo);
		inputHeader.setIntervalColor(intervalColor);
		inputHeader.setBoxColor(boxColor);
		inputHeader.setHeight(54f);
		document.add(new PdfExporterTitleElement(inputHeader));
		// A blank line separates the header box from the chapter heading.
		document.add(new Paragraph(Chunk.NEWLINE));
		
		// Rule 1 wide, spanning 100 percent of the width, black, centre aligned, drawn 2 below the
		// baseline.
		LineSeparator line = new LineSeparator(1, 100, BaseColor.BLACK, 1, -2);
		// Costo global
		Paragraph chapterTitle = new Paragraph(Utilities.getString(OPMKeys.Costo_Global), this.chapterFont);
		ChapterAutoNumber chapter = new ChapterAutoNumber(chapterTitle);
		// A chapter normally starts a new page; turning that off keeps it on the same page as the
		// header.
		chapter.setTriggerNewPage(false);
		document.add(chapter);
		document.add(line);
		
		//Gráfico
		BufferedImage imgMean = this.exportableItems.getChart().getChart().createBufferedImage(1000, 384);
		document.add(PdfExporterUtils.createPdfImage(imgMean, imagesDimension));

		// Tabla
		document.add(new Paragraph(Chunk.NEWLINE));
		PdfPTable oeeTable = createTable(this.exportableItems.getTable());
		document.add(oeeTable);
		document.add(Chunk.NEWLINE);
	}
	
	/**
	 * Crea la tabla de resultados
	 * 
	 * @return Los parametros dentro de una tabla
	 */
	private static PdfPTable createTable(JTable table) {
		// Header names and values come from the model in model order, so sorting or column
		// reordering in the JTable view is not carried into the PDF.
		TableModel tableModel = table.getModel();
		
		columnCount = tableModel.getColumnCount();
		// PdfPTable fills its grid left to right, so adding the header cells first and then each
		// row cell by cell gives one PDF row per model row.
		PdfPTable pdfTable = new PdfPTable(columnCount);
		pdfTable.setWidthPercentage(100); // Ancho
		for(int col = 0; col < columnCount; col++) {
			String columnName = tableModel.getColumnName(col);
			Phrase phrase = new Phrase(columnName,PdfExporterUtils.FONT_TABLE_HEADER);
			PdfPCell cell = new PdfPCell(phrase);
			cell.setBackgroundColor(tableBorderColor);
			cell.setBorderColor(tableBorderColor);
			PdfExporterUtils.borderHeaderCell(cell, tableBorderColor);
			pdfTable.addCell(cell);
		}
		
		rowCount = tableModel.getRowCount();
		for(int row = 0; row < rowCount; row++) {
			for(int col = 0; col < columnCount; col++) {
				Object obj = tableModel.getValueAt(row, col);
				String objStr = format(obj, table, row, col);
				PdfPCell cell = new PdfPCell();
				cell.setPhrase(new Phrase(objStr, PdfExporterUtils.FONT_TABLE_BODY));
				cell.setBackgroundColor(PdfExporterUtils.COLOR_TABLE_BODY_BG);
				cell.setBorderColor(PdfExporterUtils.COLOR_TABLE_BODY_BORDER);
				// The cell's position and the table size are passed so the helper can vary borders
				// by where the cell sits in the grid.
				PdfExporterUtils.bordertBodyCell(cell, row, col, tableBorderColor, rowCount, columnCount);
				pdfTable.addCell(cell);
			}
		}
		// Marks the first row as the header, so iText repeats it when the table breaks across
		// pages.
		pdfTable.setHeaderRows(1);
		pdfTable.setTableEvent(new PdfExporterLayoutEvent(tableBorderColor));
		
		return pdfTable;
	}
	
	/**
	 * Formatea el objeto insertado en la celda para el ámbito del PDF 
	 * usando el renderer de la tabla; si el componente es un JLabel se usa su texto.
	 * Retorna vacío si el objeto es nulo.
	 * 
	 * @return Objeto en cadena para el PDF
	 */
	private static String format(Object obj, JTable table, int row, int column) {
		if(obj != null) {
			// Any DefaultTableCellRenderer, subclasses included, is swapped for the table's Object
			// renderer, so values such as numbers use that renderer's text instead of the number
			// renderer's formatting.
			TableCellRenderer renderer = table.getDefaultRenderer(obj.getClass());
			if(renderer instanceof DefaultTableCellRenderer) {
				renderer = table.getDefaultRenderer(Object.class);
			}
			// The cell is rendered as neither selected nor focused; only a JLabel's text is kept,
			// and any other component falls back to toString.
			Component component = renderer.getTableCellRendererComponent(table, obj, false, false, row, column);
			if(component instanceof JLabel) {
				JLabel label = (JLabel) component;
				return label.getText();
			} else {
				return obj.toString();
			}
		}
		return "";
	}
	
}
