package cl.cgs.rmes.imported.tupleIO;

/**
 * Unidad en que se escribe la duracion de las tuplas al exportar a CSV: horas (sin prefijo),
 * milisegundos (prefijo "M") o segundos (prefijo "S").
 */
public enum RmesCsvExporterDurationFormat {
    /**
     * HOURS is the default unit, set in RmesCsvExporterUtils.
     */
    HOURS,
    MILLIS,
    SECONDS
}
