package cl.cgs.rmes.main;

import cl.cgs.rmes.resources.Utilities;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;

import org.apache.log4j.Logger;

/**
 * Saves a picture (PNG) of a component, e.g. a workspace's diagram.
 */
public class Snapshooter {

    private static final Logger logger = Logger.getLogger(Snapshooter.class.getName());
    private static final String EXTENSION = "png";

    /**
     * The PNG file the user picks; null when cancelled or when an existing file is not to be
     * replaced.
     */
    public String chooseFile(Window window) {
        JFileChooser fc = new JFileChooser();
        fc.setFileFilter(new ExtensionFilter(EXTENSION, "Imagen PNG"));
        // Any result other than approval, such as cancelling or closing the dialog, returns null.
        if (fc.showSaveDialog(window) != JFileChooser.APPROVE_OPTION) {
            return null;
        }
        File file = Utilities.getExportableFile(fc.getSelectedFile(), EXTENSION);
        return Utilities.showReplaceFile(window, file) ? file.getAbsolutePath() : null;
    }

    /**
     * Paints the given area of the component (in its own coordinates, from 0,0) into the file.
     */
    public void snapshot(Component component, Rectangle bounds, String filename) {
        // A zero or negative area still gives a 1x1 image, because BufferedImage rejects sizes
        // below 1.
        int width = Math.max(1, bounds.width);
        int height = Math.max(1, bounds.height);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        try {
            // The background is filled first, so areas the component leaves unpainted take its
            // background colour instead of black.
            g.setColor(component.getBackground());
            g.fillRect(0, 0, width, height);
            component.paint(g);
        } finally {
            // The graphics are disposed even when painting throws, and then no file is written.
            g.dispose();
        }
        try {
            ImageIO.write(image, EXTENSION, new File(filename));
        } catch (IOException ex) {
            logger.error("Error al guardar imagen " + filename, ex);
            Utilities.showError(component, Utilities.getString("Error_al_guardar_fichero") + ": " + filename);
        }
    }
}
