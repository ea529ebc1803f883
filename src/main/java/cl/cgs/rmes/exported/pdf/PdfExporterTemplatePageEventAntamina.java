/*
 * Draws page headers and footers for an iText PDF report through page events. In portrait mode,
 * onStartPage places a header image with the title in white over it, then adds the subtitle and a
 * from/to/time date table to the page flow, and onEndPage draws a logo-and-text footer. In
 * landscape mode, every page gets a wider header image, but the cover content is drawn only when
 * the page-number test holds. That cover content is the title, the analysed period, the subtitle,
 * a cover image, a boxed list of up to twenty subsystem names and a coloured footer band.
 * setInterval must be called before the first page that builds a date table, because interval is
 * dereferenced there without a null check. Image and document errors are logged and the rest of
 * that page's decoration is skipped.
 */
package cl.cgs.rmes.exported.pdf;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Image;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

public class PdfExporterTemplatePageEventAntamina extends PdfPageEventHelper {

 private String title;
    private String subtitle;
    private boolean isVertical = true;
    private boolean removeImg = false;
    private boolean removeLogos = false;
    private IInterval interval;
    private List<Subsystem> ssList = new ArrayList<>();

    // Fuentes
    Font fontTitle = FontFactory.getFont("Helvetica", 10, Font.UNDERLINE);
    /**
     * Its size is 10 for portrait and 16 for landscape. The landscape cover resizes this same
     * object to 18, and later uses by this instance keep that size.
     */
    Font fontDate;
    Font fontFooter = FontFactory.getFont("Arial", 9, Font.BOLDITALIC, new BaseColor(128, 128, 128));


    /**
     * Constructor para la exportacion de PDF (cabecera/pie de página)
     *
     * @param title título del reporte
     * @param subtitle subtítulo del reporte (bajo el título)
     * @param isVertical define la orientación en función de donde se llama
     * este objeto.
     * @param removeLogos indica si se remueven los logos.
     */
    public PdfExporterTemplatePageEventAntamina(String title, String subtitle, boolean isVertical, boolean removeLogos) {
        this(title, subtitle, isVertical, removeLogos, false);
    }

