/*
 * Builds a reliability and production PDF report with iText from the charts and Swing tables held
 * by a RelProMainCardReport panel, driven by the options in a RelProContext. makePdf chooses
 * portrait or landscape, installs a flavor-specific page event in landscape, opens the document,
 * sets the flavor color palette and writes a header. It then hands off to createDataVert or
 * createDataHor, which walk the includes flags in a fixed order and render each JFreeChart to a
 * BufferedImage before placing it as an image or inside nested PdfPTable grids. Swing tables pass
 * through createTable and format, and both annexes go through createOptionalData. The colors,
 * writer and intervalo fields are set in makePdf and read by the later methods, so makePdf must
 * run first.
 */
package cl.cgs.relpro.ui;

import cl.cgs.relpro.model.RelProContext;
import cl.cgs.relpro.ui.optionalReports.RelProOptionalChartsPanel;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.pdf.PdfExporter;
import cl.cgs.rmes.exported.pdf.PdfExporterLayoutEvent;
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
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.TitleGetter;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.draw.LineSeparator;

import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.title.LegendTitle;

public class RelProPdfExporter extends PdfExporter{

	/**
	 * Overwritten by every createTable call, so after an export these hold the size of the last
	 * table converted.
	 */
	int columnCount;
    int rowCount;

	/**
	 * Source of every chart, summary text and Swing table written to the PDF; it is only read
	 * here.
	 */
	private final RelProMainCardReport panel;
	private RelProContext context;
	
	/**
	 * Target sizes in PDF points as {width, height}; charts are rasterized at a multiple of these
	 * and then placed at these sizes. createDataHor replaces both arrays with larger landscape
	 * values, so any later use on the same instance sees those.
	 */
	private float[] dimPlotSmall = new float[]{245, 150};
	private float[] dimPlotBig = new float[]{520, 300};
	/**
	 * The font and colors below are assigned in makePdf after the document is opened and before
	 * any content is written; createTable reads tableBorderColor.
	 */
	private Font chapterFont;
	private BaseColor titleColor;
	private BaseColor subtitleColor;
    private BaseColor descriptionColor;
    private BaseColor intervalColor;
    private BaseColor boxColor;
    private BaseColor tableBorderColor;
	/**
	 * Kept so createDataVert can query the current vertical position when deciding on page breaks.
	 */
	PdfWriter writer;
	/**
	 * Holds the "Desde: ... - Hasta: ..." text; makePdf fills it with the full data interval and
	 * createOptionalData overwrites it with the annex interval.
	 */
	private String intervalo;
    
    private Flavor currentFlavor;
    private Rectangle pageSizeHor;
    private Rectangle pageSizeVert;
	/**
	 * Unboxed in every orientation test, so the context must supply a non-null value.
	 */
	private Boolean isVertical;
	private Font fontSmall;
	
	/**Determina si se deben incluir los gráficos*/
	private boolean[] includes;
	/**
	 * Both flags are passed negated to the landscape page events and hasLogos also goes to the
	 * header helpers.
	 */
	private boolean hasLogos;
	private boolean hasTemplate;
	private String[] headers;

	
	/**
	 * Reads the orientation, the includes flags and the logo and template flags from the context
	 * here, while the data interval and selected subsystem are read only when makePdf runs.
	 * includes is indexed up to 10 by the layout methods, so it needs at least eleven entries.
	 */
	public RelProPdfExporter(RelProMainCardReport panel, RelProContext context, String[] headers) {
		super();
		currentFlavor = MainConfig.getInstance().getActualFlavor();
		pageSizeHor = PageSize.LETTER.rotate();
		pageSizeVert = PageSize.LETTER;
		isVertical = true;
		fontSmall = FontFactory.getFont(FontFactory.HELVETICA, 7, Font.NORMAL);
		this.panel = panel;
		this.isVertical = context.isVertical();
		this.context = context;
		this.includes = context.getIncludes();
		this.hasLogos = context.hasLogos();
		this.hasTemplate = context.hasTemplate();
		this.headers = headers;
	}

