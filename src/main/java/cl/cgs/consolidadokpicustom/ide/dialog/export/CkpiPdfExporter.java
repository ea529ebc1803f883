/*
 * Renders three KPI tables taken from a CkpiCustomMainPanel into an iText PDF. The constructor
 * copies the interval, title, tables and three period titles from the panel. makePdf, given the
 * writer and document, sets page size and margins, installs a flavor-specific page event for
 * landscape output, opens the document, picks fonts and colors for the current flavor and then
 * calls createData. createData prints tables[0], [1] and [2] in that order, each under a title
 * written by createHeader, so the panel must supply at least three tables.
 */
package cl.cgs.consolidadokpicustom.ide.dialog.export;

import cl.cgs.consolidadokpicustom.ui.CkpiCustomMainPanel;
import cl.cgs.rmes.exported.pdf.PdfExporter;
import cl.cgs.rmes.exported.pdf.PdfExporterTemplatePageEventAndina;
import cl.cgs.rmes.exported.pdf.PdfExporterTemplatePageEventCentinela;
import cl.cgs.rmes.exported.pdf.PdfExporterTemplatePageEventCollahuasi;
import cl.cgs.rmes.exported.pdf.PdfExporterTemplatePageEventColoso;
import cl.cgs.rmes.exported.pdf.PdfExporterUtils;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.utilities.Keys;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfWriter;

import javax.swing.JTable;

public class CkpiPdfExporter extends PdfExporter{

	private PdfWriter writer;
	/**
	 * Static, so it is shared by every instance and overwritten on each makePdf call.
	 */
	private static BaseColor tableBorderColor;
	private static int columnCount, rowCount;
	private Font chapterFont, subtitleFont, parragraphFont;
	private BaseColor intervalColor, descriptionColor, subtitleColor, titleColor, boxColor;
	private IInterval interval;
	private String intervalStr = "", subText = "", descriptionText = "", titleWTD, titleMTD, titleYTD;
	/**
	 * Read once when the exporter is created, so a later flavor change does not affect this
	 * instance.
	 */
	private Flavor currentFlavor = MainConfig.getInstance().getActualFlavor();
	JTable[] tables = new JTable[3];
	private Rectangle pageSizeHor = PageSize.LETTER.rotate();
	private Rectangle pageSizeVert = PageSize.LETTER;
	private final boolean isVertical;
	private final boolean hasLogo;
	private final boolean hasTemplate;
	private final String[] headers;

	/**
	 * Periods 1, 2 and 3 of the panel's titles become the headings for tables 0, 1 and 2.
	 */
	public CkpiPdfExporter(CkpiCustomMainPanel panel, boolean isVertical, boolean hasLogo, boolean hasTemplate, String[] headers) {
		this.interval = panel.getInterval();
		this.subText = panel.getTitle();
		this.tables = panel.getTables();
		this.titleWTD = panel.getTitles(1);
		this.titleMTD = panel.getTitles(2);
		this.titleYTD = panel.getTitles(3);
		this.isVertical = isVertical;
		this.hasLogo = hasLogo;
		this.hasTemplate = hasTemplate;
		this.headers = headers;
	}

