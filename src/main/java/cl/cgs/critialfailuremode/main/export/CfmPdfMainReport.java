/*
 * Builds the critical failure mode PDF report from what the report dialog already shows:
 * availability, GLD and Jack Knife charts, the failure mode list, the action plan tables, the
 * Ishikawa diagrams and the observation text. makePdf first picks fonts and colors for the active
 * flavor. It then writes a title box labelled with the manager's selected interval, followed by a
 * fixed sequence of numbered chapters. createTable turns each Swing table model into a PdfPTable.
 * It stores columnCount and rowCount in fields before any body cell is made, because
 * createBodyCell reads those fields when it sets cell borders.
 */
package cl.cgs.critialfailuremode.main.export;

import cl.cgs.critialfailuremode.gui.AcrContext.AcrGuiContext;
import cl.cgs.critialfailuremode.gui.CfmMainReportDialog;
import cl.cgs.critialfailuremode.main.actionplan.CriticalFailureActionPlan;
import cl.cgs.critialfailuremode.main.manager.AcrRiskManager;
import cl.cgs.critialfailuremode.main.manager.CriticalFailureManager;
import cl.cgs.critialfailuremode.main.table.models.CfmApRowModel;
import cl.cgs.rmes.exported.pdf.PdfExporter;
import cl.cgs.rmes.exported.pdf.PdfExporterLayoutEvent;
import cl.cgs.rmes.exported.pdf.PdfExporterTitleElement;
import cl.cgs.rmes.exported.pdf.PdfExporterTitleInput;
import cl.cgs.rmes.exported.pdf.PdfExporterUtils;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.cell.formatter.IDataCellFormatter;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.IDataCellManager;
import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.tools.ComponentTools;
import cl.cgs.rmes.utilities.date.DateFormatRmes;
import cl.sytenix.ishikawa.diagrama.DiagramaIshikawa;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chapter;
import com.itextpdf.text.ChapterAutoNumber;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.draw.LineSeparator;

import java.awt.Color;
import java.awt.Component;
import java.awt.image.BufferedImage;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import org.jfree.chart.ChartPanel;

/**
 * The Class CfmPdfMainReport.
 */
public class CfmPdfMainReport extends PdfExporter {

    /** The dialog. */
    private final CfmMainReportDialog dialog;
    /** The box color. */
    private BaseColor boxColor = BaseColor.WHITE;
    /** The title color. */
    private BaseColor titleColor = new BaseColor(255 - 23, 255 - 175, 255 - 255);
    /** The manager. */
    private final CriticalFailureManager manager;
    /** The chapter font. */
    private Font chapterFont;
    /** The parragraph font. */
    private Font parragraphFont;
    /** The subtitle color. */
    private BaseColor subtitleColor;
    /** The description color. */
    private BaseColor descriptionColor;
    /** The interval color. */
    private BaseColor intervalColor;
    /** The column count. */
    private int columnCount;
    /** The row count. */
    private int rowCount;
    /** The table border color. */
    private BaseColor tableBorderColor;
    /** The table header color. */
    private BaseColor tableHeaderColor;
    /** El contexto. */
    private final AcrGuiContext context;
    
    
    /**
     * Two-value sizes passed to PdfExporterUtils.createPdfImage, one per image kind; the three
     * chart sizes match and the Ishikawa size is smaller.
     */
    private final float[] dimAvail = { 552f, 300f };
    private final float[] dimGLD = { 552f, 300f };
    private final float[] dimJackKnife = { 552f, 300f };
    private final float[] dimIshikawa = { 400f, 200f };


    /**
     * Instantiates a new cfm pdf main report.
     *
     * @param dialog
     *            the dialog
     */
    public CfmPdfMainReport(final CfmMainReportDialog dialog, final AcrGuiContext context) {
        // The manager is read from the context once, so a null context fails here with a
        // NullPointerException.
        this.dialog = dialog;
        this.context = context;
        this.manager = this.context.getCfmManager();
    }

