/*
 * Combines report images into one. join lays them left to right on a white canvas, optionally
 * framing each with a BorderImageDecorator. addMesMark then stamps the logo file named by
 * CommonReportImages.mes in the lower right corner. The joinHorizontal overloads differ in where
 * images come from (arrays, JFreeChart panels, MesChartPanel charts) and in whether frames are
 * drawn. joinHorizontalNoMes leaves the mark off.
 */
package cl.cgs.rmes.exported.reportsexporter.images;

import cl.cgs.rmes.exported.reportsexporter.extras.CommonReportImages;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.apache.log4j.Logger;
import org.jfree.chart.ChartPanel;

/**
 * Puts report images together: frames, side-by-side joins and the MES mark in the corner.
 */
public class ExportableImageUtils {

    private static final Logger logger = Logger.getLogger(ExportableImageUtils.class.getName());
    /**
     * toImages renders each panel's chart at this fixed size, whatever the panel's size on screen.
     */
    static final int CHART_WIDTH = 800;
    static final int CHART_HEIGHT = 600;

    private ExportableImageUtils() {
    }

    public static void decorate(BorderImageDecorator decorator, BufferedImage image) {
        decorator.decorate(image);
    }

    /**
     * The images side by side on white, each framed, with the MES mark.
     */
    public static BufferedImage joinHorizontal(BorderImageDecorator decorator, BufferedImage[] images) {
        BufferedImage joined = join(decorator, images);
        addMesMark(joined);
        return joined;
    }

    public static BufferedImage joinHorizontal(BorderImageDecorator decorator, ChartPanel[] panels) {
        return joinHorizontal(decorator, toImages(panels));
    }

    /**
     * The images side by side, unframed, with the MES mark.
     */
    /**
     * The charts of the panels (each with its legend) side by side, as the BufferedImage[] one.
     */
    public static BufferedImage joinHorizontal(BorderImageDecorator decorator,
            cl.cgs.rmes.ide.chartThemes.chart.MesChartPanel[] panels) {
        BufferedImage[] images = new BufferedImage[panels.length];
        for (int i = 0; i < panels.length; i++) {
            images[i] = panels[i].getChartImage(true);
        }
        return joinHorizontal(decorator, images);
    }

    public static BufferedImage joinHorizontal(BufferedImage[] images) {
        BufferedImage joined = join(null, images);
        addMesMark(joined);
        return joined;
    }

    /**
     * Like joinHorizontal, without the MES mark.
     */
    public static BufferedImage joinHorizontalNoMes(BorderImageDecorator decorator, ChartPanel[] panels) {
        return join(decorator, toImages(panels));
    }

    private static BufferedImage[] toImages(ChartPanel[] panels) {
        BufferedImage[] images = new BufferedImage[panels.length];
        for (int i = 0; i < panels.length; i++) {
            images[i] = panels[i].getChart().createBufferedImage(CHART_WIDTH, CHART_HEIGHT);
        }
        return images;
    }

    /**
     * Width is the sum of the non-null widths and height the tallest image. Both are kept at least
     * 1, so an empty or all-null array still gives a 1x1 white image. Example: 800x600 and 400x300
     * give 1200x600.
     */
    private static BufferedImage join(BorderImageDecorator decorator, BufferedImage[] images) {
        int width = 0;
        int height = 1;
        for (BufferedImage image : images) {
            if (image != null) {
                width += image.getWidth();
                height = Math.max(height, image.getHeight());
            }
        }
        BufferedImage joined = new BufferedImage(Math.max(width, 1), height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = joined.createGraphics();
        try {
            // The white shows below shorter images, which are all drawn from the top edge.
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, joined.getWidth(), height);
            int x = 0;
            for (BufferedImage image : images) {
                if (image == null) {
                    continue;
                }
                if (decorator != null) {
                    // The frame is drawn on the caller's image itself, so the source images keep
                    // it afterwards.
                    decorator.decorate(image);
                }
                g.drawImage(image, x, 0, null);
                x += image.getWidth();
            }
        } finally {
            g.dispose();
        }
        return joined;
    }

    /**
     * The MES logo at half size in the lower right corner, when the image folder has it.
     */
    private static void addMesMark(BufferedImage image) {
        // A missing file, an unreadable format (ImageIO.read returns null) or an IOException all
        // leave the image unchanged; only the IOException is logged.
        File file = new File(CommonReportImages.mes);
        if (!file.isFile()) {
            return;
        }
        try {
            BufferedImage mark = ImageIO.read(file);
            if (mark == null) {
                return;
            }
            // The logo is drawn at half size, 5 pixels from the right and bottom edges. Example: a
            // 100x40 logo on 1200x600 is drawn 50x20 at (1145, 575).
            int w = mark.getWidth() / 2;
            int h = mark.getHeight() / 2;
            Graphics2D g = image.createGraphics();
            try {
                g.drawImage(mark, image.getWidth() - w - 5, image.getHeight() - h - 5, w, h, null);
            } finally {
                g.dispose();
            }
        } catch (IOException ex) {
            logger.warn("No se pudo leer " + file, ex);
        }
    }
}