	@Override
	public void makePdf(PdfWriter pdfWriter, Document document) throws ExporterException, DocumentException {

		// Formatted first because the header, the cover date and the titles all print this string.
		intervalStr = PdfExporterUtils.setDefaultInterval(interval);
		writer = pdfWriter;
		// Set before newPage and open so the first page already has the chosen orientation.
		document.setPageSize(isVertical ? pageSizeVert : pageSizeHor);

		if (isVertical)
			PdfExporterUtils.setVerticalMargin(document);

		else {
			document.setPageSize(pageSizeHor);
			// Each landscape page event gets the translated report title joined to subText with a
			// colon; the logo and template flags are passed inverted.
			if (currentFlavor.isCentinela() || currentFlavor.isCentinelaMuelle()) {
				writer.setPageEvent(new PdfExporterTemplatePageEventCentinela(
						Keys.get("Reporte_Consolidado_KPI") + ":" + subText, !hasLogo, !hasTemplate));
				// With a template the left margin widens from 15 to 80.
				document.setMargins(hasTemplate ? 80 : 15, 15, 15, 15);
			}
			else if (currentFlavor.isAndina())
				writer.setPageEvent(new PdfExporterTemplatePageEventAndina(
						Keys.get("Reporte_Consolidado_KPI") + ":" + subText, !hasLogo, !hasTemplate));
			else if (!isVertical && currentFlavor.isCollahuasi()) {
				PdfExporterTemplatePageEventCollahuasi pageEvent = new PdfExporterTemplatePageEventCollahuasi(
						Keys.get("Reporte_Consolidado_KPI") + ":" + subText, !hasLogo, !hasTemplate);
				pageEvent.setInterval(interval);
				writer.setPageEvent(pageEvent);
			} else if (!isVertical && currentFlavor.isColoso()) {
				// Coloso uses headers[0] as its title, so headers needs at least one entry under
				// that flavor.
				PdfExporterTemplatePageEventColoso pageEvent = new PdfExporterTemplatePageEventColoso(headers[0],
						!hasLogo, !hasTemplate);
				pageEvent.setInterval(interval);
				pageEvent.setHeaders(headers);
				writer.setPageEvent(pageEvent);
			}

			PdfExporterUtils.setHorizontalMargin(document);
		}

		document.newPage();
		document.open();

		chapterFont = PdfExporterUtils.FONT_CHAPTER;
		subtitleFont = currentFlavor.isEscondida() ?
				PdfExporterUtils.FONT_TEXTESCONDIDA :
				PdfExporterUtils.FONT_TEXT;
		parragraphFont = currentFlavor.isEscondida()?
				PdfExporterUtils.FONT_TITLESCONDIDA : PdfExporterUtils.FONT_TEXT;

		titleColor = currentFlavor.isEscondida() ?
				PdfExporterUtils.COLOR_TITLE_ESCONDIDA :
				PdfExporterUtils.COLOR_TITLE_MAIN;
		subtitleColor = currentFlavor.isEscondida() ?
				PdfExporterUtils.COLOR_SUBTITLE_ESCONDIDA : BaseColor.BLACK;
		descriptionColor = currentFlavor.isEscondida() ?
				PdfExporterUtils.COLOR_DESCRIPTION_ESCONDIDA : BaseColor.BLACK;
		intervalColor = currentFlavor.isEscondida() ?
				PdfExporterUtils.COLOR_INTERVAL_ESCONDIDA:BaseColor.GRAY;
		boxColor = BaseColor.WHITE;
		tableBorderColor = currentFlavor.isEscondida() ?
				PdfExporterUtils.COLOR_TABLE_HEADER_BG_ESCONDIDA :
				PdfExporterUtils.COLOR_TABLE_HEADER_BG;

		descriptionText = "Cons KPI";

		boolean noCollaAndina = !(currentFlavor.isCollahuasi() || currentFlavor.isAndina());

		// Holds only for landscape output under Collahuasi or Andina, whose page events supply the
		// heading, so no header is written here. Every other case writes the normal header with
		// the report title, subText and interval.
		if ((!isVertical) && (isVertical || !noCollaAndina)) {
			// Headers
			if (isVertical && currentFlavor.isColoso())
				PdfExporterUtils.createHeaderNormal(document, headers, intervalStr, hasLogo);

		} else
			PdfExporterUtils.createHeaderNormal(document, Keys.get("Reporte_Consolidado_KPI"), subText, intervalStr,
					hasLogo);

		createData(document);

	}

	private void createData(Document document) throws DocumentException {

		// Landscape Andina gets a cover page with the interval centered and pushed 420 points
		// down; landscape Collahuasi or Coloso only gets a blank first page. In both cases the
		// tables start on the next page.
		if (!isVertical && currentFlavor.isAndina()) {
			Paragraph fecha = new Paragraph(intervalStr, FontFactory.getFont("Helvetica", 13, 0, intervalColor));
			fecha.setAlignment(Element.ALIGN_CENTER);
			document.add(Chunk.NEWLINE);
			fecha.setSpacingBefore(420);
			document.add(fecha);
			document.newPage();
		} else if (!isVertical && (currentFlavor.isCollahuasi() || currentFlavor.isColoso())) {

			document.add(Chunk.NEWLINE);
			document.newPage();
		}

		// Only the first table's row count decides the page breaks: with 16 rows each table gets
		// its own page, with 15 they flow on together unless the flavor is Collahuasi.
		int count = tables[0].getRowCount();

		createHeader(document, titleWTD);
		document.add(PdfExporterUtils.createTable(tables[0]));

		if (count > 15 || currentFlavor.isCollahuasi())
			document.newPage();

		createHeader(document, titleMTD);
		document.add(PdfExporterUtils.createTable(tables[1]));

		if (count > 15 || currentFlavor.isCollahuasi())
			document.newPage();

		createHeader(document, titleYTD);
		document.add(PdfExporterUtils.createTable(tables[2]));

	}

	private void createHeader(Document document, String title) throws DocumentException {

		// Landscape Collahuasi draws its title straight through the writer, together with the
		// interval's written month, instead of adding a paragraph; other cases add the default
		// title followed by a blank line.
		if (!isVertical && currentFlavor.isCollahuasi())
			PdfExporterUtils.addCollahuasiTitles(writer, title, PdfExporterUtils.getWrittenMonth(interval));

		else {
			PdfExporterUtils.addDefaultTitle(document, title, isVertical);
			document.add(new Paragraph(Chunk.NEWLINE));
		}

	}
}
