/*
 * Strokes a 1-point rectangle in the stored color around each laid-out part of a table, on the
 * table's line canvas.
 */
package cl.cgs.rmes.exported.pdf;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPTableEvent;

/**
 * Draws the outer frame of a table, in the given color, on each page the table takes.
 */
public class PdfExporterLayoutEvent implements PdfPTableEvent {

    private final BaseColor borderColor;

    public PdfExporterLayoutEvent(BaseColor borderColor) {
        this.borderColor = borderColor;
    }

    @Override
    public void tableLayout(PdfPTable table, float[][] widths, float[] heights, int headerRows, int rowStart, PdfContentByte[] canvases) {
        // The first row's column borders give the left and right edges, and heights runs from the
        // top border down to the bottom one.
        float[] rowWidths = widths[0];
        float left = rowWidths[0];
        float right = rowWidths[rowWidths.length - 1];
        float top = heights[0];
        float bottom = heights[heights.length - 1];
        PdfContentByte cb = canvases[PdfPTable.LINECANVAS];
        // Saving and restoring the state keeps this line width and color out of later drawing.
        cb.saveState();
        cb.setLineWidth(1f);
        cb.setColorStroke(borderColor);
        cb.rectangle(left, bottom, right - left, top - bottom);
        cb.stroke();
        cb.restoreState();
    }
}
