package cl.cgs.rmes.exported;

import cl.cgs.rmes.exported.reportsexporter.objects.ExportableImage;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * Pasa un componente Swing (un panel con graficos, por ejemplo) a una imagen exportable, tal como
 * se ve en pantalla.
 */
public class ExportableComponentCreator {

    /**
     * Un componente aun sin tamano se dibuja con su tamano preferido.
     */
    public ExportableImage create(Component component) {
        int width = component.getWidth();
        int height = component.getHeight();
        // A component not yet laid out reports zero size. It takes its preferred size instead, at
        // least 1x1 because BufferedImage rejects zero dimensions. It is then laid out so its
        // children have bounds before painting.
        if (width <= 0 || height <= 0) {
            Dimension pref = component.getPreferredSize();
            width = Math.max(1, pref.width);
            height = Math.max(1, pref.height);
            component.setSize(width, height);
            component.doLayout();
        }
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        try {
            // TYPE_INT_RGB starts all black and has no alpha, so the background is painted first
            // for components that are not opaque.
            g.setColor(component.getBackground() != null ? component.getBackground() : java.awt.Color.WHITE);
            g.fillRect(0, 0, width, height);
            component.printAll(g);
        } finally {
            g.dispose();
        }
        return new ExportableImage(image);
    }
}
