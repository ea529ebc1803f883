package cl.cgs.rmes.utilities.components.tools;

import cl.cgs.rmes.ide.chartThemes.chart.MesChartPanel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.jfree.chart.ChartPanel;

/**
 * Herramientas sobre componentes Swing usadas al exportar reportes: buscar los graficos dentro
 * de un panel, pasarlos a imagen y unir varias imagenes en una.
 */
public final class ComponentTools {

    /** Tamano usado cuando el panel aun no tiene tamano en pantalla. */
    private static final int DEFAULT_WIDTH = 800;
    private static final int DEFAULT_HEIGHT = 600;

    private ComponentTools() {
    }

    /**
     * Todos los ChartPanel contenidos (a cualquier profundidad) en el contenedor, en el orden de
     * los componentes; incluye el propio contenedor si es un ChartPanel.
     */
    public static List<ChartPanel> getChartPanelList(Container container) {
        List<ChartPanel> list = new ArrayList<ChartPanel>();
        collect(container, ChartPanel.class, list);
        return list;
    }

    /**
     * Todos los MesChartPanel contenidos (a cualquier profundidad) en el contenedor, en el orden de
     * los componentes; el ultimo es el agregado mas recientemente.
     */
    public static List<MesChartPanel> getMesChartPanelList(Container container) {
        List<MesChartPanel> list = new ArrayList<MesChartPanel>();
        collect(container, MesChartPanel.class, list);
        return list;
    }

    /**
     * Depth-first, so the list follows each container's child order. Null components are skipped.
     */
    private static <T> void collect(Component comp, Class<T> type, List<T> out) {
        if (comp == null) {
            return;
        }
        // isInstance also matches subclasses of the requested type.
        if (type.isInstance(comp)) {
            out.add(type.cast(comp));
            // un grafico no contiene otros graficos
            return;
        }
        if (comp instanceof Container) {
            for (Component child : ((Container) comp).getComponents()) {
                collect(child, type, out);
            }
        }
    }

    /**
     * Dibuja el grafico del panel en una imagen del tamano actual del panel (800x600 si aun no se
     * ha mostrado).
     */
    public static BufferedImage createImgChartPanel(ChartPanel chartPanel) {
        int width = chartPanel.getWidth();
        int height = chartPanel.getHeight();
        // If either side is 0 or less, both take the defaults, e.g. a 400x0 panel is drawn at
        // 800x600.
        if (width <= 0 || height <= 0) {
            width = DEFAULT_WIDTH;
            height = DEFAULT_HEIGHT;
        }
        return chartPanel.getChart().createBufferedImage(width, height);
    }

    /**
     * Une las imagenes en una sola, una al lado de la otra (horizontal = true) o una bajo la otra
     * (horizontal = false). El fondo libre queda blanco. Devuelve null si la lista esta vacia.
     */
    public static BufferedImage joinImages(List<BufferedImage> images, boolean horizontal) {
        // A list holding only nulls is not empty and gives a 1x1 white image rather than null.
        if (images == null || images.isEmpty()) {
            return null;
        }
        int width = 0;
        int height = 0;
        // Example: 100x50 and 80x70 join horizontally to 180x70 and vertically to 100x120. Null
        // entries take no space.
        for (BufferedImage img : images) {
            if (img == null) {
                continue;
            }
            if (horizontal) {
                width += img.getWidth();
                height = Math.max(height, img.getHeight());
            } else {
                width = Math.max(width, img.getWidth());
                height += img.getHeight();
            }
        }
        // The 1-pixel minimum avoids BufferedImage's error on a zero size. TYPE_INT_RGB has no
        // alpha, so transparent parts of the inputs end up white.
        BufferedImage joined = new BufferedImage(Math.max(1, width), Math.max(1, height), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = joined.createGraphics();
        try {
            // A new RGB image starts black; the white fill covers the gaps left by images of
            // unequal size.
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, joined.getWidth(), joined.getHeight());
            // Each image is placed where the previous one ended, in list order.
            int offset = 0;
            for (BufferedImage img : images) {
                if (img == null) {
                    continue;
                }
                if (horizontal) {
                    g.drawImage(img, offset, 0, null);
                    offset += img.getWidth();
                } else {
                    g.drawImage(img, 0, offset, null);
                    offset += img.getHeight();
                }
            }
        } finally {
            // Released in finally so the graphics context is freed even if drawing fails.
            g.dispose();
        }
        return joined;
    }
}