	/**
	 * Must be called before the document is opened, because the page size, margins and page events
	 * are set before document.open() so they apply from the first page on.
	 */
	@Override
	public void makePdf(PdfWriter pdfWriter, Document document) throws ExporterException, DocumentException {
		DateFormatRmes dfr = DateFormatRmes.getInstance();
		IInterval interval = context.getData().getFullInterval();
		// Example: a 1-to-31 interval gives "Desde: <from> - Hasta: <to>" with both dates in the
		// formatter's date-only B format.
		intervalo = "Desde: " + dfr.formatOnlyDateFormatB(interval.getFromAsDate()) + " - "
                + "Hasta: " + dfr.formatOnlyDateFormatB(interval.getToAsDate());
		writer = pdfWriter;
		//Generacion del documento
		document.setPageSize(isVertical ? pageSizeVert : pageSizeHor);
		// Portrait only sets margins and installs no page event; the flavor branches below apply
		// to landscape alone.
		if(isVertical){
			PdfExporterUtils.setVerticalMargin(document);
		} else {
			document.setPageSize(pageSizeHor);
			// Only one page event is installed, chosen in order Centinela or Centinela Muelle,
			// Andina, Collahuasi, Coloso; any other flavor gets none. The !isVertical tests inside
			// this branch always hold.
			if(currentFlavor.isCentinela() || currentFlavor.isCentinelaMuelle()){
				writer.setPageEvent(new PdfExporterTemplatePageEventCentinela(Keys.get("Reporte_Automatico_de_Confiabilidad") + ":"
						+ context.getSsSelected().getName(), !hasLogos, !hasTemplate));
			}
			else if(currentFlavor.isAndina()){
				writer.setPageEvent(new PdfExporterTemplatePageEventAndina(Keys.get("Reporte_Automatico_de_Confiabilidad") + ":"
						+ context.getSsSelected().getName(), !hasLogos, !hasTemplate));
			}
			else if(!isVertical && (currentFlavor.isCollahuasi())){
				// Unlike the first two events, Collahuasi and Coloso also receive the interval.
				PdfExporterTemplatePageEventCollahuasi pageEvent = new PdfExporterTemplatePageEventCollahuasi(Keys.get("Reporte_Automatico_de_Confiabilidad") + ":"
						+ context.getSsSelected().getName(), !hasLogos, !hasTemplate);
				pageEvent.setInterval(interval);
				writer.setPageEvent(pageEvent);
			}
			else if(!isVertical && currentFlavor.isColoso()){
				// Coloso takes its title from headers[0], so headers must be non-null with at
				// least one element for this flavor.
				PdfExporterTemplatePageEventColoso pageEvent = new PdfExporterTemplatePageEventColoso(
						headers[0], 	//titulo del reporte
						!hasLogos, 		//no incluir logos
						!hasTemplate);	//emular template
				pageEvent.setInterval(interval);		//establece el intervalo
				pageEvent.setHeaders(headers);	//establece los headers
				writer.setPageEvent(pageEvent);
			}
			PdfExporterUtils.setHorizontalMargin(document);
		}
		document.newPage();
		
		//Inicio del documento
		document.open();
		
		// Escondida uses its own palette; every other flavor gets the main title color with black,
		// gray and white defaults.
		chapterFont = PdfExporterUtils.FONT_CHAPTER;
		titleColor = currentFlavor.isEscondida() ? PdfExporterUtils.COLOR_TITLE_ESCONDIDA : PdfExporterUtils.COLOR_TITLE_MAIN;
		subtitleColor = currentFlavor.isEscondida() ? PdfExporterUtils.COLOR_SUBTITLE_ESCONDIDA : BaseColor.BLACK;
		descriptionColor = currentFlavor.isEscondida() ? PdfExporterUtils.COLOR_DESCRIPTION_ESCONDIDA : BaseColor.BLACK;
		intervalColor = currentFlavor.isEscondida() ? PdfExporterUtils.COLOR_INTERVAL_ESCONDIDA : BaseColor.GRAY;
		boxColor = BaseColor.WHITE;
		tableBorderColor = currentFlavor.isEscondida() ? PdfExporterUtils.COLOR_TABLE_HEADER_BG_ESCONDIDA : BaseColor.BLACK;
		// Portrait always writes a header; Coloso builds it from the headers array, all others
		// from the report title, subsystem name and interval.
		if(isVertical){
			if (currentFlavor.isColoso()){
				PdfExporterUtils.createHeaderNormal(document, headers, intervalo, hasLogos);
			} else {
				PdfExporterUtils.createHeaderNormal(document,  Keys.get("Reporte_de_Confiabilidad_y_Produccion"), context.getSsSelected().getName(), intervalo, hasLogos);
			}
			createDataVert(document);
		} else if(!isVertical){
			// In landscape, Andina, Centinela and Coloso write no header here, so the document
			// starts directly with the body; Collahuasi and the remaining flavors get the normal
			// header.
			if(currentFlavor.isAndina() || currentFlavor.isCentinela() || currentFlavor.isCentinelaMuelle()) { 
				//no requiere crear el header
			} else if(currentFlavor.isColoso()){
				//no requiere crear el header
			}
			else {
				PdfExporterUtils.createHeaderNormal(document,  Keys.get("Reporte_de_Confiabilidad_y_Produccion"), context.getSsSelected().getName(), intervalo, hasLogos);
			}
			createDataHor(document);
		}
	}
	
