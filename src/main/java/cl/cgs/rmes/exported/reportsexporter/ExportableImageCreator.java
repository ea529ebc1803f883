package cl.cgs.rmes.exported.reportsexporter;

import cl.cgs.rmes.exported.reportsexporter.objects.ExportableImage;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;

/**
 * Turns charts, Swing components and pictures into images of an exported report.
 */
public class ExportableImageCreator {

    /**
     * Height in pixels of the title band above a named component. The name's baseline sits 7 px
     * above the band's bottom, at y 17.
     */
    private static final int TITLE_HEIGHT = 24;

    public static ExportableImage create(BufferedImage image) {
        return new ExportableImage(image);
    }

    public static ExportableImage create(JFreeChart chart, int width, int height) {
        return new ExportableImage(chart.createBufferedImage(width, height));
    }

    /**
     * A chart panel's chart drawn at the given size; any other component painted at that size.
     */
    public static ExportableImage create(Component component, int width, int height) {
        // A chart panel is not painted. Its chart is redrawn at the requested size, so the result
        // does not depend on the panel's on-screen size.
        if (component instanceof ChartPanel) {
            return create(((ChartPanel) component).getChart(), width, height);
        }
        component.setSize(width, height);
        return new ExportableImage(paint(component));
    }

    /**
     * The component as it is shown now (its preferred size when not laid out yet).
     */
    public static ExportableImage create(Component component) {
        // A component that was never laid out has zero size and would paint nothing. It is first
        // sized to its preferred size, and its children are laid out.
        if (component.getWidth() <= 0 || component.getHeight() <= 0) {
            layout(component, component.getPreferredSize());
        }
        return new ExportableImage(paint(component));
    }

    /**
     * The component with the name written above it; without a name, the component alone.
     */
    public static ExportableImage create(Component component, String name) {
        if (name == null || name.isEmpty()) {
            return create(component);
        }
        BufferedImage body = create(component).getImage();
        // For example, a 400x300 component gives a 400x324 image, with the component drawn from y
        // 24.
        BufferedImage image = new BufferedImage(body.getWidth(), body.getHeight() + TITLE_HEIGHT, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        try {
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, image.getWidth(), image.getHeight());
            g.setColor(Color.BLACK);
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 14));
            g.drawString(name, 5, TITLE_HEIGHT - 7);
            g.drawImage(body, 0, TITLE_HEIGHT, null);
        } finally {
            g.dispose();
        }
        return new ExportableImage(image);
    }

    /**
     * For components that are not on screen: they are laid out at the given size first.
     */
    public static ExportableImage createNotVisible(Component component, int width, int height) {
        layout(component, new Dimension(width, height));
        return new ExportableImage(paint(component));
    }

    private static void layout(Component component, Dimension size) {
        component.setSize(size);
        if (component instanceof Container) {
            layoutTree((Container) component);
        }
    }

    /**
     * The parent's doLayout runs before its children are visited, because the parent's layout sets
     * the children's sizes.
     */
    private static void layoutTree(Container container) {
        container.doLayout();
        for (Component child : container.getComponents()) {
            if (child instanceof Container) {
                layoutTree((Container) child);
            }
        }
    }

    private static BufferedImage paint(Component component) {
        // A zero or negative size becomes 1, since BufferedImage rejects non-positive dimensions.
        int width = Math.max(1, component.getWidth());
        int height = Math.max(1, component.getHeight());
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        try {
            // The image is filled white first because TYPE_INT_RGB starts black, and a component
            // that does not paint its whole area would show black.
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, width, height);
            component.paint(g);
        } finally {
            g.dispose();
        }
        return image;
    }
}
