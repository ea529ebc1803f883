/*
 * Renders a fleet report's charts and tables into an iText PDF document, in either portrait or
 * landscape letter layout. makePdf sets the page size, margins and a flavor-specific page event
 * before opening the document, then picks fonts and colors by flavor and writes the header. It
 * then hands off to createDataVert or createDataHor. Both walk the same sections in order
 * (availability, MTBF/MTTR, Jack Knife, Pareto, EPM), with the optional sections gated by flags in
 * the report input data. Each chart panel is rendered to a BufferedImage, and each JTable goes
 * through createTable, which builds a PdfPTable and gets every cell's text from Swing renderers
 * via format.
 */
package cl.cgs.prf.ui.export;

import cl.cgs.prf.ui.util.FleetReportInputData;
import cl.cgs.rmes.exported.pdf.PdfExporter;
import cl.cgs.rmes.exported.pdf.PdfExporterLayoutEvent;
import cl.cgs.rmes.exported.pdf.PdfExporterTemplatePageEventAndina;
import cl.cgs.rmes.exported.pdf.PdfExporterTemplatePageEventCentinela;
import cl.cgs.rmes.exported.pdf.PdfExporterTemplatePageEventCollahuasi;
import cl.cgs.rmes.exported.pdf.PdfExporterTemplatePageEventColoso;
import cl.cgs.rmes.exported.pdf.PdfExporterUtils;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.cell.manager.BooleanCellManager;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.TitleGetter;
import cl.cgs.rmes.utilities.table.DefaultTableCellRenderer;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.ChapterAutoNumber;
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

import java.awt.Component;
import java.awt.Window;
import java.awt.image.BufferedImage;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

public class FleetPdfExporter extends PdfExporter
{
	/**
	 * Target width and height, in PDF points, for placed chart images. Portrait keeps {500, 210},
	 * while createDataHor reassigns it per section, so a later section inherits the previous size
	 * unless it sets its own.
	 */
	private float[] imagesDimension        = {500, 210};
	private FleetInputExporterHeaderInfo       headerInfo;
	private Font                           chapterFont;
	private Font                           subtitleFont;
	private Font                           parragraphFont;
	private BaseColor                      intervalColor;
	private BaseColor                      descriptionColor;
	private BaseColor                      subtitleColor;
	private BaseColor                      titleColor;
	private BaseColor                      boxColor ;
	private Window                         window;
	private final FleetExportableItems     ei;
	private String                         intervalo;
	private String                         subText              = "";
	private String                         descriptionText      = "";
	/**
	 * Static, so shared by every instance; set in makePdf and used by createTable as the header
	 * background and border color.
	 */
	private static BaseColor               tableBorderColor;
	private BaseColor                      tableHeaderColor;
	/**
	 * Static like rowCount; each createTable call overwrites both with the current table's counts
	 * and passes them to the body-cell border helper.
	 */
	private static int                     columnCount;
	private static int                     rowCount;
	private final FleetReportInputData                 frid;
	PdfWriter                              writer;
	/**
	 * Read once at construction; makePdf and both layout methods branch on it.
	 */
	private Flavor                         currentFlavor        = MainConfig.getInstance().getActualFlavor();
	private boolean                        isVertical;
	/**
	 * Both flags are passed negated to the page-event constructors, while hasLogos goes to
	 * createHeaderNormal unchanged.
	 */
	private final boolean                  	hasLogos;
	private final boolean                  	hasTemplate;
	private String []						headers;
	private Rectangle						pageSizeHor = PageSize.LETTER.rotate();
	private Rectangle						pageSizeVert = PageSize.LETTER;
	
	
	/**
	 * Orientacion true selects the portrait layout. headers is read only on some flavor paths,
	 * where headers[0] is used, so it needs at least one element there.
	 */
	public FleetPdfExporter(Window dialog,
	                        FleetExportableItems exportableItems,
	                        FleetInputExporterHeaderInfo headerInfo,
	                        FleetReportInputData frid,
	                        boolean Orientacion,
	                        boolean hasLogos,
	                        boolean hasTemplate,
	                        String[] headers)
	{
		this.window = dialog;
		this.ei = exportableItems;
		this.headerInfo = headerInfo;
		this.frid = frid;
		this.isVertical = Orientacion;
		this.hasLogos = hasLogos;
		this.hasTemplate = hasTemplate;
		this.headers = headers;
	}
	
