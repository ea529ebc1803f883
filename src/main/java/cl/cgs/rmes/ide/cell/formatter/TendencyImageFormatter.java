/*
 * Picks the image that stands for a tendency value in a report cell and gives exporters its path,
 * file name and direction text. init must run before the getters. It either takes the path from an
 * ImageIcon's description or maps a numeric tendency to tendency_down/center/up.png under the
 * report folder of the configured image directory. createImage reads that path from disk, while
 * getURI resolves the same path as a classpath resource.
 */
package cl.cgs.rmes.ide.cell.formatter;

import cl.cgs.rmes.main.core.MainConfig;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.SwingConstants;

public class TendencyImageFormatter implements IImageCellFormatter {

    private String fileName;
    private String resourcePath;
    /**
     * No setter exists, so this value stays CENTER.
     */
    private int alignment = SwingConstants.CENTER;
    private String direction;

    @Override
    public int getHorizontalAlignment() {
        return alignment;
    }

    @Override
    public void init( Object value ) {
        if ( value instanceof ImageIcon ) {
            ImageIcon icon = ( ImageIcon ) value;
            String text = icon.getDescription();
            this.resourcePath = text;
            // Keeps the text after the first "report/": "img/report/tendency_up.png" gives
            // "tendency_up.png". A description without "report/" makes index 1 out of range and
            // throws. This path does not set direction, so getStrValue returns its earlier value,
            // or null before any numeric init.
            this.fileName = resourcePath.split("report/")[1];
            return;
        }
        int val = 0;
        if ( value instanceof Integer ) {
            Integer tendency = ( Integer ) value;
            val = tendency;
        } else if ( value instanceof Double ) {
            // intValue truncates toward zero: 0.9 gives 0 and -1.7 gives -1. Values of any other
            // type keep val at 0, which maps to "center".
            val = ((Number) value).intValue();
        }
        direction = "";
        // Any value outside -1..1 leaves direction empty, which yields the file name
        // "tendency_.png".
        switch ( val ) {
            case -1: // Descendente
                direction = "down";
                break;
            case 0: // Lineal
                direction = "center";
                break;
            case 1: // Ascendente
                direction = "up";
                break;
        }
        fileName = "tendency_" + direction + ".png";
        String imgPath = MainConfig.getInstance().getImgPath();
        // This is plain string concatenation, so imgPath must end with a separator.
        resourcePath = imgPath + "report/" + fileName;
    }
    
    @Override
    public String getFileName() {
        return fileName;
    }
    
    @Override
    public URI getURI() {
        try {
            return getClass().getResource(resourcePath).toURI();
        } catch (URISyntaxException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    @Override
    public String getPath() {
        return resourcePath;
    }

    @Override
    public String getStrValue() {
        return direction;
    }

    @Override
    public Image createImage() {
        // Returns null when the file cannot be read. ImageIO.read also returns null when no
        // installed reader recognizes the file's format.
        BufferedImage img = null;
        File file = null;
        try {
            file = new File(resourcePath);
            img = ImageIO.read(file);
        } catch (IOException ex) {
            if ( file != null ) {
                System.err.println("Archivo de imagen no encontrado: " + file.getAbsolutePath());
            }
        }
        return img;
    }

}