	/**
	 * Writes sections in the order summary, OEE, production, availability, consequence, top-N loss
	 * tables, subsystem Pareto, top-N Paretos with mean times, data quality, then the two annexes.
	 * Only DocumentException is caught and logged, so a failure stops the rest of the sections
	 * while keeping what was already added; ExporterException reaches the caller.
	 */
	private void createDataVert(Document document) throws ExporterException{
		//AGREGA TODOS LOS DATOS, incluidas las imagenes que se requiera.
		try{
			// The executive summary is skipped when the flag is off or the text area is empty.
			if (includes[0] && panel.getTextareaSummary().getText().length() > 0) {
				document.add(new Paragraph(
						Keys.get("Resumen_Ejecutivo"),
						chapterFont));
				Paragraph parametro1 = new Paragraph(panel.getTextareaSummary()
						.getText(), fontSmall);

				parametro1.setSpacingBefore(15f);
				parametro1.setIndentationLeft(30);
				parametro1.setIndentationRight(60);
				
				document.add(parametro1);
			}
			
			if(includes[1]){
				Paragraph oeetitle = new Paragraph(
						Keys.get("OEE"), chapterFont);
				oeetitle.setSpacingBefore(10f);

				// Rendering at 1.6 times the target size gives a sharper image: 520 x 300 points
				// becomes an 832 x 480 pixel image placed back at 520 x 300.
				BufferedImage imageOEE = panel.getOeeChart().createBufferedImage(
						(int) (dimPlotBig[0] * 1.6),
						(int) (dimPlotBig[1] * 1.6));
				
				document.add(oeetitle);
						
				document.add(PdfExporterUtils.createPdfImage(imageOEE, dimPlotBig));
			}

			if(includes[2]){
				Paragraph prodtitle = new Paragraph(
						Keys.get("Produccion_Diaria"),
						chapterFont);
				prodtitle.setSpacingBefore(10f);

				JFreeChart prodChart = panel.getProductionChart();
				
			    BufferedImage imageProd = prodChart.createBufferedImage(
						(int) (dimPlotBig[0] * 1.6),
						(int) (dimPlotBig[1] * 1.6));
			    document.add(prodtitle);
				document.add(PdfExporterUtils.createPdfImage(imageProd, dimPlotBig));
				// Production and consequence each end their page, so availability starts a fresh
				// page and the loss tables follow the consequence chart on a new page.
				document.newPage();
			}
			
			if(includes[4]){
				Paragraph availTitle = new Paragraph(
						Keys.get("Disponibilidad") + "," + Keys.get("Utilizacion") + ","
								+ Keys.get("Coeficiente_de_Marcha"),
						chapterFont);

				JFreeChart availChart = panel.getAvailChart().getChart();
				
				//Transforma Chart a Bufferedimage
				BufferedImage imageAvail = availChart.createBufferedImage(
						(int) (dimPlotBig[0] * 1.6),
						(int) (dimPlotBig[1] * 1.6));
				document.add(availTitle);
				document.add(PdfExporterUtils.createPdfImage(imageAvail, dimPlotBig));
			}

			if(includes[5]){
				Paragraph critTitle = new Paragraph(
						Keys.Consecuencia,
						chapterFont);
				
				JFreeChart critChart = panel.getCritChart();
				
				//Transforma Chart a Bufferedimage
				BufferedImage imageCrit = critChart.createBufferedImage(
						(int) (dimPlotBig[0] * 1.6),
						(int) ((dimPlotBig[1]) * 1.6));
				
				document.add(critTitle);
				document.add(PdfExporterUtils.createPdfImage(imageCrit, dimPlotBig));
				document.newPage();
			}
			
			// The three tables come from panel tables 0, 1 and 2 (maintenance, operations,
			// performance by their titles).
			if(includes[3]){
				PdfPTable tabletopNMant = createTable(
						panel.gettableMantOpPPP(0));
				tabletopNMant.setSpacingBefore(10f);
				
				PdfPTable tabletopNOp = createTable(panel
						.gettableMantOpPPP(1));
				tabletopNOp.setSpacingBefore(10f);
				
				PdfPTable tabletopNPPP = createTable(panel
						.gettableMantOpPPP(2));
				tabletopNPPP.setSpacingBefore(10f);
				
				// Every converted table has one header row, so a size above 1 means it has at
				// least one data row; the section title and the page break appear only if some
				// table has data.
				if (tabletopNMant.getRows().size() > 1
						|| tabletopNOp.getRows().size() > 1
						|| tabletopNPPP.getRows().size() > 1) {
					
					Paragraph mantOpTitle = new Paragraph(
					Keys.get("Top_") + context.getTopNMant() + " " + Keys.get("Perdidas"),
					chapterFont);
					mantOpTitle.setSpacingAfter(8f);
			
					document.add(mantOpTitle);

					if (tabletopNMant.getRows().size() > 1) {
						document.add(new Paragraph(
								Keys.get("Top_perdidas_por_mantenciones_correctivas"),
								chapterFont));
						document.add(tabletopNMant);
					}
					if (tabletopNOp.getRows().size() > 1) {
						document.add(new Paragraph(
								Keys.get("Top_perdidas_por_operaciones"),
								chapterFont));
						document.add(tabletopNOp);

					}
					if (tabletopNPPP.getRows().size() > 1) {
						document.add(new Paragraph(
								Keys.get("Top_perdidas_por_rendimiento"),
								chapterFont));
						document.add(tabletopNPPP);
					}
					document.newPage();
				}
			}
		
			if(includes[6]){
				Paragraph paretoEqTitle = new Paragraph(
						Keys.get("Pareto_sistemico_de_Subsistemas"),
						chapterFont);
			
				JFreeChart paretoEqChart = panel.getPanelPareto().getChart();
				
				BufferedImage imageparetoEq = paretoEqChart.createBufferedImage(
						(int) (dimPlotBig[0] * 1.6),
						(int) (dimPlotBig[1] * 1.6));

				document.add(paretoEqTitle);
				document.add(PdfExporterUtils.createPdfImage(imageparetoEq, dimPlotBig));
			}
			
			// The section is skipped when the flag is off or there are no Pareto charts.
			if(includes[7] && !panel.getParetotopNPanel().getParetoChartList().isEmpty()){
			    document.add(Chunk.NEWLINE);
	          
				document.add(new Paragraph(Keys.get("Top_") + context.getTopNPareto() + " " + Keys.Equipos + " - " +
						Keys.Pareto + " " + Keys.Modos_de_Falla,
						chapterFont));
		        
		        List<JFreeChart> paretoTopNList = panel.getParetotopNPanel().getParetoChartList();
		        
		        Font subtitle = FontFactory.getFont(FontFactory.HELVETICA, 7, Font.BOLD);
		        
		        // Two-column grid with no borders; its locked total width lets iText compute row
		        // heights before the table is added, which the page check in the loop needs.
		        PdfPTable paretoTopNTable = new PdfPTable(2);
		        paretoTopNTable.setWidthPercentage(95);
				paretoTopNTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
				paretoTopNTable.setSpacingAfter(0f);
				paretoTopNTable.setSpacingBefore(0f);
				paretoTopNTable.setTotalWidth(document.right() - document.left());
				paretoTopNTable.setLockedWidth(true);
					
		        for(int i = 0; i < paretoTopNList.size(); i++){

		        	// With one chart the image is 832 x 392 pixels (520*1.6 by 245*1.6) and it is
		        	// added straight to the document at the big size; with several each is 480 x
		        	// 240 (300*1.6 by 150*1.6) and goes into a grid cell at the small size.
		        	BufferedImage paretoTopNHours = paretoTopNList.get(i).createBufferedImage(
							(int) (paretoTopNList.size() == 1 ? dimPlotBig[0] * 1.6 : dimPlotBig[1] * 1.6),
							(int) (paretoTopNList.size() == 1 ? (dimPlotSmall[0] * 1.6) : (dimPlotSmall[1] * 1.6)));
		        	
		        	if(paretoTopNList.size() == 1){
						document.add(PdfExporterUtils.createPdfImage(paretoTopNHours, dimPlotBig));
		        	} else{
		        		PdfPTable paretoTopNSubTable = new PdfPTable(1);
		        		// The caption is looked up by the same index in the Pareto systemic data
		        		// list, so that list must be at least as long as the chart list and in the
		        		// same order.
		        		String paretoName = context.getData().getParetoSystemicDataList().get(i).getSubsystem().getName();
		        		PdfPCell paretoNameCell = new PdfPCell(new Phrase(paretoName, subtitle));
		    			PdfPCell paretoHoursCell = new PdfPCell(PdfExporterUtils.createPdfImage(paretoTopNHours, dimPlotSmall));

		    			paretoNameCell.setBorder(Rectangle.NO_BORDER);
		    			paretoHoursCell.setBorder(Rectangle.NO_BORDER);

		    			paretoTopNSubTable.addCell(paretoNameCell);	    			
		    			paretoTopNSubTable.addCell(paretoHoursCell);
		    			
		    			paretoTopNSubTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);	    			
		    			paretoTopNTable.addCell(paretoTopNSubTable);
		    			
		    			// If the current position minus the heights of the first two grid rows
		    			// would fall below the bottom margin, a new page is started before the
		    			// grid is eventually added.
		    			float PdfRowHeight1 = paretoTopNTable.getRowHeight(0);
		    			float PdfRowHeight2 = paretoTopNTable.getRowHeight(1);
		    			
		    			if ((writer.getVerticalPosition(true) - PdfRowHeight1 - PdfRowHeight2) < document.bottom()) {
		    				document.newPage();
		    			} 
		    		}
		        }
		        
		    	// Pads an odd last row with default borderless cells so the final chart is not
		    	// dropped, since iText writes only complete rows.
		    	paretoTopNTable.completeRow();
		    	document.add(paretoTopNTable);
		    	
       	        // The mean-times section always starts on a new page.
       	        document.newPage();
    	        
    	        document.add(new Paragraph(Keys.get("Top_") + context.getTopNPareto() + " " + Keys.Equipos + " - " +
						Keys.Tiempos_Medios,
						chapterFont));
    	        
    	        // HashMap iteration order is not defined, so subsystems may appear in a different
    	        // order than the Pareto charts above.
    	        HashMap<Subsystem, List<RelProMeanTimesChart>> meanTList = panel.getParetotopNPanel().getMeanTimeCharts();
    	        
    	        // Counts grid rows started across all subsystems and is not reset per subsystem.
    	        int rows = 0;
         		for(Subsystem ss: meanTList.keySet()){
	            	document.add(new Paragraph(ss.getName(), chapterFont));
	            	PdfPTable meanTTable = new PdfPTable(2);

					List<RelProMeanTimesChart> meanTcharts = meanTList.get(ss);
					for(int i = 0; i < meanTcharts.size(); i++){
						String chartName = meanTcharts.get(i).getChart().getTitle().getText();
			            JFreeChart meantChart = meanTcharts.get(i).getChart();
			            // The legend is removed only while rendering and put back afterwards, so
			            // the chart shown in the panel keeps it.
			            LegendTitle legendMean = addRemoveLegend(meantChart);
			            BufferedImage meanTImage = meantChart.createBufferedImage((int)(dimPlotSmall[0]*1.4), (int)(dimPlotSmall[1]*1.4));
			            meantChart.addLegend(legendMean);
			            
			            PdfPCell cell = new PdfPCell();
			            Paragraph p = new Paragraph(chartName, subtitle);
			            cell.addElement(p);
		    			cell.addElement(PdfExporterUtils.createPdfImage(meanTImage, dimPlotSmall));
			            cell.setBorder(Rectangle.NO_BORDER);
			            // Even indices start a new row; odd indices fill the second column of the
			            // same row.
			            if(i % 2 == 0){
			            	meanTTable.completeRow();
			            }
			            
			            meanTTable.addCell(cell);
		            	meanTTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
			            if(i % 2 == 0){
							rows++;
			            }
					}
					meanTTable.completeRow();
					meanTTable.setWidthPercentage(100);
					// Each subsystem's grid is kept on one page when it fits.
					meanTTable.setKeepTogether(true);
	    			document.add(meanTTable);
	    			
	    			// A page break follows whenever the running row total is a multiple of 3.
	    			// Example: 3 charts give rows 2, no break; a next subsystem with 2 charts
	    			// brings rows to 3, so a break follows. A subsystem with no charts while the
	    			// total is still 0 also triggers a break.
	    			if(rows % 3 == 0){
	    				document.newPage();
	    			}
	            }
			}
			
			if(includes[8]){
				document.add(Chunk.NEWLINE);
				Paragraph qDataTiel = new Paragraph(
						Keys.get("Calidad_de_Datos"),
						chapterFont);
				qDataTiel.setSpacingAfter(10f);
				document.add(qDataTiel);
				BufferedImage imageQdata = panel.getQdataChart().getChart().createBufferedImage(
								(int) (dimPlotBig[0] * 1.6),
								(int) (dimPlotBig[1] * 1.6));
				document.add(PdfExporterUtils.createPdfImage(imageQdata, dimPlotBig));
				document.newPage();
			}
			
			// Flag 9 writes the critical-equipment annex and flag 10 the bad-actors annex; each
			// starts on its own page.
			if(includes[9]){
				createOptionalData(document, true);
			}
			
			if(includes[10]){
				createOptionalData(document, false);
			}
		} catch (DocumentException ex) {
            Logger.getLogger(RelProPdfExporter.class.getName()).log(Level.SEVERE, null, ex);
        }

	}
	
	/**
	 * Landscape layout: pairs OEE with production and availability with consequence in two-column
	 * tables, each chart shrinking to the medium size when its partner is included and using the
	 * larger medium-big size when alone. Only ExporterException is caught here, so a
	 * DocumentException propagates out of makePdf.
	 */
	private void createDataHor(Document document) throws DocumentException{

		float[] dimPlotMedium = new float[]{380, 290};
		// These overwrite the instance fields; the larger sizes fill the rotated letter page.
		dimPlotBig = new float[]{624, 468};
		dimPlotSmall = new float[]{319, 231};
		float[] dimPlotMediumBig = new float[]{456, 348};
		
		Paragraph parametro1 = new Paragraph("");
		PdfPCell emptycell = new PdfPCell(new Phrase("\n"));
		emptycell.setBorder(0);
		Font fontTitles = FontFactory.getFont(FontFactory.HELVETICA, 9, Font.BOLD);
		LineSeparator line = new LineSeparator(1, 100, BaseColor.BLACK, Element.ALIGN_CENTER, -2);
		//AGREGA TODOS LOS DATOS, incluidas las imagenes que se requiera.
		 try {
			 // Andina gets a cover page with only the interval, pushed 420 points down and
			 // centered; Coloso gets an almost blank first page.
			 if (currentFlavor.isAndina()){
				Paragraph fecha = new Paragraph(intervalo, FontFactory.getFont(FontFactory.HELVETICA, 13, Font.NORMAL, intervalColor));
				fecha.setAlignment(Element.ALIGN_CENTER);
				fecha.setSpacingBefore(420);
				document.add(fecha);
				document.newPage();
			 }
			 else if(currentFlavor.isColoso()){
				 document.add(Chunk.NEWLINE);
				 document.newPage();
			 }

			 // The summary title and rule are always written; when there is no summary, two blank
			 // lines stand in for it.
			 Paragraph paraTitle = new Paragraph(Keys.get("Resumen_Ejecutivo") + ":", FontFactory.getFont("Helvetica", 14, Font.BOLD));
			
			 document.add(paraTitle);
			 document.add(line);
			 if (includes[0] && panel.getTextareaSummary().getText().length() > 0) {
				Font paragrap = FontFactory.getFont("Helvetica", 10, Font.NORMAL);
				parametro1 = new Paragraph(panel.getTextareaSummary()
						.getText(), paragrap);

				parametro1.setIndentationLeft(50);
				parametro1.setIndentationRight(100);
				parametro1.setAlignment(Element.ALIGN_LEFT);
				
				document.add(parametro1);
			 } else {
				 document.add(Chunk.NEWLINE);
				 document.add(Chunk.NEWLINE);
			 }
			 PdfPTable tableChartOeeProd = new PdfPTable(2);
			 
			 // Both charts are rendered even if their flag is off. Example: with both included the
			 // OEE image is 608 x 464 pixels (380*1.6 by 290*1.6); with OEE alone it is 729 x 556
			 // (456*1.6 and 348*1.6 truncated).
			 BufferedImage imageOEE = panel.getOeeChart().createBufferedImage(
						(int) ((includes[2] ? dimPlotMedium[0] : dimPlotMediumBig[0]) * 1.6),
						(int) ((includes[2] ? dimPlotMedium[1] : dimPlotMediumBig[1]) * 1.6));
			 JFreeChart prodChart = panel.getProductionChart();
			 BufferedImage imageProd = prodChart.createBufferedImage(
						(int) ((includes[1] ? dimPlotMedium[0] : dimPlotMediumBig[0]) * 1.6),
						(int) ((includes[1] ? dimPlotMedium[1] : dimPlotMediumBig[1]) * 1.6));
			 
			 PdfPCell cellOeeTitle = new PdfPCell(new Phrase(Keys.get("OEE"), chapterFont));
			 PdfPCell cellProdTitle = new PdfPCell(new Phrase(Keys.get("Produccion_Diaria"), chapterFont));
			 PdfPCell celloeeChart = new PdfPCell(PdfExporterUtils.createPdfImage(imageOEE, includes[2] ? dimPlotMedium : dimPlotMediumBig));
			 PdfPCell cellProdChart = new PdfPCell(PdfExporterUtils.createPdfImage(imageProd, includes[1] ? dimPlotMedium : dimPlotMediumBig));
			 
			 celloeeChart.setBorder(0);
			 cellProdChart.setBorder(0);
			 
			 cellOeeTitle.setBorder(0);
			 cellProdTitle.setBorder(0);
			 
			 PdfPTable tableoee = new PdfPTable(1);
			 PdfPTable tableProd = new PdfPTable(1);

			 tableoee.getDefaultCell().setBorder(Rectangle.NO_BORDER);	    			
			 tableoee.setWidthPercentage(100);
			 tableProd.getDefaultCell().setBorder(Rectangle.NO_BORDER);	    			
			 tableProd.setWidthPercentage(100);

			 cellOeeTitle.setPaddingBottom(10f);
			 cellProdTitle.setPaddingBottom(10f);

			 // Each included chart becomes a one-column title-plus-image table wrapped in a
			 // borderless cell; when its partner is missing an empty cell completes the row so
			 // iText does not drop it.
			 if(includes[1]){
				 tableoee.addCell(cellOeeTitle);
				 tableoee.addCell(celloeeChart);
				 PdfPCell cellOEE = new PdfPCell(tableoee);
				 cellOEE.setBorder(0);
				 tableChartOeeProd.addCell(cellOEE);
				 if(!includes[2]) tableChartOeeProd.addCell(emptycell);
			 }
			 if(includes[2]){
				 tableProd.addCell(cellProdTitle);
				 tableProd.addCell(cellProdChart);
				 PdfPCell cellProd = new PdfPCell(tableProd);
				 cellProd.setBorder(0);
				 tableChartOeeProd.addCell(cellProd);
				 if(!includes[1]) tableChartOeeProd.addCell(emptycell);
			 }
			 
			 tableChartOeeProd.getDefaultCell().setBorder(Rectangle.NO_BORDER);
			 tableChartOeeProd.setWidthPercentage(100);
			 tableChartOeeProd.setSpacingBefore(15f);	//se pasan ambas tablas a la nueva tabla y se almacenan
			 tableChartOeeProd.setSpacingAfter(10f);
			 
			 // The table and its page break appear only when at least one of the two charts is
			 // included.
			 if(includes[1] || includes[2]) document.add(tableChartOeeProd);
			 if(includes[1] || includes[2]) document.newPage();
			 
			 document.add(Chunk.NEWLINE);

			 PdfPTable tableAvailCrit = new PdfPTable(2);
			 
			 JFreeChart availChart = panel.getAvailChart().getChart();
			
			 //Transforma Chart a BufferedImage
			 BufferedImage imageAvail = availChart.createBufferedImage(
						(int) ((includes[5] ? dimPlotMedium[0] : dimPlotMediumBig[0]) * 1.6),
						(int) ((includes[5] ? dimPlotMedium[1] : dimPlotMediumBig[1]) * 1.6));
			 
			 JFreeChart critChart = panel.getCritChart();
			 //Transforma Chart a Bufferedimage
			 BufferedImage imageCrit = critChart.createBufferedImage(
						(int) ((includes[4] ? dimPlotMedium[0] : dimPlotMediumBig[0]) * 1.6),
						(int) ((includes[4] ? dimPlotMedium[1] : dimPlotMediumBig[1]) * 1.6));
			 
			 // Titles come from TitleGetter codes here, while the portrait layout uses Keys for
			 // the same section.
			 PdfPCell cellAvailTitle = new PdfPCell(new Phrase(
						TitleGetter.getTitle("A") + "," + TitleGetter.getTitle("UE")
						+ "," + TitleGetter.getTitle("CM"),
						chapterFont));
			 
			 PdfPCell cellCritTitle = new PdfPCell(new Phrase(
						Keys.Consecuencia,
						chapterFont));
			
			 PdfPCell cellAvailChart = new PdfPCell(PdfExporterUtils.createPdfImage(imageAvail, includes[5] ? dimPlotMedium : dimPlotMediumBig));
			 PdfPCell cellCritChart = new PdfPCell(PdfExporterUtils.createPdfImage(imageCrit, includes[4] ? dimPlotMedium : dimPlotMediumBig));

			 cellAvailChart.setBorder(0);
			 cellCritChart.setBorder(0);
			 
			 cellAvailTitle.setBorder(0);
			 cellCritTitle.setBorder(0);
			 
			 cellAvailTitle.setPaddingBottom(10f);
			 cellCritTitle.setPaddingBottom(10f);
			 
			 PdfPTable tableAvail = new PdfPTable(1);
			 PdfPTable tableCrit = new PdfPTable(1);
			 
			 tableAvail.getDefaultCell().setBorder(Rectangle.NO_BORDER);	    			
			 tableAvail.setWidthPercentage(100);
			 tableCrit.getDefaultCell().setBorder(Rectangle.NO_BORDER);	    			
			 tableCrit.setWidthPercentage(100);
			 
			 if(includes[4]){
				 tableAvail.addCell(cellAvailTitle);
				 tableAvail.addCell(cellAvailChart);
				 PdfPCell cellAvail = new PdfPCell(tableAvail);
				 cellAvail.setBorder(0);
				 tableAvailCrit.addCell(cellAvail);
				 if(!includes[5]) tableAvailCrit.addCell(emptycell);
			 }
			 if(includes[5]){
				 tableCrit.addCell(cellCritTitle);
				 tableCrit.addCell(cellCritChart);
				 PdfPCell cellCrit = new PdfPCell(tableCrit);
				 cellCrit.setBorder(0);
				 tableAvailCrit.addCell(cellCrit);
				 if(!includes[4]) tableAvailCrit.addCell(emptycell);
			 }

			 tableAvailCrit.getDefaultCell().setBorder(Rectangle.NO_BORDER);
			 tableAvailCrit.setWidthPercentage(100);
			 tableAvailCrit.setSpacingBefore(50f);
			 tableAvailCrit.setSpacingAfter(15f);
			 
			 // This table is added regardless of flags; with neither chart included it has no rows
			 // to show.
			 document.add(tableAvailCrit);
			 
			 document.newPage();
			
			 if(includes[3]){
				 Paragraph ptable = new Paragraph(Keys.get("Mantenimiento_Operaciones_PPR"), chapterFont);
				 ptable.setSpacingAfter(8f);

				 PdfPTable tabletopNMant = createTable(
						panel.gettableMantOpPPP(0));
				 tabletopNMant.setSpacingBefore(15f);
				 PdfPTable tabletopNOp = createTable(panel
							.gettableMantOpPPP(1));
				 tabletopNOp.setSpacingBefore(15f);
				 PdfPTable tabletopNPPP = createTable(panel
							.gettableMantOpPPP(2));
				 tabletopNPPP.setSpacingBefore(15f);
				 // Only the performance table gets a locked width equal to the page content width.
				 tabletopNPPP.setTotalWidth(document.right() - document.left());
				 tabletopNPPP.setLockedWidth(true);

				 // Same rule as portrait: a table is printed only if it has a data row under its
				 // header.
				 if (tabletopNMant.getRows().size() > 1
							|| tabletopNOp.getRows().size() > 1
							|| tabletopNPPP.getRows().size() > 1) {
					
					 document.add(ptable);
					 if (tabletopNMant.getRows().size() > 1) {
						 document.add(new Paragraph(
									Keys.get("Top_perdidas_por_mantenciones_correctivas"),
									chapterFont));
						 document.add(tabletopNMant);
					 }
					 if (tabletopNOp.getRows().size() > 1) {
						 document.add(new Paragraph(
									Keys.get("Top_perdidas_por_operaciones"),
									chapterFont));
							document.add(tabletopNOp);
					 }
					 if (tabletopNPPP.getRows().size() > 1) {
						 document.add(new Paragraph(
								Keys.get("Top_perdidas_por_rendimiento"),
								chapterFont));
						document.add(tabletopNPPP);
					 }
						document.newPage();
				 }
			 }
		
			 if(includes[6]){
				 Paragraph pParetoEq = new Paragraph(Keys.get("Pareto_sistemico_de_Subsistemas"), chapterFont);
				 pParetoEq.setSpacingAfter(10f);
				 document.add(pParetoEq);
				 JFreeChart paretoEqChart = panel.getPanelPareto().getChart();
			
				 BufferedImage imageParetoEq = paretoEqChart.createBufferedImage((int)(dimPlotBig[0]*1.6), (int)(dimPlotBig[1]*1.6));
				 document.add(PdfExporterUtils.createPdfImage(imageParetoEq, dimPlotBig));
				 document.newPage();
			 }

			 // Builds one outer single-column table holding, per subsystem, a Pareto block
			 // followed by a two-column grid of its mean-time charts.
			 if(includes[7]){
				 PdfPTable tableParetoMeanT = new PdfPTable(1);
				 tableParetoMeanT.getDefaultCell().setBorder(Rectangle.NO_BORDER);
				
			   	 List<JFreeChart> paretoTopNList = panel.getParetotopNPanel().getParetoChartList();
	             HashMap<Subsystem, List<RelProMeanTimesChart>> meanTList = panel.getParetotopNPanel().getMeanTimeCharts();
	         
	             for(int i = 0; i < paretoTopNList.size(); i++){
	            	 // The subsystem is taken by index from the context's Pareto subsystem list
	            	 // and must be a key in the mean-times map, since its chart list is used
	            	 // without a null check.
	            	 Subsystem ss = context.getParetoSsList().get(i);
	            	 boolean moreThan4 = meanTList.get(ss).size() > 4;
	            	 // Rendered at 998 x 748 pixels (624*1.6 and 468*1.6 truncated) and placed at
	            	 // 624 x 468 points, centered.
	            	 BufferedImage paretoTopNHours = paretoTopNList.get(i).createBufferedImage((int)(dimPlotBig[0]*1.6), (int)(dimPlotBig[1]*1.6));
	        		 PdfPTable paretoTopNTable = new PdfPTable(1);
	        		 paretoTopNTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);

	        		 String paretoName = context.getData().getParetoSystemicDataList().get(i).getSubsystem().getName();
	        		 PdfPCell paretoTitleCell = new PdfPCell(new Paragraph(paretoName, fontTitles));
	        		 PdfPCell paretoHourCell = new PdfPCell(PdfExporterUtils.createPdfImage(paretoTopNHours, dimPlotBig));
	        		 paretoTitleCell.setBorder(Rectangle.NO_BORDER);
	    			 paretoHourCell.setBorder(Rectangle.NO_BORDER);
	        		 paretoTopNTable.addCell(paretoTitleCell);
	        		 paretoTopNTable.completeRow();
	    			 paretoHourCell.setHorizontalAlignment(Element.ALIGN_CENTER);
	    			 paretoTopNTable.addCell(paretoHourCell);
	    			 paretoTopNTable.setWidthPercentage(100);
	        		 tableParetoMeanT.addCell(paretoTopNTable);
	        		 tableParetoMeanT.completeRow();
	        		 
	        		 
	        		 int rows = 0;
	            	 PdfPTable meanTTable = new PdfPTable(2);

					 List<RelProMeanTimesChart> meanTcharts = meanTList.get(ss);
					 for(int j = 0; j < meanTcharts.size(); j++){
			            JFreeChart meantChart = meanTcharts.get(j).getChart();
			            LegendTitle legendMean = addRemoveLegend(meantChart);
			            // Mean-time charts are rendered at 1.5 times the small size, 478 x 346
			            // pixels, without their legend, which is restored right after.
			            BufferedImage meanTImage = meantChart.createBufferedImage((int)(dimPlotSmall[0]*1.5), (int)(dimPlotSmall[1]*1.5));
			            meantChart.addLegend(legendMean);
			            
			            PdfPCell cell2 = new PdfPCell();
		    			cell2.addElement(PdfExporterUtils.createPdfImage(meanTImage, dimPlotSmall));
			            cell2.setBorder(Rectangle.NO_BORDER);
			            
			            meanTTable.addCell(cell2);
			            
			            // An odd number of charts leaves the last row half full, so an empty cell
			            // is added to complete it.
			            if(j == meanTcharts.size()-1 && meanTcharts.size() % 2 != 0){
			            	meanTTable.addCell(emptycell);
			            	meanTTable.completeRow();
			            }
					}

					meanTTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
					meanTTable.setWidthPercentage(100);
					tableParetoMeanT.addCell(meanTTable);
					tableParetoMeanT.completeRow();
	            }
	         
				 tableParetoMeanT.setWidthPercentage(100);
				 document.add(tableParetoMeanT);

				 // A page break follows only if at least one Pareto was written.
				 if(!paretoTopNList.isEmpty()) document.newPage();
			 }
			
			 if(includes[8]){
				 Paragraph pQdata = new Paragraph(
						Keys.get("Calidad_de_Datos"),
						chapterFont);
				 pQdata.setSpacingAfter(10f);
				 document.add(pQdata);
				 JFreeChart qdataChart = panel.getQdataChart().getChart();
				 BufferedImage imageQdata = qdataChart.createBufferedImage(
							(int) (dimPlotBig[0] * 1.6),
							(int) (dimPlotBig[1] * 1.6));
				 document.add(PdfExporterUtils.createPdfImage(imageQdata, dimPlotBig));
			 }
			 // createOptionalData begins with its own newPage, and iText ignores a newPage on a
			 // page that is still empty, so no blank page results from the pair.
			 if(includes[9]){
				 document.newPage();
                 createOptionalData(document, true);
			 }
			
			 if(includes[10]){
			 	document.newPage();
                 createOptionalData(document, false); 
			 }
		        
		 } catch (ExporterException ex) {
             Logger.getLogger(RelProPdfExporter.class.getName()).log(Level.SEVERE, null, ex);
         }

	}
	
	/**
	 * Writes one annex, critical equipment when isCrit is true and bad actors otherwise: a titled
	 * interval line, then for each subsystem panel a page with two Pareto charts side by side,
	 * mean-time charts and an availability chart. Both exception types are logged and swallowed,
	 * so a failure ends the annex without stopping the export.
	 */
	private void createOptionalData(Document document, boolean isCrit){
        // Portrait uses the same size for big and medium; landscape uses larger, distinct sizes.
        float[] dimOptBig = isVertical ? new float[]{372, 232} : new float[]{624, 468};
        float[] dimOptmMedium = isVertical ? new float[]{372, 232} : new float[]{374, 242};
        float[] dimOptmSmall = isVertical ? new float[]{280, 180} : new float[]{329, 231};
        Font fontDates = FontFactory.getFont(FontFactory.HELVETICA, 9, Font.NORMAL, BaseColor.DARK_GRAY);

        List<RelProOptionalChartsPanel> panels = isCrit ? panel.getPanelCritEquip().getPanels() : panel.getPanelBadActors().getPanels();
        
        try{
            document.newPage();
            // Bad actors is numbered 2 only when both annexes are included; otherwise whichever
            // annex is written is numbered 1.
            String anexo = (includes[9] && includes[10] && !isCrit) ? " 2: " : " 1: ";
        	String name = isCrit ? Keys.get("Equipos_Criticos") : Keys.get("Malos_Actores");
        	String title = Keys.Anexo + anexo + name;
        	
            Paragraph pMainTitle = new Paragraph(title, chapterFont);
            document.add(pMainTitle);

            DateFormatRmes dfr = DateFormatRmes.getInstance();
    		// Uses the annex's own interval and overwrites the shared intervalo field with it.
    		IInterval interval = isCrit ? context.getFullIntervalCritEquip() : context.getFullIntervalBadActors();
    		intervalo = "Desde: " + dfr.formatOnlyDateFormatB(interval.getFromAsDate()) + " - "
                    + "Hasta: " + dfr.formatOnlyDateFormatB(interval.getToAsDate());

            Paragraph intervals = new Paragraph(intervalo, fontDates);
            intervals.setSpacingAfter(10f);
            document.add(intervals);

            // With an empty panel list only the annex title and interval are written.
            for(RelProOptionalChartsPanel pane : panels){
                // Compared with equals, so any later panel equal to the first also skips the page
                // break, which is only meant to spare the first panel a blank page after the
                // title.
                boolean isFirstPane = pane.equals(panels.get(0));
                
                if(!isFirstPane) document.newPage();
                
                Paragraph pTitle = new Paragraph(pane.getSubSystenName(), chapterFont);
                pTitle.setSpacingAfter(10f);
                document.add(pTitle);
                
                // Each panel must supply at least two Pareto charts; both are rendered at 460 x
                // 370 pixels and added as inline image chunks so they sit side by side in one
                // centered paragraph.
                BufferedImage paretoHourImg = pane.getParetos()[0].createBufferedImage(460, 370);
                BufferedImage paretoCountImg = pane.getParetos()[1].createBufferedImage(460, 370);
                Paragraph paretoimgs = new Paragraph();
                paretoimgs.setAlignment(Element.ALIGN_CENTER);
                paretoimgs.setSpacingBefore(10f);
                paretoimgs.setSpacingAfter(10f);
                paretoimgs.add(new Chunk(PdfExporterUtils.createPdfImage(paretoHourImg, dimOptmSmall), 0, 0, true));
                paretoimgs.add(new Chunk(PdfExporterUtils.createPdfImage(paretoCountImg, dimOptmSmall), 0, 0, true));
                document.add(paretoimgs);
                
                // With exactly two mean-time charts both go side by side and the availability
                // chart uses the medium size in portrait or the big size in landscape; any other
                // count uses only the first chart, so at least one must exist.
                if(pane.getMeanTCharts().size() == 2){
	                Paragraph meanTimgs = new Paragraph();
	                meanTimgs.setAlignment(Element.ALIGN_CENTER);
	                meanTimgs.setSpacingBefore(10f);
	                meanTimgs.setSpacingAfter(10f);
	                for(int i = 0; i < pane.getMeanTCharts().size(); i++){
	                	BufferedImage meanTImg = pane.getMeanTCharts().get(i).createBufferedImage(490, 370);
	                	meanTimgs.add(new Chunk(PdfExporterUtils.createPdfImage(meanTImg, dimOptmSmall), 0, 0, true));
	                }
	                document.add(meanTimgs);

	                // Two blank lines in landscape separate the mean-time row from the
	                // availability chart.
	                if(!isVertical) {
					    document.add(Chunk.NEWLINE);
					    document.add(Chunk.NEWLINE);
					 }
	                
	                BufferedImage availImg = pane.getAvailChart().createBufferedImage(800, 600);
	                Image availIma = PdfExporterUtils.createPdfImage(availImg, isVertical ? dimOptmMedium : dimOptBig);
	                availIma.setSpacingAfter(30f);
	                document.add(availIma);
                } else {
                	BufferedImage meanTImg = pane.getMeanTCharts().get(0).createBufferedImage(600, 380);
                	document.add(PdfExporterUtils.createPdfImage(meanTImg, dimOptmMedium));
                	
                	BufferedImage availImg = pane.getAvailChart().createBufferedImage(isVertical ? 600 : 700, isVertical ? 380 : 600);
	                Image availIma = PdfExporterUtils.createPdfImage(availImg, dimOptBig);
	                availIma.setSpacingAfter(30f);
	                document.add(availIma);
                }
                if(!isVertical) {
				    document.add(Chunk.NEWLINE);
				    document.add(Chunk.NEWLINE);
				}
                document.newPage();
            }
            
        } catch (DocumentException ex) {
            Logger.getLogger(RelProPdfExporter.class.getName()).log(Level.SEVERE, null, ex);
        } catch (ExporterException ex) {
            Logger.getLogger(RelProPdfExporter.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
	
	/**
	 * Detaches the chart's legend and returns it so the caller can render without it and then add
	 * it back.
	 */
	private LegendTitle addRemoveLegend(JFreeChart chart){
		LegendTitle legend;
		legend = chart.getLegend();
		chart.removeLegend();
		
		return legend;
	}
	
	/**
	 * Converts all columns, starting at column 0.
	 */
	private PdfPTable createTable(JTable table) {
		return createTable(table, 0);
	}
	
	/**
	 * The first row holds the column names on the table border color and the body follows row by
	 * row, so the result has rowCount + 1 rows. Example: 4 columns and 5 rows give 4 header and 20
	 * body cells, 6 rows in all. beginCol must be below the column count, since iText rejects a
	 * table with no columns.
	 */
	private PdfPTable createTable(JTable table, int beginCol) {
        TableModel tableModel = table.getModel();

        columnCount = tableModel.getColumnCount();
        PdfPTable pdfTable = new PdfPTable(columnCount-beginCol);
        pdfTable.setWidthPercentage(100);
        for (int col = beginCol; col < columnCount; col++) {
            String columnName = tableModel.getColumnName(col);
            Phrase phrase = new Phrase(columnName, PdfExporterUtils.FONT_TABLE_HEADER);
            PdfPCell cell = new PdfPCell(phrase);
            cell.setBackgroundColor(tableBorderColor);
            cell.setBorderColor(tableBorderColor);
            PdfExporterUtils.borderHeaderCell(cell, tableBorderColor);
            pdfTable.addCell(cell);
        }

        rowCount = tableModel.getRowCount();
        for (int row = 0; row < rowCount; row++) {
            for (int col = beginCol; col < columnCount; col++) {
                Object obj = tableModel.getValueAt(row, col);
                // Cell text comes from format, not from the Swing renderer.
                String objStr = format(obj, table, row, col);
                PdfPCell cell = new PdfPCell();
                cell.setPhrase(new Phrase(objStr, PdfExporterUtils.FONT_TABLE_BODY));
                cell.setBackgroundColor(PdfExporterUtils.COLOR_TABLE_BODY_BG);
                cell.setBorderColor(PdfExporterUtils.COLOR_TABLE_BODY_BORDER);
                PdfExporterUtils.bordertBodyCell(cell, row, col, tableBorderColor, rowCount, columnCount);
                pdfTable.addCell(cell);
            }
        }

        pdfTable.setHeaderRows(1); // Se usa para que la primera linea de la tabla, los nombres de las columnas, se repitan al cambiar de pagina
        // The layout event is built with the same border color as the header cells.
        pdfTable.setTableEvent(new PdfExporterLayoutEvent(tableBorderColor));

        return pdfTable;
    }

    /**
     * Returns an empty string for null; column 1 is cast to Double and formatted with 2 decimals,
     * so that column must hold Double values, while every other column uses toString.
     */
    private String format(Object obj, JTable table, int row, int column) {
        if (obj != null) {
            TableCellRenderer tcr = table.getDefaultRenderer(obj.getClass());
            if (tcr instanceof DefaultTableCellRenderer) {
                tcr = table.getDefaultRenderer(Object.class);
            }
            return column == 1 ? RmesNumberFormat.format(2, (Double)obj) : obj.toString();
        } else {
            return "";
        }
    }
}