	/**
	 * Must be called with an unopened document: the page size, margins and page event are set
	 * first so they apply when document.open() starts the first page. Fonts and colors are chosen
	 * after opening but before any content, because createTable and both layout methods read them.
	 */
	public void makePdf(PdfWriter writer, Document document) throws ExporterException, DocumentException
	{
		this.writer = writer;
		IInterval interval = headerInfo.getInterval();
		this.intervalo = PdfExporterUtils.setDefaultInterval(interval);
		document.setPageSize(isVertical?pageSizeVert:pageSizeHor);
		
		if (isVertical)
		{
			document.setPageSize(pageSizeVert);
			PdfExporterUtils.setVerticalMargin(document);
		}
		else
		{
			document.setPageSize(pageSizeHor);
			// In landscape, each flavor registers its own page event, titled "<report title>:<root
			// subsystem name>"; flavors matching none of these branches get no page event.
			if (currentFlavor.isCentinela()||currentFlavor.isCentinelaMuelle())
			{
				writer.setPageEvent(new PdfExporterTemplatePageEventCentinela(headerInfo.getTitle()+":"+frid.getChain().getRootSubsystem().getName(), 
						!hasLogos, 
						!hasTemplate));
				// Left margin is 80 when a template is drawn and 15 otherwise; setHorizontalMargin
				// still runs afterward for every landscape flavor.
				document.setMargins(hasTemplate?80:15, 15, 15, 15);
			}
			else if (currentFlavor.isAndina())
			{
				writer.setPageEvent(new PdfExporterTemplatePageEventAndina(headerInfo.getTitle()+":"+frid.getChain().getRootSubsystem().getName(),
						!hasLogos,
						!hasTemplate));
			}
			else if (!isVertical&&currentFlavor.isCollahuasi())
			{
				PdfExporterTemplatePageEventCollahuasi pageEvent = new PdfExporterTemplatePageEventCollahuasi(headerInfo.getTitle()+":"+frid.getChain().getRootSubsystem().getName(),
						!hasLogos,
						!hasTemplate);
				// This page event also receives the interval, and the next one additionally gets
				// the full headers array, whose first element is its title.
				pageEvent.setInterval(interval);
				writer.setPageEvent(pageEvent);
			}
			else if (!isVertical&&currentFlavor.isColoso())
			{
				PdfExporterTemplatePageEventColoso pageEvent = new PdfExporterTemplatePageEventColoso( headers[0],
						!hasLogos,
						!hasTemplate );
				pageEvent.setInterval(interval);
				pageEvent.setHeaders(headers);
				writer.setPageEvent(pageEvent);
			}
			PdfExporterUtils.setHorizontalMargin(document);
		}

		document.newPage();

		document.open();


		this.chapterFont = PdfExporterUtils.FONT_CHAPTER;
		// Each style field has a distinct value for one flavor and a library default otherwise;
		// boxColor is white in both cases.
		this.subtitleFont = MainConfig.getInstance().getActualFlavor().isEscondida()? PdfExporterUtils.FONT_TEXTESCONDIDA:PdfExporterUtils.FONT_TEXT;
		this.parragraphFont = MainConfig.getInstance().getActualFlavor().isEscondida()? PdfExporterUtils.FONT_TITLESCONDIDA:PdfExporterUtils.FONT_TEXT;
		this.titleColor = MainConfig.getInstance().getActualFlavor().isEscondida()? PdfExporterUtils.COLOR_TITLE_ESCONDIDA:PdfExporterUtils.COLOR_TITLE_MAIN;
		this.subtitleColor = MainConfig.getInstance().getActualFlavor().isEscondida()? PdfExporterUtils.COLOR_SUBTITLE_ESCONDIDA:BaseColor.BLACK; 
		this.descriptionColor = MainConfig.getInstance().getActualFlavor().isEscondida()? PdfExporterUtils.COLOR_DESCRIPTION_ESCONDIDA:BaseColor.BLACK; 
		this.intervalColor = MainConfig.getInstance().getActualFlavor().isEscondida()? PdfExporterUtils.COLOR_INTERVAL_ESCONDIDA:BaseColor.GRAY;
		this.boxColor = BaseColor.WHITE  ;
		// Header background and cell borders share this color; tableHeaderColor gets the same
		// value, but createTable reads only tableBorderColor.
		this.tableBorderColor = MainConfig.getInstance().getActualFlavor().isEscondida()? PdfExporterUtils.COLOR_TABLE_HEADER_BG_ESCONDIDA:BaseColor.BLACK;
		this.tableHeaderColor = MainConfig.getInstance().getActualFlavor().isEscondida()? PdfExporterUtils.COLOR_TABLE_HEADER_BG_ESCONDIDA:BaseColor.BLACK;

		
		document.add(new Paragraph(Chunk.NEWLINE));
		if (isVertical)
		{
			if (currentFlavor.isColoso())
			{
				// For this flavor the whole headers array goes to createHeaderNormal instead of
				// the single title.
				PdfExporterUtils.createHeaderNormal(document, this.headers, this.intervalo,hasLogos);
			}
			else
			{
				PdfExporterUtils.createHeaderNormal(document, this.headerInfo.getTitle(), this.intervalo,hasLogos);
			}
			createDataVert(document);
		}
		else if (!isVertical)
		{
			// These four landscape flavors get no createHeaderNormal call; all others get the
			// normal header above their data.
			if (currentFlavor.isAndina()||currentFlavor.isCentinela() || currentFlavor.isCentinelaMuelle() || currentFlavor.isColoso())
			{
				createDataHor(document);
			}
			else
			{
				PdfExporterUtils.createHeaderNormal(document, this.headerInfo.getTitle(), this.intervalo,hasLogos);
				createDataHor(document);
			}
			
		}
	}	
	