    /**
     * Lays out the whole document in one pass; the order of the document.add calls is the order of
     * sections in the PDF.
     */
    @Override
		public void makePdf(final PdfWriter writer, final Document document) throws ExporterException, DocumentException {
		    
		    // Both branches assign every style field, so colors set by an earlier export never
		    // carry over; under Escondida the table header and border share one color.
		    if(MainConfig.getInstance().getActualFlavor() == Flavor.Escondida){
		        this.chapterFont = PdfExporterUtils.FONT_CHAPTER;
	            this.parragraphFont = PdfExporterUtils.FONT_TITLESCONDIDA;
	            
	            this.titleColor = PdfExporterUtils.COLOR_TITLE_ESCONDIDA;
	            this.subtitleColor = PdfExporterUtils.COLOR_SUBTITLE_ESCONDIDA;
	            this.descriptionColor = PdfExporterUtils.COLOR_DESCRIPTION_ESCONDIDA;
	            this.intervalColor = PdfExporterUtils.COLOR_INTERVAL_ESCONDIDA;
	            this.boxColor = BaseColor.WHITE;
	            this.tableBorderColor = PdfExporterUtils.COLOR_TABLE_HEADER_BG_ESCONDIDA;
	            this.tableHeaderColor =PdfExporterUtils.COLOR_TABLE_HEADER_BG_ESCONDIDA;
		    }else{
		        this.chapterFont = PdfExporterUtils.FONT_CHAPTER;
		        this.parragraphFont = PdfExporterUtils.FONT_TEXT;
		        
		        this.titleColor = PdfExporterUtils.COLOR_TITLE_MAIN;
		        this.subtitleColor = BaseColor.BLACK;
		        this.descriptionColor = BaseColor.BLACK;
		        this.intervalColor = BaseColor.GRAY;
		        this.boxColor = BaseColor.WHITE;
		        this.tableHeaderColor = BaseColor.BLACK;
		        this.tableBorderColor = BaseColor.BLACK;
		    }
	        
	        final DateFormatRmes dfr = DateFormatRmes.getInstance();
	        // The selected interval must be set, otherwise building the label fails; the result
	        // reads like "Desde: <from date> - Hasta: <to date>".
	        final IInterval interval = this.manager.selectedInterval;
	        final String intervalo = Keys.Desde + ": " + dfr.formatOnlyDateFormatB(interval.getFromAsDate()) + " - " + Keys.Hasta + ": " + dfr.formatOnlyDateFormatB(interval.getToAsDate());
	        
	        

	        //Escribimos el encabezado general
        final PdfExporterTitleInput inputHeader = new PdfExporterTitleInput();
        final String title = this.dialog.getReportTitle();
        inputHeader.setTitle(title);
        inputHeader.setTitleColor(titleColor);
        inputHeader.setSubtitle(Keys.get("pdfSubtitle"));
        inputHeader.setSubtitleColor(this.subtitleColor);
        inputHeader.setDescription(Keys.get("pdfDescription"));
        inputHeader.setDescriptionColor(this.descriptionColor);
        inputHeader.setInterval(intervalo);
        inputHeader.setIntervalColor(this.intervalColor);
        inputHeader.setBoxColor(this.boxColor);
		    inputHeader.setHeight(54f);
        // iText needs the document opened before anything is added, so the title element comes
        // only after this call.
        document.open();
        document.add(new PdfExporterTitleElement(inputHeader));
		
		document.add(new Paragraph(Chunk.NEWLINE));
		// One separator instance is reused under every chapter heading that follows.
		final LineSeparator line = new LineSeparator(1f, 100f, BaseColor.BLACK, Element.ALIGN_CENTER, -2f);
		Paragraph paragraph = new Paragraph(Keys.get("Indisponibilidad_vs_Consecuencia_vs_Incidencia"), this.chapterFont);
		Chapter chapter = new ChapterAutoNumber(paragraph);
		// Each chapter is kept on the current page; page breaks come only from the explicit
		// NEXTPAGE chunks.
		chapter.setTriggerNewPage(false);
		document.add(chapter);
		document.add(line);
		
		document.add(new Paragraph(Chunk.NEWLINE));
		
		BufferedImage image;
	
		image = dialog.mesChartPanelAvail.getChartImage(true);
		document.add(PdfExporterUtils.createPdfImage(image, dimAvail));
		document.add(new Paragraph(Chunk.NEWLINE));
		
		// The GLD chapter is written only when risk mode is off and the dialog has a GLD chart
		// panel; otherwise the section is left out.
		if(!AcrRiskManager.instance.useRisk() && this.dialog.chartPanelGLD != null){
		    paragraph = new Paragraph(Keys.get("GLD"), this.chapterFont);
	        chapter = new ChapterAutoNumber(paragraph);
	        chapter.setTriggerNewPage(false);
	        document.add(chapter);
	        document.add(line);
	        document.add(new Paragraph(Chunk.NEWLINE));
	        image = dialog.chartPanelGLD.getChartImage(true);
	        document.add(PdfExporterUtils.createPdfImage(image, dimGLD));
		}
		// Starts a new page so the Jack Knife chapter begins at the top.
		document.add(new Phrase(Chunk.NEXTPAGE));
		

		paragraph = new Paragraph(Keys.get("Jack_Knife"), this.chapterFont);
		chapter = new ChapterAutoNumber(paragraph);
		chapter.setTriggerNewPage(false);
		document.add(chapter);
		document.add(line);
		
		
		document.add(new Paragraph(Chunk.NEWLINE));
		

		// Only the first chart panel found in the Jack Knife plot panel is exported; an empty list
		// makes get(0) throw.
		final List<ChartPanel> listaMesChartPanel = ComponentTools.getChartPanelList(this.dialog.getJackKnifePlotPanel());
		
		final ChartPanel chartPanel = listaMesChartPanel.get(0);
		
		image = ComponentTools.createImgChartPanel(chartPanel);
		

		document.add(PdfExporterUtils.createPdfImage(image, dimJackKnife));
		
		document.add(new Paragraph(Chunk.NEWLINE));

		paragraph = new Paragraph(Keys.get("Listado_Modos_de_Falla"), this.chapterFont);
		chapter = new ChapterAutoNumber(paragraph);
		chapter.setTriggerNewPage(false);
		document.add(chapter);
		document.add(line);
		document.add(new Paragraph(Chunk.NEWLINE));
		
		//Tabla MF
		  final ICellManager[] cellManagerJackKnife = CfmExportUtilities.getCellManagerForJackKnife();
          PdfPTable tablaMF = createTable(this.dialog.modelJackKnife, cellManagerJackKnife);
          
          document.add(tablaMF);
          document.add(new Phrase(Chunk.NEWLINE));
		
		document.add(new Phrase(Chunk.NEXTPAGE));
		

		paragraph = new Paragraph(Keys.get("Ultimo_Plan_de_Accion"), this.chapterFont);
		chapter = new ChapterAutoNumber(paragraph);
		chapter.setTriggerNewPage(false);
		document.add(chapter);
		document.add(line);


        // The plan's toString text forms the label above the table, so the model must hold a plan
        // here.
        CriticalFailureActionPlan lastActionPlan = this.dialog.modelLastActionPlan.getActionPlan();
        String title2 = Keys.get("Ultimo_Plan_de_Accion") + ": " + lastActionPlan.toString();
        document.add(new Phrase(title2, this.parragraphFont));
        // The same cell managers are reused for the latest plan and for every historic plan table
        // below.
        final ICellManager[] cellManagerLastActionPlan = CfmExportUtilities.getCellManagerForActionPlans(ExportableReport.dateFormatter);
        document.add(createTable(this.dialog.modelLastActionPlan, cellManagerLastActionPlan));
        document.add(new Phrase(Chunk.NEWLINE));
		
		

        paragraph = new Paragraph(Keys.get("Listado_Historico_de_Planes_de_Accion_Abiertos"), this.chapterFont);
		chapter = new ChapterAutoNumber(paragraph);
		chapter.setTriggerNewPage(false);
		document.add(chapter);
		document.add(line);
		
        // Each historic plan gets a blank line, its name and its own table; a table whose model is
        // not a CfmApRowModel stops the export with a ClassCastException.
        for (final JTable table : this.dialog.listTablesActionPlan) {
            final CfmApRowModel model = (CfmApRowModel) table.getModel();
            document.add(new Phrase(Chunk.NEWLINE));
            document.add(new Phrase(model.getActionPlan().toString(), this.parragraphFont));
            document.add(createTable(model, cellManagerLastActionPlan));
        }

		document.add(new Phrase(Chunk.NEXTPAGE));


		paragraph = new Paragraph(Keys.get("Diagramas_de_Ishikawa"), this.chapterFont);
		chapter = new ChapterAutoNumber(paragraph);
		chapter.setTriggerNewPage(false);
		document.add(chapter);
		document.add(line);
		document.add(new Phrase(Chunk.NEWLINE));
		

			// Only JPanel children whose first component is a DiagramaIshikawa are exported; a
			// JPanel with no children makes getComponent(0) throw.
			for (Component component : dialog.getPanelIshiwaka().getComponents()) {
				if(component instanceof JPanel){
					JPanel panel = (JPanel) component; 
					//Pregunta si el objeto es una instancia del objeto DiagramaIshikawa
					if (panel.getComponent(0) instanceof DiagramaIshikawa) {
							DiagramaIshikawa ishi = (DiagramaIshikawa) panel.getComponent(0);
							
							//Define el tamano del objeto y crea su imagen
							int w = 800;
							int h = 400;
							// Diagram and panel are both printed into this one 800x400 RGB image:
							// the diagram first at 500x300, then the whole panel resized to
							// 800x400 on top. The live panel keeps its new size, empty border and
							// white background after the export.
							final BufferedImage image2 = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
							ishi.setSize(500,300);
							ishi.doLayout();
							ishi.printAll(image2.createGraphics());
							
							panel.setSize(800, 400);
							panel.doLayout();
							panel.setBorder(BorderFactory.createEmptyBorder());
							panel.setBackground(Color.WHITE);
							panel.printAll(image2.createGraphics());
		
							//Agrega la imagen al documento
							document.add(new Phrase(Chunk.NEWLINE));
							// The 800x400 render is scaled to the smaller Ishikawa size used in
							// the PDF.
							document.add(PdfExporterUtils.createPdfImage(image2,dimIshikawa));
					}
				}		
			}
		document.add(new Phrase(Chunk.NEWLINE));

		paragraph = new Paragraph(Keys.get("Observaciones"), this.chapterFont);
		chapter = new ChapterAutoNumber(paragraph);
		chapter.setTriggerNewPage(false);
		document.add(chapter);
		document.add(line);
		document.add(new Phrase(Chunk.NEWLINE));
		// The observation text uses a fixed 9-point black Helvetica rather than the flavor
		// paragraph font.
		document.add(new Phrase(this.dialog.getObservaciones(), FontFactory.getFont(FontFactory.HELVETICA, 9, Font.NORMAL, BaseColor.BLACK)));
		


	}
    
    
	/**
	 * Creates the table.
	 *
	 * @param model
	 *            the model
	 * @return the pdf p table
	 * @throws DocumentException
	 *             the document exception
	 */
	private PdfPTable createTable(final AbstractTableModel model, final ICellManager[] cellManagers) throws DocumentException {

		// Sets the columnCount field as a side effect, which createBodyCell needs later.
		final PdfPTable table = new PdfPTable(this.columnCount = model.getColumnCount());
		table.setWidthPercentage(100);

		// The first column gets weight 20 and each other column 80/(n+1); the weights are relative
		// because the table spans 100% of the width. For example, with 5 columns the others get
		// 13.33 each, for a total of 73.33, so the first column takes about 27% of the width.
		final float[] cws = new float[this.columnCount];
		cws[0] = 20f;
		for (int j = 1; j < this.columnCount; j++) {
			cws[j] = 80f / (this.columnCount + 1);
		}

		table.setWidths(cws);

		for (int j = 0; j < this.columnCount; j++) {
			table.addCell(createHeaderCell(model.getColumnName(j)));
		}

		// Stored before the body loop because createBodyCell passes rowCount to the border helper.
		this.rowCount = model.getRowCount();
		for (int row = 0; row < this.rowCount; row++) {
			for (int col = 0; col < this.columnCount; col++) {
				final Object value = model.getValueAt(row, col);
                final ICellManager cellManager = cellManagers[col];
                // Each cell manager must be an IDataCellManager; its formatter turns the raw model
                // value into the cell text.
                final IDataCellFormatter formatter = ((IDataCellManager) cellManager).getFormatter();
				final PdfPCell pdfcell = createBodyCell(formatter.format(value), row, col);
				table.addCell(pdfcell);
			}

		}
		// The first row is the header, so iText repeats it on each page the table spills onto.
		table.setHeaderRows(1);
		// The table event is given tableBorderColor for drawing the table's border.
		table.setTableEvent(new PdfExporterLayoutEvent(this.tableBorderColor));

		return table;
	}

