package cl.cgs.rmes.exported.reportsexporter.objects;

import java.awt.image.BufferedImage;

/**
 * An image (usually a chart) in an exported report. The width is the one the HTML/PDF layouts
 * use (e.g. "100%"); the cell sizes, when set, say how many pixels one spreadsheet cell covers.
 */
public class ExportableImage implements IExportableObject {

    private final BufferedImage image;
    private String width;
    private Double cellWidth;
    private Double cellHeight;
    private AlignMentHorizontalHTML alignmentHorizontalHtml;
    private boolean pageJumpBefore;
    private String name;

    /**
     * The width, alignment, name and cell sizes start null, and pageJumpBefore starts false.
     */
    public ExportableImage(BufferedImage image) {
        this.image = image;
    }

    public BufferedImage getImage() {
        return image;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public AlignMentHorizontalHTML getAlighnmentHorizontalHtml() {
        return alignmentHorizontalHtml;
    }

    public void setAlighnmentHorizontalHtml(AlignMentHorizontalHTML alignment) {
        this.alignmentHorizontalHtml = alignment;
    }

    /**
     * Null when the configured default is to be used.
     */
    public Double getCellWidth() {
        return cellWidth;
    }

    /**
     * Once set, getCellWidth never returns null again; no call restores the default.
     */
    public void setCellWidth(double cellWidth) {
        this.cellWidth = cellWidth;
    }

    /**
     * Null when the configured default is to be used.
     */
    public Double getCellHeight() {
        return cellHeight;
    }

    /**
     * Whether the exporters start a new page before the image.
     */
    public boolean isPageJumpBefore() {
        return pageJumpBefore;
    }

    public void setPageJumpBefore(boolean pageJumpBefore) {
        this.pageJumpBefore = pageJumpBefore;
    }

    /**
     * Caption of the image in the report; null when it has none.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
