/*
 * Holds the texts, colors, logo flag and box height that PdfExporterTitleElement reads once in its
 * constructor. Changing a value afterwards does not alter a box already built. Every field starts
 * with a usable default, so a caller sets only what differs.
 */
package cl.cgs.rmes.exported.pdf;

import com.itextpdf.text.BaseColor;

/**
 * Texts and colors of the title box on top of a PDF report.
 */
public class PdfExporterTitleInput {

    /**
     * Texts start empty, not null; the setters accept null, which the title box shows as empty
     * text.
     */
    private String title = "";
    private BaseColor titleColor = BaseColor.BLACK;
    private String subtitle = "";
    private BaseColor subtitleColor = BaseColor.BLACK;
    private String description = "";
    private BaseColor descriptionColor = BaseColor.BLACK;
    private String interval = "";
    /**
     * The interval is the one text that defaults to gray; the others default to black.
     */
    private BaseColor intervalColor = BaseColor.GRAY;
    private BaseColor boxColor = BaseColor.WHITE;
    /**
     * When true, the MES logo is shown only if its image file exists; when false it is never
     * drawn.
     */
    private boolean hasLogos = true;
    /**
     * Minimum height in points of both halves of the box; taller content still makes them grow.
     */
    private float height = 54f;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public BaseColor getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(BaseColor titleColor) {
        this.titleColor = titleColor;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public BaseColor getSubtitleColor() {
        return subtitleColor;
    }

    public void setSubtitleColor(BaseColor subtitleColor) {
        this.subtitleColor = subtitleColor;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public BaseColor getDescriptionColor() {
        return descriptionColor;
    }

    public void setDescriptionColor(BaseColor descriptionColor) {
        this.descriptionColor = descriptionColor;
    }

    public String getInterval() {
        return interval;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public BaseColor getIntervalColor() {
        return intervalColor;
    }

    public void setIntervalColor(BaseColor intervalColor) {
        this.intervalColor = intervalColor;
    }

    public BaseColor getBoxColor() {
        return boxColor;
    }

    public void setBoxColor(BaseColor boxColor) {
        this.boxColor = boxColor;
    }

    public boolean isHasLogos() {
        return hasLogos;
    }

    public void setHasLogos(boolean hasLogos) {
        this.hasLogos = hasLogos;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }
}