	/**
	 * Portrait layout: each section is a ChapterAutoNumber title, a full-width rule, then its
	 * content. Charts are rendered at 800x336 pixels and placed at 500x210 points, i.e. 1.6 times
	 * the placed size. Availability and MTBF/MTTR are always written; the availability goal, Jack
	 * Knife, Pareto and EPM depend on flags in frid.
	 */
	private void createDataVert( Document document) throws DocumentException, ExporterException  
		
	{
		
		// 1pt thick, 100% wide, alignment 1, offset -2; the same instance is reused under every
		// chapter title.
		LineSeparator line = new LineSeparator(1f, 100, BaseColor.BLACK, 1,-2);	
		
		//Agregar MES
		
		Paragraph p = new Paragraph(TitleGetter.getTitle("A") + "/" + TitleGetter.getTitle("U"), chapterFont);
		
		ChapterAutoNumber chapter = new ChapterAutoNumber(p);
		
		// Keeps the chapter on the current page; the explicit newPage calls decide page breaks
		// instead.
		chapter.setTriggerNewPage(false);
		
		document.add(chapter);		
		
		document.add(line);
			
		
		document.add(new Paragraph(Chunk.NEWLINE)); 

		BufferedImage imgAvail = ei.getAvailChartPanel().getChart().createBufferedImage(800, 336);
		
		document.add(PdfExporterUtils.createPdfImage(imgAvail,imagesDimension)); 
		
		document.add(new Paragraph(Chunk.NEWLINE)); 	
		
		PdfPTable availTable = createTable(ei.getAvailTable()); 
				
		document.add(availTable); 
		
		document.add(Chunk.NEWLINE);
		
		// Requires setAvailgoalChartPanel to have been called on the exportable items, since their
		// constructor leaves that chart null.
		if (frid.isGenerateAvailGoal())
		{
			BufferedImage imgAvailGoal = ei.getAvailgoalChartPanel().getChart().createBufferedImage(800, 336);
			
			document.add(PdfExporterUtils.createPdfImage(imgAvailGoal,imagesDimension)); 
		}
		
		
		
		//MTBF Y MTTR
		
		document.newPage();

		p = new Paragraph(Utilities.getString("MTTR_&_MTBF"), chapterFont);

		chapter = new ChapterAutoNumber(p);

		chapter.setTriggerNewPage(false);

		document.add(chapter);
		
		document.add(line); 
		
		BufferedImage imgMtbf = ei.getMtbfChartPanel().getChart().createBufferedImage(800, 336);
		
		document.add(PdfExporterUtils.createPdfImage(imgMtbf,imagesDimension)); 
		
		document.add(new Paragraph(Chunk.NEWLINE));
		
		BufferedImage imgMttr = ei.getMttrChartPanel().getChart().createBufferedImage(800, 336);
		
		document.add(PdfExporterUtils.createPdfImage(imgMttr,imagesDimension)); 
		
		document.add(new Paragraph(Chunk.NEWLINE));
		
		 
		//JACK KNIFE

		document.newPage();
		
		// The page break just above happens even when Jack Knife is off, so Pareto or EPM then
		// start on a fresh page.
		if (frid.isGenerateJK())
		{
			p = new Paragraph(Utilities.getString("Jack_Knife"), chapterFont); 

			chapter = new ChapterAutoNumber(p);

			chapter.setTriggerNewPage(false);

			document.add(chapter);
			
			document.add(line); 
			
			BufferedImage imgJK = ei.getJkChartPanel().getChart().createBufferedImage(800, 336);
			
			document.add(PdfExporterUtils.createPdfImage(imgJK,imagesDimension));
			
			document.add(new Paragraph(Chunk.NEWLINE));
			// Skips the first three model columns, e.g. a 5-column Jack Knife model gives a
			// 2-column PDF table.
			PdfPTable jkTable = createTable(ei.getJkTable(),3);  
			
			document.add(jkTable);
			
			document.add(Chunk.NEWLINE);
			
			document.newPage();
		}



		//PARETO

		if (frid.isGeneratePareto())
		{
			p = new Paragraph(Utilities.getString("Pareto"), chapterFont); 

			chapter = new ChapterAutoNumber(p);

			chapter.setTriggerNewPage(false);

			document.add(chapter); 
			
			document.add(line);
			
			// Both Pareto panels must exist; if either is null, only the chapter title and rule
			// are written and no page break follows.
			if (ei.getParetoCountChartPanel()!=null&&ei.getParetoHoursChartPanel()!=null) 
			{
				// Rendered at 1050x441, which is 2.1 times the 500x210 placed size.
				BufferedImage imgParetoCount = ei.getParetoCountChartPanel().getChart().createBufferedImage(1050,441);
				
				document.add(PdfExporterUtils.createPdfImage(imgParetoCount,imagesDimension));
				document.add(new Paragraph(Chunk.NEWLINE));
				
				BufferedImage imgParetoHours = ei.getParetoHoursChartPanel().getChart().createBufferedImage(1050,441);
				
				document.add(PdfExporterUtils.createPdfImage(imgParetoHours,imagesDimension));
				document.add(new Paragraph(Chunk.NEWLINE));
				
				document.newPage();
			}


		}

		//EPM    	

		if (frid.isGenerateEpm())
		{

			p = new Paragraph(Utilities.getString("EPM"), chapterFont);

			chapter = new ChapterAutoNumber(p);

			chapter.setTriggerNewPage(false);

			document.add(chapter);
			
			document.add(line);
			
			BufferedImage imgEpm = ei.getEpmReportPanel().getChart().createBufferedImage(800, 336);
			
			document.add(PdfExporterUtils.createPdfImage(imgEpm,imagesDimension));
			
			document.add(new Paragraph(Chunk.NEWLINE));

			PdfPTable epmTable = createTable(ei.getEpmReportPanel().getTable()); 
			
			document.add(epmTable);
			
			document.add(Chunk.NEWLINE);
		}
	  }
	
