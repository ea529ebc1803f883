/*
 * Writes the production report to PDF: a letter page, upright or landscape, a header, and then one
 * new page per section with its chart drawn as an image and its table copied cell by cell. makePdf
 * is the entry point and sets the page size before opening the document, since in iText a size set
 * after open only applies from the next page on. Table text is taken from the on-screen cell
 * renderers, so values appear formatted as the user sees them.
 */
package cl.cgs.production.ui;

import cl.cgs.rmes.exported.pdf.PdfExporter;
import cl.cgs.rmes.exported.pdf.PdfExporterUtils;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.utilities.Keys;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.awt.Component;
import java.awt.image.BufferedImage;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import org.jfree.chart.ChartPanel;

/**
 * PDF del reporte de produccion: encabezado con titulo, subsistema e intervalo; luego, por cada
 * seccion (produccion, productividad, produccion real contra meta, produccion y perdidas), su
 * grafico y su tabla como se ven en pantalla.
 */
public class ProducctionPdfExporter extends PdfExporter {

	/**
	 * Pixel size of the chart image; width and height are swapped when hasVertImg is set.
	 */
	private static final int CHART_WIDTH = 900;
	private static final int CHART_HEIGHT = 500;

	private final Component parent;
	private final ProductionContext context;
	private final ProducctionExportableItems items;
	private final ProducctionInputExporterHeaderInfo header;
	private final boolean vertical;
	private final boolean hasLogo;
	private final boolean hasVertImg;

	public ProducctionPdfExporter(Component parent, ProductionContext context, ProducctionExportableItems items,
			ProducctionInputExporterHeaderInfo header, boolean vertical, boolean hasLogo, boolean hasVertImg) {
		this.parent = parent;
		this.context = context;
		this.items = items;
		this.header = header;
		this.vertical = vertical;
		this.hasLogo = hasLogo;
		this.hasVertImg = hasVertImg;
	}

	@Override
	public void makePdf(PdfWriter writer, Document document) throws ExporterException, DocumentException {
		// rotate turns letter into landscape.
		Rectangle page = vertical ? PageSize.LETTER : PageSize.LETTER.rotate();
		document.setPageSize(page);
		document.open();
		String subtitle = header.getSubsystem() != null ? header.getSubsystem().getName() : "";
		String intervalo = header.getInterval() != null ? PdfExporterUtils.setDefaultInterval(header.getInterval()) : "";
		PdfExporterUtils.createHeaderNormal(document, header.getTitle(), subtitle, intervalo, hasLogo);

		// Usable width between the margins; charts wider than this are scaled down to fit.
		float width = page.getWidth() - document.leftMargin() - document.rightMargin();
		addSection(document, Keys.get("Tabla_de_Cumplimiento_de_Plan"), items.getMesChartProd(), items.getTableProd(), width);
		addSection(document, Keys.get("Productividad"), items.getChartPanelProductivity(), items.getTableProductivity(), width);
		addSection(document, Keys.get("Produccion_Real_vs_Meta"), items.getMesChartGoalvsReal(), items.getTableGoalVsReal(), width);
		addSection(document, Keys.get("Produccion_y_Perdidas"), items.getChartpanelProdAndLost(), items.getTableProdAndLost(), width);
	}

	private void addSection(Document document, String title, ChartPanel chartPanel, JTable table, float width)
			throws ExporterException, DocumentException {
		// Every section, the first included, starts on a new page after the header.
		document.newPage();
		Paragraph p = new Paragraph(title, PdfExporterUtils.FONT_CHAPTER);
		p.setSpacingAfter(6);
		document.add(p);
		if (chartPanel != null && chartPanel.getChart() != null) {
			// con imagen vertical el grafico se dibuja mas alto que ancho
			int w = hasVertImg ? CHART_HEIGHT : CHART_WIDTH;
			int h = hasVertImg ? CHART_WIDTH : CHART_HEIGHT;
			BufferedImage image = chartPanel.getChart().createBufferedImage(w, h);
			// Example: a 792-point landscape page with 36-point margins leaves 720, so a 900-pixel
			// chart gets factor 720/900 = 0.8; the factor is capped at 1.
			Image pdfImage = PdfExporterUtils.createPdfImage(image, Math.min(1f, width / w));
			pdfImage.setAlignment(Element.ALIGN_CENTER);
			document.add(pdfImage);
		}
		if (table != null) {
			document.add(toPdfTable(table));
		}
	}

	/**
	 * Tabla con los encabezados y los textos que muestran las celdas de la tabla en pantalla.
	 */
	private static PdfPTable toPdfTable(JTable table) {
		TableModel model = table.getModel();
		int cols = model.getColumnCount();
		// At least one column is requested even when the model has none.
		PdfPTable pdfTable = new PdfPTable(Math.max(cols, 1));
		pdfTable.setWidthPercentage(100);
		pdfTable.setSpacingBefore(8);
		for (int c = 0; c < cols; c++) {
			PdfPCell cell = new PdfPCell(new Phrase(model.getColumnName(c), PdfExporterUtils.FONT_TABLE_HEADER));
			cell.setBackgroundColor(PdfExporterUtils.COLOR_TABLE_HEADER_BG);
			cell.setBorderColor(BaseColor.WHITE);
			pdfTable.addCell(cell);
		}
		// The first row is marked as header, so iText repeats it on each page the table spans.
		pdfTable.setHeaderRows(1);
		// Rows and columns are walked in model order, not in the on-screen order.
		for (int r = 0; r < model.getRowCount(); r++) {
			for (int c = 0; c < cols; c++) {
				PdfPCell cell = new PdfPCell(new Phrase(cellText(table, r, c), PdfExporterUtils.FONT_TABLE_BODY));
				cell.setBorderColor(BaseColor.LIGHT_GRAY);
				pdfTable.addCell(cell);
			}
		}
		return pdfTable;
	}

	private static String cellText(JTable table, int row, int col) {
		// The value is read by model column, while the renderer is asked for the view index of
		// that column.
		Object value = table.getModel().getValueAt(row, col);
		try {
			TableCellRenderer renderer = table.getCellRenderer(row, table.convertColumnIndexToView(col));
			// Rendered as neither selected nor focused; only a JLabel yields text, so the tree
			// column, whose renderer returns a JPanel, falls back to the node's toString.
			Component c = renderer.getTableCellRendererComponent(table, value, false, false, row,
					table.convertColumnIndexToView(col));
			if (c instanceof JLabel) {
				return ((JLabel) c).getText();
			}
		} catch (RuntimeException ex) {
			// sin vista de la celda se usa el valor
		}
		// Used when the renderer fails or returns a component other than a JLabel; a null value
		// becomes an empty cell.
		return value != null ? value.toString() : "";
	}

	public Component getParent() {
		return parent;
	}

	public ProductionContext getContext() {
		return context;
	}
}
