/*
 * Unchecked exception for server plant export errors; each constructor passes its arguments
 * straight to RuntimeException, and StorageLoadAction catches it to offer a backup download.
 */
package cl.cgs.rmes.server;

public class PlantExporterUtilitiesException extends RuntimeException{

    public PlantExporterUtilitiesException() {
    }

    public PlantExporterUtilitiesException(String message) {
        super(message);
    }

    public PlantExporterUtilitiesException(String message, Throwable cause) {
        super(message, cause);
    }

    public PlantExporterUtilitiesException(Throwable cause) {
        super(cause);
    }

    public PlantExporterUtilitiesException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }    

}