	/**
	 * Landscape layout: each section starts on its own page, titled either through addDefaultTitle
	 * on the document or, for one flavor, through a writer-level title helper that also gets the
	 * interval. Charts are rendered at 1.6 times imagesDimension, e.g. 765x405 points become
	 * 1224x648 pixels, and 540x220 become 864x352 for the narrower flavor.
	 */
	private void createDataHor( Document document) throws DocumentException, ExporterException  
			
		{
			
			//Agregar MES
			
			imagesDimension = new float[]{currentFlavor.isCollahuasi()?540:765,currentFlavor.isCollahuasi()?220:405};
			
			// In the second branch, the page break puts the charts after the page that holds the
			// opening content.
			if (isVertical&&currentFlavor.isAndina())
				{	
					Paragraph fecha = new Paragraph(intervalo, FontFactory.getFont(FontFactory.HELVETICA, 13, Font.NORMAL,intervalColor));
					fecha.setAlignment(Element.ALIGN_CENTER); 
					document.add(Chunk.NEWLINE);
					fecha.setSpacingBefore(420);	
					document.add(fecha);
					document.newPage();		
				}
				else if (currentFlavor.isCollahuasi()||currentFlavor.isColoso())
				{
					document.add(Chunk.NEWLINE);
					document.newPage();	
				}
			
			if (currentFlavor.isCollahuasi()) 
			{
				PdfExporterUtils.addCollahuasiTitles(writer, TitleGetter.getTitle("A"), intervalo);
			}
			else
			{
				PdfExporterUtils.addDefaultTitle(document, TitleGetter.getTitle("A"), isVertical);
			}
			
			// The int cast truncates the scaled size: 765*1.6 gives 1224 and 405*1.6 gives 648.
			BufferedImage imgAvail = ei.getAvailChartPanel().getChart().createBufferedImage((int)(imagesDimension[0]*1.6), (int)(imagesDimension[1]*1.6));
			
			document.add(PdfExporterUtils.createPdfImage(imgAvail,imagesDimension)); 
			
			PdfPTable availTable = createTable(ei.getAvailTable());
			
			// Leaves 10pt between the chart and the table.
			availTable.setSpacingBefore(10f);
			document.add(availTable); 
			
			//MTBF Y MTTR
			
			document.newPage();

			if (currentFlavor.isCollahuasi()) 
			{
				PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("MTTR_&_MTBF"), intervalo);
			}
			else
			{		
				PdfExporterUtils.addDefaultTitle(document, Keys.get("MTTR_&_MTBF"), isVertical);
			}
			

