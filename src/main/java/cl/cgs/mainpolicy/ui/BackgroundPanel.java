package cl.cgs.mainpolicy.ui;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Window;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * Panel that paints a picture from the class path, stretched to the panel's size.
 */
public class BackgroundPanel extends JPanel {

    private final Image image;

    public BackgroundPanel(Window parent, String resource) {
        URL url = BackgroundPanel.class.getResource(resource);
        // A missing resource leaves image null, and the panel then paints only its normal
        // background.
        image = url == null ? null : new ImageIcon(url).getImage();
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (image != null) {
            // Passing this as observer repaints the panel when more image data arrives.
            g.drawImage(image, 0, 0, getWidth(), getHeight(), this);
        }
    }
}
