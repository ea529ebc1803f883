package cl.cgs.rmes.imported.tupleIO;

/**
 * Valores comunes de los exportadores de tuplas a CSV.
 */
public class RmesCsvExporterUtils {

    /**
     * Unidad de la duracion cuando el usuario no elige otra: horas, como se leen por defecto.
     */
    public static final RmesCsvExporterDurationFormat DEFAULT_DURATION_FORMAT = RmesCsvExporterDurationFormat.HOURS;
}