	/**
	 * Creates the header cell.
	 *
	 * @param text
	 *            the text
	 * @return the pdf p cell
	 */
	private PdfPCell createHeaderCell(final String text) {

		// Background and border share tableHeaderColor, so header borders blend into the fill.
		final PdfPCell cell = new PdfPCell(new Phrase(text, PdfExporterUtils.FONT_TABLE_HEADER));
		cell.setBackgroundColor(this.tableHeaderColor);
		cell.setBorderColor(this.tableHeaderColor);
        PdfExporterUtils.borderHeaderCell(cell, this.tableHeaderColor);

		return cell;
	}

	/**
	 * Creates the body cell.
	 *
	 * @param text
	 *            the text
	 * @param row
	 *            the row
	 * @param col
	 *            the col
	 * @return the pdf p cell
	 */
	private PdfPCell createBodyCell(final String text, final int row, final int col) {

		// Body cells use the shared body background and border colors, while the border helper
		// gets row, column and the stored counts to style cells by position.
		final PdfPCell cell = new PdfPCell(new Phrase(text, PdfExporterUtils.FONT_TABLE_BODY));
		cell.setBackgroundColor(PdfExporterUtils.COLOR_TABLE_BODY_BG);
		cell.setBorderColor(PdfExporterUtils.COLOR_TABLE_BODY_BORDER);
        PdfExporterUtils.bordertBodyCell(cell, row, col, this.tableBorderColor, this.rowCount, this.columnCount);

		return cell;
	}


}