			BufferedImage imgMtbf = ei.getMtbfChartPanel().getChart().createBufferedImage((int)(imagesDimension[0]*1.6), (int)(imagesDimension[1]*1.6));
			
			document.add(PdfExporterUtils.createPdfImage(imgMtbf,imagesDimension)); 
			
			// MTBF and MTTR get separate pages here, unlike the portrait layout.
			document.newPage();
			
			BufferedImage imgMttr = ei.getMttrChartPanel().getChart().createBufferedImage((int)(imagesDimension[0]*1.6), (int)(imagesDimension[1]*1.6));
			
			document.add(PdfExporterUtils.createPdfImage(imgMttr,imagesDimension));
			
			//JACK KNIFE

			if (frid.isGenerateJK())
			{
				document.newPage();

				if (currentFlavor.isCollahuasi()) 
				{
					PdfExporterUtils.addCollahuasiTitles(writer, (Keys.get("Jack_Knife")), intervalo);
				}
				else
				{
					PdfExporterUtils.addDefaultTitle(document, Keys.get("Jack_Knife"), isVertical);	
				}
				
				document.add(new Paragraph(Chunk.NEWLINE));
				
				
				BufferedImage imgJK = ei.getJkChartPanel().getChart().createBufferedImage((int)(imagesDimension[0]*1.6), (int)(imagesDimension[1]*1.6));
				
				document.add(PdfExporterUtils.createPdfImage(imgJK,imagesDimension));
				
				// Unlike portrait, every Jack Knife column is kept here.
				PdfPTable jkTable = createTable(ei.getJkTable());
				
				jkTable.setSpacingBefore(10f);
				document.add(jkTable); 
			}

