package cl.cgs.production.model.manager;

import cl.cgs.production.ui.RealProductionReader;

import java.awt.Window;
import java.io.File;
import java.util.Date;
import java.util.Map;

/**
 * Lee un archivo CSV de produccion con lineas "dd-MM-yyyy;valor".
 */
public class ProductionCsvReader {

    /**
     * Parent for the error messages the reader shows while reading.
     */
    private final Window window;

    public ProductionCsvReader(Window window) {
        this.window = window;
    }

    /**
     * La produccion por fecha del archivo, o null si el archivo no tiene el formato esperado; los
     * errores de lectura se muestran sobre la ventana.
     */
    public Map<Date, Double> getRealProductionFromCSV(File file) {
        // The file must not be null. The reader receives only its absolute path.
        return new RealProductionReader(window).getRealProductionFromCSV(file.getAbsolutePath());
    }
}
