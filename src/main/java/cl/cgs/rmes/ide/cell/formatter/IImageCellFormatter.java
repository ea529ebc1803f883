package cl.cgs.rmes.ide.cell.formatter;

import java.awt.Image;
import java.net.URI;

/**
 * Formato de una celda que se muestra como imagen: init elige la imagen segun el valor; luego se
 * leen su archivo, ruta, URI, texto equivalente y la imagen misma.
 */
public interface IImageCellFormatter {

    int getHorizontalAlignment();

    /**
     * Must run before the other getters and createImage, since they describe the image chosen for
     * this value.
     */
    void init(Object value);

    String getFileName();

    URI getURI();

    String getPath();

    /** Text that stands for the image (for exports without images). */
    String getStrValue();

    Image createImage();
}