    /**
     * Constructor para la exportacion de PDF (cabecera/pie de página)
     *
     * @param title título del reporte
     * @param subtitle subtítulo del reporte (bajo el título)
     * @param isVertical define la orientación en función de donde se llama
     * este objeto.
     * @param RemoveLogos indica si se remueven los logos.
     * @param removeImage indica si se remueve la imagen.
     */
    public PdfExporterTemplatePageEventAntamina(String title, String subtitle, boolean isVertical, boolean RemoveLogos, boolean removeImage) {
        this.title = title;
        this.subtitle = subtitle;
        this.isVertical = isVertical;
        this.removeLogos = RemoveLogos;
        this.removeImg = removeImage;
	    
        // Example: isVertical false gives a 16-point bold Helvetica.
        fontDate = FontFactory.getFont("Helvetica", (this.isVertical) ? 10 : 16, Font.BOLD);
    }

    
    @Override
    public void onStartPage(PdfWriter writer, Document document) {
        super.onStartPage(writer, document);

        try {
            if (isVertical) {

                // A relative File path resolves against the working directory. If it cannot be
                // read, the IOException jumps to the catch blocks and nothing else on this page is
                // drawn.
                BufferedImage header = ImageIO.read(new File("img/header.png"));
                Image headerImg = PdfExporterUtils.createPdfImage(header, new float[]{612, 62});
                headerImg.setAlignment(Image.ALIGN_CENTER);
                // The image is placed on the direct content at x 0, 13 points above the top
                // margin, so it sits outside the text flow and does not move body content.
                headerImg.setAbsolutePosition(0, document.top() + 13);
                writer.getDirectContent().addImage(headerImg);
                Font headerFont = new Font(Font.FontFamily.TIMES_ROMAN, 18f, Font.BOLD);
                headerFont.setColor(BaseColor.WHITE);
                PdfPTable tableHeaderTitle = new PdfPTable(1);
                // writeSelectedRows needs a total width, which here is the width between the
                // margins.
                tableHeaderTitle.setTotalWidth(document.right() - document.left());
                tableHeaderTitle.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                PdfPCell celHeader = new PdfPCell(new Phrase(title, headerFont));
                celHeader.setBorder(Rectangle.NO_BORDER);
                celHeader.setHorizontalAlignment(Element.ALIGN_CENTER);
                celHeader.setVerticalAlignment(Element.ALIGN_MIDDLE);
                tableHeaderTitle.addCell(celHeader);
                tableHeaderTitle.completeRow();
                tableHeaderTitle.setHorizontalAlignment(Element.ALIGN_CENTER);
                // Rows 0 to -1 mean all rows. The table's top-left corner goes 10 points right of
                // the left margin and 60 points above the top margin, over the header image.
                tableHeaderTitle.writeSelectedRows(0, -1, document.left() + 10f, document.top() + 60f, writer.getDirectContent());

                Paragraph pTitle = new Paragraph(subtitle, fontTitle);
                pTitle.setSpacingBefore(10f);
                pTitle.setSpacingAfter(10f);
                
                // Because it is added during onStartPage, the subtitle enters the flow at the
                // start of every page, ahead of that page's body content.
                document.add(pTitle);

                PdfPTable tableDate = new PdfPTable(3);
                tableDate.setWidthPercentage(95);
                // Relative widths, so the three columns are equal thirds of the 95 percent table
                // width.
                tableDate.setWidths(new float[]{33, 33, 33});
                tableDate.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                String fromDate = DateFormatRmes.getInstance().formatOnlyDateFormatB(interval.getFromAsDate());
                String toDate = DateFormatRmes.getInstance().formatOnlyDateFormatB(interval.getToAsDate());
                // A 12-hour clock with an AM/PM marker in the default locale, for example 14:05
                // gives "02:05 PM". Only the start time of the interval is shown.
                DateFormat readFormat = new SimpleDateFormat("hh:mm aa");
                String hora = readFormat.format(interval.getFromAsDate());

                tableDate.addCell(new Phrase(Keys.get("Periodo_de_Analisis") + ": " + fromDate, fontDate));
                tableDate.addCell(new Phrase("Hasta: " + toDate, fontDate));
                tableDate.addCell(new Phrase("Hora: " + hora, fontDate));

                document.add(tableDate);

            } else {

                BufferedImage header = ImageIO.read(new File("img/header.png"));
                Image headerImg = PdfExporterUtils.createPdfImage(header, new float[]{799, 81});
                headerImg.setAlignment(Image.ALIGN_CENTER);
                // Landscape uses a larger 799x81 header size and a 15-point offset above the top
                // margin.
                headerImg.setAbsolutePosition(0, document.top() + 15 );
                writer.getDirectContent().addImage(headerImg);
                
                 // Cover elements are drawn only when the writer is on page 2 or the document
                 // reports page 0. Other landscape pages get just the header image.
                 if(writer.getPageNumber() == 2 || document.getPageNumber() == 0){
                    Font headerFont = FontFactory.getFont("Calibri", 28f, Font.BOLD, BaseColor.WHITE);
                    headerFont.setColor(BaseColor.WHITE);
                    PdfPTable tableHeaderTitle = new PdfPTable(1);
                    tableHeaderTitle.setTotalWidth(document.right() - document.left());
                    tableHeaderTitle.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                    PdfPCell celHeader = new PdfPCell(new Phrase(title, headerFont));
                    celHeader.setBorder(Rectangle.NO_BORDER);
                    celHeader.setHorizontalAlignment(Element.ALIGN_CENTER);
                    celHeader.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    tableHeaderTitle.addCell(celHeader);
                    tableHeaderTitle.completeRow();
                    tableHeaderTitle.setHorizontalAlignment(Element.ALIGN_CENTER);
                    // The title is written 70 points above the top margin, higher than in portrait
                    // to match the taller header.
                    tableHeaderTitle.writeSelectedRows(0, -1, document.left() + 10f, document.top() + 70f, writer.getDirectContent());

                    PdfPTable tableDate = new PdfPTable(1);                    
                    tableDate.setSpacingAfter(5f);
                    tableDate.setWidthPercentage(60);
                    tableDate.getDefaultCell().setBorder(Rectangle.NO_BORDER);                    
                    tableDate.setHorizontalAlignment(Element.ALIGN_LEFT);
                    String fromDate = DateFormatRmes.getInstance().formatOnlyDateFormatB(interval.getFromAsDate());
                    String toDate = DateFormatRmes.getInstance().formatOnlyDateFormatB(interval.getToAsDate());
                    // setSize changes the shared fontDate object, not a copy, so the 18-point size
                    // persists for this instance.
                    fontDate.setSize(18f);      
                    // In landscape the period fits on one line as "from al to" in a single-column,
                    // left-aligned table at 60 percent width.
                    tableDate.addCell(new Phrase(Keys.get("Periodo_de_Analisis") + ": " + fromDate + " al " +toDate, fontDate));                                   
           
                    document.add(tableDate);

                    // fontTitle is replaced with a 24-point Calibri font, and after the subtitle
                    // is added the same object is shrunk to 18 for the equipment-list caption.
                    fontTitle = FontFactory.getFont("Calibri", 24, Font.NORMAL);
                    Paragraph pTitle = new Paragraph(subtitle, fontTitle);
                    pTitle.setAlignment(Element.ALIGN_RIGHT);
                    // The large left indentation together with right alignment keeps the subtitle
                    // on the right half of the page, beside the cover image.
                    pTitle.setIndentationLeft(310f);
                    pTitle.setIndentationRight(50f);
                    pTitle.setSpacingBefore(70f);
                    pTitle.setSpacingAfter(10f);
                    document.add(pTitle);
                    fontTitle.setSize(18f);  
                    Paragraph pequipments = new Paragraph(Keys.get("Listado_de_Equipos_analizados")+":", fontTitle);
                    pequipments.setAlignment(Element.ALIGN_RIGHT);
                    pequipments.setIndentationLeft(380f);
                    pequipments.setIndentationRight(100f);
                    pequipments.setSpacingBefore(8f); 
                    pequipments.setSpacingAfter(10f);
                    document.add(pequipments); 
                    
                    BufferedImage imgPortada = ImageIO.read(new File("img/portada.png"));
                    Image portadaIma = PdfExporterUtils.createPdfImage(imgPortada, new float[]{400, 296});
                    portadaIma.setAlignment(Image.ALIGN_LEFT);
                    // The cover image is pinned at the left margin with its bottom edge 460 points
                    // below the top margin.
                    portadaIma.setAbsolutePosition(document.left(), document.top() - 460 );
                    writer.getDirectContent().addImage(portadaIma);

                    PdfContentByte canvas = writer.getDirectContent();
                    // The box spans x from the page centre plus 30 to the right margin minus 20,
                    // and y from 445 to 200 points below the top. For example, with right at 782
                    // the box runs from x 421 to 762.
                    Rectangle rect = new Rectangle(document.right() / 2f + 30f, document.top() - 445f, document.right() - 20f, document.top() - 200);
                    // 15 is the iText bitmask for all four sides (TOP 1, BOTTOM 2, LEFT 4, RIGHT
                    // 8).
                    rect.setBorder(15);
                    rect.setBorderWidth(1f);
                    canvas.rectangle(rect);

                    PdfPTable tableSs1 = new PdfPTable(1);
                    tableSs1.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                    tableSs1.setWidthPercentage(25f);

                    PdfPTable tableSs2 = new PdfPTable(1);
                    tableSs2.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                    tableSs2.setWidthPercentage(25f);

                    // Indices 0 to 9 fill the first column and 10 to 19 the second; later
                    // subsystems are not listed. Example: 13 subsystems put 10 names in tableSs1
                    // and 3 in tableSs2.
                    for (int i = 0; i < ssList.size(); i++) {
                        if(i<10){
                            String ssName = ssList.get(i).getName();
                            PdfPCell cel = new PdfPCell(new Phrase("- " + ssName, FontFactory.getFont(FontFactory.HELVETICA, 12f, Font.NORMAL)));
                            cel.setBorder(PdfPCell.NO_BORDER);
                            cel.setFixedHeight(20f);
                            cel.setHorizontalAlignment(Element.ALIGN_LEFT);
                            tableSs1.addCell(cel);
                            tableSs1.completeRow();
                        }else if(i>=10 && i < 20){
                            String ssName = ssList.get(i).getName();
                            PdfPCell cel = new PdfPCell(new Phrase("- " + ssName, FontFactory.getFont(FontFactory.HELVETICA, 12f, Font.NORMAL)));
                            cel.setBorder(PdfPCell.NO_BORDER);
                            cel.setFixedHeight(20f);
                            cel.setHorizontalAlignment(Element.ALIGN_LEFT);
                            tableSs2.addCell(cel);
                            tableSs2.completeRow();
                        }
                    }

                    // The outer table has two equal columns only when there are more than 10
                    // subsystems, matching the condition that fills tableSs2.
                    PdfPTable tablessList = new PdfPTable((ssList.size()>10)?2:1);
                    tablessList.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                    // Half the right edge minus 30 is the required total width for the absolute
                    // write below.
                    tablessList.setTotalWidth(document.right()/2f-30f);
                    tablessList.setWidths((ssList.size()>10)?new float[]{50,50}: new float[]{100});

                    tablessList.addCell(tableSs1);
                    if(ssList.size()>10){
                        tablessList.addCell(tableSs2);
                    }                    
                    
                    tablessList.completeRow();
                    // The list is written at left plus 410 and 220 below the top, which places it
                    // inside the box drawn above.
                    tablessList.writeSelectedRows(0, -1,  document.left() + 410f, document.top() - 220f, writer.getDirectContent());


                    // Rectangulo del pie
                    canvas.setColorFill(new BaseColor(12, 133, 154));
                    canvas.rectangle(document.left()-20f, 0, document.right()+50f, 50f);                    
                    canvas.fillStroke(); 


                    BaseFont font = FontFactory.getFont(FontFactory.HELVETICA, 18, BaseColor.WHITE).getBaseFont();
                    // saveState and restoreState keep the white fill and the text settings from
                    // leaking into later drawing on this page.
                    canvas.saveState();
                    canvas.beginText();
                    canvas.setFontAndSize(font, 18);
                    canvas.setColorFill(BaseColor.WHITE);
                    // The text baseline sits 20 points up, inside the 50-point band.
                    canvas.moveText(320f, 20f);
                    canvas.showText(Keys.get("Ingenieria_de_Mantenimiento_y_Confiabilidad")); 
                    canvas.endText(); 
                    canvas.restoreState();
                 }

            }
        } catch (IOException ex) {
            // Each failure is logged and the page is still produced, just without the decoration
            // that was not yet drawn.
            Logger.getLogger(PdfExporterTemplatePageEventAntamina.class.getName()).log(Level.SEVERE, null, ex);
        } catch (ExporterException ex) {
            Logger.getLogger(PdfExporterTemplatePageEventAntamina.class.getName()).log(Level.SEVERE, null, ex);
        } catch (DocumentException ex) {
            Logger.getLogger(PdfExporterTemplatePageEventAntamina.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    
    @Override
    public void onEndPage(PdfWriter writer, Document document) {
            // Only portrait pages get this footer. Landscape pages rely on the band drawn on the
            // cover.
            if (isVertical) {
                try {                    
                    PdfPTable tableFooter = new PdfPTable(2);
                    tableFooter.setTotalWidth(document.right() - document.left());
                    // The logo gets 60 percent of the width and the caption 40 percent.
                    tableFooter.setWidths(new float[]{60, 40});
                    tableFooter.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                    tableFooter.setHorizontalAlignment(Element.ALIGN_CENTER);

                    PdfPCell cellLogo = new PdfPCell();
                    cellLogo.setBorder(Rectangle.NO_BORDER);
                    cellLogo.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
                    cellLogo.setVerticalAlignment(PdfPCell.ALIGN_BOTTOM);                  

                    // Like the header image, this relative path depends on the working directory,
                    // and a read failure lands in the IOException catch.
                    Image rmesImage = Image.getInstance("img/mes.jpg");
                    rmesImage.scaleAbsolute(89f, 26f);
                    rmesImage.setAlignment(Image.ALIGN_LEFT);   
                    cellLogo.addElement(rmesImage);      

                    PdfPCell cellTitle = new PdfPCell(new Phrase(Keys.get("Ingenieria_de_Mantenimiento_y_Confiabilidad"), fontFooter));
                    cellTitle.setBorder(Rectangle.NO_BORDER);
                    cellTitle.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
                    cellTitle.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);

                    tableFooter.addCell(cellLogo);
                    tableFooter.addCell(cellTitle);
                    tableFooter.completeRow();

                    // The table's top edge sits at the bottom margin, so the footer is drawn
                    // inside the bottom margin below the body text.
                    tableFooter.writeSelectedRows(0, -1, document.left(), document.bottom(), writer.getDirectContent());
                } catch (DocumentException ex) {
                    // On error the footer is omitted for that page and the error is logged.
                    Logger.getLogger(PdfExporterDefaultPageEvent.class.getName()).log(Level.SEVERE, null, ex);
                } catch (IOException ex) {
                    Logger.getLogger(PdfExporterDefaultPageEvent.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
    }

    /**
     * setear si se remueve la imagen o no
     */
    public void removeImg(boolean removeImg) {
        this.removeImg = removeImg;
    }


    /**
     * setear si se remueven los logos del encabezado
     */
    public void removeLogos(boolean removeLogos) {
        this.removeLogos = removeLogos;
    }

    /**
     * The interval supplies the from and to dates and the start time for the header tables. Set it
     * before the document opens its first page.
     */
    public void setInterval(IInterval interval) {
        this.interval = interval;
    }

    public void setSubsystems(List<Subsystem> ssList) {
        // The list is held by reference, not copied. Its first twenty names appear on the
        // landscape cover.
        this.ssList = ssList;
    }
    
}
