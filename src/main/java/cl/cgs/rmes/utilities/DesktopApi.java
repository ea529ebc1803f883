package cl.cgs.rmes.utilities;

import java.awt.Desktop;
import java.net.URI;

import org.apache.log4j.Logger;

/**
 * Abre una direccion (carpeta, archivo o pagina) con la aplicacion del sistema.
 */
public class DesktopApi {

    private static final Logger logger = Logger.getLogger(DesktopApi.class);

    private DesktopApi() {
    }

    /**
     * @return false si el sistema no permite abrirla
     */
    public static boolean browse(URI uri) {
        try {
            if (Desktop.isDesktopSupported()) {
                Desktop desktop = Desktop.getDesktop();
                // File URIs open with the associated application. OPEN needs a File, so the URI is
                // converted.
                if ("file".equals(uri.getScheme()) && desktop.isSupported(Desktop.Action.OPEN)) {
                    desktop.open(new java.io.File(uri));
                    return true;
                }
                // Other schemes, and file URIs when OPEN is unsupported, go to the browser.
                if (desktop.isSupported(Desktop.Action.BROWSE)) {
                    desktop.browse(uri);
                    return true;
                }
            }
        } catch (Exception e) {
            // Every failure, including an unconvertible file URI, is logged and reported as false.
            logger.error("No se pudo abrir " + uri, e);
        }
        return false;
    }
}