			//PARETO

			if (frid.isGeneratePareto())
			{
				
				document.newPage();

				if (currentFlavor.isCollahuasi()) 
				{
					PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("Pareto"), intervalo);
				}
				else
				{
					PdfExporterUtils.addDefaultTitle(document, Keys.get("Pareto"), isVertical);
				}
				
								
				if (ei.getParetoCountChartPanel()!=null&&ei.getParetoHoursChartPanel()!=null)
				{
					BufferedImage imgParetoCount = ei.getParetoCountChartPanel().getChart().createBufferedImage((int)(imagesDimension[0]*1.6), (int)(imagesDimension[1]*1.6));
					
					document.add(PdfExporterUtils.createPdfImage(imgParetoCount,imagesDimension));
					// From here the field stays 765x540, so the hours chart is placed taller
					// (rendered at 1224x864), and EPM would inherit that size if it did not reset
					// its own.
					imagesDimension = new float[]{765,540};
					BufferedImage imgParetoHours = ei.getParetoHoursChartPanel().getChart().createBufferedImage((int)(imagesDimension[0]*1.6), (int)(imagesDimension[1]*1.6));
					Image paretoHourImg = PdfExporterUtils.createPdfImage(imgParetoHours,imagesDimension);
					// Adds 20pt above and 70pt below the hours chart.
					paretoHourImg.setSpacingBefore(20);
					paretoHourImg.setSpacingAfter(70);
					
					document.add(paretoHourImg);

					
					document.add(new Paragraph(Chunk.NEWLINE));
				}
				
				
			}

			//EPM    	

			if (frid.isGenerateEpm())
			{
				document.newPage();
				
				// Sets 765x340 points, rendered at 1224x544 pixels.
				imagesDimension = new float[]{765,340};

				if (currentFlavor.isCollahuasi()) 
				{
					PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("EPM"), intervalo);
				}
				else
				{
					PdfExporterUtils.addDefaultTitle(document, Keys.get("EPM"), isVertical);	
				}				
				
				BufferedImage imgEpm = ei.getEpmReportPanel().getChart().createBufferedImage((int)(imagesDimension[0]*1.6), (int)(imagesDimension[1]*1.6));
				
				document.add(PdfExporterUtils.createPdfImage(imgEpm,imagesDimension));
				
				PdfPTable epmTable = createTable(ei.getEpmReportPanel().getTable());
				// Asks iText to move the whole EPM table to the next page rather than split it,
				// when it fits on one page.
				epmTable.setKeepTogether(true);
				document.add(epmTable); 
			}
		  }	

	/**
	 * Converts every column, starting from the first.
	 */
	private PdfPTable createTable(final JTable table)
	{
		return createTable(table,0);
	}
	
	/**
	 * Builds one header row from the model's column names, then one body cell per model cell,
	 * skipping columns before beginCol; an empty model still yields the header row. It reads the
	 * TableModel directly, so view column reordering and row sorting are not reflected.
	 */
	private PdfPTable createTable(final JTable table, final int beginCol)
	{
		final TableModel tableModel = table.getModel();
		columnCount = tableModel.getColumnCount();

		// Width is columnCount - beginCol, e.g. 5 model columns with beginCol 3 give 2 PDF
		// columns.
		final PdfPTable pdfTable = new PdfPTable(columnCount - beginCol);
		pdfTable.setWidthPercentage(100);

		
		for( int col = beginCol; col < columnCount; col++)
		    {
		    final String columnName = tableModel.getColumnName(col);
		    final Phrase phrase = new Phrase(columnName, PdfExporterUtils.FONT_TABLE_HEADER);
		    final PdfPCell cell = new PdfPCell(phrase);
		    // Header cells are filled and bordered with the same color, so their borders blend
		    // into the background.
		    cell.setBackgroundColor(tableBorderColor);
		    cell.setBorderColor(tableBorderColor);
		    PdfExporterUtils.borderHeaderCell(cell, tableBorderColor);
		    
		    pdfTable.addCell(cell);
		    }

		
		rowCount = tableModel.getRowCount();
		
		
		for( int row = 0; row < rowCount; row++)
		    {
			for(int col = beginCol; col < columnCount; col++)
		        {
		    	final Object obj = tableModel.getValueAt( row,col);
		        final String objStr = format(obj, table, row, col);

		        final PdfPCell cell = new PdfPCell();
		        cell.setPhrase(new Phrase(objStr,PdfExporterUtils.FONT_TABLE_BODY));
		        cell.setBackgroundColor(PdfExporterUtils.COLOR_TABLE_BODY_BG);
		        cell.setBorderColor(PdfExporterUtils.COLOR_TABLE_BODY_BORDER);			        
		        // The border helper gets the body cell's row and model column index plus the total
		        // rowCount and columnCount.
		        PdfExporterUtils.bordertBodyCell(cell, row, col, tableBorderColor,rowCount,columnCount);
		        pdfTable.addCell(cell);
		        }
		    }
		// Marks the first row as the header, so iText repeats it on every page the table spans.
		pdfTable.setHeaderRows(1);
		pdfTable.setTableEvent(new PdfExporterLayoutEvent(tableBorderColor));
		return pdfTable;
	}
	
	/**
	 * Returns the text a Swing renderer would show for the value, or "" for null. The renderer
	 * starts as the table's default for the value's class; when that is the project's
	 * DefaultTableCellRenderer, the table's Object renderer replaces it. Double and Boolean values
	 * override it with their own renderers. A JLabel component yields its text; any other
	 * component falls back to toString.
	 */
	private static String format(Object obj, JTable table, int row, int column)
	{
		if (obj != null)
	    {
	    TableCellRenderer tcr = table.getDefaultRenderer(obj.getClass());
	    
	    if(tcr instanceof DefaultTableCellRenderer)
	    {
	    	tcr = table.getDefaultRenderer(Object.class);
	    }
	    
	    if (obj instanceof Double)
	    {
	    	final DoubleCellManager doubleManager = new DoubleCellManager( false );
	    	tcr = doubleManager.getTableCellRenderer();
	    }
               
        if (obj instanceof Boolean)
        {
        	// Booleans print as the Keys.Si or Keys.No labels.
        	tcr = new BooleanCellManager(Keys.Si, Keys.No).getTableCellRenderer();
        }
	    
	    // Renders the cell as unselected and unfocused, passing model row and column indexes.
	    Component c = tcr.getTableCellRendererComponent(table, obj, false, false, row, column);
	
	    if(c instanceof JLabel)
	        {
	        JLabel label = (JLabel) c;
	        return label.getText();
	        }
	    else
	        {
	        return obj.toString();
	        }
	    }
	else
	    {
	    return "";
	    }

	}

}
